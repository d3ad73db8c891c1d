/*
 * Lists past co-delivery handover batches, filtered by time window, batch number, payee, account,
 * phone and grant status. The filters start at the last 30 days and status "-1". Tapping the
 * search panel opens AgentFilterExchangeHistoryActivity, and its OK result overwrites the filters
 * and reloads the list. loadData joins the time window and passes all filters to
 * DeliveryTicketHistoryPresenter, which replies through onHistory or onError. Tapping a row opens
 * AgentCollectionDetailActivity for a result, and an OK return from it reloads the list.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.manager.model.entity.order.CoDeliveryTicketDetail;
import com.talritix.manager.model.entity.order.CoDeliveryTicketHistory;
import com.talritix.manager.order.callback.CoDeliveryTicketCallbacks;
import com.talritix.manager.presenter3.DeliveryTicketHistoryPresenter;

import java.util.ArrayList;

/**
 * 代收货款交接历史
 */
public class AgentCollectionExchangeTicketHistoryActivity extends ListRefreshActivity
    implements CoDeliveryTicketCallbacks.Listener {
  private CoDeliveryTicketCallbacks.Loader presenter;
  private SearchPanelView searchPanel;
  /**
   * The two request codes tell filter results apart from detail results in onActivityResult.
   */
  private final int filterRequestCode = 1001;
  private final int detailRequestCode = 1002;
  /**
   * The default window runs from 30 days before today to today, formatted as yyyy.MM.dd, and is
   * also what the filter screen is opened with.
   */
  private String startTime = DateUtil.formatDaysFromNow("yyyy.MM.dd", -30L);
  private String endTime = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
  private String batchNumber = "";
  private String account = "";
  private String phone = "";
  private String payee = "";
  /**
   * The starting status "-1" is sent to both the filter screen and the presenter.
   */
  private String status = "-1";

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, AgentCollectionExchangeTicketHistoryActivity.class);
    activity.startActivity(intent);
  }

  private void initViews() {
    initAppBar(getString(R.string.agent_collection_exchange_ticket_history), true);
    presenter = new DeliveryTicketHistoryPresenter(this, this);
    searchPanel = new SearchPanelView(this, 1);
    searchPanel.setOnShowPanelClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AgentFilterExchangeHistoryActivity.start(AgentCollectionExchangeTicketHistoryActivity.this,
            startTime, endTime, status, filterRequestCode);
      }
    });
    addView(searchPanel, 1, 4);
    searchPanel.setHint("高级筛选");
    // The first load runs with the default filters set above.
    onRefresh();
    ButterKnife.bind(this);
  }

  @Override public void onHistory(CoDeliveryTicketHistory bean) {
    if (bean != null && bean.data != null) {
      onDataLoaded(bean.data, false);
    } else {
      finishRefresh(false);
    }
  }

  @Override public void onError(String error) {
    showTips(error);
    finishRefresh(false);
  }

  @Override public void loadData(ArrayList<?> causeToRefresh, int page) {
    // The window is sent as one string, so a start S and an end E become "S_E".
    String timePeriod = startTime + "_" + endTime;
    // The page number is ignored; every load sends the same current filters.
    presenter.onLoad(batchNumber, payee, account, phone, status, timePeriod);
  }

  @Override public RefreshAdapter createAdapter() {
    return new RefreshAdapter(this) {
      @Override public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(AgentCollectionExchangeTicketHistoryActivity.this.getApplicationContext(),
            R.layout.list_item_agent_collection_exchange_history, null);
        return new ViewHolder(v);
      }
    };
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled result leaves the filters unchanged and skips the reload.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == filterRequestCode) {//筛选
        // Every filter is replaced from the extras, so an absent key sets that filter to null. The
        // payee comes back under the key "shoukuanren".
        startTime = data.getStringExtra("startTime");
        endTime = data.getStringExtra("endTime");
        batchNumber = data.getStringExtra("batchNumber");
        payee = data.getStringExtra("shoukuanren");
        account = data.getStringExtra("account");
        phone = data.getStringExtra("phone");
        status = data.getStringExtra("status");
        onRefresh();
      }
      // The list is reloaded after the detail screen returns OK, so changes made there show up.
      if (requestCode == detailRequestCode) {//详情返回后刷新
        onRefresh();
      }
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initRecyclerView runs before initViews, so the list exists when refreshList is called.
    initRecyclerView();
    initViews();
  }

  class ViewHolder extends RefreshViewHolder {
    /**
     * Remembered from the last bindItem, so a click opens the batch this holder currently shows.
     */
    private CoDeliveryTicketDetail detail;
    @BindView(R.id.tv_batch_num) TextView tvBatchNum;
    @BindView(2131495645) TextView tvTime;
    @BindView(2131495474) TextView tvMoney;
    @BindView(R.id.tv_person) TextView tvPerson;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(2131495766) View vDivider;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override public void bindItem(RefreshViewHolder holder, Object item, int pos, int total) {
      detail = (CoDeliveryTicketDetail) item;
      tvBatchNum.setText(
          TextUtils.isEmpty(detail.batch_num) ? "批次：" : ("批次：" + detail.batch_num));
      tvTime.setText(TextUtils.isEmpty(detail.create_time) ? "" : ("" + detail.create_time));
      tvMoney.setText("应发货款：" + detail.getSendMoney() + "元");
      tvPerson.setText(
          TextUtils.isEmpty(detail.payee) ? "收款人：" : ("收款人：" + detail.payee));
      // grant_state "0" shows as pending in orange and "1" as granted in green.
      if (TextUtils.equals("0", detail.grant_state)) {
        tvStatus.setText("待发放");
        tvStatus.setTextColor(getResources().getColor(R.color.color_fd9449));
      } else if (TextUtils.equals("1", detail.grant_state)) {
        tvStatus.setText("已发放");
        tvStatus.setTextColor(getResources().getColor(R.color.color_3fcb8e));
      }
      // The divider is hidden only under the last row: with total 5, positions 0 to 3 show it and
      // position 4 hides it.
      if (pos != total - 1) {
        vDivider.setVisibility(View.VISIBLE);
      } else {
        vDivider.setVisibility(View.GONE);
      }
    }

    @OnClick(2131494190) void item() {
      // Started for a result with detailRequestCode, so an OK return triggers the reload in
      // onActivityResult.
      AgentCollectionDetailActivity.start(AgentCollectionExchangeTicketHistoryActivity.this,
          detail.id, detailRequestCode);
    }
  }
}
