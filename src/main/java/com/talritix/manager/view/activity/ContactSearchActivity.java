/*
 * Runs a contact search screen whose toolbar search field opens already expanded. Each submitted
 * query is posted through a Handler to searchContacts, which asks ContactModelImpl for matches,
 * swaps the result into contactItems and refreshes ContactAdapter. The adapter draws a role
 * heading above the first row of each role. On tap, a row either returns the contact's name and
 * phone to the caller or opens a detail screen chosen by role. The from extra decides both the
 * query flag and that tap behaviour, and the role extra goes with every query; collapsing the
 * search field leaves the screen.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import talritix.manager.R;

import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMContactItem;
import com.talritix.manager.model.impl.ContactModelImpl;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ContactSearchActivity extends BaseToolbarActivity {

    /**
     * Marker put in the from extra by start(). When from equals it, queries pass true as their
     * flag, and a tapped row is returned as a result instead of opening a detail screen.
     */
    public static final String torpedoActivityTag = "TorpedoResponsibilityPersonActivity";

    /**
     * Role code read from the launch bundle in onCreate and passed to every query; start() always
     * sets it to 0.
     */
    private int role = 0;
    private String from = "";

    private Context context;

    private ContactAdapter adapter;
    private SearchView searchView;

    private Toolbar toolbar;
    private ListView listView;


    private ContactModelImpl contactModel;
    /**
     * Holds the latest search result, which each successful query replaces rather than merges.
     * ContactAdapter reads it directly, so the adapter must be notified after each swap.
     */
    private List<MMContactItem> contactItems = new ArrayList<>();

    private RoleComparator roleComparator;
    private final int searchMessageWhat = 0x01;
    /**
     * Created as a field, so it binds to the looper of the thread that builds the activity.
     * Submitted queries arrive as searchMessageWhat messages with the query string in obj and are
     * searched on that thread; other message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case searchMessageWhat:
                    searchContacts(role, (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * STATE_NONE matches neither check in setViewState, so it hides both the list and the loading
     * layout.
     */
    private interface ViewState {
        int STATE_NONE = 0;
        int STATE_LOADING = 1;
        int STATE_LIST = 2;
    }

    private void initViews() {
        context = this;

        toolbar = setupToolbar(getString(R.string.search), true);
        listView = (ListView) findViewById(R.id.list_view);
        adapter = new ContactAdapter();
        listView.setAdapter(adapter);

        setViewState(ViewState.STATE_LIST);
    }

    /**
     * For STATE_LIST or STATE_LOADING exactly one of the list and the loading layout is visible.
     */
    private void setViewState(int viewState) {
        findViewById(R.id.list_view).setVisibility(viewState == ViewState.STATE_LIST ? View.VISIBLE : View.GONE);
        findViewById(R.id.loading_layout).setVisibility(viewState == ViewState.STATE_LOADING ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the loading layout until a callback answers. Both callbacks restore the list view, and
     * onMessage leaves contactItems untouched, so a failed query keeps the previous rows on
     * screen.
     */
    private void searchContacts(int role, String keyWords) {

        setViewState(ViewState.STATE_LOADING);

        // The third argument is true only when the screen was opened with torpedoActivityTag.
        contactModel.queryByKeyFlag(keyWords, role, TextUtils.equals(from, torpedoActivityTag), new ValueCallback2() {
            @Override
            public void onMessage(String msg) {
                MessageToast.make(context, msg, Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                setViewState(ViewState.STATE_LIST);
            }

            @Override
            public void onValue(Object value) {
                // The value is cast unchecked to a list of MMContactItem. An empty list clears the
                // rows and also triggers the no-result toast below.
                contactItems = (List<MMContactItem>) value;
                adapter.notifyDataSetChanged();

                if (contactItems.size() == 0) {
                    MessageToast.make(context, getString(R.string.notice_search_none), Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                }
                setViewState(ViewState.STATE_LIST);
            }
        });
    }

    /**
     * Always launches with role 0 and from set to torpedoActivityTag, both inside a bundle under
     * "data". Rows tapped on a screen opened this way return name and telephone extras with
     * RESULT_OK.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ContactSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("role", 0);
        bundle.putString("from", torpedoActivityTag);
        intent.putExtra("data", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // role and from are read from this "data" bundle, so any launch must supply it in the same
        // form start() does.
        Bundle dataBundle = intent.getBundleExtra("data");
        role = dataBundle.getInt("role");
        from = dataBundle.getString("from");
        setContentView(R.layout.activity_contact_search);

        initViews();
        roleComparator = new RoleComparator();
        contactModel = new ContactModelImpl();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contact_search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_contact_search);
        // The action view is used as a support SearchView; its inner text field is looked up below
        // to restyle it.
        searchView = (SearchView) MenuItemCompat.getActionView(item);

        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setTextColor(Color.BLACK);
        searchAutoComplete.setCursorVisible(true);//设置输入框内的光标可见
        searchAutoComplete.setHintTextColor(Color.GRAY);//设置提示内容字体颜色
        searchAutoComplete.setHint(getString(R.string.hint_search_name_phone));//设置默认查询提示
        searchAutoComplete.setBackgroundColor(Color.parseColor("#99f0eff4"));
        searchAutoComplete.setTextSize(15);

        // Text changes alone do nothing. Only submit hands the query to the Handler, which runs
        // searchContacts with the current role.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                Message msg = handler.obtainMessage(searchMessageWhat, query);
                handler.sendMessage(msg);
                return true;
            }
        });

        // The item is expanded right after this listener is set, so the search field opens with
        // the screen. Collapsing it calls onBackPressed, so closing the field also leaves the
        // screen.
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                onBackPressed();
                return true;
            }
        });
        item.expandActionView();
        return true;
    }


    /**
     * Orders contacts by role string with String.compareTo, which is lexicographic and case
     * sensitive.
     */
    class RoleComparator implements Comparator {

        public int compareByRole(MMContactItem o1, MMContactItem o2) {
            return o1.getRoleString().compareTo(o2.getRoleString());
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareByRole((MMContactItem) lhs, (MMContactItem) rhs);
        }
    }

    private class ContactAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contactItems.size();
        }

        @Override
        public Object getItem(int position) {
            return contactItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        class ContactItemHolder {
            TextView catalog;
            TextView iconTitle;
            TextView unreadRed;
            TextView subTitle;
            TextView date;
            TextView subjectContent;
            TextView followed;
        }

        /**
         * Finds the first index whose role string equals currentRole and returns true only if that
         * index is lastPosition. For roles [A, A, B], positions 0 and 2 are first of their role
         * and position 1 is not. A role that reappears after another role gets no second heading,
         * and each call scans from the start of the list.
         */
        private boolean isFirstOfRole(int lastPosition, String currentRole) {
            boolean roleFlag = false;
            for (int i = 0; i < contactItems.size(); i++) {
                if (currentRole.equals(contactItems.get(i).getRoleString())) {
                    if (lastPosition == i) {
                        roleFlag = true;
                    }
                    break;
                }
            }
            return roleFlag;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ContactItemHolder viewHolder;
            final MMContactItem item = contactItems.get(position);
            // Views are recycled, so the holder is built only for fresh views. Every field set
            // below, including visibility, must be set on each call.
            if (convertView == null) {
                viewHolder = new ContactItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.follow_list_item, null);

                viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
                viewHolder.iconTitle = (TextView) convertView.findViewById(R.id.icon_title);
                viewHolder.unreadRed = (TextView) convertView.findViewById(R.id.unread_red);
                viewHolder.subTitle = (TextView) convertView.findViewById(R.id.sub_title);
                viewHolder.date = (TextView) convertView.findViewById(R.id.date);
                viewHolder.subjectContent = (TextView) convertView.findViewById(R.id.subject_content);
                viewHolder.followed = (TextView) convertView.findViewById(R.id.followed);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ContactItemHolder) convertView.getTag();
            }
            // Hidden on every bind, so this screen does not show the followed marker.
            viewHolder.followed.setVisibility(View.GONE);
            viewHolder.catalog.setText(item.getRoleString());
            if (isFirstOfRole(position, item.getRoleString())) {
                viewHolder.catalog.setVisibility(View.VISIBLE);
            } else {
                viewHolder.catalog.setVisibility(View.GONE);
            }

            // Null or blank names leave the badge empty; otherwise the badge shows the first
            // character of the name as stored, so "Ann" gives "A".
            String name = item.getDisplayName();
            String nameCharacte = "";
            if (name != null && name.trim().length() > 0) {
                nameCharacte = name.substring(0, 1);
            }
            viewHolder.iconTitle.setText(nameCharacte);
            viewHolder.subTitle.setText(name);
            viewHolder.subjectContent.setText(item.getContractphone());

            viewHolder.iconTitle.setBackground(context.getResources().getDrawable(R.drawable.message_follow_title_bg));

            // A new listener is attached on each bind and captures this row's item, so a recycled
            // view acts on the contact it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Result mode needs both the display name and the display phone to be
                    // non-empty; otherwise the screen stays open and shows a toast.
                    if(TextUtils.equals(from, torpedoActivityTag)){
                        if(!TextUtils.isEmpty(item.getDisplayName()) && !TextUtils.isEmpty(item.getDisplayPhone())){
                            Intent intent=new Intent();
                            intent.putExtra("name",item.getDisplayName());
                            intent.putExtra("telephone",item.getDisplayPhone());
                            Log.i("yyy","姓名："+item.getDisplayName()+" 电话："+item.getDisplayPhone());
                            setResult(RESULT_OK,intent);
                            finish();
                        }else{
                            showToast("您选择的联系人没有姓名或电话，请选择其他联系人");
                        }
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putInt("role", item.getRole());
                        // These role codes choose the detail screen. Unknown codes do nothing on
                        // click. Only the POINT branch uses the bundle built above.
                        switch (item.getRole()) {
                            case MMContactItem.ROLE.COMPANY:
                                ContactCompanyDetailActivity.start(ContactSearchActivity.this, item.getRole() + "", item.getId());
                                break;
                            case MMContactItem.ROLE.EMPLOYEE:
                                // This branch passes the screen's role field rather than the
                                // item's role, together with the user name and telephone.
                                ContactEmployeeDetailActivity.start(ContactSearchActivity.this, item.getId(), role + "", item.getUserName(), item.getTelephone());
                                break;
                            case MMContactItem.ROLE.CONSIGNOR:
                                ContactConsignorDetailActivity.start(ContactSearchActivity.this, item.getId(), item.getRole() + "");
                                break;
                            case MMContactItem.ROLE.CONSIGNEE:
                                ContactConsigneeDetailActivity.start(ContactSearchActivity.this, item.getId(), item.getRole() + "");
                                break;
                            case MMContactItem.ROLE.DRIVER:
                                ContactDriverInfoDetailActivity.start(ContactSearchActivity.this, item.getId(), item.getRole() + "");
                                break;
                            case MMContactItem.ROLE.POINT:
                                Intent intent = new Intent(ContactSearchActivity.this, ContactPointDetailActivity.class);
                                bundle.putString("sCname", item.getsCname());
                                bundle.putString("sName", item.getsName());
                                bundle.putString("sPhone", item.getsPhone());
                                bundle.putString("id", item.getId());
                                intent.putExtra("data", bundle);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            return convertView;
        }
    }

}
