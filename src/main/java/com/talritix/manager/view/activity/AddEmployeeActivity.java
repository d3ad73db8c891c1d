/*
 * Form for adding an employee with name, phone and password. onClick checks the three fields,
 * stores their text, shows a progress dialog and asks the presenter to save. The presenter answers
 * through showSearchError or showSearchResult, and both close the progress. On success the id and
 * role from the reply open the employee's detail screen together with the stored name and phone,
 * and this screen closes.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.EditText;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.contact.FriendSearchContract;
import com.talritix.manager.presenter.contact.ContactGroupPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEmployeeActivity extends BaseToolbarActivity
        implements FriendSearchContract.FriendSearchResultView {

    @BindView(R.id.et_name)
    EditCancelText etName;
    @BindView(R.id.et_telephone)
    EditCancelText etTelephone;
    @BindView(R.id.et_password)
    EditCancelText etPassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Built in initView with this activity as its result view, so it exists before the save button
     * can be pressed.
     */
    private FriendSearchContract.FriendSearchView presenter;
    /**
     * Kept from the time of the request so the success callback can pass them on.
     */
    private String employeeName = "";
    private String employeeTelephone = "";
    private String employeePassword = "";

    private void initView() {
        setupToolbar("添加员工", true);
        presenter = new ContactGroupPresenter(this);
    }

    /**
     * Starts the screen with an empty extras bundle; nothing is read from it here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddEmployeeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick(R.id.save_button)
    public void onClick() {
        if (!checkInput(etName, "员工姓名必填")) return;
        if (!checkInput(etTelephone, "员工电话必填")) return;
        if (!checkInput(etPassword, "员工密码必填")) return;

        // Tracked only after all three checks pass.
        Analytics.trackEvent(this, "cont_m_017");

        employeeName = etName.getText().toString();
        employeeTelephone = etTelephone.getText().toString();
        employeePassword = etPassword.getText().toString();

        showProgress("保存中...");
        presenter.showFriendSearch(employeeName, employeeTelephone, employeePassword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_employee);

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
    public void showSearchError(String result) {
        dismissProgress();
        showToast(result);
    }

    @Override
    public void showSearchResult(String result) {
        dismissProgress();
        Log.i("sample_dev", result);
        showToast("操作成功");
        String contactId = "";
        String role = "";
        try {
            // Reads id and role from the reply's data object. optString gives an empty string for
            // a missing key, and if the reply isn't JSON or lacks data, both stay empty and the
            // detail screen still opens.
            JSONObject jsonObject = new JSONObject(result);
            jsonObject = jsonObject.getJSONObject("data");
            contactId = jsonObject.optString("id");
            role = jsonObject.optString("role");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ContactEmployeeDetailActivity.start(this, contactId, role,
                employeeName, employeeTelephone);
        finish();
    }
}
