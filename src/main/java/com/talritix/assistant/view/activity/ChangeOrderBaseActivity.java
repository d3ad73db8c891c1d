/*
 * Base for the change-order lists. The subclass's getPageType picks which server list
 * ConsignorModel fetches, the title, and where a tapped row leads. Each load sends the page type,
 * the current filter bundle and a page number derived from the rows already shown. The filter
 * screen returns a new bundle that replaces the old one and triggers a reload.
 */
package com.talritix.assistant.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.R;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.model.entity.waybill.ChangeOrder;
import com.talritix.assistant.model.entity.waybill.ChangeOrderListResponse;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

/**
 * 改单列表：子类用 getPageType 给出列表类型（app_to_audit_list 待审核、app_om_list 改单日志），
 * 菜单“筛选”打开改单筛选页，带回的条件（number、companyId、personId、status）随请求发送。
 * 点一行：待审核列表进入审核详情，其余进入改单详情。
 */
public abstract class ChangeOrderBaseActivity extends ListRefreshActivity {

    private static final int REQUEST_FILTER = 1001;

    /**
     * One model instance serves every page request of this screen.
     */
    private ConsignorModel model = new ConsignorModel();

    /**
     * Conditions from the last filter result; it starts empty, so the first load is unfiltered,
     * and it is sent as-is with each request.
     */
    private Bundle filterBundle = new Bundle();

    /**
     * Read each time it is needed: by the title, the filter screen, every request and each row
     * tap.
     */
    public abstract String getPageType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar(TextUtils.equals("app_to_audit_list", getPageType()) ? "审核改单" : "改单日志", true);
        showMenu(R.menu.ass_menu_employee_ac_manager);
        initRecyclerView();
        autoRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            // A copy is given to the filter screen, so adding pageType does not change the stored
            // filterBundle.
            Bundle bundle = new Bundle(filterBundle);
            bundle.putString("pageType", getPageType());
            ChangeOrderSearchFilterActivity.start(this, bundle, REQUEST_FILTER);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with a non-null bundle replaces the filter; anything else keeps the
        // current conditions.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null
                && data.getBundleExtra("default_bundle_key") != null) {
            filterBundle = data.getBundleExtra("default_bundle_key");
            autoRefresh();
        }
    }

    @Override
    public void loadData(ArrayList<?> items, int count) {
        // Page numbers start at 1: with count 20, 0 rows loaded gives page 1 and 20 rows gives
        // page 2.
        model.submitOrderModifyList(getPageType(), "list", filterBundle, items.size() / count + 1, count, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                showTips(response.getErrmsg());
                finishRefresh(false);
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // Both the rows and the hasMore flag come from the parsed response.
                ChangeOrderListResponse list = ChangeOrderListResponse.obtainFromJson(response.getData());
                onDataLoaded(list.changeOrders, list.hasMore);
            }
        });
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ChangeOrderViewHolder(LayoutInflater.from(ChangeOrderBaseActivity.this).inflate(R.layout.ass_list_item_change_order, parent, false));
            }
        };
    }

    class ChangeOrderViewHolder extends RefreshViewHolder {
        TextView tvNumber;
        TextView tvStatus;
        TextView tvTime;
        TextView tvReason;

        ChangeOrderViewHolder(View view) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvReason = (TextView) view.findViewById(R.id.tv_reason);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int count) {
            final ChangeOrder order = (ChangeOrder) data;
            tvNumber.setText(order.orderum);
            tvStatus.setText(order.getStatus());
            // The order supplies a colour resource id, which is resolved through getResources.
            tvStatus.setTextColor(getResources().getColor(order.getStatusColor()));
            tvTime.setText(order.reqTime);
            tvReason.setText(order.modifyReason);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows of the to-audit list open the examine detail; every other page type
                    // opens the plain detail.
                    if (TextUtils.equals("app_to_audit_list", getPageType())) {
                        ChangeOrderDetailExamineActivity.startWithId(ChangeOrderBaseActivity.this, order.id);
                    } else {
                        ChangeOrderDetailActivity.startWithId(ChangeOrderBaseActivity.this, order.id);
                    }
                }
            });
        }
    }
}
