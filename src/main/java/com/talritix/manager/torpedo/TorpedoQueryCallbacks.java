/*
 * Separates a query loader, keyed by id, department id and reply content and reporting through a
 * ValueCallback2, from views that show plan, department and account fields, a loading state or an
 * error.
 */
package com.talritix.manager.torpedo;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 鱼雷查询
 */

public interface TorpedoQueryCallbacks {

    public interface TorpedoQueryLoader {
        void loadTorpedoQuery(String id, String deptId, String replyContent, ValueCallback2 callback);
    }

    public interface TorpedoQueryView {
        void showTorpedoQuery(String planId, String deptId, String account);
    }

    public interface TorpedoQueryResultView {
        void showQueryLoading();

        void showQueryError(String msg);
    }
}
