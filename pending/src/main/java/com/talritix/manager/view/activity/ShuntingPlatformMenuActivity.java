package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import assistant.common.internet.BrowserActivity;
import assistant.common.util.Analytics;
import assistant.common.view.UnReadView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.talritix.manager.shunting.NoCertificateContract;
import com.talritix.manager.shunting.ShuntingPrintContract;
import com.talritix.manager.model.entity.shunting.MMShuntingNoCertificateNum;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter4.CommonConfigPresenter;
import com.talritix.manager.presenter4.NoCertificateNumPresenter;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import talritix.manager.AppResources;

/**
 * Menu screen for the shunting platform. It shows a pending-review count, an optional header
 * banner, and a settings entry controlled by the "setting" extra.
 */
public class ShuntingPlatformMenuActivity extends BaseToolbarActivity implements ShuntingPrintContract.PrintView , NoCertificateContract.NoCertificateView {
    @BindView(AppResources.Id.driver_verify_undo)
    UnReadView mUrvDriverVerifyUndo;
    @BindView(AppResources.Id.ll_container)
    LinearLayout mLlContainer;
    @BindView(AppResources.Id.fl_set)
    FrameLayout mFlSet;
    @BindView(AppResources.Id.iv_header)
    ImageView mIvHeader;
    @BindView(AppResources.Id.v_line)
    View vline;
    private String settingValue;
    private NoCertificateContract.NoCertificateCallback shuntingMenuPresenter;
    private ImageLoader imageLoader;
    private CommonConfigPresenter certificatePresenter;
    @Override
    public void showError14(String message) {

    }

    @Override
    public void showResult(final MMShuntingNoCertificateNum data2) {
        // The pending count is updated every time this result arrives, which happens on each
        // resume.
        mUrvDriverVerifyUndo.setUnRead(data2.getNum());
        if (!TextUtils.isEmpty(data2.getImgUrl())) {
            mIvHeader.setVisibility(View.VISIBLE);
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(mIvHeader, AppResources.DrawableRes2.icon_shunting_menu_header,
                    AppResources.DrawableRes2.icon_shunting_menu_header);
            // Relative image paths get the API root added in front. Any value starting with "http"
            // is used as it is.
            imageLoader.get((data2.getImgUrl().startsWith("http")?"":UrlBuilder.getApiRoot())+data2.getImgUrl(), listener);
        }
        // The banner is clickable only when a web URL is present. A listener set by an earlier
        // result is not removed.
        if (!TextUtils.isEmpty(data2.getWebUrl())) {
            mIvHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowserActivity.start(ShuntingPlatformMenuActivity.this, data2.getWebUrl());
                }
            });
        }

    }

    @Override
    public void showError(String error) {

    }

    /**
     * Whatever the config result is, settings visibility depends only on the launch extra: "1"
     * shows the entry and its line. INVISIBLE keeps their layout space.
     */
    @Override
    public void showResult(Object data) {
       if(TextUtils.equals(settingValue,"1")){
           mFlSet.setVisibility(View.VISIBLE);
           vline.setVisibility(View.VISIBLE);
       }else {
           mFlSet.setVisibility(View.INVISIBLE);
           vline.setVisibility(View.INVISIBLE);
       }
    }

    @OnClick({AppResources.Id.fl_create_shunting, AppResources.Id.fl_my_familar_car,AppResources.Id.fl_driver_audit, AppResources.Id.fl_my_shunting_order,AppResources.Id.fl_set})
    void clickAction(View view) {
        int which = view.getId();
        if (which == AppResources.Id.fl_create_shunting) {
            Analytics.trackEvent(this, "sht_m_002");
            Intent intent = new Intent(this, ShuntingCreateActivity.class);
            startActivity(intent);
        }else if(which == AppResources.Id.fl_my_familar_car){
            ShuntingMyKnowCarActivity.start(this);
        }else if(which == AppResources.Id.fl_driver_audit){
            Analytics.trackEvent(this, "sht_m_011");
            Intent intent = new Intent(this, DriverVerifyListActivity.class);
            startActivity(intent);

        } else if (which == AppResources.Id.fl_my_shunting_order) {
            Analytics.trackEvent(this, "sht_m_012");
            Intent intent = new Intent(this, ShuntingListActivity.class);
            startActivity(intent);
        }else if(which == AppResources.Id.fl_set){
            Analytics.trackEvent(this, "sht_m_018");
            Intent intent = new Intent(this, ShuntingPlatformSetActivity.class);
            startActivity(intent);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_shunting_platform_menu);
        ButterKnife.bind(this);
        mUrvDriverVerifyUndo.setTextSizeRes(AppResources.Dimen.text_size_min);
        Bundle extras2 = getExtras2();
        // Defaults to an empty string, which hides the settings entry.
        settingValue  = extras2.getString("setting", "");
        setupToolbar(getString(AppResources.String.shunting_platform),true);
        Analytics.trackEvent(this, "sht_m_001");
        shuntingMenuPresenter = new NoCertificateNumPresenter(this,this);
        imageLoader =  new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
        certificatePresenter = new CommonConfigPresenter(this,this);
        // The config is requested once per creation, but the count is requested on every resume.
        certificatePresenter.onSuccess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume so the count reflects work done on screens opened from here.
        shuntingMenuPresenter.onSuccess();
    }
}
