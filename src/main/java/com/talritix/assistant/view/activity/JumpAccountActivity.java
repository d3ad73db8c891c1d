package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R2;
import com.talritix.assistant.login.JumpAccountApi;
import com.talritix.assistant.login.JumpSelfApi;
import com.talritix.assistant.login.UserSugApi;
import com.talritix.assistant.model.entity.login.JumpAccountUserSugInfo;
import com.talritix.assistant.model.entity.user.RxBusEventJumpAccount;
import com.talritix.assistant.model.entity.user.UserSugInfo;
import com.talritix.assistant.presenter.account.GroupCompanyUserPresenter;
import com.talritix.assistant.presenter.account.GroupMemberAddPresenter;
import com.talritix.assistant.presenter.account.UserSearchPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.rxbus.RxBus;

import assistant.common.storage.SettingsStore;

import com.talritix.assistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转到其他账号页面
 *
 */

public class JumpAccountActivity extends BaseActivity implements
        JumpAccountApi.ErrorListener,
        JumpSelfApi.ErrorListener,
        UserSugApi.DataListener {

    @BindView(R2.id.ll_account)
    LinearLayout mLlAccount;

    @BindView(R2.id.iv_account)
    ImageView mIvAccount;

    @BindView(R2.id.iv_id)
    ImageView mIvId;

    @BindView(R2.id.et_id)
    EditCancelText mEtId;

    @BindView(R2.id.tv_account)
    TextView mTvAccount;

    @BindView(R2.id.tv_jump)
    TextView mTvJump;

    @BindView(R2.id.ll_btn)
    LinearLayout mLlBtn;

    @BindView(R2.id.tv_jump_to)
    TextView mTvJumpTo;

    @BindView(R2.id.tv_jump_back)
    TextView mTvJumpBack;

    @BindView(R2.id.iv_del_account)
    ImageView mIvDelAccount;

    private String inputId;
    private SuggestDialog accountDialog;
    private JumpAccountUserSugInfo selectedAccount;
    private UserSugApi.PairCallback searchPresenter;
    private JumpAccountApi.StringPairCallback jumpPresenter;

    private boolean hasJumpAuth;

    private JumpSelfApi.StringTripleCallback backPresenter;

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        context.startActivity(
                new Intent(context, JumpAccountActivity.class).putExtra("", bundle)
        );
    }

    private void initViews() {
        initAppBar("", true);

        hasJumpAuth = SettingsStore.getBoolean("", "", false, new int[0]);

        if (hasJumpAuth) {
            mTvJump.setVisibility(View.GONE);
            mLlBtn.setVisibility(View.VISIBLE);
        } else {
            mTvJump.setVisibility(View.VISIBLE);
            mLlBtn.setVisibility(View.GONE);
        }

        searchPresenter = new UserSearchPresenter(this);
        backPresenter = new GroupCompanyUserPresenter(this);
        jumpPresenter = new GroupMemberAddPresenter(this);
        mEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(inputId) && !TextUtils.equals(inputId, mEtId.getText().toString())) {
                    selectedAccount = null;
                    mTvAccount.setText("");
                }
            }
        });
        mEtId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mIvId.setImageResource(hasFocus ?
                        R.drawable.ass_ic_com_id_active :
                        R.drawable.ass_ic_com_id_disable);
            }
        });

        accountDialog = new SuggestDialog().setContext(this)
                .setHint("")
                .setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String query) {
                        searchPresenter.onSuccess(inputId, query);
                    }
                }).setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos, Object bean) {
                        if (bean instanceof JumpAccountUserSugInfo) {
                            selectedAccount = (JumpAccountUserSugInfo) bean;
                            mTvAccount.setText(selectedAccount.userName);
                        }
                    }
                });

        mTvAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvDelAccount.setVisibility(TextUtils.isEmpty(mTvAccount.getText().toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick(R2.id.iv_del_account)
    public void onViewClicked() {

        selectedAccount = null;
        mTvAccount.setText("");

    }

    @OnClick(R2.id.ll_account)
    public void onMLlAccountClicked() {
        inputId = mEtId.getText().toString();
        if (TextUtils.isEmpty(inputId)) {
            showTips("");
        } else {
            accountDialog.show(getFragmentManager(), "");
        }
    }

    @OnClick(R2.id.tv_jump)
    public void onMTvJumpClicked() {
        doJump();
    }

    private void doJump() {
        inputId = mEtId.getText().toString();

        if (TextUtils.isEmpty(inputId)) {
            showTips("");
        } else if (selectedAccount == null || TextUtils.isEmpty(mTvAccount.getText().toString())) {
            showTips("");
        } else {
            jumpPresenter.onSuccess(inputId, selectedAccount.userName);
            showProgressDialog("");
        }
    }

    @OnClick(R2.id.tv_jump_back)
    public void onMTvJumpBackClicked() {

        String oriId = SettingsStore.getString("", "", "", new int[0]);
        String oriCompany = SettingsStore.getString("", "", "", new int[0]);
        String oriUser = SettingsStore.getString("", "", "", new int[0]);

        backPresenter.onSuccess(oriId, oriCompany, oriUser);
        showProgressDialog("");


    }

    @OnClick(R2.id.tv_jump_to)
    public void onMTvJumpToClicked() {
        doJump();
    }

    @Override
    public void onUserSugError(String bError) {
        showTips(bError);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_jump_account);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void onJumpAccountError(String bError) {
        dismissProgressDialog();
        showTips(bError);
    }

    @Override
    public void onUserSugSuccess(List<UserSugInfo> list) {

        List suggestDataList = new ArrayList<>();
        for(UserSugInfo info: list) {
            suggestDataList.add(new JumpAccountUserSugInfo(info));
        }
        accountDialog.setData(suggestDataList);

    }

    @Override
    public void onJumpSelfComplete() {
        dismissProgressDialog();
        showTips("");
        SettingsStore.put("", "", Boolean.valueOf(false), new int[0]);
        RxBus.getDefault().post(new RxBusEventJumpAccount());
        finish();
    }

    @Override
    public void onJumpSelfError(String bError) {
        dismissProgressDialog();
        showTips(bError);
    }

    @Override
    public void onJumpAccountComplete() {
        if (!hasJumpAuth) {
            String oriId = SettingsStore.getString("", "", "", new int[0]);
            String oriCompany = SettingsStore.getString("", "", "", new int[0]);
            String oriUser = SettingsStore.getString("", "", "", new int[0]);

            SettingsStore.putString("", "", oriId, new int[0]);
            SettingsStore.putString("", "", oriCompany, new int[0]);
            SettingsStore.putString("", "", oriUser, new int[0]);

            SettingsStore.put("", "", Boolean.valueOf(true), new int[0]);
        }

        SettingsStore.putString("", "", inputId, new int[0]);
        SettingsStore.putString("", "", selectedAccount.companyId, new int[0]);
        SettingsStore.putString("", "", selectedAccount.id, new int[0]);


        dismissProgressDialog();
        showTips("");
        RxBus.getDefault().post(new RxBusEventJumpAccount());
        finish();
    }
}
