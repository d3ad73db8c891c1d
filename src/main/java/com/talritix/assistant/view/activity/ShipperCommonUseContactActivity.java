/*
 * Lists saved contacts for one side of a waybill and returns the tapped one. The request code the
 * caller passes is also put in the Intent, so onCreate can tell which side is wanted. It picks the
 * title and the "cee" or "cor" query from it, then asks ShipperContactsPresenter to load. The
 * presenter calls back onResponse or onFailure, and each of them closes the progress dialog opened
 * before the load.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talritix.assistant.R;
import com.talritix.assistant.contract.shipper.ContactsContract2;
import com.talritix.assistant.model.entity.shipper.ShipperContactsInfo;
import com.talritix.assistant.presenter.shipper.ShipperContactsPresenter;
import com.talritix.assistant.view.adapter.UseContactAdapter;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;

/**
 * 常用联系人：按请求码列出发货人或收货人的常用联系人，选中的一条以 "contact" 带回，RESULT_OK。
 */
public class ShipperCommonUseContactActivity extends BaseActivity implements ContactsContract2.ContactsListener {

    /**
     * The key under which start stores the request code, so it can be read back in onCreate.
     */
    private static final String KEY_REQUEST_CODE = "request_code";

    /**
     * One list is shared with the adapter, so refreshes change it in place instead of replacing
     * it.
     */
    private final ArrayList<ShipperContactsInfo> contacts = new ArrayList<>();
    private UseContactAdapter adapter;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ShipperCommonUseContactActivity.class);
        // The code is sent twice, as the request code and as an extra, because the started
        // activity cannot read its own request code otherwise.
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_shipper_common_use_contact);

        // Only the consignee request code selects the consignee list. Any other code, including a
        // missing extra read as 0, gets the shipper list.
        boolean consignee = getIntent().getIntExtra(KEY_REQUEST_CODE, 0) == ShipperCreateWaybillActivity.consigneeContactRequestCode;
        initAppBar(consignee ? "收货人常用联系人" : "发货人常用联系人", true);

        ListView listView = (ListView) findViewById(R.id.list_view);
        adapter = new UseContactAdapter(this, contacts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The ListView has no header, so the click position indexes straight into
                // contacts.
                data.putExtra("contact", contacts.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // The dialog opened here is closed in both onResponse and onFailure, whichever comes back.
        showProgressDialog("");
        new ShipperContactsPresenter(this).loadContacts(consignee ? "cee" : "cor");
    }

    @Override
    public void onResponse(ArrayList<ShipperContactsInfo> list) {
        dismissProgressDialog();
        // Clearing before adding replaces old rows instead of appending. A null list is treated as
        // empty.
        contacts.clear();
        if (list != null) {
            contacts.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // The tip for no contacts also shows when the server returned null.
        if (contacts.isEmpty()) {
            showTips("暂无常用联系人");
        }
    }

    @Override
    public void onFailure(String result) {
        dismissProgressDialog();
        showTips(result);
    }
}
