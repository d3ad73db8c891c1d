/*
 * Hosts two tabs, undone and pending bill returns, each a fragment shown in a ViewPager linked to
 * a TabLayout. A menu entry opens the return history. initViews builds the titles and the
 * fragments in the same index order, and the pager adapter reads both by position, so the two must
 * stay aligned. Opening the screen logs an analytics event, and so does choosing the history item.
 */
package com.talritix.manager.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import assistant.common.util.Analytics;
import talritix.app.R;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;

public class BillReturnManagementActivity extends BaseToolbarActivity {

  /**
   * Indexed in step with fragments: the adapter returns tabTitles[position] as the title of
   * fragments.get(position).
   */
  private String[] tabTitles = new String[2];
  private ArrayList<Fragment> fragments = new ArrayList<>();

  private ViewPager viewPager;

  private void initViews() {
    setupToolbar(getString(R.string.bill_return_management), true);

    tabTitles[0] = getResources().getString(R.string.bill_return_status_undo);
    tabTitles[1] = getResources().getString(R.string.bill_return_status_pending);

    fragments.add(new BillReturnUndoFragment());
    fragments.add(new BillReturnPendingFragment());

    BillReturnPagerAdapter adapter = new BillReturnPagerAdapter(getFragmentManager());

    TabLayout layout = (TabLayout) findViewById(R.id.tl);
    layout.setTabsFromPagerAdapter(adapter);

    viewPager = (ViewPager) findViewById(R.id.viewpager);
    viewPager.setAdapter(adapter);
    // A limit equal to the page count keeps every tab's fragment alive instead of recreating it
    // when it is swiped away.
    viewPager.setOffscreenPageLimit(fragments.size());

    // The tabs are linked to the pager only after the adapter has been set on it.
    layout.setupWithViewPager(viewPager);
  }

  /**
   * An index past the end falls back to the first tab: with two fragments, item 2 becomes 0.
   * viewPager is assigned in initViews, so this works only after onCreate has run.
   */
  public void setCurrentPage(int item) {
    if (fragments.size() <= item) {
      item = 0;
    }
    viewPager.setCurrentItem(item);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bill_return_management);
    initViews();
    Analytics.trackEvent(this, "eaccount_m_001");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.bill_return_menu, menu);
    return true;
  }

  private class BillReturnPagerAdapter extends BaseFragmentPagerAdapter {

    BillReturnPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getFragment(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_bill_return_history) {
      Analytics.trackEvent(this, "eaccount_m_006");
      Intent intent = new Intent(BillReturnManagementActivity.this, BillReturnHistoryActivity.class);
      startActivity(intent);
    }
    // The superclass still receives every item, the history item included.
    return super.onOptionsItemSelected(item);
  }
}
