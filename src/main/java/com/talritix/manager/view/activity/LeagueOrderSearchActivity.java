/*
 * Provides an advanced search screen for league orders whose labels and extra bill-number row
 * depend on the "from" string passed in through start. Typing in or touching the transfer-side box
 * sends the typed text and a transfer type code as JSON to
 * OrderModelImpl.searchDistributionCenters, and the returned list feeds the auto-complete adapter.
 * Two toggle rows pick the transfer type and a date picker sets the range. The accept button packs
 * all inputs into a SearchOrderDataMsgEvent, posts it on the default EventBus and closes the
 * screen. initFromIntent must run before initViews, which reads from.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.DateUtil;
import com.talritix.manager.model.MMLeagueOrderDistributionCenter;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.league.SearchOrderDataMsgEvent;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.DistributionCenterAdapter;
import com.talritix.manager.view.view.InstantAutoComplete;

import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*高级搜索界面*/
public class LeagueOrderSearchActivity extends BaseToolbarActivity {

    @BindView(R2.id.platform_num_et)EditText platformNumEt;
    @BindView(R2.id.reconciliation_people_fragment)LinearLayout reconciliationPeopleFragment;
    @BindView(R2.id.consignment_time)TextView consignmentTime;
    @BindView(R2.id.consignment_time_fragment)LinearLayout consignmentTimeFragment;
    @BindView(R2.id.trans_side_et)InstantAutoComplete transSideEt;
    @BindView(R2.id.accept_btn)Button acceptBtn;
    @BindView(R2.id.trans_time_tv)TextView transTimeTv;
    @BindView(R2.id.platform_trans_radio_iv)ImageView platformTransRadioIv;
    @BindView(R2.id.platform_trans_radio_tv)TextView platformTransRadioTv;
    @BindView(R2.id.platform_trans_radio)LinearLayout platformTransRadio;
    @BindView(R2.id.member_trans_radio_iv)ImageView memberTransRadioIv;
    @BindView(R2.id.member_trans_radio_tv)TextView memberTransRadioTv;
    @BindView(R2.id.member_trans_radio_ll)LinearLayout memberTransRadioLl;
    @BindView(R2.id.extral_billNum_et) EditText extralBillNumEt;
    @BindView(R2.id.extral_billNum_ll) LinearLayout extralBillNumLl;
    @BindView(R2.id.extral_billNum_tv) TextView extralBillNumTv;
    @BindView(R2.id.platform_num_tv) TextView platformNumTv;
    /**
     * Origin of the screen, read from the "from" extra; it is compared against three fragment TAGs
     * to pick labels and is copied into the posted event. It stays null when no extras were given.
     */
    private String from;

    /**
     * Request parameter for the suggestion search; toString turns its content and type into the
     * JSON string passed to searchDistributionCenters.
     */
    class SearchSugTextListParam extends MMModel {

        private String content; // 查询的文本
        private String type; // 类型
        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * 将对象转化为json字符串
         *
         * @return json 字符串 {@link MMModel#toString()}.
         */
        @Override
        public String toString() {
            return GsonProvider.getGson().toJson(this);
        }

    }
    /**
     * Backing list for the suggestion adapter; searchOrders repoints it to each result list that
     * arrives.
     */
    private List<MMLeagueOrderDistributionCenter> orderList;
    private OrderModelImpl searchModel;
    private DistributionCenterAdapter orderAdapter;
    /**
     * The default range runs from 30 days before today to today, both formatted yyyy-MM-dd. These
     * strings are shown in the date row, seed the date picker and are copied into the event.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd",0L);
    /**
     * Dotted forms, written only by the date picker callback.
     */
    private String startDateDotted = "";
    private String endDateDotted = "";
    private SearchOrderDataMsgEvent searchEvent;
    private SearchSugTextListParam searchParam;
    /**
     * Starts at "6", which matches the type set on searchParam in initViews and the code
     * updateTransferType picks when both or neither toggles are selected.
     */
    private String transferType = "6";

    private void initFromIntent() {
        Bundle extras = getIntent().getExtras();

        // Without extras, from stays null.
        if (extras != null) {
            from = extras.getString("from");
        }

    }


    /**
     * The "from" key written here is the same key initFromIntent reads back.
     */
    public static void start(Context mContext,String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        Intent intent = new Intent(mContext, LeagueOrderSearchActivity.class);
        intent.putExtras(args);
        mContext.startActivity(intent);
    }

    private void initViews() {
        setupToolbar("高级搜索", true);

        // searchParam starts with empty content and type "6", so the first search before any
        // typing sends those values.
        searchEvent = new SearchOrderDataMsgEvent();
        searchParam = new SearchSugTextListParam();
        searchModel = new OrderModelImpl();
        searchParam.setContent("");
        searchParam.setType("6");
        consignmentTime.setText(startDate + " 至 " + endDate);

        // equals is called on each TAG constant, so a null from matches no branch and the layout's
        // own labels and visibility stay as they are.
        if (LeagueOrderWaitFragment.TAG.equals(from)) {
            transTimeTv.setText("转入日期");
            extralBillNumLl.setVisibility(View.VISIBLE);
            extralBillNumTv.setText("委托单号");
            extralBillNumEt.setHint("请输入委托单号");
        } else if (LeagueOrderReceiveFragment.TAG.equals(from)) {
            transTimeTv.setText("接收日期");
            extralBillNumLl.setVisibility(View.VISIBLE);
            extralBillNumTv.setText("委托单号");
            extralBillNumEt.setHint("请输入运单号");
        } else if (LeagueOrderToChangeIntoBatchFragment.TAG.equals(from)) {
            transTimeTv.setText("转入日期");
            platformNumTv.setText("转入批次");
            extralBillNumLl.setVisibility(View.GONE);
        }


        orderList = new ArrayList<>();

        // The adapter is given the orderList instance, which searchOrders clears before each
        // request.
        orderAdapter = new DistributionCenterAdapter(LeagueOrderSearchActivity.this, orderList);

        transSideEt.setAdapter(orderAdapter);

        transSideEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Starts a new search on every character change, so each keystroke sends one
                // request.
                searchOrders();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        transSideEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the view still handles it
                // normally after the search has started.
                searchOrders();
                return false;
            }
        });
    }

    // Derives the transfer type from the two radio selections: member only, platform only, or both/neither
    private void updateTransferType() {
            // Platform only gives "4", member only gives "2", and both or neither fall through to
            // "6"; searchParam and transferType always receive the same code.
            if (!platformTransRadioIv.isSelected()&&memberTransRadioIv.isSelected()){
                searchParam.setType("2");
                transferType = "2";
            }
            else if (platformTransRadioIv.isSelected()&&!memberTransRadioIv.isSelected()){
                searchParam.setType("4");
                transferType =  "4";
            }else {
                searchParam.setType("6");
                transferType =  "6";
            }
    }


    private void updateContentFromInput() {
        searchParam.setContent(transSideEt.getText().toString());
    }

    /**
     * Clears the current suggestions, refreshes content and type from the views, then sends
     * searchParam as JSON. The list is refilled only when the reply arrives.
     */
    private void searchOrders() {
        orderList.clear();
        updateContentFromInput();
        updateTransferType();
        searchModel.searchDistributionCenters(this, searchParam.toString(), new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                // The reply is cast to a string-keyed map; a reply without a "list" key leaves the
                // suggestions cleared.
                HashMap<String, Object> result = (HashMap<String, Object>) object;

                if (result.containsKey("list")) {
                    // The field is repointed to the returned list, that same list is handed to the
                    // adapter, and the adapter is then told to redraw.
                    orderList = (List<MMLeagueOrderDistributionCenter>) result.get("list");
                    orderAdapter.setItems(orderList);
                    orderAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onMessage(String msg) {
            }
        });
    }


    /**
     * The binding class routes clicks on these four views to this method.
     */
    @OnClick({R2.id.platform_trans_radio, R2.id.member_trans_radio_ll, R2.id.accept_btn, R2.id.consignment_time_fragment})
    public void onClick(View v) {
        // Each toggle row flips its image's selected state and colours its label blue when
        // selected; that selected flag is what updateTransferType reads.
        if (v.getId() == R.id.platform_trans_radio) {

            updateTransferType();
            if (platformTransRadioIv.isSelected()) {
                platformTransRadioIv.setSelected(false);
                platformTransRadioTv.setTextColor(getResources().getColor(R.color.graysonghuo));
            } else {
                platformTransRadioIv.setSelected(true);
                platformTransRadioTv.setTextColor(getResources().getColor(R.color.blue));

            }
        } else if (v.getId() == R.id.member_trans_radio_ll) {
            updateTransferType();
            if (memberTransRadioIv.isSelected()) {
                memberTransRadioIv.setSelected(false);
                memberTransRadioTv.setTextColor(getResources().getColor(R.color.graysonghuo));
            } else {
                memberTransRadioIv.setSelected(true);
                memberTransRadioTv.setTextColor(getResources().getColor(R.color.blue));

            }
        } else if (v.getId() == R.id.accept_btn) {
            // Copies the current toggle code, text fields and date strings into the shared
            // searchEvent, posts it and closes the screen.
            updateTransferType();
            searchEvent.setFrom(from);
            searchEvent.setTranferType(transferType);
            searchEvent.setOrderNum(platformNumEt.getText().toString());
            searchEvent.setStartTime(startDate);
            searchEvent.setEndTime(endDate);
            searchEvent.setTransferTo(transSideEt.getText().toString());
            searchEvent.setExtralNum(extralBillNumEt.getText().toString());
            EventBus.getDefault().post(searchEvent);
            Log.i("TAG",searchEvent.toString());
            finish();
        }

        // This is a separate if rather than part of the chain above; only the date row's id
        // reaches it.
        if(v.getId() == R.id.consignment_time_fragment) {
            // The picker is seeded with the current startDate and endDate, converted from
            // yyyy-MM-dd to milliseconds.
            DateTimePickerFragment
                    .newDateRangeInstance(2005, DateUtil.toMillis("yyyy-MM-dd",startDate), DateUtil.toMillis("yyyy-MM-dd",endDate))
                    .showDateRangeDialog(getFragmentManager(), new DateRangeListener() {

                        @Override
                        public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay,
                                             long startMilliSec, long endMilliSec) {
                            // Year, month and day are joined as given, with no zero padding, in
                            // dotted and dashed forms. The dashed pair replaces startDate and
                            // endDate and is shown in the date row.
                            startDateDotted = String.valueOf(startYear)  + "." + String.valueOf(startMonth) + "." + String.valueOf(startDay);
                            startDate = String.valueOf(startYear)  + "-" + String.valueOf(startMonth) + "-" + String.valueOf(startDay);
                            endDateDotted = String.valueOf(endYear) + "." + String.valueOf(endMonth) + "." + String.valueOf(endDay);
                            endDate = String.valueOf(endYear) + "-" + String.valueOf(endMonth) + "-" + String.valueOf(endDay);
                            String times = startDate + " 至 " + endDate;
                            consignmentTime.setText(times);
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound ids exist. initFromIntent
        // must come before initViews because initViews branches on from.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order_league);
        ButterKnife.bind(this);
        initFromIntent();
        initViews();

    }
}
