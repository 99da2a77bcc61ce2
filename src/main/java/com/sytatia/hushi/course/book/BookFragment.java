/*
 * Shows course books as a spaced vertical list, with pull-to-refresh and a state layout for the
 * loading, empty and error screens. onCreateView inflates and binds the views. onCreatePresenter
 * builds the injection component with this fragment as the view and returns the injected
 * presenter. onViewCreated connects refresh, reload and item clicks to the presenter or the
 * navigator, and the presenter calls back through onShowViewStatus and onRenderView.
 */
package com.sytatia.hushi.course.book;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.AppComponent;
import com.xingheng.contract.IPageNavigator;
import com.xingheng.contract.mvp.BaseFragmentPresenter;
import com.xingheng.contract.mvp.BaseViewFragment;
import com.xingheng.contract.widget.swipe_refresh.ESSwipeRefreshLayout;
import com.xingheng.shell_basic.bean.CourseInfo;
import com.sytatia.hushi.R;
import com.sytatia.hushi.course.adapter.BookAdapter;
import com.sytatia.hushi.course.adapter.SpacingItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class BookFragment extends BaseViewFragment implements BookContract.BookView {
    /**
     * Set in onCreateView and used in onDestroyView, where it nulls the bound view fields.
     */
    Unbinder unbinder;
    @Inject
    IPageNavigator pageNavigator;
    @Inject
    BookPresenter presenter;
    @BindView(R.id.refresh_layout)
    ESSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout)
    StateFrameLayout mStateFrameLayout;
    @BindView(R.id.recrycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created once per fragment rather than once per view, so the same adapter is rebound to each
     * new RecyclerView in onViewCreated.
     */
    private BookAdapter adapter = new BookAdapter();


    public static BookFragment newInstance() {
        // The arguments bundle is empty; this screen takes no parameters.
        Bundle args = new Bundle();

        BookFragment fragment = new BookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hs_fragment_book, container, false);
        // Fills the @BindView fields; the returned Unbinder is kept so onDestroyView can clear
        // them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module that carries this fragment
        // as BookView, then injects presenter and pageNavigator. Injection must happen before the
        // return below, or null would be handed to the base class.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .bookModule(new BookComponent.BookModule(this))
                .build()
                .inject(this);
        return presenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and the state layout's reload both go through loadData, which
                // cancels any fetch still running.
                presenter.loadData();
            }
        });


        mStateFrameLayout.setOnReloadListener(new StateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View reloadView) {
                presenter.loadData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Puts 15 px above and below each row, and nothing above the first row.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(15));
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's data, which holds the BooksBean items set in
                // onRenderView. The book id is passed to the navigator as a string.
                CourseInfo.BooksBean booksBean = (CourseInfo.BooksBean) baseQuickAdapter.getData().get(position);
                int bookId = booksBean.getId();
                pageNavigator.startShopBook(requireContext(), String.valueOf(bookId));

            }
        });
    }

    @Override
    public void onShowViewStatus(StateFrameLayout.ViewState viewState) {
        // Every state other than LOADING stops the refresh spinner, including content, empty and
        // network error. LOADING leaves it running, so a pull gesture keeps showing progress.
        if (viewState != StateFrameLayout.ViewState.LOADING) {
            mRefreshLayout.setRefreshing(false);
        }
        mStateFrameLayout.showViewState(viewState);
    }

    @Override
    public void onRenderView(String shopHost, List<CourseInfo.BooksBean> newData) {
        adapter.setImgBaseUrl(shopHost);
        adapter.setNewData(newData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base cleanup and nulls the bound view fields.
        unbinder.unbind();
    }
}
