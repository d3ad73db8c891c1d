/*
 * Collects one driver's name and phone and sends a single invite. start packs driverId, phone and
 * name under BUNDLE_KEY. onCreate reads them back, defaulting each to "", and creates
 * DriverInvitePresenter with this activity as the view. invite validates the fields, wraps them in
 * a one-element list and hands the list to presenter.showList. showResult confirms and closes the
 * screen, while showError only shows the message and leaves the form open for another try.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import talritix.app.R;

import com.talritix.library.util.StringUtils;
import com.talritix.manager.model.entity.shunting.MMDriverInfoForInvite;
import com.talritix.manager.presenter4.DriverInvitePresenter;
import com.talritix.manager.shunting.DriverInviteContract;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * Invites one driver to the shunting platform by name and phone. The driver lists prefill the
 * form through start; the menu of the known-car screen opens it empty.
 */
public class ShuntingInviteDriverActivity extends BaseToolbarActivity implements DriverInviteContract.InviteView {

    private EditText etName;
    private EditText etPhone;
    /**
     * Empty when the screen is opened without an id; it is copied into the invite entity
     * unchanged.
     */
    private String driverId = "";
    private DriverInviteContract.InviteListView presenter;

    /**
     * Null arguments come back as "" in onCreate, because getString with a default also replaces a
     * stored null value.
     */
    public static void start(Context context, String driverId, String phone, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("driverId", driverId);
        bundle.putString("phone", phone);
        bundle.putString("name", name);
        Intent intent = new Intent(context, ShuntingInviteDriverActivity.class);
        intent.putExtra(BUNDLE_KEY, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shunting_invite_driver);
        setupToolbar("邀请司机", true);

        etName = (EditText) findViewById(R.id.et_driver_name);
        etPhone = (EditText) findViewById(R.id.et_driver_phone);
        Bundle extras = getExtras();
        driverId = extras.getString("driverId", "");
        etName.setText(extras.getString("name", ""));
        etPhone.setText(extras.getString("phone", ""));

        presenter = new DriverInvitePresenter(this, this);
        findViewById(R.id.btn_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invite();
            }
        });
    }

    private void invite() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The checks run in order, so an empty name is reported before a bad phone number.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入司机姓名");
            return;
        }
        // The phone format is judged by StringUtils.isPhoneNumber; a trimmed value that fails it
        // stops the request.
        if (!StringUtils.isPhoneNumber(phone)) {
            showToast("司机手机号码无效！");
            return;
        }
        MMDriverInfoForInvite driver = new MMDriverInfoForInvite();
        driver.setDriverId(driverId);
        driver.setDriverName(name);
        driver.setDriverPhone(phone);
        // The presenter takes a list, so the single driver is wrapped in a one-element list.
        ArrayList<MMDriverInfoForInvite> drivers = new ArrayList<>();
        drivers.add(driver);
        presenter.showList(drivers);
    }

    @Override
    public void showResult(Object result) {
        showToast("邀请已发送");
        finish();
    }

    @Override
    public void showError(String msg) {
        // The form stays open with its input, so the user can edit and invite again.
        showToast(msg);
    }
}
