/*
 * Event object tagged with a fixed type code (request, response or result), with an optional
 * payload attached after construction.
 */
package com.talritix.assistant.model.entity.pda;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TruckLoadEvent {

    @Retention(RetentionPolicy.SOURCE)
    public @interface OP_TYPE {
    }

    public final static int TYPE_REQ = 1;//请求
    public final static int TYPE_RES = 2;//响应
    public final static int TYPE_RESULT = 3;//结果
    public final int mType;
    public Object mData;


    public TruckLoadEvent(@OP_TYPE int type) {
        mType = type;
    }

    /**
     * Returns this, so construction and payload can be chained in one expression.
     */
    public TruckLoadEvent setData(Object data) {
        this.mData = data;
        return this;
    }



}
