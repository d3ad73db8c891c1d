package com.talritix.assistant.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.BrowserActivity;
import assistant.common.internet.ImageLoader2;
import assistant.common.internet.MMResponse;
import assistant.common.util.AppConfig;
import assistant.common.view.UnReadView;
import assistant.common.view.time.DateTimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.GlobalInfo;
import com.talritix.assistant.model.entity.settings.AdList;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.model.entity.user.RxBusEvenBindTelephone;
import com.talritix.assistant.model.entity.user.RxBusEvenBindTms;
import com.talritix.assistant.model.entity.user.RxBusEvenUploadHomeCfg;
import com.talritix.assistant.model.entity.user.RxBusEventJumpAccount;
import com.talritix.assistant.model.entity.user.RxBusEventSelectRole;
import com.talritix.assistant.service.LocationService;
import com.talritix.assistant.d.vehicle.VehiclePresenter;
import com.talritix.assistant.presenter2.OrderSearchPresenter;
import com.talritix.assistant.settings.HomeCfgContract;
import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.util.ErrorHandler;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.library.app.BaseFragment;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.util.JsonUtil;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.GridLayoutRecyclerView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.viewpager.ImageAutoScroller;
import com.talritix.library.widget.viewpager.ImageIndicatorView;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeadFragment extends BaseFragment implements HomeCfgContract.HomeCfgListener {

    @BindView(R2.id.glrv_main)
    GridLayoutRecyclerView mGlrvMain;
    @BindView(R2.id.network_indicate_view)
    ImageIndicatorView mImageIndicatorView;
    @BindView(R2.id.ll_switch_account)
    LinearLayout mLlSwitchAccount;
    private VehiclePresenter presenter = null;
    private BaseListAdapter adapter;

    private ArrayList<FunctionItem> functionItems = new ArrayList<>();

    @BindView(R2.id.iv_main_finance_one)
    ImageView ivFinanceOne;
    @BindView(R2.id.ll_main_finance)
    LinearLayout llFinance;
    @BindView(R2.id.tv_main_finance_title)
    TextView tvFinanceTitle;
    @BindView(R2.id.tv_main_finance_more)
    TextView tvFinanceMore;
    @BindView(R2.id.ll_main_finance_all)
    LinearLayout llFinanceAll;
    @BindView(R2.id.tv_main_finance_loan_desc)
    TextView tvFinanceLoanDesc;
    @BindView(R2.id.tv_main_finance_loan_message)
    TextView tvFinanceLoanMessage;
    @BindView(R2.id.ll_main_finance_loan)
    LinearLayout llFinanceLoan;
    @BindView(R2.id.tv_main_finance_tax_loan_desc)
    TextView tvFinanceTaxLoanDesc;
    @BindView(R2.id.tv_main_finance_tax_loan_message)
    TextView tvFinanceTaxLoanMessage;
    @BindView(R2.id.ll_main_finance_tax_loan)
    LinearLayout llFinanceTaxLoan;
    @BindView(R2.id.tv_main_finance_invoice_loan_desc)
    TextView tvFinanceInvoiceLoanDesc;
    @BindView(R2.id.tv_main_finance_invoice_loan_message)
    TextView tvFinanceInvoiceLoanMessage;
    @BindView(R2.id.ll_main_finance_invoice_loan)
    LinearLayout llFinanceInvoiceLoan;
    @BindView(R2.id.ll_main_finance_more)
    LinearLayout llFinanceMore;
    @BindView(R2.id.tv_main_finance_one_title)
    TextView tvFinanceOneTitle;
    @BindView(R2.id.tv_main_finance_one_message)
    TextView tvFinanceOneMessage;
    @BindView(R2.id.tv_main_finance_one_money)
    TextView tvFinanceOneMoney;
    @BindView(R2.id.tv_main_finance_one_money_tip)
    TextView tvFinanceOneMoneyTip;
    @BindView(R2.id.ll_main_finance_one)
    LinearLayout llFinanceOne;
    private FunctionItem loanItem;
    private FunctionItem taxLoanItem;
    private FunctionItem invoiceLoanItem;
    private FunctionItem oneItem;
    private String moreUrl;

    private FunctionManager.FunctionEntry selectedTarget;

    @OnClick({R2.id.ll_main_finance_invoice_loan})
    void clickInvoiceLoan() {
        if (invoiceLoanItem == null) {
            return;
        }
        selectedTarget = FunctionManager.getInstance().buildFunctionEntry(invoiceLoanItem);
        FunctionManager.getInstance().handleFunctionClick(getActivity(), selectedTarget);
    }

    @OnClick({R2.id.ll_main_finance_loan})
    void clickLoan() {
        if (loanItem == null) {
            return;
        }
        selectedTarget = FunctionManager.getInstance().buildFunctionEntry(loanItem);
        FunctionManager.getInstance().handleFunctionClick(getActivity(), selectedTarget);
    }

    @OnClick({R2.id.tv_main_finance_more, R2.id.ll_main_finance_more})
    void clickMore() {
        AssBrowserActivity.startWithUrl(getActivity(), moreUrl);
    }

    @OnClick({R2.id.ll_main_finance_one})
    void clickOne() {
        if (oneItem == null) {
            return;
        }
        selectedTarget = FunctionManager.getInstance().buildFunctionEntry(oneItem);
        FunctionManager.getInstance().handleFunctionClick(getActivity(), selectedTarget);
    }
    @OnClick(R2.id.ll_main_finance_tax_loan)
    void clickTaxLoan() {
        if (taxLoanItem == null) {
            return;
        }
        selectedTarget = FunctionManager.getInstance().buildFunctionEntry(taxLoanItem);
        FunctionManager.getInstance().handleFunctionClick(getActivity(), selectedTarget);
    }

    private ArrayList<FunctionItem> extraItems = new ArrayList<>();
    private ArrayList<View> adViews = new ArrayList<>();
    private AdList adList;

    private ImageAutoScroller adCarousel = null;

    class ViewHolder extends BaseViewHolder<FunctionItem> {
        @BindView(R2.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.unread_message)
        UnReadView mUrvUnreadMessage;
        @BindView(R2.id.rl_item)
        RelativeLayout mRlItem;

        private FunctionManager.FunctionEntry functionEntry;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            mUrvUnreadMessage.setTextSizeRes(R.dimen.ass_text_min_size);
        }

        @Override
        public void bind(FunctionItem entity, int position) {
            this.functionEntry = FunctionManager.getInstance().buildFunctionEntry(entity);

            mIvIcon.setImageResource(functionEntry.mainIcon);
            mTvTitle.setText(entity.desc);
            mUrvUnreadMessage.setUnRead(entity.unReadCount);

            if (position == functionItems.size() - 1) {
                mIvIcon.setBackgroundResource(R.drawable.ass_bg_circle_blue);
            } else {
                switch (position % 6) {
                    case 0:
                        mIvIcon.setBackgroundResource(R.drawable.ass_bg_circle_blue);
                        break;
                    case 1:
                        mIvIcon.setBackgroundResource(R.drawable.ass_bg_circle_orange);
                        break;
                    case 2:
                        mIvIcon.setBackgroundResource(R.drawable.ass_bg_circle_cyan);
                        break;
                    case 3:
                        mIvIcon.setBackgroundResource(R.drawable.ass_bg_circle_green);
                        break;
                    case 4:
                        mIvIcon.setBackgroundResource(R.drawable.ass_bg_circle_cyan_2);
                        break;
                    case 5:
                        mIvIcon.setBackgroundResource(R.drawable.ass_bg_circle_pink);
                        break;
                    default:
                        break;
                }
            }
        }

        @OnClick(R2.id.rl_item)
        void item() {
            if (functionEntry.managerIcon == -1) {
                FunctionManager.getInstance().handleFunctionClick(getActivity(), functionEntry);
            } else {
                FunctionManager.getInstance().handleFunctionClick(getActivity(), functionEntry);
            }
        }
    }

    @OnClick({R2.id.ll_search})
    void clickSearch() {
        if (FunctionManager.getInstance().checkBindAccount(getActivity())) {
            WaybillSearchActivity.start(getActivity(), "", true, "all", "od_all");
        }
    }

    @OnClick({R2.id.iv_scan})
    void clickScan() {
        if (FunctionManager.getInstance().checkBindAccount(getActivity())) {
            startActivity(new Intent(getActivity(), ScanWaybillActivity.class));
        }
    }

    @OnClick(R2.id.ll_switch_account)
    void clickSwitchAccount() {
        startActivity(new Intent(getActivity(), SwitchAccountActivity.class));
    }

    public static final int MAX_COUNT = Integer.MAX_VALUE;

    private void initViews() {
        locationUploadEnabled = SettingsStore.get("", "", false);
        presenter = new VehiclePresenter(this);

        requestHomeConfig();

        adapter = new BaseListAdapter<FunctionItem>(new ArrayList<FunctionItem>(), R.layout.ass_list_item_function) {
            @Override
            public BaseViewHolder<FunctionItem> createViewHolder(ViewGroup parent, View itemView, int viewType) {
                return new ViewHolder(itemView);
            }
        };
        mGlrvMain.setAdapter(adapter);

        loadLocalConfig();
        adapter.setItems(functionItems);

        Integer[] drawables = {R.mipmap.ass_head_ad};
        mImageIndicatorView.setIndicateStyle(1);
        mImageIndicatorView.setupLayoutByDrawable(drawables);
        mImageIndicatorView.show();

        mImageIndicatorView.setOnItemClickListener(new ImageIndicatorView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (adList == null || adList.adList == null || position >= adList.adList.size()) {
                    return;
                }
                AdList.Ad ad = adList.adList.get(position);
                if (TextUtils.isEmpty(ad.webUrl)) {
                    return;
                }
                BrowserActivity.start(getActivity(), adList.adList.get(position).webUrl);
            }
        });

    }

    private void loadFinanceConfig(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject = jsonObject.getJSONObject("home_page_show");
            jsonObject = jsonObject.getJSONObject("public");
            llFinance.setVisibility(View.GONE);
            llFinanceAll.setVisibility(View.GONE);
            llFinanceLoan.setVisibility(View.GONE);
            llFinanceTaxLoan.setVisibility(View.GONE);
            llFinanceInvoiceLoan.setVisibility(View.GONE);
            llFinanceMore.setVisibility(View.GONE);
            llFinanceOne.setVisibility(View.GONE);
            if (jsonObject == null || "".equals(jsonObject)) {
                return;
            }
            llFinance.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(jsonObject.optString("title")))
                tvFinanceTitle.setText(jsonObject.optString("title"));

            if (!TextUtils.isEmpty(jsonObject.optString("more"))) {
                tvFinanceMore.setText(jsonObject.optString("more"));
            }
            if (!TextUtils.isEmpty(jsonObject.optString("url"))) {
                moreUrl = jsonObject.optString("url");
            }
            JSONArray array = jsonObject.getJSONArray("nodes");
            if (array == null || array.length() <= 0) {
                return;
            }

            if (array.length() > 1) {
                llFinanceAll.setVisibility(View.VISIBLE);
                if (array.length() < 3) {
                    llFinanceMore.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < array.length(); i++) {
                    final FunctionItem item = new FunctionItem();
                    item.fromJSON(array.optString(i, ""), 2);

                    JSONObject json = new JSONObject(item.explain);

                    if (item.key.equals("loan") && item.permission.equals("2")) {
                        llFinanceLoan.setVisibility(View.VISIBLE);
                        loanItem = item;
                        tvFinanceLoanDesc.setText(item.desc);
                        tvFinanceLoanMessage.setText(!TextUtils.isEmpty(json.optString("first")) ? json.optString("first") : "");
                    }
                    if (item.key.equals("") && item.permission.equals("2")) {
                        llFinanceTaxLoan.setVisibility(View.VISIBLE);
                        taxLoanItem = item;
                        tvFinanceTaxLoanDesc.setText(item.desc);
                        tvFinanceTaxLoanMessage.setText(!TextUtils.isEmpty(json.optString("first")) ? json.optString("first") : "");
                    }
                    if (item.key.equals("invoice_loan") && item.permission.equals("2")) {
                        llFinanceInvoiceLoan.setVisibility(View.VISIBLE);
                        invoiceLoanItem = item;
                        tvFinanceInvoiceLoanDesc.setText(item.desc);
                        tvFinanceInvoiceLoanMessage.setText(!TextUtils.isEmpty(json.optString("first")) ? json.optString("first") : "");
                    }
                }
            } else if (array.length() == 1) {
                llFinanceOne.setVisibility(View.VISIBLE);
                final FunctionItem item = new FunctionItem();
                item.fromJSON(array.optString(0, ""), 2);
                if (item.key.equals("loan") && item.permission.equals("2")) {
                    ivFinanceOne.setImageResource(R.mipmap.icon_main_business_loans);
                }
                if (item.key.equals("") && item.permission.equals("2")) {
                    ivFinanceOne.setImageResource(R.mipmap.icon_main_tax_credit);
                }
                if (item.key.equals("invoice_loan") && item.permission.equals("2")) {
                    ivFinanceOne.setImageResource(R.mipmap.icon_main_invoice_credit);
                }
                oneItem = item;
                JSONObject json = new JSONObject(item.explain);
                tvFinanceOneTitle.setText(!TextUtils.isEmpty(item.desc) ? item.desc : "");
                tvFinanceOneMessage.setText(!TextUtils.isEmpty(json.optString("first")) ? json.optString("first") : "");
                tvFinanceOneMoney.setText(!TextUtils.isEmpty(json.optString("third")) ? "" + json.optString("third") : "");
                tvFinanceOneMoneyTip.setText(!TextUtils.isEmpty(json.optString("second")) ? json.optString("second") : "");

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean checkLocationPermission(boolean showDialog) {
        boolean hasNoPermissionTip = false;
        StringBuffer permissionTip = new StringBuffer();
        boolean gpsEnable = AppConfig.isLocationEnabled(getActivity());
        if (!gpsEnable) {
            permissionTip.append("您尚未开启定位，请打开定位功能");
            hasNoPermissionTip = true;
        }
        // 定位权限
        boolean hasLocationPermission = PermissionManager.getInstance().checkPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (!hasLocationPermission) {
            hasNoPermissionTip = true;
            permissionTip.append(String.format("%s应用未给予定位权限，请开启权限。", TextUtils.isEmpty(permissionTip) ? "" : ""));
        }
        if (hasNoPermissionTip) {
            if (showDialog || DateTimeUtils.getDayOfMonth(System.currentTimeMillis()) != SettingsStore.get("", "", 0)) {
                DialogHelper.createConfirmCancelDialog(getActivity(), permissionTip.toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionManager.getInstance().startRequestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionCallback() {

                            @Override
                            public void onGranted() {

                            }

                            @Override
                            public void onDenied(String deniedPermissions) {
                            }
                        });
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                SettingsStore.put("", "", DateTimeUtils.getDayOfMonth(System.currentTimeMillis()));
            }
        }
        return hasNoPermissionTip;
    }

    /** 本地是否已经开启定位上传 */
    boolean locationUploadEnabled = false;

    /**
     * 请求配置
     */
    private void requestHomeConfig() {
        if (!ErrorHandler.isReady()) {
            return;
        }

        new OrderSearchPresenter(new OrgSugApi.View2() {
            @Override
            public void onOrgSugLoaded(MMResponse response) {
                SettingsStore.put("", "", response.getData());
            }

            @Override
            public void onOrgSugFailed(MMResponse response) {
            }
        }).loadDefaultOrgs();

    }

    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {

            if (o instanceof RxBusEvenUploadHomeCfg || o instanceof RxBusEvenBindTms ||
                    o instanceof RxBusEventSelectRole || o instanceof RxBusEventJumpAccount ||
                    o instanceof RxBusEvenBindTelephone) {
                presenter.request();
            }
        }
    };

    private synchronized void updateLocationService() {
        if (locationUploadEnabled) {
            checkLocationPermission(false);
            SettingsStore.get("", "", true);
            // 开启定位服务
            LocationService.setLocationState(getActivity(), 1);
            SettingsStore.put("", "ass_location_upload_interval_time", 10 * 60);
            SettingsStore.put("", "", 60);
        } else {
            SettingsStore.get("", "", false);
            LocationService.setLocationState(getActivity(), 0);
        }
    }

    private void checkJobPermission() {
        locationUploadEnabled = false;
        FunctionItem item;
        for (int i = 0; i < adapter.items.size(); i++) {
            item = (FunctionItem) adapter.items.get(i);
            if ("dr_his_job".equals(item.key) || "dr_curr_job".equals(item.key)) {
                locationUploadEnabled = true;
                break;
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ass_fragment_head, container, false);

        ButterKnife.bind(this, view);

        RxBus.getDefault().register(eventListener, RxBusEvenUploadHomeCfg.class);
        RxBus.getDefault().register(eventListener, RxBusEvenBindTms.class);
        RxBus.getDefault().register(eventListener, RxBusEventSelectRole.class);
        RxBus.getDefault().register(eventListener, RxBusEventJumpAccount.class);
        RxBus.getDefault().register(eventListener, RxBusEvenBindTelephone.class);
        initViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(eventListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAdCarousel();
        presenter.request();

        com.talritix.assistant.util.PermissionManager.getInstance().fetchGlobalInfo(true, new com.talritix.assistant.util.PermissionManager.GlobalInfoCallback() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(GlobalInfo mInfo) {
                if (mInfo != null && mInfo.permission != null) {
                    mLlSwitchAccount.setVisibility(mInfo.permission.contains("switch_account") ? View.VISIBLE : View.GONE);
                }
            }
        });

        updateLocationService();

    }

    @Override
    public void onResponseFailed(MMResponse response) {
        Log.e("TAG", response.getData());
        //缓存配置
        SettingsStore.put("", "", response.getData(), new int[]{1});
        //解析
        parseHomeConfig(response.getData());
        parseAdList(response.getData());
        //选择常用公司
        JSONObject jsonObject = JsonUtil.parseObject(response.getData());
        SettingsStore.put("", "ass_phone_account_used_company", jsonObject.optString("select_com", ""));
        adapter.setItems(functionItems);

        loadFinanceConfig(response.getData());

        checkJobPermission();
    }

    /**
     * 解析配置
     *
     * @param data
     */
    private void parseHomeConfig(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            JSONArray array = json.getJSONArray("home_cfg");
            if (array != null && array.length() > 1) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (TextUtils.equals("home", object.getString("key"))) {
                        functionItems.clear();
                        array = object.getJSONArray("nodes");

                        for (int j = 0; j < array.length(); j++) {
                            FunctionItem item = new FunctionItem();
                            item.fromJSON(array.optString(j, ""), 2);
                            if (null != FunctionManager.getInstance().buildFunctionEntry(item)) {
                                functionItems.add(item);
                            }
                        }
                        break;
                    }
                }
            }


            ArrayList<FunctionItem> copyItems = new ArrayList<>();
            if (functionItems.size() > MAX_COUNT) {
                copyItems.addAll(functionItems.subList(0, MAX_COUNT));
            } else {
                copyItems.addAll(functionItems);
            }
            FunctionItem moreItem = new FunctionItem();
            moreItem.key = "all";
            moreItem.desc = "";
            moreItem.permission = "2";
            copyItems.add(moreItem);
            functionItems.clear();
            functionItems.addAll(copyItems);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(MMResponse response) {

    }

    private void loadLocalConfig() {
        String data = SettingsStore.getString("", "", new int[]{});
        if (!TextUtils.isEmpty(data)) {
            parseHomeConfig(data);
        }
    }

    private void parseAdList(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        adList = AdList.objectFromData(data);
        updateAdImages();
    }

    /**
     * 更新轮播图
     */
    private void updateAdImages() {
        adViews.clear();
        for (AdList.Ad ad : adList.adList) {
            ImageView imageView = new ImageView(AppConfig.getAppContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            adViews.add(imageView);
            ImageLoader2.getInstance(getActivity())
                    .load(AppConfig.getImageHost() + ad.imgUrl)
                    .placeholder(getResources().getDrawable(R.mipmap.ass_head_ad))
                    .fitCenter()
                    .error(getResources().getDrawable(R.mipmap.ass_head_ad))
                    .into(imageView);
        }
        mImageIndicatorView.setViews(adViews);
    }

    private void startAdCarousel() {
        if (adCarousel == null) {
            adCarousel = new ImageAutoScroller(mImageIndicatorView);
            adCarousel.setRunning(true);
            adCarousel.setLoopCount(Integer.MAX_VALUE);
            adCarousel.setDelays(3000L, 3000L);
        }
        adCarousel.start();
    }
}
