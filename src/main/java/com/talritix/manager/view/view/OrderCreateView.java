/*
 * View contract for a loading state, an MMOrderCreateCfg result, or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMOrderCreateCfg;

@Deprecated
public interface OrderCreateView {

    void showLoading();

    void showOrderCreateCfg(MMOrderCreateCfg cfg);

    void showErrorMessage(String message);

}
