/*
 * Shows one summary row per contact role, each with an icon, title and count, beneath a top bar
 * and a search entry. loadData fetches every role's summary in one call and passes it to showData;
 * tapping a row opens that role's contact list, or the driver screen for role 60. The top bar
 * button opens a lazily built popup menu whose entries start the add-contact screens, with this
 * fragment as click listener for both the button and the menu. onResume and onHiddenChanged call
 * stopRefreshing on later visits and when the fragment reappears with no rows.
 */
package com.talritix.manager.view.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talritix.app.R;

import com.talritix.manager.model.entity.MMContactOverview;
import com.talritix.manager.model.impl.ContactModelImpl;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;

import java.util.List;

public class ContactOverviewFragment extends BaseRefreshFragment<MMContactOverview> implements View.OnClickListener {

	/**
	 * The same literal is passed as the source name to AddCompanyActivity and AddVehicleActivity.
	 */
	public static final String FRAGMENT_TAG = "ContactFragment";

	public static ContactOverviewFragment newInstance() {
		return new ContactOverviewFragment();
	}

	private ContactModelImpl model = new ContactModelImpl();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		initTopBar();
		return view;
	}

	private void initTopBar() {
		// The header and search views are added with the base's addFooterView, which puts them in
		// the page's header bar above the list rows (PageLayout.addHeader).
		View header = LayoutInflater.from(context).inflate(R.layout.layout_contact_fragment_top_bar, null);
		popupButton = (RelativeLayout) header.findViewById(R.id.popup_button);
		goBackButton = (RelativeLayout) header.findViewById(R.id.action_bar_go_back);
		popupButton.setOnClickListener(this);
		addFooterView(header);

		View search = LayoutInflater.from(context).inflate(R.layout.layout_search, null);
		// Opens search with role 0 in the "data" bundle, unlike the per-role list screens, which
		// receive the tapped row's role.
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ContactSearchActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("role", 0);
				intent.putExtra("data", bundle);
				startActivity(intent);
			}
		});
		addFooterView(search);
		// Zero divider height; rows draw their own split lines in getItemView.
		listView.setDividerHeight(0);
		stopRefreshing();
	}

	// 弹出窗口中的部件
	private PopupWindow popupWindow;
	private RelativeLayout popupButton;
	private RelativeLayout goBackButton;
	/**
	 * The first onResume follows onCreateView, where initTopBar already called stopRefreshing, so
	 * it is skipped; every later resume calls stopRefreshing again.
	 */
	private boolean firstResume = true;

	@Override
	public void onResume() {
		super.onResume();
		if (firstResume) {
			firstResume = false;
		} else {
			stopRefreshing();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Only when shown again with an empty list; a populated list is left as it is.
		if (!hidden && items.size() == 0) {
			stopRefreshing();
		}
	}

	@Override
	public void loadData(List<MMContactOverview> items, int direction) {
		// The items and direction arguments are not used; each load replaces the rows with the
		// full result.
		model.queryAllIndexed(new ValueCallback2() {
			@Override
			public void onValue(Object result) {
				// 返回结果，展示列表
				List<MMContactOverview> list = (List<MMContactOverview>) result;
				showData(list, false);
			}

			@Override
			public void onMessage(String message) {
				// 返回错误，弹出提示
				showToast(message);
				showData(null, false);
			}
		});
	}

	class ContactOverviewHolder {
		ImageView iconView;
		TextView titleView;
		TextView countView;
		View splitTop;
		View splitMiddle;
		View splitBottom;
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent, final MMContactOverview item, int count) {
		ContactOverviewHolder holder;
        if (convertView == null) {
            holder = new ContactOverviewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_contact_overview, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_title_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			holder.splitTop = convertView.findViewById(R.id.split0);
			holder.splitMiddle = convertView.findViewById(R.id.split1);
			holder.splitBottom = convertView.findViewById(R.id.split2);
            convertView.setTag(holder);
        } else {
            holder = (ContactOverviewHolder) convertView.getTag();
        }
		// Role codes 10 through 60 each pick their own icon; any other role keeps whatever image
		// the inflated or recycled view already had.
		if (item.getRole() == 10) {
			holder.iconView.setImageResource(R.mipmap.icon_employee);
		} else if (item.getRole() == 20) {
			holder.iconView.setImageResource(R.mipmap.icon_wangdian);
		} else if (item.getRole() == 30) {
			holder.iconView.setImageResource(R.mipmap.icon_chengyun);
		} else if (item.getRole() == 40) {
			holder.iconView.setImageResource(R.mipmap.icon_fahuo);
		} else if (item.getRole() == 50) {
			holder.iconView.setImageResource(R.mipmap.icon_shouhuo);
		} else if (item.getRole() == 60) {
			holder.iconView.setImageResource(R.mipmap.icon_driver);
		}

		holder.titleView.setText(item.getTitle());
        holder.countView.setText("(" + item.getCount() + ")");

        Log.i("TAG", "title=" + item.getTitle() + ",role=" + item.getRole());

        // Divider example with count 3: row 0 shows top and middle, row 1 middle only, row 2
        // bottom only; with a single row it shows top and bottom.
        holder.splitTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.splitMiddle.setVisibility(position == count - 1 ? View.GONE : View.VISIBLE);
        holder.splitBottom.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//司机通讯录有自己一套
                if (item.getRole() == 60) {
					ContactDriverActivity.start(ContactOverviewFragment.this.getActivity(), item.getRole());
                } else {
                    // Every role other than 60 opens the shared list screen, with the role as an
                    // int in the "data" bundle.
                    Intent intent = new Intent(context, ContactListActivityHasIcon.class);
                    Bundle bundle = new Bundle();
					bundle.putInt("role", item.getRole());
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                }
			}
		});
		return convertView;
	}

	@Override
	public void onClick(View v) {
        if (v.getId() == R.id.popup_button) {
			// Built on the first tap and reused afterwards; it is focusable, and with a background
			// set plus outside touch enabled, a tap outside closes it.
			if (popupWindow == null) {
				// 加载弹出窗口的布局
				View layout = LayoutInflater.from(context).inflate(R.layout.popup_add_contact, null);
				layout.findViewById(R.id.ll_shipper).setOnClickListener(this);
				layout.findViewById(R.id.ll_receiver).setOnClickListener(this);
				layout.findViewById(R.id.ll_company).setOnClickListener(this);
				layout.findViewById(R.id.ll_branch).setOnClickListener(this);
				layout.findViewById(R.id.ll_emeploy).setOnClickListener(this);
				layout.findViewById(R.id.ll_driver).setOnClickListener(this);

				// 声明popupWindows对象
				popupWindow = new PopupWindow(layout, ActionBar.LayoutParams.WRAP_CONTENT,
						ActionBar.LayoutParams.WRAP_CONTENT, true);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.setOutsideTouchable(true);
			}

			// Prevents showing the same window again while it is already open.
			if (!popupWindow.isShowing()) {
				popupWindow.showAsDropDown(popupButton);
			}
		} else if (v.getId() == R.id.ll_shipper) {
            // Menu entries can only be clicked inside the popup, so popupWindow is already built
            // in these branches; each closes it and opens the matching add screen.
            popupWindow.dismiss();
            AddShipperActivity.start(getActivity());
		} else if (v.getId() == R.id.ll_receiver) {
            popupWindow.dismiss();
            AddReceiverActivity.start(getActivity());
		} else if (v.getId() == R.id.ll_company) {
            popupWindow.dismiss();
            AddCompanyActivity.start(getActivity(), "ContactFragment");
		} else if (v.getId() == R.id.ll_branch) {
            AddNetWorkActivity.start(getActivity());
			popupWindow.dismiss();
		} else if (v.getId() == R.id.ll_emeploy) {
            popupWindow.dismiss();
			AddEmployeeActivity.start(getActivity());
		} else if (v.getId() == R.id.ll_driver) {
            popupWindow.dismiss();
			AddVehicleActivity.start(getActivity(), "ContactFragment");
		}
	}
}
