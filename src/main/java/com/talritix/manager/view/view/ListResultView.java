/*
 * View contract receiving an untyped result object or a text message.
 */
package com.talritix.manager.view.view;

@Deprecated
public interface ListResultView {

    void showData(Object object);

    void showMessage(String message);

}
