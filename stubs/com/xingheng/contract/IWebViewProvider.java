// Stand-in for the app shell's contract library: the shell's web view factory.
package com.xingheng.contract;

import android.app.Activity;

import com.xingheng.app_foundation.webview.X5WebView;

public interface IWebViewProvider {

    X5WebView provideX5WebView(Activity activity);
}
