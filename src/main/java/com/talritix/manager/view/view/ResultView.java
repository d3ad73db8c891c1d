/*
 * View contract receiving untyped result data or a text message to display.
 */
package com.talritix.manager.view.view;

@Deprecated
public interface ResultView {

    void showData(Object data);

    void showMessage(String message);

}
