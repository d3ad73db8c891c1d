/*
 * Holds the fee types the message page may offer, parsed from a JSON string with the shared Gson
 * instance.
 */
package com.talritix.manager.model.entity.message;

import com.talritix.manager.model.entity.base.MMModel;

import assistant.common.util.gson.GsonProvider;

import java.io.Serializable;
import java.util.List;

/**
 * 消息页可用的付费类型（truckFee、deliveryBatchFee、pickBatchFee）
 */
public class MMMsgChatType extends MMModel implements Serializable {

    /**
     * list : 可用的费用类型
     */
    private List<String> list;

    /**
     * Gson fills list only when the JSON has a list key; list has no initializer, so it stays null
     * otherwise and callers must check before iterating.
     */
    public static MMMsgChatType objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMMsgChatType.class);
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
