/*
 * Shows a web page whose address is itself fetched from a config endpoint, inside an X5 web view
 * that is created in code. onViewCreated builds the web view and the service, then getData
 * requests the URL. The state layout moves from loading to content or to a network error, and the
 * reload listener runs getData again. Links to any address other than the fetched one are handed
 * to the page navigator's browser instead of loading in place. The subscription field ties getData
 * to onDestroyView, which cancels whatever request is still running.
 */
package com.sytatia.hushi.discover;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pokercc.views.StateFrameLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xingheng.app_foundation.webview.X5WebView;
import com.xingheng.contract.AppComponent;
import com.sytatia.hushi.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscoverFragment extends Fragment {
    @BindView(R.id.container)
    FrameLayout frameLayout;
    @BindView(R.id.state_layout)
    StateFrameLayout stateFrameLayout;
    X5WebView webView;
    Unbinder unbinder;
    /**
     * Holds only the latest request; getData cancels a running one before starting another, so a
     * stale reply cannot overwrite a newer one.
     */
    private Subscription subscription;
    /**
     * The fetched page address, null until the first successful reply; the web view client
     * compares each navigation against it.
     */
    private String url;

    public static DiscoverFragment newInstance() {

        Bundle args = new Bundle();

        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hs_fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The web view is created in code, not bound from the layout, so onDestroyView clears this
        // field itself.
        webView = AppComponent.obtain(requireContext()).getWebViewProvider().provideX5WebView(requireActivity());
        frameLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // allow mixed content
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A Retrofit instance is built from the app's shared builder with this service's base URL
        // each time the view is created.
        Retrofit retrofit = AppComponent.obtain(requireContext()).getRetrofitBuilder().baseUrl(DiscoverService.BASE_URL).build();
        DiscoverService discoverService = retrofit.create(DiscoverService.class);
        // A retry reuses the same service instance and goes through the same cancel-then-load path
        // as the first load.
        stateFrameLayout.setOnReloadListener(new StateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View retryView) {
                getData(discoverService);
            }
        });

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from navigating, so only the fetched address
                // itself loads inside this page.
                if (!url.equals(DiscoverFragment.this.url)) {
                    AppComponent.obtain(requireContext()).getPageNavigator().startBrowser(requireContext(), url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        getData(discoverService);

    }

    private void getData(DiscoverService discoverService) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        stateFrameLayout.showViewState(StateFrameLayout.ViewState.LOADING);

        // The request runs on the io scheduler and its callbacks come back on the main thread,
        // where the views are updated.
        subscription = discoverService.getDiscoverUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody value) {
                        onBodyReceived(value);
                    }

                    private void onBodyReceived(ResponseBody body) {
                        try {
                            // Content is shown first; if reading the body then throws, the state
                            // switches to the network error view.
                            stateFrameLayout.showViewState(StateFrameLayout.ViewState.CONTENT);
                            // The whole response text is used as the address as it is, with no
                            // trimming or checking.
                            url = body.string();
                            initWebView();
                        } catch (IOException e) {
                            e.printStackTrace();
                            stateFrameLayout.showViewState(StateFrameLayout.ViewState.NET_ERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        stateFrameLayout.showViewState(StateFrameLayout.ViewState.NET_ERROR);
                    }
                });
    }

    private void initWebView() {
        webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view made in code goes with the view, so that the field does not keep it alive.
        frameLayout.removeView(webView);
        // The web view is detached from its container before it is destroyed, and the field is
        // then cleared.
        webView.destroy();
        webView = null;
        unbinder.unbind();
        // Cancelling here keeps a late reply from reaching this fragment after its view is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
