/*
 * Lists feedback items as rows with a message text and a checkbox, letting the user tick items.
 * The checked flag lives in the item objects themselves. The list holds references to the caller's
 * items, so toggles made here are visible to whoever holds the same objects. A tap anywhere on the
 * row flips the item's flag and the visible checkbox together. No notifyDataSetChanged is needed
 * for a toggle, and recycled rows are refreshed from the item on the next bind.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.view.activity.SpecialLineFeedbackActivity;

import java.util.ArrayList;
import java.util.Collection;

public class FeedbackMsgAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    private ArrayList<SpecialLineFeedbackActivity.FeedbackItem> messages;

    public FeedbackMsgAdapter(Context context) {
        messages = new ArrayList<SpecialLineFeedbackActivity.FeedbackItem>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list; passing null simply empties it. addMessages appends instead, with
     * the same null handling.
     */
    public void setMessages(Collection<SpecialLineFeedbackActivity.FeedbackItem> messages) {
        this.messages.clear();
        if (messages != null) {
            this.messages.addAll(messages);
        }
        notifyDataSetChanged();
    }

    public void addMessages(Collection<SpecialLineFeedbackActivity.FeedbackItem> messages) {
        if (messages != null) {
            this.messages.addAll(messages);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SpecialLineFeedbackActivity.FeedbackItem item = messages.get(position);

        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_feedback_msg, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvMsg.setText(item.getText());
        // The checkbox is set on every bind in both branches. A recycled row keeps its old checked
        // state until it is reset here.
        if (item.isChecked()) {
            viewHolder.checkbox.setChecked(true);
        } else {
            viewHolder.checkbox.setChecked(false);
        }

        // The listener is set on the whole row and rebound on each call, so it always refers to
        // the item and holder of this position. It updates model and view in the same step, which
        // keeps them in sync without a redraw.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isChecked()) {
                    item.setChecked(false);
                    viewHolder.checkbox.setChecked(false);
                } else {
                    item.setChecked(true);
                    viewHolder.checkbox.setChecked(true);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.choose_check_box)
        LinearLayout chooseCheckBox;
        @BindView(R.id.tv_msg)
        TextView tvMsg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
