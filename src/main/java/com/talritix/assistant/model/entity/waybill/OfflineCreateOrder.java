/*
 * Holds the printable fields of an order created offline. Each field is a string that defaults to
 * "" and carries a PrintField code from the print template library.
 */
package com.talritix.assistant.model.entity.waybill;

import talritix.mprint.template.PrintField;

public class OfflineCreateOrder {
    @PrintField(5092)
    public String code = "";
    @PrintField(1021)
    public String waybillNumber = "";
    @PrintField(1171)
    public String transferPoint = "";
    @PrintField(1031)
    public String goodsSerialNo = "";
    @PrintField(2011)
    public String goodsNumber = "";
    @PrintField(3001)
    public String freightPrice = "";
    @PrintField(5041)
    public String remark = "";
}
