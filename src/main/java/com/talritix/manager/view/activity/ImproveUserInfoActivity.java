/*
 * Lets the user set a nickname, a company name and an avatar, then submits them and moves on
 * according to the mode passed in. start packs the mode, names and avatar into a bundle, and
 * onCreate reads it in initData before initViews, because initViews branches on the mode that
 * initData sets. An avatar comes from the gallery, is cropped with request code 202, then
 * compressed and uploaded, and showImageItem stores the returned item in avatar. clickCommit
 * checks the nickname and avatar, then sends them through submitPresenter, whose reply in
 * onUserInfo picks the next screen. The progress dialog shown before each request is dismissed in
 * the matching success or error callback.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.cropper.ImageCropper;
import assistant.common.internet.ImageLoader2;
import assistant.common.util.Analytics;
import assistant.common.view.CircleImageView;
import assistant.common.widget.gallery.GalleryCallback;
import assistant.common.widget.gallery.GalleryUtils;
import assistant.common.widget.gallery.ImagePreviewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.account.callback.CompleteUserInfoCallbacks;
import com.talritix.manager.upload.ImageBytesUploadContract;
import com.talritix.manager.model.entity.MMUserInfo;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.presenter.account.UserLoginPresenter;
import com.talritix.manager.presenter.image.ImagePresenter;
import com.talritix.manager.print2.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ImproveUserInfoActivity extends BaseActivity implements CompleteUserInfoCallbacks.Listener, ImageBytesUploadContract.ImageItemView {

    /**
     * Mode values stored under "type". TYPE_SETTING is also the default when the bundle has none.
     */
    public static final int TYPE_SETTING = 0;
    public static final int TYPE_COMPLETE = 1;
    private UserLoginPresenter submitPresenter;

    private int type;
    /**
     * Request code for the image preview. The crop result uses the literal 202 instead.
     */
    private static final int REQUEST_IMAGE = 1006;
    /**
     * Uploads the compressed image bytes and answers through showImageItem or showImageError.
     * Profile submission goes through submitPresenter instead.
     */
    private ImageBytesUploadContract.ImageBytesView presenter;

    @BindView(R2.id.iv_upload_photo)
    ImageView mIvUploadPhoto;
    @BindView(R2.id.civ_image)
    CircleImageView mCivImage;
    @BindView(R2.id.tv_jump)
    TextView mTvJump;
    @BindView(R2.id.iv_user_name)
    ImageView mIvUserName;
    @BindView(R2.id.et_user_name)
    EditCancelText mEtUserName;
    @BindView(R2.id.v_user_name)
    View mVUserName;
    @BindView(R2.id.iv_company_name)
    ImageView mIvCompanyName;
    @BindView(R2.id.et_company_name)
    EditCancelText mEtCompanyName;
    @BindView(R2.id.v_company_name)
    View mVCompanyName;
    @BindView(R2.id.tv_commit)
    TextView mTvCommit;
    private GalleryCallback galleryCallback;
    /**
     * The uploaded or passed-in avatar. It is null exactly while the upload button is shown and
     * the circle image is hidden.
     */
    private MMImgItem avatar;

    private void initViews() {
        // Only the two known modes set a title. The skip link is hidden in setting mode.
        switch (type) {
            case TYPE_SETTING:
                initAppBar("设置个人信息", true);
                mTvJump.setVisibility(View.GONE);
                break;
            case TYPE_COMPLETE:
                initAppBar("完善个人信息", true);
                break;
        }

        mTvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the screen this way is possible only in complete mode. Setting mode
                // hides the link anyway.
                if (type == TYPE_COMPLETE) {
                    //完善信息，跳转到交易圈
                    Intent intent = new Intent(ImproveUserInfoActivity.this, TradeCircleCategoryActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        mEtUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus highlights the underline and icon. The underline height changes between 2
                // and 1 pixels, since layout params heights are in pixels.
                mVUserName.setBackgroundResource(hasFocus ? R.color.status_warn : R.color.colorSplitLine);
                mVUserName.getLayoutParams().height = (hasFocus ? 2 : 1);
                mIvUserName.setImageResource(hasFocus ? R.mipmap.ic_username_active : R.mipmap.ic_username_disable);
            }
        });
        mEtCompanyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mVCompanyName.setBackgroundResource(hasFocus ? R.color.status_warn : R.color.colorSplitLine);
                mVCompanyName.getLayoutParams().height = (hasFocus ? 2 : 1);
                mIvCompanyName.setImageResource(hasFocus ? R.mipmap.ic_com_id_active : R.mipmap.ic_com_id_disable);
            }
        });

        mIvUploadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });

        mCivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The circle image is only visible while avatar is non-null, so its URL can be
                // read here. The preview may return an empty list, handled under REQUEST_IMAGE in
                // onActivityResult.
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(avatar.getUrl());
                ImagePreviewActivity.startForResult(ImproveUserInfoActivity.this, imgs, 0, true, REQUEST_IMAGE);
            }
        });

    }

    /**
     * All extras go into one bundle stored under "default_bundle_key". Pass null for avatar to
     * start with the upload button showing.
     */
    public static void start(Activity activity, int type, String name, String company, MMImgItem avatar) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("user_name", name);
        bundle.putString("company_name", company);
        bundle.putSerializable("avatar", avatar);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, ImproveUserInfoActivity.class);
        activity.startActivity(intent);
    }

    private void uploadImage(Uri uri) {
        // The dialog stays open on success until showImageItem or showImageError dismisses it.
        // Only the catch below dismisses it here.
        showProgressDialog("");

        try {
            //压缩图片
            Bitmap bitmap = ImageUtils.decodeSampledBitmap(uri, 500, 500);

            byte[] bytes;
            // An "imgSize" of 0 or less, including when it is absent, gives a 200 KB limit. For
            // example, 300 gives 300 KB.
            int customSize = getBundle().getInt("imgSize", 0);
            Log.d("image size", String.valueOf(customSize * 1024));
            bytes = ImageUtils.compressToJpegLimitKb(bitmap, customSize <= 0 ? 200 : customSize);
            Log.d("image size", String.valueOf(bytes.length));
            // The 1 is passed through as the upload's second argument.
            presenter.showImageBytes(bytes, 1);
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
            showTips("图片处理失败");
        }
    }

    private void initData() {
        type = getBundle().getInt("type", 0);
        mEtCompanyName.setText(getBundle().getString("company_name"));
        mEtUserName.setText(getBundle().getString("user_name"));
        avatar = (MMImgItem) getBundle().getSerializable("avatar");
        // The preview and the upload button are shown as alternatives, depending on whether an
        // avatar was passed in.
        if (avatar == null) {
            mIvUploadPhoto.setVisibility(View.VISIBLE);
            mCivImage.setVisibility(View.GONE);
        } else {
            mIvUploadPhoto.setVisibility(View.GONE);
            mCivImage.setVisibility(View.VISIBLE);


            // A null URL is replaced by "" so the loader is never handed null.
            ImageLoader2.getInstance(this).load(avatar.getUrl() != null ? avatar.getUrl() : "")
                    .placeholder(getResources().getDrawable(R.mipmap.image_load_default))
                    .error(getResources().getDrawable(R.mipmap.image_load_fail))
                    .into(mCivImage);
        }

        submitPresenter = new UserLoginPresenter(this);
        presenter = new ImagePresenter(this);
        galleryCallback = new GalleryCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onPhotosPicked(List<String> photos) {
                if (photos != null && !photos.isEmpty()) {
                    // Only the first picked path is used. It is turned into a file URI and sent to
                    // the cropper, whose result comes back to onActivityResult under 202.
                    Uri uri = Uri.parse("file://" + photos.get(0));
                    if (uri != null) {
                        //截取
                        ImageCropper.of(uri).start(ImproveUserInfoActivity.this, 202);
                    }
                }
            }
        };
    }

    /**
     * 打开本地相册
     */
    private void openGallery() {
        GalleryUtils.getInstance().pick(this, galleryCallback);
    }

    @Override
    public void onUserInfo(final MMUserInfo mmUserInfo) {
        dismissProgressDialog();

        // Setting mode either offers a company detail page or goes to the main screen. Complete
        // mode goes to the trade circle screen.
        if (type == TYPE_SETTING) {
            // The dialog appears only when logisticsCompanyId is non-empty and parses to a number
            // above 0. Otherwise the main screen opens straight away.
            if (!TextUtils.isEmpty(mmUserInfo.logisticsCompanyId) && NumberUtils.parseInteger(mmUserInfo.logisticsCompanyId) > 0) {
                DialogHelper.createTitledCustomDialog(ImproveUserInfoActivity.this, "温馨提示", mmUserInfo.content,  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Records the event, closes this screen and then opens the company detail.
                        Analytics.trackEvent(ImproveUserInfoActivity.this, "login_m_003");
                        ImproveUserInfoActivity.this.finish();

                        // 前往查看
                        SpecialLineCompanyDetailActivity.startDetail(ImproveUserInfoActivity.this, mmUserInfo.logisticsCompanyId, "0","setting_user_info");
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消 ，直接进入主页面
                        Intent intent = new Intent(ImproveUserInfoActivity.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK removes the existing back stack, so
                        // MainActivity becomes the only activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }, "前往查看", "取消").show();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } else if (type == TYPE_COMPLETE) {
            //完善信息，跳转到交易圈
            Intent intent = new Intent(this, TradeCircleCategoryActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showImageItem(MMImgItem mmImgItem) {
        dismissProgressDialog();

        mCivImage.setVisibility(View.VISIBLE);
        // The returned item replaces avatar, so a later commit sends this upload, not the one
        // passed in.
        this.avatar = mmImgItem;
        ImageLoader2.getInstance(this).load(this.avatar.getUrl())
                .placeholder(getResources().getDrawable(R.mipmap.image_load_default))
                .error(getResources().getDrawable(R.mipmap.image_load_fail))
                .into(mCivImage);
        mIvUploadPhoto.setVisibility(View.GONE);
    }

    @Override
    public void onError(String msg) {
        dismissProgressDialog();
        showTips(msg);
    }

    @Override
    public void showImageError(String msg) {
        dismissProgressDialog();
        showTips(msg);
    }


    @OnClick(R2.id.tv_commit)
    void clickCommit() {
        // The emptiness check uses the trimmed text, as do the submitted name and company.
        if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
            showTips("请填写昵称");
            return;
        }
        if (avatar == null) {
            showTips("请上传头像");
            return;
        }
        showProgressDialog("");
        // The avatar is sent as its JSON string. onUserInfo or onError dismisses the dialog.
        submitPresenter.onLoad(mEtUserName.getText().toString().trim(), mEtCompanyName.getText().toString().trim(), avatar.toJSON().toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case 202:
                    uploadImage(ImageCropper.getOutput(data));
                    break;
                case REQUEST_IMAGE:
                    ArrayList<String> list = data.getStringArrayListExtra("imgs");
                    // A non-null, non-empty "imgs" list keeps the avatar. A missing or empty list
                    // clears avatar and brings the upload button back.
                    if (list != null && (list == null || !list.isEmpty())) {
                    } else {
                        avatar = null;
                        mIvUploadPhoto.setVisibility(View.VISIBLE);
                        mCivImage.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_user_info);
        // Views are bound before initData, which writes to them.
        ButterKnife.bind(this);
        initData();
        initViews();
    }

}
