/*
 * Declares paged waybill list loading with no service of its own. A search key, an index and a
 * page size go in; a WaybillInfo list with hasNext, or a message, comes out.
 */
package com.talritix.assistant.dispatch;

import com.talritix.assistant.model.entity.waybill.WaybillInfo;

import java.util.ArrayList;

/**
 * 运单列表接口定义。
 */
public interface WaybillListApi {

    interface Callback2 {
        void requestWaybillList(String searchKey, int currentIndex, int pageSize);
    }

    interface Consumer {
        void onWaybillMessage(String message);

        void onWaybillListLoaded(ArrayList<WaybillInfo> waybillInfoList, boolean hasNext);
    }
}
