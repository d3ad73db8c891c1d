/*
 * Shows a full-screen popup for one order. It has a progress ring and a percentage computed from
 * the two numbers passed in, plus a cost list with a total. The cost data is requested through a
 * presenter only for agent types above 2. The presenter calls back into onOrderPriceLoaded, which
 * reveals the cost section and fills the list adapter, or into onOrderPriceError, which shows a
 * toast. The close button dismisses the popup.
 */
package com.talritix.assistant.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.OrderPriceContract;
import com.talritix.assistant.model.entity.waybill.MMCostInfo;
import com.talritix.assistant.presenter.waybill.CostInfoPresenterImpl;
import com.talritix.library.widget.MessageToast;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

import java.util.ArrayList;

public class PopWindowPrice extends PopupWindow implements OrderPriceContract.Callback2 {

    @BindView(R2.id.pb_price)
    RoundProgressView pbPrice;
    @BindView(R2.id.maori_amount)
    TextView tvMaoriAmount;
    @BindView(R2.id.maori_percent)
    TextView tvMaoriPercent;
    @BindView(R2.id.ll_rc_contact)
    LinearLayoutRecyclerView llrcContact;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_total_count123)
    TextView tvTotalCount;
    @BindView(R2.id.ll_cost)
    LinearLayout llCost;
    @BindView(R2.id.ll_empty_view)
    LinearLayout llEmptyView;
    private BaseListAdapter adapter;


    private Context context;
    /**
     * Stays null unless the agent type is above 2, so no price request is made for other agents.
     */
    private OrderPriceContract.View2 presenter;

    public PopWindowPrice(Activity context, String agent_type, float percent, float maori_borkerage, String arg_orderNo){
        super(context);

        this.context = context;

        View contentView = View.inflate(context, R.layout.ass_popupwindow_price,null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The fields must be bound before the adapter and texts below use them.
        ButterKnife.bind(this,contentView);
        setContentView(contentView);

        adapter = new BaseListAdapter<MMCostInfo.MMCostBean>(new ArrayList(),R.layout.ass_list_item_cost_info) {
            @Override
            public BaseViewHolder<MMCostInfo.MMCostBean> createViewHolder(ViewGroup parent, View view, int viewType) {
                return new ViewHolder(view);
            }
        };
        llrcContact.setAdapter(adapter);

        tvMaoriAmount.setText(percent + "");
        // The percentage is percent × 100 divided by maori_borkerage, then rounded. For example,
        // 25 and 200 give 12.5, which rounds to "13%". The same rounded value drives the progress
        // ring.
        tvMaoriPercent.setText(Math.round((percent * 100) / maori_borkerage) + "%");
        pbPrice.setProgressWithAnim(Math.round((percent * 100) / maori_borkerage));
        // An empty agent_type skips the request. A non-empty value that is not an integer makes
        // parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(agent_type)&&Integer.parseInt(agent_type)>2){
            presenter = new CostInfoPresenterImpl(this);
            presenter.showOrderPrice(arg_orderNo);
        }
    }

    @Override
    public void onOrderPriceLoaded(Object data) {
        // The callback passes an Object, so any data that is not an MMCostInfo makes this cast
        // throw ClassCastException.
        MMCostInfo mmCostInfo = (MMCostInfo) data;
        // Swaps the empty view for the cost section only once data arrives.
        llCost.setVisibility(View.VISIBLE);
        llEmptyView.setVisibility(View.GONE);
        tvTotalCount.setText(mmCostInfo.totalCount + "元");
        adapter.setItems(mmCostInfo.costBeanArrayList);
    }

    @Override
    public void onOrderPriceError(String msg) {
        MessageToast.make(context, msg, Toast.LENGTH_SHORT,0).show();
    }

    /**
     * 关闭当前dialog
     */
    @OnClick(R2.id.iv_close)
    void close(){
        if(this.isShowing()) {
            this.dismiss();
        }
    }

    @Override
    public void showAsDropDown(View parent){
        // Ignores drop-down anchoring and always centres the popup over the parent's window.
        super.showAtLocation(parent, Gravity.CENTER,0,0);
    }

    static class ViewHolder extends BaseViewHolder<MMCostInfo.MMCostBean> {

        @BindView(R2.id.title)
        TextView title;
        @BindView(R2.id.value)
        TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(MMCostInfo.MMCostBean strategy, int position) {
            title.setText(strategy.title);
            // Each cost line shows its count followed by the yuan unit "元".
            value.setText(strategy.count+"元");
        }
    }
}
