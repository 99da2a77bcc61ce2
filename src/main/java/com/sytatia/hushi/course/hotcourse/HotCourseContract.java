/*
 * Defines the hot-course screen's view/presenter contract. The view renders a list of PricesBean
 * and switches StateFrameLayout states; the presenter base ties a context and view together
 * through BaseFragmentPresenter.
 */
package com.sytatia.hushi.course.hotcourse;

import android.content.Context;

import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.mvp.BaseFragmentPresenter;
import com.xingheng.contract.mvp.BaseView;
import com.xingheng.shell_basic.bean.PricesBean;

import java.util.List;

public interface HotCourseContract {
    interface HotCourseView extends BaseView {
        void onRenderView(List<PricesBean> list);

        void onShowViewStatus(StateFrameLayout.ViewState viewState);
    }

    /**
     * Presenter 的基类
     * */
     public abstract class AbsHotCoursePresenter extends BaseFragmentPresenter<HotCourseView> {

        public AbsHotCoursePresenter(Context context, HotCourseView view) {
            super(context, view);
        }
        /**
         * Package-private, so only code in this package can trigger a reload; implementations are
         * expected to refresh the view's data.
         */
        abstract void loadData();
    }
}
