/*
 * Separates report loading, which reports through a ValueCallback2, from views that show a loading
 * state, a report id or an error message.
 */
package com.talritix.manager.report;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 报表
 */

public interface ReportCallbacks {

    public interface ReportLoader {
        void loadReport(ValueCallback2 callback);
    }

    public interface ReportResultView {
        void showReport(String reportId);

        void showReportError(String msg);
    }

    public interface ReportView {
        void showReportLoading();
    }
}
