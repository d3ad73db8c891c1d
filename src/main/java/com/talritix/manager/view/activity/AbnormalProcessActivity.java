/*
 * Lets a user either process an abnormal order record (pick the responsible party, enter
 * compensation and a remark) or confirm a processing that was already entered. The static start
 * method packs the record and the mode into the launch intent; onCreate binds the views, builds
 * two presenters whose callbacks forward into this activity's onSuccess and failure methods, and
 * only then calls initView to fill the screen and wire the responsible-party field. Typing in or
 * touching that field asks suggestPresenter for matching operators, whose list fills the dropdown;
 * picking an item sets selectedSug. submit checks the input, builds a JSON payload for the chosen
 * mode and hands it to submitPresenter.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.manager.callback.common.OperatorCallbacks;
import com.talritix.manager.callback.common.PaymentCallbacks;
import com.talritix.manager.model.entity.abnormal.MMAbnormalNew;
import com.talritix.manager.model.entity.abnormal.MMOperatorSug;
import com.talritix.manager.presenter2.FieldPresenter;
import com.talritix.manager.presenter2.OrderPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.AbnormalOperatorSugAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONStringer;

public class AbnormalProcessActivity extends BaseToolbarActivity {
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.tv_process_hint)
    TextView mTvProcessHint;
    @BindView(R2.id.et_responsible)
    AutoCompleteTextView mEtResponsible;
    @BindView(R2.id.et_compensate)
    EditText mEtCompensate;
    @BindView(R2.id.et_op_desc)
    EditText mEtOpDesc;
    @BindView(R2.id.tv_op_point)
    TextView mTvOpPoint;
    @BindView(R2.id.tv_operator)
    TextView mTvOperator;
    @BindView(R2.id.submit)
    Button mSubmit;

    /**
     * Mode values for the "for_type" extra; initView and submit treat any value other than
     * FOR_TYPE_PROCESS as confirm mode.
     */
    public static final int FOR_TYPE_PROCESS = 1;
    public static final int FOR_TYPE_CONFIRM = 2;

    private OperatorCallbacks.Presenter suggestPresenter;
    private PaymentCallbacks.Presenter submitPresenter;
    private AbnormalOperatorSugAdapter sugAdapter;

    private int forType;
    private MMAbnormalNew abnormal;
    /**
     * The responsible party currently chosen, or null when the field text does not match a picked
     * suggestion; submit cannot proceed while it is null.
     */
    private MMOperatorSug selectedSug;

    /**
     * Extras are wrapped in a nested bundle under "bundle_key", which initView reads back through
     * getExtras().
     */
    public static void start(Activity activity, MMAbnormalNew mman, int forType) {
        Intent intent = new Intent(activity, AbnormalProcessActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("data", mman);
        b.putInt("for_type", forType);
        intent.putExtra("bundle_key", b);

        activity.startActivity(intent);
    }

    /**
     * Skips empty input, text containing "com.talritix", and text equal to the already chosen
     * suggestion, so picking an item (which writes its point code into the field) does not start a
     * new search.
     */
    private void searchOperator(String keywords) {
        if (TextUtils.isEmpty(keywords)
                || keywords.contains("com.talritix")) return;

        if (null != selectedSug
                && keywords.equals(selectedSug.getPointCode())) return;

        suggestPresenter.saveField(abnormal.getOrderNum(), keywords, "1");
    }

    /**
     * Checks run in a fixed order and only the first missing item is reported by toast; text made
     * only of whitespace counts as empty.
     */
    private boolean checkInput() {
        boolean res = false;

        if (null == selectedSug) {
            showToast("请选择责任方");
        } else if (TextUtils.isEmpty(mEtCompensate.getText().toString().trim())) {
            showToast("请输入赔偿金额");
        } else if (TextUtils.isEmpty(mEtOpDesc.getText().toString().trim())) {
            showToast("请输入处理意见");
        } else {
            res = true;
        }

        return res;
    }

    private void initView() {
        forType = getExtras().getInt("for_type");

        abnormal = getExtras().getParcelable("data");

        // Process mode leaves the input fields blank for entry and shows the logged-in user name
        // from the stored settings as the operator.
        if (FOR_TYPE_PROCESS == forType) {
            setupToolbar("处理异常", true);
            mTvProcessHint.setText("划责任方,执行赔偿");
            mTvOpPoint.setText(abnormal.getAbnormalOpPc());
            mTvOperator.setText(SettingsStore.getStringOrDefault(
                    "settings",
                    "uname", ""));
            mSubmit.setText("提交");
        } else {
            setupToolbar("确认处理无误", true);

            mTvProcessHint.setText("确认异常处理无误");

            // Confirm mode shows the values already stored on the record so the user can review
            // them.
            mEtOpDesc .setText(abnormal.getAbnormalOpDesc());
            mEtCompensate.setText(abnormal.getAbnormalCompensate());
            mEtResponsible.setText(abnormal.getAbnormalReponsePc());
            mTvOpPoint.setText(abnormal.getAbnormalOpPc());
            mTvOperator.setText(abnormal.getAbnormalOpUname());

            // The selection is rebuilt from the record, so checkInput passes without a new pick as
            // long as the field still holds the stored point code.
            selectedSug = new MMOperatorSug();
            selectedSug.setPointCode(abnormal.getAbnormalReponsePc());
            selectedSug.setSUid(abnormal.getAbnormalResponse());

            mSubmit.setText("确认无误");
        }

        // The listeners are attached after the confirm-mode setText calls, so prefilling the
        // fields neither starts a search nor clears selectedSug.
        mEtResponsible.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = mEtResponsible.getText().toString().trim();

                // Any edit that moves the text away from the picked point code drops the
                // selection. For example, with "A01" picked, typing "A012" sets selectedSug to
                // null and searches for "A012".
                if (null != selectedSug
                        && !keywords.equals(selectedSug.getPointCode())) selectedSug = null;

                searchOperator(keywords);
            }
        });

        mEtResponsible.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedSug is set before setText, so the afterTextChanged that follows sees
                // matching text and neither clears the selection nor searches again.
                selectedSug = sugAdapter.getItemAt(position);
                mEtResponsible.setText(selectedSug.getPointCode());
            }
        });

        mEtResponsible.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field re-runs the search for its current text so the dropdown can
                // reappear without typing.
                String keywords = mEtResponsible.getText().toString().trim();

                searchOperator(keywords);

                // Returning false leaves the touch to the field's normal handling, such as focus
                // and cursor placement.
                return false;
            }
        });

        sugAdapter = new AbnormalOperatorSugAdapter(this);

        mEtResponsible.setAdapter(sugAdapter);
        // A threshold of 1 lets the dropdown filter from the first character typed.
        mEtResponsible.setThreshold(1);
    }

    /**
     * Submit result. The suggestion callback passes a List and so resolves to the overload below;
     * the submit callback passes an Object and lands here.
     */
    public void onSuccess(Object result) {
        dismissProgress();
        showToast("处理成功");
        // After a successful submit the screen is left.
        onBackPressed();
    }

    public void onSuccess(List<MMOperatorSug> list) {
        sugAdapter.setItems(list);
        mEtResponsible.showDropDown();
    }

    public void onSubmitFailure(String msg) {
        dismissProgress();
        showToast(msg);
    }

    /**
     * Search failures only toast, because a search never shows the progress indicator.
     */
    public void onSearchFailure(String msg) {
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_process);
        ButterKnife.bind(this);

        // The presenters are created before initView, so they exist before any listener can call
        // searchOperator.
        suggestPresenter = new FieldPresenter(new OperatorCallbacks.View() {
            @Override
            public void onSuccess(List<MMOperatorSug> suggestions) {
                AbnormalProcessActivity.this.onSuccess(suggestions);
            }

            @Override
            public void onFailure(String message) {
                onSearchFailure(message);
            }
        });
        submitPresenter = new OrderPresenter(new PaymentCallbacks.View() {
            @Override
            public void onSuccess(Object response) {
                AbnormalProcessActivity.this.onSuccess(response);
            }

            @Override
            public void onFailure(String message) {
                onSubmitFailure(message);
            }
        });

        initView();
    }

    @OnClick(R2.id.submit)
    void submit() {
        if (checkInput()) {
            showProgress(getString(R.string.applying));

            try {
                // Both payloads share the record identifiers, compensation, responsible uid and
                // remark. Process mode sends op_type "3" and adds the operator name from settings;
                // confirm mode sends op_type "4" without it.
                String json = FOR_TYPE_PROCESS == forType ?
                        new JSONStringer().object()
                        .key("op_type").value("3")
                        .key("abnormal_stateKey").value(abnormal.getAbnormalStateKey())
                        .key("order_num").value(abnormal.getOrderNum())
                        .key("abnormal_num").value(abnormal.getAbnormalNum())
                        .key("order_id").value(abnormal.getOrderId())
                        .key("compensate").value(mEtCompensate.getText().toString().trim())
                        .key("responsible").value(selectedSug.getSUid())
                        .key("abnormal_op_desc").value(mEtOpDesc.getText().toString().trim())
                        .key("abnormal_op_uname").value(SettingsStore.getStringOrDefault("settings", "uname", ""))
                        .endObject().toString()
                        :
                        new JSONStringer().object()
                        .key("op_type").value("4")
                        .key("abnormal_stateKey").value(abnormal.getAbnormalStateKey())
                        .key("order_num").value(abnormal.getOrderNum())
                        .key("abnormal_num").value(abnormal.getAbnormalNum())
                        .key("order_id").value(abnormal.getOrderId())
                        .key("compensate").value(mEtCompensate.getText().toString().trim())
                        .key("responsible").value(selectedSug.getSUid())
                        .key("abnormal_op_desc").value(mEtOpDesc.getText().toString().trim())
                        .endObject().toString();

                submitPresenter.loadOrder(json);
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("参数错误");
            }
        }
    }

}
