/*
 * A two-button choice dialog. create inflates the layout and stores the callback, and showDialog
 * centers the window, wires the two buttons and shows it. Each button reports its choice constant
 * first and then dismisses.
 */
package talritix.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.update.res.R;

public class ConfirmDialog extends Dialog {
    /**
     * Choice codes passed to onChoice: 1 for the cancel button, 2 for the set button.
     */
    public static final int  CANCEL_CHOICE = 1;
    public static final int SET_CHOICE= 2;

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    private ConfirmDialogCallback callback;

    /**
     * Use this instead of the constructor before showDialog, because showDialog looks up views in
     * the layout set here.
     */
    public static ConfirmDialog create(Context context, ConfirmDialogCallback callback) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, R.style.dialog);
        confirmDialog.setCanceledOnTouchOutside(false);

        confirmDialog.setContentView(R.layout.notify_dialog);
        confirmDialog.callback = callback;
        return confirmDialog;
    }

    /**
     * Only outside touches are disabled here; the back key still closes the dialog without
     * reporting any choice.
     */
    public void showDialog() {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.WindowAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        TextView cancel = (TextView) findViewById(R.id.cancel);
        TextView set = (TextView) findViewById(R.id.set);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback != null){
                    callback.onChoice(CANCEL_CHOICE);
                }
                dismiss();
            }
        });

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback != null){
                    callback.onChoice(SET_CHOICE);
                }
                dismiss();
            }
        });

        show();

    }


    public interface ConfirmDialogCallback {
        void onChoice(int choice);
    }

}
