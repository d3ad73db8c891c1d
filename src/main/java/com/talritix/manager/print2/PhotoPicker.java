/*
 * Gets an image for a host Activity either from the camera or from the gallery and hands its Uri
 * to a PickCallback. takePhoto checks or requests camera and storage permissions and then starts
 * the capture into a fixed file under external storage. pickImage starts the gallery picker. The
 * host must forward its onActivityResult calls here, because the result is delivered to the
 * callback only from that method.
 */
package com.talritix.manager.print2;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import com.talritix.library.util.FileUtils;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.dialog.DialogHelper;

import java.io.File;

/**
 * 拍照工具
 */

public class PhotoPicker {


    private Activity activity;
    private PickCallback callback;

    /**
     * Target of camera captures; it is set only in MODE_CAMERA, and each capture overwrites the
     * same file.
     */
    private File imageFile;

    public static final int MODE_CAMERA = 1;
    /**
     * Request codes tell camera and gallery results apart in onActivityResult; MODE_CAMERA has the
     * same value but is a constructor mode, not a request code.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;


    /**
     * A mode other than MODE_CAMERA leaves imageFile null, which makes startCamera do nothing;
     * pickImage works in any mode.
     */
    public PhotoPicker(Activity activity, PickCallback callback, int mode) {
        this.activity = activity;
        this.callback = callback;

        switch (mode) {
            case MODE_CAMERA:
                File imageFolder = new File(
                        Environment.getExternalStorageDirectory() + "/image/");

                if (!imageFolder.exists()) {
                    imageFolder.mkdirs();
                }

                imageFile = new File(imageFolder,
                        "wechat_qrcode.jpg");

                break;
        }

    }

    /**
     * 调起相机
     */
    private void startCamera() {
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        // Launches only if some app handles the capture intent and imageFile exists; otherwise
        // nothing happens and the callback is never called.
        if (intent.resolveActivity(activity.getPackageManager()) != null &&
                imageFile != null) {
            // From Android 7 the camera app gets the file through the app's FileProvider.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.captureUri(activity, imageFile));

            intent.putExtra("orientation", 0);
            activity.startActivityForResult(intent, REQUEST_CAMERA);

        }
    }

    /**
     * 拍摄图片
     */
    public void takePhoto() {

        // Both permissions must already be granted to skip the request. On denial a dialog offers
        // the general settings screen, and its cancel button does nothing.
        if (PermissionManager.getInstance().hasPermissions(activity, new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        })) {
            startCamera();
        } else {
            PermissionManager.getInstance().requestPermissions(activity, new String[] {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, new PermissionCallback() {
                @Override
                public void onGranted() {
                    // 获取到权限，调起相机拍照
                    startCamera();

                }

                @Override
                public void onDenied(String permission) {
                    // 未获取到权限，首先弹出提示框提示用户允许，然后跳转到设置界面，配置相关权限
                    DialogHelper.createConfirmCancelDialog(activity,
                            "请授权调用摄像头/存储权限!", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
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

    /**
     * 处理拍照或选图返回的结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CAMERA:
                // A camera result carries no Uri of its own, since the image was written to
                // EXTRA_OUTPUT, so the callback gets the Uri of imageFile. Cancelled results are
                // ignored.
                if (resultCode ==

                        Activity.RESULT_OK) {
                    if (callback != null) {
                        callback.onImageResult(Uri.fromFile(imageFile));
                    }
                }

                break;
            case REQUEST_GALLERY:
                if (resultCode ==

                        Activity.RESULT_OK) {
                    if (callback != null) {
                        // A gallery result reads the picked image's Uri from the returned intent.
                        callback.onImageResult(data.getData());
                    }
                }

                break;
        }
    }

    public void pickImage() {
        // Opens the picker over external image media with no permission check; the result arrives
        // under REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Receives a file Uri for camera captures or the picker's Uri for gallery picks.
     */
    public interface PickCallback {
        void onImageResult(Uri imageUri);
    }
}
