/*
 * Shows transfer waybills in two tabs, pending and done, and loads them page by page from the
 * transfer list query. `tab` holds the id of the selected tab, and both the tab bar and each load
 * read it. Tapping a label calls selectTab, which recolours the labels and reloads from the first
 * page. loadData remembers which tab it asked for. When the reply comes from a tab that is no
 * longer selected, the reply is dropped. getItemView fills one TransferItemView per transfer and
 * reuses recycled rows.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.transfer.MMTransfer;
import com.talritix.manager.model.entity.transfer.MMTransferAllInfo;
import com.talritix.manager.model.impl.TransferDataImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.view.TransferItemView;

import java.util.List;

/**
 * 中转总览：待中转、已中转两页运单，按页从中转列表接口加载。
 */
public class TransferOverViewActivity extends BaseRefreshActivity<MMTransfer> {

    private TransferDataImpl transferModel;
    /**
     * Holds either "trans_to_trans" or "trans_transed". It starts on the pending tab, and
     * onCreate's first selectTab(tab) loads that tab.
     */
    private String tab = "trans_to_trans";
    private TextView toTransView;
    private TextView transedView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(getString(R.string.transfer_overview), true);
        transferModel = new TransferDataImpl();

        View tabs = LayoutInflater.from(this).inflate(R.layout.layout_transfer_overview_tabs, null);
        toTransView = (TextView) tabs.findViewById(R.id.tv_trans_to_trans);
        transedView = (TextView) tabs.findViewById(R.id.tv_trans_transed);
        toTransView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab("trans_to_trans");
            }
        });
        transedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab("trans_transed");
            }
        });
        // The base's addHeaderView fills its side drawer; addFooterView is the bar above the list.
        addFooterView(tabs);
        selectTab(tab);
    }

    /**
     * The tab id is stored before the reload so that the reload's loadData asks for the new tab.
     */
    private void selectTab(String newTab) {
        tab = newTab;
        int selected = getResources().getColor(R.color.colorTextOrange);
        int normal = getResources().getColor(R.color.color_666666);
        // At most one label turns orange, the one whose id equals `tab`; the other uses the normal
        // grey.
        toTransView.setTextColor("trans_to_trans".equals(tab) ? selected : normal);
        transedView.setTextColor("trans_transed".equals(tab) ? selected : normal);
        reloadFirstPage();
        setRefreshing(false);
    }

    @Override
    protected void loadData(final List<MMTransfer> oldItems, final int pageSize) {
        // Captured here so the callback can compare the tab this request was made for against the
        // tab selected when the reply arrives.
        final String requestTab = tab;
        // The page number comes from the rows already shown: 20 rows with pageSize 10 gives page
        // 3. An empty list gives page 1. Every other filter argument is an empty string.
        transferModel.queryTransferList(requestTab, "", "", "", "", "", "", "", "", "", "",
                oldItems.size() / pageSize + 1, pageSize, new ValueCallback2() {
                    @Override
                    public void onValue(Object object) {
                        if (!requestTab.equals(tab)) {
                            // 加载途中换了页签：丢掉旧页签的结果，按新页签重新加载
                            onDataLoaded(null);
                            setRefreshing(false);
                            return;
                        }
                        // A reply for the current tab is cast to MMTransferAllInfo, and its
                        // transfer list is handed to the base.
                        onDataLoaded(((MMTransferAllInfo) object).getMmTransferArrayList());
                    }

                    @Override
                    public void onMessage(String message) {
                        showToast(message);
                        // A failed request is reported to the base as null, just as a discarded
                        // reply is.
                        onDataLoaded(null);
                    }
                });
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, MMTransfer transfer, int total) {
        // A recycled row is reused only when it is already a TransferItemView; any other row gets
        // a new view.
        TransferItemView itemView = convertView instanceof TransferItemView
                ? (TransferItemView) convertView : new TransferItemView(this);
        itemView.setWaybill(transfer.getOrderNum());
        itemView.setTime(transfer.getBillingDate());
        itemView.setFromCity(transfer.getStartCity());
        itemView.setToCity(transfer.getToCity());
        itemView.setFreight(transfer.getFreight());
        itemView.setConsignor(transfer.getConsignorName());
        itemView.setConsignee(transfer.getConsigneeName());
        itemView.setGoods(transfer.getGoodsName());
        // Count and unit are joined with no space, so "12" and "box" show as "12box".
        itemView.setNumbers(transfer.getNumbers() + transfer.getNumbersUnit());
        return itemView;
    }
}
