/*
 * Starts a share request on RedPacketApiImpl when onSuccess is called. It creates a fresh
 * anonymous ValueCallback2 for each call, and that callback forwards both outcomes to the
 * ShareView.
 */
package com.talritix.manager.presenter.redpackets;

import com.talritix.manager.redpackets.RedPacketsShareContract.ShareCallback;
import com.talritix.manager.redpackets.RedPacketsShareContract.ShareView;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.RedPacketApiImpl;

public class RedPacketTextPresenter implements ShareCallback {

    private final ShareView view;
    /**
     * Concrete and final. share is called directly on this instance, with no contract interface in
     * between.
     */
    private final RedPacketApiImpl model;

    public RedPacketTextPresenter(ShareView view) {
        this.view = view;
        model = new RedPacketApiImpl();
    }

    @Override
    public void onSuccess() {
        // A new callback object is made per call, so the presenter does not implement
        // ValueCallback2 itself and overlapping requests report through separate objects.
        model.share(new ValueCallback2() {
            @Override
            public void onValue(Object t) {
                view.showError((String)t);
            }

            @Override
            public void onMessage(String message) {
                view.showResult(message);
            }
        });
    }
}
