/*
 * Hosts a tab strip over a ViewPager of report fragments built from the child nodes of the
 * FunctionItem passed to start. setupViews filters those nodes into functionItems and creates one
 * fragment for each recognised key. refreshTabs then builds the matching tab entries, and tab
 * clicks and page changes keep the two in step by sharing the same index. The more button opens
 * AllBIReportActivity, whose result replaces functionItems, rebuilds the tabs and reselects a
 * page. A fixed-duration scroller is injected into the pager by reflection, and a depth-style
 * transformer shrinks and fades pages during swipes.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.settings.FunctionItem;
import com.talritix.assistant.util.FunctionManager;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.TabFragmentAdapter;

import assistant.common.util.Analytics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BIReportActivity extends BaseActivity {

    @BindView(R2.id.head_frame)
    LinearLayout mHeadFrame;
    @BindView(R2.id.tabs)
    TabLayout mTabs;
    @BindView(R2.id.tail_frame)
    LinearLayout mTailFrame;
    @BindView(R2.id.more_frame)
    LinearLayout mMoreFrame;
    @BindView(R2.id.content)
    ViewPager mContent;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    /**
     * Nodes that passed loadFunctions' filter, or the list returned by the more screen; both
     * fragments and tabItems are derived from it in order.
     */
    private ArrayList<FunctionItem> functionItems = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Entries shown as tabs. Tab index i is used as page index i of mContent, so the two line up
     * only when each kept item also produced a fragment.
     */
    private List<FunctionManager.FunctionEntry> tabItems = new ArrayList<>();

    private void setupViews() {
        initAppBar("智能报表库", true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mToolbar.setNavigationIcon(R.drawable.address_back_alpha);

        // ARGB colours with the same RGB, going from alpha 0x33 to fully opaque; the tail frame
        // fades left to right and the head frame mirrors it right to left.
        int[] gradientColor = new int[]{0x3342454f, 0xff42454f};
        mTailFrame.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColor));

        gradientColor = new int[]{0x3342454f, 0xff42454f};
        mHeadFrame.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColor));

        // Must run before the loop below, which iterates the filtered functionItems.
        loadFunctions((FunctionItem) getBundle().getSerializable("data"));

        for (int i = 0; i < functionItems.size(); i++) {
            FunctionManager.FunctionEntry entry =
                    FunctionManager.getInstance().buildFunctionEntry(functionItems.get(i));
            // A null key is mapped to the empty string because switching on a null String throws
            // NullPointerException; an empty or unknown key matches no case and gets no fragment.
            String reportKey = TextUtils.isEmpty(entry.key) ? "" : entry.key;
            Bundle bundle = new Bundle();
            switch (reportKey) {
                case "tr_bi_r":
                case "profit_bi_r":
                case "turnover_bi_r":
                    // The three keys above share one fragment class, told apart by the
                    // biReportType argument; the other fragments get no arguments.
                    BIReportCommFragment commFragment = new BIReportCommFragment();
                    bundle.putString("biReportType", reportKey);
                    commFragment.setArguments(bundle);
                    fragments.add(commFragment);
                    break;
                case "cargo_volume":
                    BIReportVolumeFragment volumeFragment = new BIReportVolumeFragment();
                    fragments.add(volumeFragment);
                    break;
                case "cor_bi_r":
                    BIReportCrmFragment crmFragment = new BIReportCrmFragment();
                    fragments.add(crmFragment);
                    break;
                case "app_tr_card":
                    BIReportCardFragment cardFragment = new BIReportCardFragment();
                    fragments.add(cardFragment);
                    break;
                case "receipt_payment":
                    BIReportReceiptFragment receiptFragment = new BIReportReceiptFragment();
                    fragments.add(receiptFragment);
                    break;
            }
        }

        // The adapter reads the fragments list on each call, so the count it reports after
        // notifyDataSetChanged equals fragments.size().
        FragmentAdapter adapter = new FragmentAdapter(getFragmentManager());
        mContent.setAdapter(adapter);
        mContent.setPageTransformer(true, new DepthPageTransformer());
        adapter.notifyDataSetChanged();
        // Keeps every page resident, so swiping never destroys and recreates a report fragment.
        mContent.setOffscreenPageLimit(fragments.size());

        // Fills tabItems, which selectPage below searches, so it must run first.
        refreshTabs();

        mContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keep the tab strip in sync with the current page
                TabLayout.Tab tab = mTabs.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Replaces the pager's scroller so animated page moves take 666 ms instead of the pager's
        // computed duration.
        FixedSpeedScroller scroller = new FixedSpeedScroller(this);
        scroller.setDuration(666).attachToPager(mContent);

        // Opens the page whose key matches pageKey from the launch bundle, or page 0 when none
        // matches.
        selectPage(getBundle().getString("pageKey", ""));
        // The more button appears only with more than three tabs: four tabs show it, three hide
        // it.
        mMoreFrame.setVisibility(tabItems.size() > 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Packs pageKey and the parent FunctionItem into one bundle under "default_bundle_key";
     * setupViews reads the same "pageKey" and "data" keys back through getBundle().
     */
    public static void start(Activity activity, String pageKey, FunctionItem data) {
        Bundle bundle = new Bundle();
        bundle.putString("pageKey", pageKey);
        bundle.putSerializable("data", data);
        activity.startActivity(
                new Intent(activity, BIReportActivity.class).putExtra("default_bundle_key", bundle));
    }

    @OnClick(R2.id.more_frame)
    void clickMore() {
        // Request code 4000 is the one onActivityResult handles; the current functionItems list is
        // passed along and the returned list replaces it.
        AllBIReportActivity.startForResult(this, functionItems, 4000);
    }

    /**
     * Rebuilds functionItems from the direct children of data; a null item or null children leaves
     * the list empty, so no fragments or tabs are created.
     */
    private void loadFunctions(FunctionItem data) {
        functionItems.clear();
        if (data == null || data.nodes == null) {
            return;
        }

        for (FunctionItem f : data.nodes) {
            // Keeps only children with permission "2" and show "1" whose entry has an icon. This
            // is the same icon test refreshTabs applies, so each kept item also becomes a tab.
            if (TextUtils.equals(f.permission, "2") &&
                    TextUtils.equals(f.show, "1")) {
                FunctionManager.FunctionEntry entry =
                        FunctionManager.getInstance().buildFunctionEntry(f);
                if (entry != null && entry.mainIcon != null) {
                    functionItems.add(f);
                }
            }
        }
    }

    /**
     * Finds the first tab whose key equals pageKey; no match, including an empty key, falls back
     * to position 0.
     */
    private void selectPage(String pageKey) {
        int pos = 0;
        for (int i = 0; i < tabItems.size(); i++) {
            if (TextUtils.equals(tabItems.get(i).key, pageKey)) {
                pos = i;
                break;
            }
        }
        // ViewPager clamps an out-of-range index to the last page, so this first jumps to the end.
        // The second call is then a real page change whenever pos is not the last page, which
        // fires onPageSelected and moves the tab selection to pos.
        mContent.setCurrentItem(tabItems.size(), false);
        mContent.setCurrentItem(pos, false);
    }

    /**
     * Rebuilds tabItems from functionItems, then either reuses the existing tabs when the count
     * already matches or clears and recreates them all.
     */
    private void refreshTabs() {
        tabItems.clear();
        for (int i = 0; i < functionItems.size(); i++) {
            FunctionManager.FunctionEntry entry =
                    FunctionManager.getInstance().buildFunctionEntry(functionItems.get(i));
            if (entry == null || entry.mainIcon == null) {
                continue;
            }
            tabItems.add(entry);
        }

        // Removing everything on a count mismatch resets the tab count to 0, so the checks below
        // create and add a fresh tab for each entry.
        if (mTabs.getTabCount() != tabItems.size()) {
            mTabs.removeAllTabs();
        }

        for (int i = 0; i < tabItems.size(); i++) {
            FunctionManager.FunctionEntry entry = tabItems.get(i);

            // The condition is re-evaluated on each pass. With 3 entries and no tabs, passes 0 to
            // 2 see counts 0, 1 and 2 and create new tabs, and the third addTab brings the count
            // to 3; when the counts already match, existing tabs are rebound in place.
            TabLayout.Tab tab = mTabs.getTabCount() != tabItems.size() ? mTabs.newTab() : mTabs.getTabAt(i);
            if (tab != null) {
                if (tab.getCustomView() == null) {
                    View view = LayoutInflater.from(this).inflate(
                            R.layout.ass_list_item_bi_report, null);
                    tab.setCustomView(view).select();
                }

                View tabView = tab.getCustomView();
                if (tabView != null) {
                    ImageView ivIcon = (ImageView) tabView.findViewById(R.id.iv_icon);
                    TextView tvTitle = (TextView) tabView.findViewById(R.id.tv_title);
                    ivIcon.setImageResource(entry.mainIcon);
                    tvTitle.setText(entry.desc);

                    // The tag carries the tab index, so the shared click handler can open the page
                    // at the same position without animation.
                    tabView.setTag(i);
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContent.setCurrentItem((int) view.getTag(), false);
                        }
                    });
                }

                // A reused tab is already in the strip; only new ones are appended, so tab order
                // follows tabItems.
                if (mTabs.getTabCount() != tabItems.size()) {
                    mTabs.addTab(tab);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is handled; a cancelled return leaves the tabs and current page
        // untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 4000:
                Bundle bundle = data.getBundleExtra("default_bundle_key");
                ArrayList<FunctionItem> functionItems =
                        (ArrayList) bundle.getSerializable("data");
                // If the list is absent, the current functionItems are kept, but the tabs are
                // still rebuilt and a page is still selected.
                if (functionItems != null) {
                    this.functionItems.clear();
                    this.functionItems.addAll(functionItems);
                }
                refreshTabs();

                // "choose_page" is looked up among the rebuilt tabItems; an absent key selects
                // page 0.
                String pageKey = data.getBundleExtra("default_bundle_key").getString("choose_page", "");
                selectPage(pageKey);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.AssThemeBlack);
        setContentView(R.layout.ass_activity_bi_report);
        // Views must be bound before setupViews, which uses every bound field.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the "report_003" analytics event each time the screen comes to the foreground.
        Analytics.trackEvent(this, "report_003");
    }

    /**
     * Scroller with a fixed scroll duration, 2000 ms unless setDuration changes it; both
     * startScroll overloads substitute that value.
     */
    private class FixedSpeedScroller extends Scroller {
        private int duration = 2000;

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator,
                                  boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        /**
         * Returns this so setting the duration and attaching to the pager can be chained.
         */
        public FixedSpeedScroller setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        // Replaces the pager's own scroller so page switches use the fixed duration
        public void attachToPager(ViewPager pager) {
            try {
                // "mScroller" is ViewPager's private field. If reflection fails, the exception is
                // only printed and the pager keeps its own scroller and timing.
                Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                scrollerField.set(pager, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            //  Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Without this override, the four-argument overload would use Scroller's default
            // duration rather than the fixed one.
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    /**
     * Page transformer that shrinks pages to no less than 90 percent and fades them to no less
     * than 80 percent opacity as they move off centre, and makes pages more than one width away
     * transparent.
     */
    private class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float minScale = 0.9f;
        private static final float minAlpha = 0.8f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            // Position is the page's offset from centre in page widths. Inside [-1, 1], scale is 1
            // minus that distance, floored at minScale, and alpha maps scale 0.9..1 linearly onto
            // 0.8..1. For example, position 0.05 gives scale 0.95 and alpha 0.8 + 0.5 × 0.2 = 0.9,
            // while any distance of 0.1 or more gives 0.9 and 0.8.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 1) { // a页滑动至b页 ； a页从 0.0 ~ -1 ；b页从1 ~ 0.0
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
                // Margins are the pixels freed on each side by shrinking; a 1080 by 1920 page at
                // scale 0.9 frees 54 px horizontally and 96 px vertically.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // Shifts the shrunk page back toward centre. A page left of centre moves right by
                // horzMargin - vertMargin / 2, here 54 - 48 = 6 px, and a page right of centre
                // moves left by the same amount.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between minScale and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(minAlpha + (scaleFactor - minScale) /
                        (1 - minScale) * (1 - minAlpha));
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Adapter over the activity's fragments list; it reads the list on each call, so later changes
     * show up once the pager is told the data changed.
     */
    private class FragmentAdapter extends TabFragmentAdapter {

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getFragment(int position) {
            return fragments.get(position);
        }
    }
}
