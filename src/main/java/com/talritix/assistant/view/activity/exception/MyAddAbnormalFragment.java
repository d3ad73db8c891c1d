/*
 * Supplies the "myadd_abnormal" module type to ExceptionListBaseFragment through getModuleType.
 */
package com.talritix.assistant.view.activity.exception;

public class MyAddAbnormalFragment extends ExceptionListBaseFragment {
    @Override
    public String getModuleType() {
        return "myadd_abnormal";
    }
}
