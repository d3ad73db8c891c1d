/*
 * Shows an action sheet offering to take a photo or pick one, starts the camera or gallery
 * activity on the builder's activity, and reports the chosen image as a Uri through Callback2. The
 * host calls create, setCallback and showDialog, and must forward its onActivityResult so the
 * results reach this object. Each option first checks the permissions it needs and shows only a
 * toast when one is missing. A captured photo goes to a timestamped file under CAMERA_DIR, whose
 * path is held between the capture request and the result.
 */
package assistant.common.view.photo;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.talritix.library.util.FileUtils;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.menu.ActionSheet;

import java.io.File;

/**
 * 支持拍照和选择图片照片，类似于IOS的形式。
 * 目前只把图片存放到本地
 */
@Deprecated
public class PhotoPicker extends ActionSheet {

    /**
     * These request codes tell the two results apart in onActivityResult, so the host must not use
     * them for its own requests.
     */
    private static final int REQUEST_PICK = 8004;
    private static final int REQUEST_CAPTURE = 8005;
    /**
     * Computed once, when the class loads, from the external storage root.
     */
    public static final String CAMERA_DIR = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";

    private Callback2 callback;
    private String capturedPath;

    Builder pickerBuilder;


    private PhotoPicker(Builder builder) {
        super(builder);
        pickerBuilder = builder;
    }

    public static PhotoPicker create(Activity activity) {
        PhotoPicker.Builder builder = new PhotoPicker.Builder(activity, activity.getFragmentManager());
        // The item order sets the index passed to onItemSelected: 0 is take photo and 1 is choose
        // photo.
        builder.setCancelText("取消").setItems("拍照", "选择照片").setCancelable(true);
        return builder.build();
    }


    private ActionSheet.ActionSheetListener listener = new ActionSheetListener() {

        @Override
        public void onItemSelected(ActionSheet actionSheet, int which) {

            switch (which) {
                // Taking a photo needs the camera and both storage permissions; the camera is
                // checked first, so a missing camera permission is reported even when storage is
                // also missing.
                case 0:
                    // 先检查是否没有照相机或者相机使用权限
                    if (!PermissionManager.getInstance().checkPermission(pickerBuilder.activity, Manifest.permission.CAMERA)) {
                        MessageToast.makeText(pickerBuilder.activity, "请开启照相机权限", Toast.LENGTH_SHORT,
                                1).show();
                    } else if (!PermissionManager.getInstance().checkPermissions
                            (pickerBuilder.activity, new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            )) {
                        MessageToast.makeText(pickerBuilder.activity, "请开启读写权限", Toast.LENGTH_SHORT,
                                1).show();
                    } else {
                        captureImage();
                    }
                    break;
                // Picking needs only the two storage permissions.
                case 1:
                    if (!PermissionManager.getInstance().checkPermissions(
                            pickerBuilder.activity, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    )) {
                        MessageToast.makeText(pickerBuilder.activity, "请开启读写权限", Toast.LENGTH_SHORT,
                                1).show();
                    } else {
                        pickImage();
                    }
                    break;
            }
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }
    };

    protected void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        pickerBuilder.activity.startActivityForResult(intent, REQUEST_PICK);
    }


    /**
     * The host activity has to forward its own onActivityResult here, because pickImage and
     * captureImage start activities on pickerBuilder.activity and not on this sheet.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are dropped without calling the callback.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_PICK && data != null) {

                // The gallery's Uri comes from the result intent and is passed on as is, even if
                // getData() is null.
                Uri resultUri = data.getData();

                if (callback != null) {callback.onPicked(resultUri);}

            }

            // The image is located through the path saved in captureImage rather than through the
            // result intent.
            if (requestCode == REQUEST_CAPTURE && !TextUtils.isEmpty(capturedPath)) {

                Uri proposeUri = Uri.fromFile(new File(capturedPath));

                if (callback != null) {callback.onPicked(proposeUri);}
            }
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public interface Callback2 {

        void onPicked(Uri uri);
    }

    protected void captureImage() {

        //判断sd卡是否存在
        //在开始的时候进行判断。
        //执行拍照的意图
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

            File dir = new File(CAMERA_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Example: a clock value of 1234 ms gives CAMERA_DIR + "1234.jpg"; the path is kept so
            // onActivityResult can build the file Uri.
            capturedPath = CAMERA_DIR + System.currentTimeMillis() + ".jpg";

            /**指定相机拍摄照片保存地址*/
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.captureUri(pickerBuilder.activity, new File(capturedPath)));
            // Only capturedPath is reported back; the camera app writes the image to
            // that file.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

            pickerBuilder.activity.startActivityForResult(intent, REQUEST_CAPTURE);


        } else {
            // When external storage is not mounted, nothing starts and a toast asks for an SD
            // card.
            MessageToast.makeText(pickerBuilder.activity, "请确认已经插入SD卡", Toast.LENGTH_SHORT, 1)
                    .show();
        }
    }

    public void showDialog(Activity activity) {

        // The activity argument is used only as a null guard; pickerBuilder.activity is the one that is
        // actually used.
        if (activity != null) {
            // The listener is put on the builder before show(), so selections reach
            // onItemSelected.
            pickerBuilder.setListener(listener);
            show();
        }

    }


    public static class Builder extends ActionSheetBuilder {

        /**
         * The activity that starts the camera or gallery, receives their results and hosts the
         * toasts.
         */
        Activity activity;

        public Builder(Activity activity, FragmentManager fragmentManager) {
            super(activity, fragmentManager);
            this.activity = activity;

        }

        public PhotoPicker build() {
            return new PhotoPicker(this);
        }
    }

}
