/*
 * Form for adding a consignee by name and phone. onClick reads both fields, checks that neither is
 * blank, shows progress and hands them to ContactSettingPresenter. The reply comes back through
 * showBlockError or showBlockSuccess, and both close the progress. On success the id and role in
 * the reply open ContactConsigneeDetailActivity, and this screen closes.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.contact.FriendBlockContract;
import com.talritix.manager.presenter.contact.ContactSettingPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AddReceiverActivity extends BaseToolbarActivity implements FriendBlockContract.FriendBlockView {

    @BindView(R.id.et_name)
    EditCancelText etName;
    @BindView(R.id.et_telephone)
    EditCancelText etTelephone;
    @BindView(R.id.save_button)
    Button saveButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in initView with this activity as the view that receives the results.
     */
    private FriendBlockContract.FriendBlockResultView presenter;
    private String name = "";
    private String telephone = "";

    private void initView() {
        setupToolbar("添加收货人", true);
        presenter = new ContactSettingPresenter(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddReceiverActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick(R.id.save_button)
    public void onClick() {
        // The text is read before the checks; if a check fails, the stored values are simply not
        // sent.
        name = etName.getText().toString();
        telephone = etTelephone.getText().toString();

        if (!checkInput(etName, "收货人姓名必填")) return;
        if (!checkInput(etTelephone, "收货人电话必填")) return;

        Analytics.trackEvent(this, "cont_m_014");

        showProgress("保存中...");
        presenter.showBlockResult(name, telephone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_receiver);

        ButterKnife.bind(this);
        initView();
    }

    /**
     * Returns false and focuses the field when its trimmed text is empty, so spaces alone count as
     * empty.
     */
    private boolean checkInput(EditText editText, String msg) {

        if (editText.getText().toString().trim().length() == 0) {
            showToast(msg);
            editText.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void showBlockError(String result) {
        dismissProgress();
        showToast(result);
    }

    @Override
    public void showBlockSuccess(String result) {
        dismissProgress();
        showToast("操作成功");
        String contactId = "";
        String role = "";
        try {
            // id and role come from the data object. optString yields an empty string for a
            // missing key, and on a parse error both stay empty and the detail screen still opens.
            JSONObject jsonObject = new JSONObject(result);
            jsonObject = jsonObject.getJSONObject("data");
            contactId = jsonObject.optString("id");
            role = jsonObject.optString("role");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ContactConsigneeDetailActivity.start(this, contactId, role);
        finish();
    }
}
