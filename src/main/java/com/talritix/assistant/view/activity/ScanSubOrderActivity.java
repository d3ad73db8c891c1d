/*
 * Collects a list of sub-order numbers from a scanner, the camera or typed text, then stashes them
 * on the device or submits them. Every input path (the editor action, the delayed text-watcher
 * message, onDecodedText and onScanResult) ends in handleScannedOrder. That method strips and
 * de-duplicates the number and appends it to orderItems, which the adapter draws below a fixed
 * header row. Stashing writes a JSON array under "key_sub_order", onRefresh reads that key back
 * and merges it in, and showSuccess clears both the list and the key. hasUnsavedChanges records
 * edits so that a back press can offer to stash them.
 */
package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.contract.order.OrderSubContract;
import com.talritix.assistant.presenter.order.OrderSubmitPresenterImpl;
import com.talritix.assistant.model.entity.common.DBStashInfo;
import com.talritix.assistant.model.entity.suborder.SubOrderItem;
import com.talritix.assistant.view.view.ImpedeFrameLayout;
import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.library.util.async.AsyncTaskRunner;
import com.talritix.library.widget.dialog.DialogHelper;

import assistant.common.internet.MMResponse;
import assistant.common.util.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 子单扫单.
 */
public class ScanSubOrderActivity extends BaseScanActivity implements OrderSubContract.OrderSubView {

    @BindView(R2.id.tv_switch_input_type) TextView mTvSwitchInputType;

    @BindView(R2.id.ifl_input_area) ImpedeFrameLayout mIFLInput;
    @BindView(R2.id.actv_order) AutoCompleteTextView mTVOrder;
    @BindView(R2.id.rv_content) RecyclerView mRvContent;

    /**
     * Bound to the RecyclerView once in initScanModules; every change to orderItems is followed by
     * notifyDataSetChanged on it.
     */
    private OrderAdapter adapter;
    /**
     * Created on the first switchInputType call and reused afterwards, so its two listeners are
     * attached only once.
     */
    private PopupWindow popupWindow;
    /**
     * Assigned at the end of initScanModules, so submitOrders must not run before onCreate has
     * finished.
     */
    private OrderSubContract.SubHandleCallback presenter;

    /**
     * Scan mode is the default; switchMode maps any value other than scanInputMode to inputMode.
     */
    private final int scanInputMode = 0;
    /**
     * The second mode, selected from the popup's typed-entry item; only in this mode is the soft
     * keyboard forced open.
     */
    private final int inputMode = 1;
    /**
     * 手动输入模式还是扫码模式
     */
    private int currentInputMode = scanInputMode;
    /**
     * Set true when a number is added or a row is deleted, and false when the list is stashed,
     * submitted successfully or the back-press prompt is shown.
     */
    private boolean hasUnsavedChanges = false;

    /**
     * The only data source for the adapter. Entries stay unique because both handleScannedOrder
     * and the refresh merge compare order numbers before adding.
     */
    private List<SubOrderItem> orderItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // from the window's decor view.
        setContentLayout(R.layout.ass_activity_scan_sub_order);
        ButterKnife.bind(this);

        initScanModules();

        autoRefresh();
    }

    private void initScanModules() {
        initAppBar("流水扫码", true);

        adapter = new OrderAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.setAdapter(adapter);

        // Pressing Enter on a hardware or scanner keyboard (IME_NULL) or the Done key submits the
        // current text.
        mTVOrder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    handleScannedOrder(view.getText().toString());
                }

                // Every editor action is reported as consumed, whether or not it was one of the
                // two handled ones.
                return true;
            }
        });

        // In typed mode only the editor action submits. In scan mode the watcher submits the text
        // without any key press.
        mTVOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // In scan mode the text is handled shortly after the last change
                if (currentInputMode== scanInputMode) {
                    // Each keystroke cancels the pending message and posts a new one 30 ms later,
                    // so a burst of scanner characters is delivered as one string. Clearing the
                    // field after an add fires this too, and because the text is then empty it
                    // only cancels.
                    handler.removeMessages(1000);
                    String text = mTVOrder.getText().toString();
                    if (!text.isEmpty()) {
                        Message message = handler.obtainMessage(1000);
                        message.obj = text;
                        handler.sendMessageDelayed(message, 30);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts in scan mode, which also hides any soft keyboard.
        switchMode(scanInputMode);

        // Created only after the listeners and adapter are in place.
        presenter = new OrderSubmitPresenterImpl(this);
    }

    private void switchMode(int toModePattern) {

        // The field is cleared on every switch, so half-typed text is never carried into the other
        // mode.
        mTVOrder.requestFocus();
        mTVOrder.setText("");

        // Any value other than scanInputMode selects inputMode.
        currentInputMode = toModePattern == scanInputMode ? scanInputMode : inputMode;
        mTvSwitchInputType.setText(String.format("按流水号%s", currentInputMode == scanInputMode ? "扫描" : "输入"));

        if (currentInputMode == scanInputMode) {
            // In scan mode the impede flag is turned on for the input area's children and the
            // keyboard is hidden, so scanner input goes straight into the focused field.
            mIFLInput.setImpedeChildrenTouch(true);
            InputMethodManager mIMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mIMM != null) {
                mIMM.hideSoftInputFromWindow(mTVOrder.getWindowToken(), 0);
            }
        } else {
            mIFLInput.setImpedeChildrenTouch(false);
            InputMethodManager mIMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mIMM != null) {
                // SHOW_FORCED keeps the keyboard up so that typed numbers can be entered.
                mIMM.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    private void handleScannedOrder(String orderNum) {
        // At more than 500 items (501 or more) the incoming number is dropped and the dialog only
        // offers to submit. That path goes through onClickConfirm, which asks for confirmation
        // again.
        if (orderItems.size() > 500) {
            new DialogHelper(this)
                    .setTitle("操作提醒")
                    .setMessageContent(String.format("您已经扫了%d个货物流水号!\r\n为保证数据及时同步，先提交一下吧!", orderItems.size()))
                    .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            onClickConfirm();
                        }
                    })
                    .show();
        } else if (!TextUtils.isEmpty(orderNum)) {
            // Carriage returns, newlines and tabs that scanners append are removed, then the text
            // is trimmed; input made only of these characters is ignored by the check below.
            orderNum = orderNum.replace("\r", "")
                    .replace("\n", "")
                    .replace("\t", "")
                    .trim();
            if (TextUtils.isEmpty(orderNum)) {
                return;
            }

            boolean isNewItem = true;
            // The duplicate test is an exact string comparison against every stored number, so its
            // cost grows with the list size.
            for (SubOrderItem item : orderItems) {
                if (TextUtils.equals(orderNum, item.orderNum)) {
                    isNewItem = false;
                    break;
                }
            }

            if (isNewItem) {
                hasUnsavedChanges = true;

                // A new number plays the success sound, clears the field and is appended, so it
                // shows as the last row.
                SoundPlayer.getInstance().play(R.raw.ass_pay_success);
                mTVOrder.setText("");
                orderItems.add(new SubOrderItem(orderNum));
                adapter.notifyDataSetChanged();
            } else {
                // A duplicate leaves the list unchanged, and the field is cleared only when the
                // dialog is confirmed.
                new DialogHelper(ScanSubOrderActivity.this)
                        .setTitle("操作提醒")
                        .setMessageContent("该货物流水号已扫描！")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTVOrder.setText("");
                            }
                        })
                        .show();
            }
        }
    }

    @OnClick(R2.id.tv_switch_input_type)
    void switchInputType() {

        // The popup's two items call switchMode and then dismiss it; popupWindow is already
        // assigned by the time either click can happen.
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.ass_layout_popup_scan_sub_order, null);

            popupView.findViewById(R.id.item_scan_by_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMode(scanInputMode);
                    popupWindow.dismiss();
                }
            });

            popupView.findViewById(R.id.item_input_by_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMode(inputMode);
                    popupWindow.dismiss();
                }
            });

            // The final true makes the popup focusable, so it takes key and touch focus while
            // shown.
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            // An outside touch can dismiss a PopupWindow only when a background drawable is set,
            // so this empty drawable is needed alongside setOutsideTouchable.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        // Anchored below the mode label that the user tapped.
        popupWindow.showAsDropDown(mTvSwitchInputType);
    }

    @OnClick(R2.id.tv_cancel_btn)
    void onClickStash() {
        // With an empty list only a notice is shown and nothing is written.
        if (orderItems.isEmpty()) {
            new DialogHelper(this)
                    .setTitle("操作提醒")
                    .setMessageContent("请先扫描/输入货物流水号！")
                    .setPositiveButton("我知道了", null)
                    .show();
        } else {
            // The flag is cleared before the write finishes, so a back press during the save exits
            // without a prompt.
            hasUnsavedChanges = false;
            // The background thread iterates this copy, so UI-thread edits to orderItems during
            // the save cannot disturb it.
            final List<SubOrderItem> snapshot = new ArrayList<>(orderItems);
            AsyncTaskRunner.execute(new AsyncTaskCallback<Object, Object>(null) {

                @Override
                public Object doInBackground(Object param) {

                    JSONArray jsonArray = new JSONArray();
                    for (SubOrderItem item : snapshot) {
                        jsonArray.put(item.toJSONObject());
                    }
                    // Overwrites any earlier stash under the same key that onRefresh reads and
                    // showSuccess clears.
                    DBStashInfo.saveLocalData("key_sub_order", jsonArray.toString());

                    return null;
                }

                @Override
                public void onPostExecute(Object param, Object result) {
                    showTips("暂存成功");
                }
            });
        }
    }

    @OnClick(R2.id.tv_confirm_btn)
    void onClickConfirm() {
        if (orderItems.isEmpty()) {
            new DialogHelper(this)
                    .setTitle("操作提醒")
                    .setMessageContent("请先扫描/输入货物流水号！")
                    .setPositiveButton("我知道了", null)
                    .show();
        } else {
            // The negative button has no listener, so nothing is submitted or stored when it is
            // pressed.
            new DialogHelper(this)
                    .setTitle("温馨提示")
                    .setMessageContent(String.format("已扫描%s个货物流水号，提交后会存入系统。确定要提交吗？", String.valueOf(orderItems.size())))
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passing null submits every number in the list.
                            submitOrders(null);
                        }
                    })
                    .setNegativeButton("暂存", null)
                    .show();
        }
    }

    /**
     * Builds the order-number array for the presenter, leaving out any number in excludeItems. For
     * example, with [A, B, C] and exclude [B], the array sent is [A, C].
     */
    private void submitOrders(List<String> excludeItems) {

        // The progress dialog is dismissed only in showSuccess and showFailure.
        showProgressDialog("提交中");

        List<String> items = new ArrayList<>();
        for (SubOrderItem item : orderItems) {
            if (excludeItems != null && excludeItems.contains(item.orderNum)) {
                continue;
            }

            items.add(item.orderNum);
        }

        presenter.onSubHandled(items.toArray(new String[0]));
    }

    @Override
    public void onBackPressed() {
        // In camera scan mode back leaves at once, with no stash prompt.
        if (scanMode == MODE_CAMERA) {
            super.onBackPressed();
        } else {
            // The prompt appears only when there are unsaved edits and at least one item;
            // otherwise back leaves at once.
            if (hasUnsavedChanges && orderItems.size() > 0) {
                new DialogHelper(this)
                        .setTitle("温馨提示")
                        .setMessageContent("暂存扫描数据，下次可以继续操作。\n请确认是否暂存？")
                        .setPositiveButton("暂存数据", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Each path copies the list before handing it to the background
                                // task, so the task never iterates the live list.
                                final List<SubOrderItem> snapshot = new ArrayList<>(orderItems);
                                AsyncTaskRunner.execute(new AsyncTaskCallback<Object, Object>(null) {
                                    @Override
                                    public Object doInBackground(Object param) {
                                        JSONArray jsonArray = new JSONArray();
                                        for (SubOrderItem item : snapshot) {
                                            jsonArray.put(item.toJSONObject());
                                        }
                                        DBStashInfo.saveLocalData("key_sub_order", jsonArray.toString());
                                        return null;
                                    }

                                    @Override
                                    public void onPostExecute(Object param, Object result) {
                                        showTips("暂存成功");
                                    }
                                });
                            }
                        })
                        .setNegativeButton("清空暂存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AsyncTaskRunner.execute(new AsyncTaskCallback<Object, Object>(null) {
                                    @Override
                                    public Object doInBackground(Object param) {
                                        // Deletes the stored stash only; the items on screen stay
                                        // as they are.
                                        DBStashInfo.clearData("key_sub_order");
                                        return null;
                                    }

                                    @Override
                                    public void onPostExecute(Object param, Object result) {
                                        showTips("已清空暂存");
                                    }
                                });
                            }
                        })
                        .show();
                // The flag is cleared as soon as the dialog is shown, not when a button is chosen.
                // A second back press therefore exits, even if the dialog was dismissed without a
                // choice.
                hasUnsavedChanges = false;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reading the stash and parsing its JSON run off the UI thread, and the merge runs on
        // completion.
        AsyncTaskRunner.execute(new AsyncTaskCallback<Object, List<SubOrderItem>>(null) {
            @Override
            public List<SubOrderItem> doInBackground(Object param) {
                return loadStashedItems(param);
            }

            @Override
            public void onPostExecute(Object param, List<SubOrderItem> result) {
                onItemsLoaded(param, result);
            }

            private List<SubOrderItem> loadStashedItems(Object param) {
                List<SubOrderItem> items = new ArrayList<>();

                // If anything fails, the exception is printed and the items parsed so far are
                // returned. A missing or null stash gives an empty list.
                try {
                    DBStashInfo info = DBStashInfo.getLocalData("key_sub_order");
                    if (info != null && info.value != null) {
                        JSONArray jsonArray = new JSONArray(info.value);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SubOrderItem item = new SubOrderItem();
                            // Each array element is passed to fromJSON as its string form.
                            item.fromJSON(jsonArray.optString(i));
                            items.add(item);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return items;
            }

            private void onItemsLoaded(Object param, List<SubOrderItem> result) {
                // The refresh indicator is finished before the merge, even when nothing was
                // loaded.
                finishRefresh(true);

                if (result != null) {
                    // Appended, not replaced; numbers already in the list are skipped, so a
                    // repeated refresh adds no duplicate rows.
                    for (SubOrderItem item : result) {
                        // The check covers existing rows only, not duplicates inside the loaded
                        // array itself.
                        boolean exists = false;
                        for (SubOrderItem current : orderItems) {
                            if (TextUtils.equals(item.orderNum, current.orderNum)) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            orderItems.add(item);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDecodedText(String barCode) {
        // Camera decode results and scanner results both go through the same checks as typed
        // input.
        handleScannedOrder(barCode);
    }

    @Override
    public void onScanResult(String barCode) {
        handleScannedOrder(barCode);
    }

    @Override
    public void showSuccess(MMResponse response) {
        dismissProgressDialog();

        // After a successful submit both the list on screen and the stored stash are cleared, so
        // the next refresh adds nothing.
        orderItems.clear();
        adapter.notifyDataSetChanged();

        showTips("操作成功");

        hasUnsavedChanges = false;
        DBStashInfo.clearData("key_sub_order");
    }

    @Override
    public void showFailure(MMResponse response) {
        dismissProgressDialog();

        // Without a data body only the error message is shown and the list is left untouched.
        if (!TextUtils.isEmpty(response.getData())) {
            final DialogHelper helper = new DialogHelper(this)
                    .setTitle("操作提示");

            final List<String> failedItems = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(response.getData());
                // The body is expected to be a JSON object whose "failed" array lists rejected
                // numbers. A parse failure leaves failedItems empty.
                JSONArray jsonArray = jsonObject.optJSONArray("failed");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        failedItems.add(jsonArray.optString(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (failedItems.size() > 0) {
                // Only the counts are compared, not the contents. For example, 5 items with 2
                // failures lists those 2, and "continue" then resubmits the other 3.
                if (failedItems.size() == orderItems.size()) {
                    helper.setMessageContent("所有货物流水号都已扫过，请勿重复提交！");
                } else {
                    helper.setMessageContent("以下货物流水号已被占用，继续提交将去重后存入系统：\r\n" + TextUtils.join(",", failedItems));
                }
            } else {
                // A body with no usable "failed" list falls back to the server's error message.
                helper.setMessageContent(response.getErrmsg());
            }

            // With 0 failures and a non-empty list this branch offers a retry. submitOrders then
            // gets an empty exclusion list and resubmits everything.
            if (failedItems.size() == orderItems.size()) {
                helper.setPositiveButton("我知道了", null);
            } else {
                helper.setPositiveButton("继续提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The failed numbers stay in orderItems; they are only left out of this
                        // one request.
                        submitOrders(failedItems);
                    }
                }).setNegativeButton("返回", null);
            }

            helper.show();
        } else {
            showTips(response.getErrmsg());
        }
    }

    /**
     * Row 0 is a header and rows 1 to n map to orderItems[0] to orderItems[n-1]. For example, 3
     * items give 4 rows, and row 2 shows orderItems[1].
     */
    private class OrderAdapter extends RecyclerView.Adapter {

        public OrderViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new OrderViewHolder(LayoutInflater.from(ScanSubOrderActivity.this).inflate(R.layout.ass_list_item_scan_sub_order, parent, false));
        }

        public void bindItemViewHolder(OrderViewHolder holder, final int position) {

            // Holders are recycled, so every bind first resets visibility and background before
            // the header or item branch changes them.
            holder.orderIcon.setVisibility(View.VISIBLE);
            holder.orderNumText.setVisibility(View.VISIBLE);
            holder.errorReasonText.setVisibility(View.GONE);
            holder.actionNameText.setVisibility(View.GONE);
            holder.actionIcon.setVisibility(View.VISIBLE);
            holder.itemLayout.setBackgroundResource(android.R.color.white);

            // The header row hides the order icon and delete icon and shows the column titles.
            if (position == 0) {
                holder.itemLayout.setBackgroundResource(R.color.ass_half_white);
                holder.orderIcon.setVisibility(View.INVISIBLE);
                holder.orderNumText.setText("货物流水号");
                holder.scanCountText.setText("扫描");
                holder.actionNameText.setVisibility(View.VISIBLE);
                holder.actionIcon.setVisibility(View.GONE);
            } else {
                SubOrderItem item = orderItems.get(position - 1);

                holder.orderNumText.setText(item.orderNum);
                holder.scanCountText.setText(String.valueOf(item.num));
                holder.actionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time; notifyDataSetChanged rebinds every
                        // row, so later taps get the new positions.
                        hasUnsavedChanges = true;

                        orderItems.remove(position - 1);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the header, so an empty list still shows it.
            return orderItems.size() + 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The only holder type this adapter creates is OrderViewHolder, so the cast holds.
            bindItemViewHolder((OrderViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }

    private class OrderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView orderIcon;
        TextView orderNumText;
        TextView errorReasonText;
        TextView scanCountText;
        TextView actionNameText;
        ImageView actionIcon;

        /**
         * Looks each child view up once per inflated row, so binding does not repeat findViewById.
         */
        OrderViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_scan_sub_order);
            orderIcon = (ImageView) itemView.findViewById(R.id.iv_order);
            orderNumText = (TextView) itemView.findViewById(R.id.tv_order_num);
            errorReasonText = (TextView) itemView.findViewById(R.id.tv_error_reason);
            scanCountText = (TextView) itemView.findViewById(R.id.tv_scan_count);
            actionNameText = (TextView) itemView.findViewById(R.id.tv_action_name);
            actionIcon = (ImageView) itemView.findViewById(R.id.iv_action);
        }
    }
}
