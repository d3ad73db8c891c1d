/*
 * Shows one loan source's liability records in a list. loadData asks the presenter for the
 * records, and onSuccess or onFailure hands them to the base class's showData. Rows reuse a
 * ViewHolder and pick an icon by tradeType. They never show an arrow and have no tap handler. The
 * hosting activity must be LoanThirdPartyAccountsActivity, because loadData casts to it for the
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.common.R;

import com.talritix.manager.loan.GlpLiabilityListContract;
import com.talritix.manager.model.entity.loan.MMLoanThirdPartyLiability;
import com.talritix.manager.presenter.credit.ThirdPartyLiabilityPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;

import java.util.List;

public class LoanThirdPartyLiabilityListFragment extends BaseRefreshFragment<MMLoanThirdPartyLiability.MMLoanThirdPartyLiabilityItem> implements GlpLiabilityListContract.ResultListener {

    private GlpLiabilityListContract.CompleteListener presenter;

    public LoanThirdPartyLiabilityListFragment() {

    }

    private void initView(){
        // The presenter reports back to this fragment as its result listener. listView comes from
        // the base class and is used only after super.onCreateView has returned.
        presenter = new ThirdPartyLiabilityPresenter(getActivity(),this);
        listView.setDividerHeight(0);
        stopRefreshing();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        Log.i("YYY","7");
        return view;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMLoanThirdPartyLiability.MMLoanThirdPartyLiabilityItem item, int count) {
        final ViewHolder holder;

        // New rows are inflated and get their ViewHolder in the tag. Recycled rows read it back.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_loan_third_party_detail, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set to GONE on every bind, so no liability row ever shows the arrow, recycled or not.
        holder.ivRight.setVisibility(View.GONE);

        //不同的交易类型显示不同图标
        switch (item.tradeType){
            // Only this type gets its own icon. Type "135" and every other value share the same
            // icon.
            case "132":
                holder.ivTagImage.setImageResource(R.mipmap.icon_huankuan);
                break;
            case "135":
                holder.ivTagImage.setImageResource(R.mipmap.icon_shouxintongguo);
                break;
            default:
                holder.ivTagImage.setImageResource(R.mipmap.icon_shouxintongguo);
                break;
        }

        holder.tvTime.setText(item.dateDesc);
        holder.tvMoney.setText(item.amount);
        holder.tvDesc.setText("(" + item.tradeTypeDesc + ")");
        // The last field shows amountDebtDesc, where the consumption list shows amountLeftDesc.
        holder.tvPrincipal.setText(item.amountDebtDesc);

        // With count 3, rows 0 and 1 show the inset divider and row 2 shows the full-width vLine.
        if (position == count - 1) {
            holder.vLine.setVisibility(View.VISIBLE);
            holder.vLineMarginLef.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.GONE);
            holder.vLineMarginLef.setVisibility(View.VISIBLE);
        }
        Log.i("YYY","3");
        return convertView;
    }

    @Override
    public void onSuccess(MMLoanThirdPartyLiability liability) {
        showData(liability.getData(),false);
    }

    @Override
    public void onFailure(String message) {
        // The message is dropped. The cast gives the null list its static type for showData.
        showData((List<MMLoanThirdPartyLiability.MMLoanThirdPartyLiabilityItem>) null, false);
    }

    @Override
    protected void loadData(List<MMLoanThirdPartyLiability.MMLoanThirdPartyLiabilityItem> list, int pageSize) {
        // The loaded list and pageSize are not passed on, so every load requests by loan source
        // alone.
        presenter.onComplete(((LoanThirdPartyAccountsActivity)getActivity()).getLoanSource());
    }

    /**
     * Same row views as the consumption holder minus llRoot, since these rows take no taps.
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
        public ViewHolder(View rowView) {

            ButterKnife.bind(this, rowView);
        }
    }
}
