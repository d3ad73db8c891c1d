/*
 * Lists people as "name--phone" rows and serves as a Filterable source. The filter copies the
 * current list into allPersons on its first run and publishes results by swapping persons.
 * setPersons installs a new list and drops the copy, so the next run copies afresh.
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

import com.talritix.manager.model.entity.MMPerson;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入关键字时只去掉空项，不按关键字过滤
 */
public class PersonAdapter extends BaseAdapter implements Filterable {

    /**
     * Snapshot of the people list from the first filter run, reused until setPersons drops it.
     */
    private ArrayList<MMPerson> allPersons;

    /**
     * 当前显示的数据列表
     */
    private List<MMPerson> persons;
    private Context context;

    public PersonAdapter(Context context, List<MMPerson> persons) {
        this.context = context;
        this.persons = persons;
    }

    /**
     * Clearing allPersons lets the next filter run take a copy of this new list; otherwise
     * filtering would keep bringing back the previous people.
     */
    public void setPersons(List<MMPerson> persons) {
        this.persons = persons;
        this.allPersons = null;
    }

    @Override
    public int getCount() {
        return persons.size();
    }

    private PersonFilter filter;

    @Override
    public Filter getFilter() {
        // One filter per adapter, created on first request, so all its runs share the allPersons
        // copy.
        if (filter == null) {
            filter = new PersonFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MMPerson person = persons.get(position);

        convertView = LayoutInflater.from(context).inflate(R.layout.netpoint_item_view, null);

        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView parentView = (TextView) convertView.findViewById(R.id.parent);
        // For example, name "Li" and phone "138" show "Li--138".
        name.setText(person.getName() + "--" + person.getPhone());

        return convertView;
    }

    private class PersonFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // The copy is taken from whatever persons holds at that moment. Because publishResults
            // replaces persons, later runs read from this copy rather than from the last filtered
            // result.
            if (allPersons == null) {
                allPersons = new ArrayList<MMPerson>(persons);
            }

            // Null or empty input returns the copy itself, so after publishResults persons and
            // allPersons are the same list object.
            if (constraint == null || constraint.length() == 0) {
                results.values = allPersons;
                results.count = allPersons.size();
            } else {
                String keyString = constraint.toString().toLowerCase();
                ArrayList<MMPerson> rList = allPersons;
                int count = rList.size();
                int nCount = 0;
                ArrayList<MMPerson> nList = new ArrayList<MMPerson>(count);
                MMPerson rPerson;
                // Every non-null entry is kept, in order. For example, a copy of [A, null, B] with
                // input "x" gives [A, B] and a count of 2.
                for (int i = 0; i < count; i++) {
                    rPerson = rList.get(i);
                    if (rPerson != null) {
                            nList.add(rPerson);
                            nCount++;
                    }
                }
                results.values = nList;
                results.count = nCount;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering on a worker thread and this method on the UI thread. A
            // count of 0 calls notifyDataSetInvalidated instead of notifyDataSetChanged.
            persons = (List<MMPerson>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }

}
