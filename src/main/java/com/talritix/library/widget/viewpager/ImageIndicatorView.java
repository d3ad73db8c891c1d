/*
 * Shows a horizontal pager of views with a row of small dots along the bottom, one per page. The
 * current page's dot is white and the others are half-transparent. setViews stores the pages and
 * gives each a click listener that reports its index. show installs a fresh adapter over the
 * stored list, rebuilds the dots, places the row centred or at the right, and resets the current
 * index. A page-change listener keeps currentIndex and refreshTime up to date and recolours the
 * dots. Once an adapter exists, setViews calls show itself.
 */
package com.talritix.library.widget.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 加底部页码圆点，点击图片回调 {@link OnItemClickListener}。
 * 先 setViews / setupLayoutByDrawable，再 show()
 */
public class ImageIndicatorView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** 圆点在底部居中 */
    public static final int INDICATE_STYLE_CENTER = 0;
    /** 圆点在底部靠右 */
    public static final int INDICATE_STYLE_RIGHT = 1;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<View> views = new ArrayList<>();
    /**
     * Read only in show, so changing the style takes effect at the next show.
     */
    private int indicateStyle = INDICATE_STYLE_CENTER;
    /**
     * Index of the selected page, reset to 0 by show and updated by the page listener;
     * refreshIndicator colours the dot at this index.
     */
    private int currentIndex = 0;
    private long refreshTime = 0;
    private OnItemClickListener onItemClickListener;

    public ImageIndicatorView(Context context) {
        this(context, null);
    }

    public ImageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The dot row starts bottom-centred, 8 dp above the bottom edge; show repositions it
        // according to indicateStyle.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                refreshTime = System.currentTimeMillis();
                refreshIndicator();
            }
        });
    }

    public void setIndicateStyle(int indicateStyle) {
        this.indicateStyle = indicateStyle;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 用图片资源作为各页
     */
    public void setupLayoutByDrawable(Integer[] resIds) {
        // Each resource becomes an ImageView stretched with FIT_XY to fill the page.
        List<View> list = new ArrayList<>();
        for (Integer resId : resIds) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(resId);
            list.add(imageView);
        }
        setViews(list);
    }

    public void setViews(List<View> newViews) {
        views.clear();
        views.addAll(newViews);
        // The index is captured per view, so a click reports the position the view had in the list
        // passed here.
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
        // Before the first show there is no adapter, so only later calls rebuild the pager
        // immediately.
        if (viewPager.getAdapter() != null) {
            show();
        }
    }

    public void show() {
        // A new adapter each time makes ViewPager rebuild its pages from the current contents of
        // views.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                // The same View objects are reused across adapters, so a view still attached to a
                // parent is detached first; a view can have only one parent.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        currentIndex = 0;
        refreshTime = System.currentTimeMillis();
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        // Only INDICATE_STYLE_RIGHT moves the row to the right edge, with a 12 dp margin; any
        // other value centres it.
        lp.gravity = Gravity.BOTTOM | (indicateStyle == INDICATE_STYLE_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        lp.rightMargin = indicateStyle == INDICATE_STYLE_RIGHT ? dp(12) : 0;
        indicatorLayout.setLayoutParams(lp);
        indicatorLayout.removeAllViews();
        // One 6 dp dot per page with 3 dp on each side, so three pages give a row 3 × 12 = 36 dp
        // wide.
        for (int i = 0; i < views.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(dp(6), dp(6));
            dlp.leftMargin = dp(3);
            dlp.rightMargin = dp(3);
            indicatorLayout.addView(dot, dlp);
        }
        // With one page or none, the dots are hidden.
        indicatorLayout.setVisibility(views.size() > 1 ? VISIBLE : GONE);
        refreshIndicator();
    }

    /**
     * Gives every dot a new oval background: white at currentIndex, and white at alpha 0x80
     * elsewhere.
     */
    private void refreshIndicator() {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == currentIndex ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * 最近一次翻页（或 show）的时间
     */
    public long getRefreshTime() {
        return refreshTime;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getTotalCount() {
        return views.size();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to nearest: 6 dp at density 2.75 is 16.5 + 0.5, cast to
        // 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
