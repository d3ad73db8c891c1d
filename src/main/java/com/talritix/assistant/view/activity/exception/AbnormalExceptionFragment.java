/*
 * Supplies the "abnormal" module type to ExceptionListBaseFragment through getModuleType.
 */
package com.talritix.assistant.view.activity.exception;

public class AbnormalExceptionFragment extends ExceptionListBaseFragment {

    @Override
    public String getModuleType() {
        return "abnormal";
    }
}
