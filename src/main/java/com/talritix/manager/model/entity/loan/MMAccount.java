/*
 * Models one bill entry with amount, principal, interest, date range and settle status as strings
 * read from JSON; getInterest is the one accessor that normalises its value.
 */
package com.talritix.manager.model.entity.loan;

import android.text.TextUtils;

import com.talritix.manager.model.entity.base.MMModel;
import com.google.gson.annotations.SerializedName;

public class MMAccount extends MMModel {

    /**
     * amount : 42.49
     * bill_name : 七月账单
     * id : 9
     * interest : 22
     * principal : 20.49
     * valid_date_range : 07.01-07.31
     * settle_status_desc : 出账中
     */

    public String amount;
    @SerializedName("bill_name")
    public String billName;
    public String id;
    public String interest;
    public String principal;
    @SerializedName("valid_date_range")
    public String validDateRange;
    @SerializedName("settle_status_desc")
    public String settleStatusDesc;

    /**
     * Returns "0.00" when interest is null, empty or the literal text "null", otherwise the raw
     * string; e.g. "22" stays "22" and a missing key gives "0.00".
     */
    public String getInterest() {
        if (TextUtils.isEmpty(interest) || TextUtils.equals("null", interest)) {
            return "0.00";
        }
        return interest;
    }
}
