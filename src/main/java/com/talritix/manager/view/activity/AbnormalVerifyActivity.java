/*
 * Lets a user pass or refuse an abnormal report with a written remark. The "type" extra selects
 * labels and hints, and the "orderNum" extra is shown in the hint. commit checks the remark and
 * then submitVerify sends the action name, the "data" extra and the remark through
 * SignPhotoPresenter. That presenter reports back through onFailure or onFinish; onFinish returns
 * RESULT_OK and closes the screen.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.callback.common.FileCallbacks;
import com.talritix.manager.presenter2.SignPhotoPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class AbnormalVerifyActivity extends BaseToolbarActivity implements FileCallbacks.View{

    //type 值
    public interface VerifyType {
        /**
         * Values accepted in the "type" extra.
         */
        int PASS = 1;
        int REFUSE = 2;
    }


    private FileCallbacks.Presenter verifyPresenter;
    private int type;

    @BindView(R2.id.operator)
    TextView operator;
    @BindView(R2.id.verify_person)
    TextView tvVerifyPerson;
    @BindView(R2.id.sug)
    EditText etSug;

    private void initView() {
        Bundle bundle = getExtras();
        if (bundle.containsKey("type")) {
            // Only a "type" that is present but unknown leaves the screen; an absent key is not
            // checked here.
            if (bundle.getInt("type") != VerifyType.PASS && bundle.getInt("type") != VerifyType.REFUSE) {
                onBackPressed();
            }
        }

        type = bundle.getInt("type");
        // Any type other than PASS gets the refuse title and hint.
        setupToolbar(type == VerifyType.PASS ? getString(R.string.abnormal_verify_pass) : getString(R.string.abnormal_verify_refuse), true);
        if (type == VerifyType.PASS) {
            operator.setText("审核人");
            etSug.setHint("请填写对运单" + bundle.getString("orderNum") + "的审核意见！");
        } else {
            operator.setText("操作人");
            etSug.setHint("请填写对运单" + bundle.getString("orderNum")  + "异常的拒绝意见！");
        }

        tvVerifyPerson.setText(SettingsStore.getString("settings", "uname"));

        // The presenter is given this activity as its view, so its results arrive in onFailure and
        // onFinish.
        verifyPresenter = new SignPhotoPresenter(this);
    }


    @Override
    public void onFailure(String msg) {
        dismissProgress();
        showToast(msg);
    }

    @OnClick(R2.id.submit)
    void commit() {
        // The remark is checked by raw length, so whitespace counts as filled. An empty remark
        // still lets a pass go ahead after a confirmation dialog, but a refusal requires a reason.
        if (etSug.getText().toString().length() == 0) {
            if (type == VerifyType.PASS) {
                DialogHelper.createConfirmDialog(this, "审核意见为空，确定提交？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitVerify();
                    }
                }).show();
            } else {
                showToast("请填写拒绝原因!");
            }
        } else {
            submitVerify();
        }
    }

    private void submitVerify() {
        showProgress(getString(R.string.applying));

        Bundle bundle = getExtras();

        // The type is read again from the extras to pick the action name, and a missing "data"
        // extra is sent as an empty string.
        verifyPresenter.uploadPhotoWithRemark(
                bundle.getInt("type") == VerifyType.PASS ? "verify_pass" : "verify_refuse",
                bundle.containsKey("data") ? bundle.getString("data") : "",
                etSug.getText().toString());
    }

    @Override
    public void onFinish() {
        dismissProgress();
        showToast(type == VerifyType.PASS ? "已审核！" : "已拒绝！");
        // Reports success to a caller that started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_abnormal_verify);
        ButterKnife.bind(this);

        initView();
    }
}
