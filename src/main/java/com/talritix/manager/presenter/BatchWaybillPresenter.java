/*
 * Declares one call that loads the waybills of a batch given its id.
 */
package com.talritix.manager.presenter;

/**
 * 按批次号加载该批次的运单。
 */
public interface BatchWaybillPresenter {

    void loadWaybills(String batch_id);
}
