// Stand-in for the app shell's contract library: what the shell hands to this product module.
package com.xingheng.contract;

import android.content.Context;

import com.xingheng.contract.communicate.IAppInfoBridge;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The shell's component. The application object implements it, so any context reaches it.
 */
public interface AppComponent {

    static AppComponent obtain(Context context) {
        return (AppComponent) context.getApplicationContext();
    }

    Context getContext();

    /**
     * A new builder on each call (client, Gson converter, RxJava adapter); callers set their own
     * base address on it.
     */
    Retrofit.Builder getRetrofitBuilder();

    OkHttpClient getOkHttpClient();

    IAppInfoBridge getAppInfoBridge();

    IPageNavigator getPageNavigator();

    IAppStaticConfig getAppStaticConfig();

    IWebViewProvider getWebViewProvider();

    IAppUpdateComponent getAppUpdateComponent();
}
