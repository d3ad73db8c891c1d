/*
 * Specialises WalletReportBaseFragment only by returning "report_income" as its report type.
 */
package com.talritix.assistant.view.activity;

public class IncomeReportFragment extends WalletReportBaseFragment {
    @Override
    protected String getReportType() {
        return "report_income";
    }
}
