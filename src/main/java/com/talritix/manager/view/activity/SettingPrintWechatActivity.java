/*
 * Lets the user switch an on/off print option and attach a QR-code image, then hands both back to
 * the calling activity. start() packs the flag and an MMImgItem into a bundle under "bundle_key"
 * and launches this screen with request code 3307. onCreate() binds the views, runs init() to read
 * the bundle and set up the picker, presenter and image loader, then previews any existing image.
 * A picked photo is scaled, compressed to JPEG and uploaded through the presenter, and
 * showImageItem() swaps in the uploaded item. clickSave() returns the switch state as "1" or "0"
 * together with barcodeItem, using the same keys that start() used.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.res.R;
import talritix.res.R2;

import com.android.volley.toolbox.ImageLoader;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.upload.ImageBytesUploadContract;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.image.ImagePresenter;
import com.talritix.manager.print2.ImageUtils;
import com.talritix.manager.print2.PhotoPicker;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.io.FileNotFoundException;
import java.util.HashMap;

/**
 * 微信公众号打印
 */

public class SettingPrintWechatActivity extends BaseToolbarActivity implements ImageBytesUploadContract.ImageItemView {

    @BindView(R2.id.print_switcher)
    CheckBox cbPrint;

    @BindView(R2.id.img)
    ImageView ivBarCode;

    /**
     * Raw flag from the caller, where only "1" means on; it is null when the caller put no
     * "isPrint" entry in the bundle.
     */
    private String isPrint = "";
    /**
     * init() replaces this placeholder with the bundle value, which may be null; a null item and
     * an item with an empty path both mean no image yet.
     */
    private MMImgItem barcodeItem = new MMImgItem();

    /**
     * The picker only learns of camera or gallery results that are forwarded from
     * onActivityResult().
     */
    private PhotoPicker imagePicker;

    private void init() {
        setupToolbar("微信公众号打印", true);

        isPrint = getExtras().getString("isPrint");
        barcodeItem = (MMImgItem) getExtras().getParcelable("barcodeUrl");

        // A null, empty or any non-"1" value leaves the switch off, so "0" and "true" both give an
        // unchecked box.
        cbPrint.setChecked(!TextUtils.isEmpty(isPrint) && isPrint.equals("1"));
        cbPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Only warns the user: the box stays checked, so the screen can still return "1"
                // with no image attached.
                if (isChecked && (barcodeItem == null || TextUtils.isEmpty(barcodeItem.getPath()))){
                    showToast("请上传公众号二维码图片");
                }

            }
        });

        imagePicker = new PhotoPicker(this, new PhotoPicker.PickCallback() {
            @Override
            public void onImageResult(Uri uri) {
                if (uri != null){
                    try {
                        // Loads the bitmap with 500 and 500 as size arguments, then compresses it
                        // with 300 as the Kb limit before uploading.
                        byte[] bytes = ImageUtils.compressToJpegLimitKb(
                                ImageUtils.decodeSampledBitmap(uri, 500, 500), 300);

                        // The progress shown here is dismissed in showImageItem() or
                        // showImageError(); a FileNotFoundException is thrown before this line, so
                        // that path never shows progress.
                        showProgress("");
                        presenter.showImageBytes(bytes, 2);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        showToast("图片读取失败");
                    }
                }
            }
        }, 1);
        // The picker callback reads this field only when a result arrives, which is after init()
        // has finished, so it is set in time.
        presenter = new ImagePresenter(this);

        // Must be created before onCreate() calls loadBarCode(), which is why init() runs first.
        imageLoader = new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
    }

    /**
     * Callers receive the result in their own onActivityResult() with request code 3307, under the
     * same bundle keys that are read here and written in clickSave().
     */
    public static void start(Activity activity, String isPrint, MMImgItem barcodeItem){
        Bundle bundle = new Bundle();
        bundle.putString("isPrint", isPrint);
        bundle.putParcelable("barcodeUrl", barcodeItem);
        Intent intent = new Intent(activity, SettingPrintWechatActivity.class);
        intent.putExtra("bundle_key", bundle);
        activity.startActivityForResult(intent, 3307);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_print_wechat);
        // Binding has to come after setContentView(), because init() immediately uses cbPrint.
        ButterKnife.bind(this);
        init();
        loadBarCode(barcodeItem);
    }


    private ImageLoader imageLoader;
    private ImageBytesUploadContract.ImageBytesView presenter;

    /**
     * Does nothing when the item is null or has an empty path. Otherwise it sends the path and
     * type as query parameters to /Interface/getImg, and the listener shows the default drawable
     * while loading and the fail drawable on error.
     */
    private void loadBarCode(MMImgItem item) {

        if (item != null && !TextUtils.isEmpty(item.getPath())){

            ImageLoader.ImageListener listener = ImageLoader.getImageListener(ivBarCode, R.drawable.image_load_default, R.drawable.image_load_fail);

            HashMap<String, String> params = new HashMap<>();
            params.put("path", barcodeItem.getPath());
            params.put("type", barcodeItem.getType());

            String url = UrlBuilder.buildRequestUrl("/Interface/getImg", params);
            imageLoader.get(url, listener);
        }
    }

    @Override
    public void showImageItem(MMImgItem item) {
        // The uploaded item replaces the old one, so clickSave() returns the new image.
        barcodeItem = item;
        showToast("上传成功");
        dismissProgress();

        loadBarCode(barcodeItem);
    }

    @Override
    public void showImageError(String error) {
        showToast(error);
        dismissProgress();
    }

    /**
     * Position 0 opens the camera and position 1 the gallery, and the picked image comes back
     * through onActivityResult() to the picker and then to onImageResult(). Cancelling does
     * nothing.
     */
    @OnClick(R2.id.img)
    void clickImg() {

        ActionSheet.createBuilder(this, getFragmentManager())
                .setItems("拍照", "图库")
                .setCancelable(true)
                .setCancelTextRes(R.string.cancel)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int position) {
                        switch (position) {
                            case 0:
                                imagePicker.takePhoto();
                                break;
                            case 1:
                                imagePicker.pickImage();
                                break;
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).showDialog();
    }

    /**
     * Always returns RESULT_OK, even when barcodeItem is still null or has an empty path.
     */
    @OnClick(R2.id.save)
    void clickSave() {
        Bundle bundle = new Bundle();
        bundle.putString("isPrint", cbPrint.isChecked() ? "1":"0");
        bundle.putParcelable("barcodeUrl", barcodeItem);
        Intent intent = new Intent();
        intent.putExtra("bundle_key", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without this forwarding the picker callback never runs and no upload starts.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
