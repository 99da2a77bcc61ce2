// Stand-in for the exam app's shell: its user, product and count bridge, held in memory.
package stub.host;

import android.content.Context;
import android.support.v4.util.Pair;

import com.xingheng.contract.IAppStaticConfig;
import com.xingheng.contract.communicate.IAppInfoBridge;
import com.xingheng.contract.util.ToastUtil;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Logged out at first, on the nurse exam product. The setters are for the host and for tests;
 * every stream emits its current value on subscribe and again on each change.
 */
public class HostBridge implements IAppInfoBridge {
    private final IAppStaticConfig appStaticConfig;
    private final BehaviorSubject<Pair<IUserInfo, IProductInfo>> userAndProduct =
            BehaviorSubject.create(Pair.create((IUserInfo) new User(null, null, null, false, false),
                    (IProductInfo) new Product("HUSHI", "护士资格")));
    private final BehaviorSubject<Integer> wrongSetCount = BehaviorSubject.create(0);
    private final BehaviorSubject<Integer> collectionSetCount = BehaviorSubject.create(0);
    private final BehaviorSubject<Integer> noteSetCount = BehaviorSubject.create(0);
    private final BehaviorSubject<Integer> unreadMsgCount = BehaviorSubject.create(0);
    private final BehaviorSubject<IUserPermission> userPermission = BehaviorSubject.create(permission(false, false));
    private final BehaviorSubject<IAppVersionInfo> appVersion;

    HostBridge(IAppStaticConfig appStaticConfig) {
        this.appStaticConfig = appStaticConfig;
        appVersion = BehaviorSubject.create(version(appStaticConfig.getApkVersionCode()));
    }

    private static IUserPermission permission(final boolean topicVip, final boolean privateService) {
        return new IUserPermission() {
            @Override
            public boolean isTopicVip() {
                return topicVip;
            }

            @Override
            public boolean havePrivateService() {
                return privateService;
            }
        };
    }

    private static IAppVersionInfo version(int versionCode) {
        return () -> versionCode;
    }

    public void setUser(IUserInfo user) {
        userAndProduct.onNext(Pair.create(user, getProductInfo()));
    }

    public void setProduct(IProductInfo product) {
        userAndProduct.onNext(Pair.create(getUserInfo(), product));
    }

    public void setCounts(int wrong, int collection, int note) {
        wrongSetCount.onNext(wrong);
        collectionSetCount.onNext(collection);
        noteSetCount.onNext(note);
    }

    public void setUnreadMsgCount(int count) {
        unreadMsgCount.onNext(count);
    }

    public void setUserPermission(boolean topicVip, boolean privateService) {
        userPermission.onNext(permission(topicVip, privateService));
    }

    public void setRemoteVersionCode(int versionCode) {
        appVersion.onNext(version(versionCode));
    }

    @Override
    public IUserInfo getUserInfo() {
        return userAndProduct.getValue().first;
    }

    @Override
    public IProductInfo getProductInfo() {
        return userAndProduct.getValue().second;
    }

    @Override
    public Observable<Pair<IUserInfo, IProductInfo>> observeUserAndProduct() {
        return userAndProduct;
    }

    @Override
    public Observable<Integer> observeWrongSetCount() {
        return wrongSetCount;
    }

    @Override
    public Observable<Integer> observeCollectionSetCount() {
        return collectionSetCount;
    }

    @Override
    public Observable<Integer> observeNoteSetCount() {
        return noteSetCount;
    }

    @Override
    public Observable<Integer> observeUnreadMsgCount() {
        return unreadMsgCount;
    }

    @Override
    public Observable<IUserPermission> observeUserPermission() {
        return userPermission;
    }

    @Override
    public Observable<IAppVersionInfo> observeAppVersion() {
        return appVersion;
    }

    /** Compares the held remote version with the static config and says which is newer. */
    @Override
    public void checkAppVersion(Context context) {
        boolean newer = appVersion.getValue().getVersionCode() > appStaticConfig.getApkVersionCode();
        ToastUtil.show(context, newer ? "发现新版本" : "已是最新版本");
    }

    public static class User implements IUserInfo {
        private final String username;
        private final String nickName;
        private final String iconUrl;
        private final boolean login;
        private final boolean audition;

        public User(String username, String nickName, String iconUrl, boolean login, boolean audition) {
            this.username = username;
            this.nickName = nickName;
            this.iconUrl = iconUrl;
            this.login = login;
            this.audition = audition;
        }

        @Override
        public boolean hasLogin() {
            return login;
        }

        @Override
        public boolean isAuditionAccount() {
            return audition;
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public String getNickName() {
            return nickName;
        }

        @Override
        public String getIconUrl() {
            return iconUrl;
        }
    }

    public static class Product implements IProductInfo {
        private final String productType;
        private final String productName;

        public Product(String productType, String productName) {
            this.productType = productType;
            this.productName = productName;
        }

        @Override
        public String getProductType() {
            return productType;
        }

        @Override
        public String getProductName() {
            return productName;
        }
    }
}
