/*
 * Feeds suggested price units to a list or dropdown. Each row shows the goods name and a price
 * line built from the unit price and a unit name. getFilter lazily builds one filter whose pass
 * result replaces items, so getCount, getItem and getView read the last filtered list. The first
 * pass copies items into originalItems, and every later pass starts from that copy. setItems drops
 * the copy so the new list becomes the base.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import talritix.manager.R;
import com.talritix.manager.model.entity.MMSugPriceUnit;
import com.talritix.manager.view.activity.CreateOrEditWaybillActivity;

import java.util.ArrayList;
import java.util.List;

public class SugPriceUnitAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * The list currently shown, replaced by each published filter result.
     */
    private List<MMSugPriceUnit> items;

    /**
     * Snapshot of the list taken on the first filter pass; every later pass filters from it until
     * setItems clears it, so the next pass takes a new snapshot.
     */
    private ArrayList<MMSugPriceUnit> originalItems;

    /**
     * Created on the first getFilter call and returned on every later call.
     */
    private PriceUnitFilter filter;
    
    public SugPriceUnitAdapter(Context context, List<MMSugPriceUnit> items) {
        super();
        this.context = context;
        this.items = items;
    }

    /**
     * Does not notify the view, so the caller must call notifyDataSetChanged or filter again
     * before the change shows.
     */
    public void setItems(List<MMSugPriceUnit> items) {
        this.items = items;
        this.originalItems = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null){
            filter = new PriceUnitFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when filtering changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MMSugPriceUnit tmpData = items.get(position);


        // Inflates a new row on each call and ignores convertView.
        convertView = LayoutInflater.from(context).inflate(R.layout.netpoint_item_view, null);
        TextView goodsName = ((TextView)convertView.findViewById(R.id.name));
        TextView price = (TextView)convertView.findViewById(R.id.parent);

        goodsName.setText(tmpData.getGoodsName());
        // Builds the fixed label plus the price plus the unit name looked up in
        // CreateOrEditWaybillActivity.codeNameMap by the unit code. A code missing from the map
        // makes get return null, which string concatenation renders as "null".
        price.setText("单价："+tmpData.getUnit_price()+CreateOrEditWaybillActivity.codeNameMap.get(tmpData.getUnit_price_unit()));
        // The same layout is used by DistributionCenterAdapter without touching this view, so it
        // is made visible here on each row.
        price.setVisibility(View.VISIBLE);

        return convertView;
    }


    /**
     * Filter
     */
    private class PriceUnitFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            if (originalItems == null) {
                // Copies whatever items holds at the first pass.
                originalItems = new ArrayList<>(items);
            }
            // Null or empty text hands back the copy itself, so items and originalItems end up as
            // the same list object.
            if (constraint == null || constraint.length() == 0) {
                ArrayList<MMSugPriceUnit> list = originalItems;
                result.values = list;
                result.count = list.size();
            } else {
                String prefixString = constraint.toString().toLowerCase();
                ArrayList<MMSugPriceUnit> values = originalItems;
                int count = values.size();
                ArrayList<MMSugPriceUnit> newValues = new ArrayList<>(count);
                // every non-null entry is kept, whatever the typed text
                for (int i = 0; i < count; i++) {
                    MMSugPriceUnit value = values.get(i);
                    if (value != null) {
                        newValues.add(value);
                    }
                }
                result.values = newValues;
                result.count = newValues.size();
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                FilterResults results) {

            // A count of zero invalidates the data set, and any other count marks it changed. For
            // example, a copy of 3 entries with none null keeps all 3 and marks it changed.
            items = (List<MMSugPriceUnit>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
