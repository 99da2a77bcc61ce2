/*
 * Runs the live list screen. It inflates the layout, binds its views and builds the component in
 * onCreatePresenter to receive the presenter and navigator. It also wires both reload and
 * pull-to-refresh to the presenter's loadData. The presenter then calls back onShowViewStatus and
 * onRenderView, and each render installs a new adapter.
 */
package com.sytatia.hushi.course.live;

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

import com.pokercc.views.StateFrameLayout;
import com.xingheng.contract.AppComponent;
import com.xingheng.contract.IPageNavigator;
import com.xingheng.contract.mvp.BaseFragmentPresenter;
import com.xingheng.contract.mvp.BaseViewFragment;
import com.xingheng.contract.widget.swipe_refresh.ESSwipeRefreshLayout;
import com.xingheng.shell_basic.bean.LivePageBean;
import com.sytatia.hushi.R;
import com.sytatia.hushi.course.adapter.LiveAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the product's lives by month with pull-to-refresh and a state layout. A row tap opens the
 * live through the page navigator.
 */
public class LiveFragment extends BaseViewFragment implements LiveContract.LiveView {

    public static LiveFragment newInstance() {
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    LivePresenter presenter;

    @Inject
    IPageNavigator pageNavigator;

    @BindView(R.id.state_layout)
    StateFrameLayout mStateLayout;
    @BindView(R.id.refresh_layout)
    ESSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recrycler_view)
    RecyclerView mRecyclerView;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout must contain the three view ids bound by the view binding, or binding throws.
        View view = inflater.inflate(R.layout.hs_fragment_book, container, false);
        // The unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // Injection sets presenter as a side effect, so presenter is read only after inject
        // returns. The module receives this fragment as the view.
        DaggerLiveComponent.builder()
                .appComponent(appComponent).liveModule(new LiveDi.LiveModule(this))
                .build().inject(this);
        return presenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the error view's reload and a swipe call loadData, which first cancels any load
        // still running.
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
    }

    @Override
    public void onShowViewStatus(StateFrameLayout.ViewState state) {
        // Every state other than LOADING stops the refresh spinner. CONTENT, EMPTY and NET_ERROR
        // end it, while LOADING leaves a swipe's spinner running.
        if (state != StateFrameLayout.ViewState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        mStateLayout.showViewState(state);
    }

    @Override
    public void onRenderView(List<LivePageBean.LiveItemBean> list) {
        // A new adapter is set on every render instead of updating the existing one.
        mRecyclerView.setAdapter(new LiveAdapter(list, new LiveAdapter.LiveItemClickListener() {
            @Override
            public void onLiveItemClick(LivePageBean.LiveItemBean itemBean, View view) {
                // The navigator receives the id as a string, the address, and the name of the
                // cast-status enum constant. For example, an id of 12 is passed as "12".
                pageNavigator.startLive(requireContext(), String.valueOf(itemBean.getId()),
                        itemBean.getAddress(), itemBean.getTeachCastStatus().name());
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind would throw, because the binding refuses to clear its target twice.
        unbinder.unbind();
    }
}
