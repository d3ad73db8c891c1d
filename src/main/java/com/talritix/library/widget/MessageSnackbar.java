/*
 * Thin wrapper around a Snackbar: make builds it for a view with text and duration, setAction adds
 * one button and returns this for chaining, and show or dismiss act on that same Snackbar.
 */
package com.talritix.library.widget;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * 页面底部的提示条，可带一个操作按钮；duration 取 Snackbar 的时长（-1 为 LENGTH_SHORT）
 */
public class MessageSnackbar {

    private final Snackbar snackbar;

    /**
     * Private, so instances come only from make.
     */
    private MessageSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static MessageSnackbar make(View view, CharSequence text, int duration) {
        return new MessageSnackbar(Snackbar.make(view, text, duration));
    }

    public MessageSnackbar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
