/*
 * Screen contract for showing one car batch or a text message.
 */
package com.talritix.manager.view.view;

import com.talritix.manager.model.entity.MMCarBatchByNumber;

@Deprecated
public interface CarBatchView {

    void showCarBatch(MMCarBatchByNumber batch);

    void showMessage(String message);

}
