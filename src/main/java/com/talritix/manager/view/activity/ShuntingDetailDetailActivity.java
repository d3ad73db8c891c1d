/*
 * Shows one shunting order: route, price, a load summary, the goods fields, both addresses and up
 * to four goods photos. onCreate inflates and binds the layout and creates a
 * ShuntingInfoPresenter. Data then arrives through the InfoView callbacks: showInfo fills the
 * views through bindShuntingInfo and reports a result, and showError shows a toast. onRetry hands
 * the orderID stored by launch back to the presenter. The inner PhotoAdapter feeds square
 * ImageViews to the grid, loading each image through a Volley ImageLoader and opening a preview on
 * tap.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.talritix.manager.shunting.ShuntingInfoContract;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.model.entity.shunting.MMShuntingInfo;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter4.ShuntingInfoPresenter;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.AutoHeightGridView;
import com.talritix.manager.view.widget.preview.PictureListPreviewActivity;

import talritix.manager.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * 货源详情
 */
public class ShuntingDetailDetailActivity extends RefreshActivity implements ShuntingInfoContract.InfoView {

    private static final int PREVIEW_REQUEST_CODE = 1000;

    @BindView(R.id.from_a_to_z)
    TextView fromAToZ;
    @BindView(2131493859)
    TextView info;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_unit)
    TextView priceUnit;
    @BindView(R.id.price_info)
    LinearLayout priceInfo;
    @BindView(2131493786)
    TextView goodsName;
    @BindView(R.id.goods_desc)
    TextView goodsDesc;
    @BindView(R.id.goods_remark)
    TextView goodsRemark;
    @BindView(R.id.loading_address)
    TextView loadingAddress;
    @BindView(R.id.delivery_address)
    TextView deliveryAddress;
    @BindView(2131492966)
    AutoHeightGridView ahgvPhoto;
    @BindView(R.id.goods_name_ly)
    LinearLayout goodsNameLy;
    @BindView(R.id.goods_desc_ly)
    LinearLayout goodsDescLy;
    @BindView(R.id.goods_info_ly)
    LinearLayout goodsInfoLy;

    private ShuntingInfoContract.InfoCallback presenter;
    private PhotoAdapter photoAdapter;

    /**
     * Null until the first showInfo. Its nullness is the second flag passed to showResult, so an
     * error after an earlier successful load passes true.
     */
    private MMShuntingInfo shuntingInfo = null;

    public static void launch(Context context, String orderID) {
        Bundle bundle = new Bundle();
        bundle.putString("orderID", orderID);
        // The order id sits in a nested Bundle under bundle_key; onRetry reads it back through
        // getExtras() by the same orderID key.
        context.startActivity(new Intent(context, ShuntingDetailDetailActivity.class).putExtra("bundle_key", bundle));
    }

    private void bindShuntingInfo(MMShuntingInfo shuntingInfo) {
        this.shuntingInfo = shuntingInfo;
        // The route text is the consignor city, a dash, then the consignee city; both parties must
        // be non-null or this throws.
        String AToZ = shuntingInfo.getConsignor().getCityName() + "-" + shuntingInfo.getConsignee().getCityName();
        fromAToZ.setText(AToZ);
        // The strike price is shown only when the order flag equals "30"; an empty or different
        // flag shows the delivery price.
        price.setText((!TextUtils.isEmpty(shuntingInfo.getOrderFlag()) && shuntingInfo.getOrderFlag().equals("30")) ? shuntingInfo.getStrikePrice() : shuntingInfo.getDeliveryPrice());
        priceUnit.setText("元");
        // Joins only the non-empty parts: weight and volume each with a unit and a comma, then car
        // length and type with no separator. For example, weight 10, an empty volume, length 9.6
        // and type X give "10吨, 9.6X".
        String tip = (TextUtils.isEmpty(shuntingInfo.getWeight()) ? "" : shuntingInfo.getWeight() + "吨, ") + (TextUtils.isEmpty(shuntingInfo.getVolume()) ? "" : shuntingInfo.getVolume() + "方, ") + (TextUtils.isEmpty(shuntingInfo.getCarLength()) ? "" : shuntingInfo.getCarLength()) + (TextUtils.isEmpty(shuntingInfo.getCarType()) ? "" : shuntingInfo.getCarType());
        info.setText(tip);

        // Each goods field either sets its text or hides its row when empty. Nothing here makes a
        // view visible again, so a later bind with data does not restore a row hidden earlier.
        if (!TextUtils.isEmpty(shuntingInfo.getGoodsName())) {
            goodsName.setText(shuntingInfo.getGoodsName());
        } else {
            goodsNameLy.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shuntingInfo.getGoodsDesc())) {
            goodsDesc.setText("描述：" + shuntingInfo.getGoodsDesc());
        } else {
            goodsDescLy.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shuntingInfo.getRemark())) {
            goodsRemark.setText("备注：" + shuntingInfo.getRemark());
        } else {
            goodsRemark.setVisibility(View.GONE);
        }

        // The whole goods block is hidden only when the name, remark and description are all
        // empty.
        if (TextUtils.isEmpty(shuntingInfo.getGoodsName()) && TextUtils.isEmpty(shuntingInfo.getRemark())
                && TextUtils.isEmpty(shuntingInfo.getGoodsDesc())) {
            goodsInfoLy.setVisibility(View.GONE);
        }

        loadingAddress.setText("装车地址：" + shuntingInfo.getConsignor().getAddress());
        deliveryAddress.setText("收货地址：" + shuntingInfo.getConsignee().getAddress());

        Display display = getWindowManager().getDefaultDisplay();
        int screenWidth  = display.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Subtracts 75 dp, converted to pixels by density, from the screen width and splits the
        // rest four ways. At 1080 px and density 3 that is (1080 - 225) / 4 = 213.75, truncated to
        // 213.
        int photoWidth = (int) ((screenWidth - 75 * dm.density) / 4);
        photoAdapter = new PhotoAdapter(this, photoWidth);
        // setItems copies the goods list, so a null or empty list leaves a single add-icon cell.
        photoAdapter.setItems(shuntingInfo.getGoodsInfo());
        ahgvPhoto.setAdapter(photoAdapter);
    }

    @Override
    public void showInfo(MMShuntingInfo shuntingInfo) {
        bindShuntingInfo(shuntingInfo);
        showResult(true, shuntingInfo != null);
    }

    @Override
    public void showError(String error) {
        showToast(error);
        showResult(false, shuntingInfo != null);
    }

    @Override
    public void onRetry() {
        // Passes the launched orderID back to the presenter, or an empty string if it is missing.
        presenter.onSuccess(getExtras().getString("orderID", ""), "copy");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getString(R.string.shunting_order_detail), true);
        // Inflated with no parent, and bound against this view rather than the window, because the
        // view is not yet attached when the bind runs.
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_shunting_detail_detail, null);
        ButterKnife.bind(this, contentView);
        addView(contentView);

        presenter = new ShuntingInfoPresenter(this, this);
        stopRefresh();
    }

    /**
     * Grid adapter with at most four square cells: the images, plus a trailing add-icon cell while
     * there are fewer than four.
     */
    public class PhotoAdapter extends BaseAdapter {

        private final Activity activity;
        private final LayoutInflater inflater;
        private ArrayList<MMImgItem> items = new ArrayList<>();
        /**
         * Sentinel returned for the trailing cell; getItemViewType and getView recognise it
         * through equals.
         */
        MMImgItem addIcon = new MMImgItem("addIcon", "addIcon");
        private final int imageSize;
        private final ImageLoader imageLoader;
        private boolean showAddIcon = true;

        public PhotoAdapter(Activity activity, int imageSize) {
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
            this.imageSize = imageSize;
            this.imageLoader = new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
        }

        /**
         * With fewer than four items, the position equal to the size maps to the add icon: with 2
         * items, positions 0 and 1 are images and 2 is the icon. From four items on, every
         * position reads the list.
         */
        public MMImgItem getItemAt(int position) {
            int size = items.size();
            if (size < 4 && position == size) {
                return addIcon;
            } else {
                return items.get(position);
            }
        }

        public ArrayList<MMImgItem> getItems() {
            return items;
        }

        /**
         * Each mutator ends with notifyDataSetChanged so the grid asks again for its count and
         * views.
         */
        public void addItem(MMImgItem item) {
            items.add(item);
            notifyDataSetChanged();
        }

        /**
         * Refills the same list in place, so a list obtained from getItems sees the change; a null
         * argument just clears it.
         */
        public void setItems(Collection<MMImgItem> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void addItems(Collection<MMImgItem> newItems) {
            if (newItems != null) {
                items.addAll(newItems);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            int size = items.size();
            // Sizes map as 0→1, 3→4, 4→4 and 7→4, so items after the fourth are never shown.
            return size < 4 ? (size + 1) : 4;
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            MMImgItem itemAt = getItemAt(position);
            return addIcon.equals(itemAt) ? 1 : 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MMImgItem item = getItemAt(position);
            View view;
            if (convertView == null || !(convertView instanceof ImageView)) {
                view = new ImageView(activity);
            } else {
                view = convertView;
            }

            ImageView imageView = (ImageView) view;
            // Params and scale type are set on every call so a reused view matches imageSize.
            imageView.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The add-icon cell gets no image request and no click listener here.
            if (!addIcon.equals(item)) {

                ImageLoader.ImageListener listener = ImageLoader.getImageListener(
                        imageView, R.drawable.camera, R.drawable.camera);

                HashMap<String, String> params = new HashMap<>();
                params.put("path", item.getPath());
                params.put("type", item.getType());
                // Requests the getImg endpoint with the item's path and type; the ImageLoader
                // keeps results in a BitmapMemoryCache.
                String req = UrlBuilder.buildRequestUrl("/Interface/getImg", params);
                imageLoader.get(req, listener);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For image cells the grid position equals the list index, so the preview
                        // opens on the tapped photo within the full list.
                        PictureListPreviewActivity.start(activity, items, position, false, PREVIEW_REQUEST_CODE);
                    }
                });
            }

            return view;
        }
    }
}
