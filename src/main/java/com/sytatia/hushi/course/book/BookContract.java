/*
 * Defines the contract between presenter and view for the book list screen. The presenter is
 * driven by loadData, and the view responds through a state switch and a render call that takes an
 * image base host and the book list.
 */
package com.sytatia.hushi.course.book;

import android.content.Context;

import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.mvp.BaseFragmentPresenter;
import com.xingheng.contract.mvp.BaseView;
import com.xingheng.shell_basic.bean.CourseInfo;

import java.util.List;

public interface BookContract {

    abstract class AbsBookPresenter extends BaseFragmentPresenter<BookContract.BookView> {
        public AbsBookPresenter(Context context, BookContract.BookView view) {
            super(context, view);
        }

        /**
         * Package-private, so only classes in this package can trigger a fetch, such as
         * BookFragment's refresh and reload listeners.
         */
        abstract void loadData();

    }

    interface BookView extends BaseView {
        void onShowViewStatus(StateFrameLayout.ViewState viewState);

        /**
         * shopHost becomes the adapter's image base URL, and newData replaces the adapter's whole
         * list.
         */
        void onRenderView(String shopHost, List<CourseInfo.BooksBean> newData);
    }
}
