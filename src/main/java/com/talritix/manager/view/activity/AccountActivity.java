/*
 * Shows four account tabs, each an AccountContentView page in a ViewPager, filtered by one shared
 * date range typed into or picked for an EditText. initViews builds a TabHolder per tab and wires
 * the tab headers, the pager and the select button, so onCreate must call it before selectTab. The
 * range text is parsed back into start and end strings when pages are built and whenever select is
 * pressed. onRangeSelected then refreshes only the page currently shown. currentTab records which
 * header is highlighted so selectTab can un-highlight it.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.view.adapter.ViewPagerAdapter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.AccountContentView;
import talritix.manager.R;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AccountActivity extends BaseToolbarActivity implements TimeSpanPicker.TimeSpanListener, AccountContentView.DataCallback {
    /**
     * These indices are the tabs array slots, the pager positions and the type passed to each
     * AccountContentView, so all three must stay in step.
     */
    private static final int TAB_NETPOINT_EXPRESS = 0;
    private static final int TAB_MONTH = 1;
    private static final int TAB_COMPANY_EXPRESS = 2;
    private static final int TAB_FARE =3;


    private EditText timeSpanEdit;
    private ViewPager pager;
    /**
     * Starts at 0, so the first selectTab(0) from onCreate resets tab 0 and then highlights it
     * again.
     */
    private int currentTab = 0;
    private TabHolder tabs[] = new TabHolder[4];
    private TextView summaryText;
    private String todayDate;

    private boolean loaded = false;

    /**
     * Shared by the date layout and the EditText. Picking a range only rewrites the text; pages
     * reload only when the select button is pressed.
     */
    private View.OnClickListener dateClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            DateTimePickerFragment.newDateRangeInstance(2001, 0, 0).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
                @Override
                public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startTimeInMills, long endTimeInMills) {
                    // Builds "Y年M月D日-Y年M月D日", the same shape initViews writes, so the split on "-"
                    // elsewhere still yields two halves.
                    timeSpanEdit.setText(startYear+"年"+startMonth+"月"+startDay+"日-"+endYear+"年"+endMonth+"月"+endDay+"日");
                }
            });
        }
    };

    private class TabHolder {
        TextView titleView;
        TextView iconView;
        AccountContentView page;
        View lineView;
        LinearLayout tabLayout;

        public TabHolder(TextView t, TextView i, View line, LinearLayout lay, AccountContentView v) {
            titleView = t;
            iconView = i;
            lineView = line;
            tabLayout = lay;
            page = v;
        }
    }

    private void initViews() {
        // The pattern holds no "-", so joining two formatted dates with "-" leaves exactly one
        // separator for the later split.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        todayDate = sdf.format(new Date());
        timeSpanEdit = (EditText) findViewById(R.id.time_span);
        timeSpanEdit.setText(todayDate+"-"+todayDate);
        setupToolbar(getString(R.string.custom_account),true);
        ((LinearLayout) findViewById(R.id.datepicke_layout)).setOnClickListener(dateClickListener);
        timeSpanEdit.setOnClickListener(dateClickListener);

        // These current date-time values stay as the range whenever parsing below throws
        // ParseException.
        String timeStart = DateUtils.getCurrentDateTime();
        String timeEnd = DateUtils.getCurrentDateTime();
        // Index 0 is the start date and index 1 is the end date. Both sides start as today's date,
        // so the first load covers today only.
        String[] timeArray = timeSpanEdit.getText().toString().split("-");
        try {
            timeStart = DateUtils.chineseDateToIso(timeArray[0]);
            timeEnd = DateUtils.chineseDateToIso(timeArray[1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Each holder pairs a header's title, icon, underline and clickable layout with its page.
        // Every page receives this activity as its DataCallback and the initial range.
        tabs[TAB_NETPOINT_EXPRESS] = new TabHolder((TextView) findViewById(R.id.waybill_indicator_ing_text),
                (TextView) findViewById(R.id.waybill_indicator_ing_text_icon),
                findViewById(R.id.waybill_indicator_ing_view),
                (LinearLayout) findViewById(R.id.waybill_indicator_ing),
                new AccountContentView(this, TAB_NETPOINT_EXPRESS, this, timeStart, timeEnd)
        );

        // Header clicks highlight the tab and move the pager. onPageSelected then calls selectTab
        // again, which only recolors and retitles, so the end state is the same.
        tabs[TAB_NETPOINT_EXPRESS].tabLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTab(TAB_NETPOINT_EXPRESS);
                pager.setCurrentItem(TAB_NETPOINT_EXPRESS);
            }
        });

        tabs[TAB_MONTH] = new TabHolder((TextView) findViewById(R.id.waybill_indicator_wait_text),
                (TextView) findViewById(R.id.waybill_indicator_wait_text_icon),
                findViewById(R.id.waybill_indicator_wait_view),
                (LinearLayout) findViewById(R.id.waybill_indicator_wait),
                new AccountContentView(this, TAB_MONTH, this, timeStart, timeEnd)
        );

        tabs[TAB_MONTH].tabLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTab(TAB_MONTH);
                pager.setCurrentItem(TAB_MONTH);
            }
        });

        tabs[TAB_COMPANY_EXPRESS] = new TabHolder((TextView) findViewById(R.id.waybill_indicator_done_text),
                (TextView) findViewById(R.id.waybill_indicator_done_text_icon),
                findViewById(R.id.waybill_indicator_done_view),
                (LinearLayout) findViewById(R.id.waybill_indicator_done),
        		new AccountContentView(this, TAB_COMPANY_EXPRESS,  this, timeStart, timeEnd)
        );

        tabs[TAB_COMPANY_EXPRESS].tabLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTab(TAB_COMPANY_EXPRESS);
                pager.setCurrentItem(TAB_COMPANY_EXPRESS);
            }
        });
        
        tabs[TAB_FARE] =  new TabHolder((TextView) findViewById(R.id.fareText),
                (TextView) findViewById(R.id.fareIcon),
                findViewById(R.id.fare_view),
                (LinearLayout) findViewById(R.id.fareLayout),
        		new AccountContentView(this, TAB_FARE,  this, timeStart, timeEnd)
        );
        tabs[TAB_FARE].tabLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	selectTab(TAB_FARE);
                pager.setCurrentItem(TAB_FARE);
            }
        });
        // Re-reads the current text at click time, so a range picked in the dialog reaches the
        // pages only through this button.
        findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String timeStart = DateUtils.getCurrentDateTime();
                String timeEnd = DateUtils.getCurrentDateTime();
                String[] timeArray = timeSpanEdit.getText().toString().split("-");
                try {
                   timeStart = DateUtils.chineseDateToIso(timeArray[0]);
                   timeEnd = DateUtils.chineseDateToIso(timeArray[timeArray.length > 1 ? 1 : 0]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                onRangeSelected(timeStart, timeEnd);
            }
        });
        pager = (ViewPager) findViewById(R.id.waybill_pagers);

        // Pages are added in index order so that pager position n shows tabs[n].page.
        ArrayList<View> viewList = new ArrayList<>();

        viewList.add(tabs[0].page);
        viewList.add(tabs[1].page);
        viewList.add(tabs[2].page);
        viewList.add(tabs[3].page);

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this, viewList);

        pager.setAdapter(pagerAdapter);
        // Swiping keeps the header highlight and toolbar title matched to the visible page.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    /**
     * Clears the old tab's colors before currentTab changes, since afterwards the old index is
     * lost.
     */
    private void selectTab(int index) {
        tabs[currentTab].titleView.setTextColor(getResources().getColor(R.color.cmm_shades_black));
        tabs[currentTab].lineView.setBackgroundColor(getResources().getColor(R.color.cmm_shades_empty));
        currentTab = index;
        tabs[currentTab].titleView.setTextColor(getResources().getColor(R.color.nav_menu_select));
        tabs[currentTab].lineView.setBackgroundColor(getResources().getColor(R.color.nav_menu_select));
        // Each tab also swaps the toolbar title. Indices outside 0 to 3 leave the title unchanged.
        switch (currentTab) {
        	case 0:
        		setupToolbar(getString(R.string.custom_account),true);
        		break;
        	case 1:
        		setupToolbar(getString(R.string.netpoint_list),true);
        		break;
        	case 2:
        		setupToolbar(getString(R.string.company_list),true);
        		break;
        	case 3:
        		setupToolbar(getString(R.string.fare),true);
        		break;
        }
    }

    @Override
    public void onLoaded(ArrayList list, boolean hasMore) {
    }

	@Override
	public void onRangeSelected(String start, String end) {
        // Only the visible page is refreshed. The other pages keep their earlier range until they
        // are shown and select is pressed again.
        switch (pager.getCurrentItem()) {
        case 0: {
            tabs[0].page.refreshDelayed(start, end);
            break;
        }
        case 1:
            tabs[1].page.refreshDelayed(start, end);
            break;
        case 2:
            tabs[2].page.refreshDelayed(start, end);
            break;
        case 3:
        	tabs[3].page.refreshDelayed(start, end);
        	break;
	    }		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_account);
	    // Must run before selectTab and setCurrentItem, which dereference tabs and pager.
	    initViews();
	    selectTab(0);
	    pager.setCurrentItem(0);
	}

}
