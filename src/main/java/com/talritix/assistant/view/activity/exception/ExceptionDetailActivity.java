/*
 * Shows the details of one abnormal record, named by an id in the launching intent, and offers up
 * to four bottom actions whose meaning depends on the record's bmsCheck flag. onCreate binds the
 * views and registers a bus listener, then reads the id and computes the thumbnail size, creates
 * the presenters and hides the optional widgets, and finally requests the detail.
 * onAbnormalDetailLoaded fills the fields by matching record ids against the header's key/name
 * lists, then shows the buttons the server enables. Each tap goes to a presenter, whose result
 * comes back through a listener method here; most successes post AbnormalBusEvent and close the
 * screen.
 */
package com.talritix.assistant.view.activity.exception;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ImageLoader2;
import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api2.AbnormalCheckApi;
import com.talritix.assistant.api2.AbnormalDetailApi;
import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.api2.AuditLogApi;
import com.talritix.assistant.api2.AuditTypeApi;
import com.talritix.assistant.api2.CancelApplyApi;
import com.talritix.assistant.reimburse.ApprovalCancelApi;
import com.talritix.assistant.model.entity.abnormal.AbnormalAuditConfirmEvent;
import com.talritix.assistant.model.entity.abnormal.AbnormalBusEvent;
import com.talritix.assistant.model.entity.abnormal.AbnormalButton;
import com.talritix.assistant.model.entity.abnormal.AbnormalDetailInfo;
import com.talritix.assistant.model.entity.abnormal.AbnormalModifyBusEvent;
import com.talritix.assistant.model.entity.abnormal.HandleEvent;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.reimburse.ApprovalInfoBean;
import com.talritix.assistant.presenter.AbnormalDetailPresenter;
import com.talritix.assistant.presenter.CountPresenter;
import com.talritix.assistant.presenter.FetchPresenter;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.assistant.presenter.SubHandlePresenter;
import com.talritix.assistant.presenter.TypePresenter;
import com.talritix.assistant.reimburse2.ReimburseOperatePresenter;
import com.talritix.assistant.view.activity.ImagePreviewDelActivity;
import com.talritix.assistant.view.view.ReimburseDetailApprovalView;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.common.AutoHeightGridView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements one listener interface per request type; initViews passes this activity to each
 * presenter, so every request result lands in one of the override methods below.
 */
public class ExceptionDetailActivity extends BaseActivity implements CancelApplyApi.CancelApplyListener, AbnormalCheckApi.AbnormalCheckListener, AuditLogApi.AuditLogListener,
        AbnormalDetailApi.AbnormalDetailListener, AbnormalOpApi.AbnormalOpDialog, AuditTypeApi.AuditTypeListener, ApprovalCancelApi.Listener {

    @BindView(R2.id.ll_assign_company)
    LinearLayout llAssignCompany;
    @BindView(R2.id.ll_assign_permission)
    LinearLayout llAssignPermission;
    @BindView(R2.id.tv_abn_expense)
    TextView tvAbnExpense;
    @BindView(R2.id.tv_regist_point)
    TextView mTvRegistPoint;
    @BindView(R2.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R2.id.tv_money)
    TextView mTvMoney;
    @BindView(R2.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R2.id.tv_regist_user)
    TextView tvRegistUser;
    @BindView(R2.id.tv_responsibility_line)
    TextView tvResponsibilityLine;
    @BindView(R2.id.tv_responsibility_point)
    TextView mTvResponsibilityPoint;
    @BindView(R2.id.tv_responsibility_user)
    TextView tvResponsibilityUser;
    @BindView(R2.id.tv_receives_line)
    TextView tvReceivesLine;
    @BindView(R2.id.tv_receives_point)
    TextView mTvReceivesPoint;
    @BindView(R2.id.tv_receives_user)
    TextView tvReceivesUser;
    @BindView(R2.id.tv_assign_company)
    TextView tvAssignCompany;
    @BindView(R2.id.tv_assign_permission)
    TextView tvAssignPermission;
    @BindView(R2.id.tv_rmk)
    TextView tvRmk;

    /**
     * Used by the third bottom button in approval mode; its result arrives in onCancelApplySuccess
     * or onCancelApplyError.
     */
    private CancelApplyApi.CancelApplyCallback cancelApplyPresenter;
    @BindView(R2.id.img_type_state)
    ImageView mIvIcon;
    @BindView(R2.id.tv_number)
    TextView mTvNumber;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.ll_type)
    LinearLayout mLlType;
    @BindView(R2.id.ll_order_num)
    LinearLayout mLlOrderNum;
    @BindView(R2.id.ll_money)
    LinearLayout mLlMoney;
    @BindView(R2.id.ll_quantity)
    LinearLayout llQuantity;
    @BindView(R2.id.ll_regist_company)
    LinearLayout mLlRegistPoint;
    @BindView(R2.id.ll_regist_user)
    LinearLayout llRegistUser;
    @BindView(R2.id.ll_responsibility_line)
    LinearLayout llResponsibilityLine;
    @BindView(R2.id.ll_responsibility_company)
    LinearLayout mLlResponsibilityPoint;
    @BindView(R2.id.ll_responsibility_user)
    LinearLayout llResponsibilityUser;
    @BindView(R2.id.ll_receives_line)
    LinearLayout llReceivesLine;
    @BindView(R2.id.ll_receives_company)
    LinearLayout mLlReceivesPoint;
    @BindView(R2.id.ll_receives_user)
    LinearLayout llReceivesUser;
    @BindView(R2.id.ll_rmk)
    LinearLayout llRmk;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R2.id.tv_1)
    TextView mTvBottom1;
    @BindView(R2.id.tv_2)
    TextView mTvBottom2;
    @BindView(R2.id.tv_3)
    TextView mTvBottom3;
    @BindView(R2.id.tv_4)
    TextView mTvBottom4;
    @BindView(R2.id.view_approval)
    ReimburseDetailApprovalView mViewApproval;
    @BindView(R2.id.ll_abn_exception)
    LinearLayout mllAbnExpense;
    @BindView(R2.id.grid_exception_imgs)
    AutoHeightGridView gridExceptionImgs;

    /**
     * Read from the intent extras in initData and sent with every request; it stays null if the
     * intent had no extras.
     */
    private String abnormalId;
    /**
     * Loads the approval log, only after a detail with bmsCheck set; results go to
     * onAuditLogSuccess and onAuditLogError.
     */
    private AuditLogApi.AuditLogCallback approvalPresenter;
    private AbnormalDetailPresenter detailPresenter;
    /**
     * Runs the pre-approval check for the second button in approval mode; answered by
     * onAuditTypeSuccess and onAuditTypeError.
     */
    private AuditTypeApi.AuditTypeCallback auditPresenter;

    /**
     * Sends the approval-mode cancel for the fourth button; the outcome is handled by onStart and
     * onFinish.
     */
    private ApprovalCancelApi.Callback cancelAbnormalPresenter;
    /**
     * Deletes the record through onAbnormalOpBatch in non-approval mode; completion is reported
     * through showOpMessage and dismissOpDialog.
     */
    private FilePresenter deletePresenter;
    /**
     * Checks whether the record may be handled, for the third button in non-approval mode;
     * answered by onCheckDealSuccess and onCheckDealError.
     */
    private AbnormalCheckApi.AbnormalCheckCallback assignPresenter;
    private ArrayList<ApprovalInfoBean.AppLogBean> appLogs;
    /**
     * Null until the first detail arrives; every click handler returns early while it is null.
     */
    private AbnormalDetailInfo abnormalDetail;
    /**
     * Side length in pixels of each square thumbnail in the image grid, set once in initData
     * before any adapter is created.
     */
    private int imageSize;
    /**
     * Puts the id under the key "abnormalId", the same key initData reads back.
     */
    public static void start(Activity activity, String abnormalId){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("abnormalId", abnormalId);
        intent.putExtras(bundle);
        intent.setClass(activity,ExceptionDetailActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Closes the screen on any of the three event types registered in onCreate; the instanceof
     * test matches that registration list.
     */
    private RxBus.OnEventListener busListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            if(o instanceof AbnormalModifyBusEvent || o instanceof AbnormalAuditConfirmEvent || o instanceof HandleEvent){
                finish();
            }
        }
    };
    private boolean needRefresh = true;
    /**
     * Must run after ButterKnife.bind, because it touches bound views. Every bottom button, the
     * bottom bar, the state icon and the approval view start hidden, so that only what the loaded
     * detail enables becomes visible.
     */
    private void initViews(){
        initAppBar("异常详情", true);
        detailPresenter = new AbnormalDetailPresenter(this);
        approvalPresenter = new CountPresenter(this);
        cancelApplyPresenter = new SubHandlePresenter(this);
        cancelAbnormalPresenter = new ReimburseOperatePresenter(this);
        auditPresenter = new TypePresenter(this);
        deletePresenter = new FilePresenter(this);
        assignPresenter = new FetchPresenter(this);

        mIvIcon.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mTvBottom1.setVisibility(View.GONE);
        mTvBottom2.setVisibility(View.GONE);
        mTvBottom3.setVisibility(View.GONE);
        mTvBottom4.setVisibility(View.GONE);
        mViewApproval.setVisibility(View.GONE);
    }

    /**
     * Worked example of the thumbnail size: a 1080 px wide display with density 3.0 gives (1080 -
     * 75 × 3.0) / 4 = 213.75, cast down to 213 px.
     */
    private void initData(){
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            abnormalId = bundle.getString("abnormalId");
        }
        Display display = getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // four images per row, 75dp of total spacing
        imageSize = (int) ((displayWidth - 75.0F * dm.density) / 4.0F);
    }

    /**
     * The progress dialog opened here is dismissed by whichever of onAbnormalDetailLoaded or
     * onAbnormalDetailError runs.
     */
    private void loadDetail(){
        showProgressDialog("");
        detailPresenter.onAbnormalInfoResult(abnormalId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_exception_detail);
        // Binding has to come before initViews and initData, which use the bound fields.
        ButterKnife.bind(this);

        RxBus.getDefault().register(busListener, AbnormalModifyBusEvent.class);
        RxBus.getDefault().register(busListener, AbnormalAuditConfirmEvent.class);
        RxBus.getDefault().register(busListener, HandleEvent.class);

        // initData must come before loadDetail, since the request sends abnormalId.
        initData();
        initViews();
        loadDetail();
    }

    @Override
    protected void onDestroy() {

        // Unregistering before super.onDestroy stops bus events from reaching a destroyed
        // activity.
        RxBus.getDefault().unregister(busListener);
        super.onDestroy();
    }

    /**
     * Only shows the message; unlike dismissOpDialog, it leaves the screen open.
     */
    @Override
    public void showOpMessage(int code, String msg) {
        showTips(msg);

    }

    /**
     * With no detail there is nothing to show, so the screen closes after showing the error.
     */
    @Override
    public void onAbnormalDetailError(String msg) {
        dismissProgressDialog();
        showTips(msg);
        finish();
    }

    @Override
    public void onAbnormalDetailLoaded(AbnormalDetailInfo info) {
        dismissProgressDialog();
        this.abnormalDetail = info;
        if(info != null){
            if(info.abnormalInfo != null){

                // A fresh adapter is set on every load, so an empty or missing image list leaves
                // the grid empty and does not keep images from an earlier load.
                ImageAdapter imageAdapter = new ImageAdapter();
                gridExceptionImgs.setAdapter(imageAdapter);
                if (info.abnormalInfo.addImgs != null && info.abnormalInfo.addImgs.size() > 0) {
                    imageAdapter.setImages(info.abnormalInfo.addImgs);
                }

                mTvNumber.setText(info.abnormalInfo.number);
                mIvIcon.setVisibility(View.VISIBLE);
                // State codes 5, 10, 25 and 30 each pick their own icon; any other value,
                // including null, hides the icon again.
                if(TextUtils.equals("5",info.abnormalInfo.state)){
                    mIvIcon.setImageResource(R.drawable.ass_icon_exception_cancel);
                }else if(TextUtils.equals("10",info.abnormalInfo.state)){
                    mIvIcon.setImageResource(R.drawable.ass_icon_exception_wait);
                }else if(TextUtils.equals("25",info.abnormalInfo.state)){
                    mIvIcon.setImageResource(R.drawable.ass_icon_exception_approval);

                }else if(TextUtils.equals("30",info.abnormalInfo.state)){
                    mIvIcon.setImageResource(R.drawable.ass_icon_exception_audited);

                }else{
                    mIvIcon.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(info.abnormalInfo.type)){
                    mTvType.setText(info.abnormalInfo.type);
                }

                // Codes "1", "2" and "3" each map to a fixed label; any other code leaves the text
                // unchanged.
                if(!TextUtils.isEmpty(info.abnormalInfo.abnExpense)) {
                    if (info.abnormalInfo.abnExpense.equals("1")) {
                        tvAbnExpense.setText("异常罚款");
                    } else if (info.abnormalInfo.abnExpense.equals("2")) {
                        tvAbnExpense.setText("异常中转费");
                    } else if (info.abnormalInfo.abnExpense.equals("3")) {
                        tvAbnExpense.setText("异常送货费");
                    }
                }

                // Each company or user name is looked up by the record's id in the matching header
                // list; an id that is not found yields "" and the field keeps its default.
                String addCompanyName = findNameByKey(info.header.addCompanyId,info.abnormalInfo.addCompanyId);
                if (!TextUtils.isEmpty(addCompanyName)) {
                    mTvRegistPoint.setText(addCompanyName);
                }
                String name = findNameByKey(info.header.addUserId,info.abnormalInfo.addUserId);
                if(!TextUtils.isEmpty(name))
                tvRegistUser.setText(name);
                if(!TextUtils.isEmpty(info.abnormalInfo.quantity))
                tvQuantity.setText(info.abnormalInfo.quantity);
                // A price that parses to zero is not shown: "0.00" stays hidden, while "12.5" is
                // shown as the original string, not the parsed number.
                if(NumberFormatUtil.parseFloatSafe(info.abnormalInfo.abnormalPrice) != 0){
                    mTvMoney.setText(info.abnormalInfo.abnormalPrice);
                }

                String dutyCompanyName = findNameByKey(info.header.getDutyCompanyId(),info.abnormalInfo.dutyCompanyId);
                if(!TextUtils.isEmpty(dutyCompanyName))
                mTvResponsibilityPoint.setText(dutyCompanyName);
                if(!TextUtils.isEmpty(info.abnormalInfo.dutySegmentName))
                tvResponsibilityLine.setText(info.abnormalInfo.dutySegmentName);
                String dutyUserName = findNameByKey(info.header.dutyUserId,info.abnormalInfo.dutyUserId);
                if(!TextUtils.isEmpty(dutyUserName))
                tvResponsibilityUser.setText(dutyUserName);
                String payeeCompanyName = findNameByKey(info.header.getPayeeCompanys(),info.abnormalInfo.payeeCompanyId);
                if(!TextUtils.isEmpty(payeeCompanyName))
                mTvReceivesPoint.setText(payeeCompanyName);
                if(!TextUtils.isEmpty(info.abnormalInfo.payeeSegmentName))
                tvReceivesLine.setText(info.abnormalInfo.payeeSegmentName);
                String payeeUserName = findNameByKey(info.header.payeeUserId,info.abnormalInfo.payeeUserId);
                if(!TextUtils.isEmpty(payeeUserName))
                tvReceivesUser.setText(payeeUserName);

                String assignCompanyName = findNameByKey(info.header.assignCompanyId,info.abnormalInfo.assignCompany_id);
                if(!TextUtils.isEmpty(assignCompanyName))
                tvAssignCompany.setText(assignCompanyName);
                // Joins the names of granted permissions in header order, each followed by a
                // comma. Header [(a,A),(b,B)] with record keys [b,a] gives "A,B,"; a key listed
                // twice in the record appends its name twice.
                String permissionNames = "";
                if(info.header.assignPermission != null) {
                    for (KeyValue keyValue : info.header.assignPermission) {
                        if(info.abnormalInfo.assignPermission.size() > 0){
                            for (String permissionKey : info.abnormalInfo.assignPermission) {
                                if(TextUtils.equals(keyValue.key, permissionKey)){
                                    permissionNames = permissionNames + keyValue.name + ",";
                                }
                            }
                        }
                    }
                }
                // The non-empty check guarantees at least one trailing comma, so cutting the last
                // character is always in range: "A,B," becomes "A,B".
                if(!TextUtils.isEmpty(permissionNames))
                tvAssignPermission.setText(  permissionNames.substring(0,(permissionNames.length() - 1) ));
                if(!TextUtils.isEmpty(info.abnormalInfo.remark))
                tvRmk.setText(info.abnormalInfo.remark);

            }
            if(info.orderInfo != null){
                mTvOrderNum.setText(info.orderInfo.ordeNum);
            }

            // Approval mode reads the approvalButton flags and loads the approval log; the
            // approval view may be hidden again if the log comes back empty.
            if(info.bmsCheck){
                mViewApproval.setVisibility(View.VISIBLE);

                // 加载审批流程
                approvalPresenter.onAuditLogResult(abnormalId);

                // The same four text views are reused in both modes with different labels, and the
                // click handlers branch on bmsCheck to match.
                if(hasButton(info.approvalButton,"modify")){
                    mTvBottom1.setText("修改");
                    mTvBottom1.setVisibility(View.VISIBLE);
                }
                if(hasButton(info.approvalButton,"audit")){
                    mTvBottom2.setText("审核");
                    mTvBottom2.setVisibility(View.VISIBLE);
                }
                if(hasButton(info.approvalButton,"cancel_apply")){
                    mTvBottom3.setText("取消");
                    mTvBottom3.setVisibility(View.VISIBLE);
                }
                if(hasButton(info.approvalButton,"cancel_audit")){
                    mTvBottom4.setText("取消审核");
                    mTvBottom4.setVisibility(View.VISIBLE);
                }

                // The bottom bar appears only when at least one of the four buttons is enabled.
                if(hasButton(info.approvalButton,"modify") || hasButton(info.approvalButton,"audit") || hasButton(info.approvalButton,"cancel_apply")
                        || hasButton (info.approvalButton,"cancel_audit")){
                    mLlBottom.setVisibility(View.VISIBLE);
                }else{
                    mLlBottom.setVisibility(View.GONE);
                }
            }
            else{
                mViewApproval.setVisibility(View.GONE);
                // Non-approval mode uses its own set of keys from noApprovalButton, for modify,
                // audit, handle and delete.
                if(hasButton(info.noApprovalButton,"update_abnormal")){
                    mTvBottom1.setText("修改");
                    mTvBottom1.setVisibility(View.VISIBLE);
                }
                if(hasButton(info.noApprovalButton,"audit_abnormal")){
                    mTvBottom2.setText("审核");
                    mTvBottom2.setVisibility(View.VISIBLE);
                }
                if(hasButton(info.noApprovalButton,"deal_abnormal")){
                    mTvBottom3.setText("处理");
                    mTvBottom3.setVisibility(View.VISIBLE);
                }
                if(hasButton(info.noApprovalButton,"delete_abnormal")){
                    mTvBottom4.setText("删除");
                    mTvBottom4.setVisibility(View.VISIBLE);
                }

                if(hasButton(info.noApprovalButton,"update_abnormal") || hasButton(info.noApprovalButton,"audit_abnormal")
                        || hasButton(info.noApprovalButton,"deal_abnormal") || hasButton(info.noApprovalButton,"delete_abnormal")) {
                    mLlBottom.setVisibility(View.VISIBLE);
                }else{
                    mLlBottom.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the check flag of the first button whose key matches; a null or empty list, or no
     * match, gives false. A first match with check false hides the button even if a later entry
     * with the same key is true.
     */
    public boolean hasButton(ArrayList<AbnormalButton> buttons, String key){
        if(buttons == null || buttons.isEmpty())
            return false;
        for(AbnormalButton button : buttons){
            if(TextUtils.equals(key, button.key)){
                return button.check;
            }
        }
        return false;
    }

    /**
     * Returns the name of the first entry whose key equals the given key, or "" if there is none.
     * TextUtils.equals treats two nulls as equal, so a null key matches an entry with a null key.
     */
    public String findNameByKey(ArrayList<KeyValue> keyValue, String key){
        if(keyValue == null || keyValue.isEmpty())
            return "";
        for(KeyValue b : keyValue){
            if(TextUtils.equals(key,b.key)){
                return b.name;
            }
        }
        return "";
    }

    /**
     * Both branches open the register screen in modify mode, so the result is the same in either
     * mode.
     */
    @OnClick(R2.id.tv_1)
    void modify(){
        if(abnormalDetail == null)
            return;
        if(abnormalDetail.bmsCheck){
            ExceptionRegisterActivity.start(this, abnormalId, ExceptionRegisterActivity.TYPE_MODIFY);
        }
        if(!abnormalDetail.bmsCheck){
            ExceptionRegisterActivity.start(this, abnormalId, ExceptionRegisterActivity.TYPE_MODIFY);
        }
    }

    /**
     * In approval mode the button is disabled until onAuditTypeSuccess or onAuditTypeError enables
     * it again, which blocks duplicate requests. In non-approval mode it opens the no-approval
     * screen with false.
     */
    @OnClick(R2.id.tv_2)
    void  audit(){
        if(abnormalDetail == null || abnormalDetail.abnormalInfo == null)
            return;
        if(abnormalDetail.bmsCheck){
            mTvBottom2.setEnabled(false);
            auditPresenter.onAuditTypeResult(abnormalId, abnormalDetail.abnormalInfo.number);
        }
        if(!abnormalDetail.bmsCheck)
        ExceptionNoApprovalActivity.start(this, abnormalId, false);
    }

    /**
     * Approval mode asks for confirmation before sending the cancel-apply request. Non-approval
     * mode disables the button and checks against the record's assign company id; success opens
     * the no-approval screen with true.
     */
    @OnClick(R2.id.tv_3)
    void cancelApply(){
        if(abnormalDetail == null)
            return;
        if(abnormalDetail.bmsCheck){
            new DialogHelper(this).setMessage("确认取消").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelApplyPresenter.onCancelApplyResult(abnormalId);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
        if(abnormalDetail != null && !abnormalDetail.bmsCheck){
            mTvBottom3.setEnabled(false);
            assignPresenter.onCheckDealResult(abnormalDetail.abnormalInfo.assignCompany_id);
        }
    }

    /**
     * Approval mode confirms, then cancels with the fixed type "add_abnormal", the id and the
     * record number. Non-approval mode confirms a delete, sends it as a one-item batch and logs an
     * analytics event.
     */
    @OnClick(R2.id.tv_4)
    void cancel(){
        if(abnormalDetail == null)
            return;
        if(abnormalDetail.bmsCheck){
            new DialogHelper(this).setMessage("确认取消").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog runs later than the tap, so the detail is checked again before
                    // its record number is read.
                    if(abnormalDetail == null || abnormalDetail.abnormalInfo == null)
                        return;
                    cancelAbnormalPresenter.onCanceled("add_abnormal", abnormalId, abnormalDetail.abnormalInfo.number);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
        if(abnormalDetail != null && !abnormalDetail.bmsCheck){

            DialogHelper.createCustomButtonDialog(this, "您确定删除异常？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The batch API takes a list, so the single id is wrapped in one.
                    ArrayList<String> ids = new ArrayList<>();
                    ids.add(abnormalId);
                    deletePresenter.onAbnormalOpBatch(ids);

                    Analytics.trackEvent(ExceptionDetailActivity.this,"abr_005");
                }
            },new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, "确定","取消").show();

        }
    }

    /**
     * Posts AbnormalBusEvent so that other subscribers can react, then closes. This activity does
     * not listen for that type, so the post does not reach busListener.
     */
    @Override
    public void dismissOpDialog(int code) {
        RxBus.getDefault().post(new AbnormalBusEvent());
        finish();
    }

    /**
     * Parses the log from the response data; an empty or missing log hides the approval view even
     * in approval mode.
     */
    @Override
    public void onAuditLogSuccess(MMResponse response) {
        appLogs = ApprovalInfoBean.objectFromData(response.getData()).appLog;
        if(appLogs == null ||appLogs.isEmpty()){
            mViewApproval.setVisibility(View.GONE);
        }else {
            mViewApproval.setApprovalInfo(appLogs);
            mViewApproval.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAuditLogError(String msg) {
        showTips(msg);
    }

    /**
     * The cancel request succeeded: other subscribers are notified, then the screen closes.
     */
    @Override
    public void onCancelApplySuccess(MMResponse response) {
        RxBus.getDefault().post(new AbnormalBusEvent());
        showTips("操作成功");
        finish();
    }

    @Override
    public void onCancelApplyError(String msg) {
        showTips(msg);
    }

    /**
     * Enables the button again first, then opens the no-approval screen in handling mode (true).
     */
    @Override
    public void onCheckDealSuccess(MMResponse response) {
        mTvBottom3.setEnabled(true);
        ExceptionNoApprovalActivity.start(this, abnormalId, true);
    }

    @Override
    public void onCheckDealError(String msg) {
        mTvBottom3.setEnabled(true);
        showTips(msg);
    }

    /**
     * The button is enabled before parsing, so a JSON error cannot leave it stuck disabled. A
     * non-empty "failed_detail" array shows the first entry's msg in a dialog whose buttons only
     * close it. Otherwise the "data" string is passed to the approval screen. A missing key throws
     * JSONException, which is only printed.
     */
    @Override
    public void onAuditTypeSuccess(MMResponse response) {
        mTvBottom2.setEnabled(true);
        try {
            JSONObject object = new JSONObject(response.getData());
            JSONArray array = object.getJSONArray("failed_detail");
            if(array.length() > 0){
                JSONObject failed = array.getJSONObject(0);
                new DialogHelper(this).setMessage(failed.getString("msg")).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }else{
                ExceptionApprovalActivity.start(this, abnormalId, object.getString("data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAuditTypeError(String msg) {
        mTvBottom2.setEnabled(true);
        showTips(msg);
    }

    /**
     * Handled like a successful operation: notifies subscribers, shows a success tip and closes
     * the screen.
     */
    @Override
    public void onStart(MMResponse response) {
        RxBus.getDefault().post(new AbnormalBusEvent());
        showTips("操作成功");
        finish();
    }

    /**
     * Shows the response's error message and keeps the screen open, so the user can try again.
     */
    @Override
    public void onFinish(MMResponse response) {
        showTips(response.getErrmsg());
    }

    /**
     * Keeps its own list, filled by copying in setImages; each click handler reads this list when
     * the tap happens, so it always sees the current images.
     */
    private class ImageAdapter extends BaseAdapter {

        private ArrayList<ImageBean> images;

        public ImageAdapter() {
            this.images = new ArrayList<>();
        }

        /**
         * Clearing before adding replaces the whole content. The argument must be non-null, which
         * onAbnormalDetailLoaded checks before calling.
         */
        void setImages(ArrayList<ImageBean> images) {
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled view is reused only when it is an ImageView; new ones get an imageSize square
         * and centre cropping. Reused views keep their earlier layout params, because imageSize
         * never changes.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ImageBean imageBean = (ImageBean) getItem(position);
            ImageView imageView = null;
            if (convertView != null && convertView instanceof  ImageView) {
                imageView = (ImageView) convertView;
            } else {
                imageView = new ImageView(ExceptionDetailActivity.this);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(imageSize, imageSize);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView = imageView;
            }
            imageView.setFocusableInTouchMode(false);
            imageView.setFocusable(false);

            // The same default drawable is shown while loading and on failure.
            ImageLoader2.getInstance(ExceptionDetailActivity.this).load(imageBean.getImageUrl()).placeholder(getResources().getDrawable(R.drawable.ass_image_load_default)).error(getResources().getDrawable(R.drawable.ass_image_load_default)).into(imageView);
            // The listener is replaced on each bind. The final position is captured so the preview
            // opens on the tapped image among the URLs of all images.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imagesStr = new ArrayList<String>();
                    for (ImageBean imageBean : images) {
                        imagesStr.add(imageBean.getImageUrl());
                    }
                    ImagePreviewDelActivity.start(ExceptionDetailActivity.this, imagesStr, position);
                }
            });
            return convertView;
        }
    }
}
