/*
 * Lists the red packets that can pay for a given order, loaded through the presenter with the
 * price, tag, truck batch and show-unused flag that start() packs into a bundle. Rows whose
 * flagUnusable is "0" count as usable. They are highlighted and counted in the hint, and tapping
 * one returns its id, value, name and price after use with useRedPacket true. Checking the switch
 * instead returns useRedPacket false. After each load, the row whose id matches the id passed in
 * is pre-checked.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.manager.redpackets.RedPacketsPayListContract;
import com.talritix.manager.model.entity.redpackets.MMRedPacketsForPay;
import com.talritix.manager.presenter.redpackets.RedPacketCreateFlowPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.RedPacketsItem;

import java.util.ArrayList;
import java.util.List;

public class RedPacketsChooseActivity extends BaseRefreshActivity<MMRedPacketsForPay> implements AdapterView.OnItemClickListener, RedPacketsPayListContract.PayListView {

    @BindView(R2.id.hint) TextView tvHint;
    @BindView(R2.id.red_packet_switcher) CheckBox cbSwitcher;

    private RedPacketsPayListContract.PayListCallback presenter;
    private String totalPrice = "";
    private String tag = "";
    private String truckBatch = "";
    private String redPacketId = "";
    private boolean useRedPacket = true;
    private boolean showUnUsed = true;

    /**
     * The bundle keys, including "mTruckBatch" and "redPacket", must match those read in onFinish.
     * The result comes back to the caller's onActivityResult under requestCode.
     */
    public static void start(Activity context, String totalPrice, String tag, String truckBatch, String redPacketId, boolean useRedPacket,
            boolean isShowUnUsed, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("totalPrice", totalPrice);
        bundle.putString("tag", tag);
        bundle.putString("mTruckBatch", truckBatch);
        bundle.putString("redPacket", redPacketId);
        bundle.putBoolean("isUseRedPacket", useRedPacket);
        bundle.putBoolean("isShowUnUsed", isShowUnUsed);
        context.startActivityForResult(new Intent(context, RedPacketsChooseActivity.class).putExtra("bundle_key", bundle),
                requestCode);
    }

    /**
     * Sets up the screen rather than finishing it. It runs from onCreate right after
     * super.onCreate, and the presenter is created last.
     */
    private void onFinish() {
        setupToolbar(R.string.my_red_packets, true);
        addFooterView(LayoutInflater.from(context).inflate(R.layout.activity_red_packets_choose_top, null));
        ButterKnife.bind(this);
        listView.setDividerHeight(0);
        // Single choice means setItemChecked on one row unchecks the others, and getItemView reads
        // that state.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(this);
        totalPrice = getExtras().getString("totalPrice", "");
        tag = getExtras().getString("tag", "");
        truckBatch = getExtras().getString("mTruckBatch", "");
        redPacketId = getExtras().getString("redPacket", "");
        useRedPacket = getExtras().getBoolean("isUseRedPacket", true);
        showUnUsed = getExtras().getBoolean("isShowUnUsed", true);
        // The switch is inverted: it is checked when no red packet is to be used. The listener is
        // attached after setChecked, so this initial value does not finish the screen.
        cbSwitcher.setChecked(!useRedPacket);
        cbSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking returns "no red packet" to the caller at once. Unchecking only calls
                // stopRefreshing and leaves the screen open.
                if (isChecked) {
                    Intent intent = new Intent();
                    intent.putExtra("useRedPacket", false);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    stopRefreshing();
                }
            }
        });
        presenter = new RedPacketCreateFlowPresenter(this, this);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, MMRedPacketsForPay item, int type) {
        // Reuses the recycled row when there is one, so reset clears values left from the previous
        // item before the new ones are set.
        RedPacketsItem view = (RedPacketsItem) (convertView == null ? new RedPacketsItem(this, 1) : convertView);
        // Rows are highlighted by the same flagUnusable "0" test used for the hint count and for
        // accepting a tap.
        view.reset().setChooseMode(1).setFreight(item.getValue()).setType(item.getName()).setInfo(item.getRequire())
                .setOverdue(item.getValidDesc()).setDate("有效期至：" + item.getValidEndTime()).setHighlighted("0"
                .equals(item.getFlagUnusable()));
        // The checked look comes from the list's single-choice state, so it follows setItemChecked
        // calls.
        view.setChecked(listView.isItemChecked(position));
        return view;
    }

    /**
     * Counts usable items before showing them. For example, flags "0", "1", "0" give "有2个红包可用",
     * and a null list gives 0.
     */
    @Override
    public void showList(ArrayList<MMRedPacketsForPay> list) {
        int num = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MMRedPacketsForPay payItem = list.get(i);
                if (payItem != null && !TextUtils.isEmpty(payItem.getFlagUnusable()) && payItem.getFlagUnusable().equals("0")) {
                    num++;
                }
            }
        }

        tvHint.setText("有" + num + "个红包可用");
        tvHint.setVisibility(View.VISIBLE);

        showData(list, false);

        // Runs after showData, so the adapter holds the new list. Only the first row whose id
        // matches redPacketId is checked.
        for (int i = 0; i < adapter.getCount(); i++) {
            MMRedPacketsForPay item = (MMRedPacketsForPay) adapter.getItem(i);
            if (item.getId().equals(redPacketId)) {
                listView.setItemChecked(i, true);
                break;
            }
        }
    }

    @Override
    protected void loadData(List<MMRedPacketsForPay> list, int clear) {
        // Ignores its arguments and always requests with the stored extras. showUnUsed becomes "1"
        // when true and "0" when false.
        presenter.onSuccess(totalPrice, tag, truckBatch, showUnUsed ? "1" : "0");
    }

    /**
     * Hides the count hint so a stale number is not left shown, then passes null to onDataLoaded.
     */
    @Override
    public void showError(String errMsg) {
        tvHint.setText("");
        tvHint.setVisibility(View.GONE);
        showToast(errMsg);
        onDataLoaded(null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFinish();
        // stopRefreshing is called here only when the caller said a red packet is in use. The
        // switch's unchecked branch makes the same call.
        if (useRedPacket) {
            stopRefreshing();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on unusable rows do nothing. "afterUse" carries the item's pay price.
        MMRedPacketsForPay payItem = (MMRedPacketsForPay) adapter.getItem(position);
        if (payItem != null && !TextUtils.isEmpty(payItem.getFlagUnusable()) && payItem.getFlagUnusable().equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("useRedPacket", true);
            intent.putExtra("id", payItem.getId());
            intent.putExtra("value", payItem.getValue());
            intent.putExtra("name", payItem.getName());
            intent.putExtra("afterUse", payItem.getPayPrice());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
