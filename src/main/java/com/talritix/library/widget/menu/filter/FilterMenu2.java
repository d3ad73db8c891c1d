/*
 * Builds a bar of menu items, one per top-level MOption, and gives each item its own full-screen
 * dropdown popup holding a primary list and an optional secondary list. A tap on an item goes
 * through toggleMenu: tapping a different item closes the open popup and opens the new one, and
 * tapping the same item again flips it. Choosing a primary row either fills the secondary list
 * (MENU_HEAD), reports an empty group (MENU_EMPTY), or sets the item's title and closes the popup
 * (MENU_TAIL), and each choice is reported to OnMenuSelectListener under the id of the item in
 * currentView. currentView and the menuHolders map, keyed by the bar item views, are the state
 * that the popups and adapters share.
 */
package com.talritix.library.widget.menu.filter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talritix.library.R;
import com.talritix.library.widget.menu.filter.entity.MOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterMenu2 extends LinearLayout {
    /**
     * These go in the middle argument of onMenuSelected to say what kind of pick happened, and the
     * chosen option's own value goes in the third argument.
     */
    public static final String MENU_HEAD = "menu_head";
    public static final String MENU_TAIL = "menu_tail";
    public static final String MENU_EMPTY = "menu_empty";

    protected View currentView;
    protected Context context;
    protected List<MOption> options;
    protected OnMenuSelectListener listener;

    /**
     * The keys are the inflated bar item views, and each currentView lookup needs currentView to
     * be one of them, or get returns null and the dereference throws.
     */
    protected Map<View, MenuHolder> menuHolders = new HashMap<>();
    protected String selectedText = "";

    /**
     * Building the bar inflates every item and popup at once, so menuList must not be null,
     * because addMenuItems calls size on it.
     */
    public FilterMenu2(Context context, List<MOption> menuList, OnMenuSelectListener listener) {
        super(context);
        this.context = context;
        this.options = menuList;
        this.listener = listener;
        init();
    }

    /**
     * Returns 2 as soon as any option has children and 1 otherwise, and a null list also counts as
     * one level; for example [leaf, group, leaf] stops at the second element and gives 2.
     */
    private int countLevels(List<MOption> options) {
        int hasLevels = 1;
        if (options == null) {
            return hasLevels;
        }else{
            for (int i = 0; i < options.size(); i++) {
                MOption option = options.get(i);
                if (option.isHasChild()){
                    hasLevels = 2;
                    break;
                }
            }
            return hasLevels;
        }

    }

    public interface OnMenuSelectListener {
        void onMenuSelected(int id, String value, String tag);
    }

    /**
     * 切换menu
     */
    private void toggleMenu(View v) {
        // On the first tap, or a tap on another item, the old popup is closed and its icon reset
        // before currentView moves, so the old holder is the one dismissed.
        if (currentView == null || currentView != v) {
            hideDropdown();
            currentView = v;
            showDropdown();
        } else {
            toggleDropdown();
        }
    }

    /**
     * Scans the map and returns the first item view whose option has the given id, or null; with
     * duplicate ids, HashMap iteration order decides which view is returned.
     */
    private View findMenuView(int id) {
        for (Map.Entry<View, MenuHolder> entry : menuHolders.entrySet())
            if (entry.getValue().option.getId() == id) {
                return entry.getKey();
            }

        return null;
    }

    /**
     * Only reached on a repeat tap of currentView; dismissing also fires the popup's dismiss
     * listener, which runs hideDropdown and finds the popup already closed.
     */
    private void toggleDropdown() {
        if (menuHolders.get(currentView).popup.isShowing()) {
            selectedText = "";
            if (menuHolders.get(currentView).popup.isShowing())
                menuHolders.get(currentView).popup.dismiss();
            ((ImageView) currentView.findViewById(R.id.icon)).setImageResource(R.drawable.menu_expand_off);
        } else {
            ((ImageView) currentView.findViewById(R.id.icon)).setImageResource(R.drawable.menu_expand_on);
            menuHolders.get(currentView).popup.showAsDropDown(this);
        }
    }

    private void showDropdown() {
        if (currentView != null
                && !menuHolders.get(currentView).popup.isShowing()) {
            ((ImageView) currentView.findViewById(R.id.icon)).setImageResource(R.drawable.menu_expand_on);
            menuHolders.get(currentView).popup.showAsDropDown(this);
        }
    }

    /**
     * Called from toggleMenu, the dismiss listener, the space view and final row picks, and it can
     * run twice in a row because dismiss is guarded by isShowing. currentView is kept, so the next
     * tap on the same item goes through toggleDropdown.
     */
    private void hideDropdown() {
        if (currentView != null) {
            selectedText = "";
            ((ImageView) currentView.findViewById(R.id.icon)).setImageResource(R.drawable.menu_expand_off);
            if (menuHolders.get(currentView).popup.isShowing())
                menuHolders.get(currentView).popup.dismiss();
        }
    }

    /**
     * The secondary adapter is built first and has no parent, so its rows are final picks, while
     * the primary adapter gets it as parentAdapter so that group rows push their children into it.
     */
    protected MenuHolder createHolder(MOption option) {
        MenuHolder holder = new MenuHolder();
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_menu_option_view, null);
        holder.popup = new DropdownPopup(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        holder.popup.setTouchable(true);
        // Outside touches do not close the popup; since the content fills the screen, closing is
        // handled by the space view's click.
        holder.popup.setOutsideTouchable(false);
        holder.popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        holder.popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                hideDropdown();
            }
        });

        contentView.findViewById(R.id.space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDropdown();
            }
        });
        holder.option = option;

        holder.secondaryAdapter = new MenuAdapter(null);
        holder.secondaryList = contentView.findViewById(R.id.listView2);
        holder.secondaryList.setAdapter(holder.secondaryAdapter);
        holder.primaryAdapter = new MenuAdapter(holder.secondaryAdapter);
        holder.primaryList = contentView.findViewById(R.id.listView1);
        holder.primaryList.setAdapter(holder.primaryAdapter);
        holder.primaryAdapter.setOptions(option.getOptions());
        // Only hides the secondary list and never shows it, so its visibility comes from the
        // layout unless setOption changes it later.
        if (countLevels(option.getOptions()) == 1) {
            holder.secondaryList.setVisibility(View.GONE);
        }
        return holder;
    }

    private class DropdownPopup extends PopupWindow {

        DropdownPopup(View contentView, int width, int height, boolean focusable) {
            super(contentView, width, height, focusable);
        }

        @Override
        public void showAsDropDown(View anchor) {
            // android 7.0 上手动设置弹出窗口高度
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                // On API level 24 only, the height runs from the anchor's visible bottom to the
                // bottom of the display; for example 1920 px high with the anchor ending at 300
                // gives 1620, while other levels keep MATCH_PARENT.
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }
    }

    public MOption getOption(int id) {
        View menuView = findMenuView(id);
        if (menuView != null) {
            if (menuHolders.containsKey(menuView))
                return menuHolders.get(menuView).option;
        }
        return null;
    }

    /**
     * The bar layout must be inflated first, because addMenuItems looks up filterMenuView inside
     * it.
     */
    protected void init() {
        inflate(context, R.layout.layout_filter_menu, this);
        addMenuItems();
    }

    /**
     * Swaps the title and primary rows and checks again whether to show the secondary list, but
     * holder.option keeps the original object, so getOption and id lookups still see the old
     * option, and the secondary rows are not cleared.
     */
    public void setOption(int id, MOption option) {
        View v = findMenuView(id);
        if (v != null) {
            menuHolders.get(v).titleView.setText(option.getName());
            menuHolders.get(v).primaryAdapter.setOptions(option.getOptions());
            if (countLevels(option.getOptions()) == 1) {
                menuHolders.get(v).secondaryList.setVisibility(View.GONE);
            } else {
                menuHolders.get(v).secondaryList.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTitle(int id, String title) {
        View v = findMenuView(id);
        if (v != null) {
            menuHolders.get(v).titleView.setText(title);
        }
    }

    /**
     * 设置可选项目
     */
    protected void addMenuItems() {
        // Each item shows its arrow icon only when the option has children and hides its divider
        // when it is the last item, and weight 1 makes the items share the bar's width.
        for (int i = 0; i < options.size(); i++) {

            final MOption option = options.get(i);

            View itemView = LayoutInflater.from(context).inflate(R.layout.layout_menu_item, null);
            ((TextView) itemView.findViewById(R.id.name)).setText(option.getName());
            itemView.findViewById(R.id.icon).setVisibility(option.isHasChild() ? View.VISIBLE : View.GONE);
            itemView.findViewById(R.id.split).setVisibility(i == options.size() - 1 ? View.GONE : View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.weight = 1;
            ((LinearLayout) findViewById(R.id.filterMenuView)).addView(itemView, lp);
            MenuHolder holder = createHolder(option);
            holder.titleView = (TextView) itemView.findViewById(R.id.name);
            menuHolders.put(itemView, holder);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleMenu(v);
                }
            });
        }
    }

    /**
     * Fills the secondary list of the item that is open or was last opened, and does nothing
     * before the first tap.
     */
    public void setListOptions(List<MOption> options) {
        if (currentView != null) {
            menuHolders.get(currentView).secondaryAdapter.setOptions(options);
        }
    }

    public class MenuHolder {

        DropdownPopup popup;
        TextView titleView;
        MOption option;
        ListView primaryList;
        ListView secondaryList;
        MenuAdapter secondaryAdapter;
        MenuAdapter primaryAdapter;
    }

    /**
     * A non-null parentAdapter marks the primary list, whose group rows fill that adapter instead
     * of ending the selection.
     */
    protected class MenuAdapter extends BaseAdapter {
        private List<MOption> options = new ArrayList<>();
        private MenuAdapter parentAdapter;

        public MenuAdapter(MenuAdapter mParent) {
            this.parentAdapter = mParent;
        }

        /**
         * The list must not be null by the time the list view is drawn, because getCount calls
         * size on it.
         */
        public void setOptions(List<MOption> options) {
            this.options = options;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rootView = null;
            ItemHolder holder;
            final MOption option = options.get(position);
            if (convertView == null) {
                holder = new ItemHolder();
                rootView = LayoutInflater.from(context).inflate(R.layout.list_item_popup_view, null);
                holder.icon = rootView.findViewById(R.id.icon);
                holder.name = rootView.findViewById(R.id.name);
                rootView.setTag(holder);
            } else {
                rootView = convertView;
                holder = (ItemHolder) rootView.getTag();
            }
            holder.icon.setImageResource(R.drawable.menu_more);
            // INVISIBLE rather than GONE keeps the space for the arrow, so names stay lined up
            // whether or not a row has children.
            holder.icon.setVisibility(option.isHasChild() ? View.VISIBLE : View.INVISIBLE);
            holder.name.setText(option.getName());

            // The listener is bound again on each getView so it captures this position's option,
            // and it looks up the bar item through currentView when the click happens.
            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (option.isHasChild()) {
                        // A group with a null or empty child list reports MENU_EMPTY and leaves
                        // the popup open.
                        if (option.getOptions() == null || option.getOptions().size() == 0) {
                            listener.onMenuSelected(menuHolders.get(currentView).option.getId(), MENU_EMPTY, option.getValue());
                            return;
                        }
                        if (parentAdapter != null) {
                            parentAdapter.setOptions(option.getOptions());
                            listener.onMenuSelected(menuHolders.get(currentView).option.getId(), MENU_HEAD, option.getValue());
                        } else {
                            menuHolders.get(currentView).titleView.setText(option.getName());
                            listener.onMenuSelected(menuHolders.get(currentView).option.getId(), MENU_TAIL, option.getValue());
                            hideDropdown();
                        }
                    } else {
                        menuHolders.get(currentView).titleView.setText(option.getName());
                        listener.onMenuSelected(menuHolders.get(currentView).option.getId(), MENU_TAIL, option.getValue());
                        hideDropdown();
                    }
                }
            });
            return rootView;
        }

        class ItemHolder {
            ImageView icon;
            TextView name;
        }
    }
}
