package assistant.common.data;

import android.text.TextUtils;

import assistant.common.util.AppConfig;

/**
 * 当前登录会话。
 */
public class AppSession {
    private static final AppSession instance = new AppSession();

    private AppSession() {
    }

    public static AppSession getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(AppConfig.getUserId());
    }
}
