/*
 * Splits notice handling into three parts: a loader that takes a notice id and a TextCallback, a
 * status view for the loading and message steps, and a single-string notice view.
 */
package com.talritix.manager.notice;

import com.talritix.manager.model.callback.TextCallback;

/**
 * 通知
 */

public interface NoticeCallbacks {

    public interface NoticeLoader {
        void loadNotice(String noticeId, TextCallback callback);
    }

    public interface NoticeStatusView {
        void showNoticeLoading();

        void showNoticeStatus(String msg);
    }

    public interface NoticeView {
        void showNotice(String error);
    }
}
