/*
 * Holds a set of public string fields, including order and reply fields, and builds an instance
 * from JSON text using the shared Gson from GsonProvider.
 */
package com.talritix.manager.model.entity.torpedo;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMTorpedoItem extends MMModel {

    public String id;      // ID
    public String orderNum;
    public String publisher;
    public String telephone;
    public String type;
    public String createDate;
    public String replyContent;
    public String replyer;
    public String orderId;
    public String replyStatus;

    /**
     * Fields absent from the JSON stay null because none has a default, and malformed text makes
     * Gson throw.
     */
    public static MMTorpedoItem objectFromData(String str) {

        return GsonProvider.get().fromJson(str, MMTorpedoItem.class);
    }

}
