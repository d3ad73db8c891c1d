/*
 * The built-in update prompt, used when the callback supplies no dialog of its own. create stores
 * the text and listener and inflates the layout. showDialog then binds the views, adapts them to
 * forced or optional mode and shows the dialog. Each button dismisses first and then notifies the
 * listener. The ignore row only toggles a selected state, which the cancel button reports.
 */
package talritix.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.update.res.R;

public class DefaultUpdateDialog extends Dialog  implements UpdateDialog {
    public DefaultUpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    private CharSequence content;
    private TextView cancelButton;
    private TextView okButton;
    private TextView contentView;
    private Context context;
    private UpdateDialogListener listener = null;
    private LinearLayout confirmLeftLayout,ignoreLayout;
    private ImageView ignoreIcon;

    private boolean forceUpdate = false;

    /**
     * Must be used instead of the constructor, because showDialog finds its views in the layout
     * set here and shows the content stored here.
     */
    public static DefaultUpdateDialog create(Context context, CharSequence content, UpdateDialogListener listener) {
        DefaultUpdateDialog updateDialog = new DefaultUpdateDialog(context, R.style.dialog);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.content = content;

        updateDialog.setContentView(R.layout.update_dialog);
        updateDialog.listener = listener;
        return updateDialog;
    }

    @Override
    public void showDialog(final boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        setCanceledOnTouchOutside(false);
        // Neither outside touches nor the back key close the dialog, so the listener can only be
        // reached through the two buttons.
        setCancelable(false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.WindowAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;

         cancelButton = (TextView) findViewById(R.id.cancel);
         okButton = (TextView) findViewById(R.id.ok);
         contentView = (TextView) findViewById(R.id.content);
        contentView.setText(content);
         confirmLeftLayout = (LinearLayout) findViewById(R.id.confirm_dialog_left_ll);
         ignoreLayout = (LinearLayout) findViewById(R.id.ll_ignore);
         ignoreIcon = (ImageView) findViewById(R.id.iv_ignore);

        // Forced mode hides the ignore row, so the user cannot mark the version as ignored, and
        // labels the OK button upgrade now. Optional mode shows the row and labels the button
        // update. The left button area is visible in both modes.
        if (forceUpdate) {
            confirmLeftLayout.setVisibility(View.VISIBLE);
            okButton.setText("立刻升级");
            ignoreLayout.setVisibility(View.GONE);
        } else {
            confirmLeftLayout.setVisibility(View.VISIBLE);
            ignoreLayout.setVisibility(View.VISIBLE);
            okButton.setText("更新");
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    // Reports whether the ignore icon is selected; only taps on the ignore row
                    // change that state.
                    listener.onCancel(DefaultUpdateDialog.this,ignoreIcon.isSelected());
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    // Passes on the forceUpdate value that was given to showDialog.
                    listener.onUpdate(DefaultUpdateDialog.this,forceUpdate);
                }
            }
        });

        ignoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap flips the state; nothing is saved until the cancel button reports it.
                ignoreIcon.setSelected(!ignoreIcon.isSelected());
            }
        });
        show();
    }
}
