/*
 * Binds the five menu layouts of SignManagerActivity to its fields and routes each one's taps to
 * the matching handler, then releases all of it in unbind. The constructor finds each id in the
 * given root, casts it to LinearLayout and stores it on the activity. It also keeps each view here
 * so unbind can remove its listener. Every id is required, so a layout missing any of them fails
 * during binding rather than later on a tap.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SignManagerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as released.
     */
    private SignManagerActivity target;

    /**
     * Held only so unbind can detach this view's listener.
     */
    private View printMenuView;
    private View signMenuView;
    private View receiptMenuView;
    private View signedMenuView;
    private View allMenuView;

    @UiThread
    public SignManagerActivity_ViewBinding(SignManagerActivity target) {
        // Searches the whole window from the decor view, so it must run after setContentView, as
        // SignManagerActivity.onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignManagerActivity_ViewBinding(final SignManagerActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and the click method, so a missing id produces a
        // readable error.
        view = Utils.findRequiredView(source, R.id.ll_print_menu, "field 'mLlPrintMenu' and method 'clickPrint'");
        target.mLlPrintMenu = Utils.castView(view, R.id.ll_print_menu, "field 'mLlPrintMenu'", LinearLayout.class);
        printMenuView = view;
        // Debouncing drops repeat taps that arrive before the previous one is handled, so a fast
        // double tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPrint();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_menu, "field 'mLlSignMenu' and method 'clickSign'");
        target.mLlSignMenu = Utils.castView(view, R.id.ll_sign_menu, "field 'mLlSignMenu'", LinearLayout.class);
        signMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSign();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_receipt_menu, "field 'mLlReceiptMenu' and method 'clickCollect'");
        target.mLlReceiptMenu = Utils.castView(view, R.id.ll_receipt_menu, "field 'mLlReceiptMenu'", LinearLayout.class);
        receiptMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCollect();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_signed_menu, "field 'mLlSignedMenu' and method 'clickSigned'");
        target.mLlSignedMenu = Utils.castView(view, R.id.ll_signed_menu, "field 'mLlSignedMenu'", LinearLayout.class);
        signedMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSigned();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_menu, "field 'mLlAllMenu' and method 'clickAll'");
        target.mLlAllMenu = Utils.castView(view, R.id.ll_all_menu, "field 'mLlAllMenu'", LinearLayout.class);
        allMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAll();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignManagerActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlPrintMenu = null;
        target.mLlSignMenu = null;
        target.mLlReceiptMenu = null;
        target.mLlSignedMenu = null;
        target.mLlAllMenu = null;

        // Removing the listeners drops the anonymous classes that reference the activity, so the
        // views no longer keep it reachable.
        printMenuView.setOnClickListener(null);
        printMenuView = null;
        signMenuView.setOnClickListener(null);
        signMenuView = null;
        receiptMenuView.setOnClickListener(null);
        receiptMenuView = null;
        signedMenuView.setOnClickListener(null);
        signedMenuView = null;
        allMenuView.setOnClickListener(null);
        allMenuView = null;
    }
}
