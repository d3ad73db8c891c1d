/*
 * Shows a centered action dialog for one trade-circle comment, offering copy and, when the comment
 * allows it, delete. The constructor only stores the comment, its list position and the presenter.
 * onCreate runs when the dialog is first shown: it builds the view, sizes the window and wires
 * both buttons to the shared onClick. Both actions dismiss the dialog after acting, and delete is
 * handed to the presenter rather than performed here.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.presenter.circle.CommentPresenter;

import talritix.resources.R;

public class CommentDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private CommentPresenter listener;
    private MMTradeCircleItemInfo.CommentsBean comment;
    private int position;

    public CommentDialog(Context context, CommentPresenter listener, MMTradeCircleItemInfo.CommentsBean comment, int position) {
        super(context, R.style.comment_dialog);
        this.context = context;
        this.listener = listener;
        this.comment = comment;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        applyWindowLayout();
        setupActionButtons();
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the screen width, truncated to an int: a 1080-pixel-wide display gives
        // 864.
        params.width = (int) (display.getWidth() * 0.8);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }

    private void setupActionButtons() {
        TextView copyTv = (TextView) findViewById(R.id.copyTv);
        copyTv.setOnClickListener(this);
        TextView deleteTv = (TextView) findViewById(R.id.deleteTv);
        // Delete is offered only when can_delete is exactly "1"; any other value, or a null
        // comment, hides the view, so its click listener set below is never reached.
        if (comment != null && comment.can_delete.equals("1")) {
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.GONE);
        }
        deleteTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.copyTv) {
            if (comment != null) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(comment.content);
            }
            dismiss();
        } else if (v.getId() == R.id.deleteTv) {
            if (listener != null && comment != null) {
                // The presenter receives the comment id plus the position converted to a string,
                // for example 3 becomes "3".
                listener.editComment(comment.id, position + "");
            }
            dismiss();
        }
    }
}
