/*
 * Shows two stacked lists of account rows, one for income and one for pay, each an
 * AutoHeightListView fed by its own AccountAdapter over a list of AccountItem. Each constructor
 * passes the lists, type and uid to setup, which inflates the layout and binds the adapters;
 * refresh later swaps in new lists and records the start and end times. When a row allows more
 * detail, tapping it opens WaybillListActivity with the view's account type, uid and stored times
 * plus the row's subType. The click handlers read the outer view's fields at click time, so the
 * values from the latest refresh are the ones sent.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.manager.view.activity.WaybillListActivity;
import com.talritix.manager.view.widget.AutoHeightListView;

import java.util.List;

import talritix.manager.R;

/**
 * 自定义收支账户View
 *
 */
public class AccountView extends LinearLayout {

    private final String tag = "AccountView";

    /**
     * All three constructors call setup right after the superclass constructor, so the inflated
     * children and adapters exist before the object is returned.
     */
    public AccountView(Context context, AttributeSet attrs, int defStyleAttr, List<AccountItem> incomeItems,
                       List<AccountItem> payItems, int type, String uid) {
        super(context, attrs, defStyleAttr);
        setup(context, incomeItems, payItems, type, uid);
    }

    public AccountView(Context context, AttributeSet attrs, List<AccountItem> incomeItems,
                       List<AccountItem> payItems, int type, String uid) {
        super(context, attrs);
        setup(context, incomeItems, payItems, type, uid);
    }

    public AccountView(Context context, List<AccountItem> incomeItems,
                       List<AccountItem> payItems, int type, String uid) {
        super(context);
        setup(context, incomeItems, payItems, type, uid);
    }

    private Context context;
    private AutoHeightListView incomeListView;
    private List<AccountItem> incomeItems;
    private AccountAdapter incomeAdapter;

    private AutoHeightListView payListView;
    private List<AccountItem> payItems;
    private AccountAdapter payAdapter;

    /**
     * Sent as the "type" extra when a row is tapped; it is set only at construction.
     */
    private int accountType;
    private String uid;
    /**
     * startTime and endTime stay null until refresh runs, so a row tapped before that puts null
     * for both into the Bundle.
     */
    private String startTime;
    private String endTime;
    
    /**
     * Inflating with this view as parent attaches the layout's children here, which the
     * findViewById calls below rely on. Each adapter gets the same list reference the view stores,
     * not a copy.
     */
    private void setup(Context context, List<AccountItem> incomeItems,
                       List<AccountItem> payItems, int type, String uid) {

        this.context = context;
        this.incomeItems = incomeItems;
        this.payItems = payItems;
        this.accountType = type;
        this.uid = uid;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.account_content_view, this);
        incomeListView = (AutoHeightListView) findViewById(R.id.income_list_view);
        incomeAdapter = new AccountAdapter(this.context, this.incomeItems);
        incomeListView.setAdapter(incomeAdapter);

        payListView = (AutoHeightListView) findViewById(R.id.pay_list_view);
        payAdapter = new AccountAdapter(this.context, this.payItems);
        payListView.setAdapter(payAdapter);
    }

    /**
     * 刷新账户列表数据
     *
     * @param incomeItems收入类别列表
     * @param payItems支出类别列表
     * @param startTime开始时间
     * @param endTime结束时间
     */
    public void refresh(List<AccountItem> incomeItems, List<AccountItem> payItems,
                        String startTime, String endTime) {

        // Each adapter's items field is replaced directly and notifyDataSetChanged is then called
        // so the list view rebuilds its rows from the new list; without the notify the list would
        // keep showing rows and a count from the old list.
        this.incomeItems = incomeItems;
        this.incomeAdapter.items = incomeItems;
        this.incomeAdapter.notifyDataSetChanged();
        this.payItems = payItems;
        this.payAdapter.items = payItems;
        this.payAdapter.notifyDataSetChanged();
        // The times are only stored here; they take effect the next time a row is tapped.
        this.startTime = startTime;
        this.endTime = endTime;

    }

    /**
     * Used for both lists; as an inner class it reaches the outer view's accountType, uid,
     * startTime and endTime when a row's click handler runs.
     */
    private class AccountAdapter extends BaseAdapter {

        private Context context;
        private List<AccountItem> items;

        public AccountAdapter(Context context, List<AccountItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they do not follow an item across a refresh.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            final AccountItem item = items.get(position);

            // A row whose amount is exactly "" or "0" loses the more action, and the flag is
            // cleared on the item itself, so it stays off on every later bind of that item.
            if (item.getAmount().equals("") || item.getAmount().equals("0")) {
                item.setShowMore(false);
            }

            // Row views are reused by the list: only a fresh inflation looks up the children and
            // tags a ViewHolder on the row; a recycled row reads its holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(this.context).inflate(R.layout.custom_account_list_item_view, null);
                holder.itemNameView = (TextView) convertView.findViewById(R.id.custom_account_item);
                holder.recvFreightView = (TextView) convertView.findViewById(R.id.custom_account_recv_freight);
                holder.unrecvFreightView = (TextView) convertView.findViewById(R.id.custom_account_unrecv_freight);
                holder.amountView = (TextView) convertView.findViewById(R.id.custom_account_amount);
                holder.moreIcon = (ImageView) convertView.findViewById(R.id.custom_account_more);
                holder.itemArea = (LinearLayout) convertView.findViewById(R.id.custom_account_area);
                // The colors captured right after inflation are the layout's own, so they can be
                // put back later on a recycled row that last showed a highlighted item.
                holder.defaultColors = new ColorStateList[]{holder.itemNameView.getTextColors(),
                        holder.recvFreightView.getTextColors(), holder.unrecvFreightView.getTextColors(),
                        holder.amountView.getTextColors()};
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (item.isShowMore()) {
                holder.moreIcon.setVisibility(VISIBLE);
                // The listener is set again on every bind because the row view may have been used
                // for another position; the anonymous class captures this row's item.
                holder.itemArea.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();

                        // All values travel as strings in one Bundle under the "data" extra; for
                        // example accountType 2 and subType 5 are sent as "2" and "5".
                        bundle.putString("type", String.valueOf(accountType));
                        bundle.putString("subType", String.valueOf(item.getSubType()));
                        bundle.putString("uid", uid);
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);

                        Intent intent = new Intent(context, WaybillListActivity.class);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);

                    }
                });
            } else {
                // INVISIBLE keeps the icon's space in the layout; clearing the listener stops a
                // recycled row from running the previous item's click.
                holder.moreIcon.setVisibility(INVISIBLE);
                holder.itemArea.setOnClickListener(null);
            }

            // Highlighted rows get fixed resource colors; other rows go back to the saved
            // defaults, which a reused view needs or it would keep the highlighted colors.
            if (item.isHighlight()) {
                holder.itemNameView.setTextColor(getResources().getColor(R.color.blackColor));
                holder.recvFreightView.setTextColor(getResources().getColor(R.color.cmm_shades_red_dark));
                holder.unrecvFreightView.setTextColor(getResources().getColor(R.color.greenColor));
                holder.amountView.setTextColor(getResources().getColor(R.color.blackColor));
            } else {
                holder.itemNameView.setTextColor(holder.defaultColors[0]);
                holder.recvFreightView.setTextColor(holder.defaultColors[1]);
                holder.unrecvFreightView.setTextColor(holder.defaultColors[2]);
                holder.amountView.setTextColor(holder.defaultColors[3]);
            }

            holder.itemNameView.setText(item.getItemName());
            holder.recvFreightView.setText(item.getRecvFreight());
            holder.unrecvFreightView.setText(item.getUnrecvFreight());
            // A row named "合计" always shows an empty amount, whatever its amount string holds.
            holder.amountView.setText(item.getItemName().equals("合计")
                    ? "" : item.getAmount());

            return convertView;
        }

        class ViewHolder {
            TextView itemNameView;
            TextView recvFreightView;
            TextView unrecvFreightView;
            TextView amountView;
            ImageView moreIcon;
            LinearLayout itemArea;
            ColorStateList[] defaultColors;
        }
    }

    /**
     * Plain row model. Being a non-static inner class, it can only be created through an
     * AccountView instance, as in view.new AccountItem(...).
     */
    public class AccountItem {
        private String itemName;
        private String recvFreight;
        private String unrecvFreight;
        private String amount;
        private boolean showMore;
        private int subType;
        private boolean highlight;

        /**
         * The parameter order puts highlight before subType, unlike the field order.
         */
        public AccountItem(
                String itemName, String recvFreight, String unrecvFreight,
                String amount, boolean showMore, boolean highlight, int subType) {
            this.itemName = itemName;
            this.recvFreight = recvFreight;
            this.unrecvFreight = unrecvFreight;
            this.amount = amount;
            this.showMore = showMore;
            this.subType = subType;
            this.highlight = highlight;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        public boolean isShowMore() {
            return showMore;
        }

        public String getAmount() {
            return amount;
        }

        public void setUnrecvFreight(String unrecvFreight) {
            this.unrecvFreight = unrecvFreight;
        }

        public void setHighlight(boolean highlight) {
            this.highlight = highlight;
        }

        public String getUnrecvFreight() {
            return unrecvFreight;
        }

        public void setRecvFreight(String recvFreight) {
            this.recvFreight = recvFreight;
        }

        public String getRecvFreight() {
            return recvFreight;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemName() {
            return itemName;
        }

        public int getSubType() {
            return subType;
        }

        public boolean isHighlight() {
            return highlight;
        }
    }

    public interface AccountCategory {
        int CATEGORY_1 = 1;
        int CATEGORY_2 = 2;
        int CATEGORY_3 = 3;
        int CATEGORY_4 = 4;
        int CATEGORY_5 = 5;
    }

    public interface AccountDirection {
        int DIRECTION_INCOME = 0;
        int DIRECTION_PAY = 1;
    }
}
