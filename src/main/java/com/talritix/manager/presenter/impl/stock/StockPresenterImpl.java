package com.talritix.manager.presenter.impl.stock;

import android.content.Context;

import com.talritix.manager.contract.stock.StockListCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.impl.StockModelImpl;

import java.util.List;

/**
 * 库存列表：按类型、下游状态和网点分页读取库存，结果交给界面。
 */
public class StockPresenterImpl implements StockListCallbacks.StockListView, ValueCallback2 {

    private StockListCallbacks.StockListLoader model;
    private StockListCallbacks.StockItemView view;

    public StockPresenterImpl(Context context, StockListCallbacks.StockItemView view) {
        this.view = view;
        model = new StockModelImpl();
    }

    @Override
    public void loadStockList(String type, List<String> statusList, String sortType, int page, int pageSize) {
        model.loadStockPage(type, statusList, sortType, page, pageSize, this);
    }

    @Override
    public void onValue(Object object) {
        view.showStockItem((MMStock) object);
    }

    @Override
    public void onMessage(String message) {
        view.showStockItemError(message);
    }
}
