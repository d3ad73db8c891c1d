/*
 * View contract receiving an untyped query result or a text message.
 */
package com.talritix.manager.view.view;

@Deprecated
public interface QueryResultView {

    void showData(Object object);

    void showMessage(String message);

}
