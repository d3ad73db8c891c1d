/*
 * Public-field record for a post with start and end regions, number, car type, car length, unit,
 * goods type, address, content and photos, filled from a JSON string by the shared Gson instance.
 */
package com.talritix.manager.model.entity.circle;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.line.ImageBean;

import java.util.List;

public class MMTradeCircleCarload {

    public String start_province;
    public String start_city;
    public String end_province;
    public String end_city;
    public String number;
    public String car_type;
    public String car_length;
    public String unit;
    public String goods_type;
    public String my_addr;
    public String content;
    public String start_district;
    public String end_district;

    public List<ImageBean> photos;

    /**
     * Keys are matched to field names as written, so a key such as start_city must appear
     * verbatim; missing keys stay null.
     */
    public static MMTradeCircleCarload objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMTradeCircleCarload.class);
    }



}
