package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.event.EventPagerAdapterScroll;
import com.talritix.assistant.model.entity.reimburse.FilterItem;
import com.talritix.assistant.model.entity.reimburse.StatusItem;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.presenter2.OrderSearchPresenter;
import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.BaseActivity;
import com.talritix.manager.view.adapter.base.BaseFragmentPagerAdapter;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.rxbus.RxBus;
import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Screen listing reimbursements in four tabs, each with its own filter state kept in filterItems
 * at the same index as its tab and fragment.
 */
public class ReimburseManagementActivity extends BaseActivity implements OrgSugApi.View2 {

    @BindView(R2.id.tl)
    TabLayout mTabLayout;
    @BindView(R2.id.viewpager)
    ViewPager mPager;

    @BindView(R2.id.et_branch)
    InstantAutoComplete etBranch;
    @BindView(R2.id.et_waybill)
    EditText etWaybill;
    @BindView(R2.id.reimburse_type)
    EditText reimburseType;
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;
    @BindView(R2.id.gv_reimburse_status)
    GridView gvReimburseStatus;
    @BindView(R2.id.tv_cancel)
    LinearLayout tvCancel;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    @BindView(R2.id.drawer_layout)
    DrawerLayout drawerLayout;


    private BaseFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * One FilterItem per tab, indexed by tab position; currentPosition selects which one the
     * drawer reads and writes.
     */
    public ArrayList<FilterItem> filterItems = new ArrayList<>();
    private String[] titles = new String[4];
    /**
     * Index of the selected tab, kept in step by the pager listener; starts at 0 because the pager
     * opens on the first page.
     */
    public int currentPosition = 0;

    private NetPointAdapter netPointAdapter;
    private NetPointBean netPoint;
    private SuggestDialog netPointDialog;
    private StatusAdapter statusAdapter;

    OrgSugApi.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_reimburse_management);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        initAppBar("报销管理", true);
        showMenu(R.menu.ass_menu_filter);

        // The tab count is set by this array's length; fragments and filterItems are filled in the
        // same loop, so all three stay the same size.
        titles[0] = "我提报的";
        titles[1] = "待我审核";
        titles[2] = "待结算";
        titles[3] = "全部";
        for (int i = 0; i < titles.length; i++) {
            ReimburseListFragment fragment = new ReimburseListFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its tab index so it can match the index carried by
            // EventPagerAdapterScroll.
            bundle.putInt("position",i);
            fragment.setArguments(bundle);
            fragments.add(fragment);

            // A fresh list per tab, so toggling statuses in one tab's filter never changes
            // another's; all six start unselected.
            ArrayList<StatusItem> statusList = new ArrayList<StatusItem>();
            statusList.add(new StatusItem("已通过", false, "1"));
            statusList.add(new StatusItem("待审核", false, "2"));
            statusList.add(new StatusItem("已拒绝", false, "3"));
            statusList.add(new StatusItem("已取消", false, "4"));
            statusList.add(new StatusItem("已结算", false, "5"));
            statusList.add(new StatusItem("审核中", false, "6"));
            FilterItem filterItem=new FilterItem("","","",statusList);
            filterItems.add(filterItem);
        }

        // OrderSearchPresenter is stored as OrgSugApi.Presenter and reports back through
        // onNetPointLoaded and onNetPointFailed.
        presenter = new OrderSearchPresenter(this);
        pagerAdapter = new BaseFragmentPagerAdapter(getFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };



        mTabLayout = (TabLayout) findViewById(R.id.tl);
        mPager = (ViewPager) findViewById(R.id.viewpager);
        mPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mPager);
        // Keeps one page on each side alive, so a neighbouring tab's fragment may already exist
        // when its page is selected.
        mPager.setOffscreenPageLimit(1);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Tells the fragments which tab is now showing; the same event is posted again
                // after the filter is confirmed.
                RxBus.getDefault().post(new EventPagerAdapterScroll(currentPosition));
                // This toggle differs from showFilterDrawer, which hides the status section on
                // tabs 1 and 2, so for tab 2 the result depends on which ran last.
                if(position==1){
                    llStatus.setVisibility(View.GONE);
                }else{
                    llStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        statusAdapter=new StatusAdapter(this);
        gvReimburseStatus.setAdapter(statusAdapter);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerVisible(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });

        // Returning false lets the touch still reach the field, so the dialog opens and the field
        // keeps its normal touch handling.
        etBranch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    netPointDialog.show(getFragmentManager(), "");
                    // The first query has empty search text, so the dialog is filled before the
                    // user types anything.
                    presenter.searchOrgs("", "", "1", "");
                }
                return false;
            }
        });

        // The dialog is built after the touch listener is set; this is fine because it is only
        // used when a touch arrives.
        netPointDialog = new SuggestDialog()
                .setContext(this)
                .setHint("请输入网点")
                .setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object item) {
                        // The picked branch goes into the current tab's filter right away, before
                        // the sure button is pressed.
                        FilterItem filterItem=filterItems.get(currentPosition);
                        filterItem.dotName = ((NetPointBean.OrgInfoBean) item).name;
                        filterItem.dotKey = ((NetPointBean.OrgInfoBean) item).key;

                        etBranch.setText(((NetPointBean.OrgInfoBean) item).toString());
                    }
                }).setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String newText) {
                        presenter.searchOrgs("", newText, "1", "");
                    }
                });


       tvSure.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Confirming copies the drawer fields into the current tab's filter, then posts the
               // event so the list can reload with it.
               FilterItem filterItem=filterItems.get(currentPosition);
               filterItem.waybillNo=etWaybill.getText().toString();
               filterItem.reimburseType=reimburseType.getText().toString();

               // The list is cleared and refilled rather than replaced, so the FilterItem keeps
               // the same list object.
               if (!statusAdapter.getStatuses().isEmpty()) {
                   filterItem.reimburseStatus.clear();
                   filterItem.reimburseStatus.addAll(statusAdapter.getStatuses());
               }

               if (drawerLayout.isDrawerVisible(Gravity.END)) {
                   drawerLayout.closeDrawer(Gravity.END);
               }
               RxBus.getDefault().post(new EventPagerAdapterScroll(currentPosition));
           }
       });
    }


    /**
     * Grid adapter for the status chips; it works on copies, so toggles stay local until the sure
     * button copies them back.
     */
    class StatusAdapter extends android.widget.BaseAdapter{

        private ArrayList<StatusItem> statuses=new ArrayList<>();
        private Context context;
        public StatusAdapter(Context context) {
            this.context=context;
        }
        public ArrayList<StatusItem> getStatuses(){
            return statuses;
        }
        /**
         * Each item is copied, so flipping a chip does not change the tab's saved filter until it
         * is confirmed.
         */
        public void setStatuses( Collection<StatusItem> statuses){
            this.statuses.clear();
            for (StatusItem status : statuses) {
                StatusItem statusItem=new StatusItem(status.content,status.status,status.key);
                this.statuses.add(statusItem);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.statuses.size();
        }

        @Override
        public Object getItem(int position) {
            return statuses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The second parameter is the recycled view, despite its name; it is only ever a TextView
         * built in this method.
         */
        @Override
        public View getView(final int position, View parent, ViewGroup viewGroup) {
            final View convertView;
            if (parent == null) {
                convertView = new TextView(context);
                ((TextView)convertView).setGravity(Gravity.CENTER);
                ((TextView)convertView).setTextColor(getResources().getColor(R.color.ass_text_primary));
                ((TextView)convertView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                // The padding is in raw pixels, unlike the text size, which is in dip.
                convertView.setPadding(30,15,30, 15);
            } else {
                convertView = parent;
            }
            ((TextView)convertView).setText(statuses.get(position).content);

            final TextView textView=((TextView)convertView);
            if(statuses.get(position).status) {
                textView.setBackgroundResource(R.drawable.ass_bg_rounded_corner_btn_red);
                textView.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
            } else {
                textView.setBackgroundResource(R.drawable.ass_bg_rounded_corner_btn_gray);
                textView.setTextColor(getResources().getColor(R.color.ass_text_primary));
            }

            // Toggle the status selection on click
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag and the colours are changed directly without notifyDataSetChanged,
                    // so the rest of the grid is not redrawn.
                    if(statuses.get(position).status) {
                        statuses.get(position).status=false;
                        textView.setBackgroundResource(R.drawable.ass_bg_rounded_corner_btn_gray);
                        textView.setTextColor(getResources().getColor(R.color.ass_text_primary));
                    }
                    else{
                        statuses.get(position).status=true;
                        textView.setBackgroundResource(R.drawable.ass_bg_rounded_corner_btn_red);
                        textView.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
                    }
                }
            });

            return convertView;
        }
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, ReimburseManagementActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggles, but returning super's result does not mark the menu item as handled
        // here.
        if (item.getItemId() == R.id.item_filter) {
            showFilterDrawer();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilterDrawer() {

        if (drawerLayout.isDrawerVisible(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            // Status filtering is shown only on tabs 0 and 3.
            if(currentPosition==0 || currentPosition==3) {
                llStatus.setVisibility(View.VISIBLE);
            }else{
                llStatus.setVisibility(View.GONE);
            }
            FilterItem filterItem = filterItems.get(currentPosition);

            // The branch name, waybill and type are restored from the current tab's filter.
            etBranch.setText(filterItem.dotName);
            etWaybill.setText(filterItem.waybillNo);
            reimburseType.setText(filterItem.reimburseType);

            statusAdapter.setStatuses(filterItem.reimburseStatus);
            // Throws if the status list is empty; each list starts with six items and the sure
            // handler refills it from the adapter.
            Log.i("TAG","currentPosition ="+currentPosition+","+filterItem.reimburseStatus.get(0).toString() );

            drawerLayout.openDrawer(Gravity.END);

        }
    }

    @Override
    public void onOrgSugLoaded(MMResponse response) {
        // The response replaces the dialog's data, so each query's results replace the earlier
        // ones.
        netPoint = NetPointBean.objectFromData(response.getData());
        netPointDialog.setData(netPoint.orgInfo);
    }

    @Override
    public void onOrgSugFailed(MMResponse response) {

    }

    /**
     * Filterable branch list whose filter ignores the constraint and always returns the full data.
     */
    class NetPointAdapter extends android.widget.BaseAdapter implements Filterable {
        private final Context context;
        private final LayoutInflater inflater;
        private Filter filter;

        private ArrayList<NetPointBean.OrgInfoBean> data = new ArrayList<>();

        public NetPointAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.data.size();
        }

        @Override
        public Object getItem(int position) {
            return getNetPoint(position);
        }

        public NetPointBean.OrgInfoBean getNetPoint(int position) {
            return this.data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Null input clears the list and adds nothing; addData skips null the same way.
         */
        public void setData(Collection<NetPointBean.OrgInfoBean> data) {
            this.data.clear();
            if (data != null)
                this.data.addAll(data);
            notifyDataSetChanged();
        }

        public void addData(Collection<NetPointBean.OrgInfoBean> data) {
            if (data != null)
                this.data.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NetPointBean.OrgInfoBean item = getNetPoint(position);
            View view;
            if (convertView == null) {
                // Inflating with a null parent ignores the row root's layout params.
                view = LayoutInflater.from(context)
                        .inflate(R.layout.ass_list_item_netpoint, null);
            } else {
                view = convertView;
            }
            ((TextView) view.findViewById(R.id.name)).setText(item.name);
            return view;
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new Filter() {

                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        FilterResults results = new FilterResults();
                        results.values = NetPointAdapter.this.data;
                        results.count = NetPointAdapter.this.data.size();

                        return results;
                    }

                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        // Counted again here on the UI thread, where the list is changed.
                        results.count = NetPointAdapter.this.data.size();
                        // Zero results marks the data invalid, not just changed.
                        if (results.count > 0) {
                            notifyDataSetChanged();
                        } else {
                            notifyDataSetInvalidated();
                        }
                    }
                };
            }
            return filter;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackEvent(this,"rei_001");
    }

}
