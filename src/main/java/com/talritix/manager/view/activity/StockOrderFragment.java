/*
 * Shows one stock category as a paged list of orders with a summary bar. loadData requests the
 * next page for the current stock type and filter ID from StockModelImpl. The reply passes the
 * menu list to the host StocksOverrunActivity, fills or hides the summary bar, and hands the
 * orders to onDataLoaded. setStockType and setFilterId change what later loads ask for.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.stock.MMMenu;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.entity.stock.MMStockOrder;
import com.talritix.manager.model.entity.stock.MMStockTotal;
import com.talritix.manager.model.impl.StockModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;
import com.talritix.manager.view.widget.elements.WaybillView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class StockOrderFragment extends BaseRefreshFragment<MMStockOrder> {

    private View rootView;
    private View bottomInfoView;
    private StockModelImpl stockModel;
    private MMStockTotal stockTotal;
    private IWXAPI wxApi;
    /**
     * Default stock type and filter ID until setStockType or setFilterId replaces them.
     */
    private String stockType = "delivery_stock";
    private String filterId = "-1";
    private TextView sumText, weightText, volumeText, quantityText, priceText, collectionText; // 底部汇总信息
    private ArrayList<MMMenu> menuList = new ArrayList<>();

    /**
     * Caches the summary TextViews once, so showStockTotal can fill them without searching the
     * view tree again. It runs from onCreateView, so the fields are null before the view exists.
     */
    private void initBottomInfo() {
        bottomInfoView = LayoutInflater.from(context).inflate(R.layout.layout_stock_bottom_info, null);
        sumText = (TextView) bottomInfoView.findViewById(R.id.totalSum);
        weightText = (TextView) bottomInfoView.findViewById(R.id.weight);
        volumeText = (TextView) bottomInfoView.findViewById(R.id.volume);
        quantityText = (TextView) bottomInfoView.findViewById(R.id.quantity);
        priceText = (TextView) bottomInfoView.findViewById(R.id.totalPrice);
        collectionText = (TextView) bottomInfoView.findViewById(R.id.collection_on_delivery);

        bottomInfoView.setVisibility(View.GONE);
        addLoadMoreView(bottomInfoView);

        stockModel = new StockModelImpl();
        stopRefreshing();
    }

    /**
     * The freight label gets an actual-price suffix only when one is given: total 100 with actual
     * 90 shows "运费:100元(实际90元)".
     */
    private void showStockTotal(MMStockTotal stockTotal) {
        bottomInfoView.setVisibility(View.VISIBLE);

        // 件数
        String quantity = "件数:" + stockTotal.getTotalQuantity() + "件";
        quantityText.setText(quantity);

        // 运费
        String price = "运费:" + stockTotal.getTotalPrice() + "元";
        if (!TextUtils.isEmpty(stockTotal.getActual_price())) {
            price += "(实际" + stockTotal.getActual_price() + "元)";
        }
        priceText.setText(price);

        // 代收货款
        String collection = "代收货款:" + stockTotal.getCollectionOnDelivery() + "元";
        collectionText.setText(collection);

        // 总计
        String sum = "总计:" + stockTotal.getTotalNumbers() + "票";
        sumText.setText(sum);

        // 重量
        String weight = "重量:" + stockTotal.getTotalWeight() + stockTotal.getWeight_unit();
        weightText.setText(weight);

        // 体积
        String volume = "体积:" + stockTotal.getTotalVolume() + stockTotal.getVolume_unit();
        volumeText.setText(volume);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, final MMStockOrder order, int viewType) {
        View view = convertView;

        WaybillView holder;

        // A recycled row is rebound in full, including its click listener, so it never opens an
        // earlier order.
        if (convertView == null) {
            view = new WaybillView(context, 0);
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
                "方", //"方"
                order.getPacketMode(), //包装方式
                order.getTags()); //标签信息
        holder.setOnClickListener(new View.OnClickListener() {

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

        return view;
    }

    /**
     * Returns this so that creating the fragment and setting its type can be chained.
     */
    public StockOrderFragment setStockType(String type) {
        this.stockType = type;

        return this;
    }

    @Override
    protected void loadData(final List<MMStockOrder> list, final int pageSize) {

        // The page is loaded rows / pageSize + 1, so 40 rows at pageSize 20 asks for page 3.
        stockModel.loadStocksSimple(stockType, "", filterId, "1", list.size() / pageSize + 1, pageSize, new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                MMStock mmStock = (MMStock) object;
                menuList = mmStock.getMenuList();
                // 加载完成后刷新menu
                if (getActivity() != null && menuList.size() > 0) {
                    ((StocksOverrunActivity) getActivity()).onMenusLoaded(stockType, menuList);
                }
                stockTotal = mmStock.getStockTotal();

                // The summary bar follows this page's rows: it is shown when the page has orders
                // and hidden when it is empty.
                if(mmStock.getStockOrderList().size() > 0) {
                    showStockTotal(stockTotal);
                } else {
                    bottomInfoView.setVisibility(View.GONE);
                }

                onDataLoaded(mmStock.getStockOrderList());
            }

            @Override
            public void onMessage(String message) {
                showToast(message);
                onDataLoaded(null);

                // A failure hides the bar only when no rows are loaded, so rows from earlier pages
                // keep their totals.
                if (list.size() == 0) {
                    bottomInfoView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stores the new filter ID before calling stopRefreshing, so whatever that triggers sees it.
     */
    public void setFilterId(String uuid) {
        this.filterId = uuid;

        stopRefreshing();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        initBottomInfo();

        return rootView;
    }

    class BottomInfoHolder {
        TextView quantityText;
        TextView priceText;
        TextView actualPriceText;
        TextView collectionText;
        TextView sumText;
        TextView weightText;
        TextView weightUnitText;
        TextView volumeText;
        TextView volumeUnitText;
    }
}
