/*
 * Shows a paged, refreshable list of pre-created waybills. onCreate builds a presenter with this
 * activity as its callback and starts an automatic refresh. loadData works out the page index and
 * asks the presenter for that page. The answer comes back through onOrderListLoaded, which passes
 * rows and a has-more flag to the base class, or through onOrderListError. Each row is a
 * ViewHolder that formats one WaybillInfo into its text views, and pageCount is the state shared
 * between the request and the has-more check.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.OrderListContract;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.presenter.waybill.WaybillHistoryPresenterImpl;
import com.talritix.assistant.util.PayModeFormatter;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PreCreateWaybillHistoryListActivity extends ListRefreshActivity implements OrderListContract.Callback2{

    /**
     * Assigned in onCreate. loadData calls it, so a load must not start before onCreate has set
     * it.
     */
    private OrderListContract.View2 presenter;
    private LayoutInflater inflater;
    /**
     * Zero-based page index. loadData sets it and onOrderListLoaded reads it to decide whether
     * more rows remain.
     */
    private int pageCount = 0;


    /**
     * Every element is followed by a comma, including the last one: ["a","b"] gives "a,b,". A null
     * or empty list gives an empty string.
     */
    private String joinStrings(List<String> strings) {
        StringBuffer sb = new StringBuffer();
        if (strings != null && strings.size() > 0) {
            for (int i = 0; i < strings.size(); i++) {
                sb.append(strings.get(i));
                sb.append(",");
            }
        } else {
            sb.append("");
        }
        return sb.toString();
    }


    @Override
    public void loadData(ArrayList<?> arrayList, int i) {
        pageCount = arrayList.size() / i;
        presenter.showOrderList(2, "","","",i,pageCount,"body","co_pre");
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Every row uses the same ViewHolder and layout, whatever the viewType.
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

                // Inflating with a null parent means the item root's layout_ attributes are not
                // applied against the list.
                return new ViewHolder(LayoutInflater.from(PreCreateWaybillHistoryListActivity.this).inflate(R.layout.ass_list_item_waybill, null));
            }
        };
    }

    @Override
    public void onOrderListLoaded(MMResponse response) {
        WaybillListInfo info = WaybillListInfo.objectFromData(response.getData());
        // When no list info comes out of the response data, an empty list with no further pages is
        // reported, so the refresh still finishes.
        if (info == null) {
            onDataLoaded(new ArrayList<WaybillInfo>(), false);
            return;
        }

        // Compares the server's total against the rows covered up to this page at 20 per page.
        // With pageCount 1, a count of 45 exceeds 40 and gives true, while a count of 40 gives
        // false.
        boolean mHasMore = (info.totalInfo.count) > (pageCount + 1) * 20;

        onDataLoaded(info.data, mHasMore);
    }

    @Override
    public void onOrderListError(MMResponse response) {
        showTips(response.getErrmsg());

        // Marks the refresh as failed after showing the server's error message.
        finishRefresh(false);
    }

    class ViewHolder extends RefreshViewHolder {

        @BindView(2131493075)
        CheckBox checkbox;
        @BindView(R2.id.choose_check_box)
        LinearLayout chooseCheckBox;
        @BindView(R2.id.waybill)
        TextView waybill;
        @BindView(R2.id.time)
        TextView time;
        @BindView(R2.id.from_city)
        TextView fromCity;
        @BindView(R2.id.to_city)
        TextView toCity;
        @BindView(R2.id.freight_info)
        TextView freightInfo;
        @BindView(R2.id.freight)
        TextView freight;
        @BindView(R2.id.freight_type)
        TextView freightType;
        @BindView(R2.id.consignor)
        TextView consignor;
        @BindView(R2.id.consignee)
        TextView consignee;
        @BindView(R2.id.info)
        TextView info;
        @BindView(R2.id.waybill_content)
        LinearLayout waybillContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int type) {
            WaybillInfo item = (WaybillInfo) data;

            waybill.setText(item.orderNum);

            time.setText(item.billingDate);

            fromCity.setText(item.start);

            toCity.setText(item.arr);

            PayModeFormatter formater = new PayModeFormatter();

            String payMode = formater.format(item.payMode);

            // totalPrice is inserted as it stands, and the pay mode text comes from
            // PayModeFormatter.
            freightInfo.setText("合计运费：" + item.totalPrice + "元（" + payMode + ")");

            consignor.setText(item.corName);

            consignee.setText(item.ceeName);


            // Builds the goods summary in parts. The name and colon appear only when a name is
            // present, and the piece count falls back to 0. Weights and the unit label appear only
            // if at least one weight exists, and the package is prefixed with a comma. With every
            // list empty the result is just "0件，".
            StringBuilder builder = new StringBuilder();
            String goodsName = item.listToString(item.gName);
            String goodsNum = item.listToString(item.gN);
            String goodsPackage = item.listToString(item.gPkg);
            if (!TextUtils.isEmpty(goodsName)) {
                builder.append(goodsName).append("：");
            }
            if (TextUtils.isEmpty(goodsNum)) {
                builder.append("0件，");
            } else {
                builder.append(goodsNum).append("件，");
            }

            List<String> goodsWeight = new ArrayList<>();
            // A null weight list is skipped. Each weight is converted by formatWeightDefault
            // before joining, so the values match the unit label appended after them.
            if (item.gWeight != null) {
                for (String weight : item.gWeight) {
                    goodsWeight.add(WeightUnitFormatter.formatWeightDefault(weight));
                }
            }
            if (!goodsWeight.isEmpty()) {
                builder.append(item.listToString(goodsWeight)).append(WeightUnitFormatter.currentUnitLabel());
            }

            if (!TextUtils.isEmpty(goodsPackage)) {
                builder.append("，").append(goodsPackage);
            }

            info.setText(builder.toString());

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAppBar("预打标签历史", true);
        initRecyclerView();

        inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.ass_list_item_waybill, null);

       presenter = new WaybillHistoryPresenterImpl(this);

        // Runs after the presenter is assigned, because the first load goes through it.
        autoRefresh();
    }
}
