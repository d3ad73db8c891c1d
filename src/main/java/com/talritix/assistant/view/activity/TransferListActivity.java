/*
 * Pages through waybills for one transfer tab with WaybillHistoryPresenterImpl and shows each as a
 * two-line row. loadData saves the page size and the zero-based page index. onOrderListLoaded uses
 * them, together with the server total, to decide whether more pages remain. The screen subscribes
 * to EventTrans on RxBus from onCreate until onDestroy and reloads when one arrives. What a tap
 * does depends on the tab.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.api.waybill.OrderListContract;
import com.talritix.assistant.model.entity.event.EventTrans;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.presenter.waybill.WaybillHistoryPresenterImpl;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

/**
 * 中转运单列表：tab 为 "trans_to_trans"（待中转）时点一条运单去中转外转；"trans_transed"（已中转）时点一条看运单详情。
 * 中转成功（EventTrans）后刷新。
 */
public class TransferListActivity extends ListRefreshActivity implements OrderListContract.Callback2, RxBus.OnEventListener {

    /**
     * Only this value means "to transfer". Any other tab, including "", is treated as already
     * transferred, both for the title and for what a tap does.
     */
    public static final String TAB_TO_TRANS = "trans_to_trans";

    private OrderListContract.View2 presenter;
    /**
     * Read once from the launch bundle and sent with every list request. It also decides the title
     * and the tap action.
     */
    private String tab = "";
    private int pageCount = 0;
    /**
     * Replaced by the count that ListRefreshActivity passes on each load. The 20 only applies
     * until the first load.
     */
    private int pageSize = 20;

    public static void start(Activity activity, String tab) {
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        activity.startActivity(new Intent(activity, TransferListActivity.class).putExtra("default_bundle_key", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tab = getBundle().getString("tab", "");
        initAppBar(TextUtils.equals(TAB_TO_TRANS, tab) ? "待中转" : "已中转", true);
        initRecyclerView();

        presenter = new WaybillHistoryPresenterImpl(this);
        // Registering before autoRefresh means a transfer event that arrives during the first load
        // still causes a reload.
        RxBus.getDefault().register(this, EventTrans.class);
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(Object o) {
        // Any other event type is ignored, even if more types are registered later.
        if (o instanceof EventTrans) {
            autoRefresh();
        }
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        pageSize = count;
        // The zero-based page comes from the rows already held. For example, 40 rows with count 20
        // gives page 2.
        pageCount = items.size() / count;
        presenter.showOrderList(2, "", "", "", count, pageCount, "all", tab);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(TransferListActivity.this).inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RefreshViewHolder(view) {
                    @Override
                    public void bindItem(RefreshViewHolder holder, Object data, int position, int count) {
                        final WaybillInfo info = (WaybillInfo) data;
                        ((TextView) itemView.findViewById(android.R.id.text1)).setText(info.orderNum);
                        ((TextView) itemView.findViewById(android.R.id.text2)).setText(info.start + " - " + info.arr + "  " + info.corName + " → " + info.ceeName);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // For the to-transfer tab, a tap opens TransferOutActivity with
                                // the whole WaybillInfo. Any other tab opens the waybill detail by
                                // link id and basic id.
                                if (TextUtils.equals(TAB_TO_TRANS, tab)) {
                                    TransferOutActivity.launch(TransferListActivity.this, info);
                                } else {
                                    WaybillDetailActivity.startWithOrderIdDefaultFrom(TransferListActivity.this, info.orderLinkId, "", info.orderBasicId);
                                }
                            }
                        });
                    }
                };
            }
        };
    }

    @Override
    public void onOrderListLoaded(MMResponse response) {
        WaybillListInfo info = WaybillListInfo.objectFromData(response.getData());
        // An unparsable reply is shown as an empty page with paging stopped, instead of keeping
        // the spinner running.
        if (info == null) {
            onDataLoaded(new ArrayList<WaybillInfo>(), false);
            return;
        }
        // More pages remain while the server total is above the rows covered up to this page. For
        // example, a total of 45 with page 1 and size 20 gives 45 > 40, so true, while page 2
        // gives 45 > 60, so false. A missing totalInfo stops paging.
        boolean hasMore = info.totalInfo != null && info.totalInfo.count > (pageCount + 1) * pageSize;
        onDataLoaded(info.data, hasMore);
    }

    @Override
    public void onOrderListError(MMResponse response) {
        showTips(response.getErrmsg());
        finishRefresh(false);
    }
}
