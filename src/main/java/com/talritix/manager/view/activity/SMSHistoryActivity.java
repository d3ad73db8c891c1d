/*
 * Shows a paged list of sent SMS records. The refresh base class asks for pages through loadData
 * and draws rows through getItemView. Each row shows a coloured status, the submit time, who sent
 * it and to which recipients, the count and cost, and the content. Each row also has buttons to
 * view the full text or to start a resend in SMSServiceActivity, which closes this screen.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.common.util.Analytics;

import talritix.manager.R;

import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.config.SmsTemplateManager;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.MMSMSInfo;
import com.talritix.manager.model.impl.SmsModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class SMSHistoryActivity extends BaseRefreshActivity<MMSMSInfo> {
    private SmsModelImpl smsModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupHistory();
        stopRefreshing();
    }

    private void setupHistory() {
        setupToolbar(getString(R.string.sms_history), true);
        smsModel = new SmsModelImpl();
    }

    /**
     * Rows are recycled through a ViewHolder kept in the view's tag, so every field set here must
     * be overwritten on each call.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, final MMSMSInfo message, int positionInside) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this).inflate(R.layout.list_item_sms_history, null);
            holder.statusView = (TextView) convertView.findViewById(R.id.status);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.actionView = (TextView) convertView.findViewById(R.id.action);
            holder.moneyView = (TextView) convertView.findViewById(R.id.money);
            holder.contentView = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // notice is not cached in the holder, so it is looked up each time and cleared, because a
        // recycled row may still show an earlier refund note.
        TextView notice = (TextView) convertView.findViewById(R.id.notice);
        notice.setText("");

        holder.statusView.setText(message.getSmsStatus());

        // The two rejection statuses turn red and add a refund note. In-review turns orange,
        // success turns green, and any other status also turns orange.
        switch (message.getSmsStatus()){
            case "审核未通过":
            case "已拒绝":
                holder.statusView.setTextColor(getResources().getColor(R.color.red));
                notice.setText("消费金额已返回到您的账户");
                break;
            case "审核中":
                holder.statusView.setTextColor(getResources().getColor(R.color.orange));
                break;
            case "发送成功":
                holder.statusView.setTextColor(getResources().getColor(R.color.green));
                break;
            default:
                holder.statusView.setTextColor(getResources().getColor(R.color.orange));
                break;
        }

        // An empty or null time leaves the line blank instead of showing a bare label.
        holder.timeView.setText(TextUtils.isEmpty(message.getOperateTime()) ? "" : "提交时间:" + message.getOperateTime());
        // For a car-batch type with a non-empty batch, the target reads as that batch's type
        // label. Otherwise the label comes from findLabelForKey.
        String action = "由" + message.getOperator() + "发给" + (SmsTemplateManager.getInstance().isCarBatchType(message.getSmsType()) && !TextUtils.isEmpty(message.getCarBatch()) ? "批次" + message.getCarBatch() + "的" + SmsTemplateManager.getInstance().getLabelForType(message.getSmsType()) : SmsTemplateManager.getInstance().findLabelForKey(message.getSmsType()));
        holder.actionView.setText(action);
        String money = "共发送" + message.getSmsCount() + "条，消费金额" + message.getSmsPrice() + "元";
        holder.moneyView.setText(money);

        holder.contentView.setText(message.getSmsMessage());

        // Listeners are set again on each bind so that they capture this row's message and not a
        // recycled one.
        convertView.findViewById(R.id.lookLook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(SMSHistoryActivity.this, "sms_m_005");
                DialogHelper.createMessageDialog(SMSHistoryActivity.this, message.getSmsMessage()).show();
            }
        });
        convertView.findViewById(R.id.oneMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(SMSHistoryActivity.this, "sms_m_004");
                Bundle data = new Bundle();
                data.putString("smsType", message.getSmsType());
                data.putString("carBatch", message.getCarBatch());
                // Drops the first five characters. A 5-character message gives an empty string,
                // and a shorter one sends no smsMessage extra at all.
                if(message.getSmsMessage().length() >= 5) {
                    data.putString("smsMessage", message.getSmsMessage().substring(5));
                }
                Intent intent = new Intent(SMSHistoryActivity.this, SMSServiceActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
                // Closing the history means Back from the resend screen does not return here.
                finish();
            }
        });
        return convertView;
    }

    @Override
    public void loadData(final List<MMSMSInfo> items, final int limit) {
        // Derives the next page number from the rows already held, using integer division. For
        // example, 20 items with a limit of 10 requests page 3, and so do 25 items. limit must be
        // non-zero.
        smsModel.recallNoticeList(String.valueOf(items.size() / limit + 1), String.valueOf(limit), new ListFlagCallback() {
            @Override
            public void onMessage(String message) {
                showToast(message);
                // Passing null still completes the load cycle in the base class after an error.
                onDataLoaded(null);
            }

            @Override
            public void onItems(ArrayList elements, boolean flag) {
                // The flag argument is ignored; only the elements are handed on.
                onDataLoaded(elements);
            }
        });
    }

    class ViewHolder {
        TextView statusView;
        TextView timeView;
        TextView actionView;
        TextView moneyView;
        TextView contentView;
    }

}
