package com.talritix.assistant.model.entity.waybill;

import assistant.common.util.gson.GsonProvider;

/**
 * One page of the waybill settlement history. No caller reads its content yet, so it holds no
 * fields.
 */
public class SettleWaybillHistoryInfo {

    public static SettleWaybillHistoryInfo objectFromData(String str) {
        return GsonProvider.getGson().fromJson(str, SettleWaybillHistoryInfo.class);
    }
}
