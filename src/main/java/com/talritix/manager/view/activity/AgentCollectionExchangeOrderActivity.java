/*
 * Shows a read-only list of the waybills behind a co-delivery handover, fetched for the order ids
 * passed in the launch intent. start stores the ids under "ids". onCreate reads them, creates
 * DeliveryTicketOrdersPresenter and calls refreshList, whose loadData asks the presenter for those
 * ids. The presenter answers through onOrders or onError, which hand the rows to the list or end
 * the refresh. Each row is drawn by a WaybillView inside OrderItemHolder.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.manager.model.entity.order.CoDeliveryTicketOrders;
import com.talritix.manager.order.callback.CoDeliveryOrdersCallbacks;
import com.talritix.manager.presenter3.DeliveryTicketOrdersPresenter;
import com.talritix.manager.view.widget.elements.WaybillView;

import java.util.ArrayList;

/**
 * 代收货款交接运单
 */
public class AgentCollectionExchangeOrderActivity extends ListRefreshActivity
    implements CoDeliveryOrdersCallbacks.Listener {
  private CoDeliveryOrdersCallbacks.Loader presenter;
  /**
   * Read once from the intent in initViews; every load sends this same whole list.
   */
  private ArrayList<String> orderIds;

  /**
   * The ids travel under the "ids" key that initViews reads; a null list makes the screen close on
   * launch.
   */
  public static void start(Activity activity, ArrayList<String> ids) {
    Intent intent = new Intent(activity, AgentCollectionExchangeOrderActivity.class);
    intent.putStringArrayListExtra("ids", ids);
    activity.startActivity(intent);
  }

  private void initViews() {
    initAppBar(getString(R.string.agent_collection_exchange_order), true);
    initRecyclerView();
    // The presenter and the ids must be set before refreshList, because loadData uses both.
    presenter = new DeliveryTicketOrdersPresenter(this, this);
    orderIds = getIntent().getStringArrayListExtra("ids");
    // Without ids there is nothing to request, so the activity finishes instead of refreshing.
    if (orderIds == null) {
      finish();
      showTips("数据错误");
    } else {
      onRefresh();
      ButterKnife.bind(this);
    }
  }

  @Override public void onOrders(CoDeliveryTicketOrders bean) {
    // A reply without data ends the refresh as failed rather than loading an empty list.
    if (bean != null && bean.data != null) {
      onDataLoaded(bean.data, false);
    } else {
      finishRefresh(false);
    }
  }

  /**
   * Errors are shown to the user, and the pending refresh is ended so the list stops waiting.
   */
  @Override public void onError(String error) {
    showTips(error);
    finishRefresh(false);
  }

  /**
   * The page and causeToRefresh arguments are ignored, so every load requests the same ids.
   */
  @Override public void loadData(ArrayList<?> causeToRefresh, int page) {
    presenter.onLoad(orderIds);
  }

  @Override public RefreshAdapter createAdapter() {
    return new RefreshAdapter(this) {
      @Override public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every row gets a new WaybillView built with mode 2, whatever the viewType.
        return new OrderItemHolder(new WaybillView(getApplicationContext(), 2));
      }
    };
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initViews();
  }

  class OrderItemHolder extends RefreshViewHolder {
    private WaybillView itemView;

    public OrderItemHolder(WaybillView itemView) {
      super(itemView);
      this.itemView = itemView;
    }

    @Override public void bindItem(RefreshViewHolder holder, Object item, int pos, int total) {
      CoDeliveryTicketOrders.Item bean = (CoDeliveryTicketOrders.Item) item;
      // Each blank or null field becomes "", so the view never shows "null". The amount gets "元"
      // only when present, so "120" shows as "120元" and an empty value shows nothing.
      itemView.fillAllWithTags(TextUtils.isEmpty(bean.OrderNum) ? "" : bean.OrderNum,
          TextUtils.isEmpty(bean.billing_time) ? "" : bean.billing_time,
          TextUtils.isEmpty(bean.startCity) ? "" : bean.startCity,
          TextUtils.isEmpty(bean.toCity) ? "" : bean.toCity, "应发货款：",
          TextUtils.isEmpty(bean.co_delivery_todo) ? "" : (bean.co_delivery_todo + "元"), "",
          TextUtils.isEmpty(bean.ConsignorName) ? "" : bean.ConsignorName,
          TextUtils.isEmpty(bean.ConsigneeName) ? "" : bean.ConsigneeName,
          TextUtils.isEmpty(bean.GoodsName) ? "" : bean.GoodsName,
          TextUtils.isEmpty(bean.Numbers) ? "" : bean.Numbers, "件",
          TextUtils.isEmpty(bean.Weight) ? "" : bean.Weight, "",
          TextUtils.isEmpty(bean.Volume) ? "" : bean.Volume, "方",
          TextUtils.isEmpty(bean.PacketMode) ? "" : bean.PacketMode, null);
      itemView.setChooseMode(0);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {

        }
      });
      itemView.setFeightColor(getResources().getColor(R.color.color_fd9449));
      itemView.setVDividerVisible(true);

    }
  }
}
