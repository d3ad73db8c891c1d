/*
 * View contract receiving data, a message, a warning, or an empty state.
 */
package com.talritix.manager.view.view;

public interface FormDataView {

    void showData(Object object);

    void showMessage(String message);

    void showWarning(String message);

    void showEmpty();

}
