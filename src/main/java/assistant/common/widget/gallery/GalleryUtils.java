/*
 * Starts photo picking. pick wraps the caller's callback in a GalleryConfig, shows an action sheet
 * offering camera or album, and hands the chosen configuration to startPick. startPick stores that
 * configuration on the shared singleton, where package code reads it through getConfig. It then
 * opens GalleryPickActivity once camera and storage permissions are held, requesting them first if
 * needed. A denied request reports cancellation and offers to open the system settings.
 */
package assistant.common.widget.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Gallery
 */

public class GalleryUtils {
    private static final String TAG = "GalleryUtils";
    /**
     * Written by every startPick call and read through getConfig; a later call replaces the
     * earlier caller's configuration and callback.
     */
    public GalleryConfig config;

    private GalleryUtils() {
    }

    /**
     * Holder idiom: the instance is created when InstanceHolder is first loaded, and class
     * initialization makes that creation thread safe.
     */
    public static GalleryUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void pick(final Activity activity, final GalleryCallback callback) {
        // Without a callback nothing is shown, since every outcome of the sheet is delivered to
        // it.
        if (callback == null) {
            Log.e(TAG, "IGalleryCallback can not be null");
            return;
        }
        // Forwards results to the caller's callback; its options start at the defaults and are
        // changed only after a menu item is chosen.
        final GalleryConfig config = new GalleryConfig() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onPhotosPicked(List<String> photos) {
                callback.onPhotosPicked(photos);
            }
        };
        ActionSheet.createBuilder(activity, activity.getFragmentManager())
                .setCancelText("取消")
                .setItems("拍照", "选择照片")
                .setCancelable(false)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                        // Only a dismissal flagged as a cancel reports onCancel here.
                        if (isCancel) {
                            callback.onCancel();
                        }
                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        switch (index) {
                            // The first item (take photo) enables crop and leaves the other
                            // options at their defaults, so the camera tile and multi-select stay
                            // on.
                            case 0:
                                startPick(activity, new ArrayList<String>(), config.setCrop(true));
                                break;
                            // The second item (choose photo) turns off multi-select and the camera
                            // tile, so a single album photo is picked.
                            case 1:
                                startPick(activity, new ArrayList<String>(), config.setMultiSelect(false).setShowCamera(false));
                                break;
                        }
                    }
                }).showDialog();
    }


    public void startPick(final Activity activity, final ArrayList<String> selectedPaths, final GalleryConfig config) {
        if (config == null) {
            Log.e(TAG, "GalleryConfig can not be null");
            return;
        }
        // Stored before the permission check, so the configuration is in place by the time
        // GalleryPickActivity starts on either branch.
        this.config = config;
        if (PermissionManager.getInstance().hasPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            GalleryPickActivity.start(activity, selectedPaths);
        } else {
            PermissionManager.getInstance().requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                @Override
                public void onGranted() {
                    GalleryPickActivity.start(activity, selectedPaths);
                }

                @Override
                public void onDenied(String deniedPermission) {
                    // A denial reports cancellation first, then asks the user to grant access;
                    // confirming opens the system settings screen, and the cancel button does
                    // nothing.
                    config.onCancel();
                    DialogHelper.createConfirmCancelDialog(activity, "请授权调用摄像头/存储权限!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            activity.startActivity(intent);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }
            });
        }
    }

    GalleryConfig getConfig() {
        return config;
    }

    private static class InstanceHolder {
        private static final GalleryUtils INSTANCE = new GalleryUtils();
    }
}
