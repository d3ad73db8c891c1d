package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.c.ac.RoleSelect;
import com.talritix.assistant.model.entity.user.RxBusEventSelectRole;
import com.talritix.assistant.account.presenter.ImagesUploadPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.rxbus.RxBus;

import assistant.common.internet.MMResponse;

import java.util.ArrayList;

public class SelectRoleActivity extends BaseActivity implements RoleSelect.Result {

    @BindView(R.id.fl_company)
    FrameLayout mFlCompany;
    @BindView(R.id.iv_company)
    ImageView mIvCompany;
    @BindView(R.id.fl_driver)
    FrameLayout mFlDriver;
    @BindView(R.id.iv_driver)
    ImageView mIvDriver;
    @BindView(R.id.fl_send)
    FrameLayout mFlSend;
    @BindView(R.id.iv_send)
    ImageView mIvSend;

    private ArrayList<String> roles;

    private RoleSelect.Callback presenter;

    public static void start(Activity from, ArrayList<String> role) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("role", role);
        Intent intent = new Intent(from, SelectRoleActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_select_role);
        ButterKnife.bind(this);

        initAppBar("", true);

        loadRoles();

        mIvCompany.setSelected(roles.contains("1"));
        mIvDriver.setSelected(roles.contains("2"));
        mIvSend.setSelected(roles.contains("3"));

        presenter = new ImagesUploadPresenter(this);

        updateRoleBackgrounds();

    }

    private void updateRoleBackgrounds() {
        mFlCompany.setBackgroundResource(mIvCompany.isSelected() ? R.drawable.shape_rect_sb2ebdd_r4_ol55b2ebdd : R.drawable.shape_rect_se3e3e3_r4_olffffff);
        mFlDriver.setBackgroundResource(mIvDriver.isSelected() ? R.drawable.shape_rect_sffdcda_r4_ol55ffdcda : R.drawable.shape_rect_se3e3e3_r4_olffffff);
        mFlSend.setBackgroundResource(mIvSend.isSelected() ? R.drawable.shape_rect_sffdfc0_r4_ol55ffdfc0 : R.drawable.shape_rect_se3e3e3_r4_olffffff);
    }

    private void loadRoles() {
        Bundle bundle = getBundle();
        roles = bundle.getStringArrayList("role");

    }

    @OnClick(R.id.fl_company)
    void company() {
        mIvCompany.setSelected(!mIvCompany.isSelected());
        updateRoleBackgrounds();
    }

    @OnClick(R.id.fl_driver)
    void driver() {
        mIvDriver.setSelected(!mIvDriver.isSelected());
        updateRoleBackgrounds();
    }

    @OnClick(R.id.fl_send)
    void send() {
        mIvSend.setSelected(!mIvSend.isSelected());
        updateRoleBackgrounds();
    }

    @OnClick(R.id.tv_confirm)
    void confirm() {
        ArrayList<String> roleIds = new ArrayList<>();
        if (mIvCompany.isSelected()) {
            roleIds.add("1");
        }

        if (mIvDriver.isSelected()) {
            roleIds.add("2");
        }

        if (mIvSend.isSelected()) {
            roleIds.add("3");
        }

        if (roleIds.size() == 0) {
            showTips("至少选择一个角色");
        } else {
            presenter.onLoaded(roleIds);
        }
    }

    @Override
    public void onEmpty() {
        RxBus.getDefault().post(new RxBusEventSelectRole());
        finish();
    }

    @Override
    public void onSuccess(MMResponse response) {
        showTips(response.getErrmsg());
    }
}
