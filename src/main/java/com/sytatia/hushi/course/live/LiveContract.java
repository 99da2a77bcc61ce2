/*
 * Defines the exchange between the live screen and its presenter. The view accepts the item list
 * and a view state to show. The presenter is tied to that view through its base class and exposes
 * loadData for reloads.
 */
package com.sytatia.hushi.course.live;

import android.content.Context;

import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.mvp.BaseFragmentPresenter;
import com.xingheng.contract.mvp.BaseView;
import com.xingheng.shell_basic.bean.LivePageBean;

import java.util.List;

public interface LiveContract {
    interface LiveView extends BaseView {
        void onRenderView(List<LivePageBean.LiveItemBean> list);

        void onShowViewStatus(StateFrameLayout.ViewState viewState);
    }

    abstract class AbsLivePresenter extends BaseFragmentPresenter<LiveView> {

        public AbsLivePresenter(Context context, LiveView view) {
            super(context, view);
        }

        /**
         * Package-private, so only code in this package can start a load, such as the fragment's
         * reload and refresh listeners.
         */
        abstract void loadData();
    }
}
