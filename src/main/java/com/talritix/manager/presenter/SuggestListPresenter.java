/*
 * Person suggestions for the order form: a plain search, and one that also names a consignor.
 */
package com.talritix.manager.presenter;

/**
 * 发货人/收货人联想查询。
 */
public interface SuggestListPresenter {
    void searchPersons(String search, String type, String isMember);

    void searchPersonsByConsignor(String search, String type, String consignorName, String consignorPhone);
}
