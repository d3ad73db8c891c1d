/*
 * Builds a vertical form from rows, one InputRow per InputItem, each identified by a unique key.
 * itemKeys is kept parallel to the child views: position i holds the key of the child at i, so
 * every key-based method looks up the index and casts that child to InputRow. Inserting or
 * removing rows recomputes every row's dividers. Text edits and spinner selections write back into
 * the InputItem objects, and getResult reads those values into a map. Every child must be an
 * InputRow for the casts to hold.
 */
package com.talritix.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MultiInput extends LinearLayout {

    /**
     * insertItem accepts only these three type values and silently ignores an item with any other
     * type.
     */
    public static final int TYPE_INPUT = 1;
    public static final int TYPE_SPINNER = 2;
    public static final int TYPE_PICKER = 3;

    /**
     * bind maps these to Android input types; any other value falls back to plain text.
     */
    public static final int INPUT_TYPE_NUMBER = 1;
    public static final int INPUT_TYPE_TEXT = 2;
    public static final int INPUT_TYPE_DECIMAL = 3;

    /**
     * Only ALIGN_END gives end alignment; every other value, not just ALIGN_START, aligns content
     * to the start.
     */
    public static final int ALIGN_END = 0;
    public static final int ALIGN_START = 1;

    /**
     * Must stay in the same order as the child views, because key lookups turn an index here into
     * a child index.
     */
    private ArrayList<String> itemKeys = new ArrayList<>();

    /**
     * Set once in initDefaults. Sizes are pixels converted from dp, dividerHeight is a raw 1 px,
     * and textSize is passed to setTextSize, which reads it as sp.
     */
    private int itemHeight = 0;
    private int horizontalPadding = 0;
    private int iconPadding = 0;
    private int labelWidth = 0;
    private int dividerHeight = 0;
    private int dividerColor = 0;
    private int textSize = 0;
    private int textColor = 0;

    public MultiInput(Context context) {
        super(context);
        initDefaults();
    }

    public MultiInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public MultiInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    /**
     * Rounds dp times density. For example, 45 dp at density 2.0 gives 90 px, and 45 dp at 1.5
     * gives 67.5, rounded to 68.
     */
    private int toPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Runs in every constructor before any row exists. Rows copy these values when they are built,
     * so each row is styled by whatever the fields hold at that moment.
     */
    private void initDefaults() {
        setOrientation(VERTICAL);
        itemHeight = this.toPx(45);
        horizontalPadding = this.toPx(15);
        iconPadding = this.toPx(10);
        labelWidth = this.toPx(100);
        dividerHeight = 1;
        dividerColor = Color.parseColor("#dddddd");
        textSize = 15;
        textColor = Color.parseColor("#333333");
    }

    /**
     * 添加一个表单项到表单末尾
     * @param inputItem 要添加到表单中的表单项
     * @return MultiInput
     */
    public MultiInput addItem(InputItem inputItem) {
        // Passing the current child count as the index appends the row at the end.
        return insertItem(inputItem, getChildCount());
    }

    /**
     * 添加一个表单项到表单中指定位置（从0开始，如果指定位置超出了已有元素的范围，则添加到末尾）
     * @param inputItem 要添加到表单中的表单项
     * @param index 要将表单项添加到表单中的位置
     * @return MultiInput
     */
    public MultiInput insertItem(InputItem inputItem, int index) {
        // A null item, an empty key, a key already present or an unknown type is rejected without
        // notice, and the form is returned unchanged.
        if (inputItem != null
                && !TextUtils.isEmpty(inputItem.key)
                && !itemKeys.contains(inputItem.key)
                && (inputItem.type == TYPE_INPUT || inputItem.type == TYPE_SPINNER || inputItem.type == TYPE_PICKER)
                ) {
            // An index past the end is clamped, so inserting at 10 into a 3-row form appends at 3.
            if (index > getChildCount()) {
                index = getChildCount();
            }
            // The row is built and bound before it is attached, so it is complete when it first
            // shows.
            InputRow row = new InputRow(getContext());
            row.bind(inputItem);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.addView(row, index, params);
            // Every row is recomputed, not just the new one, because inserting at the front or the
            // end changes which row is first or last.
            for (int i = 0; i < getChildCount(); i++) {
                ((InputRow) getChildAt(i)).updateDividers(i, getChildCount());
            }
            // The key goes in at the same index as the view, which keeps itemKeys aligned with the
            // children.
            itemKeys.add(index, inputItem.key);
        }
        return this;
    }

    /**
     * 改变表单项的显示状态
     * @param key 要改变的表单项的key
     * @param visibility 表单项的显示状态(INVISIBLE，GONE，VISIBLE)
     * @return MultiInput
     */
    public  MultiInput setItemVisibility(@Nullable String key, int visibility) {
        // A null or unknown key does nothing. The index bound guards the cast against itemKeys and
        // the children getting out of step.
        if (key != null && itemKeys.contains(key)) {
            int index = itemKeys.indexOf(key);
            if (index < getChildCount()) {
                getChildAt(index).setVisibility(visibility);
            }
        }
        return this;
    }

    /**
     * 改变表单项是否可输入的状态
     * @param key 要改变的表单项的key
     * @param enabled 表单项是否可输入
     * @return MultiInput
     */
    public  MultiInput setItemEnabled(@Nullable String key, boolean enabled) {
        // Enables or disables every control in the row, including the ones bind has hidden.
        if (key != null && itemKeys.contains(key)) {
            int index = itemKeys.indexOf(key);
            if (index < getChildCount()) {
                ((InputRow) getChildAt(index)).setInputEnabled(enabled);
            }
        }
        return this;
    }

    /**
     * 从表单中移除指定位置的表单项
     * @param items 要移除的表单项的位置序列
     * @return MultiInput
     */
    public MultiInput removeItems(int... items) {
        // Indices are applied one by one against the list as it shrinks. Removing 0 and then 1
        // from rows A, B, C removes A and C, not A and B. The remaining rows' dividers are
        // recomputed afterwards.
        if (items != null) {
            for (int n : items) {
                // Indices out of range for the current count are skipped, including the -1 that
                // removeItemsByKey passes for an unknown key.
                if (n >= 0 && n < getChildCount()) {
                    removeViewAt(n);
                    // Removes by position through the int overload, which keeps the key list
                    // aligned with the views.
                    itemKeys.remove(n);
                }
            }
            for (int i = 0; i < getChildCount(); i++) {
                ((InputRow) getChildAt(i)).updateDividers(i, getChildCount());
            }
        }
        return this;
    }

    /**
     * 从表单中移除指定key的表单项
     * @param items 要移除的表单项的key序列
     * @return MultiInput
     */
    public MultiInput removeItemsByKey(String... items) {
        if (items != null) {
            int[] n = new int[items.length];
            // Each key is resolved just before its removal, so earlier removals cannot shift it
            // onto the wrong row. An unknown key resolves to -1 and is skipped.
            for (int i = 0; i < items.length; i++) {
                n[i] = itemKeys.indexOf(items[i]);
                removeItems(n[i]);
            }
        }
        return this;
    }

    /**
     * 从表单中移除所有表单项
     */
    public void clearItems() {
        // Views and keys are cleared together so a later insert starts from an aligned, empty
        // state.
        this.removeAllViews();
        itemKeys.clear();
    }

    /**
     * 设置表单项中要显示的值(Input和Picker类型)
     * @param key 表单项的key
     * @param value 要在表单项中显示的值
     */
    public void setItemValue(@Nullable String key, String value) {
        // Writes the value into the row's InputItem and rebinds the whole row, so label, subtitle
        // and icon are also refreshed from the item.
        if (key != null && itemKeys.contains(key)) {
            int index = itemKeys.indexOf(key);
            if (index < getChildCount()) {
                ((InputRow) getChildAt(index)).setValue(value);
            }
        }
    }

    /**
     * 设置表单项中可选列表内容(Spinner类型)
     * @param key 表单项的key
     * @param options 可选列表内容
     */
    public void setItemOptions(@Nullable String key, @Nullable ArrayList<String> options) {
        // Delegates with a selected index of 0.
        setItemOptions(key, options, 0);
    }

    /**
     * 设置表单项中可选列表内容(Spinner类型)
     * @param key 表单项的key
     * @param options 可选列表内容
     * @param index 默认选中的选项
     */
    public void setItemOptions(@Nullable String key, @Nullable ArrayList<String> options, int index) {
        // The row replaces its item's options and rebinds. An index that is not positive or not
        // below the option count falls back to 0, so index 5 with 3 options selects 0.
        if (key != null && itemKeys.contains(key)) {
            int position = itemKeys.indexOf(key);
            if (position < getChildCount()) {
                ((InputRow) getChildAt(position)).setOptions(options, index);
            }
        }
    }

    /**
     * 返回表单中所有表单项的key与值
     * @return Map<String, String>
     */
    public Map<String, String> getResult() {
        // Reads each row's item value in child order, hidden rows included. The result is a
        // HashMap, so it does not keep form order. Picker values change only through setItemValue
        // or InputItem.setValue, because the row itself never writes them.
        Map<String, String> returnValue = new HashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            InputItem item = ((InputRow) getChildAt(i)).getItem();
            returnValue.put(item.key, item.value);
        }
        return returnValue;
    }

    /**
     * One form row: a vertical stack of top divider, inset divider, a horizontal content line and
     * bottom divider. The content line holds a label, a frame that layers hint text, edit field
     * and spinner, a subtitle and an icon. bind shows only the control that matches the item type.
     */
    private class InputRow extends LinearLayout {

        /**
         * The same InputItem object passed to insertItem, so values the row writes are visible
         * through the caller's reference too.
         */
        private InputItem item;

        private View dividerTop;
        private View dividerBottom;
        private View dividerInset;
        private LinearLayout rowContent;
        private TextView labelView;
        private TextView subtitleView;
        private ImageView iconView;
        private FrameLayout editContainer;
        private EditText editText;
        private TextView hintView;
        private Spinner spinner;
        private ArrayAdapter<String> spinnerAdapter;

        public InputRow(Context context) {
            super(context);

            buildLayout();
        }

        private void buildLayout() {
            setOrientation(VERTICAL);
            setBackgroundResource(android.R.color.white);

            // This params object is shared by the top and bottom dividers. The inset divider uses
            // its own params with a leftMargin.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

            dividerTop = new View(getContext());
            dividerTop.setBackgroundColor(dividerColor);
            dividerTop.setMinimumHeight(dividerHeight);
            this.addView(dividerTop, p);

            dividerInset = new View(getContext());
            dividerInset.setBackgroundColor(dividerColor);
            dividerInset.setMinimumHeight(dividerHeight);
            LinearLayout.LayoutParams pi = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // The inset divider starts at the horizontal padding, lining up with the label text
            // rather than the row edge.
            pi.leftMargin = horizontalPadding;
            this.addView(dividerInset, pi);

            rowContent = new LinearLayout(getContext());
            rowContent.setOrientation(HORIZONTAL);
            rowContent.setGravity(Gravity.CENTER_VERTICAL);
            // itemHeight is a minimum, so taller content can still grow the row.
            rowContent.setMinimumHeight(itemHeight);
            rowContent.setPadding(horizontalPadding, 0, horizontalPadding, 0);

            labelView = new TextView(getContext());
            labelView.setTextColor(textColor);
            labelView.setTextSize(textSize);
            // A fixed label width keeps the value columns of all rows lined up.
            labelView.setWidth(labelWidth);
            rowContent.addView(labelView);

            // The frame stacks hint, edit field and spinner in the same space; bind hides all
            // three and then shows one.
            editContainer = new FrameLayout(getContext());
            FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            hintView = new TextView(getContext());
            hintView.setTextColor(textColor);
            hintView.setTextSize(textSize);
            hintView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

            editContainer.addView(hintView, fp);

            editText = new EditText(getContext());
            editText.setTextColor(textColor);
            editText.setTextSize(textSize);
            editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            // Drops the default EditText background so the field blends into the white row.
            editText.setBackgroundDrawable(null);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only input rows copy typed text into the item. The setText calls bind makes
                    // also pass through here, so a null value comes back as an empty string.
                    if (item != null && item.type == TYPE_INPUT) {
                        item.value = s.toString();
                    }
                }
            });

            editContainer.addView(editText, fp);

            FrameLayout.LayoutParams fw = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            LinearLayout spinnerContainer = new LinearLayout(getContext());
            spinnerContainer.setOrientation(HORIZONTAL);
            spinnerContainer.setGravity(Gravity.CENTER_VERTICAL);

            // The weighted empty view sits ahead of the spinner inside its container.
            LinearLayout.LayoutParams lw = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            lw.weight = 1;
            View mask = new View(getContext());
            spinnerContainer.addView(mask, lw);

            spinner = new Spinner(getContext());
            spinner.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            // setDropDownVerticalOffset needs API 16. It pushes the dropdown down by one row
            // height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                spinner.setDropDownVerticalOffset(itemHeight);
            }
            spinnerContainer.addView(spinner);

            editContainer.addView(spinnerContainer, fw);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Weight 1 gives the frame the width left after the label, subtitle and icon.
            lp.weight = 1;
            rowContent.addView(editContainer, lp);

            subtitleView = new TextView(getContext());
            subtitleView.setTextColor(textColor);
            subtitleView.setTextSize(textSize);
            rowContent.addView(subtitleView);

            iconView = new ImageView(getContext());
            // Left padding only, separating the icon from the value or subtitle before it.
            iconView.setPadding(iconPadding, 0, 0, 0);
            rowContent.addView(iconView);

            this.addView(rowContent);

            dividerBottom = new View(getContext());
            dividerBottom.setBackgroundColor(dividerColor);
            dividerBottom.setMinimumHeight(dividerHeight);
            this.addView(dividerBottom, p);
        }

        public InputItem getItem() {
            return item;
        }

        /**
         * Only the first row shows a top divider, every later row shows the inset divider, and
         * only the last row shows a bottom divider. With 3 rows that gives row 0 top, row 1 inset,
         * and row 2 inset and bottom. A single row gets top and bottom with no inset.
         */
        public void updateDividers(int position, int total) {
            dividerTop.setVisibility(position == 0 ? VISIBLE : GONE);
            dividerInset.setVisibility(position == 0 ? GONE : VISIBLE);
            dividerBottom.setVisibility(position == total - 1 ? VISIBLE : GONE);
        }

        /**
         * Resets all three controls to GONE first, so a rebind never leaves a control from an
         * earlier state visible. An empty or null subtitle hides the subtitle view, and an iconRes
         * of 0 or below hides the icon.
         */
        public void bind(InputItem inputItem) {
            item = inputItem;
            labelView.setText(inputItem.label);
            hintView.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);

            if (TextUtils.isEmpty(inputItem.subtitle)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(VISIBLE);
                subtitleView.setText(inputItem.subtitle);
            }

            if (inputItem.iconRes <= 0) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(inputItem.iconRes);
            }

            switch (inputItem.type) {
                case TYPE_INPUT:
                    editText.setVisibility(VISIBLE);
                    editText.setHint(inputItem.hint);
                    // This triggers the text watcher, which writes the text straight back into
                    // item.value.
                    editText.setText(item.value);
                    switch (item.inputType) {
                        case INPUT_TYPE_NUMBER:
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            break;
                        case INPUT_TYPE_TEXT:
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            break;
                        case INPUT_TYPE_DECIMAL:
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            break;
                        default:
                            editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            break;
                    }
                    if (inputItem.gravity == ALIGN_END) {
                        editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    } else {
                        editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    }
                    // Clearing focus after a rebind keeps the field from holding the cursor as a
                    // side effect of setText.
                    editText.clearFocus();
                    break;
                case TYPE_SPINNER:
                    // Copies the options into an array. Null options produce an empty spinner.
                    String[] options = new String[item.options != null ? item.options.size() : 0];
                    for (int i = 0; i < options.length; i++) {
                        options[i] = item.options.get(i);
                    }
                    // A new adapter is made on every bind. The listener below reads the field, so
                    // it always sees the latest adapter.
                    spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, options);
                    spinner.setAdapter(spinnerAdapter);
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            // Stores the chosen string as the value, then reports the key and
                            // position to the item's listener if one is set.
                            if (position < spinnerAdapter.getCount()) {
                                item.value = spinnerAdapter.getItem(position);
                                if (item.valueListener != null) {
                                    item.valueListener.onValueChanged(item.key, position);
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // selectedIndex is 0 from the constructor, or the index that setOptions
                    // accepted.
                    spinner.setSelection(inputItem.selectedIndex, true);
                    spinner.setVisibility(VISIBLE);
                    if (inputItem.gravity == ALIGN_END) {
                        spinner.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    } else {
                        spinner.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    }
                    break;
                case TYPE_PICKER:
                    hintView.setVisibility(VISIBLE);
                    hintView.setHint(inputItem.hint);
                    hintView.setText(item.value);
                    // A click listener is attached only when a pick listener exists. Tapping
                    // reports just the key, and the row never changes the picker value itself.
                    if (item.pickListener != null) {
                        hintView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                item.pickListener.onPick(item.key);
                            }
                        });
                    }
                    if (inputItem.gravity == ALIGN_END) {
                        hintView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    } else {
                        hintView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    }
                    break;
            }
        }

        /**
         * Rebinding redraws the whole row from the item after the value changes.
         */
        public void setValue(String value) {
            if (item != null) {
                item.value = value;
            }
            bind(item);
        }

        /**
         * A selected index is kept only if it is above 0 and inside a non-null list; otherwise it
         * resets to 0.
         */
        public void setOptions(ArrayList<String> options, int index) {
            if (item != null) {
                item.options = options;
                if (index > 0 && options != null && index < options.size()) {
                    item.selectedIndex = index;
                } else {
                    item.selectedIndex = 0;
                }
            }
            bind(item);
        }

        /**
         * All three controls are toggled whatever the row type, so a later rebind to another type
         * keeps the setting.
         */
        public void setInputEnabled(boolean enabled) {
            editText.setEnabled(enabled);
            spinner.setEnabled(enabled);
            hintView.setEnabled(enabled);
        }
    }

    /**
     * Plain data holder for one form row. Its package-private fields are read by InputRow, which
     * also writes value into them. Each constructor fixes the type, and the setters chain.
     */
    public static class InputItem {

        int type = TYPE_INPUT;
        int inputType = INPUT_TYPE_TEXT;
        int gravity = ALIGN_END;
        String key = "";
        CharSequence label = "";
        String hint = "";
        /**
         * Defaults to an empty string, so an untouched item yields "" in getResult.
         */
        String value = "";
        int selectedIndex = 0;
        ArrayList<String> options = null;
        OnPickListener pickListener = null;
        OnValueChangedListener valueListener = null;
        int iconRes = 0;
        String subtitle = "";

        /**
         * 创建一个表单项(Input类型)
         * @param inputType 输入框输入文字的类型
         * @param key 表单项的key
         * @param label 要显示的标签
         * @param hint 表单项的默认内容
         */
        public InputItem(int inputType, String key, CharSequence label, String hint) {
            // inputType is not checked here; bind treats unknown values as plain text.
            super();
            this.type = TYPE_INPUT;
            this.inputType = inputType;
            this.key = key;
            this.label = label;
            this.hint = hint;
        }

        /**
         * 创建一个表单项(Picker类型)
         * @param key 表单项的key
         * @param label 要显示的标签
         * @param hint 选项为空时，要显示的默认内容
         * @param listener 点击表单项时的回调
         */
        public InputItem(String key, CharSequence label, String hint, @Nullable OnPickListener listener) {
            super();
            this.type = TYPE_PICKER;
            this.key = key;
            this.label = label;
            this.hint = hint;
            this.pickListener = listener;
        }

        /**
         * 创建一个表单项(Spinner类型)
         * @param key 表单项的key
         * @param label 要显示的标签
         * @param items 选项列表内容
         * @param listener 选中选项后的回调
         */
        public InputItem(String key, CharSequence label, ArrayList<String> items, @Nullable OnValueChangedListener listener) {
            super();
            this.type = TYPE_SPINNER;
            this.key = key;
            this.label = label;
            // Spinner rows show no hint, so it is left empty.
            this.hint = "";
            this.options = items;
            this.valueListener = listener;
        }

        /**
         * 要在表单项尾部显示的图标
         * @param icon_id 图标在res中的资源id
         * @return InputItem
         */
        public InputItem setIconRes(int icon_id) {
            this.iconRes = icon_id;
            return this;
        }

        /**
         * 设置表单项的值(仅Input与Picker类型使用)
         * @param value 表单项的值
         * @return InputItem
         */
        public InputItem setValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * Returns the value for the three known types and null for any other type value.
         */
        public String getValue() {
            String returnValue = null;
            switch (type) {
                case TYPE_INPUT:
                case TYPE_PICKER:
                case TYPE_SPINNER:
                    returnValue = value;
                    break;
            }
            return returnValue;
        }

        /**
         * 设置表单项内容的对齐方式
         * @param gravity 对齐方式，ALIGN_END或ALIGN_START
         * @return InputItem
         */
        public InputItem setGravity(int gravity) {
            // Any value other than ALIGN_END is rendered start-aligned.
            this.gravity = gravity;
            return this;
        }

        /**
         * 设置表单项右侧显示的副标签
         * @param subtitle 副标签内容
         * @return InputItem
         */
        public InputItem setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Called after a spinner selection, once item.value already holds the chosen option.
         */
        public interface OnValueChangedListener {
            // index为当前选中选项的下标
            void onValueChanged(String key, int index);
        }

        /**
         * Called when the picker text is tapped; the callee gets only the key.
         */
        public interface OnPickListener {
            void onPick(String key);
        }
    }

}
