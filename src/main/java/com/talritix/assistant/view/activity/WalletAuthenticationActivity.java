/*
 * Runs the wallet's real-name form, which collects a holder name, an ID number and a front and
 * back photo, and commit hands all four to presenter. On start, the refresh path asks
 * refreshPresenter for data, and onCheckAuthError fills the form from the returned AuthInfo.
 * Tapping either photo records which side in selectedImageIndex and opens a camera/album menu. The
 * chosen image comes back in onActivityResult, is scaled and compressed in uploadImage and passed
 * to imageUploader; onImage then stores the result for the side selectedImageIndex names. The
 * commit button is enabled only while checkInputs sees both texts filled and both photos loaded.
 */
package com.talritix.assistant.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.trade.CheckAuth;
import com.talritix.assistant.trade.NameAuth;
import com.talritix.assistant.common.ImageUploadApi;
import com.talritix.assistant.model.entity.account.AuthInfo;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.d.account.AccountBalancePresenter;
import com.talritix.assistant.d.account.ImageUploadPresenter;
import com.talritix.assistant.presenter.image.ImageInfoPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.FileUtils;
import com.talritix.library.util.ImageCompressor;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.menu.ActionSheet;

import java.io.File;

public class WalletAuthenticationActivity extends BaseRefreshActivity implements CheckAuth.View, NameAuth.View, ImageUploadApi.UploadCallbacks {

    @BindView(R2.id.ll_authenticate)
    LinearLayout llAuthenticate;
    @BindView(R2.id.holder)
    EditText holder;
    @BindView(R2.id.id_card)
    EditText idCard;
    @BindView(R2.id.image_positive)
    ImageView imagePositive;
    @BindView(R2.id.image_negative)
    ImageView imageNegative;
    @BindView(R2.id.commit)
    Button commit;
    @BindView(R2.id.tv_auth_hint)
    TextView tvAuthHint;
    /**
     * Which photo the next upload belongs to: 0 for the front (imagePositive), 1 for the back
     * (imageNegative). It is set when an image is tapped and read later in onImage, so a result
     * always lands on the side tapped last.
     */
    private int selectedImageIndex;
    private static final int REQUEST_CODE_PICK = 1000;
    private static final int REQUEST_CODE_CAPTURE = 1001;
    /**
     * Folder for camera captures, built from the external storage root; takePhoto creates it when
     * it does not exist.
     */
    public static final String cameraDir = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
    /**
     * Photos sent with the form; each is set either by a finished upload in onImage or by the
     * prefill in onCheckAuthError.
     */
    private ImageBean positivePhoto;
    private ImageBean negativePhoto;
    /**
     * Full path of the file the camera writes to. It is saved in onSaveInstanceState and restored
     * in onCreate, so onActivityResult can still find the file if the activity was recreated while
     * the camera ran.
     */
    private String capturePath;
    private ActionSheet.ActionSheetBuilder photoMenu;
    private NameAuth.SuccessCallback presenter;
    private ImageUploadApi.Callback2 imageUploader;
    private AccountBalancePresenter refreshPresenter;
    /**
     * Set together with positivePhoto and negativePhoto; checkInputs needs both to be true before
     * commit is enabled.
     */
    private boolean frontLoaded = false;
    private boolean backLoaded = false;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WalletAuthenticationActivity.class));
    }

    /**
     * 处理从相机或相册获取的图片
     */
    private void uploadImage(Uri uri) {
        showProgressDialog("上传中...");
        try {
            // Decodes the picked image scaled to the front ImageView's size; the same size is used
            // when the back photo is being replaced.
            Bitmap bitmap = ImageCompressor.decodeUri(this, uri, imagePositive.getWidth(), imagePositive.getHeight());

            // The compression target comes from the launch bundle under "imgSize"; 0 or a missing
            // key falls back to 1024, so imgSize 500 passes 500 and imgSize 0 passes 1024.
            int imageSize = getBundle().getInt("imgSize", 0);
            Log.d("image size", String.valueOf(imageSize * 1024));
            byte[] bytes = ImageCompressor.compressBitmap(bitmap, imageSize > 0 ? imageSize : 1024);
            Log.d("image size", String.valueOf(bytes.length));
            // The progress dialog shown above stays up until onImage or showError dismisses it.
            imageUploader.handleUpload("auth", bytes);
        } catch (Exception ex) {
            // Any failure while decoding or compressing closes the dialog and asks the user to
            // choose again, and no upload is started.
            ex.printStackTrace();
            dismissProgressDialog();
            showTips("图片处理失败，请重新选择");
        }
    }

    /**
     * Enables or disables commit and greys its text when disabled, so the button's look follows
     * its state.
     */
    private void updateCommitState(boolean enabled) {
        if (enabled) {
            commit.setEnabled(true);
            commit.setTextColor(getResources().getColor(R.color.white));
        } else {
            commit.setEnabled(false);
            commit.setTextColor(getResources().getColor(R.color.ass_text_hint));
        }
    }

    private void checkExtras() {
        if (getIntent().getExtras() != null) {

        }
    }

    /**
     * Builds every listener and presenter; onCreate calls it before autoRefresh because onRefresh
     * uses refreshPresenter.
     */
    private void initViews() {
        initAppBar(getString(R.string.ass_name_auth), true);

        updateCommitState(false);

        refreshPresenter = new AccountBalancePresenter(this);

        // Each edit to the name or ID number reruns checkInputs, so clearing either field disables
        // commit again.
        holder.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputs();
            }
        });

        idCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputs();
            }
        });

        imageUploader = new ImageInfoPresenter(this);

        photoMenu = ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems("拍照", "相册选择")
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        // Index 0 is the "take photo" item and 1 the "choose from album" item,
                        // matching the order given to setItems.
                        switch (index) {
                            case 0:
                                // The camera opens only when the camera permission check passes;
                                // otherwise a tip asks the user to enable the permission and
                                // nothing else happens.
                                if (PermissionManager.getInstance().checkPermission(WalletAuthenticationActivity.this, Manifest.permission.CAMERA)) {
                                    takePhoto();
                                } else {
                                    showTips("请开启照相机权限");
                                }

                                break;
                            case 1:
                                // The album needs both read and write storage permission; if the
                                // check fails, a tip is shown instead.
                                if (PermissionManager.getInstance().checkPermissions(WalletAuthenticationActivity.this, new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                        ) {
                                    pickFromAlbum();
                                } else {
                                    showTips("请开启读写权限");
                                }
                                break;
                        }
                    }
                });

        presenter = new ImageUploadPresenter(this);

        imagePositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoMenu.showDialog();
                // The index is set right after the menu opens, before any choice is made; it is
                // read only when an upload returns.
                selectedImageIndex = 0;
            }
        });
        imageNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoMenu.showDialog();
                selectedImageIndex = 1;
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current texts and both photo beans; the dialog shown next is closed by
                // onError or onFailure.
                presenter.onSuccess(holder.getText().toString(), idCard.getText().toString(),
                        positivePhoto, negativePhoto);
                showProgressDialog("上传中...");
            }
        });
    }

    /**
     * 检测提交是否可用
     */
    private void checkInputs() {
        // Commit is allowed only when the name and ID number are non-empty and both the front and
        // back photo have been set; any one missing disables it.
        if (
                TextUtils.isEmpty(holder.getText().toString()) ||
                        TextUtils.isEmpty(idCard.getText().toString()) ||
                        !backLoaded ||
                        !frontLoaded
                ) {
            updateCommitState(false);
        } else {
            updateCommitState(true);
        }
    }

    @Override
    public void onCheckAuthError(MMResponse data) {
        // Parses the response into AuthInfo and prefills the form; status -10 also shows the
        // reject reason in tvAuthHint.
        AuthInfo authInfo = AuthInfo.objectFromData(data.getData());
        if(authInfo.authStatus == -10){
            tvAuthHint.setText(authInfo.authInfo.rejectReason);
        }

        // setText fires the text watchers, so checkInputs runs here, before the photo flags below
        // are set.
        holder.setText(authInfo.authInfo.name);
        idCard.setText(authInfo.authInfo.idNum);

        // A stored photo is used only when its bean is non-null and not empty; it is then shown in
        // the ImageView and counts as loaded, just as an uploaded one would.
        if (!(authInfo.authInfo.frontPhoto == null || authInfo.authInfo.frontPhoto.isEmpty())) {
            ImageLoader2.getInstance(this).load(authInfo.authInfo.frontPhoto.getImageUrl())
                    .placeholder(getResources().getDrawable(R.mipmap.ass_image_load_default))
                    .centerCrop()
                    .error(getResources().getDrawable(R.mipmap.ass_image_load_fail))
                    .into(imagePositive);
            positivePhoto = authInfo.authInfo.frontPhoto;
            frontLoaded = true;
        }

        if (!(authInfo.authInfo.backPhoto == null || authInfo.authInfo.backPhoto.isEmpty())) {
            ImageLoader2.getInstance(this).load(authInfo.authInfo.backPhoto.getImageUrl())
                    .placeholder(getResources().getDrawable(R.mipmap.ass_image_load_default))
                    .centerCrop()
                    .error(getResources().getDrawable(R.mipmap.ass_image_load_fail))
                    .into(imageNegative);
            negativePhoto = authInfo.authInfo.backPhoto;
            backLoaded = true;
        }


        // After the prefill the refresh ends as a success and refresh is turned off, so the form
        // is not reloaded over the user's edits.
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    public void onImage(ImageBean image) {
        // Routes the uploaded image to the side recorded in selectedImageIndex, then rechecks the
        // inputs and closes the upload dialog; any other index only does the recheck and the
        // close.
        switch (selectedImageIndex) {
            case 0:
                ImageLoader2.getInstance(this).load(image.getImageUrl())
                        .placeholder(getResources().getDrawable(R.mipmap.ass_image_load_default))
                        .centerCrop()
                        .error(getResources().getDrawable(R.mipmap.ass_image_load_fail))
                        .into(imagePositive);

                positivePhoto = image;
                frontLoaded = true;
                break;

            case 1:
                ImageLoader2.getInstance(this).load(image.getImageUrl())
                        .placeholder(getResources().getDrawable(R.mipmap.ass_image_load_default))
                        .centerCrop()
                        .error(getResources().getDrawable(R.mipmap.ass_image_load_fail))
                        .into(imageNegative);
                negativePhoto = image;
                backLoaded = true;
                break;
        }
        checkInputs();
        dismissProgressDialog();
    }

    @Override
    public void showError(String errMsg) {
        // Closes the progress dialog and shows the message as a tip, leaving the current photos
        // unchanged.
        dismissProgressDialog();
        showTips(errMsg);
    }

    /**
     * Starts the system picker for any image type; the result returns to onActivityResult under
     * REQUEST_CODE_PICK.
     */
    protected void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK);
    }

    @Override
    public void onCheckAuthFailure(MMResponse data) {
        // A failed load ends the refresh as a failure and turns refresh back on, so the user can
        // pull to retry.
        finishRefresh(false);
        setRefreshEnable(true);
    }

    protected void takePhoto() {
        // Capture needs mounted external storage because the photo is written under cameraDir;
        // otherwise a tip asks for an SD card.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            File cameraFileDir = new File(cameraDir);
            if (!cameraFileDir.exists()) {
                cameraFileDir.mkdirs();
            }
            // The current time in milliseconds names the file, so each capture gets its own path.
            capturePath = cameraDir + System.currentTimeMillis() + ".jpg";
            // The camera writes the full image to the Uri made from capturePath instead of
            // returning it in the result Intent, which is why onActivityResult reads the file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.captureUri(this, new File(capturePath)));
            intent.putExtra(android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, REQUEST_CODE_CAPTURE);
        } else {
            showTips("请确认已经插入SD卡");
        }
    }

    @Override
    public void onError(MMResponse data) {
        // Unlike onFailure, this callback also closes the activity after showing the message.
        dismissProgressDialog();
        showTips(data.getErrmsg());
        finish();
    }

    @Override
    public void onFailure(MMResponse data) {
        dismissProgressDialog();
        showTips(data.getErrmsg());
    }

    @Override
    public void onRefresh() {
        // Refresh is disabled while the request runs; onCheckAuthFailure turns it back on and
        // onCheckAuthError leaves it off.
        setRefreshEnable(false);
        refreshPresenter.onSuccess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; an album result also needs a non-null Intent,
        // while a camera result is read from capturePath.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK && data != null) {
                uploadImage(data.getData());
            }

            if (requestCode == REQUEST_CODE_CAPTURE) {
                uploadImage(Uri.fromFile(new File(capturePath)));
                // The bytes are already read by uploadImage, so the captured file is removed.
                new File(capturePath).delete();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture path across recreation so the camera result can be matched to
        // its file.
        outState.putString("capturePath", capturePath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring capturePath first lets a camera result delivered after recreation resolve to
        // the right file.
        if (savedInstanceState != null) {
            capturePath = savedInstanceState.getString("capturePath");
        }
        setContentLayout(R.layout.ass_activity_authentication);
        ButterKnife.bind(this);
        checkExtras();

        initViews();
        // Starts the first load once the views and presenters exist.
        autoRefresh();
    }
}
