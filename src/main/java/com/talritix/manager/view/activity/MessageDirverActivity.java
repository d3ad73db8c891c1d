/*
 * Shows the chat-style history of payment messages with one driver and lets the user pick a fee
 * batch to pay. The driver is identified by the phone number passed to start(). loadData asks
 * ChargePresenter for pages of MMMsgPayVehicle, and onSuccess(Object) hands each page to the base
 * refresh list, which draws every row through buildItemView. onChatTypeLoaded builds a bottom bar
 * in which only the fee types that were reported can be tapped. A tap sets feeType and asks one of
 * two batch presenters for payable batches, and their reply opens a PopwindowBatchList that starts
 * PayVehicleActivity for the chosen batch.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import com.talritix.library.util.DateUtil;
import com.talritix.manager.chat.ChatClearCallbacks;
import com.talritix.manager.chat.presenter.RefreshPresenter;
import com.talritix.manager.callback.vehicle.FareBatchCallbacks;
import com.talritix.manager.callback.vehicle.HistoryContract;
import com.talritix.manager.presenter.MessageListPresenter;
import com.talritix.manager.presenter.ChargePresenter;
import com.talritix.manager.presenter.vehicle.FareBatchPresenter;
import com.talritix.manager.presenter.vehicle.FareBatchQueryPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.view.SharedInfoCallback;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.entity.message.MMMsgChatType;
import com.talritix.manager.model.entity.message.MMMsgPayVehicle;
import com.talritix.manager.model.entity.vehicle.MMFareBatch;
import com.talritix.manager.model.entity.vehicle.MMFareBatchInfo;
import com.talritix.manager.view.widget.PopwindowBatchList;
import assistant.common.storage.SettingsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for several presenters at once, so its callbacks are entered from different
 * requests; onSuccess is overloaded by parameter type to keep the batch reply apart from the
 * message page.
 */
public class MessageDirverActivity extends BaseRefreshActivity<MMMsgPayVehicle>
        implements View.OnClickListener, FareBatchCallbacks.View, HistoryContract.BatchFeeContractView,
        ChatClearCallbacks.ChatTypeView, SharedInfoCallback {

    /**
     * Created and started only at the end of onCreate.
     */
    private ChatClearCallbacks.Done vehicleInfoPresenter;

    /**
     * Filled from the launching intent in onCreate; title is also sent as the search keyword and
     * telephone as the search phone of every batch query, and telephone keys the message load.
     */
    private String title = "";
    private String subTitle = "";
    private String telephone = "";
    /**
     * Compared with "20" in onCreate to decide whether the top header is added, so it must be
     * non-null by then.
     */
    private String statusCode = "";
    private String vehicleId = "";
    private PopwindowBatchList batchPopup;
    private String searchKeyword = "";
    private String searchPhone = "";
    /**
     * The batch date window runs from 30 days ago to today in yyyy-MM-dd form; these fields are
     * computed once when the activity object is built, so the window does not move while the
     * screen stays open.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);
    /**
     * Joins the two dates with an underscore, start first, and is sent unchanged as the date
     * filter of every batch query.
     */
    private String dateRange = startDate + "_" + endDate;
    private String keyword = "";
    private String pageNo = "0";
    private String sortType = "1";
    private String pid = "";
    private String deliveryAddress = "";
    /**
     * Set to "1", "2" or "3" by onClick just before a batch request, and read by the popup's
     * select listener only when a batch is picked, so it reflects the button tapped last.
     */
    protected String feeType = "";

    /**
     * Serves the dachfei button; batchFeePresenter serves both the tihuofei and songhuofei
     * buttons, told apart by a "pick" or "delivery" argument.
     */
    private FareBatchCallbacks.Presenter truckFeePresenter;
    private HistoryContract.BatchFeeContractPresenter batchFeePresenter;
    private MessageListPresenter driverRequest;

    /**
     * Packs the arguments into a Bundle stored under "data"; onCreate reads the same four keys, so
     * a key renamed here must be renamed there. Title comes before telephone, unlike
     * MessageFollowActivity.start.
     */
    public static void start(Activity context, String title, String telephone, String subTitle, String statusCode) {
        Intent starter = new Intent(context, MessageDirverActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("telephone", telephone);
        bundle.putString("title", title);
        bundle.putString("sub_title", subTitle);
        bundle.putString("status", statusCode);
        starter.putExtra("data", bundle);
        context.startActivity(starter);
    }

    /**
     * Reuses the recycled row and its ViewHolder when one is passed in, and inflates and binds a
     * new one only when convertView is null. A msg_type of "right" draws the message as sent by
     * this side, showing the me button; any other value draws it as received, showing the custom
     * button. The fee type picks the matching bubble image. Only received truckFee rows show the
     * detail text and arrow and open BatchInfoActivity for the item's id on tap.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMMsgPayVehicle item, int type) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notify_pay_vehicle, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.recvTime.setText(item.getTime());
        holder.payAmount.setText(item.getContent());
        // For batch B01 from CityA to CityB this reads "B01,CityA—CityB".
        holder.payInfo.setText(item.getBatchNum() + "," + item.getStartCity() + "—" + item.getToCity());
        holder.payType.setText(item.getFee_name());
        holder.custom.setText(subTitle);
        holder.contentLy.setOnClickListener(null);
        if (item.getMsg_type().equals("right")) {
            holder.custom.setVisibility(View.INVISIBLE);
            holder.me.setVisibility(View.VISIBLE);
            holder.detail.setVisibility(View.GONE);
            holder.rightArrow.setVisibility(View.GONE);
            switch (item.getFee_type()) {
                case "truckFee":
                    holder.contentLy.setBackgroundResource(R.mipmap.dachefei_right);
                    break;
                case "deliveryBatchFee":
                    holder.contentLy.setBackgroundResource(R.mipmap.songhuofei_right);
                    break;
                case "pickBatchFee":
                    holder.contentLy.setBackgroundResource(R.mipmap.tihuofei_right);
                    break;
            }
        } else {
            holder.me.setVisibility(View.INVISIBLE);
            holder.custom.setVisibility(View.VISIBLE);
            switch (item.getFee_type()) {
                case "truckFee":
                    holder.contentLy.setBackgroundResource(R.mipmap.dachefei_left);
                    holder.detail.setVisibility(View.VISIBLE);
                    holder.rightArrow.setVisibility(View.VISIBLE);
                    holder.contentLy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BatchInfoActivity.start(MessageDirverActivity.this, 1, 1, item.getId(), "");
                        }
                    });
                    break;
                case "deliveryBatchFee":
                    holder.contentLy.setBackgroundResource(R.mipmap.songhuofei_left);
                    holder.detail.setVisibility(View.GONE);
                    holder.rightArrow.setVisibility(View.GONE);
                    break;
                case "pickBatchFee":
                    holder.contentLy.setBackgroundResource(R.mipmap.tihuofei_left);
                    holder.detail.setVisibility(View.GONE);
                    holder.rightArrow.setVisibility(View.GONE);
                    break;
            }
        }
        return convertView;
    }


    /**
     * Left empty; this screen does nothing with shared waybill info.
     */
    @Override
    public void onSharedInfoLoaded(MMWaybillSharedInfo mmWaybillSharedInfo) {

    }

    /**
     * Builds a new popup for every reply, replacing the previous one. It shows the popup anchored
     * to listView with the batches, or only a toast when the list is empty. The listener passes
     * the current feeType and the chosen batch to PayVehicleActivity. The cast requires
     * getBatchInfoList to return an ArrayList.
     */
    @Override
    public void onSuccess(MMFareBatch data) {
        batchPopup = new PopwindowBatchList(this, feeType, new PopwindowBatchList.OnBatchSelectListener() {
            @Override
            public void onBatchSelect(MMFareBatchInfo fareBatch) {
                PayVehicleActivity.start(context, feeType, fareBatch, "");
            }
        });

        ArrayList<MMFareBatchInfo> fees = (ArrayList<MMFareBatchInfo>) data.getBatchInfoList();
        if (fees.size() == 0) {
            showToast("暂无批次可以支付");
        } else {
            batchPopup.showWithData(listView, fees);
        }
    }

    /**
     * Treats data as MMMsgChatType and walks its list of allowed fee types. Each known type gives
     * its button this activity as click listener and sets its top icon. Unknown strings are
     * ignored, and a null list leaves every button without a listener, so taps on them do nothing.
     */
    @Override
    public void onChatTypeLoaded(Object data) {
        List<String> content = ((MMMsgChatType) data).getList();
        View bottomView = LayoutInflater.from(this).inflate(R.layout.layout_msg_pay_vehicle_bottom, null);
        TextView dachefei = (TextView) bottomView.findViewById(R.id.dachfei);
        TextView songhuofei = (TextView) bottomView.findViewById(R.id.songhuofei);
        TextView tihuofei = (TextView) bottomView.findViewById(R.id.tihuofei);
        if (content != null) {
            for (int i = 0; i < content.size(); i++) {
                switch (content.get(i)) {
                    case "truckFee":
                        dachefei.setOnClickListener(this);
                        dachefei.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.msg_dachefei), null, null);
                        break;
                    case "deliveryBatchFee":
                        songhuofei.setOnClickListener(this);
                        songhuofei.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.msg_songhuofei), null, null);
                        break;
                    case "pickBatchFee":
                        tihuofei.setOnClickListener(this);
                        tihuofei.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.msg_tihuofei), null, null);
                        break;
                }
            }
        }
        addLoadMoreView(bottomView);
    }

    @Override
    public void onChatTypeError(String msg) {
        showToast(msg);
    }

    /**
     * Ignores the current data and requests the given page of this telephone's messages; the page
     * goes as a decimal string, with "driver" as the last argument.
     */
    @Override
    protected void loadData(List<MMMsgPayVehicle> data, int page) {
        driverRequest.loadMessages(telephone, "1", page + "", "driver");
    }

    /**
     * Does the same as onSuccess(MMFareBatch) for the other contract's batch-list reply. It builds
     * a fresh popup, shows a toast when the list is empty, and starts PayVehicleActivity with the
     * current feeType when a batch is chosen.
     */
    public void showBatchListAlt(MMFareBatch fareBatch) {
        batchPopup = new PopwindowBatchList(this, feeType, new PopwindowBatchList.OnBatchSelectListener() {
            @Override
            public void onBatchSelect(MMFareBatchInfo fareBatch) {
                PayVehicleActivity.start(context, feeType, fareBatch, "");
            }
        });

        ArrayList<MMFareBatchInfo> fees = (ArrayList<MMFareBatchInfo>) fareBatch.getBatchInfoList();
        if (fees.size() == 0) {
            showToast("暂无批次可以支付");
        } else {
            batchPopup.showWithData(listView, fees);
        }
    }

    /**
     * Treats the reply as one page of MMMsgPayVehicle and hands it to the base list.
     */
    @Override
    public void onSuccess(Object data) {
        ArrayList<MMMsgPayVehicle> waybills = (ArrayList<MMMsgPayVehicle>) data;
        onDataLoaded(waybills);
    }

    /**
     * Shows the message and still passes null to onDataLoaded, so a failed page also goes through
     * the base list's load path.
     */
    @Override
    public void onError(String msg) {
        showToast(msg);
        onDataLoaded(null);
    }

    /**
     * Only shows a toast and leaves the list untouched, as showWarning does.
     */
    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    public void showWarning(String msg) {
        showToast(msg);
    }

    /**
     * On every tap, copies title and telephone into the search fields and reads pid from the
     * "settings" store, then picks the request by button id. The first page of batches (page 1,
     * as PayVehicleBatchListActivity numbers them) is always requested, whatever the number of
     * chat rows. feeType is assigned before the request so the popup built from the reply uses it.
     */
    @Override

    public void onClick(View view) {
        searchKeyword = title;
        searchPhone = telephone;
        pid = SettingsStore.getString("settings", "pid");
        if (view.getId() == R.id.dachfei) {
            feeType = "1";
            truckFeePresenter.loadFareBatch(vehicleId, searchKeyword, searchPhone, dateRange, keyword, pageNo, sortType, pid, 1, pageSize);
        } else if (view.getId() == R.id.tihuofei) {
            feeType = "3";
            batchFeePresenter.loadFares(vehicleId, searchKeyword, searchPhone, dateRange, keyword, deliveryAddress, sortType, pid, "pick", 1, pageSize);
        } else if (view.getId() == R.id.songhuofei) {
            feeType = "2";
            batchFeePresenter.loadFares(vehicleId, searchKeyword, searchPhone, dateRange, keyword, deliveryAddress, sortType, pid, "delivery", 1, pageSize);
        }
    }

    /**
     * Binds views, then reads the extras written by start() over the empty defaults. The header is
     * added only when statusCode is not "20". The presenters are created after the toolbar, and
     * vehicleInfoPresenter.run() comes last, once every presenter field is set for the bottom-bar
     * taps.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (this.getIntent() != null) {
            Bundle bundle = this.getIntent().getBundleExtra("data");
            title = bundle.getString("title");
            subTitle = bundle.getString("sub_title");
            telephone = bundle.getString("telephone");
            statusCode = bundle.getString("status");
        }
        setupToolbar(title, true);
        if (!statusCode.equals("20")) {
            View topView = LayoutInflater.from(this).inflate(R.layout.layout_message_driver_top, null);
            addHeaderView(topView);
        }

        truckFeePresenter = new FareBatchPresenter(this, this);
        batchFeePresenter = new FareBatchQueryPresenter(this, this);
        driverRequest = new ChargePresenter(this, this);
        vehicleInfoPresenter = new RefreshPresenter(this, this);
        vehicleInfoPresenter.run();
    }

    /**
     * Stops the refresh indicator each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stopRefreshing();

    }

    /**
     * Holds one row's views. ButterKnife binds them in the constructor, and the holder is kept as
     * the row's tag so recycled rows skip the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.recv_time)
        TextView recvTime;
        @BindView(R.id.custom)
        Button custom;
        @BindView(R.id.pay_type)
        TextView payType;
        @BindView(R.id.pay_amount)
        TextView payAmount;
        @BindView(R.id.pay_info)
        TextView payInfo;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.right_arrow)
        ImageView rightArrow;
        @BindView(R.id.title_label)
        LinearLayout titleLabel;
        @BindView(R.id.content_ly)
        LinearLayout contentLy;
        @BindView(R.id.more)
        LinearLayout more;
        @BindView(R.id.me)
        Button me;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
