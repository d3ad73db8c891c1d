/*
 * Plain serializable holder with no logic; every field is a string that stays null until filled.
 */
package com.talritix.assistant.view.activity.order.data;

import java.io.Serializable;

/**
 * 发货地址的一条联想结果（省 pname、市 cityname、区 adname、街道、坐标 lnglat）。
 */
public class CreateOrderStartSug implements Serializable {

    public String id;
    public String name;
    public String pname;
    public String showpname;
    public String cityname;
    public String adname;
    public String adcode;
    public String street;
    /**
     * Coordinates as one string, unlike the list form in CreateOrderSetAddressArrayPoi.
     */
    public String lnglat;
}
