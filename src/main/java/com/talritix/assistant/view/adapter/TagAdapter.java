/*
 * Feeds a list of tag strings to an AdapterView, one text row per tag. The list lives only inside
 * the adapter: addTags appends to it and setTags replaces its contents, and each asks attached
 * views to redraw. getView reuses recycled rows through a holder stored in the row's tag.
 */
package com.talritix.assistant.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> tags;

    public TagAdapter(Context ctx) {
        context = ctx;
        tags = new ArrayList<>();
    }

    public String getTagAt(int position) {
        return tags.get(position);
    }

    /**
     * The elements are added to the adapter's own list, so later changes to the data list itself
     * are not seen.
     */
    public void addTags(List<String> data) {
        tags.addAll(data);
        notifyDataSetChanged();
    }

    public void setTags(List<String> data) {
        tags.clear();
        addTags(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return getTagAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setTags.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;


        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ass_list_item_tag, null);
            vh = new ViewHolder(convertView);
            // Storing the holder on the row lets a recycled row skip the view lookup in the else
            // branch.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.mTvTag.setText(getTagAt(position));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_tag)
        TextView mTvTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
