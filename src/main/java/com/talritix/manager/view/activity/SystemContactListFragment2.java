/*
 * Shows the phone's address book as a list grouped by first letter, with an invite button on each
 * row. loadData checks the contacts permission and asks for it if missing. loadContacts then reads
 * the contacts through ContactReader, sortContacts gives each one a section letter from the pinyin
 * of its name and sorts them, and showData hands the result to the base list. getItemView draws
 * each row, shows the letter header only on the first row of its group, and opens
 * ShuntingInviteDriverActivity for a valid number. pinyinHelper and sortComparator must be set by
 * initHelpers or setup before any sort runs.
 */
package com.talritix.manager.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.util.PinyinHelper;
import com.talritix.library.util.StringUtils;
import com.talritix.library.util.permission.PermissionCallback;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.shunting.DriverInviteContract;
import com.talritix.manager.model.entity.shunting.MMSystemContact;
import com.talritix.manager.presenter4.DriverInvitePresenter;
import com.talritix.manager.print2.ContactReader;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.MainThreadTask;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 类描述：通讯录列表  Fragment
 */

public class SystemContactListFragment2 extends BaseRefreshFragment<MMSystemContact> implements DriverInviteContract.InviteView{

    /**
     * Set by newInstance or setup; inside getItemView the parameter of the same name shadows it.
     */
    private int type;
    private PinyinHelper pinyinHelper;  // 汉字转拼音
    /**
     * Last list returned by sortContacts; its elements are the same objects passed to showData.
     */
    private ArrayList<MMSystemContact> contacts;
    private ContactComparator sortComparator;
    /**
     * Comes from newInstance or setup, or from the host activity in onCreateView when still null;
     * used to read contacts, inflate rows and start the invite screen.
     */
    private Context context;
    /**
     * Created in onCreateView with this fragment as its view, so invite outcomes come back through
     * showResult and showError.
     */
    private DriverInviteContract.InviteListView presenter;
    private int source = 0;

    /**
     * Values are kept in plain fields, not in the arguments Bundle, so a fragment the system
     * re-creates starts with type 0, source 0 and a null context until onCreateView fills in the
     * context.
     */
    public static SystemContactListFragment2 newInstance(int type, int source, Context context) {
        SystemContactListFragment2 fragment = new SystemContactListFragment2();
        fragment.type = type;
        fragment.source = source;
        fragment.context = context;
        return fragment;
    }

    /**
     * Orders by section letter, with "#" (names not starting with a Latin letter after pinyin
     * conversion) always last and "@" always first; entries with the same letter compare as equal.
     */
    class ContactComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareContacts((MMSystemContact) o1, (MMSystemContact) o2);
        }

        /**
         * Equal letters return 0 before the '@' and '#' checks, so two '#' entries never reach the
         * later branches; otherwise ordinary string order applies, e.g. 'B' against 'K' gives a
         * negative result.
         */
        public int compareContacts (MMSystemContact lhs, MMSystemContact rhs) {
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
     * Works on the passed objects in place: each contact's display letter is overwritten before it
     * goes into the new list. Example: a pinyin string starting with 'w' yields 'W'; one starting
     * with a digit, or an empty or null string (the caught exception leaves sortString empty),
     * yields '#'.
     */
    private ArrayList<MMSystemContact> sortContacts(List<MMSystemContact> contacts) {
        ArrayList<MMSystemContact> list = new ArrayList<>();

        for ( MMSystemContact contact : contacts) {

            String pyString = pinyinHelper.toPinyin(contact.getName());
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

        // Collections.sort is stable and the comparator returns 0 within a letter, so contacts
        // sharing a letter keep the order ContactReader returned them in.
        Collections.sort(list, sortComparator);

        return list;
    }

    // 读取手机通讯录，排序后显示
    private void loadContacts() {

        // load fetches the raw contacts and onResult sorts them and refreshes the list; the null
        // passed here is the task argument that load and onResult receive as o.
        DbTask.post(new MainThreadTask<Object, ArrayList<MMSystemContact>>(null) {
            @Override
            public ArrayList<MMSystemContact> load(Object o) {
                ArrayList<MMSystemContact> contacts = readContacts(o);
                return contacts;
            }

            ArrayList<MMSystemContact> readContacts(Object o) {
                // The returned list is cast to ArrayList, so getPhoneContacts must hand back an
                // ArrayList instance.
                ArrayList<MMSystemContact> data = (ArrayList<MMSystemContact>) ContactReader.getPhoneContacts(context);
                return data;
            }

            @Override
            public void onResult(Object o, ArrayList<MMSystemContact> contacts) {
                // The field is updated before display so it and the shown data hold the same
                // sorted objects.
                SystemContactListFragment2.this.contacts = sortContacts(contacts);
                showData(SystemContactListFragment2.this.contacts, false);
            }

        });

    }

    /**
     * Called from onCreateView; sortContacts depends on both helpers being in place before the
     * first load result arrives.
     */
    public void initHelpers() {
        pinyinHelper = PinyinHelper.getInstance();
        sortComparator = new ContactComparator();
    }

    /**
     * Same helper setup as initHelpers, also replacing type and context, for an instance not built
     * by newInstance.
     */
    public void setup(int type, Context context) {
        this.type = type;
        this.context = context;
        pinyinHelper = PinyinHelper.getInstance();
        sortComparator = new ContactComparator();
    }

    @Override
    protected void loadData(List<MMSystemContact> items, int currentPage) {

        if (PermissionManager.getInstance().hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            // 加载联系人列表
            loadContacts();
        } else {
            // After the request, onGranted starts the same load, while onDenied offers a dialog
            // whose confirm button opens the general system settings screen and whose cancel
            // button only closes it.
            PermissionManager.getInstance().requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, new PermissionCallback() {
                @Override
                public void onDenied(String permission){
                    //用户拒绝开启这些权限
                    DialogInterface.OnClickListener listenerDelete = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //打开系统设置
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    };
                    DialogInterface.OnClickListener listenerCancel = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //监听取消按钮
                        }
                    };
                    DialogHelper.createConfirmCancelDialog(getActivity(), "请授权调用联系人的权限!", listenerDelete, listenerCancel).show();
                }
                @Override
                public void onGranted(){
                    // 载联系人列表
                    loadContacts();
                }
            });
        }

    }

    /**
     * Returns the character code of the row's letter, e.g. 'C' gives 67 and '#' gives 35; items
     * must already carry letters from sortContacts.
     */
    public int getSectionForPosition(int position) {
        return items.get(position).getDisplaySortLetters().charAt(0);
    }

    /**
     * Linear scan for the first row whose letter matches the code, or -1 when none does; because
     * the list is sorted, matching rows are contiguous, so this is where the group starts.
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
     * Child views of one row, looked up once when the row is inflated and kept as that view's tag
     * for reuse.
     */
    class ContactViewHolder{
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
    public View getItemView(int position, View convertView, ViewGroup parent, final MMSystemContact contact, int type) {

        ContactViewHolder holder = new ContactViewHolder();
        int section = getSectionForPosition(position);

        if (convertView == null) {
            holder = new ContactViewHolder();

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
            holder = (ContactViewHolder) convertView.getTag();
        }
        holder.followed.setBackgroundResource(R.drawable.selector_button_sure);
        holder.followed.setText(R.string.invite);
        holder.followed.setTextColor(getResources().getColor(R.color.white));
        holder.followedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed only for the validity check; the invite screen receives the
                // stored phone and an empty driver id.
                if (StringUtils.isPhoneNumber(contact.getPhone().replaceAll(" ", ""))) {
                    ShuntingInviteDriverActivity.start(context,"", contact.getPhone(), contact.getName());
                } else {
                    showToast("司机手机号码无效！");
                }

            }
        });

        holder.catalog.setText(contact.getDisplaySortLetters());

        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
        } else {
            holder.catalog.setVisibility(View.GONE);
        }


        String driverName = contact.getName();

        String iconTitle = "";
        // A null or blank name leaves the avatar text empty; otherwise it shows the name's first
        // character.
        if(driverName != null && driverName.trim().length() > 0){
            iconTitle = driverName.substring(0,1);
        }
        holder.iconTitle.setText(iconTitle);
        holder.subTitle.setText(driverName);
        holder.subjectContent.setText(contact.getPhone());
        holder.iconTitle.setBackgroundResource(R.drawable.message_follow_title_bg);


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    /**
     * Selects the given row; a position from getPositionForSection jumps to the start of a letter
     * group.
     */
    public void scrollToPosition(int position) {

        listView.setSelection(position);

    }

    @Override
    public void showError(String error) {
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

        // Must run before any load result is sorted, since sortContacts relies on both helpers.
        initHelpers();

        // Divider height is in pixels, so this draws a one-pixel line.
        listView.setDividerHeight(1);

        presenter = new DriverInvitePresenter(context, this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // stopRefreshing is inherited; calling it on every resume clears any refreshing state the
        // base list still shows.
        stopRefreshing();
    }
}
