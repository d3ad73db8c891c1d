/*
 * Shows a stock's orders as a paged list with totals and profit in a summary bar. loadData passes
 * the date range, keyword, checked IDs and end UID to the stock presenter, whose results come back
 * through showStock or showStockError. showStock keeps the last MMStock, and the filter panel
 * needs it before it opens StockFilterActivity. Each row's share button asks the share presenter
 * for share info, which arrives in onInfo or onError.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.manager.contract.stock.StockCallbacks;
import com.talritix.manager.order.callback.WaybillSharedCallbacks;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.entity.stock.MMStockOrder;
import com.talritix.manager.model.entity.stock.MMStockTotal;
import com.talritix.manager.presenter.impl.stock.OrderPresenterImpl;
import com.talritix.manager.presenter3.WaybillSharedPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;
import com.talritix.manager.view.widget.elements.WaybillView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import assistant.common.share.ShareHelper;
import assistant.common.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class StockOrderListFragment extends BaseRefreshFragment<MMStockOrder>
        implements WaybillSharedCallbacks.Listener, StockCallbacks.StockDetailView {


    /**
     * Last stock loaded; it stays null until showStock runs, and until then the filter panel does
     * nothing when tapped.
     */
    private MMStock stock;

    protected String stockType = "delivery_stock";

    private WaybillSharedCallbacks.Loader presenter;
    private StockCallbacks.StockAddView stockPresenter;

    private IWXAPI wxApi;
    private ProgressDialog progressDialog;

    protected View bottomInfoView;

    private SearchPanelView searchPanel;

    private ArrayList<String> checkedIds = new ArrayList<>();

    private String keyword = "";
    /**
     * The default window runs from 30 days before today to today, written as yyyy.MM.dd.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy.MM.dd", -30L);
    private String endTime = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);
    /**
     * End UID filter, "-1" until a filter result replaces it.
     */
    private String uid = "-1";

    private void initViews() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

        progressDialog = new ProgressDialog(getActivity());
        presenter = new WaybillSharedPresenter(getActivity(), this);
        stockPresenter = new OrderPresenterImpl(getActivity(), this);

        // "-1" is added only once, even when the view is created again; the list is sent with
        // each request.
        if (!checkedIds.contains("-1")) {
            checkedIds.add("-1");
        }

        bottomInfoView = LayoutInflater.from(context).inflate(R.layout.layout_stock_bottom_info, null);
        addLoadMoreView(bottomInfoView);
        bottomInfoView.setVisibility(View.GONE);

        searchPanel = new SearchPanelView(getActivity(), 1);
        searchPanel.setOnShowPanelClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 查询高级筛选
                if (stock != null) {
                    StockFilterActivity.startFilterWithEndUid(StockOrderListFragment.this, 1001, startTime, endTime, uid, stock);
                }
            }
        });

        addFooterView(searchPanel);
        searchPanel.setHint("高级筛选");
    }

    /**
     * Fills the labels but leaves visibility to showStock. The view with id collection_on_delivery
     * shows profit here, not collection.
     */
    private void showBottomTotal(MMStockTotal stockTotal) {
        String sumText = "总计:" + stockTotal.getTotalNumbers() + "票";
        ((TextView) bottomInfoView.findViewById(R.id.totalSum)).setText(sumText);

        String weightText = "重量:" + stockTotal.getTotalWeight() + stockTotal.getWeight_unit();
        ((TextView) bottomInfoView.findViewById(R.id.weight)).setText(weightText);

        String volumeText = "体积:" + stockTotal.getTotalVolume() + stockTotal.getVolume_unit();
        ((TextView) bottomInfoView.findViewById(R.id.volume)).setText(volumeText);

        // 件数
        String quantityText = "件数:" + stockTotal.getTotalQuantity() + "件";
        ((TextView) bottomInfoView.findViewById(R.id.quantity)).setText(quantityText);

        // 运费
        String priceText = "运费:" + stockTotal.getTotalPrice() + "元";
        if (!TextUtils.isEmpty(stockTotal.getActual_price())) {
            priceText += "(实际" + stockTotal.getActual_price() + "元)";
        }
        ((TextView) bottomInfoView.findViewById(R.id.totalPrice)).setText(priceText);

        // 毛利
        String collectionText = "毛利:" + stockTotal.getProfit() + "元";
        ((TextView) bottomInfoView.findViewById(R.id.collection_on_delivery)).setText
                (collectionText);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMStockOrder order, int
            viewType) {
        View view = convertView;

        WaybillView holder;

        if (convertView == null) {
            // A new row is built the first time; a recycled one is rebound in full below, so no
            // earlier order's data or listeners remain.
            view = new WaybillView(context, 2);
        }

        holder = (WaybillView) view;

        holder.fillAllWithTags(order.getOrderNum(), //运单号
                order.getBillingDate(), //日期
                order.getStartCity(), //出发城市
                order.getToCity(), //到达城市
                "合计费用：", //“合计费用：”
                order.getTotalPrice(), //合计费用
                order.getPaymentMode(), //业务类型
                order.getConsignorName(), //发货人
                order.getConsigneeName(), //收货人
                order.getGoodsName(), //货物名称
                order.getNumbers(), //件数
                "件", //"件"
                order.getWeight(), //重量
                order.getWeight_unit(), //重量单位
                order.getVolume(), //体积
                order.getVolume_unit(), //体积单位
                order.getPacketMode(), //包装方式
                order.getTags()); //标签信息

        if (listView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
            holder.setChooseMode(ListView.CHOICE_MODE_MULTIPLE);
        } else {
            holder.setChooseMode(0);
        }

        // Only the content area opens the detail screen, with the order ID under "waybillNumber"
        // in a bundle stored as "data".
        holder.setContentClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("waybillNumber", order.getOrder_id());
                bundle.putBoolean("isCanModify", true);
                Intent intent = new Intent(context, WaybillDetailActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });

        holder.setShareVisible(true);
        holder.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up until onInfo or onError closes it.
                progressDialog.show();
                presenter.onLoad(order.getOrder_id());
            }
        });

        return view;
    }

    @Override
    public void onInfo(MMWaybillSharedInfo mmWaybillSharedInfo) {
        progressDialog.dismiss();
        ShareHelper.getInstance().shareWebpage(wxApi, 0, mmWaybillSharedInfo.getTitle(), mmWaybillSharedInfo.getDescription
                (), BitmapFactory.decodeResource(getResources(), R.mipmap
                .waybill_follow2), mmWaybillSharedInfo.getUrl());
    }

    @Override
    public void showStock(MMStock mmStock) {
        stock = mmStock;

        // Totals are written before the rows are handed over, and the bar is shown only outside
        // multiple-choice mode.
        showBottomTotal(stock.getStockTotal());

        onDataLoaded(stock.getStockOrderList());

        if (listView.getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE) {
            bottomInfoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStockError(String message) {
        showToast(message);

        // Ends the pending load without adding rows; the summary bar is left as it was.
        onDataLoaded(null);
    }

    @Override
    protected void loadData(final List<MMStockOrder> list, final int pageSize) {
        // Page is loaded rows / pageSize + 1, for example 20 rows at pageSize 20 gives page 2.
        // checkedIds always holds "-1" once initViews has run.
        stockPresenter.addStock(stockType, "", startTime, endTime, keyword, checkedIds, uid, "0",
                list.size() / pageSize + 1, pageSize);
    }

    @Override
    public void onError(String s) {
        progressDialog.dismiss();
        showToast(s);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1001 ties this to the filter panel; the "endUid" extra replaces uid.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {

            keyword = data.getStringExtra("num");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            uid = data.getStringExtra("endUid");
            // Every filter field is set before this call, so any load it triggers reads the new
            // values.
            stopRefreshing();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews runs before stopRefreshing so the presenters, dialog and summary bar exist
        // first.
        initViews();
        stopRefreshing();
    }
}
