/*
 * Renders one waybill row. The constructor inflates a layout into this LinearLayout, caches its
 * child views in fields, and styles the selection control according to chooseMode. Callers fill
 * the row either through fillAll or fillAllWithTags, which clear every text first and then run the
 * chained setters, or through the individual setters, each of which returns this so they can be
 * chained. The share and torpedo controls share one tag row with the tag chips, so each of their
 * visibility setters checks the other before hiding that row. Check state lives only in the inner
 * CheckBox, and the Checkable methods delegate to it.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class WaybillView extends LinearLayout implements Checkable {

    private CheckBox checkBox;

    private TextView consignorText;
    private TextView consigneeText;
    private LinearLayout consignLayout;

    private TextView fromCityText;
    private TextView freightInfoText;
    private TextView freightText;
    private TextView freightTypeText;

    private View topDivider;
    private View vDivider;

    private LinearLayout contentLayout;
    private TextView infoText;

    private TextView timeText;
    private TextView toCityText;

    private LinearLayout tagLayout;

    private HorizontalScrollView tagScrollView;

    private TextView waybillText;

    /**
     * Selection style of the row. MODE_HIDE hides the check box, MODE_RADIO shows it with a radio
     * drawable, and any other value, not only MODE_CHECKBOX, shows the checkbox drawable. The
     * constructor always replaces this default with its argument.
     */
    private int chooseMode = MODE_RADIO;
    public static final int MODE_HIDE = 0;
    public static final int MODE_RADIO = 1;
    public static final int MODE_CHECKBOX = 2;
    private TextView shareText;
    private View tagSplitView;
    private TextView torpedoText;

    /**
     * Inflation happens here, so every view field is set only once this constructor returns. There
     * is no AttributeSet constructor, so the view can only be built in code.
     */
    public WaybillView(Context context, int chooseMode) {
        super(context);
        initViews(chooseMode);
    }

    private void initViews(int chooseMode) {
        // Inflating with attachToRoot true adds the layout as a child of this view and returns
        // this view, so the findViewById calls below search this view's own subtree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_waybill_view, this, true);

        this.chooseMode = chooseMode;
        this.contentLayout = (LinearLayout) view.findViewById(R.id.waybill_content);
        this.waybillText = (TextView) view.findViewById(R.id.waybill);
        this.timeText = (TextView) view.findViewById(R.id.time);
        this.fromCityText = (TextView) view.findViewById(R.id.from_city);
        this.toCityText = (TextView) view.findViewById(R.id.to_city);
        this.freightInfoText = (TextView) view.findViewById(R.id.freight_info);
        this.freightText = (TextView) view.findViewById(R.id.freight);
        this.freightTypeText = (TextView) view.findViewById(R.id.freight_type);
        this.consignorText = (TextView) view.findViewById(R.id.consignor);
        this.consigneeText = (TextView) view.findViewById(R.id.consignee);
        this.consignLayout = (LinearLayout) view.findViewById(R.id.ll_consign);
        this.infoText = (TextView) view.findViewById(R.id.info);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);

        this.tagSplitView = view.findViewById(R.id.tag_split);
        this.shareText = (TextView) view.findViewById(R.id.tv_share);
        this.torpedoText = (TextView) view.findViewById(R.id.tv_torpedo);
        this.tagLayout = (LinearLayout) view.findViewById(R.id.tag);
        this.tagScrollView = (HorizontalScrollView) view.findViewById(R.id.tag_fragment);
        this.vDivider = view.findViewById(R.id.v_divider);
        this.topDivider = view.findViewById(R.id.top_divider);

        // Must run after checkBox is looked up, since it styles that view.
        updateCheckMode();

    }

    /**
     * Called at construction and again from setChooseMode, so changing the mode at runtime
     * restyles an existing row.
     */
    private void updateCheckMode() {
        if (chooseMode == MODE_HIDE) {
            checkBox.setVisibility(GONE);
        } else if (chooseMode == MODE_RADIO){
            checkBox.setVisibility(VISIBLE);
            checkBox.setButtonDrawable(R.drawable.lib_radio_button_selector);
        } else {
            checkBox.setVisibility(VISIBLE);
            checkBox.setButtonDrawable(R.drawable.lib_checkbox_selector);
        }
    }

    /**
     * Resets every text and removes all tag chips. It leaves the visibility of the consignor row,
     * tag row, share and torpedo controls unchanged; only setConsignNames, setTags and the
     * visibility setters adjust those.
     */
    public WaybillView clear() {
        waybillText.setText("");
        timeText.setText("");
        fromCityText.setText("");
        toCityText.setText("");
        freightInfoText.setText("");
        freightText.setText("");
        freightTypeText.setText("");
        consignorText.setText("");
        consigneeText.setText("");
        infoText.setText("");
        tagLayout.removeAllViews();
        return this;
    }

    public WaybillView setWaybill(String waybill) {
        waybillText.setText(waybill);
        return this;

    }

    /**
     * Hides the consignor/consignee row only when both names are empty or null. If just one is
     * missing, a fixed placeholder string is shown in its place.
     */
    public WaybillView setConsignNames(String consignor, String consignee) {
        if(TextUtils.isEmpty(consignor) && TextUtils.isEmpty(consignee)) {
            consignLayout.setVisibility(GONE);
        } else {
            consignLayout.setVisibility(VISIBLE);
            consignorText.setText(TextUtils.isEmpty(consignor) ? "发" : consignor);
            consigneeText.setText(TextUtils.isEmpty(consignee) ? "收" : consignee);
        }

        return this;
    }

    public WaybillView setSummary(String goodsInfoPrefix, String goodsName, String count,
                                  String countUnit, String weight, String volume, String paid, String recProxy) {

        // Each pair of fields is joined and written with a trailing comma only when the joined
        // text is non-empty, and recProxy is always appended last. For example, prefix "Goods",
        // name "Box", count "3", countUnit, weight, volume and paid all "", and recProxy "R1" give
        // "Goods: Box3, R1".
        StringBuilder summarySb = new StringBuilder()
                .append(!TextUtils.isEmpty(goodsInfoPrefix) ? goodsInfoPrefix + ": " : "")
                .append(!TextUtils.isEmpty(nonNull(goodsName) + nonNull(count)) ? nonNull(goodsName) + nonNull(count) + ", " : "")
                .append(!TextUtils.isEmpty(nonNull(countUnit) + nonNull(weight)) ? nonNull(countUnit) + nonNull(weight) + ", " : "")
                .append(!TextUtils.isEmpty(nonNull(volume) + nonNull(paid)) ? nonNull(volume) + nonNull(paid) + ", " : "")
                .append(nonNull(recProxy));

        infoText.setText(summarySb.toString());

        return this;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }


    /**
     * Rebuilds the tag chips from the map's keys only. Values are ignored, and chips appear in the
     * map's iteration order. A null or empty map hides the tag row with GONE, which also collapses
     * its space.
     */
    public WaybillView setTags(Map<String, String> tagMap) {
        tagLayout.removeAllViews();
        if (tagMap == null || tagMap.isEmpty()) {
            tagSplitView.setVisibility(GONE);
            tagScrollView.setVisibility(GONE);
            return this;
        }

        Set<Map.Entry<String, String>> set = tagMap.entrySet();
        Iterator<Map.Entry<String, String>> iterator = set.iterator();
        while (iterator.hasNext()) {
            TextView tagText = new TextView(getContext());
            tagText.setText(iterator.next().getKey());
            tagText.setTextColor(getResources().getColor(R.color.color_728cb4));
            tagText.setBackgroundResource(R.drawable.label_tag_default);
            // Padding and margins are raw pixels, while setTextSize(12) is in scaled pixels. Chip
            // spacing therefore does not scale with screen density the way the text does.
            tagText.setPadding(14, 6, 14, 6);
            tagText.setTextSize(12);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 20, 20, 20);
            tagLayout.addView(tagText, params);
        }
        // Reached only after at least one chip was added, because the empty case returned above.
        tagSplitView.setVisibility(VISIBLE);
        tagScrollView.setVisibility(VISIBLE);

        return this;
    }

    public void fillAll(String waybill, String time, String fromCity, String toCity, String freightInfo,
                        String freight, String freightType,
                        String consignor, String consignee,
                        String goodsInfoPrefix, String goodsName, String count,
                        String countUnit, String weight, String volume, String paid, String recProxy) {
        // Clearing first matters when a row is refilled, since setters given null or empty values
        // would otherwise leave older text behind. Ending with setTags(null) always hides the tag
        // row, so this is the variant for rows without tags.
        this.clear()
                .setWaybill(waybill)
                .setTime(time)
                .setFromCity(fromCity)
                .setToCity(toCity)
                .setFreightInfo(freightInfo)
                .setFreight(freight)
                .setFreightType(freightType)
                .setConsignNames(consignor, consignee)
                .setSummary(goodsInfoPrefix, goodsName, count, countUnit, weight, volume, paid, recProxy)
                .setTags(null);
    }

    public void fillAllWithTags(String waybill, String time, String fromCity, String toCity, String freightInfo,
                        String freight, String freightType,
                        String consignor, String consignee,
                        String goodsInfoPrefix, String goodsName, String count,
                        String countUnit, String weight, String volume, String paid, String recProxy,
                                Map<String, String> tagMap) {
        // Same sequence as fillAll, but tagMap decides the tag row: a non-empty map shows one chip
        // per key.
        this.clear()
                .setWaybill(waybill)
                .setTime(time)
                .setFromCity(fromCity)
                .setToCity(toCity)
                .setFreightInfo(freightInfo)
                .setFreight(freight)
                .setFreightType(freightType)
                .setConsignNames(consignor, consignee)
                .setSummary(goodsInfoPrefix, goodsName, count, countUnit, weight, volume, paid, recProxy)
                .setTags(tagMap);
    }

    /**
     * Showing share forces the tag row visible. Hiding it keeps the row visible only while the
     * torpedo control is visible or tag chips are present; otherwise the row becomes INVISIBLE,
     * which keeps its space instead of collapsing it.
     */
    public void setShareVisible(boolean visible) {
        if (visible) {
            tagSplitView.setVisibility(VISIBLE);
            tagScrollView.setVisibility(VISIBLE);
            shareText.setVisibility(VISIBLE);
        } else {
            tagSplitView.setVisibility((torpedoText.getVisibility() == VISIBLE || tagLayout.getChildCount() > 0) ? VISIBLE : INVISIBLE);
            tagScrollView.setVisibility((torpedoText.getVisibility() == VISIBLE || tagLayout.getChildCount() > 0) ? VISIBLE : INVISIBLE);
            shareText.setVisibility(GONE);
        }
    }

    public WaybillView setTime(String time) {
        timeText.setText(time);
        return this;
    }

    /**
     * Mirror of setShareVisible with share and torpedo swapped. The two must stay in step so that
     * neither hides the row while the other still needs it.
     */
    public void setTorpedoVisible(boolean visible) {
        if (visible) {
            tagSplitView.setVisibility(VISIBLE);
            tagScrollView.setVisibility(VISIBLE);
            torpedoText.setVisibility(VISIBLE);
        } else {
            tagSplitView.setVisibility((shareText.getVisibility() == VISIBLE || tagLayout.getChildCount() > 0) ? VISIBLE : INVISIBLE);
            tagScrollView.setVisibility((shareText.getVisibility() == VISIBLE || tagLayout.getChildCount() > 0) ? VISIBLE : INVISIBLE);
            torpedoText.setVisibility(GONE);
        }
    }

    public WaybillView setFromCity(String fromCity) {
        fromCityText.setText(fromCity);
        return this;
    }

    public void setVDividerVisible(boolean isVisible) {
        vDivider.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public WaybillView setToCity(String toCity) {
        toCityText.setText(toCity);
        return this;
    }

    public void setTopDividerVisible(boolean isVisible) {
        topDivider.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public WaybillView setFreightInfo(String freightInfo) {
        freightInfoText.setText(freightInfo);
        return this;
    }

    public WaybillView setFreight(String freight) {
        freightText.setText(freight);
        return this;
    }

    /**
     * Wraps a non-empty type in parentheses, so "cash" becomes "(cash)". Empty or null clears the
     * text rather than showing "()".
     */
    public WaybillView setFreightType(String freightType) {

        String ret = "";
        if (!TextUtils.isEmpty(freightType)) {
            ret = "(" + freightType + ")";
        }

        freightTypeText.setText(ret);
        return this;
    }

    public int getChooseMode() {
        return chooseMode;
    }

    //region Checkable
    @Override
    public boolean isChecked() {
        // State is read from and written to the inner CheckBox only, so it persists even while the
        // box is hidden in MODE_HIDE.
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }
    //endregion

    public void setChooseMode(int chooseMode) {
        // Stores the new mode before updateCheckMode reads it.
        this.chooseMode = chooseMode;
        updateCheckMode();
    }

    public void setContentClickListener(OnClickListener listener) {
        contentLayout.setOnClickListener(listener);
    }

    /**
     * Applies one color to all three freight texts so that amount, info and type always match.
     */
    public void setFeightColor(int color) {
        freightText.setTextColor(color);
        freightInfoText.setTextColor(color);
        freightTypeText.setTextColor(color);
    }

    public void setOnShareClickListener(OnClickListener listener) {
        shareText.setOnClickListener(listener);
    }

    public void setOnTorpedoClickListener(OnClickListener listener) {
        torpedoText.setOnClickListener(listener);
    }


}
