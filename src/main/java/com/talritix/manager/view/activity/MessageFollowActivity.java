/*
 * Shows the waybill messages exchanged with one phone number as chat bubbles, and lets each
 * waybill be opened or shared to WeChat. loadData requests pages through ChargePresenter, and
 * onSuccess hands them to the base refresh list, which calls buildItemView for each row. The share
 * icon asks WaybillSharePresenter for that waybill's shared info. When the info arrives,
 * onSharedInfoLoaded sends a webpage through ShareHelper with the wxApi registered in onCreate.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;
import com.talritix.manager.presenter.MessageListPresenter;
import com.talritix.manager.presenter.ShareInfoPresenter;
import com.talritix.manager.presenter.ChargePresenter;
import com.talritix.manager.presenter.WaybillSharePresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.view.SharedInfoCallback;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.entity.transfer.MMTransfer;
import assistant.common.share.ShareHelper;
import assistant.common.util.AppConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MessageFollowActivity extends BaseRefreshActivity<MMTransfer>
        implements SharedInfoCallback {

    /**
     * waybillPresenter loads the message pages; followPresenter fetches share info for one waybill
     * at a time.
     */
    private MessageListPresenter waybillPresenter;
    private ShareInfoPresenter followPresenter;
    private String telephone = "";
    private String title = "";
    private String subTitle = "";
    /**
     * Created and registered with the app id from AppConfig in onCreate; every share goes through
     * it.
     */
    private IWXAPI wxApi;

    /**
     * Takes telephone before title, unlike MessageDirverActivity.start; the values go into a
     * Bundle under "data" with the keys onCreate reads.
     */
    public static void start(Activity context, String telephone, String title, String subtitle) {
        Intent starter = new Intent(context, MessageFollowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("telephone", telephone);
        bundle.putString("title", title);
        bundle.putString("sub_title", subtitle);
        starter.putExtra("data", bundle);
        context.startActivity(starter);
    }

    /**
     * Inflates a row and looks up its views only when no recycled row is given; otherwise the
     * holder comes from the tag. Both click listeners are set again on every bind, so a recycled
     * row opens and shares the item it now shows rather than an earlier one.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, final MMTransfer item, int type) {
        WaybillViewHolder holder = null;
        if (convertView == null) {
            holder = new WaybillViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_follow_waybill, null);
            holder.waybillContent = ((LinearLayout) convertView.findViewById(R.id.waybill_content));
            holder.customButton = (Button) convertView.findViewById(R.id.custom);
            holder.meButton = (Button) convertView.findViewById(R.id.me);
            holder.leftView = convertView.findViewById(R.id.view_left);
            holder.rightView = convertView.findViewById(R.id.view_right);
            holder.waybillNumberText = (TextView) convertView.findViewById(R.id.waybill);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.fromCityText = (TextView) convertView.findViewById(R.id.fromCity);
            holder.toCityText = (TextView) convertView.findViewById(R.id.toCity);
            holder.freightText = (TextView) convertView.findViewById(R.id.freight);
            holder.consignorText = (TextView) convertView.findViewById(R.id.consignor);
            holder.consigneeText = (TextView) convertView.findViewById(R.id.consignee);
            holder.goodsText = (TextView) convertView.findViewById(R.id.goods);
            holder.numbersText = (TextView) convertView.findViewById(R.id.numbers);
            //增加微信分享
            holder.shareByWebchat = (ImageView) convertView.findViewById(R.id.share_by_webchat);

            convertView.setTag(holder);
        }else{
            holder = (WaybillViewHolder) convertView.getTag();
        }

        holder.waybillNumberText.setText(item.getOrderNum());
        holder.fromCityText.setText(item.getStartCity());
        holder.toCityText.setText(item.getToCity());
        // Freight with the payment mode in brackets: 500 and cash give "500(cash)".
        holder.freightText.setText(item.getFreight() + "(" + item.getPaymentMode() + ")");
        holder.consignorText.setText(item.getConsignorName());
        holder.consigneeText.setText(item.getConsigneeName());
        holder.goodsText.setText(item.getGoodsName());
        // Joins count, weight and volume, each with its unit, and the packing mode, separated by
        // commas: 3 pcs, 120 kg, 0.5 m3 and carton give "3pcs,120kg,0.5m3,carton".
        holder.numbersText.setText(item.getNumbers() + item.getNumbersUnit() + ","
                + item.getWeight() + item.getWeightUnit() + ","
                + item.getVolume() + item.getVolumeUnit() + ","
                + item.getPacketMode());
        // An is_transfer of "0" draws the waybill as received, with the custom button showing
        // subTitle plus the right spacer; any other value draws it as sent, with the me button
        // plus the left spacer.
        if (item.getIs_transfer().equals("0")) {
            holder.customButton.setVisibility(View.VISIBLE);
            holder.meButton.setVisibility(View.GONE);
            holder.customButton.setText(subTitle);
            holder.waybillContent.setBackgroundResource(R.mipmap.incoming_normal);
            holder.leftView.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.VISIBLE);
        } else {
            holder.meButton.setVisibility(View.VISIBLE);
            holder.customButton.setVisibility(View.GONE);
            holder.leftView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.GONE);
            holder.waybillContent.setBackgroundResource(R.mipmap.outgoing_normal);
        }
        // Opens WaybillDetailActivity with the order id under "waybillNumber" inside a "data"
        // Bundle.
        holder.waybillContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(MessageFollowActivity.this, WaybillDetailActivity.class);
                Bundle bd = new Bundle();
                bd.putString("waybillNumber",item.getOrder_id());
                it.putExtra("data", bd);
                startActivity(it);
            }
        });
        //分享到微信内
        holder.shareByWebchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followPresenter.shareWaybill(item.getOrder_id());
            }
        });

        return convertView;
    }

    /**
     * Shares the returned title, description and url as a webpage with the waybill_follow2 image
     * as thumbnail; the bitmap is decoded again for each share.
     */
    @Override
    public void onSharedInfoLoaded(MMWaybillSharedInfo info) {
        ShareHelper.getInstance().shareWebpage(wxApi,0,info.getTitle(),info.getDescription(),
                BitmapFactory.decodeResource(getResources(), R.mipmap.waybill_follow2),info.getUrl());
    }

    /**
     * Requests the given page for this telephone with an empty final argument, where the driver
     * screen passes "driver".
     */
    @Override
    public void loadData(List<MMTransfer> data, int page) {
        waybillPresenter.loadMessages(telephone, "1", page + "", "");
    }

    /**
     * Treats the reply as one page of MMTransfer rows and hands it to the base list.
     */
    @Override
    public void onSuccess(Object data) {
        ArrayList<MMTransfer> waybills = (ArrayList<MMTransfer>) data;
        onDataLoaded(waybills);
    }
    /**
     * Only shows the message; unlike the driver screen, it does not call onDataLoaded.
     */
    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    /**
     * Reads the extras written by start(), then creates both presenters and stops the refresh
     * indicator. wxApi is created and registered here, before any row can be tapped, because
     * onSharedInfoLoaded relies on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getIntent() != null) {
            Bundle bundle = this.getIntent().getBundleExtra("data");
            this.telephone = bundle.getString("telephone");
            this.title = bundle.getString("title");
            this.subTitle = bundle.getString("sub_title");
        }
        setupToolbar(title, true);
        followPresenter = new WaybillSharePresenter(this,this);
        waybillPresenter = new ChargePresenter(this, this);
        stopRefreshing();
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWechatAppId());
        wxApi.registerApp(AppConfig.getWechatAppId());
    }

    /**
     * Inner holder filled once when a row is inflated and stored as that row's tag.
     */
    class WaybillViewHolder {
        LinearLayout waybillContent;
        Button customButton;
        Button meButton;
        View leftView;
        View rightView;
        TextView waybillNumberText;
        TextView timeText;
        TextView fromCityText;
        TextView toCityText;
        TextView freightText;
        TextView consignorText;
        TextView consigneeText;
        TextView goodsText;
        TextView numbersText;
        LinearLayout moreLayout;
        LinearLayout titleLayout;

        ImageView shareByWebchat;
    }
}
