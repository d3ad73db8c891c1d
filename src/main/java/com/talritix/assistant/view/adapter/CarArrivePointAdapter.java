/*
 * Shows a car batch's route as a vertical list of stops in a RecyclerView, one row per
 * RouteDetail. Each row's look depends on its position: the first stop, the last stop and the
 * stops between get different icons, colours and content, and the time shown comes from a field
 * chosen by the host activity's batch type. The first row lists the extraInfo map as key/value
 * lines; the others list a fee line when one applies. A click on a row's title toggles its content
 * block and arrow.
 */
package com.talritix.assistant.view.adapter;

import android.support.annotation.ColorRes;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.CarBatchDetail;
import com.talritix.assistant.view.activity.CarArriveActivity;
import com.talritix.library.util.DisplayUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarArrivePointAdapter extends RecyclerView.Adapter {

    /**
     * Used for resources, the batch type and as the context of every dynamically built row.
     */
    private CarArriveActivity activity;

    /**
     * Owned list; setRouteDetails copies into it and getRouteDetails returns it directly, so
     * callers changing that list must call a notify method themselves.
     */
    private List<CarBatchDetail.BInfo.RouteDetail> routeDetails = new ArrayList<>();
;

    /**
     * Read only when binding position 0, where it must be non-null; its entries appear in
     * insertion order.
     */
    private LinkedHashMap<String,String> extraInfo;


    /**
     * Appends at the end, so the previous last stop becomes a middle stop; the full refresh makes
     * that row rebind with its new style.
     */
    public void addRouteDetail(CarBatchDetail.BInfo.RouteDetail routeDetail) {
        this.routeDetails.add(routeDetail);
        notifyDataSetChanged();
    }

    public CarArrivePointAdapter(CarArriveActivity activity,LinkedHashMap<String,String> extraInfo) {
        this.activity = activity;
        this.extraInfo = extraInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_layout_car_batch_detail_point, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(final ViewHolder holder, int position) {
        CarBatchDetail.BInfo.RouteDetail item = this.routeDetails.get(position);
        // Batch type 0 takes truckT and 1 takes arrT, each falling back to a placeholder when
        // empty; any other value sets no time text here.
        switch (activity.getBatchType()){
            case 0:
                if(!TextUtils.isEmpty(item.truckT)){
                    holder.mTvTime.setText(item.truckT);
                }else{
                    holder.mTvTime.setText("-\\-");
                }

                break;
            case 1:
                if(!TextUtils.isEmpty(item.arrT)) {
                    holder.mTvTime.setText(item.arrT);
                }else{
                    holder.mTvTime.setText("-\\-");
                }

                break;
        }
        holder.mTvPoint.setText(item.companyName);
        // Branch order matters: with three stops, positions 0, 2 and 1 take the first, last and
        // middle branches, and with a single stop position 0 is also the last but gets the
        // first-stop style.
        if (position == 0) {
            holder.mVDown.setVisibility(View.VISIBLE);
            holder.mTvPointIcon.setBackgroundResource(R.drawable.ass_shape_circle_sffffff_ol31c27c_1);
            holder.mTvPointIcon.setText("发");
            holder.mTvPointIcon.setTextColor(activity.getResources().getColor(R.color.ass_color_31c27c));
            holder.mTvPoint.setTextColor(activity.getResources().getColor(R.color.ass_text_primary));
            // Rows are recycled, so old info lines are removed before new ones are added, or they
            // would pile up on each rebind.
            holder.mLlContent.removeAllViews();
            int i = 0;
            for(Map.Entry<String,String> entry : extraInfo.entrySet()){
                // Only the first extraInfo line gets 15 dp top padding, separating the block from
                // the title; later lines stack directly below.
                if(i == 0){
                    LinearLayout ll = createInfoRow(entry.getKey(),entry.getValue(),R.color.ass_color_666666);
                    ll.setPadding(0, DisplayUtil.dp2px(activity, 15.0f), 0, 0);
                    holder.mLlContent.addView(ll);
                }else {
                    LinearLayout ll = createInfoRow(entry.getKey(),entry.getValue(),R.color.ass_color_666666);
                    holder.mLlContent.addView(ll);
                }
                i++;
            }

        }else if(position == getItemCount()-1){
            holder.mVDown.setVisibility(View.GONE);
            holder.mTvPointIcon.setBackgroundResource(R.drawable.ass_shape_circle_sffffff_olff5953);
            holder.mTvPointIcon.setText("达");
            holder.mTvPointIcon.setTextColor(activity.getResources().getColor(R.color.ass_color_ff5953));
            holder.mTvPoint.setTextColor(activity.getResources().getColor(R.color.ass_color_777777));
            holder.mLlContent.removeAllViews();
            // A fee row is added only for a non-empty value other than the exact text "0"; "0.00"
            // would still show.
            if(!TextUtils.isEmpty(item.arrFee)) {
                if(!TextUtils.equals(item.arrFee,"0")) {
                    LinearLayout feeRow = createInfoRow("到付运输费", item.arrFee, R.color.ass_color_666666);
                    feeRow.setPadding(0, DisplayUtil.dp2px(activity, 15.0f), 0, 0);
                    holder.mLlContent.addView(feeRow);
                }
            }

        }else {
            holder.mVDown.setVisibility(View.VISIBLE);
            holder.mTvPointIcon.setBackgroundResource(R.drawable.ass_shape_circle_sffffff_ol999999_1);
            holder.mTvPointIcon.setText("途");
            holder.mTvPointIcon.setTextColor(activity.getResources().getColor(R.color.ass_color_999999));
            holder.mTvPoint.setTextColor(activity.getResources().getColor(R.color.ass_color_777777));
            holder.mLlContent.removeAllViews();
            if(!TextUtils.isEmpty(item.arrFee)) {
                if(!TextUtils.equals(item.arrFee,"0")) {
                    LinearLayout feeRow = createInfoRow("到付运输费", item.arrFee, R.color.ass_color_666666);
                    feeRow.setPadding(0, DisplayUtil.dp2px(activity, 15.0f), 0, 0);
                    holder.mLlContent.addView(feeRow);
                }
            }
        }

        // Set on every bind, replacing the listener from the row's previous item so the toggle
        // acts on this holder.
        holder.mLlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown() is also false when an ancestor is hidden, in which case a click makes
                // the content visible.
                if(holder.mLlContent.isShown()){
                    holder.mLlContent.setVisibility(View.GONE);
                    holder.mIvArrow.setImageResource(R.drawable.ass_bottom);
                }else{
                    holder.mLlContent.setVisibility(View.VISIBLE);
                    holder.mIvArrow.setImageResource(R.drawable.ass_top);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.routeDetails.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_point_icon)
        TextView mTvPointIcon;
        @BindView(R2.id.v_down)
        View mVDown;
        @BindView(R2.id.tv_point)
        TextView mTvPoint;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R2.id.ll_title)
        LinearLayout mLlTitle;
        @BindView(R2.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R2.id.space_view)
        Space mSpace;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<CarBatchDetail.BInfo.RouteDetail> getRouteDetails() {
        return routeDetails;
    }

    /**
     * A null list makes addAll throw after the old items are already cleared.
     */
    public void setRouteDetails(List<CarBatchDetail.BInfo.RouteDetail> routeDetails) {
        this.routeDetails.clear();
        this.routeDetails.addAll(routeDetails);
        notifyDataSetChanged();
    }

    /**
     * Builds one horizontal line of two 13 sp texts in the given colour; the key's weight of 1
     * takes all spare width, pushing the value to the right end.
     */
    private LinearLayout createInfoRow(String key, String value, @ColorRes int color) {
        LinearLayout ll = new LinearLayout(activity);
        TextView keyView = new TextView(activity);
        TextView valueView = new TextView(activity);
        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        keyView.setText(key);
        keyView.setTextColor(activity.getResources().getColor(color));
        keyView.setTextSize(13.0f);
        valueView.setText(value);
        valueView.setTextColor(activity.getResources().getColor(color));
        valueView.setTextSize(13.0f);
        keyParams.weight = 1.0f;
        ll.addView(keyView, keyParams);
        ll.addView(valueView, valueParams);
        return ll;
    }


}
