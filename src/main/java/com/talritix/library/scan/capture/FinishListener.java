/*
 * Finishes the given Activity whether the dialog it is attached to is clicked or cancelled, so
 * both ways of leaving an error dialog close the screen.
 */
package com.talritix.library.scan.capture;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 关掉出错提示框时一并关掉界面。
 */
public final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        run();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        run();
    }

    private void run() {
        activityToFinish.finish();
    }
}
