/*
 * Shows a paged list of shuttle loading batches for the task type given by the "type" intent
 * extra, with a footer row that starts a new batch. The base refresh activity calls loadData for
 * each page, which fetches from ShuttleModelImpl and hands the items back through showData.
 * getItemView then renders each batch from a recycled ViewHolder. The taskType field is read once
 * in onCreate and drives the title, the fetch type string and the values passed to the scan,
 * order-list and create screens. Every resume after the first one reloads the list.
 */
package com.talritix.manager.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.ShuttleTaskItem;
import com.talritix.manager.model.impl.ShuttleModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class ShuttleLoadTaskActivity extends BaseRefreshActivity<ShuttleTaskItem> {
    /**
     * Stays true until the first onResume finishes, so only later resumes call onRefresh.
     */
    private boolean firstResume = true;
    /**
     * Comes from the "type" extra, default 1. In fetch and navigation strings, 1 maps to "taking"
     * and every other value to "unload", while the title tells apart 1, 2 and anything else.
     */
    private int taskType;

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent,
                               final ShuttleTaskItem item, int type) {
        // A non-null convertView was inflated here, and the ViewHolder constructor stored itself
        // as its tag, so the cast recovers that holder.
        ViewHolder holder;
        if (null == convertView) {
            convertView = getLayoutInflater().inflate(
                    R.layout.list_item_loading_task, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvBatchId.setText(getString(R.string.load_task_batch_id,
                item.getCar_batch()));
        holder.mTvCarNum.setText(item.getCar_number());
        holder.mTvCarOwner.setText(item.getCarrecord_driver_name());
        holder.mTvCity.setText(item.getShuttle_src_point() + " -- " + item.getShuttle_dst_point());
        holder.mTvCarInfo.setVisibility(View.GONE);
        holder.mTvOrderCount.setText(getString(R.string.load_task_loaded_order,
                item.getOrder_count()));
        holder.mTvGoodsCount.setText(getString(R.string.load_task_goods_count,
                item.getActual_shuttle_numbers(), item.getNumbers()));
        holder.mTvStatus.setText(item.getBatch_state());
        // Flag 200 colours the status bar, the status text and the action button orange; 400
        // colours them red and sets a different label. Both hide the second button, and any other
        // flag hides both buttons.
        if (item.getCar_record_flag() == 200) {
            holder.mVStatus.setBackgroundColor(
                    getResources().getColor(R.color.orange));
            holder.mTvStatus.setTextColor(
                    getResources().getColor(R.color.orange));
            holder.mTvActionBtn.setTextColor(
                    getResources().getColor(R.color.orange));
            holder.mTvActionBtn.setBackgroundResource(
                    R.drawable.bg_rounded_corner_btn_orange);
            holder.mTvActionBtn.setText("继续装车");
            holder.mTvAction2Btn.setVisibility(View.GONE);
        } else if (item.getCar_record_flag() == 400) {
            holder.mVStatus.setBackgroundColor(
                    getResources().getColor(R.color.red));
            holder.mTvStatus.setTextColor(
                    getResources().getColor(R.color.red));
            holder.mTvActionBtn.setTextColor(
                    getResources().getColor(R.color.red));
            holder.mTvActionBtn.setBackgroundResource(
                    R.drawable.bg_rounded_corner_btn_red);
            holder.mTvActionBtn.setText("补装车");
            holder.mTvAction2Btn.setVisibility(View.GONE);
        } else {
            holder.mVStatus.setBackgroundDrawable(holder.mDefaultStatusBackground == null
                    ? null : holder.mDefaultStatusBackground.newDrawable(getResources()));
            holder.mTvStatus.setTextColor(holder.mDefaultStatusTextColors);
            holder.mTvActionBtn.setTextColor(holder.mDefaultActionTextColors);
            holder.mTvActionBtn.setBackgroundDrawable(holder.mDefaultActionBackground);
            holder.mTvActionBtn.setText(holder.mDefaultActionText);
            holder.mTvActionBtn.setVisibility(View.GONE);
            holder.mTvAction2Btn.setVisibility(View.GONE);
        }

        // This check runs after the flag branch and sets the action button's final visibility. The
        // button shows only when station is non-empty and has no comma, so "A,B" hides it even for
        // flag 200 or 400, while a single station shows it for any flag.
        if (!TextUtils.isEmpty(item.getStation()) && !item.getStation().contains(",")) {
            holder.mTvActionBtn.setVisibility(View.VISIBLE);
        } else {
            holder.mTvActionBtn.setVisibility(View.GONE);
        }

        holder.mTvActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument before taskType is "10" for flag 400 and "0" otherwise. Three empty
                // strings fill the parameters between station and that value.
                ShuttleScanVehicleActivity.startLoadWithDetails(ShuttleLoadTaskActivity.this,
                        item.getCar_record_id(), item.getDuser_id(), item.getCar_number(),
                        item.getCar_batch(), item.getStation(), "", "", "",
                        (item.getCar_record_flag() == 400 ? "10" : "0"), taskType);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row opens the order list only when neither count is the string "0". A null
                // count does not equal "0", so it still passes.
                if (!"0".equals(item.getActual_shuttle_numbers())
                        && !"0".equals(item.getNumbers())) {
                    ShuttleOrderListActivity.start(ShuttleLoadTaskActivity.this,
                            taskType == 1 ? "taking" : "unload", "loading", item.getCar_record_id());
                }
            }
        });

        return convertView;
    }

    @Override
    protected void loadData(List<ShuttleTaskItem> currentData, int pageCount) {
        ShuttleModelImpl m = new ShuttleModelImpl();
        // Pages start at 1 and assume full pages: 20 or 25 loaded items with pageCount 10 both
        // give page 3, and 0 items give page 1. pageCount must be nonzero or the division throws.
        int nextPage = currentData.size() / pageCount + 1;

        String type = taskType == 1 ? "taking" : "unload";
        m.fetchTrackPage(type, nextPage, pageCount, new ListFlagCallback() {
            @Override
            public void onMessage(String s) {
                // On a message the load ends with null data, then the text is shown as a toast.
                onDataLoaded(null);
                showToast(s);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onItems(ArrayList data, boolean hasMore) {
                // The raw ArrayList is passed on unchecked, hence the suppressed warning, and
                // hasMore is forwarded as received.
                showData(data, hasMore);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // taskType must be set before onFinish, which reads it for the title and the footer's
        // create type.
        taskType = getIntent().getIntExtra("type", 1);
        onFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after onCreate and is skipped. Later resumes, such as
        // returning from the scan or create screens, reload through onRefresh.
        if (!firstResume) {
            onRefresh();
        }

        firstResume = false;
    }

    /**
     * Runs once from onCreate. It sets the toolbar title, adds a footer that opens
     * ShuttleCreateActivity with the same type string, then stops the refresh indicator.
     */
    private void onFinish() {
        setupToolbar(getTitleText(), true);

        View footerView = getLayoutInflater().inflate(
                R.layout.view_new_load_task, null);

        TextView tvBtnText = (TextView) footerView.findViewById(R.id.tv_btn_text);
        tvBtnText.setText("创建新的短驳批次");

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShuttleCreateActivity.launch(ShuttleLoadTaskActivity.this,
                        (taskType == 1) ? "taking" : "unload");
            }
        });

        addFooterView(footerView);

        stopRefreshing();
    }

    private String getTitleText() {
        // Types 1 and 2 get their own titles; any other value falls back to the generic one.
        String title = "短驳";
        if (taskType == 1) {
            title = "收货短驳";
        } else if (taskType == 2) {
            title = "落货短驳";
        }

        return title;
    }

    static class ViewHolder {
        @BindView(R.id.v_status)
        View mVStatus;
        @BindView(R.id.tv_batch_id)
        TextView mTvBatchId;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_car_num)
        TextView mTvCarNum;
        @BindView(R.id.tv_car_owner)
        TextView mTvCarOwner;
        @BindView(R.id.tv_city)
        TextView mTvCity;
        @BindView(R.id.tv_car_info)
        TextView mTvCarInfo;
        @BindView(R.id.tv_order_count)
        TextView mTvOrderCount;
        @BindView(R.id.tv_goods_count)
        TextView mTvGoodsCount;
        @BindView(R.id.tv_action_btn)
        TextView mTvActionBtn;
        @BindView(R.id.tv_action2_btn)
        TextView mTvAction2Btn;

        Drawable.ConstantState mDefaultStatusBackground;
        ColorStateList mDefaultStatusTextColors;
        ColorStateList mDefaultActionTextColors;
        Drawable mDefaultActionBackground;
        CharSequence mDefaultActionText;

        ViewHolder(View convertView) {
            // bind fills the fields first; setTag then lets getItemView recover this holder from a
            // recycled view.
            ButterKnife.bind(this, convertView);

            Drawable statusBackground = mVStatus.getBackground();
            mDefaultStatusBackground = statusBackground == null
                    ? null : statusBackground.getConstantState();
            mDefaultStatusTextColors = mTvStatus.getTextColors();
            mDefaultActionTextColors = mTvActionBtn.getTextColors();
            mDefaultActionBackground = mTvActionBtn.getBackground();
            mDefaultActionText = mTvActionBtn.getText();

            convertView.setTag(this);
        }
    }
}
