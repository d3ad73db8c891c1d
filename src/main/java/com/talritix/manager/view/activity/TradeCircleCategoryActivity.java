/*
 * Category menu for trade-circle posts. It shows today's day, month/year and weekday names. Each
 * of the four publish icons opens TradeCirclePublishActivity with its own category string and then
 * closes this menu, and the cancel icon only closes it.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.DateUtil;

/*
 * 成单圈类别选择
 */
public class TradeCircleCategoryActivity extends Activity {


    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_week)
    TextView tvWeek;
    @BindView(R2.id.tv_month_year)
    TextView tvMonthYear;
    @BindView(R2.id.iv_publish_circle)
    ImageView ivPublishCircle;
    @BindView(R2.id.iv_publish_less_than_carload)
    ImageView ivPublishLessThanCarload;
    @BindView(R2.id.iv_publish_carload)
    ImageView ivPublishCarload;
    @BindView(R2.id.iv_publish_advertise)
    ImageView ivPublishAdvertise;
    @BindView(R2.id.iv_cancle)
    ImageView ivCancle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_circle_category);
        ButterKnife.bind(this);
        // Called after binding because it writes to the bound date views.
        showDate();

    }

    private void showDate() {

        // A zero day offset means today; "dd" gives the day and "MM/yy" the month and year.
        tvDate.setText(DateUtil.formatDaysFromNow("dd",0L));
        tvMonthYear.setText(DateUtil.formatDaysFromNow("MM/yy",0L));
        tvWeek.setText(DateUtil.getWeekdayName());
    }

    @OnClick(R2.id.iv_cancle)
    public void ivCancle() {
        finish();
    }

    @OnClick(R2.id.iv_publish_circle)
    public void publishCircle() {
        // The category string is the only difference between the four handlers; finish() keeps the
        // menu off the back stack.
        TradeCirclePublishActivity.start(this, "circle");
        finish();
    }

    @OnClick(R2.id.iv_publish_less_than_carload)
    public void publishLessThanCarload() {
        TradeCirclePublishActivity.start(this, "less_than_carload");
        finish();
    }

    @OnClick(R2.id.iv_publish_carload)
    public void publishCarload() {
        TradeCirclePublishActivity.start(this, "carload");
        finish();
    }

    @OnClick(R2.id.iv_publish_advertise)
    public void publishAdvertise() {
        TradeCirclePublishActivity.start(this, "advertise");
        finish();
    }
}
