/*
 * Shows a full-width dialog from a fixed layout that ignores touches outside it; the bound click
 * handler closes it.
 */
package com.talritix.manager.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

public class AllFunctionLayerDialog extends Dialog {

    private Activity activity;

    public AllFunctionLayerDialog(Activity activity) {
        super(activity, R.style.comment_dialog);
        this.activity = activity;

        setContentView(R.layout.popupwindow_manager_layer);
        
        // Binding needs the content view set first, because the generated binding searches the
        // window's decor view for the click target.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lps = getWindow().getAttributes();
        lps.gravity = -1;
        lps.width = WindowManager.LayoutParams.MATCH_PARENT;

        setupViews();
    }

    private void setupViews() {

    }

    public void showDialog() {
        show();
    }
    
    @OnClick(2131493960)
    void dissmis() {
        dismiss();
    }
}
