/*
 * Runs a pay-password setup screen as a small state machine keyed by step. A numeric keypad fills
 * a password view, and each completed entry is handled according to the current step. The activity
 * passes itself to a TransferPresenter and reacts through onMode and onError, the
 * UtilCallbacks.Mode callbacks, which pick the next step, show a message or finish. Passwords
 * reach the presenter and the event bus only as CryptoUtil.md5 hashes.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.library.password.NumInputBoardView;
import com.talritix.library.password.ViewPassword;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.model.entity.base.MMEventPayPasswordSet;
import com.talritix.manager.presenter.impl.TransferPresenter;
import com.talritix.manager.util.UtilCallbacks;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import org.greenrobot.eventbus.EventBus;

public class PasswordSetActivity extends BaseToolbarActivity
        implements UtilCallbacks.Mode {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_hint_text)
    TextView mTvHintText;
    @BindView(2131495900)
    ViewPassword mVpPassword;
    @BindView(R.id.nibv_input_board)
    NumInputBoardView mNibvInputBoard;

    private TransferPresenter presenter;
    // 1: verify current password, 2: enter new password, 3: confirm new password
    int step = 0;
    /**
     * Plaintext of the new password from step 2; it is compared at step 3 and hashed again in
     * onMode case 1 for the posted event, so it must survive until that callback.
     */
    String firstPassword = "";
    String confirmPassword = "";
    private boolean isForceReset = false;

    /**
     * A missing flag means the normal flow, which first asks the presenter for the mode.
     */
    private void readForceResetFlag() {
        isForceReset = getExtras().getBoolean("is_force_reset", false);
    }

    /**
     * The flag travels in a nested Bundle stored under "bundle_key", not as a top-level Intent
     * extra.
     */
    public static void start(Activity activity, boolean isForceReset) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_force_reset", isForceReset);
        Intent intent = new Intent(activity, PasswordSetActivity.class);
        intent.putExtra("bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * On a match only the MD5 hash of the new password goes to the presenter; on a mismatch the
     * user restarts at step 2 with a cleared view, while firstPassword keeps the old entry until
     * the next step-2 completion overwrites it.
     */
    private void checkPasswordMatch(String password, String confirm) {
        if (password.equals(confirm)) {
            presenter.onError(CryptoUtil.md5(password));
        } else {
            showToast("密码输入不一致,请重新设置!");
            showStep(2);
        }
    }

    private void initViews() {
        setupToolbar("设置支付密码", true);
        mNibvInputBoard.setKeyEventListener(new NumInputBoardView.OnKeyListener() {
            @Override
            public void onKey(int key_code) {
                // 0-9 are digits, -1 deletes the last one
                if (key_code >= 0 && key_code < 10) {
                    // Adding the key code to 48 yields the ASCII digit, so key 7 gives char 55,
                    // which is '7'.
                    mVpPassword.appendDigit((char) (48 + key_code));
                } else if (key_code == -1) {
                    mVpPassword.deleteLast();
                }
            }
        });

        mVpPassword.setContentChangeListener(new ViewPassword.ContentChangeListener() {
            @Override
            public void onInputChanged(String s) {
            }

            @Override
            public void onInputComplete(String s) {
                // In step 0, before any mode is chosen, a completed entry is ignored; step 1 hands
                // the hash of the typed current password to the presenter.
                switch (step) {
                    case 1:
                        presenter.onCancel(CryptoUtil.md5(mVpPassword.getPassword()));
                        break;
                    case 2:
                        firstPassword = mVpPassword.getPassword();
                        showStep(3);
                        break;
                    case 3:
                        confirmPassword = mVpPassword.getPassword();
                        checkPasswordMatch(firstPassword, confirmPassword);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Values below 0 or above 3 change nothing; 0 is accepted but sets no hint. Every accepted
     * step clears the password view, so showStep(3) after step 2 shows the confirm hint with no
     * digits entered.
     */
    void showStep(int step) {
        if (step < 0 || step > 3) {
            return;
        }

        switch (step) {
            case 1:
                mTvHintText.setText("请输入支付密码,验证身份");
                break;
            case 2:
                mTvHintText.setText("设置支付密码,用以支付验证");
                break;
            case 3:
                mTvHintText.setText("请再次填写确认");
                break;
            default:
                break;
        }

        this.step = step;
        mVpPassword.clear();
    }

    @Override
    public void onMode(int i, int ask) {
        // Case 1 ends the flow with a success event carrying the new password's hash; case 2 moves
        // to step 2 when ask is 1 and otherwise reports a wrong password and repeats step 1; case
        // 3 with ask 1 gives the modify title and step 1, any other ask the set title and step 2.
        switch (i) {
            case 1:
                showToast("密码设置成功");
                EventBus.getDefault().post(new MMEventPayPasswordSet(CryptoUtil.md5(firstPassword)));
                finish();
                break;
            case 2:
                mVpPassword.clear();
                if (ask == 1) {
                    showStep(2);
                } else {
                    showToast("密码输入错误");
                    showStep(1);
                }
                break;
            case 3:
                setToolbarTitle(ask == 1 ? "修改支付密码" : "设置支付密码");
                showStep(ask == 1 ? 1 : 2);
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(String error) {
        showToast(error);
        // Step 0 means no step has started, so the screen closes; a failure at step 3 restarts
        // entry of the new password and one at step 1 repeats verification, while at step 2 only
        // the message is shown.
        if (step == 0) {
            finish();
        } else if (step == 3) {
            showStep(2);
        } else if (step == 1) {
            showStep(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password_set);
        ButterKnife.bind(this);

        // ButterKnife.bind must come before initViews, because it fills the view fields that
        // initViews and showStep use.
        readForceResetFlag();
        initViews();

        presenter = new TransferPresenter(PasswordSetActivity.this);
        // A forced reset skips verification and starts at step 2; otherwise the step stays 0 until
        // a presenter callback selects one.
        if (isForceReset) {
            setToolbarTitle("修改支付密码");
            showStep(2);
        } else {
            presenter.run();
        }
    }
}
