package com.talritix.assistant.view.activity.loan;

import android.content.DialogInterface;

/**
 * Click listener that only dismisses the dialog, whichever button was pressed.
 */
class LoanApplyInputInfoActivity$1 implements DialogInterface.OnClickListener {

    final LoanApplyInputInfoActivity activity;

    LoanApplyInputInfoActivity$1(LoanApplyInputInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
