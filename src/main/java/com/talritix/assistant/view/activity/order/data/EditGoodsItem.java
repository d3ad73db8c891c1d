/*
 * Every goods column is an EditOperate, so each one carries its own original value and editable
 * flag. SerializedName maps the snake_case keys, such as pkg_service, tray_count and
 * weight_per_num, to camelCase fields. The fields without an annotation are matched by their Java
 * names.
 */
package com.talritix.assistant.view.activity.order.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 原运单货物清单的一项，每个字段为原值与能否修改。
 */
public class EditGoodsItem implements Serializable {

    public EditOperate cat;
    public EditOperate model;
    public EditOperate name;
    public EditOperate num;
    public EditOperate pkg;
    @SerializedName("pkg_service")
    public EditOperate pkgService;
    public EditOperate spec;
    public EditOperate special;
    @SerializedName("subtotal_price")
    public EditOperate subtotalPrice;
    @SerializedName("tray_count")
    public EditOperate trayCount;
    @SerializedName("unit_p")
    public EditOperate unitP;
    @SerializedName("unit_p_unit")
    public EditOperate unitPUnit;
    public EditOperate volume;
    public EditOperate weight;
    @SerializedName("weight_per_num")
    public EditOperate weightPerNum;
}
