/*
 * Shows a paged, refreshable list of vehicle batches to pick one for unloading. Each row shows the
 * batch's numbers, driver, city, car and counts, with the status bar and text coloured by batch
 * state, and a tap opens ScanVehicleActivity.startUnloadTask for that batch. Pages come from
 * CarModelImpl.scanLoadUnloadBatch and are handed back to BaseRefreshActivity through showData or
 * onDataLoaded. Every resume after the first calls onRefresh, so the list is reloaded when the
 * user comes back to it.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.LoadTaskModel;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码卸车-选择卸车批次
 */

public class VehicleUnloadTaskActivity extends BaseRefreshActivity<LoadTaskModel> {

    /**
     * True until the first onResume finishes; it lets onResume skip the refresh on that first call
     * and refresh on every later return to this screen.
     */
    boolean firstResume = true;

    /**
     * Sets the toolbar title with its back button shown, then stops the refresh indicator;
     * onCreate calls it once.
     */
    private void onFinish() {
        setupToolbar("选择发车批次", true);
        stopRefreshing();
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final LoadTaskModel item, int totalCount) {
        ViewHolder holder;

        // A new row is inflated without a parent, and the ViewHolder constructor stores itself as
        // the row's tag, so a recycled row gets its holder back through getTag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.list_item_loading_task, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The action bar and its divider are hidden on every row, so the two action buttons in the
        // shared layout never show on this screen.
        holder.mLlActionBar.setVisibility(View.GONE);
        holder.mVAcitonBarDivider.setVisibility(View.GONE);

        holder.mTvBatchId.setText(getString(R.string.load_task_batch_id, item.getCar_batch()));
        holder.mTvCarNum.setText(item.getCar_number());
        holder.mTvCarOwner.setText(item.getCarrecord_driver_name());
        holder.mTvCity.setText(item.getStart_city());
        holder.mTvCarInfo.setText(getString(R.string.load_task_car_info, item.getCar_type(), item.getCar_max_length()));

        holder.mTvOrderCount.setText(getString(R.string.load_task_loaded_order, item.getOrder_count()));
        holder.mTvGoodsCount.setText(getString(R.string.load_task_goods_count, item.getNumbers(), item.getNumbers_total()));

        // 按批次状态设置状态颜色
        holder.mTvStatus.setText(item.getBatch_state_disp());
        // State 0 gives blue, 1 orange and 2 red for both the side bar and the status text; any
        // other state leaves both colours as they were.
        if (item.getBatch_state() == 0) {
            holder.mVStatus.setBackgroundColor(getResources().getColor(R.color.blue));
            holder.mTvStatus.setTextColor(getResources().getColor(R.color.blue));
        } else if (item.getBatch_state() == 1) {
            holder.mVStatus.setBackgroundColor(getResources().getColor(R.color.orange));
            holder.mTvStatus.setTextColor(getResources().getColor(R.color.orange));
        } else if (item.getBatch_state() == 2) {
            holder.mVStatus.setBackgroundColor(getResources().getColor(R.color.red));
            holder.mTvStatus.setTextColor(getResources().getColor(R.color.red));
        }

        // The listener is set again on every bind, so a recycled row opens the batch it now shows
        // and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanVehicleActivity.startUnloadTask(VehicleUnloadTaskActivity.this, item.getCar_record_id(),
                        item.getOrigin_carrecord_id(), item.getCar_number(), item.getCar_batch());
            }
        });
        return convertView;
    }

    // page 为每页条数，请求的页码为已加载条数 / page + 1
    @Override
    protected void loadData(List<LoadTaskModel> list, int page) {
        // The page number is sent as a string; for example with 20 rows per page and 40 rows
        // loaded it asks for page 3, and with an empty list it asks for page 1.
        new CarModelImpl().scanLoadUnloadBatch(String.valueOf(list.size() / page + 1), String.valueOf(page), new ListFlagCallback() {
            @Override
            public void onMessage(String s) {
                // Passing null ends the load with no rows, and the cast picks the List form of
                // onDataLoaded; the server message is then shown as a toast.
                onDataLoaded((List) null);
                showToast(s);
            }

            @Override
            public void onItems(ArrayList list, boolean moreData) {
                // Hands the fetched rows and the more-data flag to the base class, which adds them
                // to the list.
                showData(list, moreData);
            }
        });
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i>
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base class sets up the screen first; only then are the toolbar and refresh state
        // adjusted.
        super.onCreate(savedInstanceState);

        onFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume follows onCreate and is skipped; later resumes, such as returning from
        // the scan screen, reload the list.
        if (!firstResume) {
            onRefresh();
        }
        firstResume = false;
    }

    /**
     * Holds the views of one row; the generated binding fills these fields by id.
     */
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
        @BindView(R.id.ll_action_bar)
        LinearLayout mLlActionBar;
        @BindView(R.id.v_action_bar_divider)
        View mVAcitonBarDivider;

        /**
         * Binds the fields first, then tags the row with this holder so getItemView can reuse it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
