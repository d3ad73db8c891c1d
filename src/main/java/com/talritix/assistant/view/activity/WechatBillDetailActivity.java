/*
 * Shows the orders of an EbillInfo in a scrollable table. start packs the bill and a type string
 * into a nested Bundle. onCreate binds the views, fills the table through loadData, and then runs
 * setupViews, which shows an optional alert and closes the page when tv_out is clicked. The type
 * "cee" switches the last header and two cells of every row to consignee values; any other value,
 * including null, uses consignor values. Pull-to-refresh is turned off, so the table is built
 * once.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.ebill.EbillInfo;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.widget.MTable;

import java.util.ArrayList;

public class WechatBillDetailActivity extends BaseRefreshActivity{
    /**
     * Null until loadData reads it from the bundle. setupViews dereferences it, so it must run
     * after loadData.
     */
    private EbillInfo ebillInfo;

    @BindView(R2.id.table)
    MTable mTable;
    @BindView(R2.id.tv_out)
    TextView mTvOut;
    @BindView(R2.id.tv_alert)
    TextView mTvAlert;

    /**
     * Pixel bounds used by touchListener to keep the dragged view on screen.
     */
    int screenWidth;
    int screenHeight;

    /**
     * Compared with "cee" using "cee".equals, so a null type safely selects the consignor columns.
     */
    private String type;

    private String className = getClass().getSimpleName();

    /**
     * EbillInfo must be Serializable to pass through putSerializable. loadData reads it back with
     * the same keys, "ebill_info" and "type".
     */
    public static void start(Activity activity, String type, EbillInfo ebillInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ebill_info", ebillInfo);
        bundle.putString("type", type);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, WechatBillDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind below replaces this instance with the table from the layout, so
        // loadData fills the table that is actually on screen.
        mTable = new MTable(this);

        setContentLayout(R.layout.ass_activity_wechat_bill_detail);

        ButterKnife.bind(this);

        // Must come after bind, because it fills the bound table. It must also come before
        // setupViews, which reads ebillInfo.
        this.loadData();

        this.setupViews();

        // The refresh is finished right away and then disabled, because the data comes from the
        // intent and onRefresh has nothing to load.
        finishRefresh(true);
        setRefreshEnable(false);
    }

    private void setupViews() {
        // TextUtils.isEmpty treats both null and "" as empty, so the alert view keeps its layout
        // visibility unless there is text.
        if (!TextUtils.isEmpty(ebillInfo.basic.alert)) {
            mTvAlert.setVisibility(View.VISIBLE);
            mTvAlert.setText(ebillInfo.basic.alert);
        }

        mTvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void loadData() {
        ebillInfo = (EbillInfo) getBundle().getSerializable("ebill_info");
        type = getBundle().getString("type");

        //获取手机屏幕大小，后面用于计算控件位置用
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // Lowers the bottom bound of the drag area by 50 pixels below the full display height.
        screenHeight = dm.heightPixels - 50;

        // No column is pinned. There are 14 headers, and buildOrderRow must return exactly 14
        // cells in the same order. The last header follows type, in the same way as the last two
        // row cells.
        mTable.builder.setFixedColumns(0).setHeaderArray(new String[]{
                "序号",
                "运单号",
                "发货日期",
                "付款方式",
                "发站",
                "到站",
                "总运费",
                "发货人",
                "收货人",
                "货名",
                "件数",
                "重量",
                "欠运费",
                "cee".equals(type) ? "未付货款" : "未领货款"
        }).build();

        ArrayList<ArrayList<String>> arrayLists = new ArrayList<>();

        for (int i = 0; i < ebillInfo.orderList.size(); i++) {
            // Passes i + 1 so the first column numbers rows from 1.
            arrayLists.add(buildOrderRow(i+1, ebillInfo.orderList.get(i)));
        }

        // clearRows runs before setRows so that rebuilding replaces the rows instead of appending
        // to them.
        mTable.builder.clearRows().setRows(arrayLists).build();
    }

    /**
     * Produces one table row in header order: serial number, waybill fields, summed pieces and
     * weight, then the amount owed and the payment amount chosen by type.
     */
    public ArrayList<String> buildOrderRow(int index, EbillInfo.OrderListBean orderListBean) {
        ArrayList<String> row = new ArrayList<>();

        row.add("" + index);

        row.add(orderListBean.orderNum);
        row.add(orderListBean.billingDate);
        row.add(orderListBean.payModeDisp);
        row.add(orderListBean.start);
        row.add(orderListBean.arr);
        row.add("" + orderListBean.totalPrice);
        row.add(orderListBean.corName);
        row.add(orderListBean.ceeName);
        // Goods names are joined with commas, so ["A","B"] becomes "A,B".
        row.add(TextUtils.join(",", orderListBean.gName));

        // Piece counts are summed as a Float and printed in Float form, so counts 2 and 3 give
        // "5.0".
        Float nAmount = 0F;
        for (int i = 0; i < orderListBean.gN.size(); i++) {
            nAmount += orderListBean.gN.get(i).floatValue();
        }

        row.add("" + nAmount);

        // Weights are summed the same way; 1.5 and 2 give "3.5".
        Float nWeight = 0F;
        for (int i = 0; i < orderListBean.gWeight.size(); i++) {
            nWeight += orderListBean.gWeight.get(i).floatValue();
        }
        row.add("" + nWeight);

        // Fills the owed-freight column with consigneeTotalTodo when type is "cee", and with
        // consignorTotalTodo otherwise.
        row.add("cee".equals(type) ? "" + orderListBean.consigneeTotalTodo : "" + orderListBean.consignorTotalTodo);

        // Fills the last column, whose header was chosen by type in loadData, from
        // financeDisp.coDeliveryPaid.settleAmT.
        row.add("cee".equals(type) ? "" + orderListBean.financeDisp.coDeliveryPaid.settleAmT : "" + orderListBean.financeDisp.coDeliveryPaid.settleAmT);

        return row;
    }


    /**
     * Left empty because refreshing is disabled in onCreate.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Lets tv_out be dragged within the screen bounds. On release it snaps the view to the right
     * edge, and a short tap closes the page. downX and downY hold the last pointer position, not
     * the original press.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        int downX;

        int downY;

        long downTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Returning true consumes every event for tv_out, which is what delivers the following
            // MOVE and UP events. Events for other views return false and pass on.
            if (v.getId() == R.id.tv_out) {

                int orginleft, orginright, orgintop, orginbottom;
                int left, top, right, bottom;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //手指按下事件
                        //获取手指按压位置的横纵坐标
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        downTime = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_UP:
                        //手指松开事件，让控件贴到最右面
                        v.layout(screenWidth - (v.getRight() - v.getLeft()), v.getTop(), screenWidth, v.getBottom());

                        // A release within 200 ms counts as a tap. For example, a press at 1000 ms
                        // and a release at 1150 ms gives 150, which is below 200, so the page
                        // finishes 200 ms later.
                        if (System.currentTimeMillis() - downTime < 200) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200);

                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        //手指滑动事件
                        //获取滑动的范围(移动之后的位置-按下时的位置)
                        int disX = ((int) event.getRawX()) - downX;
                        int disY = ((int) event.getRawY()) - downY;

                        //获得当前的位置坐标
                        orginleft = v.getLeft();
                        orgintop = v.getTop();
                        orginright = v.getRight();
                        orginbottom = v.getBottom();

                        //记录移动后的位置
                        left = orginleft + disX;
                        top = orgintop + disY;
                        right = orginright + disX;
                        bottom = orginbottom + disY;

                        //进行上下左右的边界判断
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
                        //设置移动后控件的位置
                        v.layout(left, top, right, bottom);
                        //重新设定按压的位置
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                }
                return true;
            }

            return false;
        }
    };
}
