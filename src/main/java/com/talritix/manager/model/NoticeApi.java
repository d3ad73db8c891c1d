package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Deprecated; sending and recalling take the same shapes of arguments.
 */
@Deprecated
public interface NoticeApi {

    /**
     * The five String parameters are unnamed, so their order is unchecked.
     */
    void sendNoticeDetailed(String p1, String p2, String p3, String p4, String p5, ValueCallback2 result);

    void sendNotice(String smsType, String noticeType, ValueCallback2 result);

    void sendNoticeList(String p1, String smsType, ListFlagCallback result);

    /**
     * Same signature as sendNotice, so a swapped call still compiles.
     */
    void recallNotice(String smsType, String noticeType, ValueCallback2 result);

    void recallNoticeList(String p1, String smsType, ListFlagCallback result);

}
