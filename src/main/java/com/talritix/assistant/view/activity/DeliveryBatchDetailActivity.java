/*
 * Shows the waybills of a list of delivery batches as a refreshable list. A caller opens it
 * through start with the batch ids, and initData reads them once from the Intent. loadData records
 * the page number and asks the TagPresenter for the pick table of those ids. The answer arrives in
 * one of two methods. onPickTableLoaded turns each JSON row into a WaybillInfo and passes the page
 * to onDataLoaded with a flag for whether more rows remain. onPickTableFailed shows the message
 * and ends the refresh. VH draws each row and opens the waybill detail on a tap.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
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
import butterknife.OnClick;

import assistant.common.internet.MMResponse;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.DeliveryTableBatchDetailInfo;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.presenter2.TagPresenter;
import com.talritix.assistant.truck.dispatch.PickTableApi;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.NumberUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryBatchDetailActivity extends ListRefreshActivity implements PickTableApi.View2 {

    private RefreshAdapter waybillAdapter;
    /**
     * Batch ids from the launching Intent, sent unchanged with every load request.
     */
    private ArrayList<String> batchIds;
    private PickTableApi.Presenter presenter;
    /**
     * One-based page being loaded. loadData sets it, and onPickTableLoaded uses it to count the
     * rows loaded before this answer.
     */
    private int pageNumber;

    /**
     * Row holder for one waybill. It is an inner class so that its click can start the detail
     * screen from this activity.
     */
    public class VH extends RefreshViewHolder {

        @BindView(R2.id.checkbox)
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
        @BindView(R2.id.ll_action_bar)
        LinearLayout llActionBar;

        /**
         * Ids of the waybill this row shows, saved in bindItem so that the click handler opens the
         * order currently bound to a reused holder.
         */
        private String linkId;
        private String basicId;

        public VH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            WaybillInfo data = (WaybillInfo) item;
            linkId = data.orderLinkId;
            basicId = data.orderBasicId;
            // Hidden on every bind, so a reused holder never shows the action bar or the checkbox.
            llActionBar.setVisibility(View.GONE);

            checkbox.setVisibility(View.GONE);

            waybill.setText(data.orderNum);
            time.setText(data.billingDate);
            fromCity.setText(data.start);
            toCity.setText(data.arr);
            freightInfo.setText("合计运费：" + data.totalPrice + "元");
            consignor.setText(data.corName);
            consignee.setText(data.ceeName);
            // Builds the goods line: an optional name with a colon, the piece count (0 when num is
            // empty), the formatted weight, then optional packaging. For example, gName "A", num
            // "3" and an empty gPkg give "A：3件，" followed by the result of formatWeightWithUnit.
            StringBuilder stringBuilder = new StringBuilder();

            String gName = NumberUtils.formatDisplay(data.gName);
            String num = data.num;
            String weight = data.weight;
            String gPkg = NumberUtils.formatDisplay(data.gPkg);
            if (!TextUtils.isEmpty(gName)) {
                stringBuilder.append(gName).append("：");
            }
            if (TextUtils.isEmpty(num)) {
                stringBuilder.append("0件，");
            } else  {
                stringBuilder.append(num).append("件，");
            }
            stringBuilder.append(WeightUnitFormatter.formatWeightWithUnit(weight));

            if (!TextUtils.isEmpty(gPkg)) {
                stringBuilder.append("，").append(gPkg);
            }
            info.setText(stringBuilder.toString());
        }

        @OnClick(R2.id.waybill_content)
        void onitemClick() {
            // Passes an empty string as the middle argument; the ids come from the most recent
            // bindItem on this holder.
            WaybillDetailActivity.startWithOrderIdDefaultFrom(DeliveryBatchDetailActivity.this, linkId, "", basicId);
        }
    }

    /**
     * Entry point; the ids list becomes the "ids" extra that initData reads back.
     */
    public static void start(Activity activity, ArrayList<String> ids) {
        Intent intent = new Intent();
        intent.setClass(activity, DeliveryBatchDetailActivity.class);
        intent.putStringArrayListExtra("ids", ids);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter and batchIds are set before autoRefresh, so a load started by the refresh
        // finds both of them.
        initRecyclerView();
        ButterKnife.bind(this);
        presenter = new TagPresenter(this);
        initData();
        autoRefresh();
    }

    private void initData() {
        initAppBar("送货批次运单", true);
        batchIds = getIntent().getStringArrayListExtra("ids");
    }

    @Override
    public void loadData(ArrayList<?> sourceList, int page) {
        // Page number from the rows already loaded. With 40 rows and page 20 it is 40 / 20 + 1 =
        // 3; with an empty list it is 1.
        pageNumber = sourceList.size() / page + 1;
        presenter.loadPickTable(batchIds);
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Every row uses the same layout and a new VH; viewType is ignored.
        waybillAdapter = new RefreshAdapter(DeliveryBatchDetailActivity.this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_delivery_order, parent, false);
                return new DeliveryBatchDetailActivity.VH(itemView);
            }

        };
        return waybillAdapter;
    }

    @Override
    public void onPickTableFailed(String msg) {
        // Shows the presenter's message and ends the refresh as unsuccessful.
        showTips(msg);
        finishRefresh(false);
    }

    @Override
    public void onPickTableLoaded(MMResponse response) {
        try {
            // Expects an object whose "right" member holds a "data" array of rows and a "total"
            // object with a "count"; any missing member throws JSONException.
            JSONObject mainObject = new JSONObject(response.getData());
            JSONArray jsonArray = mainObject.getJSONObject("right").getJSONArray("data");
            // For example, with pageNumber 3, five rows here and a count of 45, the check 45 > 2 *
            // 20 + 5 is false, so no further page is requested.
            ArrayList list = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Each row is parsed again from its JSON text into a DeliveryTableBatchDetailInfo,
                // then converted to the WaybillInfo that VH.bindItem casts to.
                DeliveryTableBatchDetailInfo info = DeliveryTableBatchDetailInfo.objectFromData(object.toString());
                WaybillInfo waybillInfo = WaybillInfo.deliveryForWaybillInfo(info);
                list.add(waybillInfo);
            }
            // more pages remain while the total count exceeds the rows loaded so far (earlier pages of 20 and this answer's)
            onDataLoaded(list, mainObject.getJSONObject("right").getJSONObject("total").getInt("count") > (pageNumber - 1) * 20 + list.size());

        } catch (JSONException e) {
            // A malformed answer ends the load with a null list and no further pages.
            e.printStackTrace();
            onDataLoaded(null, false);
        }
    }
}
