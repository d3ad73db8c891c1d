/*
 * Checks runtime permissions and asks the system for the missing ones, keeping one pending
 * callback between the request and its result. A caller first calls requestPermissions or an
 * alias, then forwards its onRequestPermissionsResult to the three-argument overload, which
 * ignores other request codes. Only one request can be pending: a second request before the first
 * result replaces the stored callback. Several methods are plain aliases of the same check,
 * request or result handler.
 */
package com.talritix.library.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查、申请，并把 Activity/Fragment 的 onRequestPermissionsResult 转给申请时的回调。
 */
public class PermissionManager {

    /**
     * Tags requests made here, so the result handler can tell them apart from other requests of
     * the same activity.
     */
    private static final int REQUEST_CODE = 0x5a1;

    private static PermissionManager instance;

    /**
     * Set only when a system request is actually made, and cleared as soon as a result arrives.
     */
    private PermissionCallback pendingCallback;

    /**
     * Lazily created singleton; it is synchronized so that two threads cannot create separate
     * instances.
     */
    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    // ---- 检查 ----

    public boolean hasPermission(Context context, String permission) {
        // Before Android 6.0 permissions are granted at install, so every check passes.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // An empty list passes, and the first missing permission stops the loop.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public boolean checkPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public boolean checkPermissions(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    // ---- 申请 ----

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        // Only missing permissions are asked for, so the result arrays hold just these.
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // When nothing is missing, onGranted runs at once, before this method returns, with no
            // system dialog.
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_CODE);
    }

    public void request(Activity activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, permissions, callback);
    }

    public void startRequestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, permissions, callback);
    }

    // ---- 结果 ----

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        PermissionCallback callback = pendingCallback;
        // Cleared before any callback runs, so each request reports at most once even if the
        // result is delivered again.
        pendingCallback = null;
        // An empty permission array ends the request with neither onGranted nor onDenied.
        if (callback == null || permissions.length == 0) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // A missing result entry counts as denied. For example, results of granted then denied
            // for two permissions call onDenied with the second permission and stop.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            onRequestPermissionsResult(permissions, grantResults);
        }
    }

    public void onResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Skips the request-code check, as the two-argument overload does.
     */
    public void handleResult(String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(permissions, grantResults);
    }
}
