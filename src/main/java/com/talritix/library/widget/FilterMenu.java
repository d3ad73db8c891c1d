/*
 * Builds a sideways-scrolling bar of filter headers, where each header opens a drop-down
 * PopupWindow that lists that header's options in a RecyclerView. setItems turns each FilterItem2
 * into a MenuItemView inside an inner LinearLayout, and applyMode sets each view's width and
 * weight from the mode and gravity fields. A tap goes through itemClickListener, which either
 * reports a plain item at once or fills the shared panel with the item's options and stored picks.
 * The panel's adapter, or its submit button, reports the chosen FilterOption list to a wrapped
 * FilterChangeListener. The wrapper relabels the header, stores the values by position in
 * selectedValues and closes the panel. Header views are found by the same index as the items list,
 * so setItems must run before taps, clearSelection or updateItemText.
 */
package com.talritix.library.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talritix.library.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds a single child, the item container, so the bar scrolls sideways whenever the container
 * ends up wider than the bar.
 */
public class FilterMenu extends HorizontalScrollView {

    /**
     * 菜单布局模式 - 按内容宽度排列
     */
    public static final int MODE_COMPARTMENTED = 0;

    /**
     * 菜单布局模式 - 均分
     */
    public static final int MODE_LINEAR = 1;


    public static final int GRAVITY_START = 0;

    /**
     * Has an effect only in MODE_LINEAR; ItemContainer.onMeasure may switch the field back to
     * GRAVITY_START when equal-width headers do not fit.
     */
    public static final int GRAVITY_CENTER = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeDef {
    }

    /**
     * Takes effect at once: applyMode redoes the container padding and gravity and the sizing of
     * every existing header view.
     */
    public void setMode(@ModeDef int mode) {
        this.menuMode = mode;
        applyMode();
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface GravityDef {
    }

    /**
     * Like setMode, this reapplies sizing to headers that already exist.
     */
    public void setMenuGravity(@GravityDef int gravity) {
        this.menuGravity = gravity;
        applyMode();
    }


    /**
     * TYPE_PLAIN headers open no option list and report a null option list on each tap; every
     * other type fills the panel with its options.
     */
    public static final int TYPE_PLAIN         = 0;
    public static final int TYPE_SELECT        = 1;
    public static final int TYPE_RANGE         = 2;

    /**
     * TYPE_CHECK_SUBMIT and TYPE_GRID_SUBMIT let several options stay picked; these two and
     * TYPE_LIST_SUBMIT show the submit button and report only when it is pressed.
     */
    public static final int TYPE_CHECK_SUBMIT  = 4;
    public static final int TYPE_LIST_SUBMIT   = 5;
    /**
     * Both grid types lay options out four per row.
     */
    public static final int TYPE_GRID          = 6;
    public static final int TYPE_GRID_SUBMIT   = 7;


    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemTypeDef {
    }



    public static final int INPUT_TYPE_TEXT = 0;

    public static final int INPUT_TYPE_NUMBER = 1;

    public static final int INPUT_TYPE_DECIMAL = 2;

    public static final int INPUT_TYPE_PHONE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface InputTypeDef {
    }


    /**
     * Marks no selected header and no panel position, and also serves as the unset default for
     * menuMinWidth and menuMaxWidth.
     */
    private static final int NO_SELECTION = -1;

    /**
     * Used both as the bar's content height and as the per-row height when estimating the option
     * list's height.
     */
    private static final int DEFAULT_HEIGHT_DP = 46;

    /**
     * ItemContainer keeps this much room on each side when checking whether equal-width headers
     * fit.
     */
    private static final int POPUP_PADDING_DP = 16;

    /**
     * Subtracted from the measured width to get maxContentWidth when menuMaxWidth is not set.
     */
    private static final int MENU_MARGIN_DP = 56;

    private static final int DEFAULT_TEXT_SIZE_SP = 14;

    private static final int DEFAULT_LABEL_SIZE_SP = 14;

    /**
     * Default for all four header paddings when menuPadding is absent.
     */
    private static final int DEFAULT_PADDING_DP = 5;

    private static final int DEFAULT_ITEM_PADDING_DP = 15;

    /**
     * Sole child of this scroll view; child i is the header for items.get(i).
     */
    private ItemContainer itemContainer;
    /**
     * One popup serves every header; its content is refilled each time a header opens it.
     */
    private FilterPanel filterPanel;

    /**
     * Padding inside each header view, read from menuPadding and then overridden per side.
     */
    private int paddingStart = 0;
    private int paddingTop = 0;
    private int paddingEnd = 0;
    private int paddingBottom = 0;
    /**
     * Start offset of the first header in MODE_COMPARTMENTED; applyMode subtracts paddingStart
     * from it.
     */
    private int contentStart;
    /**
     * NO_SELECTION means unset, which getMenuMinWidth turns into 0.
     */
    private int menuMinWidth;
    /**
     * When positive it replaces the measured-width estimate for maxContentWidth.
     */
    private int menuMaxWidth;
    /**
     * Held in pixels and passed to the label with COMPLEX_UNIT_PX.
     */
    private float textSize;
    private ColorStateList textColors;

    private String buttonText = "";

    /**
     * Recomputed in onMeasure whenever the width spec is bounded.
     */
    private int maxContentWidth = Integer.MAX_VALUE;

    private @ModeDef
    int menuMode = MODE_LINEAR;

    private @GravityDef
    int menuGravity = GRAVITY_START;

    /**
     * Kept in the same order as the header views; the wrapper listener and the click handler index
     * both by position.
     */
    private final ArrayList<FilterItem2> items = new ArrayList<>();

    // 当前选中的筛选项
    private int selectedIndex = NO_SELECTION;

    /**
     * Chosen option values per header position; showOptions reopens a header with these, and a
     * null report deletes the entry.
     */
    private SparseArray<ArrayList<String>> selectedValues = new SparseArray<>();

    /**
     * Holds the wrapper built in setFilterChangeListener, not the caller's listener itself.
     */
    private FilterChangeListener filterChangeListener = null;




    public FilterMenu(Context context) {
        this(context, null);
    }

    public FilterMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterMenu(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterMenu);
        // The chained assignment sets all four sides from menuPadding first, so each per-side
        // attribute below overrides only its own side. For example, menuPadding 8dp with
        // menuPaddingStart 12dp gives 12dp at the start and 8dp on the other three sides.
        paddingStart = paddingEnd = paddingTop = paddingBottom = a.getDimensionPixelSize(R.styleable.FilterMenu_menuPadding, dpToPx(DEFAULT_PADDING_DP));
        paddingStart = a.getDimensionPixelSize(R.styleable.FilterMenu_menuPaddingStart, paddingStart);
        paddingTop = a.getDimensionPixelSize(R.styleable.FilterMenu_menuPaddingTop, paddingTop);
        paddingEnd = a.getDimensionPixelSize(R.styleable.FilterMenu_menuPaddingEnd, paddingEnd);
        paddingBottom = a.getDimensionPixelSize(R.styleable.FilterMenu_menuPaddingBottom, paddingBottom);
        // TypedArray.getString gives null when the attribute is absent, which replaces the
        // empty-string default.
        buttonText = a.getString(R.styleable.FilterMenu_menuButtonText);

        // The default is 14sp converted to pixels and rounded, for example 42 px at a scaled
        // density of 3.
        textSize = a.getDimensionPixelSize(R.styleable.FilterMenu_menuTextSize, Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP, getResources().getDisplayMetrics())));
        textColors = a.getColorStateList(R.styleable.FilterMenu_menuTextColor);
        // Without menuTextColor every state gets the same black, so the label color does not
        // change with pressed or selected state.
        if (textColors == null) {
            textColors = createTextColors(getResources().getColor(android.R.color
                    .black), getResources().getColor(android.R.color
                    .black), getResources().getColor(android.R.color.black));
        }

        contentStart =  a.getDimensionPixelSize(R.styleable.FilterMenu_menuContentStart, 0);
        // The NO_SELECTION default marks these as unset; getMenuMinWidth and the positive check in
        // onMeasure rely on it.
        menuMinWidth =  a.getDimensionPixelSize(R.styleable.FilterMenu_menuMinWidth, NO_SELECTION);
        menuMaxWidth =  a.getDimensionPixelSize(R.styleable.FilterMenu_menuMaxWidth, NO_SELECTION);

        menuMode = a.getInt(R.styleable.FilterMenu_menuMode, MODE_LINEAR);
        menuGravity = a.getInt(R.styleable.FilterMenu_menuGravity, GRAVITY_START);

        // No attribute may be read from the TypedArray after it is recycled.
        a.recycle();

        itemContainer = new ItemContainer(context);
        // The container wraps its content horizontally so it can grow wider than the bar and
        // scroll, and it fills the bar's height.
        super.addView(itemContainer, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The panel is built only after buttonText is read, because initViews copies that text
        // into the submit button.
        filterPanel = new FilterPanel(context);
        filterPanel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal clears the header highlight and resets selectedIndex, so the next
                // tap on that header takes the new-selection branch of itemClickListener. The
                // bounds check skips the reset when selectedIndex is NO_SELECTION or no longer
                // indexes a header.
                if (selectedIndex >= 0 && selectedIndex < itemContainer.getChildCount()) {
                    itemContainer.getChildAt(selectedIndex).setSelected(false);
                    selectedIndex = NO_SELECTION;
                }
            }
        });
        // Applies the XML mode and gravity to the still-empty container.
        applyMode();
    }


    /**
     * Rounds to the nearest pixel; for example 46 dp at density 2.625 is 120.75, which becomes
     * 121.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * ColorStateList uses the first state set that matches, so the order matters:
     * pressed+enabled+selected, enabled+focused, enabled, focused, window-focused, and the empty
     * set last as the catch-all. activeColor fills rows 0, 3 and 4, enabledColor rows 1 and 2, and
     * defaultColor the last row.
     */
    private ColorStateList createTextColors(int defaultColor, int activeColor,
                                            int enabledColor) {
        final int colors[] = new int[] { activeColor, enabledColor, enabledColor, activeColor,
                activeColor, defaultColor };
        final int[][] states = new int[6][];
        states[0] = new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled,
                android.R.attr.state_selected };
        states[1] = new int[] { android.R.attr.state_enabled, android.R.attr.state_focused };
        states[2] = new int[] { android.R.attr.state_enabled };
        states[3] = new int[] { android.R.attr.state_focused };
        states[4] = new int[] { android.R.attr.state_window_focused };
        states[5] = new int[] {};
        return new ColorStateList(states, colors);
    }

    /**
     * The position given to bind is what the view reports back on click, so it must equal the
     * item's index in items.
     */
    private MenuItemView createMenuItem(int position, FilterItem2 item) {
        final MenuItemView itemView = new MenuItemView(getContext());
        itemView.setItemClickListener(itemClickListener);
        itemView.bind(position, item);
        itemView.setMinimumWidth(getMenuMinWidth());
        return itemView;
    }

    /**
     * MODE_LINEAR with GRAVITY_START uses width 0 and weight 1 so headers share the row, for
     * example three headers in a 900 px container get 300 px each before minimum widths. Every
     * other combination, unknown modes included, wraps content with no weight.
     */
    private void applyItemWeight(LinearLayout.LayoutParams params) {
        switch (menuMode) {
            case MODE_COMPARTMENTED:
            default:
                params.width = LayoutParams.WRAP_CONTENT;
                params.weight = 0;
                break;
            case MODE_LINEAR:
                if (menuGravity == GRAVITY_START) {
                    params.width = 0;
                    params.weight = 1;
                } else {
                    params.width = LayoutParams.WRAP_CONTENT;
                    params.weight = 0;
                }
                break;
        }
    }

    /**
     * Reapplies the minimum width and weight from the current fields to every header;
     * ItemContainer.onMeasure passes false because it re-measures straight after.
     */
    private void refreshItems(boolean requestLayout) {
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            final View child = itemContainer.getChildAt(i);
            child.setMinimumWidth(getMenuMinWidth());
            applyItemWeight((LinearLayout.LayoutParams) child.getLayoutParams());
            if (requestLayout) {
                child.requestLayout();
            }
        }
    }

    private void applyMode() {
        // Only MODE_COMPARTMENTED offsets the first header, by contentStart minus the header's own
        // paddingStart and never below 0. For example, contentStart 20 px and paddingStart 13 px
        // give 7 px, so the first header's text starts 20 px in.
        int padding = menuMode == MODE_COMPARTMENTED
                ? Math.max(0, contentStart - paddingStart)
                : 0;
        ViewCompat.setPaddingRelative(itemContainer, padding, 0, 0, 0);

        // Mode values other than these two leave the container gravity as it was.
        switch (menuMode) {
            case MODE_COMPARTMENTED:
                itemContainer.setGravity(Gravity.START);
                break;
            case MODE_LINEAR:
                itemContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
        }

        // Existing headers must be updated too, because createItemParams only applies to views
        // created later.
        refreshItems(true);

    }

    /**
     * Height matches the container, while width and weight come from applyItemWeight.
     */
    private LinearLayout.LayoutParams createItemParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        applyItemWeight(params);
        return params;
    }

    private void clearItems() {
        itemContainer.removeAllViews();
    }

    /**
     * Returns dp, not pixels; every caller converts it with dpToPx.
     */
    private int getDefaultHeight() {
        return DEFAULT_HEIGHT_DP;
    }

    /**
     * Maps the unset marker to 0 so setMinimumWidth imposes no minimum.
     */
    private int getMenuMinWidth() {
        return menuMinWidth != NO_SELECTION ? menuMinWidth : 0;
    }

    /**
     * Wraps the caller's listener so the menu updates its own state after the caller is told:
     * header text, selectedValues and the open panel. Passing null drops the wrapper, and then
     * panel picks and plain taps change no header text and no stored values.
     */
    public FilterMenu setFilterChangeListener(final FilterChangeListener listener) {
        if (listener == null) {
            filterChangeListener = null;
        } else {
            filterChangeListener = new FilterChangeListener() {
                @Override
                public void onFilterChanged(int position, ArrayList<FilterOption> options) {
                    // The caller is told first, so it still sees the old header label.
                    listener.onFilterChanged(position, options);

                    ArrayList<String> titles = new ArrayList<>();
                    if (options != null) {
                        for (FilterOption option : options) {
                            titles.add(option.label);
                        }
                    }
                    // Joins option labels with commas, for example Red and Blue give "Red,Blue"; a
                    // null or empty list restores the item's display text. Position must index
                    // both items and the header views.
                    String label = titles.size() > 0 ? TextUtils.join(",", titles) : items.get(position).getDisplayText();
                    ((MenuItemView) itemContainer.getChildAt(position)).setText(label);
                    // Null deletes the stored values, but an empty list is stored as an empty
                    // list, so a later opening does not seed the item's key again.
                    if (options == null) {
                        selectedValues.delete(position);
                    } else {
                        ArrayList<String> values = new ArrayList<>();
                        for (FilterOption option : options) {
                            values.add(option.value);
                        }
                        selectedValues.put(position, values);
                    }
                    // Closes the panel after every report, including single-pick lists that report
                    // on each tap.
                    if (filterPanel.isShowing()) {
                        filterPanel.dismiss();
                    }
                }
            };
        }
        // The panel hands this listener to its adapter on the next showOptions, and only for types
        // without a submit button.
        if (filterPanel != null) {
            filterPanel.setChangeListener(filterChangeListener);
        }
        return this;
    }

    /**
     * An empty list keeps the existing items. The old views are always removed, so an empty call
     * rebuilds the views for the same items.
     */
    public FilterMenu setItems(@NonNull ArrayList<FilterItem2> items2) {
        if (items2.size() > 0) {
            items.clear();
            items.addAll(items2);
        }
        clearItems();
        // Each header's index becomes its reported position. selectedValues and selectedIndex are
        // not reset, so stored picks stay tied to positions even if the new list orders its items
        // differently.
        for (int i = 0; i < items.size(); i++) {
            MenuItemView itemView = createMenuItem(i, items.get(i));
            itemContainer.addView(itemView, createItemParams());
        }
        // Refreshes container padding, gravity and every header's sizing together, then requests
        // layout.
        applyMode();
        return this;
    }

    /**
     * Only closes the panel and removes highlights; selectedValues and header labels stay. The
     * loop counts items, so a header view must exist for each item.
     */
    public void clearSelection() {
        if (filterPanel != null && filterPanel.isShowing()) {
            filterPanel.dismiss();
        }
        for (int i = 0; i < items.size(); i++) {
            ((MenuItemView) itemContainer.getChildAt(i)).setSelected(false);
        }
    }
    
    /**
     * Changes only the visible label; the item's title and the stored values stay, so a later null
     * report brings back getDisplayText.
     */
    public void updateItemText(int position, String text) {
        ((MenuItemView) itemContainer.getChildAt(position)).setText(text);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is 46 dp plus the bar's own vertical padding, for example 121 px at
        // density 2.625 with no padding.
        int measureHeight = dpToPx(getDefaultHeight()) + getPaddingTop() + getPaddingBottom();
        // AT_MOST takes the smaller of the wanted and allowed heights, UNSPECIFIED takes the
        // wanted height, and EXACTLY keeps the parent's; in each case the spec passed on is exact.
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.AT_MOST:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(measureHeight,
                        MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight,
                        MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.EXACTLY:
                break;
        }

        final int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width carries no real size, so maxContentWidth keeps its last value.
        // Otherwise, for example, 1080 px at density 3 with no menuMaxWidth gives 1080 - 168 =
        // 912.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            maxContentWidth = menuMaxWidth > 0 ? menuMaxWidth : measureWidth - dpToPx(
                    MENU_MARGIN_DP);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the standard measure, the container is measured again at exactly the bar's width
        // when the mode calls for it.
        if (getChildCount() == 1) {
            final View child = getChildAt(0);
            final boolean needsMeasure;
            switch (menuMode) {
                case MODE_COMPARTMENTED:
                    // A compartmented row is stretched only when it is narrower than the bar; a
                    // wider row keeps its width and scrolls.
                    needsMeasure = child.getMeasuredWidth() < getMeasuredWidth();
                    break;
                case MODE_LINEAR:
                    // Linear mode forces the container to exactly the bar's width whether it came
                    // out narrower or wider, so a linear row never scrolls.
                    needsMeasure = child.getMeasuredWidth() != getMeasuredWidth();
                    break;
                default:
                    needsMeasure = false;
                    break;
            }

            if (needsMeasure) {
                // The child's height spec comes from the exact bar height minus vertical padding
                // and the container's MATCH_PARENT height.
                final int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height);
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                        MeasureSpec.EXACTLY), childHeightMeasureSpec);
            }
        }
    }

    /**
     * 菜单点击监听
     */
    private interface ItemClickListener {

        void onItemClick(int position);
    }

    /**
     * Decides what a header tap does from the tapped position, selectedIndex and the item's type.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {

        @Override
        public void onItemClick(int position) {
            // Taps are ignored when there is no panel or the position does not index items.
            if (filterPanel != null && position >= 0 && position < items.size()) {
                // Any open panel closes first, so only one header's panel shows at a time.
                if (filterPanel.isShowing()) {
                    filterPanel.dismiss();
                }
                // A repeat tap on the header still held in selectedIndex only toggles a plain
                // header's highlight and reports null again; for other types it does nothing.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    // Plain items report a null option list at once, so the wrapper restores the
                    // header text and clears stored values; the panel opens only when the item has
                    // a custom view.
                    if (items.get(position).type == TYPE_PLAIN) {
                        if (filterChangeListener != null) {
                            filterChangeListener.onFilterChanged(position, null);
                        }
                        if (items.get(position).customView != null) {
                            filterPanel.showCustomPanel(position, items.get(position));
                            filterPanel.showAsDropDown(FilterMenu.this);
                        }
                        itemContainer.getChildAt(selectedIndex).setSelected(true);
                    } else {

                        // The first time a keyed item opens, its key seeds the stored selection so
                        // the option with that value shows as chosen. For example, key "all" with
                        // no stored entry stores ["all"].
                        if (!TextUtils.isEmpty(items.get(position).key)
                                && selectedValues.get(position) == null) {
                            ArrayList<String> values = new ArrayList<>();
                            values.add(items.get(position).key);
                            selectedValues.put(position, values);
                        }
                        // The panel drops below this whole bar, not below the tapped header.
                        filterPanel.showOptions(position, items.get(position),
                                selectedValues.get(position));
                        filterPanel.showAsDropDown(FilterMenu.this);

                        itemContainer.getChildAt(selectedIndex).setSelected(true);
                    }
                } else {
                    if (items.get(position).type == TYPE_PLAIN) {
                        final View itemView = itemContainer.getChildAt(selectedIndex);
                        itemView.setSelected(!itemView.isSelected());
                        if (filterChangeListener != null) {
                            filterChangeListener.onFilterChanged(position, null);
                        }
                    }
                }
            }
        }
    };

    /**
     * Lays the headers out in a row; for MODE_LINEAR with GRAVITY_CENTER it either gives them one
     * equal width or falls back to weighted sharing.
     */
    private class ItemContainer extends LinearLayout {

        public ItemContainer(Context context) {
            this(context, null);
        }

        public ItemContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // The width is exact when the bar re-measures the container at its own width.
            final boolean canAdjustItems = MeasureSpec.getMode(widthMeasureSpec)
                    == MeasureSpec.EXACTLY && menuMode == MODE_LINEAR && menuGravity
                    == GRAVITY_CENTER;
            if (!canAdjustItems) {
                return;
            }

            boolean relayout = false;
            // The widest visible header from the first measure pass.
            int maxItemWidth = 0;
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    maxItemWidth = Math.max(maxItemWidth, child.getMeasuredWidth());
                }
            }

            if (maxItemWidth <= 0) {
                return;
            }

            int padding = dpToPx(POPUP_PADDING_DP);
            // If that width times the header count exceeds the width minus 16 dp on each side, the
            // menuGravity field itself changes to GRAVITY_START and stays there until
            // setMenuGravity is called. For example, four 250 px headers need 1000 px, more than
            // 1080 - 96 = 984 at density 3, so the row falls back.
            if (maxItemWidth * childCount > getMeasuredWidth() - 2 * padding) {
                menuGravity = GRAVITY_START;
                refreshItems(false);
                relayout = true;
            } else {
                // Otherwise every header, visible or not, gets the widest width as a fixed width,
                // and the CENTER_HORIZONTAL gravity from applyMode centers the row.
                for (int i = 0; i < childCount; i++) {
                    final View child = getChildAt(i);
                    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                            child.getLayoutParams();
                    // A re-layout is marked only when params actually change, so repeated measure
                    // passes settle after one extra pass.
                    if (params.width != maxItemWidth || params.weight != 0) {
                        params.width = maxItemWidth;
                        params.weight = 0;
                        relayout = true;
                    }
                }
            }

            // Measures again with the changed params; without this, the sizes from the first pass
            // would stand.
            if (relayout) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * One header: a one-line label with weight 1 followed by an indicator icon, reporting its
     * bound position when clicked.
     */
    private class MenuItemView extends LinearLayout implements OnClickListener {

        private FilterItem2 item;
        private TextView label;
        private ImageView indicator;
        private int position = NO_SELECTION;
        private ItemClickListener clickListener = null;

        public MenuItemView(Context context) {
            super(context);
            // Every header uses the bar-level paddings read in the constructor.
            ViewCompat.setPaddingRelative(this, paddingStart, paddingTop, paddingEnd,
                    paddingBottom);
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            setOrientation(LinearLayout.HORIZONTAL);
            setClickable(true);
            setOnClickListener(this);
        }

        /**
         * The label shows getDisplayText, which is the title or the label of the option whose
         * value equals the key.
         */
        private void updateViews(@Nullable TextView label, @Nullable ImageView indicator) {
            if (label != null) {
                label.setText(item.getDisplayText());
                label.setVisibility(View.VISIBLE);
            }
            if (indicator != null) {
                indicator.setImageResource(R.drawable.library_ic_menu_indicator);
                indicator.setVisibility(View.VISIBLE);
            }
        }

        public MenuItemView bind(int position, FilterItem2 item) {
            this.position = position;
            this.item = item;

            // The child views are created only once, so calling bind again refreshes text, size,
            // colors and icon without adding views.
            if (this.label == null) {
                this.label = new TextView(getContext());
                this.label.setMaxLines(1);
                addView(label);
                ((LinearLayout.LayoutParams) label.getLayoutParams()).weight = 1;
            }
            this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (textColors != null) {
                this.label.setTextColor(textColors);
            }
            if (this.indicator == null) {
                this.indicator = new ImageView(getContext());
                addView(this.indicator);
            }

            updateViews(this.label, this.indicator);
            return this;
        }

        public void setItemClickListener(ItemClickListener listener) {
            this.clickListener = listener;
        }


        public void setText(String text){
            if (this.label !=null){
                this.label.setText(text);
            }
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        }

        /**
         * Passes the state down so the label and icon state lists follow it; bind must have run
         * first, since label and indicator start out null.
         */
        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            label.setSelected(selected);
            indicator.setSelected(selected);
        }
    }

    private interface SelectionListener {

        void onSelectionChanged(int position, ArrayList<String> values);
    }

    /**
     * A drop-down that shows either the option list with an optional submit button or an item's
     * custom view. One instance serves every header and holds the position and item of the last
     * one opened.
     */
    private class FilterPanel extends PopupWindow {

        private static final int MAX_ROWS_VISIBLE = 4;

        private RecyclerView recyclerView;
        private OptionAdapter optionAdapter;
        private LinearLayout contentView;
        private LinearLayout customView;
        private Button submitButton;

        /**
         * The header position reported when submit is pressed.
         */
        private int selectedPosition = NO_SELECTION;
        private FilterItem2 selectedItem = new FilterItem2();
        private ArrayList<String> selectedOptions = new ArrayList<>();
        private FilterChangeListener changeListener = null;


        FilterPanel(Context context) {
            this(context, null);
        }

        FilterPanel(Context context, AttributeSet attrs) {
            super(context, attrs);
            initViews();
        }

        /**
         * The default display's height in pixels.
         */
        private int getScreenHeight(Context context) {
            Point point = new Point();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getSize(point);
            return point.y;
        }

        private void initViews() {
            // Inflated without a parent, so the popup's own width and height set below decide its
            // size.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.library_filter_menu_panel, null);
            contentView = (LinearLayout) view.findViewById(R.id.content_view);
            customView = (LinearLayout) view.findViewById(R.id.custom_view);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            optionAdapter = new OptionAdapter();
            recyclerView.setAdapter(optionAdapter);

            submitButton = (Button) view.findViewById(R.id.submit);
            // buttonText is read only here, once, when the panel is built.
            submitButton.setText(buttonText);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeListener != null) {
                        changeListener.onFilterChanged(selectedPosition, optionAdapter.getSelectedOptions());
                    }
                }
            });
            setContentView(view);
            setBackgroundDrawable(new ColorDrawable(0x20000000));
            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.WRAP_CONTENT);
            // Being focusable and outside-touchable lets outside touches and the back key close
            // the panel, which runs the menu's dismiss listener.
            setFocusable(true);
            setOutsideTouchable(true);
            // Taps on the space view close the panel.
            view.findViewById(R.id.space).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Only TYPE_CHECK_SUBMIT and TYPE_GRID_SUBMIT count as multi-pick; every other type,
         * TYPE_LIST_SUBMIT included, keeps at most one option.
         */
        private boolean isDirectSelectType(FilterItem2 item2) {
            boolean result = true;
            switch (item2.type) {
                case TYPE_CHECK_SUBMIT:
                case TYPE_GRID_SUBMIT:
                    result = false;
                    break;
            }
            return result;
        }

        /**
         * Switches to the custom area and shows the item's view there; stored selections are left
         * alone.
         */
        void showCustomPanel(int position, FilterItem2 item) {
            contentView.setVisibility(View.GONE);
            customView.setVisibility(View.VISIBLE);
            this.selectedPosition = position;
            this.selectedItem = item;


            // Removing the old views first also detaches this item's view from its last showing,
            // so the same view can be added again.
            customView.removeAllViews();
            if (item.customView != null) {
                customView.addView(item.customView);
            }

        }

        void showOptions(int position, FilterItem2 item, ArrayList<String> selected) {

            contentView.setVisibility(View.VISIBLE);
            customView.setVisibility(View.GONE);

            this.selectedPosition = position;
            this.selectedItem = item;
            // The stored values are copied, so picks made in the panel do not change the menu's
            // selectedValues lists.
            selectedOptions.clear();
            if (selected != null) {
                selectedOptions.addAll(selected);
            }

            // TYPE_PLAIN gets no layout manager, so the list lays out no rows.
            switch (selectedItem.type) {
                case TYPE_PLAIN:
                    recyclerView.setLayoutManager(null);
                    break;
                case TYPE_SELECT:
                case TYPE_RANGE:
                case TYPE_CHECK_SUBMIT:
                case TYPE_LIST_SUBMIT:
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    break;
                case TYPE_GRID_SUBMIT:
                case TYPE_GRID:
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                    break;
            }

            // Hidden by default; only the three submit types show it.
            submitButton.setVisibility(View.GONE);
            switch (selectedItem.type) {
                case TYPE_CHECK_SUBMIT:
                case TYPE_LIST_SUBMIT:
                case TYPE_GRID_SUBMIT:
                    submitButton.setVisibility(View.VISIBLE);
                    break;
            }
            // Submit types give the adapter no listener, so their taps only change the picks and
            // the button does the reporting.
            optionAdapter.setData(position, selectedItem, selectedOptions,
                    submitButton.getVisibility() == View.VISIBLE ? null : changeListener);

            // The list is capped at 40% of the screen height. The estimate multiplies the row
            // count by the default height of 46 dp in pixels. For example, 10 rows at density 3
            // give 1380, which exceeds a 1920 px screen's cap of 768, so that list is capped.
            int maxHeight = (int) (getScreenHeight(getContext()) * 0.4f);
            if (optionAdapter.getItemCount() * dpToPx(getDefaultHeight()) > maxHeight) {
                recyclerView.getLayoutParams().height = maxHeight;
            } else {
                recyclerView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            }
        }

        void setChangeListener(FilterChangeListener listener) {
            changeListener = listener;
        }

        @Override
        public void showAsDropDown(View anchor) {
            // On API 24 only, the height is set to the space from the anchor's visible bottom to
            // the display bottom, for example 1920 - 300 = 1620 px for an anchor ending at 300.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) { // Android 7.0, SDK24，PopupWindow的特殊处理
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }


        /**
         * Binds the current item's options and keeps the picked ones in selectedMap, keyed by
         * option value.
         */
        private class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            private FilterItem2 filterItem = null;
            /**
             * Keys are option values, so options with equal values count as a single pick.
             */
            private HashMap<String, FilterOption> selectedMap = new HashMap<>();

            /**
             * The header position, separate from the panel's field of the same name.
             */
            private int selectedPosition = NO_SELECTION;

            private FilterChangeListener changeListener = null;

            /**
             * Returns null when no item is set or the index is past the end of the options.
             */
            private FilterOption getOption(int position) {
                return filterItem != null && position < filterItem.options.size() ? filterItem.options.get(position) : null;
            }

            /**
             * On a pick, single-pick types first drop every prior pick. If the tapped option is
             * not flagged selected, the first entry whose option is flagged is removed; if it is
             * flagged, every entry goes. For example, picking B while flagged A is picked removes
             * A. The option is then added. Unpicking removes it only for multi-pick types, so
             * tapping a single-pick option never clears it. The full rebind recolors every row
             * from the map.
             */
            private void updateSelection(boolean isSelected, FilterItem2 item, FilterOption option) {
                if (isSelected) {
                    if (isDirectSelectType(item)) {
                        selectedMap.clear();
                    }
                    if (!option.selected) {
                        String key = null;
                        for (Iterator<Map.Entry<String, FilterOption>> iterator =  selectedMap.entrySet().iterator();  iterator.hasNext(); ) {
                            Map.Entry<String, FilterOption> entry = iterator.next();
                            if (entry.getValue().selected) {
                                key = entry.getKey();
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(key)) {
                            selectedMap.remove(key);
                        }
                    } else {
                        selectedMap.clear();
                    }
                    selectedMap.put(option.value, option);
                } else if (!isDirectSelectType(item)) {
                    selectedMap.remove(option.value);
                }

                this.notifyDataSetChanged();
            }

            /**
             * Builds a new list in HashMap order, which need not match the option order; an empty
             * map gives an empty list, not null.
             */
            ArrayList<FilterOption> getSelectedOptions() {
                ArrayList<FilterOption> options = new ArrayList<>();
                for (Map.Entry<String, FilterOption> entry : selectedMap.entrySet()) {
                    options.add(entry.getValue());
                }
                return options;
            }

            /**
             * Rebuilds selectedMap by matching each stored string against every option value,
             * dropping strings with no match. For example, stored ["a","z"] with options a and b
             * keeps only a.
             */
            void setData(int position, FilterItem2 item, ArrayList<String> selected, FilterChangeListener listerner) {
                this.selectedPosition = position;
                this.filterItem = item;
                this.changeListener = listerner;
                selectedMap.clear();
                if (selected != null) {
                    for (String key : selected) {
                        for (FilterOption option : item.options) {
                            if (TextUtils.equals(option.value, key)) {
                                selectedMap.put(key, option);
                            }
                        }
                    }
                }
                this.notifyDataSetChanged();

            }

            @Override
            public int getItemCount() {
                return this.filterItem != null ? this.filterItem.options.size() : 0;
            }

            /**
             * The option's own type picks the row layout; a missing option gives the default view
             * type 0.
             */
            @Override
            public int getItemViewType(int position) {
                return getOption(position) != null ? getOption(position).type : super.getItemViewType(position);
            }



            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                final FilterOption option = getOption(position);
                // The view type comes from the option's type field and matches the cases in
                // onCreateViewHolder.
                switch (getItemViewType(position)) {
                    case 1:
                        final LabelOutlineHolder outlineHolder = (LabelOutlineHolder) holder;
                        outlineHolder.label.setText(option.label);
                        // The color reflects whether the option is in selectedMap at bind time.
                        outlineHolder.label.setTextColor(getResources().getColor(selectedMap.containsKey(option.value)
                                ? R.color.library_filter_menu_selected
                                : R.color.library_filter_menu_text));

                        outlineHolder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles by map membership, and updateSelection then rebinds
                                // every row, which recolors this one from the map.
                                updateSelection(!selectedMap.containsKey(option.value), filterItem, option);
                                outlineHolder.label.setTextColor(getResources().getColor(outlineHolder.itemView.isSelected()
                                        ? R.color.library_filter_menu_selected
                                        : R.color.library_filter_menu_text));
                                // Only non-submit types have a listener here, so single-pick lists
                                // report on every tap.
                                if (changeListener != null) {
                                    changeListener.onFilterChanged(selectedPosition, getSelectedOptions());
                                }
                            }
                        });
                        // The first row has no divider above it.
                        outlineHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                        break;
                    // The two texts show hint and subHint and pass taps to the option's
                    // TextClickListener with index 0 or 1, which may fill them in.
                    case TYPE_RANGE:
                        final RangeHolder rangeHolder = (RangeHolder) holder;
                        rangeHolder.label.setText(option.label);
                        rangeHolder.label.setTextColor(getResources().getColor(selectedMap.containsKey(option.value)
                                ? R.color.library_filter_menu_selected
                                : R.color.library_filter_menu_text));
                        rangeHolder.startText.setText(option.hint);
                        rangeHolder.endText.setText(option.subHint);

                        rangeHolder.startText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (option.textClickListener != null) {
                                    option.textClickListener.onTextClick(0, rangeHolder.startText);
                                }
                            }
                        });

                        rangeHolder.endText.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (option.textClickListener != null) {
                                    option.textClickListener.onTextClick(1, rangeHolder.endText);
                                }
                            }
                        });

                        rangeHolder.submitButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the shown texts back into hint and subHint unless the row
                                // view is selected.
                                if (!rangeHolder.itemView.isSelected()) {
                                    option.hint = rangeHolder.startText.getText().toString();
                                    option.subHint = rangeHolder.endText.getText().toString();
                                }
                                // Both ends must be non-empty before the pick toggles; otherwise a
                                // short message asks the user to fill in the custom content.
                                if (!TextUtils.isEmpty(option.hint) && !TextUtils.isEmpty(option.subHint)) {
                                    updateSelection(!selectedMap.containsKey(option.value), filterItem, option);
                                    rangeHolder.label.setTextColor(getResources().getColor(rangeHolder.itemView.isSelected()
                                            ? R.color.library_filter_menu_selected
                                            : R.color.library_filter_menu_text));
                                    if (changeListener != null) {
                                        changeListener.onFilterChanged(selectedPosition, getSelectedOptions());
                                    }
                                } else {
                                    MessageToast.makeText(getContext(), "请填写自定义内容", Toast.LENGTH_SHORT, 1).show();
                                }
                            }
                        });
                        rangeHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                        break;
                    // Any other option type falls back to the plain label row.
                    case TYPE_PLAIN:
                    default:
                        final LabelHolder labelHolder = (LabelHolder) holder;
                        labelHolder.label.setText(option.label);
                        labelHolder.label.setTextColor(getResources().getColor(selectedMap.containsKey(option.value)
                                ? R.color.library_filter_menu_selected
                                : R.color.library_filter_menu_text));
                        labelHolder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updateSelection(!selectedMap.containsKey(option.value), filterItem, option);
                                labelHolder.label.setTextColor(getResources().getColor(labelHolder.itemView.isSelected()
                                        ? R.color.library_filter_menu_selected
                                        : R.color.library_filter_menu_text));
                                if (changeListener != null) {
                                    changeListener.onFilterChanged(selectedPosition, getSelectedOptions());
                                }
                            }
                        });

                        labelHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                        break;

                    // Two input fields use the option's input types; submit copies their text into
                    // hint and subHint and toggles without the non-empty check that the range row
                    // makes.
                    case 3:
                        final InputRangeHolder inputHolder = (InputRangeHolder) holder;
                        inputHolder.label.setText(option.label);
                        inputHolder.label.setTextColor(getResources().getColor(selectedMap.containsKey(option.value)
                                ? R.color.library_filter_menu_selected
                                : R.color.library_filter_menu_text));
                        inputHolder.startInput.setText(option.hint);
                        inputHolder.endInput.setText(option.subHint);
                        // setInputType takes Android InputType flags, for example
                        // InputType.TYPE_CLASS_NUMBER.
                        inputHolder.startInput.setInputType(option.startInputType);
                        inputHolder.endInput.setInputType(option.endInputType);
                        inputHolder.submitButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!inputHolder.itemView.isSelected()) {
                                    option.hint = inputHolder.startInput.getText().toString();
                                    option.subHint = inputHolder.endInput.getText().toString();
                                }
                                updateSelection(!selectedMap.containsKey(option.value), filterItem, option);
                                inputHolder.label.setTextColor(getResources().getColor(inputHolder.itemView.isSelected()
                                        ? R.color.library_filter_menu_selected
                                        : R.color.library_filter_menu_text));
                                if (changeListener != null) {
                                    changeListener.onFilterChanged(selectedPosition, getSelectedOptions());
                                }
                            }
                        });
                        inputHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                        break;

                }

            }

            /**
             * Rows are inflated against the parent without being attached, so the row layout's own
             * params apply; unknown types get the plain label row.
             */
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder holder = null;
                switch (viewType) {
                    case 1:
                        View outlineView = LayoutInflater.from(getContext())
                                                       .inflate(R.layout.library_filter_menu_option_label_outline, parent, false);
                        holder = new LabelOutlineHolder(outlineView);
                        break;
                    case TYPE_RANGE:
                        View rangeView = LayoutInflater.from(getContext())
                                                 .inflate(R.layout.library_filter_menu_option_range, parent, false);
                        holder = new RangeHolder(rangeView);
                        break;
                    case 3:
                        View inputView = LayoutInflater.from(getContext())
                                                 .inflate(R.layout.library_filter_menu_option_raneg_input, parent, false);
                        holder = new InputRangeHolder(inputView);
                        break;
                    case TYPE_PLAIN:
                    default:
                        View labelView = LayoutInflater.from(getContext())
                                                 .inflate(R.layout.library_filter_menu_option_label, parent, false);
                        holder = new LabelHolder(labelView);
                        break;
                }
                return holder;
            }


            // 标准类型, 前文字, 后文字Hint
            private class RangeHolder extends RecyclerView.ViewHolder {

                TextView label;
                TextView startText;
                TextView endText;
                Button submitButton;
                View divider;


                /**
                 * arg0 and arg1 hold the start and end texts.
                 */
                RangeHolder(View itemView) {
                    super(itemView);

                    label = (TextView) itemView.findViewById(R.id.label);
                    startText = (TextView) itemView.findViewById(R.id.arg0);
                    endText = (TextView) itemView.findViewById(R.id.arg1);
                    submitButton = (Button) itemView.findViewById(R.id.submit);
                    divider = itemView.findViewById(R.id.split);

                }
            }

            // 边框式
            private class LabelOutlineHolder extends RecyclerView.ViewHolder {

                TextView label;
                View divider;

                LabelOutlineHolder(View itemView) {
                    super(itemView);
                    label = (TextView) itemView.findViewById(R.id.label);
                    divider = itemView.findViewById(R.id.split);
                }
            }

            // 标准类型
            private class LabelHolder extends RecyclerView.ViewHolder {

                TextView label;

                View divider;

                LabelHolder(View itemView) {
                    super(itemView);
                    label = (TextView) itemView.findViewById(R.id.label);
                    divider = itemView.findViewById(R.id.split);
                }
            }


            // 输入类型
            private class InputRangeHolder extends RecyclerView.ViewHolder {

                TextView label;
                EditText startInput;
                EditText endInput;
                Button submitButton;
                View divider;


                InputRangeHolder(View itemView) {
                    super(itemView);

                    label = (TextView) itemView.findViewById(R.id.label);
                    // arg0 and arg1 hold the start and end inputs.
                    startInput = (EditText) itemView.findViewById(R.id.arg0);
                    endInput = (EditText) itemView.findViewById(R.id.arg1);
                    submitButton = (Button) itemView.findViewById(R.id.submit);
                    divider = itemView.findViewById(R.id.split);

                }
            }

        }
    }


    /**
     * Describes one header: its type, its title, a key that names a default option, an optional
     * custom view and its list of options.
     */
    public static final class FilterItem2 {

        @ItemTypeDef
        int type;
        CharSequence title;
        String key;
        View customView = null;

        ArrayList<FilterOption> options = new ArrayList<>();

        /**
         * Starts as TYPE_SELECT with an empty key, so no option is chosen in advance.
         */
        public FilterItem2() {
            type = TYPE_SELECT;
            key = "";
        }

        public FilterItem2 setType(@ItemTypeDef int type) {
            this.type = type;
            return this;
        }

        /**
         * The click handler shows this view only when the type is TYPE_PLAIN.
         */
        public FilterItem2 setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Null options are skipped.
         */
        public FilterItem2 addOption(FilterOption option) {
            if (option != null) {
                options.add(option);
            }
            return this;
        }

        public FilterItem2 setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The option whose value equals the key is picked the first time the header opens, and its
         * label names the header.
         */
        public FilterItem2 setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * Uses the label of the first option whose value equals a non-empty key when that label is
         * non-empty, else the title, else an empty string. For example, title "Sort" and key "new"
         * with option ("Newest","new") gives "Newest".
         */
        public String getDisplayText() {

            String label = this.title != null ? this.title.toString() : "";
            if (!TextUtils.isEmpty(this.key)) {
                for (FilterOption option : options) {
                    if (TextUtils.equals(option.value, this.key)) {
                        label = TextUtils.isEmpty(option.label) ? label : option.label;
                        break;
                    }
                }
            }
            return label;
        }
    }


    /**
     * One choice: value is the stored key, label is the shown text, type picks the row layout, and
     * hint and subHint hold range text.
     */
    public static final class FilterOption {

        public interface TextClickListener {

            <T extends TextView> void onTextClick(int position, T textView);
        }

        int type = 0;  // 0 - 标准类型, 1 - 标签类型, 2 - 标准类型, 前文字, 后文字Hint
        String label = "";
        String value = "";
        /**
         * Set by the caller and read by updateSelection; picking an option with this flag set
         * clears every other pick.
         */
        boolean selected = false;
        /**
         * Start text of a range row; submit overwrites it with what the user entered.
         */
        String hint = "";
        String subHint = "";
        int startInputType = InputType.TYPE_CLASS_TEXT;
        int endInputType = InputType.TYPE_CLASS_TEXT;
        TextClickListener textClickListener = null;


        /**
         * Value stays the empty string, so options built this way all share one selectedMap key.
         */
        public FilterOption(int type, @NonNull String label) {
            this(type, label, null);
        }

        public FilterOption(int type, @NonNull String label, TextClickListener listener) {
            this.type = type;
            this.label = label;
            this.textClickListener = listener;
        }

        /**
         * Type stays 0, which gives the plain label row.
         */
        public FilterOption(@NonNull String label, @NonNull String value) {
            this.label = label;
            this.value = value;
        }

        public int getStartInputType() {
            return startInputType;
        }

        public FilterOption setStartInputType(int startInputType) {
            this.startInputType = startInputType;
            return this;
        }

        public FilterOption setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public int getEndInputType() {
            return endInputType;
        }

        public FilterOption setEndInputType(int endInputType) {
            this.endInputType = endInputType;
            return this;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }


        public String getHint() {
            return hint;
        }

        public String getSubHint() {
            return subHint;
        }
    }


    /**
     * Options is null only for plain-item taps; otherwise it is the picked list, which may be
     * empty.
     */
    public interface FilterChangeListener {

        void onFilterChanged(int position, ArrayList<FilterOption> options);
    }



}
