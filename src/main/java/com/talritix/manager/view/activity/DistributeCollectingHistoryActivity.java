/*
 * Lists payout batches for one category, either as a plain history or as the results of an
 * advanced search. start puts the type, the category and an optional search JSON into the intent
 * extras, and init reads them back and picks the title. loadData asks the presenter for the
 * next page and includes the search JSON only for the search type. Loaded batches arrive through
 * onBatchesLoaded, and tapping a row opens DistributeCollectingDetailActivity with that batch and
 * the same category.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.manager.model.entity.DeliveryHistoryBatchInfo;
import com.talritix.manager.legacy.LegacyIntStringCallback;
import com.talritix.manager.presenter.FilterListPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.view.DeliveryBatchCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import talritix.manager.R;

public class DistributeCollectingHistoryActivity extends BaseRefreshActivity<DeliveryHistoryBatchInfo>
        implements DeliveryBatchCallback {

    public static final int TYPE_LIST = 1;
    public static final int TYPE_SEARCH = 2;
    /**
     * Stays 0 when the intent carries no type; loadData then requests nothing, because neither of
     * its branches matches.
     */
    private int mType = 0;
    private String category = "";
    /**
     * Search criteria as JSON text; null for a plain history listing.
     */
    private String mInfoJson;
    private LegacyIntStringCallback presenter;

    /**
     * The extras go straight onto the intent rather than into a nested data bundle, which matches
     * the getExtras call in init.
     */
    public static void start(Context context, String category, int type, JSONObject json){

        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("category",category);

        if (json != null){
            bundle.putString("info",json.toString());
        }

        Intent intent = new Intent(context, DistributeCollectingHistoryActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void init() {
        // Creates the presenter that loadData and the callbacks rely on; onCreate runs this before
        // stopRefreshing.
        presenter = new FilterListPresenter(this);

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null){
            mType = mBundle.getInt("type");
            category = mBundle.getString("category");
            mInfoJson = mBundle.getString("info");
        }

        if (mType == TYPE_SEARCH){
            setupToolbar("发放历史查询结果", true);
        }else {
            setupToolbar(getString(R.string.distribute_history), true);
        }

    }

    class ViewHolder{
        TextView pointTv;
        TextView moneyTv;
        TextView receiverNameTv;
        TextView billNumTv;
        TextView batchNumTv;
        TextView timeTv;
        TextView receiverTv;
    }


    @Override
    protected View getItemView(final int position, View view, ViewGroup viewGroup, DeliveryHistoryBatchInfo info, int total) {

        ViewHolder holder;

        // A new row looks up its views once and keeps them in a holder stored as its tag; a
        // recycled row reads the holder back.
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.list_item_distribute_hitory,null);
            holder.pointTv = (TextView) view.findViewById(R.id.tv_point);
            holder.moneyTv = (TextView) view.findViewById(R.id.tv_money);
            holder.receiverNameTv= (TextView) view.findViewById(R.id.receiver_name_tv);
            holder.billNumTv = (TextView) view.findViewById(R.id.receiver_bill_num);
            holder.batchNumTv = (TextView) view.findViewById(R.id.distrybute_num_value);
            holder.timeTv = (TextView) view.findViewById(R.id.distrybute_time);
            holder.receiverTv = (TextView) view.findViewById(R.id.receiver_tv);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }


        if (info != null){
            // Each field shows its value when non-empty; an empty value clears the text the view
            // already holds.
            if (!TextUtils.isEmpty(info.getBatch_no())){
                holder.batchNumTv.setText(info.getBatch_no());
            }else {
                holder.batchNumTv.setText("");
            }

            if (!TextUtils.isEmpty(info.getOp_time())){
                holder.timeTv.setText(info.getOp_time());
            }else {
                holder.timeTv.setText("");
            }

            if (!TextUtils.isEmpty(info.getPoint_name())){
                holder.pointTv.setText(info.getPoint_name());
            }else {
                holder.pointTv.setText("");
            }

            if (!TextUtils.isEmpty(info.getReceive_object())){
                holder.receiverNameTv.setText(info.getReceive_object());
            }else {
                holder.receiverNameTv.setText("");
            }

            if (!TextUtils.isEmpty(info.getOrder_count())){
                holder.billNumTv.setText(info.getOrder_count()+ "单");
            }else {
                holder.billNumTv.setText("");
            }

            if (!TextUtils.isEmpty(info.getTotal_delivery())){
                holder.moneyTv.setText(info.getTotal_delivery()+"元");
            }else {
                holder.moneyTv.setText("");
            }
            // The receiver label and name are shown only for the delivery_pay_money category, the
            // same rule the detail screen applies.
            if (category.equals("delivery_pay_money")){
                holder.receiverTv.setVisibility(View.VISIBLE);
                holder.receiverNameTv.setVisibility(View.VISIBLE);
            }else {
                holder.receiverTv.setVisibility(View.GONE);
                holder.receiverNameTv.setVisibility(View.GONE);
            }
        }



        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, and the matching batch is read from
                // items when the row is clicked.
                DistributeCollectingDetailActivity.start(DistributeCollectingHistoryActivity.this,items.get(position),category);

            }
        });
        return view;
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void onBatchesLoaded(ArrayList<DeliveryHistoryBatchInfo> list, boolean isLastPage) {
        onDataLoaded(list);
    }

    @Override
    protected void loadData(List list, int page) {
        if(mType == TYPE_LIST){
            // The next page number comes from the items already loaded: with 40 loaded and page
            // 20, 40 / 20 + 1 requests page 3.
            presenter.loadPage(list.size()/page+1, category, null);
        }
        if(mType == TYPE_SEARCH){
            presenter.loadPage(list.size()/page+1, category, mInfoJson);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        stopRefreshing();
        // The divider height is given in pixels.
        listView.setDividerHeight(40);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Search results get no options menu, because returning false keeps the menu from being
        // shown.
        if(mType == TYPE_SEARCH){
            return false;
        }

        getMenuInflater().inflate(R.menu.waybill_filter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {// 高级搜索
            // Advanced search opens with the current category, so its results stay within that
            // category.
            DistributeCollectingHistoryAdvancedSearchActivity.start(DistributeCollectingHistoryActivity.this, category);
        }
        return super.onOptionsItemSelected(item);
    }

}
