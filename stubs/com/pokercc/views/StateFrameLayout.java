// Stand-in for the pokercc views library: a frame that shows its content or a state view.
package com.pokercc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its own children (CONTENT), a loading view, an empty view or a network-error view; a tap
 * on the error view calls the reload listener.
 */
public class StateFrameLayout extends FrameLayout {
    private final View loadingView;
    private final View emptyView;
    private final View netErrorView;
    private OnReloadListener onReloadListener;

    public StateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        emptyView = label(context, "暂无内容");
        netErrorView = label(context, "网络错误，点击重试");
        netErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(netErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showViewState(ViewState.CONTENT);
    }

    public void showViewState(ViewState state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown;
            if (child == loadingView) {
                shown = state == ViewState.LOADING;
            } else if (child == emptyView) {
                shown = state == ViewState.EMPTY;
            } else if (child == netErrorView) {
                shown = state == ViewState.NET_ERROR;
            } else {
                shown = state == ViewState.CONTENT;
            }
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    public enum ViewState {
        CONTENT, LOADING, EMPTY, NET_ERROR
    }

    public interface OnReloadListener {
        void onReload(View view);
    }
}
