/*
 * Turns a scanned waybill code into a delivery-collection selection and hands the merged list back
 * to the caller. onCreate reads category, type and any already selected orders from the "data"
 * bundle. handleDecodeResult passes the scanned text with category and type to loadDeliveryTriple.
 * Its callback either shows a tip and restarts the preview, or merges the returned orders into
 * selectedOrders and finishes with RESULT_OK. The caller gets back its own earlier selection plus
 * the new orders, so repeated scan sessions accumulate.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.Result;
import com.talritix.library.scan.CaptureActivity;
import com.talritix.manager.model.DeliveryApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForDelivery;
import com.talritix.manager.model.impl.DeliveryModelImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 送货收款扫一扫：扫运单号，查出的运单加入已选运单，连同已选的一起以 "mmOrderForDeliveryArrayList" 返回。
 */
public class ScanDistributeCollectingActivity extends CaptureActivity {

    private String category = "";
    private String orderType = "";
    /**
     * Starts empty so the merge and the returned list work even when the caller passed no prior
     * selection; it is replaced wholesale by the caller's list when one is present.
     */
    private ArrayList<MMOrderForDelivery> selectedOrders = new ArrayList<>();
    private DeliveryApi orderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar("扫一扫", true);
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            category = bundle.getString("category");
            orderType = bundle.getString("type");
            if (bundle.getSerializable("mmOrderForDeliveryArrayList") != null) {
                selectedOrders = (ArrayList<MMOrderForDelivery>) bundle.getSerializable("mmOrderForDeliveryArrayList");
            }
        }
        orderModel = new DeliveryModelImpl();
    }

    @Override
    protected void handleDecodeResult(String result, Result rawResult, Bitmap barcode) {
        // An empty decode never reaches the server; the preview restarts after 1000 ms so the user
        // can scan again without leaving the screen.
        if (TextUtils.isEmpty(result)) {
            showTips("二维码信息有误");
            restartPreviewAfterDelay(1000);
            return;
        }
        orderModel.loadDeliveryTriple(result, category, orderType, new ValueCallback2() {
            @Override
            public void onValue(Object obj) {
                List<MMOrderForDelivery> orders = (List<MMOrderForDelivery>) obj;
                // A null or empty result is handled like a not-found order and keeps the scanner
                // open, rather than returning an unchanged list.
                if (orders == null || orders.isEmpty()) {
                    showTips("未找到该运单");
                    restartPreviewAfterDelay(1000);
                    return;
                }
                // Orders are matched by getOrderID. For example, with selected IDs A and B and a
                // result of B and C, only C is appended, giving A, B, C.
                for (MMOrderForDelivery order : orders) {
                    boolean hasRepeat = false;
                    for (MMOrderForDelivery selected : selectedOrders) {
                        if (order.getOrderID().equals(selected.getOrderID())) {
                            hasRepeat = true;
                        }
                    }
                    if (!hasRepeat) {
                        selectedOrders.add(order);
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mmOrderForDeliveryArrayList", selectedOrders);
                intent.putExtra("data", bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onMessage(String message) {
                // A failure message is shown and scanning resumes without finishing, so no result
                // is set.
                showTips(message);
                restartPreviewAfterDelay(1000);
            }
        });
    }
}
