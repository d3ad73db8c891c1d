/*
 * Gson model of one page of bills that can be split into instalments. The paging counters are
 * mapped from page_index and page_size, or matched by field name. Each Item carries bill data from
 * the server plus a local select flag.
 */
package com.talritix.assistant.model.entity.loan;

import assistant.common.util.gson.GsonProvider;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可分期账单列表
 */
public class LoanInstalmentList implements Serializable {

    @SerializedName("page_index") public int pageIndex;
    @SerializedName("page_size") public int pageSize;
    public int total;
    public int size;
    public ArrayList<Item> list;

    public static LoanInstalmentList objectFromData(String str) {

        return GsonProvider.getGson().fromJson(str, LoanInstalmentList.class);
    }

    /**
     * Item[]结构体
     */
    public class Item implements Serializable {

        public String id; //	分期列表ID
        @SerializedName("bill_id") public String billId; //	记录ID
        public String date;
        public String amount;
        public String desc; //	批注
        public String remark; //	批注
        public String status; //	是否可选
        /**
         * Set only on the client to track the user's choice; it starts false.
         */
        public boolean select = false; //是否选中

    }


}
