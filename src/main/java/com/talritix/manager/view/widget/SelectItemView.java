/*
 * Shows a vertical list of named options built from MMInputInfo items, which the user ticks on and
 * off, and reads the ticked codes back as one comma-joined string. init inflates the layout into
 * this view, binds vlist and attaches an ItemAdapter. setData hands the item list to the adapter
 * and also keeps it for getSelect. A row tap flips the item's isSelect flag on the data object and
 * redraws, and getSelect later reads those flags from the kept items.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.model.entity.loan.MMInputInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectItemView extends LinearLayout {
    private Context context;
    private List<MMInputInfo.MMItem> items;

    /**
     * Both overloads set items, which getSelect reads.
     */
    public void setData(MMInputInfo inputInfo) {
        adapter.setItems(inputInfo.getItem());
        this.items = inputInfo.getItem();
    }
    /**
     * Adapter and view share this one list, so ticks made in the rows show up in getSelect.
     */
    public void setData(List<MMInputInfo.MMItem> items){
        adapter.setItems(items);
        this.items = items;
    }

    public void setName(String string) {
        adapter.setTitle(string);
    }

    public SelectItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @BindView(R.id.list) AutoHeightListView vlist;
    /**
     * ButterKnife.bind(this,this) finds vlist among the children that inflate has just added; the
     * adapter is attached only after that, once vlist is set.
     */
    private void init() {
        inflate(context, R.layout.view_select_item,this);
        ButterKnife.bind(this,this);
        adapter = new ItemAdapter(context);
        vlist.setAdapter(adapter);
    }

    private ItemAdapter adapter;

    /**
     * Call this after changing item flags from outside so the rows redraw.
     */
    public void refresh(){
        adapter.notifyDataSetChanged();
    }
    /**
     * Joins codes of selected items with commas, e.g. codes A and C give "A,C"; none selected
     * gives "". Needs setData first, as items starts null.
     */
    public String getSelect(){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect()){
                stringBuilder.append(items.get(i).getCode()).append(",");
            }
        }
        // Drops the trailing comma, skipped when nothing was selected because replace on an empty
        // builder would fail.
        if (stringBuilder.length() != 0){
            stringBuilder.replace(stringBuilder.length()-1,stringBuilder.length(),"");
        }
        return stringBuilder.toString();
    }

    class ItemAdapter extends BaseAdapter {
        private final Context context;
        private String title;
        /**
         * Starts empty, so getCount is 0 until setItems; setItems stores the caller's list itself,
         * not a copy.
         */
        private List<MMInputInfo.MMItem> items = new ArrayList<>();
        private final LayoutInflater inflater;
        public ItemAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public MMInputInfo.MMItem getItemAt(int position) {
            return items.get(position);
        }



        public void setTitle(String title){
            this.title = title;
        }
        public void setItems(List<MMInputInfo.MMItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MMInputInfo.MMItem data = getItemAt(position);
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and its holder stored in the tag only once,
            // and later calls reuse that holder.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.list_item_select, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The tick image's selected state mirrors isSelect and the click below reads it back,
            // so a tap sets the opposite of the item's flag; the listener is set again on each
            // call for the item now at this position.
            holder.ivSelect.setSelected(data.isSelect());
            holder.vName.setText(data.getName());
            holder.rlContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    data.setIsSelect(!holder.ivSelect.isSelected());
                    notifyDataSetChanged();
                }
            });
            Log.i("yyy", ""+data.toString());
            return convertView;
        }
    }
    static class ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.v_name)
        TextView vName;
        @BindView(R.id.rl_content)
        LinearLayout rlContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
