/*
 * Stores the per-order results of an offline order import in the ActiveAndroid table
 * ass_off_line_create_order_info. Each row is one order, with its status, reason and identifiers
 * as text columns.
 */
package com.talritix.assistant.model.entity.waybill;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.Model;

@Table(name = "ass_off_line_create_order_info")
public class OfflineCreateOrderInfo extends Model {
//    status   状态：空白——导入时未更新的数据;conflict——存在冲突;error——错误数据;pass——无冲突
//    content json {"order_num:正确的单号"}
//    app_order_uniq_code app运单单号
    public static final String ORDER_NUM_CONFLICT = "order_num_conflict";
    /**
     * Together with ORDER_NUM_CONFLICT above, these are reasonType values naming why a row was
     * flagged. DATA_ERROR's value is upper case while the others are lower case, so comparisons
     * must use the exact strings.
     */
    public static final String FIELD_CHECK_FAIL = "field_check_fail";
    public static final String DATA_ERROR = "DATA_ERROR";
    public static final String TRANS_TO_POINT_FAIL = "trans_to_point_fail";
    public static final String DUP_ORDER_NUM_IN_CO_OFFLINE_LIST = "dup_order_num_in_co_offline_list";
    public static final String ORDER_CO_OFFLINE_FINISHED = "order_co_offline_finished";

    @Column(name = "uid")
    public String uid;
    @Column(name = "reason_type")
    public String reasonType;
    @Column(name = "reason")
    public String reason;
    @Column(name = "content")
    public String content;
    @Column(name = "app_order_uniq_code")
    public String appOrderUniqCode;
    @Column(name = "order_num")
    public String orderNum;
    @Column(name = "billing_date")
    public String billingDate;
    @Column(name = "status")
    public String status;
}
