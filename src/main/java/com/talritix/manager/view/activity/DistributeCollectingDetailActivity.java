/*
 * Shows one payout batch handed over by the history list. init reads the parcelled batch and
 * category from the launching intent. showInfo inflates the detail layout, binds its views, fills
 * them and stores the batch's order numbers as a JSON array string. The category picks the
 * pay-type icon and decides whether the receiver row is shown. onRetry fetches the receiver image
 * through Volley when the batch has one, and tapping the waybill row passes the JSON array to the
 * waybill list screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.talritix.manager.model.entity.DeliveryHistoryBatchInfo;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.view.activity.base.RefreshActivity;

import java.util.HashMap;

import org.json.JSONArray;

import talritix.manager.R;

public class DistributeCollectingDetailActivity extends RefreshActivity {

    @BindView(R.id.waybill_details_view)      RelativeLayout waybillDetailsView;
    @BindView(R.id.image_pape_top)      ImageView      imagePapeTop;
    @BindView(R.id.distribute_num_tv)   TextView       distributeNumTv;
    @BindView(R.id.waybill_tv)          TextView       waybillTv;
    @BindView(R.id.freight_collection_tv)          TextView       freightCollectionTv;
    @BindView(R.id.receiver_tv)         TextView       receiverTv;
    @BindView(R.id.ID_number_tv)        TextView       IDNumberTv;
    @BindView(R.id.total_money_tv)        TextView       totalMoneyTv;
    @BindView(R.id.waybill_detail_layout)        LinearLayout       waybillDetailLayout;
    @BindView(R.id.ID_image)
    ImageView       IDImage;
    @BindView(R.id.freight_collection)      TextView       freightCollection;
    @BindView(R.id.pay_advance_for_fee_tv)      TextView       payAdvanceForFeeTv;
    @BindView(R.id.delivery_fee_tv)      TextView       deliveryFeeTv;
    @BindView(R.id.pay_co_delivery_tv)      TextView       payCoDeliveryTv;
    @BindView(R.id.tv_point)      TextView       tvPoint;
    @BindView(R.id.pay_type)      ImageView      payType;
    @BindView(R.id.receiver_ly)      LinearLayout      receiverLy;
    /**
     * JSON array text of the batch's order numbers; it is built in showInfo and sent to the list
     * screen as its search text, and stays empty until showInfo runs.
     */
    private String orderNumJson = "";
    /**
     * Defaults to delivery_pay_money when the intent omits it; any other value takes the
     * online-pay branch in showInfo.
     */
    private String category = "";
    private DeliveryHistoryBatchInfo.ReceiveObjectImgEntity receiveObjectImg;
    private RequestQueue queue;
    private ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        showResult(true, true);

    }

    private void init() {
        setupToolbar("货款发放", true);
        // Reads the bundle that start nests under the "data" key, so the key names here must match
        // the ones start writes.
        Bundle bundle = getIntent().getBundleExtra("data");
        DeliveryHistoryBatchInfo info = bundle.getParcelable("info");
        category = bundle.getString("category", "delivery_pay_money");
        receiveObjectImg = info.getReceive_object_img();
        showInfo(info);
    }

    /**
     * Packs the batch and the category into a bundle nested under "data", the shape init expects.
     */
    public static void start(Activity context, DeliveryHistoryBatchInfo info, String category) {
        Intent intent = new Intent(context, DistributeCollectingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", info);
        bundle.putString("category", category);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    private void showInfo(DeliveryHistoryBatchInfo info) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View mView = inflater.inflate(R.layout.activity_distribute_history_detail, null);
        addView(mView);
        // Binding must come after addView: the binder looks views up from the window's decor view,
        // so binding before the layout is attached would not find the required views.
        ButterKnife.bind(this);
        // The cash category shows the cash icon and the receiver row; every other category shows
        // the online-pay icon and hides the receiver row.
        if (category.equals("delivery_pay_money")) {
            payType.setVisibility(View.VISIBLE);
            payType.setImageResource(R.drawable.cash_pay);
            receiverLy.setVisibility(View.VISIBLE);
        }else {
            payType.setVisibility(View.VISIBLE);
            payType.setImageResource(R.drawable.icon_online_pay);
            receiverLy.setVisibility(View.GONE);
        }

        totalMoneyTv.setText(info.getTotal_delivery() + "元");
        freightCollectionTv.setText(info.getDelivery() + "元");
        payAdvanceForFeeTv.setText(info.getDelivery_advance() + "元");
        deliveryFeeTv.setText(info.getCo_delivery_fee() + "元");
        payCoDeliveryTv.setText(info.getPay_co_delivery() + "元");
        tvPoint.setText(info.getPoint_name());
        // Concatenating with an empty string turns a null value into the text "null" rather than
        // passing null to setText.
        distributeNumTv.setText(info.getBatch_no()+"");
        waybillTv.setText(info.getOrder_count() + "单");
        receiverTv.setText(info.getReceive_object()+"");
        IDNumberTv.setText(info.getReceive_object_ID()+"");
        // Order numbers are copied into a JSON array, so A1 and A2 give ["A1","A2"]; onClick hands
        // this text to the list screen.
        JSONArray jsonArray = new JSONArray();
        for (String orderNum: info.getOrder_num()) {
            jsonArray.put(orderNum);
        }
        orderNumJson = jsonArray.toString();

    }

    @Override
    public void onRetry() {
        // With no receiver image entry, nothing is requested and IDImage keeps the visibility set
        // in the layout.
        if (receiveObjectImg != null){
            String filename = receiveObjectImg.getFilename();
            String path = receiveObjectImg.getPath();

            HashMap<String, String> params = new HashMap<>();
            params.put("filename", filename.trim());
            params.put("path", path.trim());
            params.put("img_type", "delivery");
            // The trimmed filename and path go to the image endpoint as query parameters, together
            // with a fixed img_type.
            String url = UrlBuilder.buildFullUrl("/Interface/get_img", params);

            Log.d("DistributeDetail", url);
            if (imageLoader == null) {
                queue = Volley.newRequestQueue(getApplicationContext());
                ImageLoader.ImageCache imageCache = new BitmapLruCache();
                imageLoader = new ImageLoader(queue, imageCache);
            }
            // The camera drawable serves both as the placeholder while loading and as the image
            // shown on failure.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(IDImage,
                    R.drawable.camera, R.drawable.camera);
            imageLoader.get(url, listener);
            IDImage.setVisibility(View.VISIBLE);
        }

        showResult(true, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopRefresh();
    }

    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }


    /**
     * Memory cache for Volley's ImageLoader, keyed by request URL and bounded by the total bytes
     * of its bitmaps rather than by entry count.
     */
    public class BitmapLruCache implements ImageLoader.ImageCache {
        private LruCache<String, Bitmap> cache;

        public BitmapLruCache() {
            // 8 * 1024 * 1024 = 8,388,608 bytes. Two bitmaps of 1000 rows at 4000 bytes per row
            // (4,000,000 bytes each) fit; adding a third evicts the least recently used one.
            int maxSize = 8 * 1024 * 1024;
            cache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return entrySize(key, value);
                }

                protected int entrySize(String key, Bitmap value) {
                    // Size of the pixel data in bytes: bytes per row times the number of rows.
                    return value.getRowBytes() * value.getHeight();
                }
            };
        }

        @Override
        public Bitmap getBitmap(String url) {
            return cache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            cache.put(url, bitmap);
        }
    }

    /**
     * Opens the waybill list with the order-number JSON under search_text inside a "data" bundle,
     * the keys DistributeCollectingDetailListActivity reads.
     */
    @OnClick(R.id.waybill_details_view)
    public void onClick() {
        Intent intent = new Intent(this,DistributeCollectingDetailListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("search_text",orderNumJson);
        intent.putExtra("data",bundle);
        startActivity(intent);
    }
}
