/*
 * Shows the "my waybill" screen: three tabs in a ViewPager (uploaded, not uploaded, upload
 * failed), a date-range filter and a progress bar for bulk import. initTabs builds the fragments,
 * the adapter and custom tab views, and it keeps the badge views of tabs 1 and 2. EventBus events
 * then update those badges. The filter menu posts a refresh event that carries the chosen start
 * and end dates. importOrdersFromUrl streams '@@@@@'-separated records from a URL into OrderTable
 * rows on a background task, and it reports progress to mProgressBar. The activity registers on
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.talritix.manager.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import assistant.common.storage.SettingsStore;
import assistant.common.view.UnReadView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.activeandroid.ActiveAndroid;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.TaskRunner;
import com.talritix.library.widget.menu.SpinnerPopupWindow;
import com.talritix.manager.model.entity.base.MMEventMyBillRefresh;
import com.talritix.manager.model.entity.base.MMEventMyBillTabInfo;
import com.talritix.manager.model.entity.base.MMEventMyBillUpLoadSuccess;
import com.talritix.manager.model.entity.order.OrderTable;
import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.base.BaseFragmentPagerAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBillActivity extends BaseToolbarActivity {

  private static final String TAG = MyBillActivity.class.getSimpleName();
  private Toolbar toolbar;

  @BindView(R.id.progress_bar)
  ProgressBar mProgressBar;

  private UnReadView notUploadedBadge;
  private UnReadView uploadFailedBadge;
  private ViewPager viewPager;
  private TabLayout tabLayout;
  /**
   * Indexes 0 to 2 match the fragments list one for one, and getPageTitle reads from here by
   * position.
   */
  private String[] tabTitles = new String[3];
  /**
   * Filled only in initTabs. The adapter's page count and the ViewPager's offscreen limit both
   * come from its size.
   */
  private ArrayList<Fragment> fragments = new ArrayList<>();

  private MenuItem filterMenuItem;

  private SpinnerPopupWindow filterMenu;
  /**
   * Both dates start as today in yyyy-MM-dd form. They change only when a filter item is chosen.
   */
  private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
  private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

  /**
   * Inner class so it can read the activity's fragments and tabTitles directly instead of keeping
   * its own copies.
   */
  class MyBillPagerAdapter extends BaseFragmentPagerAdapter {

    private Context context;

    public MyBillPagerAdapter(FragmentManager fm, Context context) {
      super(fm);
      this.context = context;
    }

    @Override public Fragment getFragment(int position) {
      return fragments.get(position);
    }

    /**
     * The badge gets the position as its initial text. initTabs then hides every badge, and only
     * EventBus tab-info events show them again.
     */
    public View createTabView(int position) {
      View view = LayoutInflater.from(context).inflate(R.layout.tab_item_mybill, null);
      ((TextView) view.findViewById(R.id.tv_title)).setText(getPageTitle(position));
      ((UnReadView) view.findViewById(R.id.info)).setTextSizeRes(R.dimen.text_size_min).setUnRead("" + position);
      return view;
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }

  // 初始化Tab
  private void initTabs() {
    // 设置标题
    toolbar = setupToolbar(getString(R.string.my_waybill), true);

    // 设置TabTitle
    tabTitles[0] = getString(R.string.my_waybill_already_uploaded);
    tabTitles[1] = getString(R.string.my_waybill_not_uploaded);
    tabTitles[2] = getString(R.string.my_waybill_upload_failed);

    // 填充tabContent, 区别于Title
    fragments.add(new WaybillFilterFragment());
    fragments.add(new MyBillNotUploadedFragment());
    fragments.add(new MyBillUploadFailedFragment());

    // 设置ViewPage 和 TabLayout
    // 1、设置ViewPagerAdapter
    final MyBillPagerAdapter adapter = new MyBillPagerAdapter(getFragmentManager(), this);

    // 2、绑定TabLayout 和 ViewPager
    tabLayout = (TabLayout) findViewById(R.id.tl);
    tabLayout.setTabsFromPagerAdapter(adapter);

    // 3、绑定ViewPager 和 Adapter
    viewPager = (ViewPager) findViewById(R.id.viewpager);
    viewPager.setAdapter(adapter);
    // The limit equals the page count (3), so all three fragments stay alive while the user
    // swipes.
    viewPager.setOffscreenPageLimit(fragments.size());  // 预占一定数量的页面
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // The day filter applies only to the first tab, so its menu item is hidden on the others. It
      // may still be null if the menu has not been created yet.
      @Override public void onPageSelected(int position) {
        if (position == 0) {
          if (filterMenuItem != null) {
            filterMenuItem.setVisible(true);
          }
        } else {
          if (filterMenuItem != null) {
            filterMenuItem.setVisible(false);
          }
        }

        // Resets every tab title to the normal color, then highlights the selected one. This keeps
        // exactly one highlighted title.
        for (int i = 0; i < adapter.getCount(); i++) {
          ((TextView) ( tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_title) ))
              .setTextColor(getResources().getColor(R.color.color_333333));
        }

        ((TextView) ( tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_title) ))
              .setTextColor(getResources().getColor(R.color.color_fd9449));
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });

    // 4、设置TabLayout
    tabLayout.setupWithViewPager(viewPager);
    // setupWithViewPager recreates the tabs from the adapter, so the custom views must be attached
    // after it. Otherwise they would be lost.
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      tab.setCustomView(adapter.createTabView(i));

      View tabView = tab.getCustomView();
      // Tab 0 starts highlighted because the pager opens on page 0 and onPageSelected does not
      // fire for the first page. Its badge is never used.
      if (i == 0) {
        ((TextView) tabView.findViewById(R.id.tv_title))
              .setTextColor(getResources().getColor(R.color.color_fd9449));
        tabView.findViewById(R.id.info).setVisibility(View.GONE);
      }

      if (i == 1) {
        notUploadedBadge = (UnReadView) tabView.findViewById(R.id.info);
        notUploadedBadge.setVisibility(View.GONE);
      }

      if (i == 2) {
        uploadFailedBadge = (UnReadView) tabView.findViewById(R.id.info);
        uploadFailedBadge.setVisibility(View.GONE);
      }
    }
  }

  // 设置跳转到指定的TAB
  public void setCurrentTab(int index) {
    // Out-of-range indexes fall back to the first tab. With 3 fragments, index 5 opens tab 0 and
    // index 2 opens tab 2.
    viewPager.setCurrentItem(fragments.size() <= index ? 0 : index);
  }

  /**
   * Builds the popup and its listener only on first use, then reuses them. The captured menuItem
   * is the one whose title shows the current range.
   */
  private void showFilterMenu(final MenuItem menuItem) {
    if (filterMenu == null) {
      List<String> dates = new ArrayList<>();
      dates.add(getString(R.string.today));
      dates.add(getString(R.string.yesterday));
      dates.add(getString(R.string.last_seven_day));
      dates.add(getString(R.string.last_thirty_day));
      filterMenu = new SpinnerPopupWindow(this, dates);
      filterMenu.setListener(new SpinnerPopupWindow.SpinnerItemClickListener() {
        @Override
        public void onItemSelected(int id) {
          // Every choice ends today except "yesterday", which overrides both dates below.
          endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
          switch (id) {
            case 1:
              menuItem.setTitle(R.string.my_waybill_filter_yesterday);
              startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1L);
              endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1L);
              break;
            case 2:
              menuItem.setTitle(R.string.my_waybill_filter_last_7_days);
              // -6 days through today covers 7 calendar days, including today.
              startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -6L);
              break;
            case 3:
              menuItem.setTitle(R.string.my_waybill_filter_last_30_days);
              // -29 days through today covers 30 days in the same way.
              startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -29L);
              break;
            default:
              menuItem.setTitle(R.string.my_waybill_filter_today);
              startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
              break;
          }

          // Consumers receive the dates as yyyy-MM-dd strings, for example 2 days ago to today.
          EventBus.getDefault().post(new MMEventMyBillRefresh(startDate, endDate));
        }
      });
      // Both branches show the popup under the toolbar, and the isShowing check stops a second tap
      // from reopening a popup that is already open.
      if (!filterMenu.isShowing()) {
        filterMenu.showAsDropDown(toolbar);
      }
    } else {
      if (!filterMenu.isShowing()) {
        filterMenu.showAsDropDown(toolbar);
      }
    }


  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_bill);
    // Registered before initTabs so that events posted during setup still reach the badge handler.
    // The matching unregister is in onDestroy.
    EventBus.getDefault().register(this);
    ButterKnife.bind(this);
    initTabs();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.my_waybill_menu, menu);
    // Kept so onPageSelected can show or hide the filter as the user changes tabs.
    filterMenuItem = menu.findItem(R.id.action_filter_day);
    return true;
  }

  /**
   * The progress bar is shown on the UI thread before the task starts, and onPostExecute hides it
   * again whatever the result.
   */
  private void importOrdersFromUrl(final String url) {
    mProgressBar.setVisibility(View.VISIBLE);
    class ImportTask extends AsyncTask<Object, Integer, Boolean> {

      /**
       * Spreads progress over one batch. With oldProgress 20, newProgress 60 and 4 items, it
       * publishes 20, 30, 40 and 50. The multiplication comes before the integer division so the
       * steps are not rounded to zero. The list is cleared afterwards so the same rows are not
       * saved twice.
       */
      private void saveBatch(ArrayList<OrderTable> list, int oldProgress, int newProgress) {
        for (int i = 0; i < list.size(); i++) {
          publishProgress(oldProgress + (newProgress - oldProgress) * i / list.size());
          list.get(i).save();
        }

        list.clear();
      }

      @Override protected Boolean doInBackground(Object[] params) {
        Log.d("billimport", "start run time : " + System.currentTimeMillis());
        try {
          URL urlO = new URL(url);
          HttpURLConnection connection = (HttpURLConnection) urlO.openConnection();
          // Only the connect timeout is set (4 seconds). Any response other than 200 ends the task
          // with false before anything is read.
          connection.setConnectTimeout(4 * 1000);
          connection.setDoInput(true);
          int status = connection.getResponseCode();
          if (status != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            return false;
          }
          InputStream inputStream = connection.getInputStream();
          try {
            ArrayList<OrderTable> OrderTables = new ArrayList<>();
            BufferedReader reader = new BufferedReader(
                  new InputStreamReader(inputStream, "UTF-8"));
            String line;
            int count = 0;
            int readLength = 0; // 记录读取数据的总长度
            // The number of non-blank lines read before the first batch save and progress step.
            final int CommitLength = 1000;

            int comleteLength = connection.getContentLength();
            int prePercent = 0;

            ActiveAndroid.beginTransaction();
            // Blank or whitespace-only lines are skipped, so they count toward neither the line
            // count nor readLength.
            while ((line = reader.readLine()) != null) {
              if (TextUtils.isEmpty(line.trim())) {
                continue;
              }
              // Progress is measured in characters of non-blank lines, without line breaks,
              // against the content length from the response header.
              readLength += line.length();
              String[] items = line.split("@@@@@");
              // Each line holds groups of three fields: order number, unique code, content. For
              // example, "a@@@@@b@@@@@c@@@@@d@@@@@e@@@@@f" gives two orders, a/b/c and d/e/f, each
              // stamped with the stored uid, today's short date and status "2".
              for (int j = 0; j < items.length; j += 3) {
                OrderTable orderTable = new OrderTable();
                orderTable.uid = SettingsStore.getString("settings", "uid", "");
                orderTable.order_num = items[j];
                orderTable.app_order_uniq_code = items[j + 1];
                orderTable.content = items[j + 2];
                orderTable.billing_date = DateUtils.getCurrentShortDate();
                orderTable.status = "2";
                orderTable.reason = "";
                OrderTables.add(orderTable);
              }

              count++;

              if (count == CommitLength) {
                // If 50000 characters have been read out of 200000, progress moves to 25, and the
                // batch is published between the previous percent and 25.
                int curtPercent = comleteLength > 0 ? 100 * readLength / comleteLength : prePercent;
                saveBatch(OrderTables, prePercent, curtPercent);
                prePercent = curtPercent;
                count = 0;
              }
            }
            // 最后不足1000条也需要保存
            saveBatch(OrderTables, prePercent, 100);

            ActiveAndroid.setTransactionSuccessful();
          } catch (Exception e) {
            e.printStackTrace();
            return false;
          } finally {
            // Runs whether reading succeeded or threw. The inner catch has already turned any
            // exception into false.
            ActiveAndroid.endTransaction();
            connection.disconnect();
          }
        } catch (MalformedURLException e) {
          e.printStackTrace();
          return false;

        } catch (IOException e) {
          e.printStackTrace();
          return false;
        }

        return true;
      }


      @Override
      protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        Log.d("billimport", "onPostExecute " + aBoolean + " @ time : " + System.currentTimeMillis());
        mProgressBar.setVisibility(View.GONE);
        // The event is posted for both true and false results. Listeners are not told which one it
        // was.
        EventBus.getDefault().post(new MMEventMyBillUpLoadSuccess());
      }

      @Override
      protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        Log.d("billimport", "onProgressUpdate " + values[0]);
        mProgressBar.setProgress(values[0]);
      }
    }

    TaskRunner.execute(new ImportTask());

  }

  /**
   * Unregisters before super.onDestroy so that no later event reaches a screen being torn down.
   */
  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * The tab id is "1" for not uploaded and "2" for upload failed. This matches the positions whose
   * badges were kept in initTabs.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(MMEventMyBillTabInfo event) {

    if (TextUtils.equals("1", event.getTabId())) { // 未上传

      // An empty or "0" count hides the badge, and any other text is shown as it is. For example,
      // "3" shows a badge with 3.
      if (TextUtils.isEmpty(event.getInfo())
            || TextUtils.equals("0", event.getInfo())) {
        notUploadedBadge.setVisibility(View.GONE);
      } else {
        notUploadedBadge.setUnRead(event.getInfo());
        notUploadedBadge.setVisibility(View.VISIBLE);
      }
    }

    if (TextUtils.equals("2", event.getTabId())) { // 上传失败

      if (TextUtils.isEmpty(event.getInfo())
            || TextUtils.equals("0", event.getInfo())) {
        uploadFailedBadge.setVisibility(View.GONE);
      } else {
        uploadFailedBadge.setUnRead(event.getInfo());
        uploadFailedBadge.setVisibility(View.VISIBLE);
      }
    }

  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == R.id.action_filter_day) {
      showFilterMenu(item);
    }

    return super.onOptionsItemSelected(item);
  }

}
