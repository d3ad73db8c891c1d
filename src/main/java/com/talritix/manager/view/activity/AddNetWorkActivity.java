/*
 * Form for adding a network point with its manager's name and phone, the point's name and its
 * code. onClick checks the four fields in order, stores their text, shows progress and passes them
 * to ContactTagPresenter. The reply arrives in showRequestResult or showRequestError, and both
 * close the progress. On success the contact id from the reply and the stored values go in a
 * bundle to ContactPointDetailActivity, and this screen closes.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.contact.FriendRequestContract;
import com.talritix.manager.presenter.contact.ContactTagPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNetWorkActivity extends BaseToolbarActivity implements FriendRequestContract.FriendRequestResultView {

    @BindView(R.id.et_name)
    EditCancelText etName;
    @BindView(R.id.et_telephone)
    EditCancelText etTelephone;
    @BindView(R.id.et_point_name)
    EditCancelText etPointName;
    @BindView(R.id.et_point_nick)
    EditText etPointNick;
    @BindView(R.id.trans_visible_ll)
    LinearLayout transVisibleLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in initView with this activity as the receiver of its results.
     */
    private ContactTagPresenter presenter;
    /**
     * Filled when the save passes its checks and read back in showRequestResult.
     */
    private String name = "";
    private String telephone = "";
    private String pointName = "";
    private String pointNick = "";

    private void initView() {
        setupToolbar("添加网点", true);
        presenter = new ContactTagPresenter(this);

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddNetWorkActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick(R.id.save_button)
    public void onClick() {
        if (!checkInput(etName, "网点负责人姓名必填")) return;
        if (!checkInput(etTelephone, "网点负责人电话必填")) return;
        if (!checkInput(etPointName, "网点名称必填")) return;
        // etPointNick is a plain EditText, and checkInput takes any EditText, so it is checked the
        // same way.
        if (!checkInput(etPointNick, "网点代号必填")) return;

        Analytics.trackEvent(this, "cont_m_020");

        name = etName.getText().toString();
        telephone = etTelephone.getText().toString();
        pointName = etPointName.getText().toString();
        pointNick = etPointNick.getText().toString();

        showProgress("保存中...");
        presenter.showFriendRequest(name, telephone, pointName, pointNick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_network);

        ButterKnife.bind(this);
        initView();
    }

    /**
     * Returns false and focuses the field when its trimmed text is empty; for example, a field
     * holding only spaces fails.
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
    public void showRequestResult(String result) {
        dismissProgress();
        showToast("操作成功");

        String contactId = "";
        try {
            // The id comes from data.contact_id. If parsing fails, it stays empty and the detail
            // screen opens without it.
            JSONObject jsonObject = new JSONObject(result);
            jsonObject = jsonObject.getJSONObject("data");
            contactId = jsonObject.optString("contact_id");
            jsonObject.optString("role");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, ContactPointDetailActivity.class);
        Bundle bundle = new Bundle();

        // The values go into a nested bundle under the extra "data", keyed sCname, sName, sPhone,
        // point_code and id, so ContactPointDetailActivity must look them up under those keys.
        bundle.putString("sCname", pointName);
        bundle.putString("sName", name);
        bundle.putString("sPhone", telephone);
        bundle.putString("point_code", pointNick);

        bundle.putString("id", contactId);
        intent.putExtra("data", bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void showRequestError(String result) {
        dismissProgress();
        showToast(result);
    }
}
