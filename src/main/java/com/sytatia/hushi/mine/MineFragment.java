/*
 * Personal ("mine") screen that implements MineView: it shows the user's icon, name, phone and
 * product, status badges, and counts for wrong answers, collections and notes. onCreatePresenter
 * runs Dagger injection, which fills the presenter, navigator and app-info bridge. onStart then
 * asks the presenter to load data, and the presenter reports back through the on* callbacks, which
 * update the bound views. Toolbar items and row clicks mostly hand off to the page navigator; the
 * header checks the account type first, and the product-update row goes to the app-info bridge.
 */
package com.sytatia.hushi.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.xingheng.contract.AppComponent;
import com.xingheng.contract.IPageNavigator;
import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.contract.communicate.IProductInfoManager;
import com.xingheng.contract.communicate.IUserInfoManager;
import com.xingheng.contract.mvp.BaseFragmentPresenter;
import com.xingheng.contract.mvp.BaseViewFragment;
import com.xingheng.contract.util.ToastUtil;
import com.sytatia.hushi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class MineFragment extends BaseViewFragment implements MineContract.MineView {

    @BindView(R.id.iv_update_tips)
    ImageView ivUpdateTips;
    @BindView(R.id.toolbar_mime)
    Toolbar toolbarMime;
    /**
     * Set in onCreateView and used in onDestroyView to clear the Butter Knife fields.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_has_service)
    ImageView ivHasService;
    @BindView(R.id.iv_vip_icon)
    ImageView ivVipIcon;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.tv_wrong)
    TextView mTvWrong;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    @BindView(R.id.rl_wrong)
    RelativeLayout mRlWrong;
    @BindView(R.id.rl_collection)
    RelativeLayout mRlCollection;
    @BindView(R.id.rl_download)
    RelativeLayout mRlDownload;
    @BindView(R.id.rl_notes)
    RelativeLayout mRlNotes;
    @BindView(R.id.tv_notes)
    TextView mTvNotes;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;

    @Inject
    IAppInfoBridge appInfoBridge;
    @Inject
    IPageNavigator pageNavigator;
    @Inject
    MinePresenter presenter;
    @BindView(R.id.rl_agent)
    RelativeLayout rlAgent;
    @BindView(R.id.rl_order_list)
    RelativeLayout rlOrderList;
    @BindView(R.id.rl_product_update)
    RelativeLayout rlProductUpdate;
    @BindView(R.id.rl_qq_consult)
    RelativeLayout rlQqConsult;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    public static MineFragment newInstance() {

        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.hs_fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent) {
        // The module receives this fragment, and inject fills every @Inject field; the presenter
        // returned here is the one that was just injected.
        DaggerMineFragmentComponent.builder().appComponent(appComponent)
                .mineFragmentModule(new MineFragmentDaggerDefs.MineFragmentModule(this))
                .build().inject(this);
        return presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the screen reloads its data each time the
        // fragment becomes visible again.
        presenter.loadData();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onShowHaveUnreadMessage looks up items from this menu by id, so it relies on this
        // inflation having happened.
        toolbarMime.inflateMenu(R.menu.hs_mine);
        toolbarMime.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The plain and the "new" message items both open the message center; every other
                // menu item opens settings.
                if (item.getItemId() == R.id.action_message
                        || item.getItemId() == R.id.action_message_new) {
                    pageNavigator.startMessageCenter(getContext());
                } else {
                    pageNavigator.startSetting(getContext());
                }
                return true;
            }
        });

    }

    @Override
    public void onShowUserInfo(IUserInfoManager.IUserInfo userInfo, IProductInfoManager.IProductInfo productInfo) {
        // Only http and https icon URLs are loaded. Otherwise any pending Picasso request for this
        // view is cancelled, so that a late load cannot replace the default icon set below.
        if (URLUtil.isNetworkUrl(userInfo.getIconUrl())) {
            Picasso.with(getContext())
                    .load(userInfo.getIconUrl())
                    .placeholder(R.drawable.xtk_default_user_icon)
                    .error(R.drawable.xtk_default_user_icon)
                    .fit()
                    .into(userIcon);
        } else {
            Picasso.with(requireContext())
                    .cancelRequest(userIcon);
            userIcon.setImageResource(R.drawable.xtk_default_user_icon);
        }

        // A logged-out user sees the login/register prompt, and the profession line is cleared.
        if (!userInfo.hasLogin()) {
            tvAccount.setText("登录/注册");
            tvProfession.setText(null);
        } else {
            tvAccount.setText(userInfo.getNickName());

            // Fills a fixed template. For example, username "user1" and product "ProductA" give
            // "user1 | ProductA".
            String professionText = "$phoneNum | $productName"
                    .replace("$phoneNum", userInfo.getUsername())
                    .replace("$productName", productInfo.getProductName());
            tvProfession.setText(professionText);
        }
    }

    @Override
    public void onShowHasPrivateService(boolean hasService) {
        // The badge uses INVISIBLE, so it keeps its space, while the share row uses GONE and is
        // hidden only when the service exists.
        ivHasService.setVisibility(hasService ? View.VISIBLE : View.INVISIBLE);
        rlShare.setVisibility(hasService ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onShowIfTopicVip(boolean isClinicalTopicVip) {
        ivVipIcon.setVisibility(isClinicalTopicVip ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onShowHaveUnreadMessage(boolean haveUnreadMessage) {
        // Exactly one of the two message items is visible at a time, which switches the toolbar
        // between its normal and new-message states.
        if (haveUnreadMessage) {
            toolbarMime.getMenu().findItem(R.id.action_message).setVisible(false);
            toolbarMime.getMenu().findItem(R.id.action_message_new).setVisible(true);
        } else {
            toolbarMime.getMenu().findItem(R.id.action_message).setVisible(true);
            toolbarMime.getMenu().findItem(R.id.action_message_new).setVisible(false);
        }
    }

    @Override
    public void onShowHaveNewAppVersion(boolean haveNewAppVersion) {
        ivUpdateTips.setVisibility(haveNewAppVersion ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The count is received but not shown anywhere on this screen.
     */
    @Override
    public void onUnreadMessageCount(int count) {
    }

    @Override
    public void onWrongSetCountChange(int count) {
        // The label and the space take indexes 0 to 2, so a span starting at 3 colours only the
        // number. For example, a count of 12 gives a string of length 5, and indexes 3 to 4 turn
        // gray.
        String wrongStr = "错题 " + count;
        SpannableString spannableString = new SpannableString(wrongStr);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#7a7a7a")),
                3,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWrong.setText(spannableString);
    }

    @Override
    public void onCollectionSetCountChange(int count) {
        // Same layout as the wrong-answer text: only the digits after index 3 are drawn in gray.
        String collectionStr = "收藏 " + count;
        SpannableString spannableString = new SpannableString(collectionStr);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#7a7a7a")),
                3,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCollection.setText(spannableString);
    }

    @Override
    public void onNoteSetCount(int count) {
        // Same layout again for notes, with the gray span covering just the count.
        String noteStr = "笔记 " + count;
        SpannableString spannableString = new SpannableString(noteStr);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#7a7a7a")),
                3,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNotes.setText(spannableString);
    }

    @OnClick(R.id.ll_header)
    public void onRlHeaderClicked() {
        // Audition accounts only get a toast. Other users go to login if they are logged out, or
        // to profile editing if they are logged in.
        if (appInfoBridge.getUserInfo().isAuditionAccount()) {
            ToastUtil.show(getContext(), "试听账号三天有效");
        } else {
            if (!appInfoBridge.getUserInfo().hasLogin()) {
                pageNavigator.start_login(requireContext());
            } else {
                pageNavigator.startModifyUserInfo(requireContext());
            }
        }
    }

    @OnClick(R.id.rl_qq_consult)
    public void onRlQqConsultClicked() {
        pageNavigator.startChatWithService(requireContext());
    }

    @OnClick(R.id.rl_order_list)
    public void onRlOrderListClicked() {
        pageNavigator.startBookOrder(requireContext());
    }

    @OnClick(R.id.rl_share)
    public void onRlShareClicked() {
        pageNavigator.start_yaoqinghaoyou(requireContext());
    }

    @OnClick(R.id.rl_product_update)
    public void onRlProductUpdateClicked() {
        // The version check goes through the app-info bridge, not the page navigator used by the
        // other rows.
        appInfoBridge.checkAppVersion(requireContext());
    }

    @OnClick(R.id.rl_agent)
    public void onRlAgentClicked() {
        pageNavigator.start_dailijiameng(requireContext());
    }

    @OnClick(R.id.rl_collection)
    public void onRlCollectiobClick() {
        pageNavigator.start_shoucang(requireContext());
    }

    @OnClick(R.id.rl_wrong)
    public void onRlWrongClick() {
        pageNavigator.start_cuoti(requireContext());
    }

    @OnClick(R.id.rl_notes)
    public void onRlNotesClick() {
        pageNavigator.start_biji(requireContext());
    }

    @OnClick(R.id.rl_download)
    public void onRlDownloadClick() {
        pageNavigator.start_videoDownloaded(requireContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }
}
