// Stand-in for the app shell's foundation library: its X5 web view.
package com.xingheng.app_foundation.webview;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }
}
