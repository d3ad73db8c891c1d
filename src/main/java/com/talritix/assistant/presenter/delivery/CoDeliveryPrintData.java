/*
 * Carries the values printed on a collection-on-delivery exchange voucher. Each header field is
 * tagged with @PrintField and a numeric field id, and odItems holds one row per waybill. putLines
 * turns those rows into a table and writes it into the print data map.
 */
package com.talritix.assistant.presenter.delivery;

import android.util.SparseArray;

import java.util.ArrayList;

import talritix.mprint.template.PrintField;
import talritix.mprint.template.TableMeta;

/**
 * 代收款换票凭证的打印数据：凭证头部字段和每个运单一行（代收对账转换单模板 1507343 的字段编号）
 */
public class CoDeliveryPrintData {

    @PrintField(1001)
    public String companyName;
    @PrintField(7001)
    public String payee;
    @PrintField(7011)
    public String payeePhone;
    @PrintField(7021)
    public String accountNum;
    @PrintField(7031)
    public String bank;
    @PrintField(7041)
    public String batchNum;       // 换票号
    @PrintField(7051)
    public String coDyPaidSat;    // 代收款
    @PrintField(7061)
    public String rcpTotal;       // 实收额
    @PrintField(7071)
    public String coDyFeeSat;     // 手续费
    @PrintField(7081)
    public String coDyPaySat;     // 其他减扣
    @PrintField(7091)
    public String allCoDyPaidSat; // 实付金额
    @PrintField(7101)
    public String userName;       // 换票经办
    @PrintField(7111)
    public String createTime;     // 换票时间

    /**
     * Starts empty rather than null, so putLines can run before any item is added.
     */
    public ArrayList<PrintOdItem> odItems = new ArrayList<>();

    /** The voucher's table into the print data: its head, then one line per waybill (货号, 收货人, 应收, 实收). */
    public SparseArray<String> putLines(SparseArray<String> data) {
        TableMeta table = new TableMeta().setHead("货号", "收货人", "应收", "实收");
        for (PrintOdItem item : odItems) {
            // Column order follows the head: coDelivery fills 应收 and settleAmD fills 实收, which is
            // not the field order in PrintOdItem. With no items the table holds only its head.
            table.addLine(item.goodsNum, item.ceeName, item.coDelivery, item.settleAmD);
        }
        return table.calRet(data);
    }

    public static class PrintOdItem {
        public String goodsNum;
        public String ceeName;
        public String settleAmD;
        public String coDelivery;
    }
}
