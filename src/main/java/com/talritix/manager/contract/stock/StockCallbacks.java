/*
 * Declares view contracts for adding stock and for showing one MMStock or an error. Both add calls
 * carry date, warehouse, goods ids, keyword, sort type, page and page size.
 */
package com.talritix.manager.contract.stock;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.stock.MMStock;

import java.util.ArrayList;

/**
 * 进货
 */
public interface StockCallbacks {

    public interface StockAddView {
        void addStock(String supplierName,
                      String supplierId,
                      String name,
                      String date,
                      String warehouse,
                      ArrayList<String> goodsIds,
                      String keyword,
                      String sortType,
                      int page,
                      int pageSize);
    }

    public interface StockAddWithDocView {
        /**
         * Replaces addStock's supplier name, supplier id and name with type, sign and
         * confirmNumber, keeps the remaining arguments in the same order, and adds a
         * ValueCallback2.
         */
        void addStockWithDoc(String type,
                             String sign,
                             String confirmNumber,
                             String date,
                             String warehouse,
                             ArrayList<String> goodsIds,
                             String keyword,
                             String sortType,
                             int page,
                             int pageSize,
                             ValueCallback2 callback);
    }

    public interface StockDetailView {
        void showStock(MMStock stock);

        void showStockError(String error);
    }

}
