/*
 * Maps one row of the order_table database table through ActiveAndroid. Each public field marked
 * with Column is stored in the column of the same name, and the Model base class supplies the row
 * id and persistence. Six string constants sit alongside the columns, and toString renders the
 * fields as text.
 */
package com.talritix.manager.model.entity.order;

import com.activeandroid.Model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "order_table")
public class OrderTable extends Model{

    @Column(name = "app_order_uniq_code")
    public String app_order_uniq_code;

    @Column(name = "uid")
    public String uid;

    @Column(name = "order_num")
    public String order_num;

    @Column(name = "content")
    public String content;

    @Column(name = "billing_date")
    public String billing_date;

    @Column(name = "status")
    public String status;

    @Column(name = "reason")
    public String reason;

    @Column(name = "reason_type")
    public String reason_type;

    /**
     * Plain string constants; this class never writes them into status, reason or reason_type
     * itself. DATA_ERROR alone is upper case, so comparisons must use its exact spelling.
     */
    public static final String ORDER_CO_OFFLINE_FINISHED = "order_co_offline_finished";
    public static final String TRANS_TO_POINT_FAIL = "trans_to_point_fail";
    public static final String DATA_ERROR = "DATA_ERROR";
    public static final String FIELD_CHECK_FAIL = "field_check_fail";
    public static final String DUP_ORDER_NUM_IN_CO_OFFLINE_LIST = "dup_order_num_in_co_offline_list";
    public static final String ORDER_NUM_CONFLICT = "order_num_conflict";

    /**
     * Lists every column except reason_type; a null field prints as null inside its quotes.
     */
    @Override
    public String toString() {
        return "OrderTable{" +
                "app_order_uniq_code='" + app_order_uniq_code + '\'' +
                ", uid='" + uid + '\'' +
                ", order_num='" + order_num + '\'' +
                ", content='" + content + '\'' +
                ", billing_date='" + billing_date + '\'' +
                ", status='" + status + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }

}
