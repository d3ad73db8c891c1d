package com.talritix.assistant.presenter.delivery;

import java.util.ArrayList;

/**
 * 代收款换票凭证的打印数据：凭证头部字段和每个运单一行
 */
public class CoDeliveryPrintData {

    public String companyName;
    public String payee;
    public String payeePhone;
    public String accountNum;
    public String bank;
    public String batchNum;
    public String coDyPaidSat;
    public String rcpTotal;
    public String coDyFeeSat;
    public String coDyPaySat;
    public String allCoDyPaidSat;
    public String userName;
    public String createTime;

    public ArrayList<PrintOdItem> odItems = new ArrayList<>();

    public static class PrintOdItem {
        public String goodsNum;
        public String ceeName;
        public String settleAmD;
        public String coDelivery;
    }
}
