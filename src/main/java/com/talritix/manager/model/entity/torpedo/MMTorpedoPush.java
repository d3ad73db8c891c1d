/*
 * Carries an order number and an id, built from JSON text by the GsonProvider Gson; fields missing
 * from the JSON stay null.
 */
package com.talritix.manager.model.entity.torpedo;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

public class MMTorpedoPush extends MMModel {

    public String orderNum;
    public String id;

    public static MMTorpedoPush objectFromData(String str) {

        return GsonProvider.get().fromJson(str, MMTorpedoPush.class);
    }

}
