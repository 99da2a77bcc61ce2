/*
 * Shows the hot-course price list. onCreatePresenter builds the component with this fragment as
 * the view and injects the presenter and navigator. onViewCreated then wires reload,
 * pull-to-refresh and item taps, which lead back to presenter.loadData or to the page navigator.
 * The presenter in turn calls onShowViewStatus and onRenderView, which drive the state layout, the
 * refresh spinner and the adapter. View fields are bound in onCreateView and cleared in
 * onDestroyView through the stored Unbinder.
 */
package com.sytatia.hushi.course.hotcourse;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.AppComponent;
import com.xingheng.contract.IPageNavigator;
import com.xingheng.contract.mvp.BaseFragmentPresenter;
import com.xingheng.contract.mvp.BaseViewFragment;
import com.xingheng.contract.widget.swipe_refresh.ESSwipeRefreshLayout;
import com.xingheng.shell_basic.bean.PricesBean;
import com.sytatia.hushi.R;
import com.sytatia.hushi.course.adapter.HotCourseAdapter;
import com.sytatia.hushi.course.adapter.SpacingItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class HotCourseFragment extends BaseViewFragment implements HotCourseContract.HotCourseView {
    /**
     * The fragment takes no parameters; the empty bundle only means getArguments returns a bundle
     * rather than null.
     */
    public static HotCourseFragment newInstance() {
        Bundle args = new Bundle();
        HotCourseFragment fragment = new HotCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    HotCoursePresenter presenter;

    @Inject
    IPageNavigator pageNavigator;

    @BindView(R.id.state_layout)
    StateFrameLayout mStateLayout;
    @BindView(R.id.refresh_layout)
    ESSwipeRefreshLayout refreshLayout;

    @BindView(R.id.rl_my_course)
    RelativeLayout mRlMyCourse;

    @BindView(R.id.recrycler_view)
    RecyclerView mRecyclerView;

    Unbinder unbinder;

    /**
     * Created together with the fragment, so it outlives view recreation; onViewCreated binds it
     * again to each new RecyclerView.
     */
    private HotCourseAdapter adapter = new HotCourseAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hs_fragment_hotcourse, container, false);
        // Keeps the Unbinder so onDestroyView can clear these bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // This fragment is the view handed to the module, so the presenter calls back into it.
        // presenter is non-null on return only because inject has just run.
        DaggerHotCourseComponent.builder()
                .appComponent(appComponent).hotCourseModule(new HotCourseDi.HotCourseModule(this))
                .build().inject(this);
        return presenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reload from the error state and the swipe gesture both call loadData, which cancels any
        // request still in flight before starting a new one.
        mStateLayout.setOnReloadListener(new StateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                presenter.loadData();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 添加item之间的垂直间距
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(15
        ));

        adapter.bindToRecyclerView(mRecyclerView);
        // position indexes the adapter's current data, which onRenderView replaces. The tapped
        // item's price id goes to the course shop guide as a string, with the last two arguments
        // null.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = ((PricesBean) adapter.getData().get(position)).getId();
                pageNavigator.startCourseShopGuide(requireContext(),String.valueOf(id),null,null);

            }
        });

    }

    @Override
    public void onShowViewStatus(StateFrameLayout.ViewState state) {
        // Any state other than LOADING stops the spinner. For example, a swipe keeps spinning
        // through LOADING and stops on CONTENT, EMPTY or NET_ERROR.
        if (state != StateFrameLayout.ViewState.LOADING) {
            refreshLayout.setRefreshing(false);
        }

        mStateLayout.showViewState(state);
    }

    @Override
    public void onRenderView(List<PricesBean> list) {
     // Replaces the whole list with the presenter's prices, which already carry their teacher list
     // and image base path.
     adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.rl_my_course)
    public void onMRlMyCourseClick() {
        pageNavigator.startMyCourse(requireContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView, so the fragment holds no references to the
        // destroyed views.
        unbinder.unbind();
    }
}
