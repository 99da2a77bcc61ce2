// Stand-in for the app shell's contract library: the signed-in user.
package com.xingheng.contract.communicate;

public interface IUserInfoManager {

    IUserInfo getUserInfo();

    interface IUserInfo {
        boolean hasLogin();

        boolean isAuditionAccount();

        String getUsername();

        String getNickName();

        String getIconUrl();
    }
}
