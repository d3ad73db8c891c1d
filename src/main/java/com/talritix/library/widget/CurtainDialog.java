/*
 * Wraps a caller-supplied view in an inflated curtain panel and shows it as a BottomDialog through
 * the stored fragment manager. The nested Builder collects the context, content view, cancelable
 * flag and fragment manager. Its build() passes them to a private build step that inflates the
 * panel, appends the view, wires the cancel area and configures the dialog. show and dismiss then
 * act only on the dialog that step created.
 */
package com.talritix.library.widget;

import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talritix.library.R;

public class CurtainDialog {
    /**
     * Stays null for an instance made with the public constructor, so show and dismiss on such an
     * instance do nothing.
     */
    private BottomDialog dialog = null;
    private FragmentManager fragmentManager = null;

    public CurtainDialog() {

    }

    public static CurtainDialog.Builder builder(Context context, FragmentManager fragmentManager) {
        return new CurtainDialog.Builder(context, fragmentManager);
    }

    public static class Builder{
        private Context context = null;
        private View view = null;
        private boolean cancelable = false;
        private FragmentManager fragmentManager = null;

        public Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CurtainDialog build() {
            // Each build() call makes a fresh CurtainDialog, so one Builder can produce several
            // independent dialogs.
            return new CurtainDialog().build(context, view, cancelable, fragmentManager);
        }
    }

    private CurtainDialog build(Context context, View view, boolean cancelable, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // The panel layout must contain a LinearLayout with id content and a view with id
        // cancel_area, or the cast and listener calls below fail.
        View panel = LayoutInflater.from(context).inflate(R.layout.library_dialog_curtain_panel, null);
        ((LinearLayout) panel.findViewById(R.id.content)).addView(view);
        // Tapping the cancel area always dismisses, whatever the cancelable flag says.
        panel.findViewById(R.id.cancel_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Full width and content height, with the flag from the Builder passed to
        // setDialogCancelable.
        dialog = new BottomDialog().setContentView(panel).setDialogCancelable(cancelable).setLayoutSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        if (dialog != null) {
            try {
                // An empty tag is used. Any exception is printed and swallowed, so a caller gets
                // no signal that the dialog failed to appear.
                dialog.show(fragmentManager, "");
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        // The isAdded check makes dismiss a no-op before show or after an earlier dismiss.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
