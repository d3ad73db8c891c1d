/*
 * Shows the result of sending freight-deduction red packets and lets the user preview or share
 * them over WeChat. onCreate applies the red theme, inflates and binds the layout, then calls
 * init. init fills the totals from the launch extras, registers with the WeChat API and subscribes
 * to ShareEvent on the RxBus; onDestroy removes that subscription. Sharing first downloads the
 * icon bitmap, then opens a share dialog whose chosen entry goes to ShareHelper with a JSON extra
 * carrying the red packet id. A ShareEvent with dismiss set hands that id to the presenter.
 */
package com.talritix.manager.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.share.ShareDialogFragment;
import assistant.common.share.ShareDialogListener;
import assistant.common.share.ShareEvent;
import assistant.common.share.ShareHelper;
import assistant.common.util.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.res.R;
import talritix.res.R2;

import com.android.volley.VolleyError;
import com.talritix.manager.redpackets.RedPacketsStatusContract;
import com.talritix.manager.network.ImageRequester;
import com.talritix.manager.presenter.redpackets.RedPacketStringPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.rxbus.RxBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketsSendResultActivity extends BaseToolbarActivity implements RedPacketsStatusContract.StatusView, RxBus.OnEventListener {


    @BindView(R2.id.total)
    TextView tvTotal;
    @BindView(R2.id.unit)
    TextView tvUnit;
    @BindView(R2.id.num)
    TextView tvNum;
    @BindView(R2.id.preview)
    TextView tvPreview;
    /**
     * Created and registered in init; share passes it to ShareHelper when the user picks a target,
     * so init must have run first.
     */
    private IWXAPI wxApi;
    /**
     * Built in init with this activity; onEvent passes it the red packet id.
     */
    private RedPacketsStatusContract.StatusCallback presenter;

    /**
     * Rebuilt on every bitmap callback; the dialog listener reads the field at click time, so it
     * sends the most recently built params.
     */
    private JSONObject shareParams = new JSONObject();

    private void init() {

        setupToolbar("运费抵扣红包", true);
        // Creation and registration use the same configured app id.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());

        String previewUrl = getExtras().getString("preview_url", "");

        // The preview link is hidden when no preview_url extra was passed, so preview() can only
        // be tapped with a non-empty URL.
        tvPreview.setVisibility(TextUtils.isEmpty(previewUrl) ? View.GONE : View.VISIBLE);

        String totalFreight = getExtras().getString("total_freight", "");
        // The total is shown exactly as passed, with the unit 元 in a separate view.
        tvTotal.setText(totalFreight);
        tvUnit.setText("元");


        String totalNum = getExtras().getString("total_num", "");
        // With total_num "5" the label reads (5个红包); with no count the view keeps its layout text.
        if (!TextUtils.isEmpty(totalNum)) {
            tvNum.setText("(" + totalNum + "个红包)");
        }

        presenter = new RedPacketStringPresenter(this, this);

        // Subscribes only to ShareEvent; the matching unregister is in onDestroy.
        RxBus.getDefault().register(this, new Class[]{ShareEvent.class});
    }

    @Override
    public void showResult(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            showToast(errorMsg);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it.
        setTheme(R.style.AppTheme_Red);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packets_send_result);
        // Binding must come before init, which writes to the bound views.
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onDestroy() {

        // Unregisters before super so the bus stops delivering events to a destroyed activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof ShareEvent) {
            ShareEvent shareEvent = (ShareEvent) event;
            // Read from the launch extras on each event; an empty id means nothing is sent to the
            // presenter.
            String id = getExtras().getString("redPacketId", "");
            // After a successful share the red packet id goes to the presenter
            if (shareEvent.dismiss && !TextUtils.isEmpty(id)) {
                presenter.onError(id);
            }
        }
    }

    @OnClick(R2.id.preview)
    void preview() {
        BrowserActivity.start(this, getExtras().getString("preview_url", ""));
    }

    @OnClick(R2.id.share)
    void share() {

        final String title = getExtras().getString("share_title", "");
        final String desc = getExtras().getString("share_desc", "");
        final String url = getExtras().getString("share_url", "");
        final String iconPath = getExtras().getString("share_iconPath", "");
        final String redPacketId = getExtras().getString("redPacketId", "");

        // Without an icon path no request is made, and the same failure toast is shown as for a
        // failed download.
        if (TextUtils.isEmpty(iconPath)) {
            showToast("获取分享图片失败");
        } else {
            new ImageRequester(iconPath, new ImageRequester.BitmapCallback() {
                @Override
                public void onBitmap(final Bitmap bitmap) {

                    // A fresh object for each bitmap, so params from an earlier share attempt are
                    // not carried over.
                    shareParams = new JSONObject();
                    try {
                        shareParams.put("type", "red_packet");
                        shareParams.put("red_packet_id", redPacketId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The dialog opens only after the bitmap arrives, because ShareHelper is
                    // called with that bitmap.
                    ShareDialogFragment.newInstance("红包出，客流来", getString(R.string.cancel_share), false)
                            .showDialog(getFragmentManager(), new ShareDialogListener() {
                                @Override
                                public void onShare(int position) {
                                    // position is the dialog's chosen entry, passed straight to
                                    // ShareHelper with the extras read when share() ran.
                                    ShareHelper.getInstance().shareWebpageWithExtra(wxApi, position, title, desc, bitmap, url, shareParams.toString());
                                }
                            });
                }
            }, new ImageRequester.ErrorCallback() {
                @Override
                public void onError(VolleyError error) {
                    showToast("获取分享图片失败");
                }
            }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565).reload();
        }
    }
}
