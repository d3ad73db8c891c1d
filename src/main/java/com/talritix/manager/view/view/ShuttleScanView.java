/*
 * View contract that shows one ShuttleScanItem or an error message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.ShuttleScanItem;

@Deprecated
public interface ShuttleScanView {

    void showScanItem(ShuttleScanItem item);

    void showErrorMessage(String message);

}
