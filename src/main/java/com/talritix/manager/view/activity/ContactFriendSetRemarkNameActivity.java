package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import talritix.app.R;

import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.contact.FriendGroupContract;
import com.talritix.manager.presenter.contact.ContactRemarkPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * Edits a friend's remark name. The confirm item sends it through ContactRemarkPresenter and, on
 * success, returns it to the caller under "remark_name".
 */
public class ContactFriendSetRemarkNameActivity extends BaseToolbarActivity implements FriendGroupContract.FriendGroupActions {

    private EditCancelText etRemarkName;

    private ContactRemarkPresenter presenter;

    private String uid;

    public static void start(Activity activity, String uid, String remarkName, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("remark_name", remarkName);
        Intent intent = new Intent(activity, ContactFriendSetRemarkNameActivity.class);
        intent.putExtra("bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_name);
        setupToolbar("设置备注", true);

        uid = getExtras().getString("uid", "");
        String remarkName = getExtras().getString("remark_name", "");

        etRemarkName = (EditCancelText) findViewById(R.id.add_goodsname_edittext);
        etRemarkName.setHint("请输入备注名");
        etRemarkName.setText(remarkName);
        etRemarkName.setSelection(remarkName.length());

        presenter = new ContactRemarkPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_goods_positive_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.positive_btn) {
            showProgress("保存中...");
            // showGroupMoved sends the remark name for this uid.
            presenter.showGroupMoved(uid, etRemarkName.getText().toString().trim());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selectGroupType(int type) {
        dismissProgress();
        Intent intent = new Intent();
        intent.putExtra("remark_name", etRemarkName.getText().toString().trim());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void changeGroupName(int errno, String message) {
        dismissProgress();
        showToast(message);
    }
}
