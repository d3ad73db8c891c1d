/*
 * A full-screen guide overlay that the acknowledge button closes. Only the single-argument
 * constructor builds its content and wires that button.
 */
package com.talritix.assistant.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;

public class AccountManagerGuideDialog extends Dialog {


    @BindView(R.id.tv_know)
    TextView tvKnow;
    private Context context;

    /**
     * Only this constructor inflates the layout, binds tvKnow and attaches the close handler. The
     * other two constructors just store the context and set no content view.
     */
    public AccountManagerGuideDialog(Context context) {
        super(context, R.style.pay_password_dialog);
        this.context = context;

        setContentView(R.layout.ass_dialog_account_guide);
        ButterKnife.bind(this);
        // Outside touches do not cancel it, and the window fills the screen in both directions, so
        // the acknowledge button is the on-screen way to close it.
        setCanceledOnTouchOutside(false);


        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;


        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManagerGuideDialog.super.dismiss();
            }
        });

    }

    public AccountManagerGuideDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.context = context;

    }

    protected AccountManagerGuideDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        this.context = context;

    }

}
