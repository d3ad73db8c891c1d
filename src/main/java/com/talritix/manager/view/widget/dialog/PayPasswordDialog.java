/*
 * Shows a bottom-anchored payment password sheet whose on-screen number pad feeds digits into a
 * password view; when the view reports the entry complete, the MD5 of the password goes to the
 * registered OnPasswordListener. Each show path first runs the TransferPresenter, which was given
 * this dialog as its UtilCallbacks.Mode, so onMode can prompt to set a password and onError can
 * warn and close. While the dialog is started it is registered on the default EventBus, and a
 * password-set event delivers its password to the same listener and dismisses. The forgot-password
 * link is shown only when the stored permission JSON allows it.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.talritix.library.password.NumInputBoardView;
import com.talritix.library.password.ViewPassword;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.model.entity.base.MMEventPayPasswordSet;
import com.talritix.manager.model.entity.common.MMPermission;
import com.talritix.manager.presenter.impl.TransferPresenter;
import com.talritix.manager.util.UtilCallbacks;
import com.talritix.manager.view.activity.PasswordSetActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayPasswordDialog extends Dialog implements UtilCallbacks.Mode {

    @BindView(R.id.vp_password)
    ViewPassword mVpPassword;
    @BindView(R.id.nibv_input_board)
    NumInputBoardView mNibvInputBoard;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.forgot_password)
    View mVForgotPassword;


    OnPasswordListener passwordListener;
    /**
     * Held weakly so an open dialog does not keep its activity alive; get() supplies the activity
     * for the warning toast, the confirm dialog and the password-setup launch.
     */
    private final WeakReference<Activity> activityRef;
    private final TransferPresenter presenter;


    public PayPasswordDialog(Activity activity) {
        super(activity, R.style.pay_password_dialog);
        activityRef = new WeakReference<>(activity);
        setContentView(R.layout.dialog_pay_password);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width  = ViewGroup.LayoutParams.MATCH_PARENT;

        //响应键盘
        mNibvInputBoard.setKeyEventListener(new NumInputBoardView.OnKeyListener() {
            @Override
            public void onKey(int value) {
                // Values 0 to 9 are digits and -1 deletes the last one; any other value is
                // ignored. For value 7, '0' + 7 gives the character '7'.
                if (value >= 0 && value < 10) {
                    char c = (char)('0' + value);
                    mVpPassword.appendDigit(c);
                } else if (value == -1) {
                    mVpPassword.deleteLast();
                }
            }
        });
        mVpPassword.setContentChangeListener(new ViewPassword.ContentChangeListener() {
            @Override
            public void onInputChanged(String input) {

            }

            @Override
            public void onInputComplete(String input) {
                if (passwordListener != null) {
                    // Hashes the view's full password rather than the callback argument, so this
                    // path hands the listener MD5 text.
                    passwordListener.onPasswordEntered(CryptoUtil.md5(mVpPassword.getPassword()));
                }
            }
        });

        presenter = new TransferPresenter(this);
    }

    private void refreshForgotVisibility() {
        // An empty stored string makes Gson return null, which the check below treats like a
        // missing permission and hides the link.
        String json = SettingsStore.getString("settings", "permission", "", new int[0]);
        MMPermission p = GsonProvider.getGson().fromJson(json, MMPermission.class);
        mVForgotPassword.setVisibility(p == null || !"1".equals(p.getSetPayPassword().getPermission()) ? View.GONE : View.VISIBLE);
    }

    private void loadPasswordStatus() {

        presenter.run();
    }

    @Override
    public void onMode(int mode, int paySet) {
        // Any paySet other than 1 is treated as no payment password: confirming opens
        // PasswordSetActivity from the dialog's context, cancelling closes this dialog.
        if (paySet != 1) {

            DialogHelper.createConfirmCancelDialog(activityRef.get(), "未设置支付密码", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getContext(), PasswordSetActivity.class);
                    getContext().startActivity(intent);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PayPasswordDialog.this.dismiss();
                }
            }).show();

        }

    }

    public void setPasswordListener(OnPasswordListener listener) {
        passwordListener = listener;
    }

    @Override
    public void onError(String error) {
        MessageToast.makeText(activityRef.get(), error, Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();

        dismiss();
    }

    public interface OnPasswordListener {

        void onPasswordEntered(String password);

    }

    public void showPayInfo(String payType, String money) {

        // Empty or null text hides the matching line instead of showing a blank row.
        if (TextUtils.isEmpty(payType)) {
            mTvPayType.setVisibility(View.GONE);
        } else {
            mTvPayType.setText(payType);
            mTvPayType.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(money)) {
            mTvPayMoney.setVisibility(View.GONE);
        } else {
            mTvPayMoney.setText(money);
            mTvPayMoney.setVisibility(View.VISIBLE);
        }

        loadPasswordStatus();
        refreshForgotVisibility();
        // Calls super.show() directly because this class's show() would hide both lines just
        // filled in.
        super.show();
    }

    @OnClick(R.id.iv_close_btn)
    void clickClose() {
        dismiss();
    }

    @OnClick(R.id.forgot_password)
    void forgot_password() {

        // Any exception from the launch is printed and swallowed so the dialog is still dismissed.
        try {
            PasswordSetActivity.start(activityRef.get(), true);
        } catch(Exception e) {e.printStackTrace();}

        dismiss();

    }

    public interface CancelCallback {
        void onCancel();
    }

    /**
     * Runs on the main thread and acts only while this dialog is visible; the event's password is
     * passed on as received, without the MD5 step used for typed input, then the dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventPayPasswordSet event) {

        if (this.isShowing() && event != null) {

            if (passwordListener != null) {
                passwordListener.onPasswordEntered(event.getPassword());
            }

            this.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events reach the dialog only between
        // start and stop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void show() {

        // Hides the pay type and amount so values from an earlier showPayInfo call do not stay on
        // screen.
        mTvPayType.setVisibility(View.GONE);
        mTvPayMoney.setVisibility(View.GONE);

        loadPasswordStatus();
        refreshForgotVisibility();

        super.show();
    }
}
