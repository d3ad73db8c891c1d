/*
 * A single-button notice dialog: showNotice sets the message and the button caption and shows the
 * dialog, and the button dismisses it before notifying an optional listener.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

public class NoticeDialog extends Dialog {

    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.notice_text)
    TextView noticeText;

    private OnNoticeConfirmListener listener;

    public NoticeDialog(Context context) {
        super(context);
        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        getWindow().getAttributes().gravity = Gravity.CENTER;

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener sees the dialog already closed and may show
                // it again with showNotice.
                dismiss();
                if (listener != null) {
                    listener.onConfirmClicked();
                }
            }
        });
    }

    public NoticeDialog(Context context, OnNoticeConfirmListener listener) {
        this(context);
        this.listener = listener;
    }

    public void setListener(OnNoticeConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Both texts are replaced on each call, so a reused instance shows only the latest message.
     */
    public void showNotice(String notice, String btnMsg) {
        this.noticeText.setText(notice);
        mBtnConfirm.setText(btnMsg);
        super.show();
    }

    public interface OnNoticeConfirmListener {

        void onConfirmClicked();
    }
}
