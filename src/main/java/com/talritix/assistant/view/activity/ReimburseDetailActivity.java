/*
 * Shows one reimbursement bill's details and the action buttons allowed on it, reloading the bill
 * from the server on each refresh. onCreate reads the bill id, builds the views and presenters,
 * and calls autoRefresh. onRefresh asks the detail presenter for the bill, and onLoadSuccess
 * parses the reply into mLoadInfo, which bindData and its helpers read to fill every field. The
 * approvalPermission flag of the loaded bill, kept in mHasApprovalPermission, chooses the
 * operation list that becomes buttons, the set of tag keys onClick recognises, and whether the
 * audit log is fetched before the refresh ends. Buttons either open another screen, ask for
 * confirmation before deleting, or start a cancel request whose callback shows the server message;
 * resumes after the first one schedule another refresh.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.reimburse.ApprovalCancelApi;
import com.talritix.assistant.reimburse.AuditLogApi;
import com.talritix.assistant.reimburse.CancelReceiptCheckApi;
import com.talritix.assistant.reimburse.DeleteReceiptApi;
import com.talritix.assistant.reimburse.OnReceiptExpenseApi;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.reimburse.ApprovalInfoBean;
import com.talritix.assistant.model.entity.reimburse.LoadInfo;
import com.talritix.assistant.model.entity.reimburse.OperationBtnItem;
import com.talritix.assistant.model.entity.reimburse.ReimburseReqInfo;
import com.talritix.assistant.reimburse2.ApprovalInfoPresenter;
import com.talritix.assistant.reimburse2.ReimburseCancelPresenter;
import com.talritix.assistant.reimburse2.ReimburseFeePresenter;
import com.talritix.assistant.reimburse2.ReimburseOperatePresenter;
import com.talritix.assistant.reimburse2.ReimburseSubmitPresenter;
import com.talritix.assistant.view.view.ReimburseDetailApprovalView;
import com.talritix.assistant.view.view.ReimburseDetailMoreInfoView;
import com.talritix.assistant.view.view.ReimburseDetailView;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Listens to all five presenter APIs, so the callbacks below are where each request's result comes
 * back; one View.OnClickListener serves every operation button, and the buttons are told apart by
 * their tag.
 */
public class ReimburseDetailActivity extends BaseRefreshActivity implements View.OnClickListener,
        AuditLogApi.Listener,
        ApprovalCancelApi.Listener,
        CancelReceiptCheckApi.Listener,
        DeleteReceiptApi.Listener,
        OnReceiptExpenseApi.Listener {

    /**
     * The bottom operation panel is inflated by hand in initViews rather than bound by
     * ButterKnife; it holds three alternative rows for one, two or three buttons, and bindData
     * shows one row at a time.
     */
    private View mBottomView;
    private LinearLayout mOperatePanel;
    private LinearLayout mLlOne;
    private TextView mBtnBottom;
    private LinearLayout mLlTwo;
    private TextView mTvLeft;
    private TextView mTvRight;
    private LinearLayout mLlThree;
    private Button mBtnLeft;
    private Button mBtnCenter;
    private Button mBtnRight;
    /**
     * Holds the most recent confirmation dialog; each delete or cancel_apply tap builds a new one
     * and replaces it.
     */
    private CommonDialog mDialog;
    /**
     * Fields from here to mViewReimburse are filled by ButterKnife.bind in onCreate, so they are
     * null until setContentLayout and bind have run, and initViews must come after them.
     */
    @BindView(R2.id.iv_fee_icon)
    ImageView mIvFeeIcon;
    @BindView(R2.id.iv_reimburse_status)
    ImageView mIvReimburseStatus;
    @BindView(R2.id.ll_extra_info)
    LinearLayout mLlExtraInfo;
    @BindView(R2.id.ll_reimburse_status)
    LinearLayout mLlReimburseStatus;
    @BindView(R2.id.ll_setter_info)
    LinearLayout mLlSetterInfo;
    @BindView(R2.id.profit_or_loss)
    TextView mProfitOrLoss;
    @BindView(R2.id.settle_no)
    TextView mSettleNo;
    @BindView(R2.id.settle_person)
    TextView mSettlePerson;
    @BindView(R2.id.settle_time)
    TextView mSettleTime;
    @BindView(R2.id.tv_balance)
    TextView mTvBalance;
    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.tv_expand)
    TextView mTvExpand;
    @BindView(R2.id.tv_no)
    TextView mTvNo;
    @BindView(R2.id.tv_pay_mode)
    TextView mTvPayMode;
    @BindView(R2.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R2.id.tv_person)
    TextView mTvPerson;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.view_approval)
    ReimburseDetailApprovalView mViewApproval;
    @BindView(R2.id.view_more)
    ReimburseDetailMoreInfoView mViewMore;
    @BindView(R2.id.view_pay)
    ReimburseDetailView mViewPay;
    @BindView(R2.id.view_reimburse)
    ReimburseDetailView mViewReimburse;


    /**
     * Starts false, so the first tap on the expand link shows the extra info block.
     */
    private boolean mIsExpanded = false;    // 展开收起
    /**
     * Overwritten by the intent value in loadArguments; every presenter request and every screen
     * launched from here uses it as the bill key.
     */
    private String mBillId = "";   // 账单编号
    private String mAuditorName = "";
    /**
     * Copied from each loaded bill in onLoadSuccess and read by bindData and onClick.
     */
    private boolean mHasApprovalPermission = false;  // 判断是否有审批权限
    /**
     * Lets onResume skip the resume that follows onCreate, because onCreate already calls
     * autoRefresh.
     */
    private boolean mIsFirstResume = true;  // 是否首次进入 onResume

    /**
     * Any message posted here reruns autoRefresh on the thread that created the activity; onResume
     * posts with a 100 ms delay. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler mRefreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            autoRefresh();
            return false;
        }
    });

    private ArrayList<String> mImageUrls;
    private ArrayList<ImageBean> mImageList;// 图片预览

    /**
     * The bill id travels in a nested Bundle stored under the default_bundle_key extra;
     * loadArguments reads it back through getBundle(), so both sides must use the key billId.
     */
    public static void start(Activity activity, String billId) {
        Bundle bundle = new Bundle();
        bundle.putString("billId", billId);
        Intent intent = new Intent(activity, ReimburseDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    /**
     * Must run before the first refresh, because onRefresh passes mBillId to the detail presenter.
     */
    private void loadArguments() {
        mBillId = getBundle().getString("billId");
    }


    private OnReceiptExpenseApi.Callback mDetailPresenter;
    private DeleteReceiptApi.Callback mDeletePresenter;
    private AuditLogApi.Callback mAuditLogPresenter;
    private ApprovalCancelApi.Callback mApprovalCancelPresenter;
    private CancelReceiptCheckApi.Callback mCancelCheckPresenter;


    /**
     * Each presenter is given this activity, which implements the matching listener interface; the
     * fields are typed as the APIs' Callback, so only the request methods are used from here.
     */
    private void initViews() {
        initAppBar("提报详情", true);
        mDetailPresenter = new ReimburseFeePresenter(ReimburseDetailActivity.this);
        mDeletePresenter = new ReimburseSubmitPresenter(ReimburseDetailActivity.this);
        mAuditLogPresenter = new ApprovalInfoPresenter(ReimburseDetailActivity.this);
        mApprovalCancelPresenter = new ReimburseOperatePresenter(ReimburseDetailActivity.this);
        mCancelCheckPresenter = new ReimburseCancelPresenter(ReimburseDetailActivity.this);

        mTvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and then sets both the visibility and the link text from
                // the new value, so the two always agree.
                mIsExpanded = !mIsExpanded;
                if (mIsExpanded) {
                    mLlExtraInfo.setVisibility(View.VISIBLE);
                    mTvExpand.setText("收起详情");
                } else {
                    mLlExtraInfo.setVisibility(View.GONE);
                    mTvExpand.setText("展开详情");
                }
            }
        });


        // Inflated with no parent and attached through the base class's addView; the panel stays
        // hidden until a loaded bill yields buttons.
        mBottomView = LayoutInflater.from(this).inflate(R.layout.ass_layout_reimburse, null);
        mOperatePanel = (LinearLayout) mBottomView.findViewById(R.id.operatePanel);
        // 一个、两个按钮
        mLlOne = (LinearLayout) mBottomView.findViewById(R.id.ll_one);
        mLlTwo = (LinearLayout) mBottomView.findViewById(R.id.ll_two);
        mBtnBottom = (TextView) mBottomView.findViewById(R.id.btn_bottom);
        mTvLeft = (TextView) mBottomView.findViewById(R.id.tv_left);
        mTvRight = (TextView) mBottomView.findViewById(R.id.tv_right);
        // 三个按钮
        mLlThree = (LinearLayout) mBottomView.findViewById(R.id.ll_three);
        mBtnLeft = (Button) mBottomView.findViewById(R.id.btn_left);
        mBtnCenter = (Button) mBottomView.findViewById(R.id.btn_center);
        mBtnRight = (Button) mBottomView.findViewById(R.id.btn_right);

        addView(mBottomView, 3, 4);
        mOperatePanel.setVisibility(View.GONE);
    }

    /**
     * Reads only mLoadInfo and mHasApprovalPermission, so onLoadSuccess must set both first; it
     * rewrites every field, so a new load replaces the previous contents.
     */
    private void bindData() {

        int itemWidth;
        DisplayMetrics dm;
        WindowManager wm = getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Fits four thumbnails per row after 75 dp of margins: on a 1080 px screen at density 3,
        // (1080 - 225) / 4 = 213.75, truncated to 213 px.
        itemWidth = (int) ((screenWidth - 75 * dm.density) / 4);

        mTvPerson.setText(mLoadInfo.operaterName);
        mTvCompany.setText(mLoadInfo.companyName);

        mTvNo.setText(mLoadInfo.billNo);

        // The amount is printed as received, with no rounding, followed by the yuan sign.
        mTvBalance.setText(String.format("%s元", mLoadInfo.amount));

        mTvPayType.setText(buildReimburseText());

        mTvTime.setText(mLoadInfo.buildTime);
        mTvPayMode.setText(buildPayModeText());

        // A null or empty list hides the section, so a bill without reimbursement lines shows no
        // empty box; the pay section below follows the same rule.
        if (mLoadInfo.reInfo == null || mLoadInfo.reInfo.size() == 0) {
            mViewReimburse.setVisibility(View.GONE);
        } else {
            mViewReimburse.setReInfoData(mLoadInfo.reInfo);
            mViewReimburse.setVisibility(View.VISIBLE);
        }
        if (mLoadInfo.payMode == null || mLoadInfo.payMode.size() == 0) {
            mViewPay.setVisibility(View.GONE);
        } else {
            mViewPay.setVisibility(View.VISIBLE);

            mViewPay.setPayModeData(mLoadInfo.payMode);
        }

        mViewMore.setCreatePerson(mLoadInfo.createBy);
        mViewMore.setCreateTime(mLoadInfo.createTime);
        mViewMore.updateImages(mLoadInfo.remark, mLoadInfo.billImg);

        mViewMore.setImageWidth(itemWidth);
        // 图片预览
        mImageUrls = new ArrayList<>();
        mImageList = new ArrayList<>();
        // Each image is tagged with the bill id before being kept for preview; a null image list
        // leaves mImageList empty.
        if (mLoadInfo.billImg != null) {
            for (ImageBean imageInfo : mLoadInfo.billImg) {
                imageInfo.setLogId(mLoadInfo.billId);
                mImageList.add(imageInfo); // 图片预览
            }
        }
        // 图片预览
        mViewMore.setImageClickListener(new ReimburseDetailMoreInfoView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, ImageBean imageInfo) {
                // URLs are rebuilt from mImageList on every click, so the preview matches the
                // images of the latest load, and the tapped position is passed through unchanged.
                ArrayList<String> imglist = new ArrayList<>();
                for (ImageBean bean : mImageList) {
                    imglist.add(bean.getImageUrl());
                }
                ImagePreviewDelActivity.start(ReimburseDetailActivity.this, imglist, position);
            }
        });

        // The status icon and settlement block are set before the button list below is built.
        updateStatusIcon();

        // Approvers draw from approvalOperation and others from operation; in the chosen list only
        // entries whose check flag is true become buttons, in list order. For example, entries A
        // (checked), B (unchecked), C (checked) give two buttons, A on the left and C on the
        // right.
        ArrayList<OperationBtnItem> bLists = new ArrayList<>();
        if (mHasApprovalPermission) {
            if (mLoadInfo.approvalOperation != null) {
                for (OperationBtnItem bean : mLoadInfo.approvalOperation) {
                    if (bean.check) {
                        bLists.add(bean);
                    }
                }
            }
        } else {
            if (mLoadInfo.operation != null) {
                for (OperationBtnItem bean : mLoadInfo.operation) {
                    if (bean.check) {
                        bLists.add(bean);
                    }
                }
            }
        }

        // The button count picks the row: one fills the wide bottom button, two fill the left and
        // right text views, three fill the three-button row; zero or more than three hide the
        // whole panel. Each button's tag is its entry's key, which onClick matches.
        switch (bLists.size()) {
            case 0:
                mOperatePanel.setVisibility(View.GONE);
                break;
            case 1:
                mOperatePanel.setVisibility(View.VISIBLE);
                mLlOne.setVisibility(View.VISIBLE);
                mLlTwo.setVisibility(View.GONE);
                mLlThree.setVisibility(View.GONE);
                mBtnBottom.setText(bLists.get(0).text);
                mBtnBottom.setTag(bLists.get(0).key);
                mBtnBottom.setOnClickListener(this);

                break;
            case 2:
                mOperatePanel.setVisibility(View.VISIBLE);
                mLlOne.setVisibility(View.GONE);
                mLlThree.setVisibility(View.GONE);
                mLlTwo.setVisibility(View.VISIBLE);
                mTvLeft.setText(bLists.get(0).text);
                mTvLeft.setTag(bLists.get(0).key);
                mTvRight.setText(bLists.get(1).text);
                mTvRight.setTag(bLists.get(1).key);
                mTvRight.setOnClickListener(this);
                mTvLeft.setOnClickListener(this);
                break;
            case 3:
                mOperatePanel.setVisibility(View.VISIBLE);
                mLlOne.setVisibility(View.GONE);
                mLlTwo.setVisibility(View.GONE);
                mLlThree.setVisibility(View.VISIBLE);
                mBtnLeft.setText(bLists.get(0).text);
                mBtnLeft.setTag(bLists.get(0).key);
                mBtnCenter.setText(bLists.get(1).text);
                mBtnCenter.setTag(bLists.get(1).key);
                mBtnRight.setText(bLists.get(2).text);
                mBtnRight.setTag(bLists.get(2).key);

                mBtnLeft.setOnClickListener(this);
                mBtnCenter.setOnClickListener(this);
                mBtnRight.setOnClickListener(this);
                break;
            default:
                mOperatePanel.setVisibility(View.GONE);
                Log.i("TAG", "超过3个");
                break;
        }

    }

    // 更改状态图标
    private void updateStatusIcon() {
        // An empty or null status leaves the icon and settlement views as an earlier load set
        // them. Only status 5 shows the settlement block; every other known code hides it, and
        // unknown codes also hide the icon and the panel.
        if (TextUtils.isEmpty(mLoadInfo.auditStatus)) {
        } else {
            switch (mLoadInfo.auditStatus) {
                case "1":// 已审核
                    mLlSetterInfo.setVisibility(View.GONE);
                    mIvReimburseStatus.setImageResource(R.drawable.ass_icon_reimburse_audited);
                    mIvReimburseStatus.setVisibility(View.VISIBLE);
                    break;
                case "2":// 待审核
                    mIvReimburseStatus.setImageResource(R.drawable.ass_icon_reimburse_pending_review);
                    mLlSetterInfo.setVisibility(View.GONE);
                    mIvReimburseStatus.setVisibility(View.VISIBLE);

                    break;
                case "3":// 已拒绝
                    mIvReimburseStatus.setImageResource(R.drawable.ass_icon_reimburse_refuse);
                    mOperatePanel.setVisibility(View.GONE);
                    mLlSetterInfo.setVisibility(View.GONE);
                    mIvReimburseStatus.setVisibility(View.VISIBLE);

                    break;
                case "4":// 已撤销
                    mIvReimburseStatus.setImageResource(R.drawable.ass_icon_reimburse_cancle);
                    mOperatePanel.setVisibility(View.GONE);
                    mLlSetterInfo.setVisibility(View.GONE);
                    mIvReimburseStatus.setVisibility(View.VISIBLE);

                    break;
                case "5":// 已结算
                    mIvReimburseStatus.setImageResource(R.drawable.ass_icon_reimburse_settled);
                    // 显示下面详情
                    showSettleInfo();
                    mOperatePanel.setVisibility(View.GONE);
                    mIvReimburseStatus.setVisibility(View.VISIBLE);

                    break;
                case "6":// 审核中
                    mIvReimburseStatus.setImageResource(R.drawable.ass_icon_reimburse_reviewing);
                    mLlSetterInfo.setVisibility(View.GONE);
                    mIvReimburseStatus.setVisibility(View.VISIBLE);

                    break;
                default:
                    mLlSetterInfo.setVisibility(View.GONE);
                    mIvReimburseStatus.setVisibility(View.GONE);
                    mOperatePanel.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Null settlement fields are shown as empty text instead of the word null; the person line
     * shows settleId as received.
     */
    private void showSettleInfo() {
        mLlSetterInfo.setVisibility(View.VISIBLE);

        mSettlePerson.setText(mLoadInfo.settleId == null ? "" : mLoadInfo.settleId);
        mSettleTime.setText(mLoadInfo.settleTime == null ? "" : mLoadInfo.settleTime);
        mSettleNo.setText(mLoadInfo.settleNo == null ? "" : mLoadInfo.settleNo);
        mProfitOrLoss.setText(mLoadInfo.direction == null ? "" : mLoadInfo.direction);
    }


    /**
     * Joins one entry per non-null pay mode as name, amount and the yuan sign, separated by
     * semicolons: modes cash/100 and card/50 give cash100元;card50元. A null or empty list gives an
     * empty string.
     */
    private String buildPayModeText() {
        ArrayList<String> arrayList = new ArrayList<>();

        if (mLoadInfo.payMode != null) {
            for (int i = 0; i < mLoadInfo.payMode.size(); i++) {
                if (mLoadInfo.payMode.get(i) != null) {
                    arrayList.add(String.format("%s%s元", mLoadInfo.payMode.get(i).payMode, mLoadInfo.payMode.get(i).amount));
                }
            }
        }
        return TextUtils.join(";", arrayList);
    }

    /**
     * Same format as buildPayModeText, built from the expense name and amount of each
     * reimbursement line.
     */
    private String buildReimburseText() {
        ArrayList<String> arrayList = new ArrayList<>();

        if (mLoadInfo.reInfo != null) {
            for (int i = 0; i < mLoadInfo.reInfo.size(); i++) {
                arrayList.add(String.format("%s%s元", mLoadInfo.reInfo.get(i).expense, mLoadInfo.reInfo.get(i).amount));
            }
        }

        return TextUtils.join(";", arrayList);
    }

    /**
     * Null until the first successful load; bindData and its helpers run only after onLoadSuccess
     * sets it, and the buttons that read it in onClick get their listeners only in bindData.
     */
    private LoadInfo mLoadInfo;

    /**
     * Schedules a state refresh 2000 ms later, then clears the progress dialog and shows the
     * server's message.
     */
    @Override
    public void onReceiptCheckCancelled(MMResponse data) {
        refreshStateDelayed(1, 2000);
        dismissProgressDialog();
        showTips(data.getErrmsg());
    }

    /**
     * Ends the refresh as failed; unlike the MMResponse overload, it leaves the operation panel's
     * visibility unchanged.
     */
    @Override
    public void onLoadFailed(String errorMsg) {
        finishRefresh(false);
        showTips(errorMsg);
    }

    /**
     * Reverses the received list in place before display, so its order is changed for the caller
     * too. A null or empty list hides the approval view. Either way this ends the refresh that
     * onLoadSuccess left open for approvers.
     */
    @Override
    public void onLogListReceived(ArrayList<ApprovalInfoBean.AppLogBean> logBeanArrayList) {
        if (logBeanArrayList == null || logBeanArrayList.isEmpty()) {
            mViewApproval.setVisibility(View.GONE);
        } else {
            Collections.reverse(logBeanArrayList);
            mViewApproval.setApprovalInfo(logBeanArrayList);
            mViewApproval.setVisibility(View.VISIBLE);
        }

        finishRefresh(true);
    }

    /**
     * Only clears the progress dialog and shows the server message; no refresh is scheduled.
     */
    @Override
    public void onReceiptCheckCancelFailed(MMResponse data) {
        dismissProgressDialog();
        showTips(data.getErrmsg());
    }

    /**
     * After a successful delete the screen closes, since there is no bill left to show.
     */
    @Override
    public void onReceiptDeleted(MMResponse data) {
        dismissProgressDialog();
        showTips("操作成功");
        finish();
    }

    @Override
    public void onReceiptDeleteFailed(MMResponse data) {
        dismissProgressDialog();
        showTips(data.getErrmsg());
    }

    /**
     * Same steps as onReceiptCheckCancelled: a state refresh 2000 ms later, then the progress
     * dialog is cleared and the server message shown.
     */
    @Override
    public void onStart(MMResponse data) {
        refreshStateDelayed(1, 2000);
        dismissProgressDialog();
        showTips(data.getErrmsg());
    }

    /**
     * Clears the progress dialog and shows the message without scheduling a refresh.
     */
    @Override
    public void onFinish(MMResponse data) {
        dismissProgressDialog();
        showTips(data.getErrmsg());
    }


    @Override
    public void onRefresh() {
        mOperatePanel.setVisibility(View.GONE);

        mDetailPresenter.loadDetail(mBillId, "view");
    }

    @Override
    public void onLoadSuccess(MMResponse data) {
        // The panel is shown first, and bindData hides it again when no buttons apply. The
        // permission must be stored before bindData, which picks the operation list from it.
        mOperatePanel.setVisibility(View.VISIBLE);

        mLoadInfo = ReimburseReqInfo.objectFromData(data.getData()).loadInfo;

        mHasApprovalPermission = mLoadInfo.approvalPermission;
        bindData();

        // For approvers the refresh stays open until onLogListReceived arrives; for others it ends
        // here with the approval view hidden.
        if (mHasApprovalPermission) {
            mAuditLogPresenter.loadAuditLog(mBillId);
        } else {
            mViewApproval.setVisibility(View.GONE);
            finishRefresh(true);
        }

    }

    @Override
    public void onLoadFailed(MMResponse data) {
        mOperatePanel.setVisibility(View.GONE);
        finishRefresh(false);
        showTips(data.getErrmsg());
    }

    @Override
    public void onClick(View v) {
        // Keys are matched per permission branch: approvers use modify, cancel_apply, audit,
        // cancel_audit and settle_balance; others use update_balance, delete_balance,
        // check_balance, cancel_check_balance and settle_balance. Any other key is only logged.
        String string = v.getTag().toString();
        if (this.mHasApprovalPermission) {
            if (TextUtils.equals("modify", string)) {
                // 去修改报销界面

                ReimburseRequestActivity.start(ReimburseDetailActivity.this, ReimburseRequestActivity.TYPE_UPDATE, mBillId, this.mHasApprovalPermission);

            } else if (TextUtils.equals("cancel_apply", string)) {
                // 撤销提报
                mDialog = DialogHelper.createTitledCustomDialog(ReimburseDetailActivity.this, "提示", "撤销后，此报销单将被删除，您确认撤销吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming starts the delete request and then shows progress, which is
                        // cleared in onReceiptDeleted or onReceiptDeleteFailed; the negative
                        // button does nothing in its own handler.
                        mDeletePresenter.delete(mBillId);
                        showProgressDialog("网络请求中...");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "确定", "取消");
                mDialog.show();

            } else if (TextUtils.equals("audit", string)) {
                // 审核  审批页面
                ReimburseApprovalActivity.start(ReimburseDetailActivity.this, mBillId, mLoadInfo.billNo, mHasApprovalPermission);
            } else if (TextUtils.equals("cancel_audit", string)) {
                // 撤销审核
                showProgressDialog("网络请求中");
                // Cancel-audit sends the fixed type create_expense together with the bill id and
                // bill number.
                mApprovalCancelPresenter.onCanceled("create_expense", mBillId, mLoadInfo.billNo);
            } else if (TextUtils.equals("settle_balance", string)) {
                // 结算
                ReimburseSettleActivity.start(ReimburseDetailActivity.this, mBillId);

            } else {
                Log.i("TAG", "tag = " + string);
            }
        } else {
            if (TextUtils.equals("update_balance", string)) {
                // 修改
                ReimburseRequestActivity.start(ReimburseDetailActivity.this, ReimburseRequestActivity.TYPE_UPDATE, mBillId, this.mHasApprovalPermission);

            } else if (TextUtils.equals("delete_balance", string)) {
                // 删除
                mDialog = DialogHelper.createTitledCustomDialog(ReimburseDetailActivity.this, "提示", "撤销后，此报销单将被删除，您确认撤销吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same confirmation flow as cancel_apply: the delete request is sent
                        // first, then progress is shown.
                        mDeletePresenter.delete(mBillId);
                        showProgressDialog("网络请求中...");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "确定", "取消");
                mDialog.show();
            } else if (TextUtils.equals("check_balance", string)) {
                // 审核页面
                ReimburseApprovalActivity.start(ReimburseDetailActivity.this, mBillId, mLoadInfo.billNo, mHasApprovalPermission);
            } else if (TextUtils.equals("cancel_check_balance", string)) {
                // 撤销审核
                showProgressDialog("网络请求中");
                // Cancel-check sends the bill id with an empty second argument.
                mCancelCheckPresenter.cancelCheck(mBillId, "");

            } else if (TextUtils.equals("settle_balance", string)) {
                // 结算
                ReimburseSettleActivity.start(ReimburseDetailActivity.this, mBillId);
            } else {
                Log.i("TAG", "tag = " + string);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the content layout comes before bind so the views exist, bind comes
        // before initViews, which uses the bound views, and loadArguments comes before autoRefresh
        // so the first load has the bill id.
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.ass_activity_reimburse_detail);
        ButterKnife.bind(this);
        loadArguments();
        initViews();
        autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsFirstResume) { // 第一次
            mIsFirstResume = false;
        } else {
            // Later resumes, such as returning from the edit, approval or settlement screens,
            // reload the bill after 100 ms through mRefreshHandler.
            mRefreshHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

}
