package com.talritix.manager.presenter.impl.stock;

import android.content.Context;

import com.talritix.manager.contract.stock.StockCallbacks;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.stock.MMStock;
import com.talritix.manager.model.impl.StockModelImpl;

import java.util.ArrayList;

/**
 * 库存运单：按类型、时间段、关键字和网点分页读取库存运单，结果交给界面。
 */
public class OrderPresenterImpl implements StockCallbacks.StockAddView, ValueCallback2 {

    private StockCallbacks.StockAddWithDocView model;
    private StockCallbacks.StockDetailView view;

    public OrderPresenterImpl(Context context, StockCallbacks.StockDetailView view) {
        this.view = view;
        model = new StockModelImpl();
    }

    @Override
    public void addStock(String type, String abolishStatueValue, String startTime, String endTime, String keyword,
                         ArrayList<String> ids, String uid, String sortType, int page, int pageSize) {
        model.addStockWithDoc(type, abolishStatueValue, startTime, endTime, keyword, ids, uid, sortType, page, pageSize, this);
    }

    @Override
    public void onValue(Object object) {
        view.showStock((MMStock) object);
    }

    @Override
    public void onMessage(String message) {
        view.showStockError(message);
    }
}
