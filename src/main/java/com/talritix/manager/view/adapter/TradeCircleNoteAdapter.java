/*
 * Lists MMCommonConfig.Notice entries as title and content pairs. setNotices replaces the notices
 * list and addNotices appends to it; both refresh the list. getView fills a recycled row through
 * its ViewHolder and prefixes each title with a bullet.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.model.entity.shunting.MMCommonConfig;

import java.util.ArrayList;
import java.util.Collection;

public class TradeCircleNoteAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private ArrayList<MMCommonConfig.Notice> notices = new ArrayList<>();

    public TradeCircleNoteAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public MMCommonConfig.Notice getNotice(int position) {
        return notices.get(position);
    }

    /**
     * A null collection clears all notices and still refreshes the list.
     */
    public void setNotices(Collection<MMCommonConfig.Notice> notices) {

        this.notices.clear();

        if (notices != null) {
            this.notices.addAll(notices);
        }

        notifyDataSetChanged();
    }

    /**
     * Appends after the existing notices; null leaves the list unchanged.
     */
    public void addNotices(Collection<MMCommonConfig.Notice> notices) {

        if (notices != null) {
            this.notices.addAll(notices);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return getNotice(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when notices are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MMCommonConfig.Notice notice = getNotice(position);
        ViewHolder holder;

        // On first use the row is inflated and its holder cached as the tag; later calls reuse
        // both.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_loan_apply_note, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The bullet is added only for display and is not stored in the notice.
        holder.mTvTitle.setText("• " + notice.getTitle());
        holder.mTvContent.setText(notice.getContent());

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(2131495353)
        TextView mTvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
