/*
 * View contract for signalling an empty result or showing a text message.
 */
package com.talritix.manager.view.view;

@Deprecated
public interface EmptyStateView {

    void showEmpty();

    void showMessage(String message);

}
