/*
 * Dialog click listener that only dismisses the dialog it was attached to. It keeps the enclosing
 * LoanInstallmentsActivity in this$0, which the constructor sets.
 */
package com.talritix.assistant.view.activity.loan;

import android.content.DialogInterface;

class LoanInstallmentsActivity$1 implements DialogInterface.OnClickListener {

    final LoanInstallmentsActivity this$0;

    LoanInstallmentsActivity$1(LoanInstallmentsActivity loaninstallmentsactivity) {
        this.this$0 = loaninstallmentsactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
