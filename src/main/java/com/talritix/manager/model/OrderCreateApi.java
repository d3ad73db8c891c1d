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

    void createOrder(MMOrderCreateCfg cfg, TextCallback result);

    /**
     * Every field, including the amount, is a String; only the payments come as a typed list.
     */
    void createOrderWithPayments(String bId, String orderId, String customer, String contactPhone, String printPhone, String payType, String receipt, String mAmount, ArrayList<PaymentMethod> payments, TextCallback result);

    void cancelCreate(ValueCallback2 result);
}
