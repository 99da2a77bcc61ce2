// Stand-in for the exam app's shell: the Application that hands this module its AppComponent.
package stub.host;

import android.app.Application;
import android.content.Context;

import com.xingheng.app_foundation.webview.X5WebView;
import com.xingheng.contract.AppComponent;
import com.xingheng.contract.IAppStaticConfig;
import com.xingheng.contract.IAppUpdateComponent;
import com.xingheng.contract.IPageNavigator;
import com.xingheng.contract.IWebViewProvider;
import com.xingheng.contract.communicate.IAppInfoBridge;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stub.server.StubServer;

/**
 * The shell's services, held in memory. When the setting {@link StubServer#SETTING} names a
 * server, every request of the OkHttpClient goes there.
 */
public class HostApp extends Application implements AppComponent {
    public static final int APK_VERSION_CODE = 100;

    private final IAppStaticConfig appStaticConfig = () -> APK_VERSION_CODE;
    private final HostBridge appInfoBridge = new HostBridge(appStaticConfig);
    private final HostNavigator pageNavigator = new HostNavigator();
    private boolean hasNewVersion;
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                String server = System.getProperty(StubServer.SETTING);
                if (server != null) {
                    HttpUrl target = HttpUrl.get(server);
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
                }
                return chain.proceed(request);
            })
            .build();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public HostBridge getAppInfoBridge() {
        return appInfoBridge;
    }

    @Override
    public HostNavigator getPageNavigator() {
        return pageNavigator;
    }

    @Override
    public IAppStaticConfig getAppStaticConfig() {
        return appStaticConfig;
    }

    @Override
    public IWebViewProvider getWebViewProvider() {
        return X5WebView::new;
    }

    @Override
    public IAppUpdateComponent getAppUpdateComponent() {
        return () -> hasNewVersion;
    }

    /** The shell's update flag. */
    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }
}
