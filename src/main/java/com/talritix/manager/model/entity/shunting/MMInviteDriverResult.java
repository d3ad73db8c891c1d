/*
 * Parses a JSON object whose driverId array becomes a list of id strings. The list is null when
 * the key is absent.
 */
package com.talritix.manager.model.entity.shunting;

import assistant.common.util.gson.GsonProvider;

import java.util.List;

public class MMInviteDriverResult {

    private List<String> driverId;


    public static MMInviteDriverResult objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMInviteDriverResult.class);
    }



    public List<String> getDriverId() {
        return driverId;
    }


}
