/*
 * Lists contacts of one role, fetched whole or by search key, grouped under letter headers and
 * opened to a role-specific detail screen on tap. Both loadData and searchData pass results to
 * sortList, which tags each item with a letter from its pinyin and sorts with PinyinComparator
 * before showData. getItemView then uses getSectionForPosition and getPositionForSection on the
 * shared items list to show a header only on the first row of each letter. In mode 1 a tap instead
 * returns the contact's name and phone to the calling activity. pinyinHelper and comparator must
 * be set, by setup or initSearchPanel, before results arrive.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import talritix.app.R;

import com.talritix.library.util.PinyinHelper;
import com.talritix.manager.model.IndexedCallback;
import com.talritix.manager.model.entity.MMContactItem;
import com.talritix.manager.model.impl.ContactModelImpl;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.view.activity.base.BaseSearchRefreshFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactListFragment extends BaseSearchRefreshFragment<MMContactItem> {

    /**
     * role selects both the query and the detail screen a tap opens, mode 1 turns taps into a pick
     * result, and context is used to inflate rows and build intents.
     */
    public static ContactListFragment newInstance(int role, int mode, Context context) {
        ContactListFragment fragment = new ContactListFragment();
        fragment.role = role;
        fragment.mode = mode;
        fragment.hostContext = context;
        return fragment;
    }

    /**
     * Query source for both the full role list and the keyword search.
     */
    private IndexedCallback model = new ContactModelImpl();
    private Context hostContext;
    private int role;

    // 为1时点击条目返回联系人姓名和电话
    private int mode = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initSearchPanel();
        return view;
    }

    @Override
    protected void loadData(List<MMContactItem> items, int direction) {
        // The items and direction arguments are not used: every load fetches the whole list for
        // role and hands it to showData with false as the second argument.
        model.queryByIndex(role, new ValueCallback2() {
            @Override
            public void onValue(Object result) {
                // 返回结果，展示列表
                List<MMContactItem> list = (List<MMContactItem>) result;
                // Sorting before showData matters because the section lookups in getItemView read
                // items and expect rows sharing a letter to sit together.
                list = sortList(list);
                showData(list, false);
            }

            @Override
            public void onMessage(String message) {
                // 返回错误，弹出提示
                showToast(message);
                showData(null, false);
            }
        });
    }

    /**
     * Tags each item in place with a one-character sort letter and returns a new sorted list of
     * the same objects. For example, if toPinyin gives "wangwu" the letter is "W"; a pinyin
     * starting with a digit or symbol gets "#", as does an empty or null one, since substring then
     * throws and firstLetter stays empty.
     */
    private List<MMContactItem> sortList(List<MMContactItem> list) {
        List<MMContactItem> sortedList = new ArrayList<MMContactItem>();

        String firstLetter;
        for (MMContactItem item : list) {
            String letters = pinyinHelper.toPinyin(item.getDisplayName());

            firstLetter = "";
            try {
                firstLetter = letters.substring(0, 1).toUpperCase();
            } catch (Exception e) {
            }
            // Only a single uppercase Latin letter passes, so every item ends up tagged with A to
            // Z or "#".
            if (firstLetter.matches("[A-Z]")) {
                letters = firstLetter.toUpperCase();
                item.setDisplaySortLetters(letters.toUpperCase());
            } else {
                item.setDisplaySortLetters("#");
            }
            sortedList.add(item);
        }
        // Collections.sort is stable, so items sharing a letter keep the order the model returned
        // them in.
        Collections.sort(sortedList, comparator);
        return sortedList;
    }

    private PinyinHelper pinyinHelper;
    private PinyinComparator comparator;

    /**
     * Another way to prepare pinyinHelper and comparator; it also replaces role and hostContext,
     * which later queries and taps read.
     */
    public void setup(int role, Context context) {
        this.role = role;
        this.hostContext = context;
        pinyinHelper = PinyinHelper.getInstance();
        comparator = new PinyinComparator();
    }

    @Override
    public void searchData(String key, List<MMContactItem> items, int direction) {
        // Same path as loadData but filtered by key; the third argument is always false here.
        model.queryByKeyFlag(key, role, false, new ValueCallback2() {
            @Override
            public void onValue(Object result) {
                // 返回结果，展示列表
                List<MMContactItem> list = (List<MMContactItem>) result;
                list = sortList(list);
                showData(list, false);
            }

            @Override
            public void onMessage(String message) {
                // 返回错误，弹出提示
                showToast(message);
                showData(null, false);
            }
        });
    }

    class ContactItemHolder {
        TextView titleView;
        TextView catalogView;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent,
                          final MMContactItem item, int count) {
        ContactItemHolder holder;
        // Rows are inflated once and their child views cached in the tag, so a recycled row skips
        // the findViewById lookups.
        if (convertView == null) {
            holder = new ContactItemHolder();
            convertView = LayoutInflater.from(hostContext).inflate(R.layout.list_item_nav_list, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(holder);
        } else {
            holder = (ContactItemHolder) convertView.getTag();
        }

        // 根据position获取分类的首字母的char ascii值
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的Char的位置,则认为是第一个Item, 将定位的A、B等等字母显示出来
        if (position == getPositionForSection(section)) {
            // Example: a row tagged "M" gives section 77, and getPositionForSection(77) returns
            // the index of the first "M" row, so only that row shows the "M" header. Each lookup
            // scans items from the start.
            holder.catalogView.setVisibility(View.VISIBLE);
            holder.catalogView.setText(item.getDisplaySortLetters());
        } else {
            holder.catalogView.setVisibility(View.GONE);
        }
        holder.titleView.setText(item.getDisplayName());

        // The listener is rebound on every bind, so a recycled row always acts on the item it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle;
                if (mode == 1) {  // 返回所选联系人
                    // The caller reads the pick from the "data" bundle under "name" and "phone";
                    // finishing right after setResult delivers it.
                    Intent intent = new Intent();
                    bundle = new Bundle();
                    bundle.putString("name", item.getContractname());
                    bundle.putString("phone", item.getContractphone());
                    intent.putExtra("data", bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // Each role's detail screen expects different extras. The int "role" entry
                    // reaches only the point, consignor and consignee screens through this bundle,
                    // and the consignor case overwrites it with the item's role as a string.
                    bundle = new Bundle();
                    bundle.putInt("role", role);
                    switch (role) {
                        case MMContactItem.ROLE.EMPLOYEE:
                            ContactEmployeeDetailActivity.start(getActivity(), item.getId(), role + "", item.getUserName(), item.getTelephone());
                            break;
                        case MMContactItem.ROLE.POINT:
                            Intent pointIntent = new Intent(hostContext,
                                    ContactPointDetailActivity.class);
                            bundle.putString("sCname", item.getsCname());
                            bundle.putString("sName", item.getsName());
                            bundle.putString("sPhone", item.getsPhone());
                            bundle.putString("id", item.getId());
                            pointIntent.putExtra("data", bundle);
                            startActivity(pointIntent);
                            break;
                        case MMContactItem.ROLE.COMPANY:

                            ContactCompanyDetailActivity.start(getActivity(), role + "", item.getId());
                            break;
                        case MMContactItem.ROLE.CONSIGNOR:
                            Intent consignorIntent = new Intent(hostContext,
                                    ContactConsignorDetailActivity.class);
                            bundle.putString("id", item.getId());
                            bundle.putString("role", "" + item.getRole());
                            consignorIntent.putExtra("data", bundle);
                            startActivity(consignorIntent);
                            break;
                        case MMContactItem.ROLE.CONSIGNEE:
                            Intent consigneeIntent = new Intent(hostContext,
                                    ContactConsigneeDetailActivity.class);
                            bundle.putString("contractname", item.getContractname());
                            bundle.putString("contractphone", item.getContractphone());
                            bundle.putString("address", item.getAddress());
                            bundle.putString("followed", item.getFollowed());
                            bundle.putString("id", item.getId());
                            consigneeIntent.putExtra("data", bundle);
                            startActivity(consigneeIntent);
                            break;
                        // A role outside the five cases makes the tap do nothing.
                        default:
                            break;
                    }
                }
            }
        });
        return convertView;
    }

    public void initSearchPanel() {
        pinyinHelper = PinyinHelper.getInstance();
        comparator = new PinyinComparator();

        // Zero divider height; the letter headers act as the visual group breaks.
        listView.setDividerHeight(0);
        stopRefreshing();
    }

    /**
     * Raw Comparator so it can be handed to Collections.sort on the item list; compare only casts
     * and defers to compareItems. Example: "C" against "A" gives a positive value, "B" against "#"
     * gives -1.
     */
    class PinyinComparator implements Comparator {
        public int compareItems(MMContactItem o1, MMContactItem o2) {
            // "#" items always sort after the others and "@" items before them; any other pair
            // compares as plain strings. Items with the same letter compare as equal.
            if (o1.getDisplaySortLetters().equals(o2.getDisplaySortLetters())) {
                return 0;
            }
            if (o1.getDisplaySortLetters().equals("@") || o2.getDisplaySortLetters().equals("#")) {
                return -1;
            } else if (o1.getDisplaySortLetters().equals("#")
                    || o2.getDisplaySortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getDisplaySortLetters().compareTo(o2.getDisplaySortLetters());
            }
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((MMContactItem) o1, (MMContactItem) o2);
        }
    }

    /**
     * Returns the character code of the row's sort letter, e.g. 65 for "A", which serves as the
     * section id.
     */
    public int getSectionForPosition(int position) {
        MMContactItem item = items.get(position);
        String letters = item.getDisplaySortLetters();
        return (int) letters.charAt(0);
    }

    /**
     * Meant to take the index from getPositionForSection, which is -1 when no row has the
     * requested letter.
     */
    public void scrollToPosition(int position) {
        listView.setSelection(position);
    }

    /**
     * Linear scan for the first row whose sort letter starts with the section character, returning
     * -1 if none does; the uppercase call lets a lowercase tag match too.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < items.size(); i++) {
            String sortStr = items.get(i).getDisplaySortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}
