/*
 * Bottom popup listing fee batches with vehicle, driver and settle status. showWithData copies the
 * given batches into the list that the adapter and the click handler both read, refreshes it and
 * shows the popup. Tapping a row dismisses the popup and passes that batch to the listener.
 */
package com.talritix.manager.view.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.entity.vehicle.MMFareBatchInfo;

import java.util.ArrayList;

/**
 * 可支付批次的弹出列表，点选一个批次交给监听者。
 */
public class PopwindowBatchList extends PopupWindow {

    public interface OnBatchSelectListener {
        void onBatchSelect(MMFareBatchInfo fareBatch);
    }

    private Activity activity;
    private String feeType;
    private OnBatchSelectListener listener;
    /**
     * Single list backing both the adapter and the click handler, so a tapped position maps to the
     * row shown.
     */
    private ArrayList<MMFareBatchInfo> batches = new ArrayList<>();
    /**
     * Created at field setup, before the constructor sets it on the list view.
     */
    private BatchAdapter adapter = new BatchAdapter();

    public PopwindowBatchList(Activity activity, String feeType, OnBatchSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.feeType = feeType;
        this.listener = listener;
        View view = View.inflate(activity, R.layout.popupwindow_batch_list, null);
        ListView lvBatch = (ListView) view.findViewById(R.id.lv_batch);
        lvBatch.setAdapter(adapter);
        lvBatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The popup closes before the callback runs, so whatever the listener opens starts
                // with this popup already gone.
                dismiss();
                // With a null listener a tap still closes the popup.
                if (PopwindowBatchList.this.listener != null) {
                    PopwindowBatchList.this.listener.onBatchSelect(batches.get(position));
                }
            }
        });
        // Full width and as tall as its rows; focusable with a background and outside touch, so a
        // tap outside closes it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setContentView(view);
    }

    public void showWithData(View anchor, ArrayList<MMFareBatchInfo> data) {
        // Replaces the old rows rather than adding to them; the caller's list is copied, so later
        // changes to it do not show here.
        batches.clear();
        batches.addAll(data);
        adapter.notifyDataSetChanged();
        // Gravity.BOTTOM with zero offsets puts it at the bottom of the anchor's window.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    class BatchAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return batches.size();
        }

        @Override
        public Object getItem(int position) {
            return batches.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.list_item_popup_batch, null);
            }
            // Each text joins two fields with two spaces, e.g. batch "B1" and car "X123" give "B1
            // X123".
            MMFareBatchInfo info = batches.get(position);
            ((TextView) convertView.findViewById(R.id.tv_batch)).setText(info.getCar_batch() + "  " + info.getCar_number());
            ((TextView) convertView.findViewById(R.id.tv_driver)).setText(info.getCarrecord_driver_name() + "  " + info.getCarrecord_driver_phone());
            ((TextView) convertView.findViewById(R.id.tv_status)).setText(info.getSettle_status_text());
            return convertView;
        }
    }
}
