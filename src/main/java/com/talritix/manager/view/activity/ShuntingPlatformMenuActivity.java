/*
 * Menu screen of the shunting platform: each tile opens another screen, and most tiles also log an
 * analytics event. Two presenters feed it. The one started in onCreate answers through
 * showResult(Object), which shows the settings tile only when the "setting" extra equals "1". The
 * one restarted in every onResume answers through showResult(MMShuntingNoCertificateNum), which
 * updates the unread badge and the optional header image and its link. ButterKnife binds the views
 * in onCreate, before either presenter is started.
 */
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

import talritix.manager.R;

public class ShuntingPlatformMenuActivity extends BaseToolbarActivity implements ShuntingPrintContract.PrintView , NoCertificateContract.NoCertificateView {
    @BindView(R.id.driver_verify_undo)
    UnReadView mUrvDriverVerifyUndo;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.fl_set)
    FrameLayout mFlSet;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.v_line)
    View vline;
    /**
     * Read once from the "setting" extra with a default of "", so the settings tile stays hidden
     * unless the value is exactly "1".
     */
    private String settingValue;
    private NoCertificateContract.NoCertificateCallback shuntingMenuPresenter;
    private ImageLoader imageLoader;
    private CommonConfigPresenter certificatePresenter;
    public void showError14(String message) {

    }

    @Override
    public void showResult(final MMShuntingNoCertificateNum data) {
        // The badge shows the count from each result, replacing the previous one.
        mUrvDriverVerifyUndo.setUnRead(data.getNum());
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            mIvHeader.setVisibility(View.VISIBLE);
            // The header drawable is shown both while the image loads and if the load fails.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(mIvHeader, R.drawable.icon_shunting_menu_header,
                    R.drawable.icon_shunting_menu_header);
            // URLs starting with "http" are used as they are; any other value is treated as a path
            // and prefixed with UrlBuilder.getApiRoot().
            imageLoader.get((data.getImgUrl().startsWith("http")?"":UrlBuilder.getApiRoot())+data.getImgUrl(), listener);
        }
        // The header opens the web page only when a link is given; without one, no click listener
        // is set.
        if (!TextUtils.isEmpty(data.getWebUrl())) {
            mIvHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowserActivity.start(ShuntingPlatformMenuActivity.this, data.getWebUrl());
                }
            });
        }

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showResult(Object data) {
       if(TextUtils.equals(settingValue,"1")){
           mFlSet.setVisibility(View.VISIBLE);
           vline.setVisibility(View.VISIBLE);
       }else {
           // INVISIBLE rather than GONE keeps the tile's space in the layout.
           mFlSet.setVisibility(View.INVISIBLE);
           vline.setVisibility(View.INVISIBLE);
       }
    }

    /**
     * One handler serves all five tiles, told apart by view id.
     */
    @OnClick({R.id.fl_create_shunting, R.id.fl_my_familar_car,R.id.fl_driver_audit, R.id.fl_my_shunting_order,R.id.fl_set})
    void clickAction(View view) {
        int which = view.getId();
        if (which == R.id.fl_create_shunting) {
            Analytics.trackEvent(this, "sht_m_002");
            Intent intent = new Intent(this, ShuntingCreateActivity.class);
            startActivity(intent);
        }else if(which == R.id.fl_my_familar_car){
            // This tile logs no analytics event.
            ShuntingMyKnowCarActivity.start(this);
        }else if(which == R.id.fl_driver_audit){
            Analytics.trackEvent(this, "sht_m_011");
            Intent intent = new Intent(this, DriverVerifyListActivity.class);
            startActivity(intent);

        } else if (which == R.id.fl_my_shunting_order) {
            Analytics.trackEvent(this, "sht_m_012");
            Intent intent = new Intent(this, ShuntingListActivity.class);
            startActivity(intent);
        }else if(which == R.id.fl_set){
            Analytics.trackEvent(this, "sht_m_018");
            Intent intent = new Intent(this, SettingShuntingActivity.class);
            startActivity(intent);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shunting_platform_menu);
        // Binding must happen before any use of the bound fields below.
        ButterKnife.bind(this);
        mUrvDriverVerifyUndo.setTextSizeRes(R.dimen.text_size_min);
        Bundle extras = getExtras();
        settingValue  = extras.getString("setting", "");
        setupToolbar(getString(R.string.shunting_platform),true);
        Analytics.trackEvent(this, "sht_m_001");
        shuntingMenuPresenter = new NoCertificateNumPresenter(this,this);
        // Images are loaded through the shared Volley request queue with an in-memory bitmap
        // cache.
        imageLoader =  new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
        certificatePresenter = new CommonConfigPresenter(this,this);
        certificatePresenter.onSuccess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requested on each resume so the badge count is current after the user returns from
        // another screen.
        shuntingMenuPresenter.onSuccess();
    }
}
