/*
 * Shows the account details passed in by start and lets the user replace the avatar. Tapping the
 * avatar opens the gallery picker, and the first picked file is decoded, compressed and handed to
 * an ImageInfoPresenter. That presenter's onImage callback stores the returned image and forwards
 * it to an ImageUploadPresenter. Completion arrives through onEmpty, which draws the new avatar
 * and posts an RxBus event, while onLoaded and showError close the progress dialog and show a
 * message. onCreate must run before any pick, because it creates the listener, the dialog and both
 * presenters.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import assistant.common.util.AppConfig;
import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;
import assistant.common.view.CircleImageView;
import assistant.common.widget.gallery.GalleryCallback;
import assistant.common.widget.gallery.GalleryUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.common.ImageUploadApi;
import com.talritix.assistant.c.ac.AvatarSave;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.user.RxBusEvenUploadHeadImg;
import com.talritix.assistant.model.entity.user.UserInfo;
import com.talritix.assistant.presenter.image.ImageInfoPresenter;
import com.talritix.assistant.account.presenter.ImageUploadPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.ImageCompressor;
import com.talritix.rxbus.RxBus;

import java.util.List;

public class AccountInfoActivity extends BaseActivity implements AvatarSave.Result, ImageUploadApi.UploadCallbacks {

    @BindView(R2.id.civ_img)
    CircleImageView mCivImg;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_telephone)
    TextView mTvTelephone;
    @BindView(R2.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R2.id.tv_company_tel)
    TextView mTvCompanyTel;
    private ProgressDialog progressDialog;
    private ImageInfoPresenter avatarPresenter;
    private AvatarSave.Callback presenter;
    private ImageBean avatar;
    private UserInfo userInfo;
    private GalleryCallback imageListener;

    /**
     * Wraps the UserInfo in a Bundle that is attached as an extra; loadUserInfo reads it back
     * under the same "userInfo" key.
     */
    public static void start(Activity activity, UserInfo userInfo) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", userInfo);

        Intent intent = new Intent(activity, AccountInfoActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    @OnClick(R2.id.civ_img)
    void img(){
        GalleryUtils.getInstance().pick(this, imageListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_account_info);
        ButterKnife.bind(this);

        initAppBar("账号信息", true);
        // Must come before the block below that fills the text views, since it sets userInfo; if
        // the key is absent, userInfo stays null and every view keeps its layout text.
        loadUserInfo();

        imageListener =  new GalleryCallback() {
            @Override
            public void onPhotosPicked(List<String> photos) {
                // Only the first path is used, and a null or empty list does nothing; the path
                // becomes a file URI because loadAvatar decodes from a Uri.
                if (photos != null && !photos.isEmpty()) {
                    Uri uri = Uri.parse("file://" + photos.get(0));
                    if (uri != null) {
                        loadAvatar(uri);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        };

        progressDialog = new ProgressDialog(this);
        avatarPresenter = new ImageInfoPresenter(this);
        presenter = new ImageUploadPresenter(this);

        if (userInfo != null) {
            // The emptiness test is on name, the same field that is shown.
            mTvName.setText(TextUtils.isEmpty(userInfo.name) ? "" : userInfo.name);
            // The company-name view shows userName, and both telephone views show the same
            // telephone value.
            mTvCompanyName.setText(TextUtils.isEmpty(userInfo.userName) ? "" : userInfo.userName);
            mTvTelephone.setText(TextUtils.isEmpty(userInfo.telephone) ? "" : userInfo.telephone);
            mTvCompanyTel.setText(TextUtils.isEmpty(userInfo.telephone) ? "" : userInfo.telephone);
            // With no avatar there is no load call, so the view keeps the image the layout gives
            // it.
            ImageBean image = userInfo.avatar;
            if (image != null) {
                ImageLoader2.getInstance(AppConfig.getAppContext()).load(image.getImageUrl())
                        .placeholder(AppConfig.getAppContext().getResources().getDrawable(R.drawable.ass_image_load_default)).fitCenter()
                        .error(AppConfig.getAppContext().getResources().getDrawable(R.drawable.ass_image_load_default))
                        .into(mCivImg);
            }
        }
    }

    private void loadUserInfo() {
        Bundle bundle = getBundle();
        userInfo = (UserInfo) bundle.getSerializable("userInfo");
    }

    /**
     * Bounds the decoded bitmap to 1280 by 1280, then compresses it to the "imgSize" bundle value,
     * or to 1024 when that value is missing, zero or negative; for example, imgSize 500 gives
     * compress(bitmap, 500). Any exception while decoding, compressing or starting the upload
     * closes the dialog and asks the user to pick again.
     */
    private void loadAvatar(Uri uri) {

        progressDialog.show();
        try {
            Bitmap bitmap = ImageCompressor.decodeBitmap(this, uri, 1280, 1280);
            int size = getBundle().getInt("imgSize", 0);
            byte[] bytes = ImageCompressor.compress(bitmap, size > 0 ? size : 1024);
            avatarPresenter.handleUpload("avatar", bytes);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            showTips("图片处理失败，请重新选择");
        }
    }

    /**
     * Reads avatar, which onImage sets, so it expects onImage to have run first; after drawing the
     * image it posts RxBusEvenUploadHeadImg, so any RxBus subscriber to that event is notified.
     */
    @Override
    public void onEmpty() {
        progressDialog.dismiss();
        ImageLoader2.getInstance(AppConfig.getAppContext()).load(avatar.getImageUrl())
                .placeholder(AppConfig.getAppContext().getResources().getDrawable(R.drawable.ass_bg_customer_icon)).fitCenter()
                .error(AppConfig.getAppContext().getResources().getDrawable(R.drawable.ass_bg_customer_icon))
                .into(mCivImg);

        RxBus.getDefault().post(new RxBusEvenUploadHeadImg());

    }

    /**
     * Closes the dialog and shows the errmsg text carried by the response.
     */
    @Override
    public void onLoaded(MMResponse response) {
        progressDialog.dismiss();
        showTips(response.getErrmsg());
    }

    /**
     * Keeps the image for onEmpty before passing it to the second presenter's onDone.
     */
    @Override
    public void onImage(ImageBean image) {
        avatar = image;
        presenter.onDone(image);
    }

    @Override
    public void showError(String error) {
        progressDialog.dismiss();
        showTips(error);
    }
}
