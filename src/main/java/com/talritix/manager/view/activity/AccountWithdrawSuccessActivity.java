/*
 * Shows the result after a withdrawal is submitted: the card text and the amount taken from the
 * launch extras, plus a success description loaded through CommonConfigPresenter. readArguments
 * must run before showResult, because showResult displays the two fields it sets. The views are
 * bound with ButterKnife after setContentView, and the commit button just closes the page.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.app.R;

import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 提现申请成功页面
 */

public class AccountWithdrawSuccessActivity extends BaseToolbarActivity {

	@BindView(R.id.commit)
	Button mBtnCommit;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.tv_card_info)
	TextView mTvCardInfo;
	@BindView(R.id.tv_withdraw_money)
	TextView mTvWithdrawMoney;
	@BindView(R.id.desc)
	TextView mTvWithdrawSuccessDesc;

	private String cardInfo;
	private String withdrawAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_with_draw_success);
		ButterKnife.bind(this);
		setupToolbar("提现详情",true);
		readArguments();
		showResult();

	}

	/**
	 * 展示数据
	 */
	private void showResult() {
		//展示下描述
		CommonConfigPresenter presenter = new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
			@Override
			public void showResult(Object result) {
				MMCommonConfig entity = (MMCommonConfig) result;
				// Only the description waits on the config response; the card and amount text are
				// set at once below.
				mTvWithdrawSuccessDesc.setText(entity.getWithdraw_success_desc());
			}

			@Override
			public void showError(String result) {

			}
		});
		presenter.onSuccess();
		mTvCardInfo.setText(cardInfo);
		// Shows the amount string as passed, with a yuan sign added; a missing extra would show
		// "¥null".
		mTvWithdrawMoney.setText("¥" + withdrawAccount);

	}

	@OnClick(R.id.commit)
	void clickCommit() {
		this.finish();
	}

	private void readArguments() {
		Bundle extras = getExtras();
		// Reads the keys written by AccountWithdrawActivity.showEmpty.
		this.cardInfo = extras.getString("card_info");
		this.withdrawAccount = extras.getString("withdraw_account");
	}
}
