/*
 * Specialises WalletReportBaseFragment only by returning "report_expand" as its report type.
 */
package com.talritix.assistant.view.activity;

public class ExpandReportFragment extends WalletReportBaseFragment {
    @Override
    protected String getReportType() {
        return "report_expand";
    }
}
