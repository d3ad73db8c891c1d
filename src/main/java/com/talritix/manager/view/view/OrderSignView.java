/*
 * View contract that shows an MMOrderSign or an error message, and enters or leaves a saving
 * state.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMOrderSign;

@Deprecated
public interface OrderSignView {

    void showOrderSign(MMOrderSign orderSign);

    void showErrorMessage(String message);

    void showSaving();

    void hideSaving();

}
