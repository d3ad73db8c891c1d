/*
 * Singleton that keeps one GlobalInfo in memory and answers permission, approval, setting and
 * order-type queries from it. getUserInfo fills it lazily from the copy cached in SettingsStore,
 * or with a blank GlobalInfo, so queries work before any request. fetchGlobalInfo replaces it with
 * a fresh copy from the loader, and refresh triggers that when forced or when setForceUpdate left
 * the flag set. A failed fetch leaves the held copy as it was.
 */
package com.talritix.assistant.util;

import android.text.TextUtils;

import assistant.common.storage.SettingsStore;

import com.talritix.assistant.common.GlobalInfoApi;
import com.talritix.assistant.model.entity.common.GlobalInfo;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.presenter.common.TopSearchPresenter;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.library.util.JsonUtil;

/**
 * 业务权限：持有登录公司下发的全局信息（权限、审批权限、设置、开单类型），
 * 由 TopSearchPresenter 拉取，并读取它缓存在 SettingsStore 中的上一份数据
 */
public class PermissionManager {

    public interface GlobalInfoCallback {
        void onSuccess(GlobalInfo globalInfo);

        /**
         * Callers that only care about success can rely on this empty default.
         */
        default void onError() {
        }
    }

    private static PermissionManager instance;

    private final GlobalInfoApi.Callback2 loader = new TopSearchPresenter();
    private GlobalInfo globalInfo;
    /**
     * Set by setForceUpdate and consumed by the next refresh call.
     */
    private boolean forceUpdate = false;

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public GlobalInfo getUserInfo() {
        if (globalInfo == null) {
            // TopSearchPresenter 存的原始数据
            String cached = SettingsStore.getString("152e071200d0435c", "604a7e209a275e83", new int[]{1});
            // With no cache the fields start out null, so the permission checks below answer
            // false.
            globalInfo = TextUtils.isEmpty(cached) ? new GlobalInfo() : GlobalInfo.fromJson(cached);
        }
        return globalInfo;
    }

    public boolean hasPermission(String permission) {
        return getUserInfo().permission != null && getUserInfo().permission.contains(permission);
    }

    public boolean hasJumpPermission() {
        return getUserInfo().switchInfo != null && getUserInfo().switchInfo.jumpAuth;
    }

    // 公司开启了审批
    public boolean isApprovalEnabled() {
        return getUserInfo().approvalPerm != null && !getUserInfo().approvalPerm.isEmpty();
    }

    // 可审批异常
    public boolean canAudit() {
        return getUserInfo().approvalPerm != null && getUserInfo().approvalPerm.contains("abnormal");
    }

    public String getSettingsJson() {
        return getUserInfo().setting;
    }

    public String getData(String key) {
        // The settings JSON is parsed again on every call; nothing is kept between calls.
        return JsonUtil.parseObject(getSettingsJson()).optString(key);
    }

    public PrintSettings getPrintSettings() {
        PrintSettings printSettings = new PrintSettings();
        // A new PrintSettings is built on every call, so one caller's changes do not reach
        // another.
        printSettings.fromJSON(getSettingsJson());
        return printSettings;
    }

    public String getOrderTpValue(String key) {
        if (getUserInfo().orderTp != null) {
            for (KeyValue keyValue : getUserInfo().orderTp) {
                // The first matching key wins; no match, or no orderTp at all, gives "".
                if (TextUtils.equals(keyValue.key, key)) {
                    return keyValue.value;
                }
            }
        }
        return "";
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void refresh(boolean force) {
        if (force || forceUpdate) {
            // The flag is cleared before the request, so a failed fetch is not retried on the next
            // refresh.
            forceUpdate = false;
            fetchGlobalInfo(true, null);
        }
    }

    public void fetchGlobalInfo(boolean force, final GlobalInfoCallback callback) {
        // Any held copy, including one loaded from cache by getUserInfo, answers a non-forced call
        // without a request.
        if (!force && globalInfo != null) {
            if (callback != null) {
                callback.onSuccess(globalInfo);
            }
            return;
        }
        loader.handleResult(new GlobalInfoCallback() {
            @Override
            public void onSuccess(GlobalInfo info) {
                // Only a successful load replaces the held copy; onError keeps the old one.
                globalInfo = info;
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}
