/*
 * Public-field record for a post with position, salary, years, address, content, region and
 * photos, built from a JSON string by the shared Gson instance.
 */
package com.talritix.manager.model.entity.circle;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.line.ImageBean;

import java.util.List;

public class MMTradeCircleAdvertise {

    public String position;
    public String salary;
    public String years;
    public String my_addr;
    public String content;
    public String province;
    public String city;
    public String district;
    public List<ImageBean> photos;


    public static MMTradeCircleAdvertise objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, MMTradeCircleAdvertise.class);
    }

}
