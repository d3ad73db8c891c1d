/*
 * Collects a numeric payment password on a bottom sheet and hands the caller its MD5 hash once
 * checkRange reports a match. Keys from NumInputBoardView are appended to or deleted from
 * ViewPassword, and when the entry is complete its hash goes to AuthPresenter along with payType.
 * The dialog is the presenter's AccountSecurity.Listener: checkRange accepts or rejects the entry,
 * checkBounds offers to open the set-password screen, and checkInput shows an error and closes.
 * Both show paths run the password-state check before the window appears.
 */
package com.talritix.assistant.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.security.AccountSecurity;
import com.talritix.assistant.presenter.auth.AuthPresenter;
import com.talritix.assistant.view.activity.PayPasswordSetActivity;
import com.talritix.library.password.NumInputBoardView;
import com.talritix.library.password.ViewPassword;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.dialog.DialogHelper;

import java.lang.ref.WeakReference;

public class PayPasswordDialog extends Dialog implements AccountSecurity.Listener {

    /**
     * Held weakly so the dialog does not keep the activity reachable. It is dereferenced only when
     * the not-set prompt needs a host activity.
     */
    private final WeakReference<Activity> activityRef;
    private final AuthPresenter presenter;
    OnPasswordListener passwordListener;

    @BindView(R.id.forgot_password)
    View mVForgotPassword;

    @BindView(2131494337)
    NumInputBoardView mNibvInputBoard;

    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;

    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;

    @BindView(R.id.vp_password)
    ViewPassword mVpPassword;

    /**
     * Passed unchanged to every presenter call and to the set-password screen.
     */
    private int payType;

    public PayPasswordDialog(Activity activity, int type) {
        super(activity, R.style.pay_password_dialog);

        activityRef = new WeakReference<>(activity);

        payType = type;

        this.setContentView(R.layout.ass_dialog_pay_password);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        setupListeners();

        // Created last. The listeners registered above only reach it after user input, and this
        // dialog is its callback target.
        presenter = new AuthPresenter(this);
    }

    private void setupListeners() {
        mNibvInputBoard.setKeyEventListener(new NumInputBoardView.OnKeyListener() {

            @Override
            public void onKey(int key) {

                // Digit keys append their character, -1 deletes the last one
                if (key >= 0 && key < 10) {
                    // Adds the key's digit as a character: 48 is the code of '0', so key 7 becomes
                    // (char) 55, which is '7'. Keys outside 0 to 9, other than -1, are ignored.
                    mVpPassword.appendDigit((char) (key + 48));
                } else {
                    if (key == -1) {
                        mVpPassword.deleteLast();
                    }

                }
            }
        });

        mVpPassword.setContentChangeListener(new ViewPassword.ContentChangeListener() {
            @Override
            public void onInputComplete(String text) {
                // Only a hash of the full entry leaves the dialog: the presenter receives the MD5
                // of the complete password together with payType.
                presenter.onAuthResult(payType, CryptoUtil.md5(mVpPassword.getPassword()));
            }

            @Override
            public void onInputChanged(String text) {

            }
        });
    }

    /**
     * Runs the presenter's password-state check for payType. Both show paths call this just before
     * showing.
     */
    private void checkPasswordSet() {

        presenter.onCodeChanged(payType);
    }

    @Override
    public void checkRange(int passwordId, int match) {
        // Only passwordId 2 is acted on, and any other id is ignored. A match of 1 takes the
        // accepting path, and any other value gets the warning toast.
        switch (passwordId) {
            case 2:

                if (match == 1) {
                    if (passwordListener != null) {
                        // The hash is recomputed from the field, which still holds the entry
                        // because clearing is only posted afterwards.
                        passwordListener.onPasswordEntered(CryptoUtil.md5(mVpPassword.getPassword()));
                    }
                    dismiss();
                    // Clearing is posted to the view's queue instead of done inline, so it runs
                    // after this callback returns. In both branches the field ends up empty for
                    // the next attempt.
                    mVpPassword.post(new Runnable() {
                        @Override
                        public void run() {
                            mVpPassword.clear();
                        }
                    });

                } else {
                    MessageToast.make(getContext(), "密码输入错误", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                    mVpPassword.post(new Runnable() {
                        @Override
                        public void run() {
                            mVpPassword.clear();
                        }
                    });


                }
                break;
            default:
                break;
        }
    }

    @Override
    public void checkBounds(int setted, int authed, int code, int range) {


        // Any authed value other than 1 opens a confirm prompt: confirm starts
        // PayPasswordSetActivity with false and payType, and cancel closes this dialog. With
        // authed equal to 1 nothing happens and the pad stays usable.
        if (authed != 1) {
            DialogHelper.createConfirmCancelDialog(activityRef.get(), "未设置支付密码", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    PayPasswordSetActivity.start(activityRef.get(), false, payType);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    PayPasswordDialog.this.dismiss();
                }
            }).show();
        }
    }

    /**
     * Attached to the close icon by PayPasswordDialog_ViewBinding. It closes the dialog without
     * clearing the entry.
     */
    @OnClick({2131493788})
    void clickClose() {
        PayPasswordDialog.this.dismiss();
    }


    public void setPasswordListener(OnPasswordListener l) {
        passwordListener = l;
    }

    @Override
    public void checkInput(String errorCode) {
        // The text received is shown as-is in a warning toast, and the dialog then closes.
        MessageToast.make(getContext(), errorCode, Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
        PayPasswordDialog.this.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Shows the type and amount lines only when they are non-empty, runs the password-state check,
     * and then calls super.show directly, because going through this class's show would hide both
     * lines again.
     */
    public void showPayInfo(String typeStr, String money) {
        if (TextUtils.isEmpty(typeStr)) {
            mTvPayType.setVisibility(View.GONE);
        } else {
            mTvPayType.setText(typeStr);
            mTvPayType.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(money)) {
            mTvPayMoney.setVisibility(View.GONE);

        } else {
            mTvPayMoney.setText(money);
            mTvPayMoney.setVisibility(View.VISIBLE);
        }
        checkPasswordSet();

        super.show();

    }

    public interface OnPasswordListener {
        void onPasswordEntered(String password);
    }

    /**
     * A plain show hides both info lines, so a dialog reused after showPayInfo does not keep stale
     * values, and it runs the same check as showPayInfo.
     */
    @Override
    public void show() {
        mTvPayMoney.setVisibility(View.GONE);
        mTvPayType.setVisibility(View.GONE);
        checkPasswordSet();
        super.show();
    }
}
