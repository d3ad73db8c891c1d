package com.talritix.manager.model;

import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderCreateCfg;
import com.talritix.manager.model.entity.PaymentMethod;

import java.util.ArrayList;

/**
 * Deprecated as a whole; orders are created either from a config object or from loose fields.
 */
@Deprecated
public interface OrderCreateApi {

    void createOrder(MMOrderCreateCfg table, TextCallback result);

    /**
     * Every field, including the goods value, is a String; only the payments come as a typed list.
     */
    void createOrderWithPayments(String startCity, String paymentMode, String ceeMode, String toGoodsName, String defaultGoodsNum, String receiptNum, String goodsValue, String toCityPos, ArrayList<PaymentMethod> listArray, TextCallback result);

    void cancelCreate(ValueCallback2 result);
}
