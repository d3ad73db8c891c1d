/*
 * Entry screen for the red packet features, showing a banner image and opening the send, monitor
 * and collection screens. onCreate loads the common config once through CommonConfigPresenter.
 * When the config holds a banner URL, a Volley ImageLoader fetches it into ivBanner. onResume
 * reloads the packet count through RedPacketInfoPresenter each time the screen comes back. That
 * count decides where the monitor button leads.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.talritix.manager.model.entity.shunting.MMCommonConfig;

import org.json.JSONObject;

import assistant.common.util.Analytics;
import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.manager.redpackets.RedPacketsCloseContract;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.redpackets.RedPacketInfoPresenter;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class RedPacketsOverviewActivity extends BaseToolbarActivity implements RedPacketsCloseContract.CloseView {


    @BindView(R2.id.banner)
    ImageView ivBanner;
    private ImageLoader imageLoader;
    private String bannerUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_Red);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packets_overview);
        ButterKnife.bind(this);
        setupToolbar("红包大师", true);
        // Loaded bitmaps are kept in an in-memory cache shared by this loader.
        imageLoader = new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
        overviewPresenter = new RedPacketInfoPresenter(this, this);
        configPresenter = new CommonConfigPresenter(this, new ShuntingPrintContract.PrintView() {
            @Override
            public void showResult(Object data) {
                MMCommonConfig config = (MMCommonConfig) data;
                bannerUrl = config.getRedpacket_banner_imgUrl();
                if (!TextUtils.isEmpty(bannerUrl)) {
                    // The same mipmap serves as placeholder and error image, so the default banner
                    // stays up if loading fails.
                    ImageLoader.ImageListener listener = ImageLoader.getImageListener(ivBanner, R.mipmap.hongbao_banner, R.mipmap.hongbao_banner);
                    // relative banner paths are resolved against the API root
                    String url = bannerUrl.startsWith("http") ? "" : UrlBuilder.getApiRoot();
                    // A value such as "img/a.png" becomes the API root followed by "img/a.png",
                    // while a value starting with "http" is used unchanged.
                    String urlTem = url + bannerUrl;
                    imageLoader.get(urlTem, listener);
                }
            }

            @Override
            public void showError(String msg) {

            }
        });
        Analytics.trackEvent(this, "redp_m_001");
        configPresenter.onSuccess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen refreshes count, so the monitor button sees the latest value.
        overviewPresenter.onSuccess();
    }

    @Override
    public void showError(String msg) {
        // On error only the progress dialog closes, and count keeps its previous value.
        dismissProgress();
    }

    @Override
    public void showResult(JSONObject result) {
        // A reply without count stores an empty string, which monitor treats as not yet loaded.
        count = result.optString("count", "");
        dismissProgress();
    }

    private String count = "";
    private RedPacketsCloseContract.CloseCallback overviewPresenter;
    private CommonConfigPresenter configPresenter;

    @OnClick(R2.id.red_packets_send)
    void send() {

        Analytics.trackEvent(this, "redp_m_002");

        startActivity(new Intent(this, RedPacketsCreateActivity.class));
    }

    @OnClick(R2.id.red_packets_monitor)
    void monitor() {

        Analytics.trackEvent(this, "redp_m_010");

        // Empty count means no reply yet: this shows progress and reloads, and the user taps again
        // once it arrives. "0" opens the no-history screen, and any other value, such as "5",
        // opens the monitor list.
        if (TextUtils.isEmpty(count)) {
            showProgress(getString(R.string.loading));
            overviewPresenter.onSuccess();
        } else if (count.equals("0")) {
            startActivity(new Intent(this, RedPacketsHistoryNoneActivity.class));
        } else {
            startActivity(new Intent(this, RedPacketsMonitorActivity.class));
        }
    }

    @OnClick(R2.id.collection)
    void collection() {
        startActivity(new Intent(RedPacketsOverviewActivity.this, CollectionListActivity.class));
    }
}
