/*
 * Shows a shipper or consignee bill. It fetches the bill through a presenter, fills a table and
 * summary figures from it, and can share a link to it through WeChat. start packs the type and id
 * into the intent. onCreate then binds views, reads those extras in initData, and builds the table
 * headers in initViews. It then triggers autoRefresh, which reaches onRefresh and the presenter
 * query. The presenter answers through onSuccess or onFailure. onSuccess fills the views and turns
 * refresh off, so the bill loads once. When type is "cor", a pie chart of the graph data is also
 * shown.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import talritix.mchart.util.ChartColors;
import lecho.lib.hellocharts.view.PieChartView;

import com.talritix.assistant.R;
import com.talritix.assistant.ebill.QueryBillContract;
import com.talritix.assistant.model.entity.ebill.EbillInfo;
import com.talritix.assistant.presenter.ebill.EbillInfoPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.MTable;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import assistant.common.share.ShareHelper;
import assistant.common.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class WechatBillActivity extends BaseRefreshActivity implements QueryBillContract.ResultCallback {

    private IWXAPI wxApi;

    @BindView(R.id.mTvTypeAccount)
    TextView mTvTypeAccount;

    @BindView(R.id.mTvOwe)
    TextView mTvOwe;

    @BindView(R.id.mTvUnclaimed)
    TextView mTvUnclaimed;

    @BindView(R.id.mTvAmount)
    TextView mTvAmount;

    @BindView(R.id.mTvLoan)
    TextView mTvLoan;

    @BindView(R.id.mPieChart)
    PieChartView mPieChart;

    @BindView(R.id.mFlType1)
    FrameLayout mFlType1;

    @BindView(R.id.mFlType2)
    FrameLayout mFlType2;

    @BindView(R.id.mFlType3)
    FrameLayout mFlType3;

    @BindView(R.id.mFlType4)
    FrameLayout mFlType4;

    @BindView(R.id.mFlType5)
    FrameLayout mFlType5;

    @BindView(R.id.mFlType6)
    FrameLayout mFlType6;

    @BindView(R.id.mFlType7)
    FrameLayout mFlType7;

    @BindView(R.id.mTvType1)
    TextView mTvType1;

    @BindView(R.id.mTvType2)
    TextView mTvType2;

    @BindView(R.id.mTvType3)
    TextView mTvType3;

    @BindView(R.id.mTvType4)
    TextView mTvType4;

    @BindView(R.id.mTvType5)
    TextView mTvType5;

    @BindView(R.id.mTvType6)
    TextView mTvType6;

    @BindView(R.id.mTvType7)
    TextView mTvType7;

    @BindView(R.id.mFlShare)
    FrameLayout mFlShare;

    @BindView(R.id.mTable)
    MTable mTable;

    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.mTvIn)
    TextView mTvIn;

    @BindView(R.id.mTvName)
    TextView mTvName;

    @BindView(R.id.mTvAmountTitle)
    TextView mTvAmountTitle;

    @BindView(R.id.mLlPie)
    LinearLayout mLlPie;

    @BindView(R.id.mLlTable)
    LinearLayout mLlTable;

    /**
     * Set while each instance is constructed, from the runtime class name.
     */
    private String tag = getClass().getSimpleName();
    /**
     * "cee" selects the consignee columns and figures. Any other value uses the shipper side, and
     * only "cor" also shows the pie chart.
     */
    private String type;
    /**
     * The last loaded bill, null until onSuccess runs. The detail screen and share both read it.
     */
    private EbillInfo ebillInfo;
    /**
     * Both bounds stay 0 until onWindowFocusChanged first runs with focus, and dragListener clamps
     * against them.
     */
    private int screenWidth;
    private int screenHeight;
    private EbillInfoPresenter presenter;
    private String billId;

    /**
     * Looks up the platform's status_bar_height dimension by name. If that identifier is not
     * found, the method returns 0.
     */
    private int getStatusBarHeight(Resources res){
        int statusBarHeight = 0;
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    // 拖动小图标视图
    private View.OnTouchListener dragListener = new View.OnTouchListener() {
        // Raw screen coordinates of the last processed touch point. They are updated on every
        // move, so each move applies only the delta since the previous event.
        int downX;
        int downY;
        // Set only on ACTION_DOWN, so the tap test on ACTION_UP measures the whole press and not
        // the last move.
        long downTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录手指按下的位置
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 计算手指移动的距离
                    int moveX = (int) event.getRawX();
                    int moveY = (int) event.getRawY();
                    int distanceX = moveX - downX;
                    int distanceY = moveY - downY;
                    // 根据距离来计算控件应该显示的具体位置
                    int left = v.getLeft() + distanceX;
                    int top = v.getTop() + distanceY;
                    int right = v.getRight() + distanceX;
                    int bottom = v.getBottom() + distanceY;
                    // 对当前控件的状态进行检查，判断它是否已经移出了屏幕
                    if (left < 0) {
                        left = 0;
                        right = left + v.getWidth();
                    }
                    if (right > screenWidth) {
                        right = screenWidth;
                        left = right - v.getWidth();
                    }
                    if (top < 0) {
                        top = 0;
                        bottom = top + v.getHeight();
                    }
                    if (bottom > screenHeight) {
                        bottom = screenHeight;
                        top = bottom - v.getHeight();
                    }
                    // 按新位置布局
                    v.layout(left, top, right, bottom);
                    // 重新记录下手指按下的位置
                    downX  = (int) event.getRawX();
                    downY = (int)event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // 最终布局
                    // 视图贴在屏幕右边
                    int viewX = (v.getRight() - v.getLeft());
                    // Whatever the drop point, the view keeps its width and is snapped flush to
                    // the right bound while keeping its vertical position.
                    int leftM = screenWidth - viewX;
                    v.layout(leftM, v.getTop(), screenWidth, v.getBottom());
                    // 判断点击事件
                    long now = System.currentTimeMillis();
                    // A press shorter than 200 ms counts as a tap. The detail screen then opens
                    // after a further 200 ms, with whatever ebillInfo is loaded at that moment.
                    if (now - downTime < 200) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WechatBillDetailActivity.start(WechatBillActivity.this, type, ebillInfo);
                            }
                        }, 200);
                    };
                    break;
            }
            // Consuming every event keeps the view's own click handling from also firing, which is
            // why the tap is detected above.
            return true;
        }
    };

    /**
     * The type and id go inside a nested bundle under "default_bundle_key", and initData reads
     * them back through getBundle().
     */
    public static void start(Activity context, String type, String nid) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", nid);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(context, WechatBillActivity.class);
        context.startActivity(intent);
    }

    private void initData() {
        presenter = new EbillInfoPresenter(this);
        // The WeChat API is created and registered with the configured app id here, before
        // clickShare can use wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());
        type = getBundle().getString("type");
        billId = getBundle().getString("id");
    }

    private void showPieChart() {
        // The caller must have set ebillInfo. onSuccess assigns it before calling this.
        EbillInfo.GraphBean graph = ebillInfo.graph;
        List<SliceValue> mList = new ArrayList<>();
        Float total = 0f;

        ArrayList<Pair<String,Float>> data = graph.getCorData();
        for (Pair<String,Float> item : data) total += item.second;

        // A zero or negative sum, including an empty list, hides the whole pie panel, so no chart
        // or legend is drawn.
        if (total <= 0) {
            mLlPie.setVisibility(View.GONE);
            return;
        }

        int[] colors = {
                ChartColors.PALETTE_2,
                ChartColors.PALETTE_1,
                ChartColors.PALETTE_4,
                ChartColors.PALETTE_6,
                ChartColors.PALETTE_5,
                ChartColors.PALETTE_7,
                ChartColors.PALETTE_3,
        };

        // All seven legend frames are hidden first, so a shorter list after a longer one leaves no
        // stale entries visible.
        mFlType1.setVisibility(View.GONE);
        mFlType2.setVisibility(View.GONE);
        mFlType3.setVisibility(View.GONE);
        mFlType4.setVisibility(View.GONE);
        mFlType5.setVisibility(View.GONE);
        mFlType6.setVisibility(View.GONE);
        mFlType7.setVisibility(View.GONE);


        for (int i =  0; i < data.size(); i++) {
            Pair<String,Float> item = data.get(i);
            // Colours cycle every seven slices. For example, the ninth entry (i = 8) reuses
            // colors[1].
            int color = colors[i % 7];
            SliceValue pieValue = new SliceValue(item.second, color);
            // Each label is the name followed by its share of total from NumberUtils.percent in
            // parentheses. %% writes a literal percent sign.
            pieValue.setLabel(String.format("%s(%s%%)", item.first, NumberUtils.percent(item.second, total)));
            mList.add(pieValue);

            // Only the first seven entries get a legend frame. Later entries still get slices but
            // no legend text.
            switch (i) {
                case 0:
                    mTvType1.setText(item.first);
                    mFlType1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mTvType2.setText(item.first);
                    mFlType2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mTvType3.setText(item.first);
                    mFlType3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mTvType4.setText(item.first);
                    mFlType4.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mTvType5.setText(item.first);
                    mFlType5.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mTvType6.setText(item.first);
                    mFlType6.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    mTvType7.setText(item.first);
                    mFlType7.setVisibility(View.VISIBLE);
                    break;

            }

        }
        PieChartData pieData = new PieChartData(mList);
        pieData.setHasLabelsOutside(true);
        pieData.setHasCenterCircle(true);
        // Labels appear only for the slice the user selects, which setValueSelectionEnabled below
        // allows.
        pieData.setHasLabelsOnlyForSelected(true);
        pieData.setHasLabels(true);
        pieData.setValueLabelsTextColor(Color.parseColor("#828282"));
        pieData.setValueLabelBackgroundEnabled(false);
        pieData.setValueLabelTextSize(12);
        mPieChart.setPieChartData(pieData);
        mPieChart.setCircleFillRatio(0.6f);
        mPieChart.setValueSelectionEnabled(true);
        mPieChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int arcIndex, SliceValue value) {

            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    private void initViews() {
        // This title is a placeholder until onSuccess replaces it with basic.title.
        initAppBar("发送账单", true);
        // The "cee" header has 15 columns. Every other type gets 16, adding a fee column after
        // 代收货款. buildOrderRow must add cells in this same order and count.
        if (TextUtils.equals("cee", type)) {
            mTable.builder
                    .setTextAlign(0)
                    .setHeaderArray(new String[]{"序号", "运单号", "发货日期", "付款方式", "发站", "到站", "总运费", "代收货款", "发货人", "收货人", "货名", "件数", "重量", "欠运费", "未付货款"})
                    .build();
        }else {
            mTable.builder.setTextAlign(0)
                    .setHeaderArray(new String[]{"序号", "运单号", "发货日期", "付款方式", "发站", "到站", "总运费", "代收货款", "代收货款手续费", "发货人", "收货人", "货名", "件数", "重量", "欠运费", "未领货款"})
                    .build();
        }

        mTvTypeAccount.setText("cee".equals(type) ? "收货人账单" : "发货人账单");

        mTvAmountTitle.setText(String.format("%s货款(元)", "cee".equals(type) ? "未付" : "待领"));

        // Opens the detail screen with ebillInfo as it stands, which is null until the first
        // successful load.
        mTvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatBillDetailActivity.start(WechatBillActivity.this, type, ebillInfo);
            }
        });

    }

    /**
     * Builds one table row whose cells line up with the headers set in initViews. index is the
     * 1-based row number that onSuccess passes in.
     */
    public ArrayList<String> buildOrderRow(int index, EbillInfo.OrderListBean item) {
        ArrayList<String> row = new ArrayList<>();
        row.add(index + "");
        row.add(item.orderNum);
        row.add(item.billingDate);
        row.add(item.payModeDisp);
        row.add(item.start);
        row.add(item.arr);
        row.add(item.totalPrice + "");
        // Branches on the same type test as initViews, so "cee" rows get 15 cells and others get
        // 16.
        if (TextUtils.equals("cee", type)) {
            row.add(item.coDelivery + "");
        }else {
            row.add(item.coDelivery + "");
            row.add(item.coDeliveryFee + "");
        }
        row.add(item.corName);
        row.add(item.ceeName);
        row.add(TextUtils.join(",", item.gName));

        // Piece count and weight are the sums of the per-goods lists. For example, gN [2, 3] gives
        // "5.0", because a Float is turned into text.
        Float totalCount = 0f;
        for (int i = 0; i < item.gN.size(); i++) totalCount += item.gN.get(i);
        row.add(totalCount + "");
        Float totalWeight = 0f;
        for (int i = 0; i < item.gWeight.size(); i++) totalWeight += item.gWeight.get(i);
        row.add(totalWeight + "");

        // The owed-freight cell comes from the consignee or consignor total, matching the header
        // chosen for this type.
        row.add("cee".equals(type) ? item.consigneeTotalTodo + "" : item.consignorTotalTodo + "");
        // Both types read financeDisp.coDeliveryPaid.settleAmT for the final column.
        row.add("cee".equals(type) ? item.financeDisp.coDeliveryPaid.settleAmT + "" : item.financeDisp.coDeliveryPaid.settleAmT + "");

        return row;
    }

    @Override
    public void onSuccess(EbillInfo ebillInfo) {
        this.ebillInfo = ebillInfo;
        ArrayList<ArrayList<String>> arrList = new ArrayList<>();
            // Rows are numbered from 1 in list order.
            for (int i = 0; i < ebillInfo.orderList.size(); i++) {
                arrList.add(buildOrderRow(i + 1, ebillInfo.orderList.get(i)));
            }
            // clearRows runs before setRows, so a repeated load replaces the rows instead of
            // appending to them.
            mTable.builder.clearRows().setRows(arrList).build();
        if ("cor".equals(type)) {
            // The panel is made visible before drawing, but showPieChart may hide it again if the
            // graph total is not positive.
            mLlPie.setVisibility(View.VISIBLE);
            showPieChart();
        }
        initAppBar(this.ebillInfo.basic.title, true);
        mTvName.setText(this.ebillInfo.basic.desc);
        // Each summary figure picks the consignee field for "cee" and the consignor field for any
        // other type. basic fills the top figures and totalInfo fills the totals.
        mTvOwe.setText( "cee".equals(type) ? this.ebillInfo.basic.consigneeTotalTodo + "" : this.ebillInfo.basic.consignorTotalTodo + "");
        mTvUnclaimed.setText("cee".equals(type) ? this.ebillInfo.basic.ceeCoDeliveryPay + "" : this.ebillInfo.basic.corCoDeliveryPay + "");
        mTvAmount.setText("cee".equals(type) ? this.ebillInfo.totalInfo.consigneeTotalTodo + "" : this.ebillInfo.totalInfo.consignorTotalTodo + "");
        mTvLoan.setText("cee".equals(type) ? this.ebillInfo.totalInfo.ceeCoDeliveryPay + "" : this.ebillInfo.totalInfo.corCoDeliveryPay + "");


        // The refresh indicator is closed first, and then refresh is disabled, so the user cannot
        // pull to reload once a bill is shown.
        finishRefresh(true);
        setRefreshEnable(false);
    }

    @Override
    public void onFailure(String comments) {
        showTips(comments);
        finishRefresh(false);
        // A failed load shows the message and then closes the screen rather than leaving an empty
        // bill.
        finish();
    }

    @OnClick(R.id.mFlShare)
    void clickShare() {
        // Uses the last loaded bill; a tap before onSuccess, while ebillInfo is still null, does nothing.
        if (ebillInfo == null) return;
        // Shares a web page to a WeChat chat session, with the bill's title, description and link,
        // and the bundled drawable as the thumbnail.
        ShareHelper.getInstance().shareWebpage(wxApi, SendMessageToWX.Req.WXSceneSession, ebillInfo.basic.shareTitle, ebillInfo.basic.shareDesc,
                BitmapFactory.decodeResource(getResources(), R.drawable.ass_icon_ebill_share), ebillInfo.basic.shareUrl);
    }

    @Override
    public void onRefresh() {
        // Relies on initData having already read type and billId from the bundle.
        presenter.queryBill(type, billId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentLayout(R.layout.ass_activity_wechat_bill);
        ButterKnife.bind(this);
        // initData must run before initViews, because initViews branches on type. autoRefresh
        // comes last, once the presenter exists.
        initData();
        initViews();
        autoRefresh();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bounds are measured only when focus is gained, so dragListener clamps to 0 until then.
        if (hasFocus) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            // The vertical bound is the display height less a fixed 50 pixels and the action bar's
            // height.
            screenHeight = dm.heightPixels - 50 - getSupportActionBar().getHeight();
        }
    }
}
