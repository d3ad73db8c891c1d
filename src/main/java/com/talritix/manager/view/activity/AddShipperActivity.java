/*
 * Screen for adding a shipper from a name and a phone number. onCreate inflates the layout, binds
 * the views, sets the toolbar and creates a SearchPresenter with this activity as its view. The
 * save click checks that both fields are filled, shows progress and calls
 * presenter.showDeleteResult(name, telephone). The presenter answers through the FriendDeleteView
 * callbacks. showDeleteError reads the new contact's id and role from the reply, opens the
 * consignor detail screen and closes this one. showDeleteSuccess only hides progress and shows the
 * message.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.contact.FriendDeleteContract;
import com.talritix.manager.presenter.contact.SearchPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import assistant.common.util.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增发货人Activity
 */

public class AddShipperActivity extends BaseToolbarActivity implements FriendDeleteContract.FriendDeleteView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditCancelText etName;
    @BindView(R.id.et_telephone)
    EditCancelText etTelephone;
    @BindView(R.id.save_button)
    Button saveButton;
    /**
     * Created in initView, which onCreate runs, so it is set before any click can reach onClick().
     */
    private FriendDeleteContract.FriendDeleteResultView presenter;
    private String name = "";//发货人名称
    private String telephone = "";//电话

    private void initView() {

        setupToolbar("添加发货人", true);
        presenter = new SearchPresenter(this);
    }

    /**
     * The bundle is empty, so the screen receives no extras and always starts blank.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, AddShipperActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    /**
     * 验证EditText的录入
     */
    private boolean validateField(EditText editText, String message) {
        boolean result = true;
        // The text is trimmed first, so input made only of spaces counts as empty. Such a field
        // gets the toast and takes focus.
        if (editText.getText().toString().trim().length() == 0) {
            showToast(message);
            editText.requestFocus();
            result = false;

        }
        return result;
    }

    @Override
    public void showDeleteError(String message) {
        Log.i("wangming", message);
        dismissProgress();
        showToast("操作成功");
        String api_contact_id = "";
        String role = "";
        try {
            // If the message is not JSON or has no "data" object, the exception is printed and id
            // and role stay "". optString also returns "" for a missing key. In both cases the
            // detail screen still opens.
            JSONObject jsonObject = new JSONObject(message).getJSONObject("data");
            api_contact_id = jsonObject.optString("id");
            role = jsonObject.optString("role");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ContactConsignorDetailActivity.start(this, api_contact_id, role);

        // Finishing after starting the detail screen means Back from that screen skips this form.
        finish();
    }

    @Override
    public void showDeleteSuccess(String message) {
        dismissProgress();
        showToast(message);
    }

    @OnClick(R.id.save_button)
    public void onClick() {
        // The raw, untrimmed text is what is sent. Trimming happens only inside the validation
        // check.
        name = etName.getText().toString();
        telephone = etTelephone.getText().toString();
        // && stops at the first failure. With both fields empty, only the name toast shows and
        // only the name field takes focus.
        if (validateField(etName, "发货人姓名必填")
                && validateField(etTelephone, "发货人电话必填")) {
            Analytics.trackEvent(this, "cont_m_011");

            showProgress("保存中...");
            // Progress stays on screen until one of the two presenter callbacks dismisses it.
            presenter.showDeleteResult(name, telephone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shipper);
        // Must follow setContentView so the ids resolve in the inflated layout. The bound views
        // must exist before initView runs.
        ButterKnife.bind(this);
        initView();
    }
}
