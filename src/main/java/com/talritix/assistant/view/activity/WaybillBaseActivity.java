/*
 * Base class for waybill list screens, shown as a table or a list. onCreate reads title,
 * fetch_mode and tab from the launch bundle, sets up the table with a row-click listener, and
 * applies the subclass's getMode. loadData and onOrderListLoaded share pageCount and pageSize to
 * decide paging. Both table rows and list items route taps through openWaybill, which range-checks
 * the position before calling the subclass's onWaybillClicked.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.api.waybill.OrderListContract;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.presenter.waybill.WaybillHistoryPresenterImpl;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.app.refresh.TableRefreshActivity;
import com.talritix.library.widget.MTable;

import java.util.ArrayList;

/**
 * 运单列表页的基类：按启动参数（"default_bundle_key" 下的 title、fetch_mode、tab）分页读取运单，
 * getMode 为 2 时以表格显示。点一条运单时交给 onWaybillClicked。
 */
public abstract class WaybillBaseActivity extends TableRefreshActivity implements OrderListContract.Callback2 {

    private OrderListContract.View2 presenter;
    /**
     * Stays "" when the bundle is missing or has no "fetch_mode". It is sent unchanged with every
     * list request.
     */
    private String fetchMode = "";
    private String tab = "";
    /**
     * Zero-based index of the page last asked for.
     */
    private int pageCount = 0;
    /**
     * Overwritten by the count from each loadData and used only in the has-more check.
     */
    private int pageSize = 20;

    /**
     * Passed to setTableMode once in onCreate, after the table is built. A return of 2 selects the
     * table display.
     */
    protected abstract int getMode();

    /**
     * Receives no position. It is called only after openWaybill has checked that the tapped
     * position is inside the loaded items.
     */
    protected abstract void onWaybillClicked();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getBundle();
        // The bundle may be null here, so each read is guarded and every value falls back to "".
        if (bundle != null) {
            fetchMode = bundle.getString("fetch_mode", "");
            tab = bundle.getString("tab", "");
        }
        String title = bundle == null ? "" : bundle.getString("title", "");
        initAppBar(TextUtils.isEmpty(title) ? "运单列表" : title, true);

        initTable();
        // The row listener must be set on the builder before build, and setTableMode runs only
        // after the table has been built.
        getTable().builder.setRowClickListener(new MTable.RowClickListener() {
            @Override
            public void onRowClick(int position) {
                openWaybill(position);
            }
        }).build();
        setTableMode(getMode());

        presenter = new WaybillHistoryPresenterImpl(this);
        autoRefresh();
    }

    private void openWaybill(int position) {
        ArrayList<Object> items = getItems();
        // Positions outside the current items are ignored, for example a tap that arrives after a
        // refresh has shrunk the list.
        if (position >= 0 && position < items.size()) {
            onWaybillClicked();
        }
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        pageSize = count;
        // The zero-based page index is the number of full pages held. For example, 40 rows with
        // count 20 asks for page 2.
        pageCount = items.size() / count;
        presenter.showOrderList(2, "", "", "", count, pageCount, fetchMode, tab);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(WaybillBaseActivity.this).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RefreshViewHolder(view) {
                    @Override
                    public void bindItem(RefreshViewHolder holder, Object data, final int position, int count) {
                        WaybillInfo info = (WaybillInfo) data;
                        ((TextView) itemView).setText(info.orderNum);
                        // The position captured at bind time is used, so a reused holder reports
                        // the row it currently shows.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openWaybill(position);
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
        if (info == null) {
            onDataLoaded(new ArrayList<WaybillInfo>(), false);
            return;
        }
        // More pages remain while the server total exceeds (pageCount + 1) * pageSize. For
        // example, a total of 30 with page 0 and size 20 gives 30 > 20, so another page is loaded.
        // A missing totalInfo ends paging.
        boolean hasMore = info.totalInfo != null && info.totalInfo.count > (pageCount + 1) * pageSize;
        onDataLoaded(info.data, hasMore);
    }

    @Override
    public void onOrderListError(MMResponse response) {
        showTips(response.getErrmsg());
        finishRefresh(false);
    }
}
