/*
 * Full-screen share dialog with a title, a cancel button, an optional QR image and two share
 * targets that report 0 or 1 to a ShareDialogListener. While it is alive it listens on RxBus for
 * ShareEvent messages and closes itself when one sets dismiss. The subscription starts in the
 * constructor and ends in onStop, so it lasts exactly as long as one showing of this dialog.
 */
package assistant.common.share;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.rxbus.RxBus;

/**
 * @info 响应分享事件的Dialog
 */
class ShareDialog extends Dialog {

    @BindView(R.id.tv_com_share_title)
    TextView mTvComShareTitle;
    @BindView(R.id.tv_com_cancel)
    TextView mTvComCancel;

    @BindView(R.id.iv_qr)
    ImageView mIvQr;

    private ShareDialogListener listener;

    /**
     * Kept in a field so the same instance can be unregistered in onStop; any event other than a
     * ShareEvent with dismiss set is ignored.
     */
    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {

        @Override
        public void onEvent(Object event) {
            if (event instanceof ShareEvent) {
                // dismiss
                ShareEvent shareEvent = (ShareEvent) event;
                if (shareEvent.dismiss) {
                    dismiss();
                }
            }
        }
    };

    ShareDialog(Context context, String title, String cancel, boolean showQr, ShareDialogListener listener) {

        super(context, R.style.dialog);

        // The content view must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.com_fixed_top_date);
        RxBus.getDefault().register(eventListener, ShareEvent.class);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.WindowAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Null or empty title and cancel texts fall back to the built-in Chinese defaults.
        mTvComShareTitle.setText(TextUtils.isEmpty(title) ? "分享到" : title);
        mTvComCancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);

        mIvQr.setVisibility(showQr ? View.VISIBLE : View.GONE);

        this.listener = listener;

        // Taps outside the window do not close it; the cancel button or a dismiss event does.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dialog.onStop runs when the dialog is dismissed, so the RxBus subscription ends together
        // with the dialog.
        RxBus.getDefault().unregister(eventListener);
    }

    @OnClick(R.id.tv_com_cancel)
    void cancelDialog() {
        dismiss();
    }

    /**
     * Values follow ShareDialogListener: 1 for circle, 0 for friend; with no listener a tap does
     * nothing.
     */
    @OnClick(R.id.tv_com_share_circle)
    void shareCircle() {
        if (listener != null) {
            listener.onShare(1);
        }
    }

    @OnClick(R.id.tv_com_share_friend)
    void shareFriend() {
        if (listener != null) {
            listener.onShare(0);
        }
    }
}
