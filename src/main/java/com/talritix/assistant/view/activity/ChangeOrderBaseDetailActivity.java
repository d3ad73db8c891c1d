/*
 * Drives one change-order screen in one of three modes, chosen by the subclass through getMode().
 * onCreate binds the views and hides the optional rows. It then builds four presenters whose
 * listeners call back into this activity and reads the order id, the detail and the request JSON
 * from the intent. Next it sets up the diff list and, based on the mode, shows a layout and may
 * start a detail load. Later, clicks submit a modification, a pass or a refusal, each checked
 * against the reason text first. Each request disables its button until an error callback enables
 * it again or a success path finishes the activity.
 */
package com.talritix.assistant.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.OrderModifyAuditPass;
import com.talritix.assistant.api.waybill.OrderModifyAuditRefuse;
import com.talritix.assistant.api.waybill.OrderModifyUpdate;
import com.talritix.assistant.api.waybill.OrderModifyView;
import com.talritix.assistant.model.entity.waybill.ChangeOrderDetail;
import com.talritix.assistant.model.entity.waybill.EventChangeOrderPass;
import com.talritix.assistant.model.entity.waybill.EventChangeOrderRefuse;
import com.talritix.assistant.presenter.waybill.CancelPresenter;
import com.talritix.assistant.presenter.waybill.CommitPresenter;
import com.talritix.assistant.presenter.waybill.ExaminePresenter;
import com.talritix.assistant.presenter.waybill.RefusePresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChangeOrderBaseDetailActivity extends BaseActivity {

    public static final String MODE_EXAMINE = "examine";
    public static final String MODE_COMMIT = "commit";
    public static final String MODE_DETAIL = "detail";

    /**
     * Read in onCreate and again in confirm(). Any value other than the three MODE_ constants,
     * null included, makes onCreate show a tip and finish.
     */
    public abstract String getMode();

    private ExaminePresenter examinePresenter;
    private CommitPresenter commitPresenter;
    private RefusePresenter refusePresenter;
    /**
     * Holds a CancelPresenter behind its callback type. Only the commit branch of confirm() uses
     * it, through onResult.
     */
    private OrderModifyUpdate.Callback modifyPresenter;

    /**
     * Filled only from the intent and read only by showCommitView. onExamineSuccess parses into a
     * local of the same name, so loaded details are never stored here.
     */
    private ChangeOrderDetail changeOrderDetail = null;
    private BaseListAdapter diffAdapter;
    /**
     * JSON text from the intent that buildModifyJson extends with the typed reason.
     */
    private String requestData = null;
    private String orderId;

    @BindView(R2.id.iv_status)
    ImageView mIvStatus;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.tv_number_title)
    TextView mTvNumberTitle;
    @BindView(R2.id.tv_number)
    TextView mTvNumber;
    @BindView(R2.id.tv_first_title)
    TextView mTvFirstTitle;
    @BindView(R2.id.tv_first)
    TextView mTvFirst;
    @BindView(R2.id.tv_second_title)
    TextView mTvSecondTitle;
    @BindView(R2.id.tv_second)
    TextView mTvSecond;
    @BindView(R2.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R2.id.tv_third)
    TextView mTvThird;
    @BindView(R2.id.tv_fourth_title)
    TextView mTvFourthTitle;
    @BindView(R2.id.tv_fourth)
    TextView mTvFourth;
    @BindView(R2.id.v_line)
    View mVLine;
    @BindView(R2.id.tv_fifth_title)
    TextView mTvFifthTitle;
    @BindView(R2.id.tv_fifth)
    TextView mTvFifth;
    @BindView(R2.id.tv_sixth_title)
    TextView mTvSixthTitle;
    @BindView(R2.id.tv_sixth)
    TextView mTvSixth;
    @BindView(R2.id.tv_seventh_title)
    TextView mTvSeventhTitle;
    @BindView(R2.id.tv_seventh)
    TextView mTvSeventh;
    @BindView(R2.id.tv_eighth_title)
    TextView mTvEighthTitle;
    @BindView(R2.id.tv_eighth)
    TextView mTvEighth;
    @BindView(R.id.llrv_list)
    LinearLayoutRecyclerView mLlrvList;
    @BindView(R2.id.et_reason)
    EditText mEtReason;
    @BindView(R2.id.tv_left)
    TextView mTvLeft;
    @BindView(R2.id.tv_right)
    TextView mTvRight;
    @BindView(R2.id.btn_bottom)
    TextView mBtnBottom;

    @BindView(R2.id.fl_one)
    FrameLayout mFlOne;
    @BindView(R2.id.fl_two)
    FrameLayout mFlTwo;

    @BindView(R2.id.ll_container)
    LinearLayout mLlContainer;

    @BindView(R2.id.ll_first)
    LinearLayout mLlFirst;
    @BindView(R2.id.ll_second)
    LinearLayout mLlSecond;
    @BindView(R2.id.ll_third)
    LinearLayout mLlThird;
    @BindView(R2.id.ll_fourth)
    LinearLayout mLlFourth;
    @BindView(R2.id.ll_fifth)
    LinearLayout mLlFifth;
    @BindView(R2.id.ll_sixth)
    LinearLayout mLlSixth;
    @BindView(R2.id.ll_seventh)
    LinearLayout mLlSeventh;
    @BindView(R2.id.ll_eighth)
    LinearLayout mLlEighth;
    @BindView(R2.id.ll_reason)
    LinearLayout mLlReason;

    /**
     * A missing extra leaves its field null. A null orderId is still passed to loadDetail and to
     * the audit calls.
     */
    private void loadIntent() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        changeOrderDetail = (ChangeOrderDetail) intent.getSerializableExtra("data");
        requestData = intent.getStringExtra("requestData");
    }

    /**
     * Runs before the mode is known, so rows three to eight, the divider, the reason box and both
     * action frames start hidden. Rows one and two keep the layout's own visibility. One of the
     * show methods then sets the final state.
     */
    private void hideAllSections() {
        mLlThird.setVisibility(View.GONE);
        mLlFourth.setVisibility(View.GONE);

        mVLine.setVisibility(View.GONE);

        mLlFifth.setVisibility(View.GONE);
        mLlSixth.setVisibility(View.GONE);
        mLlSeventh.setVisibility(View.GONE);
        mLlEighth.setVisibility(View.GONE);
        mLlReason.setVisibility(View.GONE);
        mFlOne.setVisibility(View.GONE);
        mFlTwo.setVisibility(View.GONE);
    }

    /**
     * Commit mode shows rows one and two, the reason box and the first action frame, and hides the
     * status icon and text. It makes no network request, so everything shown comes from the intent
     * extra.
     */
    private void showCommitView() {
        mLlThird.setVisibility(View.GONE);
        mLlFourth.setVisibility(View.GONE);

        mVLine.setVisibility(View.GONE);

        mLlFifth.setVisibility(View.GONE);
        mLlSixth.setVisibility(View.GONE);
        mLlSeventh.setVisibility(View.GONE);
        mLlEighth.setVisibility(View.GONE);
        mLlReason.setVisibility(View.VISIBLE);
        mFlOne.setVisibility(View.VISIBLE);
        mFlTwo.setVisibility(View.GONE);

        mTvStatus.setVisibility(View.GONE);
        mIvStatus.setVisibility(View.GONE);
        mTvFirstTitle.setText("申请网点");
        // Cleared first so that a missing detail or an empty field shows blank instead of whatever
        // text the layout holds.
        mTvFirst.setText("");
        mTvSecondTitle.setText("申请人");
        mTvSecond.setText("");
        mTvNumber.setText("");

        if(changeOrderDetail != null && changeOrderDetail.base != null) {
            if(!TextUtils.isEmpty(changeOrderDetail.base.reqComName))
                mTvFirst.setText(changeOrderDetail.base.reqComName);
            if(!TextUtils.isEmpty(changeOrderDetail.base.reqMgrName))
                mTvSecond.setText(changeOrderDetail.base.reqMgrName);
            if(!TextUtils.isEmpty(changeOrderDetail.base.orderNum))
                mTvNumber.setText(changeOrderDetail.base.orderNum);
        }

        // diffAdapter must already exist here. onCreate builds it before calling this method.
        if(changeOrderDetail != null && changeOrderDetail.diffData != null){
            diffAdapter.setItems(changeOrderDetail.diffData);
        }

        mBtnBottom.setText("确定");
    }

    /**
     * Read-only layout with rows three to eight and the divider, and no reason box or buttons.
     * onExamineSuccess may hide rows five to eight again depending on the loaded status.
     */
    private void showDetailView() {
        mLlThird.setVisibility(View.VISIBLE);
        mLlFourth.setVisibility(View.VISIBLE);

        mVLine.setVisibility(View.VISIBLE);

        mLlFifth.setVisibility(View.VISIBLE);
        mLlSixth.setVisibility(View.VISIBLE);
        mLlSeventh.setVisibility(View.VISIBLE);
        mLlEighth.setVisibility(View.VISIBLE);
        mLlReason.setVisibility(View.GONE);
        mFlOne.setVisibility(View.GONE);
        mFlTwo.setVisibility(View.GONE);
    }

    /**
     * Returns null when the text does not parse. For example, requestData {"a":1} with reason "x"
     * gives an object with keys a and modify_reason, and an existing modify_reason key would be
     * overwritten.
     */
    private JSONObject buildModifyJson(String modifyReason) {

        JSONObject jsonRequestData;
        try {
            jsonRequestData = new JSONObject(requestData);
            jsonRequestData.put("modify_reason", modifyReason);
        } catch (JSONException e) {
            e.printStackTrace();
            jsonRequestData = null;
        }
        return jsonRequestData;
    }

    /**
     * Examine mode shows rows three and four, the reason box and the second frame holding the pass
     * and refuse buttons. Rows five to eight stay hidden, so the audit fields that
     * onExamineSuccess writes into them are not visible in this mode.
     */
    private void showExamineView(){
        mLlThird.setVisibility(View.VISIBLE);
        mLlFourth.setVisibility(View.VISIBLE);

        mVLine.setVisibility(View.GONE);

        mLlFifth.setVisibility(View.GONE);
        mLlSixth.setVisibility(View.GONE);
        mLlSeventh.setVisibility(View.GONE);
        mLlEighth.setVisibility(View.GONE);
        mLlReason.setVisibility(View.VISIBLE);
        mFlOne.setVisibility(View.GONE);
        mFlTwo.setVisibility(View.VISIBLE);

        mTvLeft.setText("通过");
        mTvRight.setText("拒绝");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_change_order_detail);
        ButterKnife.bind(this);

        // Resets the optional rows before the mode-specific method decides which ones to show.
        hideAllSections();

        // The loadDetail result goes to onExamineSuccess or onExamineError.
        examinePresenter = new ExaminePresenter(new OrderModifyView.Listener() {
            public void onSuccess(MMResponse response) { onExamineSuccess(response); }
            public void onError(String msg) { onExamineError(msg); }
        });
        // The auditPass result goes to onCommitSuccess or onCommitError.
        commitPresenter = new CommitPresenter(new OrderModifyAuditPass.Listener() {
            public void onSuccess(MMResponse response) { onCommitSuccess(response); }
            public void onError(String msg) { onCommitError(msg); }
        });
        // A refusal success goes to onSuccess(MMResponse) and a modification success to
        // onSuccess(String). The two overloads differ only in parameter type, so the qualified
        // call picks the outer overload by the argument.
        refusePresenter = new RefusePresenter(new OrderModifyAuditRefuse.Listener() {
            public void onSuccess(MMResponse response) { ChangeOrderBaseDetailActivity.this.onSuccess(response); }
            public void onError(String msg) { onRefuseError(msg); }
        });
        modifyPresenter = new CancelPresenter(new OrderModifyUpdate.Listener() {
            public void onSuccess(String body) { ChangeOrderBaseDetailActivity.this.onSuccess(body); }
            public void onError(String msg) { onModifyError(msg); }
        });

        // Must run before the mode branch, since loadDetail needs orderId and showCommitView reads
        // changeOrderDetail.
        loadIntent();

        // Starts with an empty list. Later setItems calls from showCommitView or onExamineSuccess
        // replace its contents.
        diffAdapter = new BaseListAdapter<ChangeOrderDetail.DiffData>(new ArrayList<ChangeOrderDetail.DiffData>(), R.layout.ass_list_item_change_order_detail) {
            @Override
            public BaseViewHolder<ChangeOrderDetail.DiffData> createViewHolder(ViewGroup parent, View v, int viewType) {
                return new ViewHolder(v);
            }
        };
        mLlrvList.setAdapter(diffAdapter);
        mLlrvList.addDivider(R.color.com_split_line, 1);
        mLlrvList.setNestedScrollingEnabled(false);

        // Examine and detail modes fetch the detail by orderId, and detail mode sets no hint
        // because its reason box is hidden. Commit mode relies only on intent data.
        if(TextUtils.equals(getMode(), MODE_EXAMINE)){
            showExamineView();
            initAppBar("审核改单", true);
            examinePresenter.loadDetail(orderId);
            mEtReason.setHint("请输入审核意见（必填）");
        }else if(TextUtils.equals(getMode(), MODE_COMMIT)){
            showCommitView();
            initAppBar("提交改单", true);
            mEtReason.setHint("请填写修改原因（必填）");
        }else if(TextUtils.equals(getMode(), MODE_DETAIL)){
            showDetailView();
            initAppBar("改单详情", true);
            examinePresenter.loadDetail(orderId);
        }else {
            showTips("参数错误");
            finish();
        }
    }

    /**
     * One diff row showing a label, the old value and the new value. The generated
     * ViewHolder_ViewBinding fills the three fields when ButterKnife.bind runs.
     */
    class ViewHolder extends BaseViewHolder<ChangeOrderDetail.DiffData> {

        @BindView(R2.id.tv_left)
        TextView tvLeft;
        @BindView(R2.id.tv_middle)
        TextView tvMiddle;
        @BindView(R2.id.tv_right)
        TextView tvRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(ChangeOrderDetail.DiffData data, int pos) {
            tvLeft.setText(data.text);
            tvMiddle.setText(data.old);
            tvRight.setText(data.newN);
        }

    }

    /**
     * Parses the response into a local detail and reads base without a null check. A status text
     * outside the four compared values changes neither the icon nor rows five to eight, so they
     * keep the state the mode set.
     */
    public void onExamineSuccess(MMResponse response) {
        ChangeOrderDetail changeOrderDetail = ChangeOrderDetail.obtainFromJson(response.getData());

        mTvNumber.setText(changeOrderDetail.base.orderNum);

        mTvStatus.setText(changeOrderDetail.base.auditSt);
        // The branches that hide rows five to eight override showDetailView in detail mode. In
        // examine mode those rows are already hidden.
        if(TextUtils.equals("待审核", changeOrderDetail.base.auditSt)){
            mIvStatus.setImageResource(R.drawable.icon_change_order_status_examine);
            mVLine.setVisibility(View.GONE);

            mLlFifth.setVisibility(View.GONE);
            mLlSixth.setVisibility(View.GONE);
            mLlSeventh.setVisibility(View.GONE);
            mLlEighth.setVisibility(View.GONE);
        }else if(TextUtils.equals("已通过", changeOrderDetail.base.auditSt)){
            mIvStatus.setImageResource(R.drawable.icon_change_order_status_pass);
            mTvFifthTitle.setText("审核网点");
            mTvFifth.setText(changeOrderDetail.base.auditPointName);

            mTvSixthTitle.setText("审核意见");
            mTvSixth.setText(changeOrderDetail.base.auditOpinion);

            mTvSeventhTitle.setText("审核人");
            mTvSeventh.setText(changeOrderDetail.base.auditorName);

            mTvEighthTitle.setText("审核时间");
            mTvEighth.setText(changeOrderDetail.base.audiTime);
        }else if(TextUtils.equals("已拒绝", changeOrderDetail.base.auditSt)){
            mIvStatus.setImageResource(R.drawable.icon_change_order_status_refuse);
            mTvFifthTitle.setText("审核网点");
            mTvFifth.setText(changeOrderDetail.base.auditPointName);

            mTvSixthTitle.setText("审核意见");
            mTvSixth.setText(changeOrderDetail.base.auditOpinion);

            mTvSeventhTitle.setText("审核人");
            mTvSeventh.setText(changeOrderDetail.base.auditorName);

            mTvEighthTitle.setText("审核时间");
            mTvEighth.setText(changeOrderDetail.base.audiTime);
        }else if(TextUtils.equals("已取消", changeOrderDetail.base.auditSt)){
            mIvStatus.setImageResource(R.drawable.icon_change_order_status_cancel);
            mVLine.setVisibility(View.GONE);

            mLlFifth.setVisibility(View.GONE);
            mLlSixth.setVisibility(View.GONE);
            mLlSeventh.setVisibility(View.GONE);
            mLlEighth.setVisibility(View.GONE);
        }

        // Rows one to four are filled for every status. Row two holds the modification reason
        // here, while commit mode puts the applicant in it.
        mTvFirstTitle.setText("申请网点");
        mTvFirst.setText(changeOrderDetail.base.reqComName);

        mTvSecondTitle.setText("修改原因");
        mTvSecond.setText(changeOrderDetail.base.modifyeason);

        mTvThirdTitle.setText("申请人");
        mTvThird.setText(changeOrderDetail.base.reqMgrName);

        mTvFourthTitle.setText("申请时间");
        mTvFourth.setText(changeOrderDetail.base.reqTime);

        diffAdapter.setItems(changeOrderDetail.diffData);
    }

    /**
     * Leaves the screen, because without a loaded detail there is nothing to show or audit.
     */
    public void onExamineError(String message) {
        showTips(message);
        finish();
    }

    /**
     * Reached after auditPass succeeds. The bus event is posted and the activity finished only
     * when the dialog's button is clicked.
     */
    public void onCommitSuccess(MMResponse response) {
        mTvLeft.setEnabled(true);
        DialogHelper.createTitledOptionalCancelDialog(this,
                "温馨提示",
                "操作成功",
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxBus.getDefault().post(new EventChangeOrderPass());
                        finish();
                    }
                },
                "好的").show();
    }

    /**
     * Enables the pass button again so the user can retry with the same text.
     */
    public void onCommitError(String message) {
        mTvLeft.setEnabled(true);
        showTips(message);
    }

    /**
     * Success path for the commit-mode modification request. It finishes right away with a tip,
     * posting no bus event and showing no dialog.
     */
    public void onSuccess(String json) {
        mBtnBottom.setEnabled(true);
        showTips("申请改单成功！");
        finish();
    }

    /**
     * In commit mode it checks the reason and submits the modification JSON. In any other mode it
     * behaves exactly like the pass button.
     */
    @OnClick(R2.id.btn_bottom)
    void confirm() {
        Analytics.trackEvent(this, "modify_008");
        if(TextUtils.equals(getMode(), MODE_COMMIT)){
            // Trimming makes a reason made only of whitespace count as empty.
            if(TextUtils.isEmpty(mEtReason.getText().toString().trim())) {
                new DialogHelper(this)
                        .setTitle("温馨提示")
                        .setMessageContent("请填写修改原因")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }else{
                JSONObject jsonObject = buildModifyJson(mEtReason.getText().toString().trim());
                // When requestData does not parse, nothing is sent and no message is shown, and
                // the button stays enabled.
                if(jsonObject != null){
                    // Blocks repeat submits until onSuccess(String) or onModifyError enables the
                    // button again.
                    mBtnBottom.setEnabled(false);
                    modifyPresenter.onResult(jsonObject.toString());
                }
            }
        }else{
            pass();
        }
    }

    /**
     * Sends the trimmed opinion with orderId. The left button stays disabled until onCommitSuccess
     * or onCommitError runs.
     */
    @OnClick(R2.id.tv_left)
    void pass() {

        if(TextUtils.isEmpty(mEtReason.getText().toString().trim())) {
            new DialogHelper(this)
                    .setTitle("温馨提示")
                    .setMessageContent("请填写审核意见")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }else{
            mTvLeft.setEnabled(false);
            commitPresenter.auditPass(orderId, mEtReason.getText().toString().trim());
        }
    }

    /**
     * Reached after auditRefuse succeeds. The right button is not enabled again here because the
     * dialog's button finishes the activity after posting the refuse event.
     */
    public void onSuccess(MMResponse response) {
        DialogHelper.createTitledOptionalCancelDialog(this,
                "温馨提示",
                "操作成功",
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxBus.getDefault().post(new EventChangeOrderRefuse());
                        finish();
                    }
                },
                "好的").show();
    }

    public void onRefuseError(String message) {
        mTvRight.setEnabled(true);
        showTips(message);
    }

    /**
     * Enables the bottom button again after a failed modification request so the user can submit
     * again.
     */
    public void onModifyError(String message) {
        mBtnBottom.setEnabled(true);
        showTips(message);
    }

    /**
     * Same empty-text check as pass(). The right button stays disabled until onRefuseError runs or
     * the success dialog closes the screen.
     */
    @OnClick(R2.id.tv_right)
    void refuse() {

        Analytics.trackEvent(this, "modify_009");
        if(TextUtils.isEmpty(mEtReason.getText().toString().trim())) {
            new DialogHelper(this)
                    .setTitle("温馨提示")
                    .setMessageContent("请填写审核意见")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }else{
            mTvRight.setEnabled(false);
            refusePresenter.auditRefuse(orderId, mEtReason.getText().toString().trim());
        }
    }
}
