/*
 * Fills one waybill row in a refreshable list: bindItem reads a WaybillInfo and writes its number,
 * date, route, freight text, parties and goods summary into views bound by ButterKnife. Two static
 * switches shared by every holder choose whether the selection checkbox appears and which date is
 * shown. The per-holder mode picks what the freight line shows, which detail screen a tap opens
 * and whether state tags are built. Checkbox changes write into the item's isSelected and then
 * notify the listener given to setListener, and showTags rebuilds the tag row as the last step of
 * each bind.
 */
package com.talritix.assistant.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.util.PayModeFormatter;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.assistant.view.activity.WaybillDetailActivity;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TruckLoadViewHolder extends RefreshViewHolder {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.choose_check_box)
    LinearLayout chooseCheckBox;
    @BindView(R.id.waybill)
    TextView waybill;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.from_city)
    TextView fromCity;
    @BindView(R.id.to_city)
    TextView toCity;
    @BindView(R.id.freight_info)
    TextView freightInfo;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.freight_type)
    TextView freightType;
    @BindView(R.id.consignor)
    TextView consignor;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.tag)
    LinearLayout tag;
    @BindView(R.id.waybill_content)
    LinearLayout waybillContent;
    @BindView(R.id.tag_fragment)
    HorizontalScrollView tagFragment;
    @BindView(R.id.split)
    View tagSplit;

    // whether rows show the selection checkbox
    public static boolean showCheckbox = true;
    // show the sign time instead of the billing date
    public static boolean useSignTime = false;
    // 1 and 2 show the receivable amount; 2 also shows state tags
    private int mode = 0;
    /**
     * Used to build tag views and to start the detail screen; only the three-argument constructor
     * sets it.
     */
    private Activity activity;

    /**
     * Called after isSelected is updated on a checkbox change; it may stay null.
     */
    SelectionListener listener;

    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * Leaves mode at 0 and activity null; in mode 0 no tags are built, so showTags never touches
     * activity.
     */
    public TruckLoadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TruckLoadViewHolder(View itemView, Activity act, int type) {
        super(itemView);
        mode = type;
        activity = act;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The tag row is cleared first because the holder is reused for other items. An empty or null
     * list hides both the divider and the scroll area; otherwise one styled text view per string
     * is added and both are shown. Padding and margins are raw pixels, while the text size is in
     * sp.
     */
    private void showTags(ArrayList<String> mTags) {
        tag.removeAllViews(); //清理一下之前的标签

        if (mTags == null || mTags.isEmpty()) {
            tagSplit.setVisibility(View.GONE);
            tagFragment.setVisibility(View.GONE);
        } else {
            for (String data : mTags) {
                TextView tagView = new TextView(activity);
                tagView.setText(data);
                tagView.setTextColor(activity.getResources().getColor(R.color.ass_color_728cb4));
                tagView.setBackgroundResource(R.drawable.ass_label_tag_default);
                tagView.setPadding(14, 6, 14, 6);
                tagView.setTextSize(12);
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagParams.setMargins(0, 20, 20, 20);
                tag.addView(tagView, tagParams);
            }
            tagSplit.setVisibility(View.VISIBLE);
            tagFragment.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(RefreshViewHolder viewHolder, Object item, int pos, int viewType) {
        final WaybillInfo waybillInfo = (WaybillInfo) item;

        waybill.setText(waybillInfo.orderNum);
        // If DateUtil.toDateOnly throws for a value, the raw string of the same field is shown
        // instead.
        try {
            if (useSignTime) {
                time.setText(DateUtil.toDateOnly(waybillInfo.signTime));
            } else {
                time.setText(DateUtil.toDateOnly(waybillInfo.billingDate));
            }
        } catch (Exception e) {
            if (useSignTime) {
                time.setText(waybillInfo.signTime);
            } else {
                time.setText(waybillInfo.billingDate);
            }
        }
        fromCity.setText(waybillInfo.start);
        toCity.setText(waybillInfo.arr);

        // The freight text covers four cases: an empty total becomes 0, and a non-empty pay-mode
        // label is appended in brackets. For example, total 120 with label L gives 合计运费：120元（L).
        // In modes 1 and 2 this text is later replaced by the receivable amount.
        String paymode = new PayModeFormatter().format(waybillInfo.payMode);
        if (TextUtils.isEmpty(paymode)) {
            if (TextUtils.isEmpty(waybillInfo.totalPrice)) {
                freightInfo.setText("合计运费：0元");
            } else {
                freightInfo.setText("合计运费：" + waybillInfo.totalPrice + "元");

            }
        } else {
            if (TextUtils.isEmpty(waybillInfo.totalPrice)) {
                freightInfo.setText("合计运费：0元" + "（" + paymode + ")");
            } else {
                freightInfo.setText("合计运费：" + waybillInfo.totalPrice + "元" + "（" + paymode + ")");
            }
        }
        consignor.setText(waybillInfo.corName);
        consignee.setText(waybillInfo.ceeName);
        // Hidden here and shown again by showTags only when there are tags.
        tagFragment.setVisibility(View.GONE);

        checkbox.setVisibility(View.VISIBLE);
        chooseCheckBox.setVisibility(View.VISIBLE);
        // The listener is replaced before setChecked so that a change of checked state updates
        // this item; the listener left from the holder's previous item would otherwise write into
        // that item. setChecked fires only when the state actually changes, and it then also calls
        // onSelectionChanged.
        if (showCheckbox) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    waybillInfo.isSelected = isChecked;
                    if (listener != null)
                        listener.onSelectionChanged();
                }
            });
            checkbox.setChecked(waybillInfo.isSelected);
        } else {
            checkbox.setVisibility(View.GONE);
        }

        // Builds the goods summary: an optional name with a colon, the count (0 when empty)
        // followed by 件，, then the weights with the current unit label, and pack and volume each
        // after a comma. With only name Box and count 3, the result is Box：3件， with the trailing
        // comma kept.
        StringBuilder s = new StringBuilder();
        String goodsName = waybillInfo.listToString(waybillInfo.gName);
        String goodsNum = waybillInfo.listToString(waybillInfo.gN);
        String goodsPack = waybillInfo.listToString(waybillInfo.gPkg);
        String goodsVolume = waybillInfo.listToString(waybillInfo.gVolume);
        if (!TextUtils.isEmpty(goodsName)) {
            s.append(goodsName);
            s.append("：");
        }

        if (TextUtils.isEmpty(goodsNum)) {
            s.append("0件，");
        } else {
            s.append(goodsNum);
            s.append("件，");
        }
        List<String> gWeightList = new ArrayList<>();

        // Each weight is converted by WeightUnitFormatter before joining; a null weight list adds
        // nothing, not even the unit label.
        if (waybillInfo.gWeight != null) {
            for (String gw : waybillInfo.gWeight) {
                gWeightList.add(WeightUnitFormatter.formatWeightDefault(gw));
            }
        }

        if (!gWeightList.isEmpty()) {
            s.append(waybillInfo.listToString(gWeightList)).append(WeightUnitFormatter.currentUnitLabel());
        }
        if (!TextUtils.isEmpty(goodsPack)) {
            s.append("，");
            s.append(goodsPack);
        }
        if (!TextUtils.isEmpty(goodsVolume)) {
            s.append("，");
            s.append(goodsVolume);
            s.append("方");
        }
        info.setText(s.toString());

        // Stays empty outside mode 2, so showTags then hides the tag area.
        final ArrayList<String> item_tag = new ArrayList<>();
        // Modes 1 and 2 open the detail screen with the full WaybillInfo; every other mode opens
        // it by orderLinkId.
        if (mode == 1 || mode == 2) {
            freightInfo.setText("应收款：" + (TextUtils.isEmpty(waybillInfo.accountReceivable) ? "0" : waybillInfo.accountReceivable) + "元");
            waybillContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaybillDetailActivity.startWithWaybillInfo(activity, waybillInfo, "", 1, waybillInfo.orderBasicId);
                }
            });
            if (mode == 2) {
                // Each state field is compared by exact string; any value that matches none of the
                // codes, null included, falls to the last label, so mode 2 always adds exactly
                // three tags.
                if (TextUtils.equals(waybillInfo.printPickupOrderState, "1")) {
                    item_tag.add("已打运单");
                } else {
                    item_tag.add("未打运单");
                }
                if (TextUtils.equals(waybillInfo.collectMoneyState, "20")) {
                    item_tag.add("已收款");
                } else {
                    item_tag.add("未收款");
                }
                if (TextUtils.equals(waybillInfo.signState, "10")) {
                    item_tag.add("已签收");
                } else if (TextUtils.equals(waybillInfo.signState, "5")) {
                    item_tag.add("部分签收");
                } else {
                    item_tag.add("未签收");
                }
            }
        } else {
            waybillContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaybillDetailActivity.startWithOrderId(activity, waybillInfo.orderLinkId, "", 0, waybillInfo.orderBasicId);
                }
            });
        }

        showTags(item_tag);
    }
}
