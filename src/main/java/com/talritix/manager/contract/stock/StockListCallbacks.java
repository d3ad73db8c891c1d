/*
 * Splits a paged stock list into three parts. A loader reports through a ValueCallback2, a
 * view-side request takes the same type, status list, sort and paging arguments in the same order,
 * and an item view receives one MMStock or an error text.
 */
package com.talritix.manager.contract.stock;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.stock.MMStock;

import java.util.List;

/**
 * 库存列表
 */
public interface StockListCallbacks {

    public interface StockListLoader {
        void loadStockPage(String type, List<String> statusList, String sortType, int page, int pageSize, ValueCallback2 callback);
    }

    public interface StockListView {
        void loadStockList(String type, List<String> statusList, String sortType, int page, int pageSize);
    }

    public interface StockItemView {
        void showStockItem(MMStock stock);

        void showStockItemError(String error);
    }
}
