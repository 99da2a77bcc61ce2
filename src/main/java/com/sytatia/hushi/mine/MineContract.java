/*
 * Groups the two sides of the personal ("mine") screen. The presenter base adds loadData to
 * BaseFragmentPresenter. The view receives user and product info, yes/no flags for the service,
 * VIP, unread-message and new-version indicators, and counts for messages, wrong answers,
 * collections and notes. MineFragment implements the view.
 */
package com.sytatia.hushi.mine;

import android.content.Context;

import com.xingheng.contract.communicate.IProductInfoManager;
import com.xingheng.contract.communicate.IUserInfoManager;
import com.xingheng.contract.mvp.BaseFragmentPresenter;
import com.xingheng.contract.mvp.BaseView;

public class MineContract {
    public static abstract class AbsMinePresenter extends BaseFragmentPresenter<MineView> {
        public AbsMinePresenter(Context context, MineView view) {
            super(context, view);
        }

        /**
         * Package-private, so only classes in this package can call it; MineFragment calls it on
         * every onStart.
         */
        abstract void loadData();
    }


    public interface MineView extends BaseView {
        void onShowUserInfo(IUserInfoManager.IUserInfo userInfo, IProductInfoManager.IProductInfo productInfo);

        void onShowHasPrivateService(boolean hasService);

        void onShowIfTopicVip(boolean isClinicalTopicVip);

        void onShowHaveUnreadMessage(boolean haveUnreadMessage);

        void onShowHaveNewAppVersion(boolean haveNewAppVersion);

        void onUnreadMessageCount(int count);

        void onWrongSetCountChange(int count);

        void onCollectionSetCountChange(int count);

        void onNoteSetCount(int count);

    }
}
