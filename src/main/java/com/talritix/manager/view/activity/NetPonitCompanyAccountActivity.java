/*
 * Shows a net point's account figures for a date range in two swipeable pages, each backed by a
 * NetPointAccountView. onCreate reads the query type, range, uid and name from the "data" bundle,
 * initViews builds the header, the range field and both tabs, and selectTab(0) then highlights the
 * first tab and queries it. The range is kept only as text in timeSpanInput, so every tab switch
 * parses that text back into start and end values before calling setQuery. The range picker
 * reports through onRangeSelected to the visible page, and onLoaded fills the customer header.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talritix.manager.R;
import com.talritix.manager.model.entity.MMNetPointAccount;
import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.view.adapter.ViewPagerAdapter;
import com.talritix.manager.view.view.NetPointAccountView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NetPonitCompanyAccountActivity extends Activity implements TimeSpanPicker.TimeSpanListener, NetPointAccountView.AccountLoadedListener {

	private LinearLayout serviceLayout;
	private TextView  customerNameView;
	private int currentTab = 0;
	/**
	 * Indexed by tab position. initViews fills only slots 0 and 1, so currentTab and any page
	 * index used with this array must stay within 0..1.
	 */
	private TabHolder[] tabs = new TabHolder[4];
	private ViewPager pager;
	private EditText timeSpanInput;
	private String queryType;
	private String startTime;
	private String endTime;
	private String uid;
	private String netPointName;
	
	/**
	 * A uid equal to this value hides the service section in initViews.
	 */
	private final String invalidUid = "-1";

	@Override
	public void onRangeSelected(String startTime, String endTime) {
		// Only pages 0 and 1 receive the new range; any other index is ignored.
		switch (pager.getCurrentItem()) {
		case 0:
			tabs[0].view.setQuery(startTime, endTime);
			break;
		case 1:
			tabs[1].view.setQuery(startTime, endTime);
			break;
		default:
			break;
		}

	}
	
	/**
	 * Last customer telephone seen by onLoaded; stays empty until the first load arrives.
	 */
	String telephone = "";

	@Override
	public void onLoaded(ArrayList array, boolean gotJson, MMNetPointAccount netPoint) {
		// Requires a non-null netPoint and customer; the name and the telephone are joined by two
		// spaces.
		customerNameView.setText(netPoint.getCustomer().getCustomerName() 
				+ "  " + netPoint.getCustomer().getTelephone());
		telephone = netPoint.getCustomer().getTelephone();
	}
	
	/**
	 * Groups one tab's header widgets with the page view that tab controls.
	 */
	private class TabHolder {
		TextView text;
		TextView icon;
		View indicator;
		LinearLayout layout;
		NetPointAccountView view;

		public TabHolder(TextView textview, TextView icon, View indicator,
				LinearLayout layout, NetPointAccountView view) {
			this.text = textview;
			this.icon = icon;
			this.indicator = indicator;
			this.layout = layout;
			this.view = view;
		}
	};
	
	private String today;
	private boolean loaded = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(android.R.style.Theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.netpoint_company_account_activity);
		Intent intent = getIntent();
		// initViews reads the fields set here, so they must be filled before it runs.
		if (intent != null && intent.hasExtra("data")) {
			Bundle extra = intent.getBundleExtra("data");
			queryType = extra.getString("type");
			startTime = extra.getString("startTime");
			endTime = extra.getString("endTime");
			uid = extra.getString("uid");
			netPointName = extra.getString("netPointName");
			// A name of "-1" means no single net point, and a fixed label is shown instead.
			if (netPointName.equals("-1")) {
				netPointName = "全部网点";
			}
		}
		// A ParseException from date conversion is logged and not rethrown.
		try {
			initViews();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Must run after initViews, because it reads tabs and timeSpanInput.
		selectTab(0);
		pager.setCurrentItem(0);
	}

	private void initViews() throws ParseException {
		today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
		timeSpanInput = (EditText)findViewById(R.id.time_span);
		// Shows the range as two converted dates joined by "-", which is the format initViews and
		// selectTab later split on.
		timeSpanInput.setText(DateUtils.isoDateToChinese(startTime) + "-" + DateUtils.isoDateToChinese(endTime));
		((TextView)findViewById(R.id.action_bar_title)).setText(netPointName);
		
		customerNameView = (TextView)findViewById(R.id.custom_num_name);
		
		serviceLayout = (LinearLayout)findViewById(R.id.servicely);
		
		// The constant is the receiver, so a null uid compares false instead of throwing.
		if (invalidUid.equals(uid)) {
			serviceLayout.setVisibility(View.GONE);
		}
		
		((LinearLayout)findViewById(R.id.datepicke_layout)).setOnClickListener(timeSpanClickListener);
		timeSpanInput.setOnClickListener(timeSpanClickListener);
		((TextView)findViewById(R.id.go_back_text)).setText(R.string.back);
		((RelativeLayout)findViewById(R.id.action_bar_go_back)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		// the time span text holds the start and end date joined by "-"
		String qs = DateUtils.getCurrentDateTime(), qe = DateUtils.getCurrentDateTime();
		// If either conversion throws, qs and qe keep their current date-time defaults.
		String[] months = timeSpanInput.getText().toString().split("-");
		try {
			qs = DateUtils.chineseDateToIso(months[0]);
			qe = DateUtils.chineseDateToIso(months[1]);
		} catch (ParseException e) {
			
			e.printStackTrace();
		}
		// Each page view gets its tab index, this activity as its listener, the parsed range, the
		// uid and queryType.
		tabs[0] = new TabHolder((TextView)findViewById(R.id.waybill_indicator_ing_text),
				(TextView)findViewById(R.id.waybill_indicator_ing_text_icon),
				findViewById(R.id.waybill_indicator_ing_view),
				(LinearLayout)findViewById(R.id.waybill_indicator_ing),
				new NetPointAccountView(this, 0, this, qs, qe, uid, queryType));
		// Restyles the tab and moves the pager. If the page actually changes, onPageSelected then
		// calls selectTab again for the same page.
		tabs[0].layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectTab(0);
            	pager.setCurrentItem(0);
			}
		});
		tabs[1] = new TabHolder((TextView)findViewById(R.id.waybill_indicator_wait_text),
				(TextView)findViewById(R.id.waybill_indicator_wait_text_icon),
				findViewById(R.id.waybill_indicator_wait_view),
				(LinearLayout)findViewById(R.id.waybill_indicator_wait),
				new NetPointAccountView(this, 1, this, qs, qe, uid, queryType));
		tabs[1].layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectTab(1);
            	pager.setCurrentItem(1);
			}
		});

		// Assigned only after both holders exist, so the adapter's order matches tab indices 0 and
		// 1.
		pager = (ViewPager)this.findViewById(R.id.waybill_pagers);
		ArrayList<View> viewList = new ArrayList<View>();
		viewList.add(tabs[0].view);
		viewList.add(tabs[1].view);
		
		ViewPagerAdapter adapter = new ViewPagerAdapter(this, viewList);
		pager.setAdapter(adapter);
		// Swiping keeps the tab header in step with the visible page.
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});

	}

	/**
	 * Example: moving from tab 0 to tab 1 turns tab 0's text black with an empty indicator, marks
	 * tab 1 blue, then re-parses the range text and calls setQuery on tab 1's view.
	 */
	private void selectTab(int page) {
		tabs[currentTab].text.setTextColor(this.getResources().getColor(R.color.cmm_shades_black));
		tabs[currentTab].indicator.setBackgroundColor(this.getResources().getColor(R.color.cmm_shades_empty));
		currentTab = page;
		tabs[currentTab].text.setTextColor(this.getResources().getColor(R.color.blue));
		tabs[currentTab].indicator.setBackgroundColor(this.getResources().getColor(R.color.blue));
		
		String qs = DateUtils.getCurrentDateTime(), qe = DateUtils.getCurrentDateTime();
		String[] months = timeSpanInput.getText().toString().split("-");
		try {
			qs = DateUtils.chineseDateToIso(months[0]);
			qe = DateUtils.chineseDateToIso(months[1]);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		tabs[currentTab].view.setQuery(qs, qe);
	}

	/**
	 * Shared by the date layout and the text field. The picker starts from the current text and
	 * reports the chosen range through onRangeSelected.
	 */
	private View.OnClickListener timeSpanClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			TimeSpanPicker timeSpanPicker = new TimeSpanPicker(NetPonitCompanyAccountActivity.this, timeSpanInput.getText().toString());
			timeSpanPicker.showDialogWithCallback(timeSpanInput, NetPonitCompanyAccountActivity.this);
		}
	}; 
}
