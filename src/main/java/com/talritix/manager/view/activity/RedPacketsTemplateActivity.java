/*
 * Edits a red packet template: company name, title, address, phone, per-user limit and route
 * lines. initView inflates the form into the refresh layout, binds it and creates two presenters.
 * templatePresenter is given this activity, whose showTemplate fills the form; linePresenter
 * receives the edited template from save and reports success through onStart. Route lines are
 * edited in RedPacketsInputLineActivity and written back into the same template object on return,
 * so save sends form fields and lines together.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.res.R;
import talritix.res.R2;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.redpackets.RedPacketsTemplateContract;
import com.talritix.manager.redpackets.RedPacketsTemplateEditContract;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsCreateTpl;
import com.talritix.manager.presenter.redpackets.RedPacketTplPresenter;
import com.talritix.manager.presenter.redpackets.RedPacketTplSavePresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;

public class RedPacketsTemplateActivity extends RefreshActivity implements RedPacketsTemplateContract.TemplateView {


    @BindView(R2.id.company_name)
    EditCancelText etCompanyName;
    @BindView(R2.id.title)
    EditCancelText etTitle;
    @BindView(R2.id.address)
    EditCancelText etAddress;
    @BindView(R2.id.tel)
    EditCancelText etTel;

    @BindView(R2.id.limit)
    EditCancelText etLimit;

    private RedPacketsTemplateContract.TemplateCallback templatePresenter;
    private RedPacketsTemplateEditContract.TemplateEditCallback linePresenter;

    /**
     * Starts as an empty object so clickLine and save work before a template loads; fillForm
     * replaces it with the loaded one.
     */
    private MMRedPacketsCreateTpl template = new MMRedPacketsCreateTpl();


    private void fillForm(MMRedPacketsCreateTpl template) {

        // Keeps the loaded object itself, so fields not on the form, such as route lines and start
        // city, reach save unchanged.
        this.template = template;
        etCompanyName.setText(template.getCompanyName());
        etAddress.setText(template.getCompanyAddr());
        etLimit.setText(template.getUserObtainLimit());
        etTel.setText(template.getCompanyPhone());

        etTitle.setText(template.getActivityTitle());
    }

    private void initView() {

        setupToolbar(R.string.advanced_settings, true);

        // Inflated with no parent and handed to the base class's addView; ButterKnife binds after
        // that so the form views can be found in the activity.
        View mainView = LayoutInflater.from(this).inflate(R.layout.layout_red_packets_template, null);
        addView(mainView);
        ButterKnife.bind(this);
        templatePresenter = new RedPacketTplPresenter(this, this);
        // Save success arrives through onStart and becomes a toast plus finish().
        linePresenter = new RedPacketTplSavePresenter(this, new RedPacketsTemplateEditContract.TemplateEditView() {
            @Override
            public void onStart() {
                onSaveSuccess();
            }

            @Override
            public void showError(String msg) {
                RedPacketsTemplateActivity.this.showError(msg);
            }
        });
    }

    public void onSaveSuccess() {
        showToast(getString(R.string.save_success), true);
        finish();
    }

    @Override
    public void showTemplate(MMRedPacketsCreateTpl template) {

        // Marks the load as successful before filling the form with the template.
        showResult(true, true);
        fillForm(template);
    }

    /**
     * The error message is not shown; only the failed result state is set.
     */
    public void showLoadError(String errorMsg) {

        showResult(false, false);
    }

    @Override
    public void showError(String error) {

        showToast(error);
    }

    @OnClick(R2.id.line)
    void clickLine() {
        Analytics.trackEvent(this, "redp_m_007");

        Bundle bundle = new Bundle();
        // The current lines and start city travel under bundle_key; the answer returns in
        // onActivityResult under request code 1101.
        bundle.putParcelableArrayList("lines", template.getArtery());
        bundle.putString("startCity", template.getStartCity());
        startActivityForResult(new Intent(this, RedPacketsInputLineActivity.class).putExtra("bundle_key", bundle), 1101);

    }

    @Override
    public void onRetry() {
        // Retrying after a failed load calls templatePresenter's onSuccess again.
        templatePresenter.onSuccess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1101:
                // Lines are replaced only on RESULT_OK with data, so backing out keeps the
                // previous lines.
                if (resultCode == RESULT_OK && data != null) {
                    template.setArtery(data.getParcelableArrayListExtra("lines"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.AppTheme_Red);
        super.onCreate(savedInstanceState);
        initView();
        // Turns the refresh indicator off right after setup.
        setRefreshing(false);
    }

    @OnClick(R2.id.save)
    void save() {

        // With no template there is nothing to send, so the click is ignored.
        if (template == null) {
            return;
        }
        // Form text overwrites the template's fields; the limit goes in as the raw typed text, for
        // example "3", with no numeric check here.
        template.setCompanyName(etCompanyName.getText().toString());
        template.setCompanyAddr(etAddress.getText().toString());
        template.setCompanyPhone(etTel.getText().toString());
        template.setUserObtainLimit(etLimit.getText().toString());
        template.setActivityTitle(etTitle.getText().toString());

        linePresenter.onSuccess(this.template);
    }
}
