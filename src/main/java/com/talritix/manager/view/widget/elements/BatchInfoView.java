/*
 * Shows one batch: its number, a coloured state, the route, the vehicle, two summary lines and an
 * optional row of clickable tags. Each setter returns this, so fillBatchInfo and
 * fillBatchInfoWithTags reset the view and refill every field in one chain. reset first clears the
 * text, the click listener and the tags, so a reused view keeps nothing from its previous batch.
 * setTags alone decides whether the tag divider and scroll row are visible.
 */
package com.talritix.manager.view.widget.elements;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

import java.util.Map;

public class BatchInfoView extends LinearLayout {

    private LinearLayout contentView;
    private TextView batchNumView;
    private TextView batchStateView;

    private TextView fromCityView;
    private TextView toCityView;
    private TextView carNumView;

    private TextView infoOneView;
    private TextView infoTwoView;

    private View tagSplitView;
    private HorizontalScrollView tagScrollView;
    private LinearLayout tagContainer;

    public BatchInfoView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the returned view is this view itself, and the children are
        // found inside it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_batch_view, this, true);
        contentView = (LinearLayout) rootView.findViewById(R.id.batch_content);
        batchNumView = (TextView) rootView.findViewById(R.id.batch_num);
        batchStateView = (TextView) rootView.findViewById(R.id.batch_state);

        fromCityView = (TextView) rootView.findViewById(R.id.from_city);
        toCityView = (TextView) rootView.findViewById(R.id.to_city);
        carNumView = (TextView) rootView.findViewById(R.id.car_num);

        infoOneView = (TextView) rootView.findViewById(R.id.batch_info_one);
        infoTwoView = (TextView) rootView.findViewById(R.id.batch_info_two);

        tagSplitView = rootView.findViewById(R.id.tag_split);
        tagContainer = (LinearLayout) rootView.findViewById(R.id.tag);
        tagScrollView = (HorizontalScrollView) rootView.findViewById(R.id.tag_fragment);
    }

    /**
     * The state colour and the tag row's visibility are not reset here; the fill methods set them
     * later through setBatchState and setTags.
     */
    public BatchInfoView reset() {
        batchNumView.setText("");
        batchStateView.setText("");

        fromCityView.setText("");
        toCityView.setText("");
        carNumView.setText("");

        infoOneView.setText("");
        infoTwoView.setText("");

        contentView.setOnClickListener(null);
        tagContainer.removeAllViews();

        return this;
    }

    public BatchInfoView setOnBatchClickListener(OnClickListener listener) {
        contentView.setOnClickListener(listener);
        return this;
    }

    public BatchInfoView setBatchNum(String batchNum) {
        batchNumView.setText(batchNum);
        return this;
    }

    public BatchInfoView setBatchState(String state, String stateDesc) {
        batchStateView.setText(stateDesc);
        // state must not be null, because a switch on a String throws NullPointerException for
        // null. Codes "0", "1" and "2" give the info, warn and danger colours; any other code,
        // such as "3", gives the success colour.
        switch (state) {
            case "0":
                batchStateView.setTextColor(getResources().getColor(R.color.colorStatusInfo));
                break;
            case "1":
                batchStateView.setTextColor(getResources().getColor(R.color.colorStatusWarn));
                break;
            case "2":
                batchStateView.setTextColor(getResources().getColor(R.color.colorStatusDanger));
                break;
            default:
                batchStateView.setTextColor(getResources().getColor(R.color.colorStatusSuccess));
                break;
        }

        return this;
    }

    public BatchInfoView setFromCity(String fromCity) {
        if (!TextUtils.isEmpty(fromCity)) {
            // Text longer than 8 chars is cut: "ABCDEFGHIJ" (10 chars) becomes "ABCDEFGH...". Null
            // and empty input both clear the view.
            if (fromCity.length() > 8) {
                fromCityView.setText(fromCity.substring(0, 8) + "...");
            } else {
                fromCityView.setText(fromCity);
            }
        } else {
            fromCityView.setText("");
        }
        return this;
    }

    public BatchInfoView setToCity(String toCity) {
        if (!TextUtils.isEmpty(toCity)) {
            // Uses the same 8-char cut as setFromCity.
            if (toCity.length() > 8) {
                toCityView.setText(toCity.substring(0, 8) + "...");
            } else {
                toCityView.setText(toCity);
            }
        } else {
            toCityView.setText("");
        }
        return this;
    }

    public BatchInfoView setCarNum(String carNum) {
        carNumView.setText(carNum);
        return this;
    }

    public BatchInfoView setInfoOne(String infoOne) {
        infoOneView.setText(infoOne);
        return this;
    }

    public BatchInfoView setInfoTwo(String infoTwo) {
        infoTwoView.setText(infoTwo);
        return this;
    }

    public BatchInfoView setTags(Map<String, OnClickListener> tags) {

        // Old tags are removed first, so repeated calls replace the row instead of adding to it.
        tagContainer.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            tagSplitView.setVisibility(GONE);
            tagScrollView.setVisibility(GONE);
        } else {

            // Tags appear in the map's iteration order; a LinkedHashMap keeps insertion order.
            for (Map.Entry<String, OnClickListener> entry : tags.entrySet()) {
                TextView tagTv = new TextView(getContext());
                tagTv.setText(entry.getKey());
                tagTv.setTextColor(getResources().getColor(R.color.colorTextPrimaryGray));
                tagTv.setTextSize(14);
                tagTv.setBackgroundResource(R.drawable.label_button_outline_default);
                tagTv.setGravity(Gravity.CENTER);
                // The minimum width, padding and margins are raw pixel values, not dp.
                tagTv.setMinWidth(188);
                tagTv.setPadding(38, 11, 38, 11);
                tagTv.setOnClickListener(entry.getValue());
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 15, 15, 15);
                tagContainer.addView(tagTv, params);
            }

            tagSplitView.setVisibility(VISIBLE);
            tagScrollView.setVisibility(VISIBLE);
        }

        return this;
    }

    public void fillBatchInfo(String batchNum, String state, String stateDesc,
            String fromCity, String toCity, String carNum, String driverName,
            String driverPhone, String batchFee, String departureTime,
            String loadNum, String loadUnit, String batchLoadVolume,
            String loadVolumeUnit, String batchLoadWeight, String loadWeightUnit) {

        // Ends with setTags(null), which hides the tag row. An empty or null batchFee shows as 0.
        // Other null arguments are joined as the text "null". Example: "08:00", "12", "件", volume
        // "3" with unit "方" and an empty weight give "08:00发车，装载12件/3方".
        this.reset()
                .setBatchNum(batchNum)
                .setBatchState(state, stateDesc)
                .setFromCity(fromCity)
                .setToCity(toCity)
                .setCarNum(carNum)
                .setInfoOne(driverName + "(" + driverPhone + ")" + "驾驶，大车运输费" + (TextUtils.isEmpty(batchFee) ? "0" : batchFee) + "元")
                .setInfoTwo(departureTime + "发车，装载" + loadNum + loadUnit + (!TextUtils.isEmpty(batchLoadVolume) ? "/" + batchLoadVolume + loadVolumeUnit : "") + (!TextUtils.isEmpty(batchLoadWeight) ? "/" + batchLoadWeight + loadWeightUnit : ""))
                .setTags(null);
    }

    public void fillBatchInfoWithTags(String batchNum, String state, String stateDesc,
            String fromCity, String toCity, String carNum, String driverName,
            String driverPhone, String batchFee, String departureTime,
            String loadNum, String loadUnit, String batchLoadVolume,
            String loadVolumeUnit, String batchLoadWeight, String loadWeightUnit,
            String txtFreightSettlementType, Map<String, OnClickListener> tags) {
        // Unlike fillBatchInfo, the settlement type chooses the fee wording ("1" gives 大车运输费, any
        // other value 到付大车费) and must not be null. batchFee is appended as is, without the "0"
        // substitution, and the given tags decide whether the tag row is shown.
        this.reset()
                .setBatchNum(batchNum)
                .setBatchState(state, stateDesc)
                .setFromCity(fromCity)
                .setToCity(toCity)
                .setCarNum(carNum)
                .setInfoOne(driverName + "(" + driverPhone + ")" + (txtFreightSettlementType.equals("1") ? "驾驶，大车运输费" : "驾驶，到付大车费") + batchFee + "元")
                .setInfoTwo(departureTime + "发车，装载" + loadNum + loadUnit + (!TextUtils.isEmpty(batchLoadVolume) ? "/" + batchLoadVolume + loadVolumeUnit : "") + (!TextUtils.isEmpty(batchLoadWeight) ? "/" + batchLoadWeight + loadWeightUnit : ""))
                .setTags(tags);
    }
}
