/*
 * Holds one change-request row and derives its status text, text color and background drawable
 * from the audit_st code, "1" to "4". The three getters share that code mapping. Any other value
 * falls back to an empty label and to the colors used for code "1".
 */
package com.talritix.assistant.model.entity.waybill;

import android.text.TextUtils;

import com.talritix.assistant.R;
import com.google.gson.annotations.SerializedName;

public class ChangeOrder {

    public String id;

    @SerializedName("audit_st")
    public String auditSt;

    @SerializedName("req_time")
    public String reqTime;
    @SerializedName("req_com_id")
    public String reqComId;
    @SerializedName("req_mgr_id")
    public String reqMgrId;
    @SerializedName("modify_reason")
    public String modifyReason;
    @SerializedName("order_num")
    public String orderum;
    @SerializedName("od_link_id")
    public String odLinkId;


    public String getStatus() {

        String result = "";

        // This guard is needed because a switch on a null String throws NullPointerException. A
        // null or empty code returns an empty label, as does any code outside "1" to "4".
        if(TextUtils.isEmpty(auditSt)){
            return result;
        }

        switch (auditSt) {
            case "1":
                result = "待审核";
                break;
            case "2":
                result = "已通过";
                break;
            case "3":
                result = "已拒绝";
                break;
            case "4":
                result = "已取消";
                break;
        }

        return result;

    }

    /**
     * Starts from the code "1" drawable, so null or unknown codes get the same background as
     * requests awaiting review.
     */
    public int getStatusBgColor() {
        int result = R.drawable.shape_react_s26fd9449_r4_ol26fd9449;

        if(TextUtils.equals("1",auditSt)){
          result =  R.drawable.shape_react_s26fd9449_r4_ol26fd9449;
        }else if(TextUtils.equals("2",auditSt)){
            result =  R.drawable.shape_react_s263fcb8e_r4_ol263fcb8e;
        }else if(TextUtils.equals("3",auditSt)){
            result =  R.drawable.shape_react_s26ff635d_r4_ol26ff635d;
        }else if(TextUtils.equals("4",auditSt)){
            result =  R.drawable.shape_react_s266199f3_r4_ol266199f3;
        }

        return result;
    }

    /**
     * Uses the same fallback as getStatusBgColor. A code of "3" gives ass_color_ff635d, and
     * anything unrecognised gives com_color_fd9449.
     */
    public int getStatusColor() {
        int result = R.color.com_color_fd9449;

        if(TextUtils.equals("1",auditSt)){
            result =  R.color.com_color_fd9449;
        }else if(TextUtils.equals("2",auditSt)){
            result =  R.color.ass_color_3fcb8e;
        }else if(TextUtils.equals("3",auditSt)){
            result =  R.color.ass_color_ff635d;
        }else if(TextUtils.equals("4",auditSt)){
            result =  R.color.ass_color_6199f3;
        }

        return result;
    }
}
