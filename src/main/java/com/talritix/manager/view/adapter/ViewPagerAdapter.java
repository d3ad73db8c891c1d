/*
 * Pages through a fixed list of prebuilt views. instantiateItem attaches the view for the position
 * and returns that same view as the page key. isViewFromObject therefore compares by identity, and
 * destroyItem only detaches the view, so it can be attached again later.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	private List<View> views;
	private Context context;

	public ViewPagerAdapter(Context context, List<View> views) {
		super();
		this.views = views;
		this.context = context;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view but keeps it in the list for later reuse.
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
