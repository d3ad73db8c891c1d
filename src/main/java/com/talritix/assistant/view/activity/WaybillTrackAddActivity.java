/*
 * Lets the user add a tracking entry to an order, either as a typed log (type, time, visibility,
 * description) or as a batch of photos, depending on the add type its launcher chose. The base
 * activity reads the launch arguments, binds and validates the form, then calls submitTrack, which
 * here forwards the values to a presenter. The presenter answers through onSuccess or onError,
 * which re-enable the submit button and then either broadcast the new item and close, or show the
 * error.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import assistant.common.view.adapter.UploadPhotoAdapter;

import com.talritix.assistant.api.waybill.SfStateFollowAdd;
import com.talritix.assistant.presenter.waybill.WaybillTrackAddPresenter;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.waybill.WaybillTrackItemInfo;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class WaybillTrackAddActivity extends WaybillTrackBaseActivity implements SfStateFollowAdd.Listener {

    private SfStateFollowAdd.Callback presenter;
    private UploadPhotoAdapter photoAdapter;

    private void initData() {
        initAppBar("新增运单跟踪", true);
        btSubmit.setText("添加");
        presenter = new WaybillTrackAddPresenter(this, this);

        // addType is already set here because the base onCreate, which runs first, reads it from
        // the launch arguments; the photo grid shows four thumbnails per row.
        if (addType == TYPE_IMAGE) {
            initAppBar("上传跟踪图片", true);
            photoAdapter = new UploadPhotoAdapter(this);
            mRecyclerView.setAdapter(photoAdapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        } else {
            initAppBar("新增运单跟踪", true);
        }


    }

    /**
     * Opens photo mode without a log type list, so the type picker is left empty, while the text
     * form that uses it is hidden in this mode.
     */
    public static void startAddWithOrder(Activity activity, String orderId) {
        Intent intent = new Intent(activity, WaybillTrackAddActivity.class);
        Bundle args = new Bundle();
        args.putString(KEY_ORDER_ID, orderId);
        args.putInt(KEY_ADD_TYPE, TYPE_IMAGE);
        intent.putExtra("default_bundle_key", args);
        activity.startActivity(intent);
    }

    /**
     * Opens text mode with the log types the user may pick from; each KeyValue's name is shown and
     * its key is sent.
     */
    public static void startAddWithLogTypes(Activity activity, String orderId, ArrayList<KeyValue> logTypes) {
        Intent intent = new Intent(activity, WaybillTrackAddActivity.class);
        Bundle args = new Bundle();
        args.putString(KEY_ORDER_ID, orderId);
        args.putSerializable(KEY_ORDER_LOG_TYPE_LIST, logTypes);
        args.putInt(KEY_ADD_TYPE, TYPE_TEXT);
        intent.putExtra("default_bundle_key", args);
        activity.startActivity(intent);
    }

    @Override
    protected void submitTrack(Bundle bundle) {
        String orderId = bundle.getString(KEY_ORDER_ID);
        String log_time = bundle.getString(KEY_LOG_TIME);
        String order_log_type = bundle.getString(KEY_ORDER_LOG_TYPE);
        String order_log_type_key = bundle.getString(KEY_ORDER_LOG_TYPE_KEY);
        String user_visible = bundle.getString(KEY_USER_VISIBLE);
        String description = bundle.getString(KEY_DESCRIPTION);

        if (addType == TYPE_TEXT) {
            showProgressDialog("提交中...");
            btSubmit.setEnabled(false);
            presenter.onResult(orderId, order_log_type_key, order_log_type, log_time, description, user_visible);
        } else if (addType == TYPE_IMAGE) {
            // An empty photo selection only shows a tip and leaves the button enabled, so nothing
            // is sent.
            if (photoAdapter.getPhotos().size() > 0) {
                showProgressDialog("提交中...");
                Map<String, Uri> uris = new TreeMap<>();
                for (String path :
                        photoAdapter.getPhotos()) {
                    uris.put(path, Uri.parse("file://" + path));
                }
                btSubmit.setEnabled(false);
                presenter.onImagesResult(orderId, user_visible, uris);
            } else {
                showTips("请选择照片");
            }

        }
    }



    @Override
    public void onSuccess(WaybillTrackItemInfo item) {
        btSubmit.setEnabled(true);
        dismissProgressDialog();
        showTips("成功");
        // Posts the saved item on the RxBus so other subscribers receive the new entry, then
        // closes this screen.
        RxBus.getDefault().post(item);
        finish();
    }

    @Override
    public void onError(String errMsg) {
        // Re-enables submit so the user can retry after the error message.
        btSubmit.setEnabled(true);
        dismissProgressDialog();
        showTips(errMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }
}
