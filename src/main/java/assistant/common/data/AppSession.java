package assistant.common.data;

import android.text.TextUtils;

import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;

/**
 * 当前登录会话（助手端）。
 */
public class AppSession {
    private static final AppSession instance = new AppSession();

    private AppSession() {
    }

    public static AppSession getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        // The assistant's login: a manager login sets the same uid, and the manager's home shows
        // its ad window only outside an assistant session.
        return !TextUtils.isEmpty(AppConfig.getUserId())
                && "assistant".equals(SettingsStore.get("152e071200d0435c", "cdea83b9fa0432e9"));
    }
}
