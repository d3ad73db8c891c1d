/*
 * Shows one vehicle's details: the plate from the extras at once, then the full record when the
 * presenter answers through showDetail. Text rows and photo slots are hidden when their value is
 * empty. Each shown photo is loaded through a Volley ImageLoader and recorded in photoList, and
 * its ImageView's tag holds its index there, so photoClick can open the preview at the tapped
 * image. Tapping the photo header folds or unfolds the photo area.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.model.entity.shunting.MMCarDetail;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter4.CarDetailPresenter;
import com.talritix.manager.shunting.CarDetailContract;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.widget.preview.PictureListPreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;

import talritix.manager.R;

/**
 * 司机资料页里点一辆车打开：车牌、车架号、车型、车长和行驶证、登记证、车头车尾照片
 */
public class ShuntingVehicleDetailActivity extends BaseToolbarActivity implements CarDetailContract.CarDetailView {

    @BindView(R.id.car_num) TextView tvCarNum;
    @BindView(R.id.vin) LinearLayout llVIN;
    @BindView(R.id.vin_text) TextView tvVINText;
    @BindView(R.id.car_type) LinearLayout llCarType;
    @BindView(R.id.car_type_text) TextView tvCarTypeText;
    @BindView(R.id.car_length) LinearLayout llCarLength;
    @BindView(R.id.car_length_text) TextView tvCarLengthText;
    @BindView(R.id.vehicle_list_split) View vSplit;
    @BindView(R.id.photo) LinearLayout llPhoto;
    @BindView(R.id.photo_menu) ImageView ivPhotoMenu;
    @BindView(R.id.car_info) LinearLayout llCarInfo;
    @BindView(R.id.car_register_photo) LinearLayout llCarRegisterPhoto;
    @BindView(R.id.car_register_photo_image) ImageView ivCarRegisterPhoto;
    @BindView(R.id.car_license_photo) LinearLayout llCarLicensePhoto;
    @BindView(R.id.car_license_photo_image) ImageView ivCarLicensePhoto;
    @BindView(R.id.last_photo) LinearLayout llLastPhoto;
    @BindView(R.id.last_photo_font_image) ImageView ivLastPhotoFont;
    @BindView(R.id.last_photo_reserve_image) ImageView ivLastPhotoReserve;

    /**
     * Built in onCreate on the ApiRequest queue with a BitmapMemoryCache, so a URL already loaded
     * can be served from memory.
     */
    private ImageLoader imageLoader;
    /**
     * Photos in page order: register certificate, driving license, head, then tail, with missing
     * ones left out. The index of each photo is the tag of its ImageView.
     */
    private ArrayList<MMImgItem> photoList = new ArrayList<>();
    private CarDetailContract.CarDetailCallback detailPresenter;

    /**
     * carId and carNum travel in a bundle under BUNDLE_KEY, under the same keys that onCreate
     * reads through getExtras().
     */
    public static void start(Activity activity, String carId, String carNum) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("carNum", carNum);
        activity.startActivity(new Intent(activity, ShuntingVehicleDetailActivity.class).putExtra(BUNDLE_KEY, bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shunting_vehicle_detail);
        ButterKnife.bind(this);
        // The plate from the extras fills the toolbar and the plate row before any detail arrives;
        // a missing extra gives "".
        setupToolbar(getExtras().getString("carNum", ""), true);
        tvCarNum.setText(getExtras().getString("carNum", ""));
        imageLoader = new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
        detailPresenter = new CarDetailPresenter(this, this);
        // The car id, or "" if absent, goes to detailPresenter.onError. This activity was handed
        // to the presenter as its view, and the outcome comes back through showDetail or
        // showError.
        detailPresenter.onError(getExtras().getString("carId", ""));
    }

    @Override
    public void showDetail(MMCarDetail detail) {
        // If the detail has an empty plate, the one taken from the extras stays.
        if (!TextUtils.isEmpty(detail.getCarNum())) {
            tvCarNum.setText(detail.getCarNum());
        }
        // An empty value hides its row. The text is still set, so an older value does not stay
        // behind in the hidden view.
        showRow(llVIN, tvVINText, detail.getShelfNumber());
        showRow(llCarType, tvCarTypeText, detail.getCarType());
        showRow(llCarLength, tvCarLengthText, detail.getCarLength());

        // Rebuilt on every result, in the order the images sit on the page, so photoClick can
        // look up the preview position.
        photoList.clear();
        // showPhoto runs inside these calls, so photos are added to photoList in this fixed order
        // and the indexes match the page.
        llCarRegisterPhoto.setVisibility(showPhoto(ivCarRegisterPhoto, detail.getRegisterCertificatePhotoPath()) ? View.VISIBLE : View.GONE);
        llCarLicensePhoto.setVisibility(showPhoto(ivCarLicensePhoto, detail.getDrivingLicensePhotoPath()) ? View.VISIBLE : View.GONE);
        boolean head = showPhoto(ivLastPhotoFont, detail.getCarHeadPhotoPath());
        boolean tail = showPhoto(ivLastPhotoReserve, detail.getCarTailPhotoPath());
        // The head-and-tail row stays visible when either photo exists. The missing one is only
        // INVISIBLE and keeps its space.
        llLastPhoto.setVisibility(head || tail ? View.VISIBLE : View.GONE);
        // With no photo at all, the photo header and vSplit are hidden too.
        llPhoto.setVisibility(photoList.isEmpty() ? View.GONE : View.VISIBLE);
        vSplit.setVisibility(photoList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    private void showRow(View row, TextView text, String value) {
        row.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        text.setText(value);
    }

    /**
     * Loads the image through the getImg endpoint, as the driver page does. Returns false and hides
     * the view when the photo has no path.
     */
    private boolean showPhoto(ImageView imageView, MMImgItem item) {
        // A null item or empty path makes the view INVISIBLE and clears its tag, so photoClick
        // ignores it; nothing is added to photoList.
        if (item == null || TextUtils.isEmpty(item.getPath())) {
            imageView.setVisibility(View.INVISIBLE);
            imageView.setTag(null);
            return false;
        }
        imageView.setVisibility(View.VISIBLE);
        // The tag is the index the item is about to get. With register and head present and
        // license missing, the register image gets 0 and the head image gets 1.
        imageView.setTag(photoList.size());
        photoList.add(item);
        HashMap<String, String> params = new HashMap<>();
        params.put("path", item.getPath());
        params.put("type", item.getType());
        // The request URL carries the photo's path and type as parameters. The listener shows
        // image_load_default while loading and image_load_fail if the request fails.
        imageLoader.get(UrlBuilder.buildRequestUrl("/Interface/getImg", params),
                ImageLoader.getImageListener(imageView, R.drawable.image_load_default, R.drawable.image_load_fail));
        return true;
    }

    void photoClick(ImageView imageView) {
        // Only a view whose tag is an Integer, meaning showPhoto loaded it, opens the preview, at
        // that index in photoList.
        if (imageView.getTag() instanceof Integer) {
            PictureListPreviewActivity.start(this, photoList, (Integer) imageView.getTag(), false, 0);
        }
    }

    /**
     * This overload without arguments is the header's click handler, separate from the
     * two-argument showPhoto that loads images. The icon is set to bottom when llCarInfo is hidden
     * and to top when it is shown.
     */
    @OnClick(R.id.photo)
    void showPhoto() {
        // Folds the photo section, with the arrow icon following it.
        if (llCarInfo.getVisibility() == View.VISIBLE) {
            llCarInfo.setVisibility(View.GONE);
            ivPhotoMenu.setImageResource(R.drawable.bottom);
        } else {
            llCarInfo.setVisibility(View.VISIBLE);
            ivPhotoMenu.setImageResource(R.drawable.top);
        }
    }
}
