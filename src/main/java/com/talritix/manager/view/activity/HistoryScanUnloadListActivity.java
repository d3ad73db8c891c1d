/*
 * Shows a searchable, paged list of unload batches, where each row shows a status icon, the
 * driver, times and piece counts, and a tap opens that batch's details. onCreate sets up the
 * toolbar and search hint, then creates the presenter that every later search or paging request
 * goes through. searchData and loadNextPage ask the presenter for rows. It answers through
 * onItemsLoaded, which passes the rows to the base class with showData, or through onError, which
 * shows a toast.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.manager.model.entity.MMHistoryUnloadItem;
import com.talritix.manager.legacy.LegacyStringIntIntCallback;
import com.talritix.manager.presenter.TransferPresenter;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;
import com.talritix.manager.view.view.HistoryUnloadCallback;

import java.util.ArrayList;
import java.util.List;

public class HistoryScanUnloadListActivity extends BaseSearchRefreshActivity<MMHistoryUnloadItem> implements HistoryUnloadCallback {

    /**
     * Status icons chosen from the batch status string in getItemView.
     */
    private final int iconUnloadDone = R.mipmap.icon_unloaddone;
    private final int iconUnusual = R.mipmap.icon_unusual;
    private final int iconUnloading = R.mipmap.icon_unloading;

    /**
     * Set in onFinish during onCreate. searchData and loadNextPage call it directly, so they rely
     * on onCreate having run first.
     */
    private LegacyStringIntIntCallback presenter;

    /**
     * Only creates the presenter, passing this activity as the callback that receives
     * onItemsLoaded and onError.
     */
    private void onFinish() {
        presenter = new TransferPresenter(context, this);
    }

    private void initTitleBar() {
        setupToolbar(getString(R.string.title_history_unload), true);
        setSearchHint("输入批次号");
    }

    @Override
    protected View getItemView(int position, View itemView, ViewGroup viewGroup, final MMHistoryUnloadItem item, int total) {
        ViewHolder holder;
        // A recycled row keeps its ViewHolder in the view's tag, so its child views are bound only
        // once, when the row is first inflated.
        if (itemView == null) {
            itemView = View.inflate(context, R.layout.list_item_history_unload, null);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        // Status "3", "2" and "1" map to the done, unusual and unloading icons. The checks are
        // independent and the values differ, so at most one of them sets the image.
        if ("3".equals(item.getBathStatus())) {
            holder.imgStatus.setImageResource(iconUnloadDone);
        }
        if ("2".equals(item.getBathStatus())) {
            holder.imgStatus.setImageResource(iconUnusual);
        }
        if ("1".equals(item.getBathStatus())) {
            holder.imgStatus.setImageResource(iconUnloading);
        }

        holder.tvDriverName.setText("司机：" + item.getDriverName());
        holder.tvUnloadTime.setText("卸载时间：" + item.getUnloadTime());
        holder.tvCarBath.setText("批次号：" + item.getCarBath() + " " + item.getCarNum());
        holder.tvNoUnloadNum.setText("未卸件数：" + item.getUnloadUndo());
        holder.tvLoadNum.setText("装车件数：" + item.getNumber());
        holder.tvUnloadNum.setText("卸车件数：" + item.getUnloadDone());
        holder.tvOrderNum.setText("运单件数：" + item.getOrderNum());
        holder.tvDriverPhone.setText("电话：" + item.getDriverPhone());

        // item is final so the listener captures this row's item. A reused row gets a new listener
        // each time, replacing the one for its previous item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BatchInfoActivity.start(HistoryScanUnloadListActivity.this, 2, item.getCarrecordId(), item.getOriginCarRecordId());
            }
        });

        return itemView;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and search hint are set first, then the presenter is created before anything can
        // trigger a search.
        initTitleBar();
        onFinish();
        stopRefreshing();
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void searchData(String carBath, List<MMHistoryUnloadItem> list, int page) {
        presenter.load(carBath, 1, page);
    }


    @Override
    public void onItemsLoaded(ArrayList<MMHistoryUnloadItem> mmHistoryUnloadItem, boolean sumPage) {
        showData(mmHistoryUnloadItem, sumPage);
    }

    @Override
    protected void loadData(List<MMHistoryUnloadItem> list, int pageCount) {
        // The next page number comes from the rows already loaded. With 20 rows and pageCount 10
        // it is 20 / 10 + 1 = 3, and with 25 rows integer division also gives 3. The search text
        // is sent as empty.
        presenter.load("", list.size() / pageCount + 1, pageCount);
    }


    /**
     * Holds one row's child views, which ButterKnife fills from the row passed to the constructor.
     */
    static class ViewHolder {
        @BindView(R2.id.tv_car_bath)
        TextView tvCarBath;
        @BindView(R2.id.tv_bath_status)
        TextView tvBathStatus;
        @BindView(R2.id.tv_car_num)
        TextView tvCarNum;
        @BindView(R2.id.tv_driver_name)
        TextView tvDriverName;
        @BindView(R2.id.tv_driver_phone)
        TextView tvDriverPhone;
        @BindView(R2.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R2.id.tv_load_num)
        TextView tvLoadNum;
        @BindView(R2.id.tv_unload_num)
        TextView tvUnloadNum;
        @BindView(R2.id.tv_no_unload_num)
        TextView tvNoUnloadNum;
        @BindView(R2.id.tv_unload_time)
        TextView tvUnloadTime;
        @BindView(R2.id.ll_unload_time)
        LinearLayout llUnloadTime;
        @BindView(R2.id.img_status)
        ImageView imgStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
