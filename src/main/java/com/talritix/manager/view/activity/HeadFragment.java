/*
 * Drives the home tab: a grid of function entries rebuilt from the saved "home" config, an ad
 * carousel, a credit-loan panel and links to other screens. loadFunctions reads the stored config,
 * keeps visible nodes, builds menu items and carries each entry's unread count over by key, so
 * setFunctionSwitch can reload and then set one count without losing the rest. The credit panel's
 * visibility flag is shared by setCreditLoanVisible and the pull-to-refresh listener; while it is
 * on, the presenter is asked for credit info and answers through onSuccess or onFailure.
 * onCreateView must run first, since the loaders return early while the adapter or views are
 * absent.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.internet.ImageLoader2;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.PhoneUtils;
import assistant.common.view.CircleImageView;
import assistant.common.view.UnReadView;
import com.talritix.assistant.view.widget.RoundProgressView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import talritix.manager.R;

import com.talritix.library.app.refresh.NestRefreshLayout;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.GridLayoutRecyclerView;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;
import com.talritix.library.widget.viewpager.ImageIndicatorView;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.loan.CreditInfoContract;
import com.talritix.manager.model.entity.loan.MMLoanMainInfo;
import com.talritix.manager.model.entity.main.MMAdItem;
import com.talritix.manager.model.entity.main.MMHomeCfg;
import com.talritix.manager.model.entity.main.MMMenuItem;
import com.talritix.manager.presenter.credit.CreditInfoPresenter;
import com.talritix.manager.view.activity.base.BaseFragment;
import com.talritix.manager.view.view.DragLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：功能入口、广告栏、信用贷款面板和生意圈入口。
 */
public class HeadFragment extends BaseFragment implements CreditInfoContract.ResultListener {

    TextView mTvCommentCount;
    LinearLayout mLlCommentCount;
    ImageView ivPoint;
    ImageView ivSearchIcon;
    ImageView ivScan;
    ImageView ivCustomer;
    DragLayout dlCustomer;
    GridLayoutRecyclerView glrvList;
    ImageIndicatorView mImageIndicatorView;
    LinearLayoutRecyclerView llrcContact;
    LinearLayoutRecyclerView llrcCircle;
    NestedScrollView nsvScroll;
    FrameLayout flTop;
    FrameLayout flSearchBg;
    NestRefreshLayout nrlRefresh;
    LinearLayout llContent;
    TextView tvSearch;
    TextView loanProvider;
    View vSearchLine;
    LinearLayout llMoreLoading;
    LinearLayout llLastBottom;
    FrameLayout flList;
    LinearLayout llApply;
    RelativeLayout rlNoAudited;
    LinearLayout llApplying;
    Button mBtnApplyAgain;
    LinearLayout llPass;
    FrameLayout flFunction;
    TextView tvApply;
    TextView mTvApplyStatus;
    ImageView mIvApplyStatus;
    TextView mTvApplyingAmount;
    TextView mTvApplyingDesc;
    TextView mTvAmountLeft;
    TextView mTvAmountTotal;
    TextView mTvAmountUsed;
    TextView mTvRepay;
    LinearLayout mLlUpLoanAmount;
    View mVUpLoanAmount;
    TextView mTvUpLoanAmount;
    RoundProgressView mRpvAmountStatus;
    TextView mTvApplyAmount;
    TextView mTvApplyDesc;
    LinearLayout llRecommend;
    TextView tvPassSource;
    EditText etInput;
    ImageView ivActionMenuPlus;
    TextView tvSendMessageBtn;
    LinearLayout messageInput;
    TextView mTvAllCircle;
    FrameLayout mFlCreditLoan;
    CircleImageView mCivCommentAvatar;

    /**
     * Released and nulled in onDestroyView, so a second destroy does not unbind again.
     */
    private Unbinder unbinder;
    private BaseListAdapter<MMMenuItem> functionAdapter;
    /**
     * Built with this fragment as its result listener; each onComplete call asks for credit info,
     * which comes back through onSuccess or onFailure.
     */
    private CreditInfoContract.CompleteListener creditPresenter;
    private MMLoanMainInfo loanInfo;
    /**
     * Kept even when the panel view is absent, so a later refresh still knows whether credit info
     * must be reloaded.
     */
    private boolean creditLoanVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_head, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The adapter starts empty, so on the first load the carry-over loop in loadFunctions
        // finds no old counts.
        functionAdapter = new BaseListAdapter<MMMenuItem>(new ArrayList<MMMenuItem>(), R.layout.list_item_head_function) {
            @Override
            public BaseViewHolder<MMMenuItem> createViewHolder(ViewGroup parent, View itemView, int viewType) {
                return new FunctionViewHolder(itemView);
            }
        };
        // With nested scrolling off, the grid moves with the enclosing scroll view instead of
        // taking the scroll itself.
        glrvList.setNestedScrollingEnabled(false);
        glrvList.setAdapter(functionAdapter);

        nrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFunctions();
                // Credit info is reloaded only while the panel is shown.
                if (creditLoanVisible) {
                    creditPresenter.onComplete();
                }
                // The spinner stops at once; it does not wait for the credit request to answer.
                nrlRefresh.setRefreshing(false);
            }
        });

        creditPresenter = new CreditInfoPresenter(this);
        // The panel stays hidden until setCreditLoanVisible(true) is called.
        mFlCreditLoan.setVisibility(View.GONE);
        messageInput.setVisibility(View.GONE);
        dlCustomer.setDragViewCallback(new DragLayout.OnDragViewClickListener() {
            @Override
            public void onDragViewClick() {
                PhoneUtils.callFromCurrentActivity("400-555-0199");
            }
        });
        loadFunctions();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the grid follow the latest saved config; unread counts
        // survive through the key match in loadFunctions.
        loadFunctions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 首页功能：取保存的 home_cfg_pro 中 "home" 一栏的功能。
     */
    private void loadFunctions() {
        // Before onCreateView there is no adapter, so nothing is loaded.
        if (functionAdapter == null) {
            return;
        }
        ArrayList<MMHomeCfg> homeNodes = new ArrayList<>();
        try {
            MMHomeCfg cfg = new MMHomeCfg();
            // A missing or malformed saved value throws into the catch below, leaving homeNodes
            // empty, so the grid is built from an empty list.
            cfg.fromJSON(new org.json.JSONArray(SettingsStore.getString("settings", "home_cfg_pro")));
            // Only the nodes under the "home" entry are used; if that entry or its nodes are
            // absent, the list stays empty.
            MMHomeCfg home = HomeMenuManager.searchCfgByKey(cfg, "home");
            if (home != null && home.getNodes() != null) {
                homeNodes.addAll(home.getNodes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<MMMenuItem> items = HomeMenuManager.getInstance()
                .buildMenuItems(HomeMenuManager.getInstance().filterVisibleCfgs(homeNodes));
        // 保留已设置的未处理数
        for (MMMenuItem item : items) {
            // Example: if the old list has key "x" with undo "3" and the new items contain "x",
            // the new item shows "3"; keys no longer in the config lose their count, and with
            // duplicate old keys the last one wins.
            for (MMMenuItem old : functionAdapter.getItems()) {
                if (TextUtils.equals(item.key, old.key)) {
                    item.undo = old.undo;
                }
            }
        }
        functionAdapter.setItems(items);
    }

    /**
     * 设置某个功能入口的未处理数（Overview/home 答复后调用：先按答复存下的 home_cfg_pro 重画功能）
     */
    public void setFunctionSwitch(String key, String count) {
        if (functionAdapter == null) {
            return;
        }
        // Reloading first makes the count below land on the fresh items; the next reload keeps it
        // through the key match.
        loadFunctions();
        for (MMMenuItem item : functionAdapter.getItems()) {
            if (TextUtils.equals(key, item.key)) {
                // Every item with this key gets the count; an unknown key changes nothing.
                item.undo = count;
            }
        }
        // Needed because the items were changed in place after setItems.
        functionAdapter.notifyDataSetChanged();
    }

    /**
     * 广告栏
     */
    public void showAdList(ArrayList<MMAdItem> adItems) {
        if (mImageIndicatorView == null) {
            return;
        }
        // A null or empty list hides the carousel instead of showing an empty pager.
        if (adItems == null || adItems.isEmpty()) {
            mImageIndicatorView.setVisibility(View.GONE);
            return;
        }
        mImageIndicatorView.setVisibility(View.VISIBLE);
        List<View> views = new ArrayList<>();
        for (final MMAdItem adItem : adItems) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The default picture stays when the URL is empty and shows until the loader replaces
            // it.
            imageView.setImageResource(R.drawable.bg_head_ad_default);
            if (!TextUtils.isEmpty(adItem.getImgUrl())) {
                ImageLoader2.getInstance(getActivity()).load(adItem.getImgUrl()).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An ad without a web URL does nothing on tap and is not tracked.
                    if (!TextUtils.isEmpty(adItem.getWebUrl())) {
                        Analytics.trackEvent(getActivity(), "home_m_002");
                        BrowserActivity.start(getActivity(), adItem.getWebUrl());
                    }
                }
            });
            views.add(imageView);
        }
        // Each call replaces every page with the views built here.
        mImageIndicatorView.setViews(views);
        mImageIndicatorView.show();
    }

    /**
     * 信用贷款面板是否显示；显示时读取授信信息
     */
    public void setCreditLoanVisible(boolean visible) {
        // Stored before the view check, so a call made before onCreateView still decides whether
        // refresh reloads credit info.
        creditLoanVisible = visible;
        if (mFlCreditLoan == null) {
            return;
        }
        mFlCreditLoan.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // Only showing the panel requests data; hiding it leaves loanInfo as it was.
            creditPresenter.onComplete();
        }
    }

    @Override
    public void onSuccess(MMLoanMainInfo mmLoanMainInfo) {
        // Stored even when null, so clickManual always acts on the latest answer.
        loanInfo = mmLoanMainInfo;
        if (mFlCreditLoan == null || loanInfo == null || loanInfo.getCredit() == null) {
            return;
        }
        String status = loanInfo.getCredit().getApplyStatus();
        // Status "0" shows the apply layout, "1" and "-1" share the applying layout (only "-1"
        // adds the retry button), and "2" shows the passed layout; any other value hides all
        // three.
        llApply.setVisibility("0".equals(status) ? View.VISIBLE : View.GONE);
        llApplying.setVisibility("1".equals(status) || "-1".equals(status) ? View.VISIBLE : View.GONE);
        llPass.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        mBtnApplyAgain.setVisibility("-1".equals(status) ? View.VISIBLE : View.GONE);
        if ("0".equals(status)) {
            mTvApplyAmount.setText(loanInfo.getCredit().getCreditLineComma());
        } else if ("1".equals(status)) {
            mTvApplyStatus.setText("审核中");
            mIvApplyStatus.setImageResource(R.drawable.icon_loan_checking);
            mTvApplyingAmount.setText(loanInfo.getCredit().getCreditLineComma());
            mTvApplyingDesc.setText(loanInfo.getCredit().getRemark().getDesc());
        } else if ("-1".equals(status)) {
            mTvApplyStatus.setText("申请已拒绝");
            mIvApplyStatus.setImageResource(R.drawable.icon_loan_refused);
            mTvApplyingAmount.setText(loanInfo.getCredit().getCreditLineComma());
            mTvApplyingDesc.setText(loanInfo.getCredit().getRemark().getReason());
        } else if ("2".equals(status)) {
            mTvAmountLeft.setText(loanInfo.getCredit().getCreditLineComma());
            mTvAmountTotal.setText("总额度" + loanInfo.getCredit().getRemark().getTotalComma() + "元");
            mTvAmountUsed.setText("已使用" + loanInfo.getCredit().getRemark().getUsed() + "元");
            mTvRepay.setText(TextUtils.equals("1", loanInfo.loanSource) ? "财务清单" : "还款");
            // When loanSource is "1", the repay button reads as a finance list and the raise-limit
            // row is hidden.
            mLlUpLoanAmount.setVisibility(TextUtils.equals("1", loanInfo.loanSource) ? View.GONE : View.VISIBLE);
            try {
                // Commas are stripped and the credit line shown as the amount left is taken as a
                // share of the total, truncated to int: "3,000" of "10,000" gives 3000 * 100 /
                // 10000 = 30.
                int percent = (int) (Float.parseFloat(loanInfo.getCredit().getCreditLine().replace(",", "")) * 100
                        / Float.parseFloat(loanInfo.getCredit().getRemark().getTotal().replace(",", "")));
                mRpvAmountStatus.setProgress(percent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // Only a toast is shown; the panel keeps what it last displayed.
        showToast(errorMsg);
    }

    private void openLoan() {
        // Every loan entry below opens the same loan screen with the source "home".
        LoanActivity.start(getActivity(), "home");
    }

    void selectLoanProvider() {
        openLoan();
    }

    void clickApplyAgain() {
        openLoan();
    }

    void clickApply() {
        openLoan();
    }

    void clickRepay() {
        openLoan();
    }

    void clickUpLoanAmount() {
        openLoan();
    }

    void calculation() {
        LoanCompanyCalculationActivity.start(getActivity());
    }

    void clickManual() {
        // The manual opens only after credit info with a credit part has arrived.
        if (loanInfo != null && loanInfo.getCredit() != null) {
            BrowserActivity.start(getActivity(), loanInfo.getCredit().getManualUrl());
        }
    }

    void clickToUseNow() {
        Intent it = new Intent(getActivity(), PayVehicleOverviewActivity.class);
        Bundle bd = new Bundle();
        // The saved home config is handed on under "nodes" inside the "bundle_key" bundle.
        bd.putParcelableArrayList("nodes", HomeMenuManager.getInstance().loadSavedHomeCfg());
        it.putExtra("bundle_key", bd);
        startActivity(it);
    }

    void hideLoan() {
        // Clearing the flag also stops pull-to-refresh from reloading credit info.
        setCreditLoanVisible(false);
    }

    void sendMessage() {
        // The input is hidden and the full trade-circle list opens; nothing typed is sent from
        // here.
        messageInput.setVisibility(View.GONE);
        allTradeCircle();
    }

    void allTradeCircle() {
        TradeCircleListActivity.start(getActivity(), "all", "全部生意圈");
    }

    void tradeCircle() {
        startActivity(new Intent(getActivity(), TradeCircleCategoryActivity.class));
    }

    void openPoint() {
        startActivity(new Intent(getActivity(), MessageNotifyActivity.class));
    }

    void jump2Search() {
        // Opens the search in detail mode with an empty query and 0.
        WaybillSearchActivity.start(getActivity(), WaybillSearchActivity.WaybillSearchMode.MODE_DETAIL, "", 0);
    }

    void jump2Scan() {
        startActivity(new Intent(getActivity(), ScanWaybillActivity.class));
    }

    class FunctionViewHolder extends BaseViewHolder<MMMenuItem> {
        ImageView ivIcon;
        TextView tvTitle;
        UnReadView urvMessage;
        /**
         * Set on each bind, so the listener attached once in the constructor always acts on the
         * item shown now.
         */
        private MMMenuItem menuItem;

        FunctionViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            urvMessage = (UnReadView) view.findViewById(R.id.urv_message);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the first bind does nothing.
                    if (menuItem != null) {
                        Analytics.trackEvent(getActivity(), "home_m_003");
                        HomeMenuManager.getInstance().handleMenuClick(getActivity(), menuItem);
                    }
                }
            });
        }

        @Override
        public void bind(MMMenuItem item, int position) {
            menuItem = item;
            tvTitle.setText(item.desc);
            // The head icon comes first, then the general icon, with null or -1 meaning none; the
            // drawable is cleared otherwise because holders are reused and would keep an old icon.
            if (item.imgSrcInHead != null && item.imgSrcInHead != -1) {
                ivIcon.setImageResource(item.imgSrcInHead);
            } else if (item.imgSrc != null && item.imgSrc != -1) {
                ivIcon.setImageResource(item.imgSrc);
            } else {
                ivIcon.setImageDrawable(null);
            }
            // A null or empty count is passed as an empty string.
            urvMessage.setUnRead(TextUtils.isEmpty(item.undo) ? "" : item.undo);
        }
    }
}
