package com.talritix.assistant.model.entity.waybill;

import com.db.annotation.DbColumn;
import com.db.annotation.DbTable;
import com.db.DbModel;

/**
 * Stored row for an offline order; status and reasonType use the codes listed here.
 */
@DbTable(name = "ass_off_line_create_order_info")
public class OfflineCreateOrderInfo extends DbModel {
//    status   状态：空白——导入时未更新的数据;conflict——存在冲突;error——错误数据;pass——无冲突
//    content json {"order_num:正确的单号"}
//    app_order_uniq_code app运单单号
    public static final String ORDER_NUM_CONFLICT = "order_num_conflict";
    public static final String FIELD_CHECK_FAIL = "field_check_fail";
    /**
     * Unlike the other reason codes, this value is upper case, so string comparisons must match
     * that case.
     */
    public static final String DATA_ERROR = "DATA_ERROR";
    public static final String TRANS_TO_POINT_FAIL = "trans_to_point_fail";
    public static final String DUP_ORDER_NUM_IN_CO_OFFLINE_LIST = "dup_order_num_in_co_offline_list";
    public static final String ORDER_CO_OFFLINE_FINISHED = "order_co_offline_finished";

    @DbColumn(name = "uid")
    public String uid;
    @DbColumn(name = "reason_type")
    public String reasonType;
    @DbColumn(name = "reason")
    public String reason;
    @DbColumn(name = "content")
    public String content;
    @DbColumn(name = "app_order_uniq_code")
    public String appOrderUniqCode;
    /**
     * Order number kept apart from appOrderUniqCode, the number generated in the app.
     */
    @DbColumn(name = "order_num")
    public String orderNum;
    @DbColumn(name = "billing_date")
    public String billingDate;
    @DbColumn(name = "status")
    public String status;
}
