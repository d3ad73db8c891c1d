/*
 * Submits seven values from onResult through ConsignorModel.submitGoodsNum, with this object as
 * the callback. It relays the raw MMResponse to the Listener given at construction: onResponse
 * goes to onGoodsNumFailed and onResponseFailed goes to onGoodsNumLoaded.
 */
package com.talritix.assistant.payment.fare;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.api.waybill.GoodsNumQuery;
import com.talritix.assistant.model.api.ConsignorModel;
import com.talritix.assistant.util.RequestParams;

public class PointSubmitRequest implements ResponseFailureCallback,
        GoodsNumQuery.Callback {

    private GoodsNumQuery.Listener listener;
    private GoodsNumQuery.Receiver receiver;

    public PointSubmitRequest(GoodsNumQuery.Listener listener) {
        this.receiver = new ConsignorModel();

        this.listener = listener;
    }

    @Override
    public void onResponse(MMResponse mmResponse) {
        listener.onGoodsNumFailed(mmResponse);
    }

    @Override
    public void onResponseFailed(MMResponse mmResponse) {
        listener.onGoodsNumLoaded(mmResponse);
    }

    @Override
    public void onResult(String cmile,
                         String mile,
                         String sub,
                         String mobile,
                         String name,
                         String contract_id,
                         String remark) {

        // Keys follow argument position, not parameter names: cmile goes to co_point_id, mile to
        // arr_point_id, sub to order_num, mobile to rcv_stn, name to goods_seq_num, contract_id to
        // od_link_id and remark to num.
        RequestParams params = new RequestParams();
        params.put("co_point_id", cmile);
        params.put("arr_point_id", mile);
        params.put("order_num", sub);
        params.put("rcv_stn", mobile);
        params.put("goods_seq_num", name);
        params.put("od_link_id", contract_id);
        params.put("num", remark);
        receiver.submitGoodsNum(params.build(),this);
    }
}
