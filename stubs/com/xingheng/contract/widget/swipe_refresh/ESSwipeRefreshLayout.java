// Stand-in for the app shell's contract library: its pull-to-refresh layout.
package com.xingheng.contract.widget.swipe_refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class ESSwipeRefreshLayout extends SwipeRefreshLayout {

    public ESSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
