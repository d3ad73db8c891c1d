/*
 * Shows an approval history as a vertical timeline in a RecyclerView, where each row has a node
 * title, a status label with a matching icon and colour, an optional tag icon and one
 * ApprovalItemView per auditor. setApprovalInfo hands the list to the adapter. Each
 * ApprovalLogViewHolder reads that same adapter back to find the next entry, so the dashed
 * connector below a row runs from its own status colour to the next row's. The last row draws no
 * connector.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.DashLineView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.reimburse.ApprovalInfoBean;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销详情页 审批记录
 *
 */
public class ReimburseDetailApprovalView extends LinearLayout {

    /**
     * Starts with an empty list, so no rows show until setApprovalInfo runs. View holders read its
     * item count and the following item while binding.
     */
    private BaseListAdapter<ApprovalInfoBean.AppLogBean> adapter;
    private RecyclerView recyclerView;
    /**
     * Kept so view holders can build an ApprovalItemView for each auditor.
     */
    private Context context;

    public ReimburseDetailApprovalView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ReimburseDetailApprovalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ReimburseDetailApprovalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ass_layout_reimburse_detail_approval, this);
        recyclerView = findViewById(R.id.lv_approval);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseListAdapter<ApprovalInfoBean.AppLogBean>(new ArrayList<ApprovalInfoBean.AppLogBean>(), R.layout.ass_list_item_approval) {
            @Override
            public BaseViewHolder<ApprovalInfoBean.AppLogBean> createViewHolder(ViewGroup parent, View view, int viewType) {
                return new ApprovalLogViewHolder(view);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the whole list. Each row's connector colour depends on the entry after it, so list
     * order is timeline order.
     */
    public void setApprovalInfo(List<ApprovalInfoBean.AppLogBean> list) {
        adapter.setItems(list);
    }


    class ApprovalLogViewHolder extends BaseViewHolder<ApprovalInfoBean.AppLogBean> {

        private DashLineView dotLine;
        private ImageView statusIcon;
        private TextView titleView;
        private ImageView tagIcon;
        private TextView statusView;
        private LinearLayout logLayout;

        public ApprovalLogViewHolder(View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.iv_status);
            dotLine = itemView.findViewById(R.id.dot_line);
            titleView = itemView.findViewById(R.id.tv_head);
            tagIcon = itemView.findViewById(R.id.iv_tag);
            statusView = itemView.findViewById(R.id.tv_status);
            logLayout = itemView.findViewById(R.id.ll_log);
        }

        /**
         * Recycled holders may arrive with hidden views, so a non-empty status first makes both
         * views visible again. An empty or null status removes the label but leaves the icon
         * INVISIBLE, so it still takes up its space. Any status not matched below reaches the
         * default branch and gets the same icon and colour as the passed status.
         */
        private void setStatusStyle(String status) {
            if (TextUtils.isEmpty(status)) {
                statusView.setVisibility(View.GONE);
                statusIcon.setVisibility(View.INVISIBLE);
                return;
            }
            statusView.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);

            switch (status) {
                case "审批中":
                case "待审核":
                    statusIcon.setImageResource(R.drawable.ass_ic_approval_doing);
                    statusView.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
                    break;
                case "已通过":
                    statusIcon.setImageResource(R.drawable.ass_ic_approval_pass);
                    statusView.setTextColor(getResources().getColor(R.color.ass_color_31c27c));
                    break;
                case "已拒绝":
                    statusIcon.setImageResource(R.drawable.ass_ic_approval_refuse);
                    statusView.setTextColor(getResources().getColor(R.color.ass_color_ff5953));
                    break;
                case "已取消":
                    statusIcon.setImageResource(R.drawable.ass_ic_approval_cancel);
                    statusView.setTextColor(getResources().getColor(R.color.ass_color_999999));
                    break;
                default:
                    statusIcon.setImageResource(R.drawable.ass_ic_approval_pass);
                    statusView.setTextColor(getResources().getColor(R.color.ass_color_31c27c));

            }
        }

        /**
         * Returns an opaque ARGB colour for the dashed connector. An empty, null or unmatched
         * status keeps the initial value, which is the same one used for the passed status.
         */
        private int getStatusColor(String status) {
            int color = 0xff31C27C;
            if (!TextUtils.isEmpty(status)) {
                switch (status) {
                    case "审批中":
                    case "待审核":
                        color = 0xffFA8919;
                        break;

                    case "已通过":
                        color = 0xff31C27C;
                        break;
                    case "已拒绝":
                        color = 0xffFF5953;
                        break;


                    case "已取消":
                        color = 0xffBBBBBB;
                        break;
                }

            }
            return color;

        }

        @Override
        public void bind(ApprovalInfoBean.AppLogBean bean, int position) {

            // Only the last row hides the connector. Example: with statuses "已通过" then "审批中", row
            // 0 draws a line from 0xff31C27C to 0xffFA8919. Because the end colour comes from the
            // next entry, changing one entry's status also changes the line of the row above it.
            if (position == adapter.getItemCount() - 1) {
                dotLine.setVisibility(View.GONE);
            } else {
                dotLine.setVisibility(View.VISIBLE);
                dotLine.setHorizontal(false);
                dotLine.setStartColor(getStatusColor(bean.status));
                ApprovalInfoBean.AppLogBean nextBean = adapter.getItem(position + 1);
                dotLine.setEndColor(getStatusColor(nextBean.status));

            }
            titleView.setText(bean.title);

            statusView.setText(bean.status);
            setStatusStyle(bean.status);
            tagIcon.setVisibility(bean.auditOr ? View.VISIBLE : View.GONE);

            // Holders are reused for other entries, so auditor rows from the previous binding are
            // cleared first; without this they would pile up.
            logLayout.removeAllViews();

            // auditUserList must be non-null because the for-each loop dereferences it; an empty
            // list leaves the log area empty.
            for (ApprovalInfoBean.AppLogBean.AuditUserListBean userBean : bean.auditUserList) {
                ApprovalItemView itemView = new ApprovalItemView(context);
                itemView.setPersonName(userBean.userName);
                itemView.setTime(userBean.updateTime);
                itemView.setSuggestionText(userBean.opinion);
                itemView.setIvStatus(userBean.status);
                logLayout.addView(itemView);
            }

        }
    }


}
