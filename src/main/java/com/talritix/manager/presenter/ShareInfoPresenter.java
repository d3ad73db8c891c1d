/*
 * Declares one call that fetches share information for a waybill id.
 */
package com.talritix.manager.presenter;

/**
 * 取出运单的分享信息，用于分享运单。
 */
public interface ShareInfoPresenter {

    void shareWaybill(String orderId);
}
