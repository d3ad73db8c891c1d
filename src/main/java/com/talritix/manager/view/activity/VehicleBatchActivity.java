/*
 * Lets the user pick a vehicle batch from a searchable list and hands the chosen batch number back
 * to the calling screen. The initial load and every search both go through search, the load with
 * an empty key. The model's results are fed to the base list through onDataLoaded. Tapping a row
 * sets RESULT_OK with the batch under "batch" and closes the screen.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.model.impl.SmsModelImpl;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class VehicleBatchActivity extends BaseSearchRefreshActivity<MMVehicle> {

    /**
     * Created during onCreate; search dereferences it, so no load or search may run before that.
     */
    private SmsModelImpl batchModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the toolbar, search hint and model, then the refresh indicator is stopped.
        onFinish();
        stopRefreshing();
    }

    private void onFinish() {
        setupToolbar(getString(talritix.manager.R.string.batch_num), true);
        setSearchHint("请输入您要查询的批次号");
        batchModel = new SmsModelImpl();
    }

    /**
     * Reuses the holder stored on recycled rows. Every text and the click listener are set on each
     * call, so nothing stays from the previous batch.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, final MMVehicle data, int total) {
        BatchViewHolder holder;
        if (convertView == null) {
            holder = new BatchViewHolder();
            convertView = LayoutInflater.from(this).inflate(talritix.manager.R.layout.list_item_vehicle_batch, null);
            holder.batchView = (TextView)convertView.findViewById(talritix.manager.R.id.batch);
            holder.timeView = (TextView)convertView.findViewById(talritix.manager.R.id.time);
            holder.contentView = (TextView)convertView.findViewById(talritix.manager.R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (BatchViewHolder)convertView.getTag();
        }
        holder.batchView.setText(data.getCarBatch());
        // 发车时间
        String truckTimeText = "";
        // An empty truck time leaves the text empty, so a recycled row does not keep an older
        // time.
        if (!TextUtils.isEmpty(data.getTruckTime())) {
            truckTimeText = "发车时间:" + data.getTruckTime();
        }
        holder.timeView.setText(truckTimeText);

        // Only non-empty parts are kept and joined with ",". For example, driver X and plate Y
        // with empty state text give "由司机X驾驶,车牌号Y"; with all three empty, the line is blank.
        List<String> stringList = new ArrayList<>();
        // 是否有司机
        if (!TextUtils.isEmpty(data.getDriverName())) {
            stringList.add("由司机" + data.getDriverName() + "驾驶");
        }
        // 车牌号
        if (!TextUtils.isEmpty(data.getCarNum())) {
            stringList.add("车牌号" + data.getCarNum());
        }
        // 发车状态
        if (!TextUtils.isEmpty(data.getBatchStateText())) {
            stringList.add(data.getBatchStateText());
        }

        String contentText = TextUtils.join(",", stringList);

        holder.contentView.setText(contentText);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra("batch", data.getCarBatch());

                // Returns the batch to the caller and closes this screen.
                setResult(RESULT_OK, result);
                finish();
            }
        });

        return convertView;
    }

    @Override
    public void searchData(String search, List<MMVehicle> dataList, int id) {
        search(search);
    }

    @Override
    public void loadData(List<MMVehicle> dataList, int id) {
        // A load is a search with an empty key.
        search("");
    }

    private void search(String key) {
        // onMessage clears the list with null and shows the message; onItems passes the items
        // straight to the base list.
        batchModel.sendNoticeList(key, "1", new ListFlagCallback() {
            @Override
            public void onMessage(String message) {
                onDataLoaded((List) null);
                showToast(message);
            }

            @Override
            public void onItems(ArrayList items, boolean isLastPage) {
                onDataLoaded(items);
            }
        });
    }

    class BatchViewHolder {
        TextView batchView;
        TextView contentView;
        TextView timeView;
    }
}
