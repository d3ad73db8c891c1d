/*
 * Untyped screen contract: receives loaded data, a detail object, or a message.
 */
package com.talritix.manager.view.view;

@Deprecated
public interface DataLoadView {

    void showData(Object object);

    void showMessage(String message);

    void showDetail(Object object);

}
