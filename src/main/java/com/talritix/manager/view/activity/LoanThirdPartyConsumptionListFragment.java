/*
 * Shows one loan source's consumption records as a paged list. loadData asks the presenter for the
 * next page. The presenter answers through onSuccess or onFailure, and both hand the result to the
 * base class's showData. getRowView builds each row from a recycled ViewHolder, picks an icon by
 * tradeType, and opens AccountTradeDetailActivity on tap only when the row's arrow is visible. The
 * hosting activity must be LoanThirdPartyAccountsActivity, because loadData casts to it to get the
 * loan source.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.common.R;

import com.talritix.manager.loan.GlpConsumeListContract;
import com.talritix.manager.model.entity.loan.MMLoanThirdPartyConsumption;
import com.talritix.manager.presenter.credit.ThirdPartyConsumptionPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;

import java.util.List;

public class LoanThirdPartyConsumptionListFragment extends BaseRefreshFragment<MMLoanThirdPartyConsumption.MMLoanThirdPartyConsumptionItem> implements GlpConsumeListContract.ResultListener {

    private GlpConsumeListContract.CompleteListener presenter;

    public LoanThirdPartyConsumptionListFragment() {

    }

    private void initView(){
        // The presenter is given this fragment as its result listener. listView comes from the
        // base class, and this method runs only after super.onCreateView has returned.
        presenter = new ThirdPartyConsumptionPresenter(getActivity(),this);
        listView.setDividerHeight(0);
        stopRefreshing();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        Log.i("YYY","6");
        return view;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMLoanThirdPartyConsumption.MMLoanThirdPartyConsumptionItem item, int count) {
        final ViewHolder holder;

        // A recycled row already has its ViewHolder in the tag, so only a new row is inflated and
        // bound.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_loan_third_party_detail, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //小点显示
        holder.ivRight.setVisibility(View.VISIBLE);
        //不同的交易类型显示不同图标
        switch (item.tradeType){
            case "52":
                holder.ivTagImage.setImageResource(R.mipmap.icon_songhuofei);
                break;
            case "53":
                holder.ivTagImage.setImageResource(R.mipmap.icon_tihuofei);
                break;
            case "60":
                holder.ivTagImage.setImageResource(R.mipmap.icon_dachefei);
                break;
            // Rows of this type hide the arrow, and the click handler checks the arrow, so they
            // cannot open a detail page. Because the arrow is set visible at the start of every
            // bind, a recycled row does not stay hidden.
            case "135":
                holder.ivTagImage.setImageResource(R.mipmap.icon_shouxintongguo);
                holder.ivRight.setVisibility(View.GONE);
                break;
            default:
                holder.ivTagImage.setImageResource(R.mipmap.icon_shouxintongguo);
                break;
        }
        holder.tvTime.setText(item.dateDesc);
        holder.tvMoney.setText(item.amount);
        holder.tvDesc.setText("(" + item.tradeTypeDesc + ")");
        holder.tvPrincipal.setText(item.amountLeftDesc);

        // Only the last row gets the full-width line. For example, with count 3, rows 0 and 1 show
        // vLineMarginLef and row 2 shows vLine.
        if (position == count - 1) {
            holder.vLine.setVisibility(View.VISIBLE);
            holder.vLineMarginLef.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.GONE);
            holder.vLineMarginLef.setVisibility(View.VISIBLE);
        }

        // The listener is set on every bind, so a recycled row opens the record it now displays.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is false while ivRight is GONE, which blocks the tap for rows where the
                // arrow is hidden.
                if (holder.ivRight.isShown()) {
                    AccountTradeDetailActivity.start(getActivity(), item.recordId);
                }
            }
        });
        Log.i("YYY","5");
        return convertView;
    }

    @Override
    public void onSuccess(MMLoanThirdPartyConsumption consumption) {
        Log.i("yyy","\u6d88\u8d39\u5217\u8868"+consumption.toString());
        showData(consumption.getData(),false);
    }

    @Override
    public void onFailure(String message) {
            // The failure message is not shown. A null list is passed, and the cast fixes its
            // static type for showData.
            showData((List<MMLoanThirdPartyConsumption.MMLoanThirdPartyConsumptionItem>) null, false);
    }

    @Override
    protected void loadData(List<MMLoanThirdPartyConsumption.MMLoanThirdPartyConsumptionItem> list, int pageSize) {
        // The page number comes from the number of rows already loaded. For example, 0 rows with
        // pageSize 20 gives page 1, 20 rows gives page 2, and 25 rows also gives page 2 because of
        // integer division. pageSize must not be 0.
        presenter.onComplete((list.size() / pageSize + 1),pageSize,((LoanThirdPartyAccountsActivity)getActivity()).getLoanSource());
    }

    /**
     * Caches the row's child views once per inflated row. ButterKnife.bind fills the fields
     * through the ViewHolder binding class.
     */
    class ViewHolder {
        @BindView(R.id.iv_tag_image)
        ImageView ivTagImage;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_principal)
        TextView tvPrincipal;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.v_line_marginLef)
        View vLineMarginLef;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        public ViewHolder(View rowView) {

            ButterKnife.bind(this, rowView);
        }
    }
}
