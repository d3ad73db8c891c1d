/*
 * Backs a list of note options for a loan application, each shown as a bulleted title over its
 * description. setOptions replaces the options and appendOptions adds to them, and each call
 * notifies the list view. getView reuses a row's holder through the view tag when a row is
 * recycled.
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
import com.talritix.manager.model.entity.loan.MMLoanCredit;

import java.util.ArrayList;
import java.util.Collection;

public class LoanNoteAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;

    private ArrayList<MMLoanCredit.ApplyNoteModel.OptionModel>  options = new ArrayList<>();

    public LoanNoteAdapter(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public MMLoanCredit.ApplyNoteModel.OptionModel getOption(int position) {
        return options.get(position);
    }

    /**
     * A null collection still empties the list before notifying.
     */
    public void setOptions(Collection<MMLoanCredit.ApplyNoteModel.OptionModel> array) {
        options.clear();
        if (array != null) {
            options.addAll(array);
        }
        this.notifyDataSetChanged();
    }

    public void appendOptions(Collection<MMLoanCredit.ApplyNoteModel.OptionModel> array) {
        if (array != null) {
            options.addAll(array);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the options change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MMLoanCredit.ApplyNoteModel.OptionModel option = getOption(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_loan_apply_note, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A bullet and a space are put before the title. For example, a title "Age" shows as "•
        // Age".
        holder.mTvTitle.setText("\u2022 " + option.getTitle());
        holder.mTvContent.setText(option.getDesc());

        return convertView;
    }

    /**
     * These fields are filled by the matching binding class, which needs tv_title and tv_content
     * in list_item_loan_apply_note.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
