/*
 * Draws a report table in a FrameLayout: a RecyclerView holds one canvas-drawn RowView per data
 * row, and another RowView at child index 1 is the header above it. TableBuilder settings reach
 * the table through build() and applyConfig, which resolves resources, copies rows, measures
 * columns into shared widths, attaches the RecyclerView and refreshes views. Every row reads the
 * same widths and horizontal offset, so one touch listener scrolls all rows together, and fixed
 * columns are painted again on top. Taps toggle checks through a ChoiceModeList or go to a row
 * click listener. Rows come from string lists or from adopted adapter items formatted by a
 * RowFormatter.
 */
package com.talritix.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talritix.library.app.ChoiceModeList;
import com.talritix.library.app.refresh.DividerItemDecoration;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.CheckedItemState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 报表-表格
 * 特性:
 * 横向滑动, 固定列, 行选择
 */

public class MTable extends FrameLayout implements ChoiceModeList {
    /**
     * Alignment codes are the ordinals of Paint.Align. drawText and drawIcon compare textAlign
     * only to the left and right codes, and treat any other value, alignCenter included, as
     * centred.
     */
    public static final int alignLeft = Paint.Align.LEFT.ordinal();
    public static final int alignRight = Paint.Align.RIGHT.ordinal();
    public static final int alignCenter = Paint.Align.CENTER.ordinal();

    /**
     * The item view provider returns this view type for every position while the table is shown,
     * and its createViewHolder makes a RowHolder in that state.
     */
    private final int selectableViewType = Integer.MAX_VALUE - 250;

    private final String tag = this.getClass().getSimpleName();


    /**
     * Collects table settings without touching the view. Nothing reaches the table until build()
     * hands the builder to applyConfig, which copies the values, so setter calls made later need
     * another build(). Size and padding setters take dimension resource ids and turn them into
     * pixels at once through the table's resources. Color and icon setters keep resource ids,
     * which applyConfig resolves.
     */
    public static class TableBuilder {
        /**
         * Held weakly so a kept builder does not keep the view alive. Once the view is collected,
         * dimenPx yields 0 and build() returns null.
         */
        private WeakReference<MTable> tableRef = null;

        //头部背景颜色,头部标题颜色
        @ColorRes
        private int headerBackgroundColor = talritix.library.R.color.lib_color_gray;
        @ColorRes
        private int headerTextColor = android.R.color.black;
        //头部文字的大小
        private int headerTextSize = -1;
        @ColorRes
        private int[] rowBackgroundColors = {android.R.color.white};
        @ColorRes
        private int[] rowTextColors = {android.R.color.black};
        //表格内文字的大小
        private int rowTextSize = -1;
        //表格头部文字数组
        private ArrayList<String> headerTitles = new ArrayList<>();
        //表格内容
        private ArrayList<ArrayList<String>> rows = new ArrayList<>();
        //表格内文字的位置
        private int textAlign = alignLeft;
        //单元格上下左右padding
        private int verticalPadding = -1;
        private int horizontalPadding = -1;

        // 固定列设置, 注意:checkbox占用一列
        private int fixedColumns = 0;

        /**
         * applyConfig copies this into the table's selector. A non-zero mode adds the check column
         * only if both icons also load.
         */
        private int choiceMode = 0;  // 选择模式

        /**
         * Drawn in the header cell above the check column and counted in that column's width. It
         * is not used when there is no check column.
         */
        private String headerText = "";

        @DrawableRes
        private int uncheckedIcon = talritix.resources.R.drawable.lib_check_box_normal;
        @DrawableRes
        private int checkedIcon = talritix.resources.R.drawable.lib_check_box_selected;


        private ChoiceListener choiceListener = null;
        private RowClickListener rowClickListener = null;
        private RowFormatter rowFormatter = null;

        public TableBuilder(MTable table) {
            this.tableRef = new WeakReference<>(table);
        }

        /**
         * Converts a dimension resource to whole pixels. Returns 0 when the table has been
         * collected or the id is negative.
         */
        private int dimenPx(@DimenRes int resId) {
            MTable table = tableRef.get();
            if (table != null && resId >= 0) {
                return table.getResources().getDimensionPixelSize(resId);
            }
            return 0;
        }

        /**
         * Only empties the builder's list. The table keeps its rows until the next build().
         */
        public TableBuilder clearRows() {
            this.rows.clear();
            return this;
        }

        public TableBuilder setChoiceListener(ChoiceListener choiceListener) {
            this.choiceListener = choiceListener;
            return this;
        }

        public TableBuilder setRowClickListener(RowClickListener listener) {
            this.rowClickListener = listener;
            return this;
        }

        public TableBuilder setRowFormatter(RowFormatter formatter) {
            this.rowFormatter = formatter;
            return this;
        }

        public TableBuilder setHeaderBackgroundColor(@ColorRes int headerBackgroundColor) {
            this.headerBackgroundColor = headerBackgroundColor;
            return this;
        }

        public TableBuilder setRowBackgroundColors(@ColorRes int... colors) {
            this.rowBackgroundColors = colors;
            return this;
        }

        public TableBuilder setHeaderText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        public TableBuilder setHeaderList(ArrayList<String> titles) {
            this.headerTitles.clear();
            if (titles != null) {
                this.headerTitles.addAll(titles);
            }
            return this;
        }

        /**
         * Does nothing unless a RowFormatter was set earlier, so setRowFormatter must come first.
         * addRowList drops a null formatted row.
         */
        public TableBuilder addFormattedRow(Object obj) {
            if (this.rowFormatter != null) {
                this.addRowList(rowFormatter.formatRow(obj));
            }
            return this;
        }

        public TableBuilder setHeaderArray(String... titles) {
            this.headerTitles.clear();
            if (titles != null) {
                Collections.addAll(this.headerTitles, titles);
            }
            return this;
        }

        public TableBuilder setHeaderTextColor(@ColorRes int headerTextColor) {
            this.headerTextColor = headerTextColor;
            return this;
        }

        public TableBuilder setRowTextColors(@ColorRes int... colors) {
            this.rowTextColors = colors;
            return this;
        }

        /**
         * Clears the rows first even without a formatter, and then leaves the list empty. With a
         * formatter, each object becomes one row through formatRow.
         */
        public TableBuilder setObjectRows(ArrayList<Object> objs) {
            this.rows.clear();
            if (this.rowFormatter != null) {
                for (Object o : objs) {
                    this.addRowList(rowFormatter.formatRow(o));
                }
            }
            return this;
        }

        /**
         * Takes a dimension resource id, not pixels, and converts it now. A builder left at -1
         * gets the 15dp default in applyConfig.
         */
        public TableBuilder setHeaderTextSize(@DimenRes int headerTextSize) {
            this.headerTextSize = dimenPx(headerTextSize);
            return this;
        }

        /**
         * Adds the list itself, not a copy, and applyConfig later shares that same list with the
         * table. Changes to it show in later binds, but column widths change only when
         * measureColumns runs again.
         */
        public TableBuilder addRowList(ArrayList<String> rowList) {
            if (rowList != null) {
                this.rows.add(rowList);
            }
            return this;
        }

        /**
         * Also a dimension resource id converted now. Left at -1, the row text size defaults to
         * 13dp in applyConfig.
         */
        public TableBuilder setRowTextSize(@DimenRes int rowTextSize) {
            this.rowTextSize = dimenPx(rowTextSize);
            return this;
        }

        //设置表格文字的位置
        public TableBuilder setTextAlign(int gravity) {
            this.textAlign = gravity;
            return this;
        }

        /**
         * Left at -1, vertical padding defaults to 9dp on top and 10dp at the bottom. The
         * horizontal default is 10dp on each side.
         */
        public TableBuilder setVerticalPadding(@DimenRes int verticalPadding) {
            this.verticalPadding = dimenPx(verticalPadding);
            return this;
        }

        public TableBuilder setHorizontalPadding(@DimenRes int horizontalPadding) {
            this.horizontalPadding = dimenPx(horizontalPadding);
            return this;
        }

        public TableBuilder setUncheckedIcon(@DrawableRes int uncheckedIcon) {
            this.uncheckedIcon = uncheckedIcon;
            return this;
        }

        public TableBuilder setCheckedIcon(@DrawableRes int checkedIcon) {
            this.checkedIcon = checkedIcon;
            return this;
        }

        public TableBuilder setFixedColumns(int fixedColumns) {
            this.fixedColumns = fixedColumns;
            return this;
        }

        public TableBuilder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        /**
         * Copies only the outer list, so the inner row lists stay shared with the caller. A null
         * or empty argument leaves the builder with no rows.
         */
        public TableBuilder setRows(ArrayList<ArrayList<String>> rows) {
            this.rows.clear();
            if (rows != null && rows.size() > 0) {
                this.rows.addAll(rows);
            }
            return this;
        }

        /**
         * Wraps the cells in a new list, so later changes to the array do not reach the table.
         */
        public TableBuilder addRow(String... cells) {
            if (cells != null) {
                ArrayList<String> row = new ArrayList<>();
                Collections.addAll(row, cells);
                rows.add(row);
            }
            return this;
        }

        /**
         * Applies this configuration to the table it was made for and returns that table. If the
         * table has been collected, nothing is applied and the result is null.
         */
        public MTable build() {
            MTable table = tableRef.get();
            if (table != null) {
                table.applyConfig(this);
            }
            return table;
        }
    }

    //////////// 表格配置参数

    //choiceMode 为0时，不支持choiceListener
    private int choiceMode = 0;  // 选择模式, 固定第一列为选择列

    //表格头部文字
    private String headerText = "";

    /**
     * Decoded from drawable ids by applyConfig or setCheckIcons. An id of 0 or less gives null,
     * which keeps the check column off at the next applyConfig.
     */
    private Bitmap uncheckedIcon = null;
    private Bitmap checkedIcon = null;

    /**
     * Cell padding in pixels, ordered left, top, right, bottom. Entries 0 and 2 widen each column
     * and place content in it, 1 and 3 add to row height, and 3 also sets the text baseline.
     */
    private int[] cellPadding = new int[4];

    //表格内文字的内部位置
    private int textAlign = alignLeft;
    private boolean hasHeader = false;  //是否有表格头

    private boolean hasCheckColumn = false;         // choiceMode !=0 && uncheckIcon != null && checkedIcon != null 时,显示checkbox列

    //表格有多少列
    private int columnCount = 0;

    //表格分割线方向
    private int dividerOrientation = 1;

    //分割线颜色
    private int dividerColor = android.R.color.black;

    //表格头部背景色
    private int headerBackgroundColor;
    private int headerTextColor;
    private int headerTextSize;
    /**
     * These hold resolved color values, not resource ids, after applyConfig. onDraw indexes them
     * by row index modulo their length, so neither array may be empty.
     */
    private int[] rowBackgroundColors;
    private int[] rowTextColors;
    private int rowTextSize;

    /**
     * A positive N fixes the first N data cells at the left edge, a negative value fixes a run
     * ending at the last data cell at the right edge, and 0 fixes none. onDraw works out the exact
     * ranges.
     */
    private int fixedColumns = 0;

    private ChoiceListener choiceListener = null;
    private RowClickListener rowClickListener = null;
    private RowFormatter rowFormatter = null;

    //////////// 以下为表格运行时参数
    private boolean tableShow = true;

    private Paint backgroundPaint = null;
    private Paint textPaint = null;

    // 表格总的列宽度
    private int totalWidth = 0;
    // 表格列宽度(包含padding)
    private SparseIntArray columnWidths = new SparseIntArray();
    // 表格头部文字数组
    private ArrayList<String> headerTitles = new ArrayList<>();
    // 表格内容
    private ArrayList<ArrayList<String>> rows = new ArrayList<>();
    // 偏移量
    private int scrollX = 0;
    /**
     * The most negative scrollX allowed, and 0 when the row fits. Each RowView's onMeasure writes
     * it, and the touch listener reads it to clamp scrollX.
     */
    private int maxScrollX = 0;
    // 滑动偏移量
    private float touchDownX = -1;
    /**
     * scrollX at ACTION_DOWN. Moves are applied relative to it, so a drag continues from the
     * current offset rather than from 0.
     */
    private float scrollStartX = 0;
    private long lastTouchTime;

    /**
     * Header row, drawn with rowIndex -1. It stays null until attachRecycler, and refreshViews
     * does nothing before then.
     */
    private RowView headerView = null;
    private RefreshAdapter refreshAdapter = null;
    private RecyclerView recyclerView = null;
    /**
     * Set only after an existing RefreshAdapter is adopted. When set, measuring, refreshing and
     * binding use adapter items formatted by rowFormatter instead of the string rows.
     */
    private RefreshAdapter.ItemViewProvider holderFactory = null;


    /**
     * Holds all selection state, and every ChoiceModeList method of the table delegates to it.
     * Once setSelect replaces it, the checks held by the previous selector are no longer
     * consulted.
     */
    private ChoiceModeList selector = null;

    //////////// 以上为表格运行时参数
    public TableBuilder builder = null;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean getTableShow() {
        return tableShow;
    }

    @Override
    public void setItemChecked(int position, boolean checked) {
        getSelect().setItemChecked(position, checked);
    }

    /**
     * Does not re-apply choiceMode. The new selector keeps its own mode until the next
     * applyConfig.
     */
    public void setSelect(ChoiceModeList select) {
        selector = select;
    }

    /**
     * Showing the table again re-measures columns before refreshing, so widths reflect rows that
     * changed while it was hidden. Hiding only hides the header and drops the RecyclerView top
     * padding.
     */
    public void setTableShow(boolean tableShow) {
        this.tableShow = tableShow;

        if (this.tableShow) {
            measureColumns();
        }
        refreshViews();
    }

    public MTable(Context context) {
        super(context);
        init();
    }

    public MTable(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MTable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Rounds density times dp. For example, 15dp at density 2.0 gives 30px.
     */
    private int dpToPx(int dp) {
        return Math.round(getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Returns the largest of baseWidth and the given values, or baseWidth alone when none are
     * given. onMeasure also uses it for heights.
     */
    private int maxWidth(int baseWidth, @NonNull int... widths) {
        for (int w : widths) {
            baseWidth = Math.max(baseWidth, w);
        }
        return baseWidth;
    }

    /**
     * Rebuilds the table from the builder. It discards the previous rows and column count, decides
     * the check column and gives the selector its mode. It then measures columns, attaches the
     * RecyclerView (this takes effect only the first time) and refreshes views. Row lists from the
     * builder are shared, not copied.
     */
    private void applyConfig(TableBuilder pBuilder) {
        builder = pBuilder;
        choiceMode = builder.choiceMode;

        headerText = builder.headerText;

        uncheckedIcon = loadBitmap(pBuilder.uncheckedIcon);
        checkedIcon = loadBitmap(builder.checkedIcon);

        headerBackgroundColor = resolveColor(pBuilder.headerBackgroundColor);
        headerTextColor = resolveColor(pBuilder.headerTextColor);
        // A negative size means unset and picks 15dp.
        headerTextSize = pBuilder.headerTextSize < 0 ? dpToPx(15) : pBuilder.headerTextSize;

        // When the builder has an array, it replaces this default, and resolveColor turns each
        // resource id into a color value.
        rowBackgroundColors = new int[]{android.R.color.white, android.R.color.darker_gray};
        if (pBuilder.rowBackgroundColors != null) {
            rowBackgroundColors = new int[pBuilder.rowBackgroundColors.length];
            for (int i = 0; i < pBuilder.rowBackgroundColors.length; i++) {
                rowBackgroundColors[i] = resolveColor(pBuilder.rowBackgroundColors[i]);
            }
        }

        rowTextColors = new int[]{android.R.color.black};
        if (pBuilder.rowTextColors != null) {
            rowTextColors = new int[pBuilder.rowTextColors.length];
            for (int i = 0; i < pBuilder.rowTextColors.length; i++) {
                rowTextColors[i] = resolveColor(pBuilder.rowTextColors[i]);
            }
        }

        rowTextSize = pBuilder.rowTextSize < 0 ? dpToPx(13) : pBuilder.rowTextSize;

        //padding
        cellPadding[0] = pBuilder.horizontalPadding < 0 ? dpToPx(10) : pBuilder.horizontalPadding;
        // Top padding defaults to 9dp and bottom padding to 10dp, but both follow the builder's
        // value once it is set.
        cellPadding[1] = pBuilder.verticalPadding < 0 ? dpToPx(9) : pBuilder.verticalPadding;

        cellPadding[2] = pBuilder.horizontalPadding < 0 ? dpToPx(10) : pBuilder.horizontalPadding;
        cellPadding[3] = pBuilder.verticalPadding < 0 ? dpToPx(10) : pBuilder.verticalPadding;

        textAlign = builder.textAlign;

        fixedColumns = pBuilder.fixedColumns;

        choiceListener = pBuilder.choiceListener;
        rowClickListener = builder.rowClickListener;
        rowFormatter = builder.rowFormatter;

        // 先删除所有,再重建
        rows.clear();

        // The builder's title list is never null, so hasHeader always ends true here, even with no
        // titles. In that case the header row draws only its background but still takes its
        // measured height.
        hasHeader = false;
        columnCount = 0;
        if (builder.headerTitles != null) {
            hasHeader = true;
            headerTitles.clear();
            headerTitles.addAll(builder.headerTitles);
            // columnCount starts again from 0 on each applyConfig call and grows to the widest
            // header or row.
            columnCount = Math.max(builder.headerTitles.size(), columnCount);
        }

        // 添加rows列表
        if (builder.rows != null) {
            // Adds each builder row list by reference and widens columnCount to the longest row.
            // Rows may be shorter than others, and measureColumns and onDraw just skip their
            // missing cells.
            for (int i = 1; i <= builder.rows.size(); i++) {
                // 将所有的数据添加到table中

                rows.add(builder.rows.get(i - 1));
                columnCount = Math.max(builder.rows.get(i - 1).size(), columnCount);
            }
        }

        hasCheckColumn = false;
        // The check column needs a non-zero mode and both icons. It is counted from here on, so
        // columnCount includes it.
        if (choiceMode != 0 && uncheckedIcon != null && checkedIcon != null) {
            // 可选中,而且有图标
            columnCount += 1;
            hasCheckColumn = true;
        }
        // The mode reaches the selector whether or not the icons loaded. The touch listener tests
        // the table's own choiceMode, so a non-zero mode without icons still toggles checks with
        // no visible column.
        setChoiceMode(choiceMode);

        measureColumns();
        // Widths must exist before rows are drawn. attachRecycler returns at once after its first
        // success, so later builds add no second touch listener or adapter.
        attachRecycler(null);
        refreshViews();
    }

    /**
     * Positive values are looked up as color resource ids. Zero and negative values pass through
     * unchanged as ready color values.
     */
    private int resolveColor(@ColorRes int colorRes) {
        return (colorRes > 0 ? getResources().getColor(colorRes) : colorRes);
    }

    private Bitmap loadBitmap(@DrawableRes int pBitmapIdRes) {
        return pBitmapIdRes <= 0 ? null : BitmapFactory.decodeResource(getResources(), pBitmapIdRes);
    }

    //初始化
    private void init() {
        // Gives callers a ready builder through table.builder. Both paints below are shared by all
        // RowViews, which set their colors before each draw.
        builder = new TableBuilder(this);
        backgroundPaint = new Paint();
        backgroundPaint.setStrokeWidth(1);  //线条粗细

        Typeface font = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        textPaint = new Paint();
        textPaint.setStrokeWidth(1);
        textPaint.setTypeface(font);
        textPaint.setAntiAlias(true);

        //透明背景
        setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Goes through getSelect, so the default CheckedItemState exists before any mode is set.
        clearChoices();

    }

    //计算各列的宽度
    private void measureColumns() {

        // Rebuilds every width from scratch. The check column has key 0 and data column i has key
        // i+1 when a check column exists. Keys therefore run from 0 to size-1 without gaps, and
        // drawCell can read them by position with valueAt.
        columnWidths.clear();
        ArrayList<ArrayList<String>> rowsArrayList = new ArrayList<>();

        // Without an item provider, the table's own string rows are measured. With one, each
        // adapter item is formatted again here. If the adapter or the formatter is missing, the
        // list stays empty and only header titles count.
        if (holderFactory == null) {
            rowsArrayList = rows;
        } else if (refreshAdapter != null && rowFormatter != null) {
            // 使用对象转成 rows
            ArrayList items = refreshAdapter.getItems();
            if (items != null) {
                for (Object o : items) {
                    rowsArrayList.add(rowFormatter.formatRow(o));
                }
            }
        }


        // columnCount already includes the extra check column, so with a check column this loop
        // stops one step early and covers only the data columns.
        for (int i = 0; i < columnCount - (hasCheckColumn ? 1 : 0); i++) { //i为列号
            int width = 0;
            // The check column fits the wider icon or the header text (measured at header size),
            // plus left and right padding. It is stored once, while data column 0 is handled.
            if (i == 0 && hasCheckColumn) {
                //handle checkIcon
                textPaint.setTextSize(headerTextSize);
                int checkWidth = maxWidth(uncheckedIcon.getWidth(), checkedIcon.getWidth(),
                        (int) textPaint.measureText(headerText));
                checkWidth += cellPadding[0] + cellPadding[2];
                columnWidths.put(i, checkWidth);
            }
            // Header text is measured at header size and cells at row size, so a column fits the
            // widest of both. For example, a 40px header, cells of 30px and 55px, and padding of
            // 10+10 give 75px.
            if (hasHeader && i < headerTitles.size()) {
                //测量头部大小
                textPaint.setTextSize(headerTextSize);

                int headerWidth = 0;
                String headerText = TextUtils.isEmpty(headerTitles.get(i)) ? "" : headerTitles.get(i);
                headerWidth = (int) textPaint.measureText(headerText);
                width = maxWidth(width, headerWidth);
            }

            //测量行大小
            for (int j = 0; j < rowsArrayList.size(); j++) {    //j为行号
                ArrayList<String> row = rowsArrayList.get(j);
                // A row shorter than this column adds nothing to its width.
                if (i >= row.size()) {
                    continue;
                }

                textPaint.setTextSize(rowTextSize);
                String text = TextUtils.isEmpty(row.get(i)) ? "" : row.get(i);
                int wid = (int) textPaint.measureText(text);
                width = maxWidth(width, wid);

            }

            //padding
            width += (cellPadding[0] + cellPadding[2]);

            columnWidths.put(hasCheckColumn ? i + 1 : i, width);
        }

        // 表格总宽度的计算
        totalWidth = 0;
        // The total includes the check column, and every RowView takes it as contentWidth.
        for (int i = 0; i < columnWidths.size(); i++) {
            totalWidth += columnWidths.valueAt(i);
        }
    }

    /**
     * Uses a RecyclerView found among the children or a new one. Does nothing if one is already
     * attached.
     */
    public void attachDefault() {
        attachRecycler(null);
    }

    /**
     * Only swaps the bitmaps. hasCheckColumn, widths and row heights are not recomputed until the
     * next applyConfig.
     */
    public void setCheckIcons(@DrawableRes int uncheckedIconRes, @DrawableRes int checkedIconRes) {
        uncheckedIcon = loadBitmap(uncheckedIconRes);
        checkedIcon = loadBitmap(checkedIconRes);
    }

    /**
     * The body runs only once. A given RecyclerView is adopted if it is already a child or has no
     * parent. Otherwise the first RecyclerView child is used, or a new one is added at index 0. A
     * view that belongs to another parent is passed over, and the search runs instead.
     */
    public void attachRecycler(RecyclerView view) {
        if (recyclerView != null) return;
        if (view != null) {
            if (indexOfChild(view) >= 0) {
                recyclerView = view;
            } else if (view.getParent() == null) {
                addView(view, 0, new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                recyclerView = view;
            }
        }
        if (recyclerView == null) {
            // 在子View中查找
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                if (child instanceof RecyclerView) {
                    recyclerView = (RecyclerView) child;
                    break;
                }
            }
            if (recyclerView == null) {
                recyclerView = new RecyclerView(getContext());
                addView(recyclerView, 0, new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
            }

        }


        // Index 1 places the header after the list, so the FrameLayout draws it on top.
        if (headerView == null) {
            headerView = new RowView(getContext());
            addView(headerView, 1, new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }

        // The listener watches touches without consuming them. It always returns false, so the
        // RecyclerView keeps its own vertical scrolling while horizontal moves change scrollX for
        // every row.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                RowView rowView = null;
                int index = -1;
                boolean cancelTouch = false;    //取消点击事件
                if (tableShow) {

                    switch (e.getAction()) {

                        // Records where and when the touch began, and the offset to drag from.
                        case MotionEvent.ACTION_DOWN:
                            lastTouchTime = System.currentTimeMillis();
                            touchDownX = e.getRawX();
                            scrollStartX = scrollX;

                            break;
                        case MotionEvent.ACTION_MOVE:
                            // The offset follows the finger from the drag start and is clamped
                            // between maxScrollX and 0. For example, a start of -100 and a finger
                            // move of +150 give 50, which is clamped to 0. With maxScrollX at
                            // -200, a move of -150 gives -250, which is clamped to -200.
                            float move = e.getRawX() - touchDownX;
                            scrollX = (int) (scrollStartX + move);
                            if (scrollX > 0) {
                                scrollX = 0;
                            } else if (scrollX < maxScrollX) {
                                scrollX = maxScrollX;
                            }

                            // Redraws the header and rows so they shift together.
                            refreshViews();
                            break;
                        case MotionEvent.ACTION_UP:
                            boolean dragged;
                            float moveX = e.getRawX() - touchDownX;
                            // A move of 10px or more in either direction counts as a drag.
                            dragged = Math.abs(moveX) < 10 ? false : true;
                            // A tap is a move under 10px that ends within 140ms of ACTION_DOWN.
                            // Only then is the row under the finger looked up, so slower presses
                            // do nothing.
                            if (!dragged) {//不是拖动
                                long timeSpace = System.currentTimeMillis() - lastTouchTime;
                                if (timeSpace < 140) {
                                    //捕获RecyclerView  中Item
                                    rowView = (RowView) rv.findChildViewUnder(e.getX(), e.getY());
                                    // The header is a child of the table, not of the RecyclerView,
                                    // so only data rows are found here. Their rowIndex is the
                                    // bound adapter position.
                                    if (rowView != null) {
                                        index = rowView.getRowIndex();
                                    }
                                }
                            }
                            if (rowView != null && index != -1) {
                                if (choiceMode != 0) {
                                    // In any non-zero mode other than 2, checking a row that is
                                    // not yet checked runs clearChoices first. Mode 2 skips that,
                                    // so earlier checks are kept. Tapping a checked row only
                                    // unchecks it.
                                    if (!isItemChecked(index) && choiceMode != 2) {
                                        clearChoices();
                                    }
                                    setItemChecked(index, !isItemChecked(index));

                                    // The listener gets the state read back from the selector
                                    // after the toggle.
                                    if (choiceListener != null) {
                                        choiceListener.onChoiceChanged(index, isItemChecked(index));
                                    }

                                    refreshViews();

                                } else {
                                    // Row clicks fire only in mode 0. In a choice mode the tap is
                                    // a selection instead.
                                    if (rowClickListener != null) {
                                        rowClickListener.onRowClick(index);
                                    }
                                }
                            }
                            break;
                    }
                }
                return cancelTouch;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // An existing RefreshAdapter keeps its items, which the table renders through an item view
        // provider. Any other adapter, or none, is replaced by the table's own RefreshAdapter
        // holding string rows.
        if (adapter != null && adapter instanceof RefreshAdapter) {
            refreshAdapter = (RefreshAdapter) adapter;
            if (holderFactory == null) {
                // Made once and kept for later calls.
                holderFactory = new RefreshAdapter.ItemViewProvider() {
                    @Override
                    public int getItemViewType(int position) {
                        // While the table is hidden, the provider returns view type -1 and no
                        // holder.
                        return tableShow ? selectableViewType : -1;
                    }

                    @Override
                    public RefreshViewHolder createViewHolder(final ViewGroup parent, int pViewType) {
                        return tableShow ? new RowHolder(new RowView(getContext())) : null;
                    }
                };
            }
            // 更新绑定holderFactory
            refreshAdapter.setItemViewProvider(holderFactory);

        } else {
            // 强制使用RefreshAdapter
            refreshAdapter = new RefreshAdapter(getContext()) {
                @Override
                public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                    return new RowHolder(new RowView(MTable.this.getContext()));
                }
            };
            // The table's own adapter has load-more disabled and gets a divider decoration and a
            // vertical LinearLayoutManager. Its data arrives later through setItems in
            // refreshViews.
            refreshAdapter.setLoadMoreEnabled(false);
            recyclerView.setAdapter(refreshAdapter);

            // ItemDecoration
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
            dividerItemDecoration.setOrientation(dividerOrientation);
            dividerItemDecoration.setColor(dividerColor);   //颜色
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setLayoutManager(layoutManager);
        }

    }


    /**
     * Pushes the current state to the views: header titles, the RecyclerView top padding that
     * keeps the first row below the header, and then data. Does nothing before attachRecycler has
     * made the header.
     */
    public void refreshViews() {
        if (headerView == null) return;
        if (tableShow) {
            if (hasHeader) {
                //有表头
                headerView.setVisibility(View.VISIBLE);

                headerView.setRow(-1, headerTitles);
            }

            // setRow calls measure on the header when its cell list was empty. That gives the
            // header a height here even before the first layout pass.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), headerView.getMeasuredHeight(),
                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        } else {
            headerView.setVisibility(View.GONE);

            if (recyclerView != null) {
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0,
                        recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
        }

        if (refreshAdapter != null) {
            // The table's own adapter gets the shared rows list through setItems. An adopted
            // adapter keeps its items and is only told to rebind.
            if (holderFactory == null) {
                refreshAdapter.setItems(rows);
            } else {
                refreshAdapter.notifyDataSetChanged();
            }
        }

    }

    // 回调接口
    public interface RowClickListener {
        void onRowClick(int position);
    }

    public interface ChoiceListener {
        void onChoiceChanged(int index, boolean isChecked);
    }

    /**
     * Turns one data object into cell strings in column order. It runs when filling the builder
     * and again when measuring and binding adopted items, so it should give the same cells each
     * time.
     */
    public interface RowFormatter {
        ArrayList<String> formatRow(Object rawObj);
    }

    @Override
    public boolean isItemChecked(int position) {
        return getSelect().isItemChecked(position);
    }

    @Override
    public int getCheckedItemCount() {
        return getSelect().getCheckedItemCount();
    }


    @Override
    public SparseBooleanArray getCheckedItemPositions() {
        return getSelect().getCheckedItemPositions();
    }

    @Override
    public int getChoiceMode() {
        return getSelect().getChoiceMode();
    }

    @Override
    public void clearChoices() {
        getSelect().clearChoices();
    }

    @Override
    public void setChoiceMode(int choiceMode) {
        getSelect().setChoiceMode(choiceMode);
    }

    /**
     * Creates the default selector lazily, so selection calls work even before setSelect or
     * applyConfig.
     */
    public ChoiceModeList getSelect() {
        if (selector == null) {
            selector = new CheckedItemState();
        }

        return selector;
    }

    /**
     * Binds either a formatted adapter item or the table's string row at the same position to its
     * RowView. The position becomes rowIndex, which drives row colors and check state.
     */
    private class RowHolder extends RefreshViewHolder {
        private RowView cellView;

        public RowHolder(View itemView) {
            super(itemView);
            cellView = (RowView) itemView;

        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            if (holderFactory != null) {
                // 由RowFormatter提供数据
                if (rowFormatter != null) {
                    cellView.setRow(position, rowFormatter.formatRow(item));
                }
            } else {
                // In own-adapter mode the item is ignored and rows is read by position, which
                // assumes setItems was given this same list.
                cellView.setRow(position, rows.get(position));
            }
        }
    }

    /**
     * Draws one header or data row straight onto a Canvas, using the table's shared widths, offset
     * and paints. A rowIndex of -1 marks the header.
     */
    private class RowView extends View {
        private int rowIndex = 0;

        private ArrayList<String> cells = new ArrayList<>();

        /**
         * contentWidth is the full table width. viewWidth is the visible width, used to place
         * right-fixed columns.
         */
        private int contentWidth = 0;

        private int viewWidth = 0;

        private int contentHeight = 0;

        private int viewHeight = 0;

        /**
         * Reused on every drawText call instead of a new Rect per cell.
         */
        private Rect textBounds = new Rect();

        public RowView(Context context) {
            super(context);
        }

        public RowView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public RowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        // 返回该列(含check列)占用的宽度, draw为false时只计算不绘制
        private int drawCell(Canvas canvas, int index, int curX, boolean draw) {
            // Returns the x distance used, so callers can advance without drawing. When a check
            // column exists, cell 0 carries it in front, and the data width is read at position
            // index+1. For example, a 60px check column and an 80px first data column give 140 for
            // cell 0.
            int startX = curX;
            if (index == 0 && hasCheckColumn) {
                // 画表格前的check列
                int checkColumnWidth = columnWidths.valueAt(0);

                if (draw) {
                    if (rowIndex == -1 && hasHeader) {

                        drawText(canvas, headerText, checkColumnWidth, curX);
                    } else {
                        //画check icon

                        drawIcon(canvas, isItemChecked(rowIndex) ? checkedIcon : uncheckedIcon,
                                checkColumnWidth, curX);
                    }
                }

                curX += checkColumnWidth;
            }

            int columnWidth = columnWidths.valueAt(hasCheckColumn ? index + 1 : index);
            if (draw) {
                String text = TextUtils.isEmpty(cells.get(index)) ? "" : cells.get(index);
                drawText(canvas, text, columnWidth, curX);
            }

            curX += columnWidth;

            return curX - startX;
        }

        /**
         * Centres the icon vertically with integer division, then places it by textAlign like
         * text. The cell background is filled first, so a fixed cell fully covers whatever
         * scrolled beneath it.
         */
        private void drawIcon(Canvas canvas, Bitmap bitmap, float columnWidth, float offsetX) {
            float x;
            float y = (viewHeight - bitmap.getHeight()) / 2; //图片垂直居中
            //计算绘制图片的坐标位置
            if (textAlign == alignLeft) {
                x = cellPadding[0];
            } else if (textAlign == alignRight) {
                x = columnWidth - cellPadding[2] - bitmap.getWidth();
            } else {
                x = (columnWidth - bitmap.getWidth()) / 2.0f;
            }
            //先画背景
            canvas.drawRect(offsetX, 0, columnWidth + offsetX, viewHeight, backgroundPaint);
            canvas.drawBitmap(bitmap, x + offsetX, y, textPaint);
        }

        /**
         * Text sits on a baseline at the row height minus bottom padding; it is not centred. Right
         * alignment uses measured bounds: a 100px column with 10px right padding and 30px of text
         * starts at x 60, plus offsetX. The background is filled first, as in drawIcon.
         */
        private void drawText(Canvas canvas, String text, float columnWidth, float offsetX) {

            float y = viewHeight - cellPadding[3];
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            float x;
            //计算绘制文字的坐标位置
            if (textAlign == alignLeft) {
                x = cellPadding[0];
            } else if (textAlign == alignRight) {
                x = columnWidth - cellPadding[2] - textBounds.width();
            } else {
                x = (columnWidth - textBounds.width()) / 2.0f;
            }

            //先画背景
            canvas.drawRect(offsetX, 0, columnWidth + offsetX, viewHeight, backgroundPaint);
            canvas.drawText(text, x + offsetX, y, textPaint);
        }

        public int getRowIndex() {
            return rowIndex;
        }

        /**
         * Recycled rows that already have cells skip the immediate measure and rely on normal
         * layout. Either way, the new cells replace the old list by reference.
         */
        public void setRow(int rowIndex, ArrayList<String> cells) {
            this.rowIndex = rowIndex;

            if (this.cells == null || this.cells.size() == 0) {
                this.cells = cells;

                measure(getMeasuredWidth(), getMeasuredHeight());
            } else {
                this.cells = cells;
            }

            invalidate();
        }

        //View是否为空
        public boolean isRowEmpty() {
            return cells.isEmpty();
        }

        /**
         * Draws in two passes. The first draws every cell from scrollX, skipping the drawing of
         * fixed cells but not their width, so other cells keep their places. The second draws the
         * fixed cells again, at fixed positions on top.
         */
        @Override
        protected void onDraw(Canvas canvas) {

            int currentWidth = scrollX; // 先画可见

            if (rowIndex == -1 && hasHeader) {
                //表头有着自己独特的样式
                backgroundPaint.setColor(headerBackgroundColor);
                textPaint.setColor(headerTextColor);
            } else {
                // Colors cycle by row index. With two background colors, row 3 uses entry 3 % 2 =
                // 1.
                backgroundPaint.setColor(rowBackgroundColors[rowIndex % rowBackgroundColors.length]);
                textPaint.setColor(rowTextColors[rowIndex % rowTextColors.length]);
            }
            // Fills the full content width; cells then repaint their own backgrounds.
            canvas.drawRect(0, 0, contentWidth, viewHeight, backgroundPaint);


            // With fixedColumns at 0, both bounds stay -1, so no cell is skipped and the fixed
            // pass draws nothing. A positive N gives cells 0 to N-1. A negative value gives a
            // range that ends at the last data cell and starts at fixedColumns + data columns - 1.
            // For example, five data columns and fixedColumns -1 give cells 3 and 4.
            int fixed_start = -1;
            int fixed_end = -1;
            if (fixedColumns != 0) {
                if (fixedColumns > 0) {
                    fixed_start = 0;
                } else {
                    fixed_start = fixedColumns + columnWidths.size() - 1 + (hasCheckColumn ? -1 : 0);
                }
                if (fixedColumns > 0) {
                    fixed_end = fixedColumns - 1;
                } else {
                    fixed_end = columnWidths.size() - 1 + (hasCheckColumn ? -1 : 0);
                }
            }

            for (int i = 0; i < cells.size(); i++) {

                // 如果是固定列,则先不画,留待后面画
                if (i >= fixed_start && i <= fixed_end) { //如果起点在左侧, 终点一样起作用
                    currentWidth += drawCell(canvas, i, currentWidth, false);
                } else {
                    currentWidth += drawCell(canvas, i, currentWidth, true);
                }
            }


            // 画固定列
            if (fixed_start == 0) {
                // Left-fixed cells restart at x 0, so they ignore scrollX and cover the scrolled
                // content.
                currentWidth = 0;   // 左固定列
                for (int i = 0; i < cells.size(); i++) {
                    if (i < fixed_start || i > fixed_end) continue;
                    currentWidth += drawCell(canvas, i, currentWidth, true);
                }
            } else {
                //右固定列, 不用break
                currentWidth = viewWidth;
                // Right-fixed cells are laid out from viewWidth leftwards. Each width is taken
                // with draw false, then the cell is drawn ending at the current edge. The loop
                // stops before cell 0, so this pass never draws it.
                for (int i = fixed_end; i > 0; i--) { //第0列为checkedIcon
                    if (i < fixed_start || i > fixed_end) continue;
                    // 从右向左画,先计算宽度再画
                    int width = drawCell(canvas, i, currentWidth, false);
                    drawCell(canvas, i, currentWidth - width, true);
                    currentWidth -= width;
                }
            }

        }

        /**
         * Width comes from the parent when it sets a limit. With no limit, the table-wide
         * lastMeasuredWidth is reused, so a row measured outside layout still gets a width.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            // Read from totalWidth at each measure, so a row measured before measureColumns reruns
            // keeps the old total.
            contentWidth = totalWidth;

            switch (widthMode) {
                case MeasureSpec.AT_MOST:
                case MeasureSpec.EXACTLY:
                    viewWidth = widthSize;
                    break;
                case MeasureSpec.UNSPECIFIED:
                    viewWidth = Math.max(lastMeasuredWidth, widthSize);
                    break;
            }

            if (viewWidth > 0) {
                lastMeasuredWidth = viewWidth;
            }

            // Sets the shared scroll bound. A 300px view over 500px of content gives -200, so
            // scrollX moves between -200 and 0. A view wider than its content cannot scroll.
            maxScrollX = viewWidth > contentWidth ? 0 : viewWidth - contentWidth;

            contentHeight = 0;

            // Height comes from text size, not font metrics. The header uses the header size. Data
            // rows use the row size, or the larger of it and the icon heights when a check column
            // exists. Top and bottom padding are then added: 26px text, 40px icons and padding of
            // 18 and 20 give 78.
            if (rowIndex == -1 && hasHeader) {
                //如果是头部
                contentHeight += headerTextSize;
            } else {
                if (hasCheckColumn) {
                    contentHeight += maxWidth(rowTextSize, uncheckedIcon.getHeight(), checkedIcon.getHeight());
                } else {
                    contentHeight += rowTextSize;
                }
            }

            contentHeight += (cellPadding[1] + cellPadding[3]);
            viewHeight = contentHeight;

            setMeasuredDimension(viewWidth, viewHeight);

        }
    }

    /**
     * Shared by every RowView, it holds the last positive width any row measured. Measures with an
     * UNSPECIFIED width fall back to it.
     */
    private int lastMeasuredWidth = 0;

}
