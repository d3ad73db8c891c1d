/*
 * Shows a paged list of payment records for one payment kind (truck, delivery or pickup) and one
 * network point, with a search panel that opens a separate filter screen. launch packs the kind
 * and point id into the intent, and onCreate reads them, sets up the title and panel, then creates
 * the presenter. The base list drives paging through loadData, which sends the current filter
 * fields to the presenter, whose callbacks return rows through onSuccess or onError. The filter
 * fields are shared state: the panel sends them to the filter screen, and onActivityResult
 * overwrites them with what it returns.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.util.Analytics;
import talritix.manager.R;
import talritix.app.R2;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.manager.finance.PayHistoryApi;
import com.talritix.manager.model.entity.finance.MMPayHistory;
import com.talritix.manager.presenter.finance.FilterPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class FinancePayHistoryListActivity extends BaseRefreshActivity<MMPayHistory> implements PayHistoryApi.PayHistoryCallback {

    /**
     * Assigned in onCreate after the screen setup; loadData dereferences it, so it must be set
     * before any page is requested.
     */
    private PayHistoryApi.PayHistoryExportCallback presenter;
    /**
     * 网点id.
     */
    private String netpointId = "";
    /**
     * 类型
     */
    private String type = "";
    private SearchPanelView searchPanel;
    /**
     * 批次号
     */
    private String batchNum = "";
    /**
     * 司机姓名
     */
    private String driverName = "";
    /**
     * 车牌号
     */
    private String carNumber = "";
    /**
     * 页码
     */
    private String pageNum = "1";

    /**
     * 发车/送货/提货结束时间.
     */
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    /**
     * 发车/送货/提货开始时间.(默认前90天)
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -90L);

    /**
     * 支付结束时间.
     */
    private String payEndTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    /**
     * 支付开始时间.（默认前30天）
     */
    private String payStartTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);

    /**
     * Both values travel inside one nested bundle under "bundle_key"; type picks the title, the
     * row text and the tracking event, and netpoint_id is sent with every page request.
     */
    public static void launch(Context context, String type, String netpoint_id) {
        Bundle _bundle = new Bundle();
        _bundle.putString("type", type);
        _bundle.putString("netpoint_id", netpoint_id);
        context.startActivity(new Intent(context, FinancePayHistoryListActivity.class).putExtra("bundle_key", _bundle));
    }


    /**
     * Reads the launch extras before anything uses type; an unknown or missing type leaves the
     * toolbar title empty.
     */
    private void onFinish() {
        type = getExtras().getString("type", "");
        netpointId = getExtras().getString("netpoint_id", "");
        String toolbarTitle = "";
        switch (type) {
            case "truck":
                toolbarTitle = "大车费支付历史";
                break;
            case "delivery":
                toolbarTitle = "送货支付历史";
                break;
            case "pickup":
                toolbarTitle = "提货支付历史";
                break;
            default:
                break;
        }
        // 初始化Titlebar
        setupToolbar(toolbarTitle, true);

        // The search panel comes from its own inflated layout and is attached to the list through
        // addFooterView rather than living in the activity layout.
        View topView = LayoutInflater.from(this).inflate(R.layout.view_finace_pay_history_top, null);
        searchPanel = (SearchPanelView) topView.findViewById(R.id.search_panel_view);
        searchPanel.setMode(1);
        searchPanel.setOnShowPanelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends every current filter value so the filter screen opens pre-filled;
                        // the network point id is not included, so it stays as launched.
                        Bundle _bundle = new Bundle();
                        _bundle.putString("type", type);
                        _bundle.putString("start_time", startTime);
                        _bundle.putString("end_time", endTime);
                        _bundle.putString("pay_start_time", payStartTime);
                        _bundle.putString("pay_end_time", payEndTime);
                        _bundle.putString("batch_num", batchNum);
                        _bundle.putString("driver_name", driverName);
                        _bundle.putString("car_number", carNumber);
                        startActivityForResult(new Intent(FinancePayHistoryListActivity.this, FinancePayHistoryListFilterActivity.class).putExtra("bundle_key", _bundle),
                                2006
                        );
                    }

                }
        );
        searchPanel.setHint("高级搜索");

        addFooterView(topView);

    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMPayHistory item, int viewType) {
        // Rows are recycled: a row is inflated only when convertView is null, and its holder is
        // kept as the view tag, so each branch below must set every view's state or a reused row
        // would keep the previous item's visibility.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_pay_history, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //金额字段设置
        viewHolder.money.setText(item.getPay_price() + "元");
        //支付时间
        viewHolder.time.setText("支付时间：" + item.getPay_time());
        //账号
        viewHolder.account.setText("收款账号：" + item.getAccount_number());
        //账号角色
        if (item.getAccount_type() != null && item.getAccount_type().length() > 0) {
            // Only two account type values show the label, each with its own outline background
            // and text color; any other value, and a null or empty type, hide it.
            viewHolder.role.setText(item.getAccount_type());
            if (item.getAccount_type().equals("车队长")) {
                viewHolder.role.setVisibility(View.VISIBLE);
                viewHolder.role.setBackgroundResource(R.drawable.label_tag_outline_default);
                viewHolder.role.setTextColor(getResources().getColor(R.color.colorStatusWarn));
            } else if (item.getAccount_type().equals("司机")) {
                viewHolder.role.setVisibility(View.VISIBLE);
                viewHolder.role.setBackgroundResource(R.drawable.label_tag_outline_info);
                viewHolder.role.setTextColor(getResources().getColor(R.color.colorStatusInfo));
            } else {
                viewHolder.role.setVisibility(View.GONE);
            }
        } else {
            viewHolder.role.setVisibility(View.GONE);
        }
        //司机车牌号
        viewHolder.driverCarNum.setText(item.getDriver_name() + " · " + item.getCar_number());
        //路线
        switch (type) {
            // The route line and time line depend on the launch type: truck rows join route and
            // batch number, while delivery and pickup rows show only the batch; operate_time fills
            // the time line in all three.
            case "truck":
                viewHolder.fromAndTo.setText(item.getRoute() + "（" + item.getBatch_num() + "）");
                viewHolder.startTime.setText("发车时间：" + item.getOperate_time());
                break;
            case "delivery":
                viewHolder.fromAndTo.setText("送货批次：" + item.getBatch_num());
                viewHolder.startTime.setText("送货时间：" + item.getOperate_time());
                break;
            case "pickup":
                viewHolder.fromAndTo.setText("提货批次：" + item.getBatch_num());
                viewHolder.startTime.setText("提货时间：" + item.getOperate_time());
                break;
            default:
                break;
        }

        //是否使用红包标志
        if (item.getRp_flag().equals("1")) {
            // Each flag counts as set only when the field equals the string "1"; any other value
            // hides the marker.
            viewHolder.redPackets.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redPackets.setVisibility(View.GONE);
        }
        //是否网上支付标志
        if (item.getPay_online_flag().equals("1")) {
            viewHolder.payOnline.setVisibility(View.VISIBLE);
        } else {
            viewHolder.payOnline.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so a reused row opens the item it now shows; a
        // click first records a tracking event chosen by type, then opens the trade detail for
        // that item's pay id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type) {
                    case "truck":
                        Analytics.trackEvent(FinancePayHistoryListActivity.this, "p_veh_m_007");//大车费支付历史点击埋点
                        break;
                    case "delivery":
                        Analytics.trackEvent(FinancePayHistoryListActivity.this, "p_veh_m_017");//送货支付历史点击埋点
                        break;
                    case "pickup":
                        Analytics.trackEvent(FinancePayHistoryListActivity.this, "p_veh_m_012");//提货支付历史点击埋点
                        break;
                    default:
                        break;
                }
                AccountTradeDetailActivity.start(FinancePayHistoryListActivity.this, "", item.getPay_id(), "", 1);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R2.id.money)
        TextView money;
        @BindView(R2.id.time)
        TextView time;
        @BindView(R2.id.account)
        TextView account;
        @BindView(R2.id.role)
        TextView role;
        @BindView(R2.id.driver_car_num)
        TextView driverCarNum;
        @BindView(R2.id.from_and_to)
        TextView fromAndTo;
        @BindView(R2.id.start_time)
        TextView startTime;
        @BindView(R2.id.pay_online)
        TextView payOnline;
        @BindView(R2.id.red_packets)
        TextView redPackets;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onError(String msg) {
        // After showing the message, the base list still gets an answer to its request, as an
        // empty page.
        showToast(msg);
        ArrayList data = new ArrayList();
        onDataLoaded(data);
    }

    @Override
    public void onSuccess(ArrayList<MMPayHistory> mData, Boolean isFinal) {
        showData(mData, isFinal);
    }


    @Override
    protected void loadData(List mData, final int pagesize) {
        // Each date range is sent as one string, with start and end joined by an underscore. The
        // page index is the number of rows already loaded divided by the page size, using integer
        // division: with 40 rows and size 20 it asks for page 2, and a first call with no rows
        // asks for page 0.
        presenter.export(type, startTime + "_" + endTime, payStartTime + "_" + payEndTime, batchNum, driverName, carNumber, netpointId,
                mData.size() / pagesize, pagesize);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //筛查结果
            case 2006:
                // A cancelled filter screen changes nothing; on OK, the returned values replace
                // all seven filter fields, and any missing key becomes an empty string.
                if (resultCode == RESULT_OK) {
                    Bundle _b = data.getBundleExtra("bundle_key");
                    if (_b != null) {
                        batchNum = _b.getString("batch_num", "");
                        driverName = _b.getString("driver_name", "");
                        startTime = _b.getString("start_time", "");
                        endTime = _b.getString("end_time", "");
                        payStartTime = _b.getString("pay_start_time", "");
                        payEndTime = _b.getString("pay_end_time", "");
                        carNumber = _b.getString("car_number", "");
                        // The hint summarises the new filter: batch, driver and car are each
                        // followed by a comma only when not blank, then come the two date ranges.
                        // For batch "B1", no driver and car "C9", the hint starts "B1,C9," and
                        // then shows the operate range and the pay range, each written as
                        // start至end.
                        searchPanel.setHint(batchNum + (batchNum.trim().length() > 0 ? "," : "") + driverName + (driverName.trim().length() > 0 ? "," : "")
                                + carNumber + (carNumber.trim().length() > 0 ? "," : "") + startTime + "至" + endTime + "," + payStartTime + "至" + payEndTime);
                        stopRefreshing();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle saved) {
        super.onCreate(saved);
        // Runs first so type, netpointId and the search panel exist before the presenter is built
        // and stopRefreshing is called.
        onFinish();
        presenter = new FilterPresenter(this, this);//绑定presenter的自定义回调
        stopRefreshing();
    }
}
