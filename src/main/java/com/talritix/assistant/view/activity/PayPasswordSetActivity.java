/*
 * Sets or changes a six-digit-style payment password using a numeric keypad that feeds a password
 * view. The current step decides what a completed entry does: step 1 sends the MD5 of the current
 * password for verification, step 2 stores the new password, and step 3 compares a second entry
 * with it and, on a match, sends its MD5. Presenter replies come back through checkRange or
 * checkBounds, which handle them the same way (1: saved, 2: verification result, 3: whether a
 * password exists). checkInput shows an error and steps back. A forced reset starts at step 2;
 * otherwise the step stays 0 until the status query answers.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.security.AccountSecurity;
import com.talritix.assistant.presenter.auth.AuthPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.password.NumInputBoardView;
import com.talritix.library.password.ViewPassword;
import com.talritix.library.util.CryptoUtil;

public class PayPasswordSetActivity extends BaseActivity implements AccountSecurity.Listener {

	@BindView(R2.id.tv_hint_text)
	TextView mTvHintText;

	@BindView(R2.id.vp_password)
	ViewPassword mVpPassword;

	@BindView(R2.id.nibv_input_board)
	NumInputBoardView mNibvInputBoard;

	private AuthPresenter presenter;
	/**
	 * Replaced in readArguments; getInt gives 0 when the bundle has no "userType".
	 */
	private int userType = 1;

	/**
	 * 0 means no step chosen yet, so a completed entry does nothing until a reply sets the step.
	 */
	int step = 0;
	String firstPassword = "";
	String secondPassword = "";
	private boolean forceReset = false;

	private void readArguments() {
		Bundle bundle = getBundle();
		forceReset = bundle.getBoolean("is_force_reset", false);
		userType = bundle.getInt("userType");
	}

	public static void start(Activity activity, boolean forceReset, int userType) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_force_reset", forceReset);
		bundle.putInt("userType", userType);
		Intent intent = new Intent(activity, PayPasswordSetActivity.class);
		intent.putExtra("default_bundle_key", bundle);
		activity.startActivity(intent);
	}


	private void checkPasswordMatch(String first, String second) {
		if (first.equals(second)) {
			String encryptCode = CryptoUtil.md5(first);
			presenter.onCodeMessage(userType ,encryptCode);
		} else {
			showTips("密码输入不一致,请重新设置!");
			setStep(2);
		}
	}

	private void setupViews() {
		initAppBar("设置支付密码", true);

		mNibvInputBoard.setKeyEventListener(new NumInputBoardView.OnKeyListener() {
			@Override
			public void onKey(int key) {
				// Keys 0–9 become characters, for example 7 + '0' gives '7'; -1 deletes the last
				// digit, and any other key is ignored.
				if (key >= 0 && key < 10) {
					mVpPassword.appendDigit((char) (key + '0'));
				} else if (key == -1) {
					mVpPassword.deleteLast();
				}
			}
		});

		mVpPassword.setContentChangeListener(new ViewPassword.ContentChangeListener() {
			@Override
			public void onInputChanged(String password) {

			}

			@Override
			public void onInputComplete(String password_) {
				switch (step) {
					case 1:
						String encryptCode = CryptoUtil.md5(mVpPassword.getPassword());
						presenter.onAuthResult(userType, encryptCode);
						break;

					case 2:
						// Stored unhashed until it has been confirmed in step 3.
						firstPassword = mVpPassword.getPassword();
						setStep(3);
						break;

					case 3:
						secondPassword = mVpPassword.getPassword();
						// There is no break, so control falls into default, which only breaks.
						checkPasswordMatch(firstPassword, secondPassword);
					default:
						break;
				}


			}
		});
	}

	// step 1: verify the current password, 2: enter a new password, 3: confirm the new password
	void setStep(int step) {
		// Values outside 0–3 are ignored; 0 passes but sets no hint text.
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
		// The box is cleared after every step change, so each entry starts empty.
		mVpPassword.clear();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ass_activity_pay_password_set);
		ButterKnife.bind(this);

		readArguments();
		setupViews();

		presenter = new AuthPresenter(this);
		// A forced reset skips both the status query and the verification of the current password.
		if (forceReset) {
			resetTitle("修改支付密码");
			setStep(2);
		} else {
			presenter.onCodeChanged(userType);

		}
	}


	@Override
	public void checkRange(int initRequest, int status) {
		switch(initRequest) {
			case 1:
				showTips("密码设置成功");
				finish();
				break;

			case 2:
				mVpPassword.clear();
				// Status 1 means the current password was accepted; anything else asks for it
				// again.
				if (status == 1) {
					setStep(2);
				} else {
					showTips("密码输入错误");
					setStep(1);
				}
				break;

			case 3:
				// Status 1 means a password already exists, so it must be verified first (step 1);
				// otherwise entry of a new one starts directly (step 2).
				resetTitle(status == 1 ? "修改支付密码" : "设置支付密码");
				setStep(status == 1 ? 1 : 2);
				break;
			default:
				break;
		}
	}

	@Override
	public void checkBounds(int initRequest, int status, int countDownSec, int framework) {
		switch(initRequest) {
			case 1:
				showTips("密码设置成功");
				finish();
				break;

			case 2:
				mVpPassword.clear();
				if (status == 1) {
					setStep(2);
				} else {
					showTips("密码输入错误");
					setStep(1);
				}
				break;

			case 3:
				resetTitle(status == 1 ? "修改支付密码" : "设置支付密码");
				setStep(status == 1 ? 1 : 2);
				break;
			default:
				break;
		}

	}

	@Override
	public void checkInput(String toastTips) {
		showTips(toastTips);
		// In step 0 the status query itself failed, so the screen closes. A failed save in step 3
		// restarts new-password entry, and a failed check in step 1 retries it; step 2 keeps its
		// state.
		if (step == 0) {
			finish();
		} else if (step == 3) {
			setStep(2);
		} else if (step == 1) {
			setStep(1);
		}
	}
}
