/*
 * Holds a list of operation log entries and hands them back in descending createTime order, using
 * an in-place selection sort. getSortData calls selectSort, which calls selectMaxKey once per
 * position, so sorting reorders the public list field itself rather than a copy. Each LogInfoItem
 * may carry a nested TransInfo, and both nested types build single instances from JSON with the
 * Gson instance that GsonProvider supplies. The static config map of type codes to labels is
 * shared by every instance and by any code that reads LogInfo.config, and it stays empty until the
 * first LogInfo is constructed.
 */
package com.talritix.manager.model.entity.order;

import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.model.entity.base.MMModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 日志信息
 */
public class LogInfo extends MMModel {
    /**
     * Entries to be sorted; getSortData reorders this same list object, so any reference a caller
     * already holds also sees the new order.
     */
    public ArrayList<LogInfoItem> list = new ArrayList<>();
    /**
     * Static and not final, so it is one map for the whole process; it holds entries only after a
     * constructor has run, and any code may replace or edit it. Keys are decimal strings, so a
     * lookup must use the exact text, such as "16" rather than "016". Unlike LogInfoType.config,
     * it has no entry for "16".
     */
    public static  HashMap<String,String> config = new HashMap<>();

    // The shared type map is filled each time an instance is created.
    public LogInfo() {
        // Each put under an existing key stores an identical label, so repeated construction
        // leaves the map's content unchanged. Many codes share one label, so a label cannot be
        // mapped back to a single code.
        config.put("8410", "'物流公司扫码");
        config.put("8400", "'客户扫码");
        config.put("8420", "'客户扫运单上二维码");
        config.put("8800", "在线支付");
        config.put("5", "运单处理");
        config.put("20", "运单处理");
        config.put("21", "运单处理");
        config.put("26", "运单处理");
        config.put("200", "运单处理");
        config.put("203", "运单处理");
        config.put("8950", "运单处理");
        config.put("190", "运单审核");
        config.put("10", "车辆配载日志");
        config.put("11", "车辆配载日志");
        config.put("12", "车辆配载日志");
        config.put("13", "车辆配载日志");
        config.put("14", "车辆配载日志");
        config.put("15", "车辆配载日志");
        config.put("301", "异常登记日志");
        config.put("302", "异常登记日志");
        config.put("303", "异常登记日志");
        config.put("304", "异常登记日志");
        config.put("305", "异常登记日志");
        config.put("170", "短驳日志");
        config.put("171", "短驳日志");
        config.put("172", "短驳日志");
        config.put("173", "短驳日志");
        config.put("174", "短驳日志");
        config.put("175", "短驳日志");
        config.put("176", "短驳日志");
        config.put("177", "短驳日志");
        config.put("178", "短驳日志");
        config.put("179", "短驳日志");
        config.put("180", "落货短驳日志");
        config.put("181", "落货短驳日志");
        config.put("182", "落货短驳日志");
        config.put("183", "落货短驳日志");
        config.put("184", "落货短驳日志");
        config.put("185", "落货短驳日志");
        config.put("186", "落货短驳日志");
        config.put("187", "落货短驳日志");
        config.put("188", "落货短驳日志");
        config.put("189", "落货短驳日志");
        config.put("30", "结算日志");
        config.put("70", "结算日志");
        config.put("140", "结算日志");
        config.put("40", "到达目的城市");
        config.put("50", "客户签收");
        config.put("130", "客户签收");
        config.put("60", "回单处理");
        config.put("61", "取消回单处理");
        config.put("110", "电子回单");
        config.put("120", "电子回单");
        config.put("65", "收取代收货款");
        config.put("68", "收取到付款");
        config.put("150", "发放欠付日志");
        config.put("80", "送货日志");
        config.put("88", "装卸日志");
        config.put("100", "员工结算日志");
        config.put("160", "'打印日志");
        config.put("8010", "托运人修改日志");
        config.put("8150", "托运人信息合并");
        config.put("8020", "收货人修改日志");
        config.put("8220", "交账日志");
        config.put("8030", "货物信息修改");
        config.put("8370", "代收货款发放修改");
        config.put("8130", "委托单号修改");
        config.put("8040", "运单号修改");
        config.put("8050", "运单备注修改");
        config.put("8060", "运单费用修改");
        config.put("8160", "预算费修改");
        config.put("8070", "发到站修改");
        config.put("8080", "付款方式修改");
        config.put("8090", "实际支出修改");
        config.put("8100", "代收货款修改");
        config.put("8110", "回单修改");
        config.put("8200", "运输方式修改");
        config.put("8120", "经办人修改");
        config.put("8170", "开单日期修改");
        config.put("8180", "业务类别");
        config.put("8190", "途经中转");
        config.put("8360", "等通知送货");
        config.put("8230", "提货司机");
        config.put("8350", "送货司机");
        config.put("8235", "首单货号");
        config.put("8210", "收货站");
        config.put("202", "拒绝接收");
        config.put("210", "其它");



        config.put("330", "异常管理操作日志");
        config.put("331", "异常管理操作日志");
        config.put("332", "异常管理操作日志");
        config.put("333", "异常管理操作日志");
        config.put("334", "异常管理操作日志");
        config.put("335", "异常管理操作日志");
        config.put("8240", "改单操作日志");
        config.put("8250", "改单操作日志");
        config.put("8260", "改单操作日志");
        config.put("8270", "改单操作日志");
        config.put("8280", "改单操作日志");
        config.put("8290", "改单操作日志");
        config.put("8361", "登记异常");
        config.put("390", "改单");
        config.put("8362", "处理异常");
        config.put("370", "运单作废");
        config.put("371", "运单作废");
        config.put("8363", "仲裁管理操作日志");
        config.put("8364", "仲裁管理操作日志");
        config.put("8365", "仲裁管理操作日志");
        config.put("8366", "仲裁管理操作日志");
        config.put("8500", "保险");
        config.put("8900", "到支装");
        config.put("8380", "对账/审核");
    }


    /**
     * Returns the index, from k to the end, of the item whose createTime compares greatest.
     * Ties keep the earlier index because the test is strict. A null createTime at any visited
     * index throws NullPointerException.
     */
    private int selectMaxKey(List<LogInfo.LogInfoItem> list, int k){
        int max = k;
        for(int i = k + 1;i < list.size(); i++){
            if(list.get(max).createTime.compareTo(list.get(i).createTime)<0){
                max = i;
            }
        }
        return max;
    }

    /**
     * Position i receives the greatest remaining item, found by selectMaxKey from i onward, and a
     * swap happens only when that item sits elsewhere. Comparison is lexicographic String order,
     * so "9" sorts ahead of "10" because '9' is greater than '1'. The sort is not stable: for [A1,
     * A2, B], with equal A times and a greater B, the first swap gives [B, A2, A1]. It makes O(n²)
     * comparisons and at most n−1 swaps, and an empty or one-item list is left as it is.
     */
    private  void selectSort(List<LogInfo.LogInfoItem> list){
        for(int i = 0; i < list.size(); i++){
            int index = selectMaxKey(list,i);
            if(index != i){
                LogInfo.LogInfoItem temp = list.get(i);

                // temp keeps the item from slot i before it is overwritten, so it can move into
                // the winner's old slot.
                list.set(i, list.get(index));
                list.set(index,temp);
            }
        }

    }

    /**
     * Returns the same list object it sorted, not a copy. An exception raised by selectMaxKey
     * partway through stops the sort and leaves the list partly reordered, because the earlier
     * swaps have already been made.
     */
    public  ArrayList<LogInfo.LogInfoItem>   getSortData(){
        selectSort(list);
        return list;
    };


    /**
     * Transport detail attached to a log entry through LogInfoItem.trans; every field is a String,
     * so any amounts or times it holds are kept as text.
     */
    public static class TransInfo extends MMModel {
        public String companyName;
        public String transTime;
        public String transStatus;
        public String payMode;
        public String transPrice;
        public String telePhone;
        public String transType;
        public String trans_batch_num;
        public TransInfo() {

        }

        /**
         * Parses one JSON object into a new TransInfo with GsonProvider's Gson; a null input
         * string gives null rather than an object.
         */
        public static TransInfo objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, TransInfo.class);
        }


        @Override
        public String toString() {
            return "TransInfo{" +
                    "companyName='" + companyName + '\'' +
                    ", transTime='" + transTime + '\'' +
                    ", transStatus='" + transStatus + '\'' +
                    ", payMode='" + payMode + '\'' +
                    ", transPrice='" + transPrice + '\'' +
                    ", telePhone='" + telePhone + '\'' +
                    ", trans_batch_num='" + trans_batch_num + '\'' +
                    '}';
        }
    }

    /**
     * One log entry; createTime is the only field the sort reads, and trans holds transport detail
     * that Gson fills from a nested JSON object.
     */
    public static class LogInfoItem extends MMModel {
        public String companyName;
        public String createTime;
        public String userName;
        public String thing;
        public String telePhone;
        public String type;
        public TransInfo trans;

        public LogInfoItem() {

        }

        /**
         * Uses the same parsing path as TransInfo.objectFromData, and Gson builds any nested trans
         * object within this one call.
         */
        public static LogInfoItem objectFromData(String str) {
            return GsonProvider.getGson().fromJson(str, LogInfoItem.class);
        }

        @Override
        public String toString() {
            return "LogInfoItem{" +
                    "companyName='" + companyName + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", userName='" + userName + '\'' +
                    ", thing='" + thing + '\'' +
                    ", type='" + type + '\'' +
                    ", trans=" + trans +
                    '}';
        }
    }
}
