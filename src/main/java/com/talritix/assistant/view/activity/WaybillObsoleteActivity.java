/*
 * Lets the user void a waybill with a reason of at most 50 characters. start passes odLinkId in a
 * Bundle stored as the default_bundle_key extra, onCreate reads it back and sets up the reason
 * field's length limit and counter, and the bottom button sends the id and trimmed reason to the
 * presenter. Success posts EventWaybillDelete on RxBus and closes the screen; failure shows a
 * dialog built from the server's failure details.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.api.waybill.OrderDesertedContract;
import com.talritix.assistant.model.entity.employee.EventWaybillDelete;
import com.talritix.assistant.presenter.waybill.WaybillObsoletePresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import assistant.common.internet.MMResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaybillObsoleteActivity extends BaseActivity implements OrderDesertedContract.Callback2 {

    /**
     * Limit enforced in onTextChanged; the counter suffix, the counter cap and the toast text
     * repeat the same 50, so all of them must change together.
     */
    private static final int MAX_REASON_LENGTH = 50;
    @BindView(R.id.et_reason) EditText mEtReason;
    @BindView(R.id.tv_number) TextView mTvNumber;
    @BindView(R.id.btn_bottom) TextView mBtnBottom;

    private String odLinkId;

    private WaybillObsoletePresenter presenter;

    /**
     * Fills odLinkId, which confirm later sends; onCreate calls this before the views are set up.
     */
    private void readArguments() {

        Bundle bundle = getBundle();

        odLinkId = bundle.getString("odLinkId");
    }

    public static void start(Activity activity, String odLinkId) {
        Bundle bundle = new Bundle();
        bundle.putString("odLinkId", odLinkId);
        activity.startActivity(
                new Intent(activity, WaybillObsoleteActivity.class)
                .putExtra("default_bundle_key", bundle));
    }

    private void updateCount(String count) {
        mTvNumber.setText(count + "/50");
    }

    private void initViews() {
        initAppBar("作废运单", true);
        mEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Editable editable = mEtReason.getText();
                int len = editable.length();

                // Text longer than the limit, such as a long paste, is cut back to its first 50
                // characters. setText re-enters this watcher, but the new length is 50, so this
                // branch does not run again.
                if (len > MAX_REASON_LENGTH) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String reason = editable.toString();
                    //截取新字符串
                    String newStr = reason.substring(0, MAX_REASON_LENGTH);
                    mEtReason.setText(newStr);
                    editable = mEtReason.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        // The cursor moves only when it lies past the cut: pasting up to 55
                        // characters with the cursor at 55 moves it to 50 and shows the toast,
                        // while a cursor at 10 stays at 10 and no toast appears.
                        selEndIndex = editable.length();
                        Toast.makeText(WaybillObsoleteActivity.this, "最多只能输入50个字符", Toast.LENGTH_SHORT).show();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int len = editable.length();

                // Caps the counter at 50 for any pass that still sees the untrimmed text.
                if (len > MAX_REASON_LENGTH ) {
                    updateCount("50");

                } else {
                    updateCount("" + len);
                }
            }
        });
        // Sets the starting counter, for example 0/50 for an empty field.
        updateCount("" + mEtReason.length());

        presenter = new WaybillObsoletePresenter(this);
    }

    @OnClick(R.id.btn_bottom) void confirm() {
        // The reason is trimmed, so leading and trailing spaces are not sent to the presenter.
        presenter.showOrderDeserted(odLinkId, "do_deserted", mEtReason.getText().toString().trim());
    }

    @Override public void onOrderDesertedSuccess(MMResponse o) {
        showTips("操作成功");
        // Posted before finish so RxBus subscribers learn that the waybill was voided.
        RxBus.getDefault().post(new EventWaybillDelete());
        finish();
    }

    @Override public void onOrderDesertedError(MMResponse response) {

        // Collects every msg in failed_detail, joined with no separator; if the data is not valid
        // JSON, lacks that key or yields nothing, the dialog falls back to getErrmsg().
        StringBuilder errMsg = new StringBuilder();

        try {
            JSONObject object = new JSONObject(response.getData());

            if (object.has("failed_detail")) {
                JSONArray array = object.getJSONArray("failed_detail");

                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        errMsg.append(array.getJSONObject(i).getString("msg"));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        DialogHelper.createTitledConfirmDialog(
                this,
                "温馨提示",
                TextUtils.isEmpty(errMsg.toString()) ? response.getErrmsg() : errMsg.toString(),
                new DialogInterface.OnClickListener() {
                    // The button listener takes no action of its own.
                    @Override public void onClick(DialogInterface dialog, int which) {
                    }
                }
        ).show();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Layout, then binding, then arguments and view setup, because initViews uses the bound
        // mEtReason and mTvNumber.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_waybill_obsolete);
        ButterKnife.bind(this);
        readArguments();
        initViews();
    }
}
