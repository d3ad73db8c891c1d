/*
 * Lets the user pick a responsible person from contacts grouped by role and returns that person's
 * name and telephone to the calling activity. onRetry fetches the group overviews, drops roles 40
 * and 50, and asks the presenter to load contacts; showContacts then adds a friend group built
 * from the response and simulates group clicks. A group's members are fetched through the group
 * click listener the first time it is opened, and are stored in the shared groups list that the
 * adapter reads by position. Picking a member who has both a name and a phone, or an OK result
 * from the search screen, ends the activity with RESULT_OK.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;
import talritix.res.R2;

import com.talritix.manager.contact.ContactContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMContactItem;
import com.talritix.manager.model.entity.MMContactOverview;
import com.talritix.manager.model.entity.contact.ContactResponse;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.model.impl.ContactModelImpl;
import com.talritix.manager.model.IndexedCallback;
import com.talritix.manager.presenter.contact.ContactPresenter;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.widget.preview.AutoHeightExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class TorpedoResponsibilityPersonActivity extends RefreshActivity implements ContactContract.ContactView{

    /**
     * Request code for the search screen opened from the header; onActivityResult matches on it
     * before forwarding the result.
     */
    private static final int REQUEST_CODE_CONTACT = 1001;

    /**
     * The caller receives the extras name and telephone, or whatever the search screen returned,
     * under its own requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TorpedoResponsibilityPersonActivity.class);
        intent.putExtras(new Bundle());
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R2.id.elv_list)
    AutoHeightExpandableListView elvList;

    private ContactPresenter presenter;
    /**
     * Groups in display order; group and child positions from the list index straight into this
     * list and into each group's items.
     */
    private List<ContactGroup> groups = new ArrayList<>();

    private ExpandableListViewAdapter adapter;


    /**
     * These are two separate model instances: overviewModel fetches the group overviews in
     * onRetry, and contactModel fetches one role's members when a group is opened.
     */
    private ContactModelImpl overviewModel = new ContactModelImpl();
    private IndexedCallback contactModel = new ContactModelImpl();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setRefreshing(false);

    }

    private void initView() {
        setupToolbar("选择责任人",true);
        LayoutInflater inflater= LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.activity_torpedo_responsiblity_person,null);
        // The layout is added before ButterKnife.bind below because binding looks up elv_list
        // through the window's view tree and would fail if it were not there yet.
        addView(view);


        // The search header opens ContactSearchActivity for a result, and onActivityResult passes
        // that result on to this screen's caller.
        View strike = LayoutInflater.from(context).inflate(R.layout.layout_search, null);
        strike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactSearchActivity.start(TorpedoResponsibilityPersonActivity.this, REQUEST_CODE_CONTACT);
            }
        });
        addTopView(strike);



        ButterKnife.bind(this);




        adapter = new ExpandableListViewAdapter();
        elvList.setAdapter(adapter);

     elvList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
         @Override
         public boolean onGroupClick(final ExpandableListView parent, View v, final int groupPosition, long id) {
             boolean value;
                 final int currentRole=groups.get(groupPosition).overview.getRole();
                 // 分组不展开 且为空的时候才加载, 好友列表不加载
                 if (groups.get(groupPosition).overview.getCount() != 0 && !parent.isGroupExpanded(groupPosition) && !isRoleLoaded(currentRole) && currentRole!=70) {

                     // The callback fills the first group whose role matches, replacing any items
                     // it had, and then redraws. Role 70 is excluded because showContacts fills
                     // those items directly from the response.
                     contactModel.cancelByIndex(currentRole, new ValueCallback2() {
                         @Override
                         public void onValue(Object ret) {
                             List<MMContactItem> list = (List<MMContactItem>) ret;
                             for (ContactGroup v : groups) {
                                 if (v.overview.getRole() == currentRole) {
                                     v.items.clear();
                                     for (MMContactItem item : list) {
                                         v.items.add(item);
                                     }
                                     break;
                                 }


                             }
                             adapter.notifyDataSetChanged();
                         }

                         @Override
                         public void onMessage(String message) {
                             showToast(message);
                         }
                     });
                 }
             // Returning false lets the list expand or collapse the group itself, whether or not a
             // fetch was started.
             value=false;
             return value;
         }
     });



        elvList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                MMContactItem t=groups.get(groupPosition).items.get(childPosition);
                // A member missing either a name or a phone is rejected with a toast, and the
                // screen stays open.
                if(TextUtils.isEmpty(t.getDisplayName())||TextUtils.isEmpty(t.getDisplayPhone())){
                    showToast("您选择的责任人没有姓名或电话，请选择其他责任人");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("name", t.getDisplayName());
                    intent.putExtra("telephone", t.getDisplayPhone());
                    Log.i("yyy","姓名："+t.getDisplayName()+" 电话："+t.getDisplayPhone());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                // True is returned in both branches, so the list does no further handling of the
                // click.
                return true;
            }
        });

        // onRetry calls presenter.loadContacts, so it relies on this field being set here.
        presenter = new ContactPresenter(this);
    }

    // Position of the first group with role 60, or -1 if there is none
    private int indexOfRole60Group() {
        for(int i=0;i<groups.size();i++){
            if(groups.get(i).overview.getRole()==60) {
               return i;
            }
        }
        return -1;
    }

    /**
     * Only the first group with the given role is checked; a role with no group, or with an empty
     * items list, counts as not loaded. Example: a role-60 group holding 3 items gives true, so
     * opening it again does not fetch again.
     */
    private boolean isRoleLoaded(int role) {
        boolean flag = false;
        for (ContactGroup v : groups) {
            if (v.overview.getRole() == role) {
                flag  = !(v.items.size() == 0);

                break;
            }
        }
        return flag;
    }



    public class ContactGroup {
        public MMContactOverview overview;
        public List<MMContactItem> items = new ArrayList<>();
    }


    /**
     * The adapter reads groups directly by position, so it must be notified after groups or any
     * items list changes. Ids are plain positions, and hasStableIds returns false.
     */
    public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }
        public MMContactItem getChildItem(int groupPosition, int childPosition) {
            return groups.get(groupPosition).items.get(childPosition);
        }


        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            ChildViewHolder holder = null;
            MMContactItem item = groups.get(groupPosition).items.get(childPosition);
            // A row is inflated only when no recycled view is given; its holder is kept in the
            // view's tag and read back on reuse.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.list_item_torpedo_responsibility_person_child, null);
                holder = new ChildViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

                holder.tvTitle.setText(item.getDisplayName());

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).items.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupItem(groupPosition);
        }



        public ContactGroup getGroupItem(int groupPosition) {
            return groups.get(groupPosition);

        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ParentViewHolder holder = null;
            ContactGroup item = groups.get(groupPosition);
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.list_item_torpedo_responsibility_person_parent, null);
                holder = new ParentViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ParentViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(item.overview.getTitle());
            // The count is wrapped in full-width parentheses, so a count of 12 shows as （12）.
            holder.tvCount.setText("（" + item.overview.getCount() + "）");
            if (isExpanded) {
                holder.ivIcon.setBackgroundResource(R.drawable.top);
            } else {
                holder.ivIcon.setBackgroundResource(R.drawable.bottom);
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        public class ChildViewHolder {
            @BindView(R2.id.tv_title)
            TextView tvTitle;

            public ChildViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        public class ParentViewHolder {
            @BindView(R2.id.tv_title)
            TextView tvTitle;
            @BindView(R2.id.tv_count)
            TextView tvCount;
            @BindView(R2.id.iv_icon)
            ImageView ivIcon;

            public ParentViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the search screen is forwarded, unchanged, to this screen's
        // caller before closing. Other results leave the list open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CONTACT) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onRetry() {

        overviewModel.queryAllIndexed(new ValueCallback2() {
            @Override
            public void onValue(Object ret) {
                // Clearing first keeps a retry from duplicating groups left over from an earlier
                // load.
                groups.clear();
                List<MMContactOverview> list = (List<MMContactOverview>) ret;
                for (MMContactOverview v : list) {
                    if (v.getRole() != 40 && v.getRole() != 50) {
                        ContactGroup g = new ContactGroup();
                        g.overview = v;
                        groups.add(g);
                    }


                }
                showResult(true, true);
                setRefreshEnabled(false);
                presenter.loadContacts();

            }

            @Override
            public void onMessage(String message) {
                showToast(message);
                showResult(false, false);
            }
        });

    }

    @Override
    public void showContacts(ContactResponse result) {

        // The groups built in onRetry are redrawn before the clicks below, so the clicked
        // positions exist in the list.
        adapter.notifyDataSetChanged();
        // Simulates a click at the first role-60 group's position, which runs the group click
        // listener, so that group is fetched and toggled.
        if(indexOfRole60Group()!=-1){
            elvList.performItemClick(elvList.getSelectedView(),indexOfRole60Group(),0);
        }

        // A friend group is built only for a non-null response with at least one friend. Its
        // members come straight from fList, each with role 70, and its count is the number of
        // friends, so 4 friends give a count of 4.
        if (result != null && result.fList.size() != 0) {
            ContactGroup g = new ContactGroup();
            MMContactOverview overview = new MMContactOverview();
            int i = 0;
            for (FriendModel item : result.fList) {
                i++;
                MMContactItem contactItem = new MMContactItem();
                contactItem.setDisplayName(item.name);
                contactItem.setDisplayPhone(item.telephone);
                contactItem.setRole(70);
                g.items.add(contactItem);
            }

            overview.setCount(i);
            overview.setRole(70);
            overview.setTitle("我的好友");
            g.overview = overview;

            groups.add(g);
            adapter.notifyDataSetChanged();


        }

        // Clicks the last group, which is the friend group when one was just added; when there are
        // no groups, nothing is clicked.
        if(adapter.getGroupCount()!=0) {
          elvList.performItemClick(elvList.getSelectedView(),adapter.getGroupCount()-1,0);
        }

    }

    @Override
    public void showContactError(String msg) {

    }



}
