/*
 * Supplies the "app_to_audit_abnormal" module type to ExceptionListBaseFragment through
 * getModuleType.
 */
package com.talritix.assistant.view.activity.exception;

public class AppToAuditAbnormalFragment extends ExceptionListBaseFragment {
    @Override
    public String getModuleType() {
        return "app_to_audit_abnormal";
    }
}
