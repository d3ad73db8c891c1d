package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;

import talritix.manager.R;

import com.talritix.library.widget.viewpager.ImageIndicatorView;
import com.talritix.manager.config.PrefKeys;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 首次打开的引导页：翻完引导图后点“立即体验”，记下已打开过，进入登录页。
 */
public class GuideActivity extends BaseToolbarActivity {

    private static final Integer[] GUIDE_PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    private ImageIndicatorView guideView;
    private TextView startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        guideView = (ImageIndicatorView) findViewById(R.id.guide_view);
        startButton = (TextView) findViewById(R.id.tv_start);

        guideView.setupLayoutByDrawable(GUIDE_PAGES);
        guideView.show();
        guideView.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                startButton.setVisibility(position == GUIDE_PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        startButton.setVisibility(GUIDE_PAGES.length == 1 ? View.VISIBLE : View.GONE);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });
    }

    private void finishGuide() {
        SettingsStore.save("settings", PrefKeys.FIRST_OPEN_KEY, "1");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
