/*
 * Shows the drivers returned by LoadPresenter as a letter-grouped list and lets the user invite
 * them one at a time or all at once. loadData asks driverPresenter to load. Its result reaches
 * showDrivers, which gives each driver a section letter from the pinyin of its name, sorts the
 * list and stores it in drivers before showData displays it. Each row's action depends on the
 * driver's flag, and only flag '2' shows an invite button. After confirmation, the menu action
 * sends invites for every stored driver through invitePresenter, and a successful invite closes
 * the host activity.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.util.PinyinHelper;
import com.talritix.library.util.StringUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.shunting.DriverInviteContract;
import com.talritix.manager.shunting.ShuntingOptionsContract;
import com.talritix.manager.model.entity.shunting.MMDriverInfoForInvite;
import com.talritix.manager.model.entity.shunting.MMSystemDriver;
import com.talritix.manager.presenter4.DriverInvitePresenter;
import com.talritix.manager.presenter4.LoadPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 类描述：司机列表  Fragment
 */

public class SystemDriverListFragment extends BaseRefreshFragment<MMSystemDriver.ListBean> implements ShuntingOptionsContract.OptionsView, DriverInviteContract.InviteView{

    /**
     * Set by newInstance or setup; inside getItemView the parameter of the same name shadows it.
     */
    private int type;
    private PinyinHelper pinyinHelper;  // 汉字转拼音
    /**
     * Last sorted result from showDrivers; it stays null until the first successful load and
     * showError does not clear it, so the invite-all action uses whatever was last loaded.
     */
    private List<MMSystemDriver.ListBean> drivers;
    private DriverComparator sortComparator;
    private Context context;
    /**
     * Both presenters are built in onCreateView with adapter views rather than this fragment,
     * which sends load errors to showError and invite errors to showInviteError.
     */
    private ShuntingOptionsContract.OptionsCallback driverPresenter;
    private DriverInviteContract.InviteListView invitePresenter;
    private int source = 0;

    /**
     * Values are kept in plain fields, not in the arguments Bundle, so a re-created fragment
     * starts with type 0, source 0 and a null context until onCreateView sets the context.
     */
    public static SystemDriverListFragment newInstance(int type, int source, Context context) {
        SystemDriverListFragment fragment = new SystemDriverListFragment();
        fragment.type = type;
        fragment.source = source;
        fragment.context = context;
        return fragment;
    }

    /**
     * Same ordering as the contact list: "@" always first, "#" always last; entries with the same
     * letter compare as equal.
     */
    class DriverComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareDrivers((MMSystemDriver.ListBean) o1, (MMSystemDriver.ListBean) o2);
        }

        /**
         * Matching letters return 0 before the '@' and '#' checks; otherwise plain string order
         * applies, e.g. 'D' sorts before 'L'.
         */
        public int compareDrivers (MMSystemDriver.ListBean lhs, MMSystemDriver.ListBean rhs) {
            if (lhs.getDisplaySortLetters().equals(rhs.getDisplaySortLetters())) {
                return 0;
            }
            if (lhs.getDisplaySortLetters().equals("@")
                    || rhs.getDisplaySortLetters().equals("#")) {
                return -1;
            } else if (lhs.getDisplaySortLetters().equals("#")
                    || rhs.getDisplaySortLetters().equals("@")) {
                return 1;
            } else {
                return lhs.getDisplaySortLetters().compareTo(rhs.getDisplaySortLetters());
            }
        }
    }

    /**
     * Copies each driver's name, phone and id into invite beans; a null list, e.g. when the menu
     * is used before any load has succeeded, yields an empty list.
     */
    private ArrayList<MMDriverInfoForInvite> toInviteList (List<MMSystemDriver.ListBean> drivers){
        ArrayList<MMDriverInfoForInvite> list = new ArrayList<>();
        if(drivers!=null){
            for(int i =0;i<drivers.size();i++){
                MMDriverInfoForInvite bean = new  MMDriverInfoForInvite();
                bean.setDriverName(drivers.get(i).getDriverName());
                bean.setDriverPhone(drivers.get(i).getDriverPhone());
                bean.setDriverId(drivers.get(i).getDriverId());
                list.add(bean);
            }
        }

        return list;
    }

    /**
     * Overwrites each driver's display letter in place. Example: a pinyin string starting with 'l'
     * gives 'L'; one starting with a non-letter, or an empty or null string whose substring call
     * throws and is caught, gives '#'.
     */
    private List<MMSystemDriver.ListBean> sortDrivers(List<MMSystemDriver.ListBean> contacts) {
        List<MMSystemDriver.ListBean> list = new ArrayList<>();

        for ( MMSystemDriver.ListBean contact : contacts) {

            String pyString = pinyinHelper.toPinyin(contact.getDriverName());
            String sortString = "";
            try {
                sortString = pyString.substring(0, 1).toUpperCase();
            } catch (Exception ignored) {
            }
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                contact.setDisplaySortLetters(sortString.toUpperCase());
            } else {
                contact.setDisplaySortLetters("#");
            }

            list.add(contact);
        }

        // The sort is stable and drivers with one letter compare as equal, so within a group they
        // keep the order the presenter delivered.
        Collections.sort(list, sortComparator);

        return list;
    }


    /**
     * Called from onCreateView; sortDrivers needs both helpers in place before the first load
     * result arrives.
     */
    public void initHelpers() {
        pinyinHelper = PinyinHelper.getInstance();
        sortComparator = new DriverComparator();
    }

    /**
     * Same helper setup as initHelpers, also replacing type and context, for an instance not built
     * by newInstance.
     */
    public void setup(int type, Context context) {
        this.type = type;
        this.context = context;
        pinyinHelper = PinyinHelper.getInstance();
        sortComparator = new DriverComparator();
    }



    /**
     * Receives the load presenter's result; it must be a List of ListBean, since the cast is
     * unchecked.
     */
    public void showDrivers(Object result) {

        List<MMSystemDriver.ListBean> items = (List<MMSystemDriver.ListBean>) result;
        drivers = sortDrivers(items);
        showData(drivers, false);
    }

    @Override
    protected void loadData(List<MMSystemDriver.ListBean> items, int currentPage) {
        driverPresenter.onSuccess();
    }

    @Override
    public void showError(String title) {
        showToast(title);
        showData((List<MMSystemDriver.ListBean>) null, false);
    }

    /**
     * Puts the driver menu on the given Menu; its R.id.search item is handled in
     * onOptionsItemSelected as invite-all.
     */
    public boolean inflateMenu(Menu menu) {
        getActivity().getMenuInflater().inflate(R.menu.shunting_system_driver_menu, menu);
        return true;
    }

    /**
     * Returns the character code of the row's letter, e.g. 'M' gives 77 and '#' gives 35.
     */
    public int getSectionForPosition(int position) {
        return items.get(position).getDisplaySortLetters().charAt(0);
    }

    /**
     * First index whose letter matches, or -1; since the list is sorted, same-letter rows are
     * contiguous and this marks the group start where a header is shown.
     */
    public int getPositionForSection(int section) {

        for (int i = 0; i < items.size(); i++) {
            String sortStr = items.get(i).getDisplaySortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void showResult(Object result) {

        showToast("邀请成功");
        getActivity().finish();

    }

    /**
     * Child views of one row, looked up once on inflation and kept as the row's tag.
     */
    class DriverViewHolder{
        TextView catalog;
        TextView iconTitle;
        TextView unreadRed;
        TextView subTitle;
        TextView date;
        TextView subjectContent;
        TextView followed;
        LinearLayout followedLayout;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, final MMSystemDriver.ListBean driver, int type) {

        DriverViewHolder holder = new DriverViewHolder();
        int section = getSectionForPosition(position);

        if (convertView == null) {
            holder = new DriverViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.system_driver_list_item, null);
            holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            holder.iconTitle = (TextView) convertView.findViewById(R.id.icon_title);
            holder.unreadRed = (TextView) convertView.findViewById(R.id.unread_red);
            holder.subTitle = (TextView) convertView.findViewById(R.id.sub_title);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.subjectContent = (TextView) convertView.findViewById(R.id.subject_content);
            holder.followed = (TextView) convertView.findViewById(R.id.followed);
            holder.followedLayout = (LinearLayout) convertView.findViewById(R.id.followed_ly);

            convertView.setTag(holder);
        } else {
            holder = (DriverViewHolder) convertView.getTag();
        }
        // Every branch sets the button's background, colour and click listener, because a recycled
        // row may have shown another driver's state. For a flag outside '0' to '3' the label text
        // is not set, so the row keeps whatever label it last had.
        if(driver.getDriverFlag().equals("2")){
            holder.followed.setBackgroundResource(R.drawable.selector_button_sure);
            holder.followed.setText(R.string.invite);
            holder.followed.setTextColor(getResources().getColor(R.color.white));
            holder.followedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the contact list, the stored phone is checked as is, without removing
                    // spaces.
                    if (StringUtils.isPhoneNumber(driver.getDriverPhone())) {
                        ShuntingInviteDriverActivity.start(context, driver.getDriverId(), driver.getDriverPhone(), driver.getDriverName());
                    } else {
                        showToast("司机手机号码无效！");
                    }
                }
            });
        }else {
            if(driver.getDriverFlag().equals("0")){
                holder.followed.setText("未认证");
            }else if(driver.getDriverFlag().equals("1")){
                holder.followed.setText("已认证");
            }else if(driver.getDriverFlag().equals("3")){
                holder.followed.setText("已邀请");
            }
            holder.followed.setBackground(null);
            holder.followed.setTextColor(getResources().getColor(R.color.cmm_main_font_small_color));
            holder.followedLayout.setOnClickListener(null);
        }

        holder.catalog.setText(driver.getDisplaySortLetters());

        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
        } else {
            holder.catalog.setVisibility(View.GONE);
        }


        String driverName = driver.getDriverName();

        String iconTitle = "";
        // A null or blank name leaves the avatar text empty; otherwise it shows the name's first
        // character.
        if(driverName != null && driverName.trim().length() > 0){
            iconTitle = driverName.substring(0,1);
        }
        holder.iconTitle.setText(iconTitle);
        holder.subTitle.setText(driverName);
        holder.subjectContent.setText(driver.getDriverPhone());
        holder.iconTitle.setBackground(context.getResources().getDrawable(R.drawable.message_follow_title_bg));


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    /**
     * Selects the given row; a position from getPositionForSection jumps to a letter group's
     * start.
     */
    public void scrollToPosition(int position) {

        listView.setSelection(position);

    }

    /**
     * Invite failures only show a toast and leave the list as it is, unlike showError.
     */
    public void showInviteError(String error) {
        showToast(error);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A fragment the system re-creates (rotation, process restore) was not built by
        // newInstance, so it takes its context from the activity it is attached to.
        if (context == null) {
            context = getActivity();
        }

        // Must run before the load presenter can deliver data, since showDrivers sorts with both
        // helpers.
        initHelpers();

        listView.setDividerHeight(1);

        // The adapters forward load results to showDrivers and load errors to showError. Invite
        // results go to showResult and invite errors to showInviteError, and the fragment itself
        // is not handed to either presenter.
        driverPresenter = new LoadPresenter(context, new ShuntingOptionsContract.OptionsView() {
            public void showResult(Object result) { showDrivers(result); }
            public void showError(String msg) { SystemDriverListFragment.this.showError(msg); }
        });
        invitePresenter = new DriverInvitePresenter(context, new DriverInviteContract.InviteView() {
            public void showResult(Object result) { SystemDriverListFragment.this.showResult(result); }
            public void showError(String msg) { showInviteError(msg); }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The search item asks for confirmation and then invites every driver in the last loaded
        // list, whatever their flag.
        if (item.getItemId() == R.id.search) {
            DialogInterface.OnClickListener listenerLeave = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //向所有司机发送邀请
                    ArrayList<MMDriverInfoForInvite> list = toInviteList(drivers);
                    invitePresenter.showList(list);
                }
            };
            DialogInterface.OnClickListener listenerCancel = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //监听取消按钮
                }
            };

            DialogHelper.createConfirmCancelDialog(getActivity(), "要向所有司机发送邀请吗？", listenerLeave, listenerCancel).show();
        }

        // The base result is returned even when the search item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // stopRefreshing is inherited; calling it on every resume clears any refreshing state the
        // base list still shows.
        super.onResume();
        stopRefreshing();
    }
}
