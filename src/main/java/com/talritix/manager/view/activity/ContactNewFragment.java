/*
 * Shows the contacts tab. It holds a list whose first row is a header, with a new-friend counter
 * and a collapsible list of system contact groups, followed by friends sorted by index letter.
 * Around it sit a letter sidebar for jumping, a search entry, an add-friend button and a draggable
 * shortcut button. onCreateView binds the views, then initData creates the presenter and
 * comparator, then initViews builds both adapters and the intro popup. Each resume asks the
 * presenter to load contacts, and the presenter answers through showContacts or showContactError,
 * which fill the adapters, hide the progress indicator and may show the introduction popup.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.internet.ImageLoader2;
import assistant.common.storage.DialogStateManager;
import assistant.common.util.Analytics;
import assistant.common.view.CircleImageView;
import assistant.common.view.UnReadView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.PinyinHelper;
import com.talritix.library.widget.LetterListView;
import com.talritix.manager.contact.ContactContract;
import com.talritix.manager.model.entity.MMContactOverview;
import com.talritix.manager.model.entity.contact.ContactResponse;
import com.talritix.manager.model.entity.contact.FriendModel;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.CustomImageLoader;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.presenter.contact.ContactPresenter;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.MainThreadTask;
import com.talritix.manager.view.activity.base.BaseFragment;
import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.PopwindowContactIntroduce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactNewFragment extends BaseFragment implements ContactContract.ContactView {


    public static ContactNewFragment newInstance() {
        return new ContactNewFragment();
    }

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    /**
     * Measured height of the top bar plus 42dp, computed in initViews and handed to the
     * introduction popup.
     */
    private int topHeight;

    @BindView(R.id.action_bar_go_back)
    RelativeLayout mActionBarGoBack;
    @BindView(R.id.go_back_text)
    TextView mGoBackText;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;

    @BindView(R.id.rv_friend_contact)
    RecyclerView mRvFriendContact;

    @BindView(R.id.sidebar)
    LetterListView mSideBar;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.hint)
    TextView mHint;

    @BindView(R.id.popup_button)
    RelativeLayout mPopupButton;
    @BindView(R.id.tv_shunting_entrance)
    TextView tvShuntingEntrance;

    private ContactAdapter contactAdapter;
    /**
     * Starts collapsed; clickSystemContact in the header flips it, and the arrow and the list
     * follow its value.
     */
    private boolean systemContactCollapsed = true;
    private SystemContactSubAdapter systemContactAdapter;

    private ContactPresenter presenter;
    private CustomImageLoader contactModel;
    private PinyinHelper characterParser;
    /**
     * Orders friends by their index string with "@" first and "#" last; built in initData and used
     * by buildFriendIndex.
     */
    private Comparator<FriendModel> friendComparator;

    /**
     * Pixel width of the display: the horizontal limit when dragging the shortcut button and the
     * reference when snapping it to a side.
     */
    private int screenWidth;
    /**
     * Refreshed from flContent on every drag move; it is 0 until the content has been laid out,
     * and 0 turns off the bottom clamp.
     */
    private int contentHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills the fragment's @BindView fields and
        // @OnClick handlers, which initData and initViews need.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_new_contact, null);
        ButterKnife.bind(this, v);

        // Both run before onResume, which uses the presenter from initData and the adapter and
        // popup from initViews.
        initData();
        initViews();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Contacts are reloaded on every resume, not only the first.
        presenter.loadContacts();

        // A count of 1 means only the header row exists, i.e. no friends yet, so a progress
        // indicator stays until showContacts or showContactError dismisses it; otherwise the popup
        // check runs right away.
        if (contactAdapter.getItemCount() == 1) {
            showProgress("");
        } else {
            showIntroduceIfNeeded();
        }
    }

    /**
     * Computes each friend's index and sorts the list through a DbTask. load produces the sorted
     * copy and onResult replaces the adapter's friends with it, so the rows on screen change only
     * once onResult runs.
     */
    private void buildFriendIndex(final List<FriendModel> friends) {
        DbTask.post(new MainThreadTask<List<FriendModel>, List<FriendModel>>(friends) {
            @Override
            public List<FriendModel> load(List<FriendModel> friends) {
                List<FriendModel> fl_sortFriends = new ArrayList<>();
                for (FriendModel friendModel : friends) {
                    // A friend with no name gets "#"; otherwise the name's pinyin from
                    // PinyinHelper is the source of the first letter.
                    String firstCharacter = TextUtils.isEmpty(friendModel.name) ? "#"
                            : characterParser.getPinyin(friendModel.name);

                    String sortString = "";
                    // substring(0, 1) throws on an empty pinyin string; the catch leaves
                    // sortString empty instead of failing the whole task.
                    try {
                        sortString = firstCharacter.substring(0, 1).toUpperCase();
                    } catch (Exception e) {
                    }

                    if (sortString.matches("")) {
                        friendModel.index = sortString.toUpperCase();
                    } else {
                        friendModel.index = "";
                    }
                    // Each friend is kept in the result, including those whose letter lookup
                    // failed.
                    fl_sortFriends.add(friendModel);
                }

                // Sorting with friendComparator groups rows by index, which the per-group index
                // labels in onBindViewHolder rely on.
                Collections.sort(fl_sortFriends, friendComparator);

                return fl_sortFriends;
            }

            @Override
            public void onResult(List<FriendModel> oldFriends, List<FriendModel> newFriends) {
                contactAdapter.setFriends(newFriends);
            }
        });
    }

    private void initData() {
        contactModel = new CustomImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
        presenter = new ContactPresenter(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;

        // dragTouchListener is a field initialized when the fragment object is built, so it
        // already exists here even though it is declared at the end of the class.
        tvShuntingEntrance.setOnTouchListener(dragTouchListener);


        // 实例化汉字转拼音类
        characterParser = PinyinHelper.getInstance();
        friendComparator = new Comparator<FriendModel>() {

            @Override
            public int compare(FriendModel o1, FriendModel o2) {
                // Equal indexes return 0 before any special case, so two "#" friends do not each
                // claim to sort last.
                if (o1.index.equals(o2.index)) {
                    return 0;
                }
                // "@" sorts before everything and "#" after everything. For example, "@" vs "B"
                // gives -1, "B" vs "#" gives -1, "#" vs "A" gives 1, and "A" vs "B" falls through
                // to compareTo.
                if (o1.index.equals("@")
                        || o2.index.equals("#")) {
                    return -1;
                } else if (o1.index.equals("#")
                        || o2.index.equals("@")) {
                    return 1;
                } else {
                    return o1.index.compareTo(o2.index);
                }
            }

            @Override
            public boolean equals(Object o) {
                return false;
            }
        };
    }

    private void initViews() {
        systemContactAdapter = new SystemContactSubAdapter(getActivity());
        mRvFriendContact.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactAdapter = new ContactAdapter(getActivity());
        mRvFriendContact.setAdapter(contactAdapter);
        mSideBar.setTextView(mDialog);

        // 设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched label is matched.
                char selectChar = s.charAt(0);
                int position = contactAdapter.findPositionByLetter(selectChar);
                if (position != -1) {
                    // findPositionByLetter returns an index into the friends list, and the header
                    // takes adapter position 0, so one is added. For example, the first "C" friend
                    // at friends index 4 is scrolled to adapter row 5. A result of -1 means no
                    // friend has that letter, and the list stays put.
                    mRvFriendContact.scrollToPosition(position + 1);
                }
            }
        });

        // UNSPECIFIED specs of size 0 let the top bar measure its natural size before it is laid
        // out, so topHeight is known already in onCreateView.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        mLlTop.measure(width, height);

        int bubbleW = mLlTop.getMeasuredWidth();
        int bubbleH = mLlTop.getMeasuredHeight();

        topHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dpToPx(getActivity(), 42.0F);

        // The popup is created once here and reused by every showIntroduceIfNeeded call.
        introducePopup = new PopwindowContactIntroduce(getActivity(), topHeight);

    }

    @OnClick(R.id.popup_button)
    void clickAddFriend() {
        Intent intent;

        intent = new Intent(getActivity(), ContactAddFriendActivity.class);
        startActivity(intent);
    }

    // 搜索
    @OnClick(R.id.search_layout)
    void clickSearch() {

        Intent intent = new Intent(getActivity(), ContactSearchFriendActivity.class);
        startActivity(intent);
    }

    PopwindowContactIntroduce introducePopup;

    /**
     * Shows the introduction popup anchored to the back button only while the fragment is visible
     * and both managers allow it. The shown flag is recorded only when the popup is dismissed, so
     * later calls can show it again until then.
     */
    private void showIntroduceIfNeeded() {
        if (!isHidden()) {
            if (DialogStateManager.getInstance().shouldShowIntroduce() && HomeMenuManager.getInstance().isFunctionEnabled()) {
                introducePopup.showWithData(mActionBarGoBack);
                introducePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DialogStateManager.getInstance().markIntroduceShown();
                    }
                });
            }
        }
    }

    @Override
    public void showContacts(ContactResponse response) {
        // The header counter is updated through headerHolder, which is assigned only once the
        // RecyclerView has created the header row.
        contactAdapter.updateNewFriendCount(response);
        // setContacts replaces the whole system-contact list; a null sysList leaves it empty.
        systemContactAdapter.setContacts(response.sysList);
        // Friend rows are replaced when the sorting task in buildFriendIndex delivers its result.
        buildFriendIndex(response.fList);
        dismissProgress();
        showIntroduceIfNeeded();
    }

    @Override
    public void showContactError(String errorMsg) {
        // On failure the message is shown as a toast, and the existing rows stay as they were.
        showToast(errorMsg);
        dismissProgress();
        showIntroduceIfNeeded();
    }

    /**
     * Feeds the collapsible system-contact list inside the header: one row per overview showing
     * its title and count, each opening a screen chosen by its role.
     */
    public class SystemContactSubAdapter extends BaseAdapter {

        class ViewHolder {
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_count)
            TextView mTvCount;

            ViewHolder(View view) {
                butterknife.ButterKnife.bind(this, view);
            }
        }

        private final Context context;
        private final LayoutInflater inflater;

        /**
         * Replaced by setContacts and appended to by addContacts; both treat null input as empty.
         */
        private ArrayList<MMContactOverview> overviews = new ArrayList<>();

        public SystemContactSubAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public MMContactOverview getContact(int position) {
            return overviews.get(position);
        }

        public void setContacts(Collection<MMContactOverview> items) {
            overviews.clear();
            if (items != null) {
                overviews.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void addContacts(Collection<MMContactOverview> items) {
            if (items != null) {
                overviews.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return overviews.size();
        }

        @Override
        public Object getItem(int position) {
            return getContact(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they are not stable across setContacts.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MMContactOverview overview = getContact(position);
            ViewHolder holder;
            // Recycled rows reuse the holder stored in the view's tag, so view lookups happen only
            // when a row is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_system_contact_sub, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTvName.setText(overview.getTitle());
            // For example, a count of 12 shows as "(12)".
            holder.mTvCount.setText("(" + overview.getCount() + ")");

            // A fresh listener is set on every getView, so a recycled row opens the overview it
            // now shows, not the one it was created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Role 60 logs an analytics event and goes to ContactDriverActivity. Every
                    // other role opens ContactListActivityHasIcon with the role put in a Bundle
                    // stored under the extra "data".
                    if(overview.getRole() == 60){
                        Analytics.trackEvent(getActivity(), "cont_m_024");
                        ContactDriverActivity.start(getActivity(), overview.getRole());

                    }else {
                        Intent intent = new Intent(context, ContactListActivityHasIcon.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("role", overview.getRole());
                        intent.putExtra("data",bundle);
                        startActivity(intent);
                    }

                }
            });

            return convertView;
        }

    }

    /**
     * Drives the main list: adapter position 0 is the header row (view type 0), and positions 1..n
     * map to friends[0..n-1] (view type 1). Friends are shown in list order, so callers pass an
     * already sorted list.
     */
    public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final Context context;
        private final LayoutInflater inflater;

        /**
         * Set in onCreateViewHolder when the header is created; updateNewFriendCount reads it.
         */
        private HeaderViewHolder headerHolder;

        private ArrayList<FriendModel> friends = new ArrayList<>();
        /**
         * Turns the portrait JSON into a getImg request URL carrying the image's path and type.
         * Empty or unparsable input yields "", which makes the row show a letter avatar instead.
         */
        private String getPortraitUrl(String portrait) {
            String url = "";
            if (!TextUtils.isEmpty(portrait)) {
                MMImgItem imgItem = new MMImgItem();
                try {
                    imgItem.fromJSON(new JSONObject(portrait));

                    HashMap<String, String> params = new HashMap<>();
                    params.put("path", imgItem.getPath());
                    params.put("type", imgItem.getType());
                    url = UrlBuilder.buildRequestUrl("/Interface/getImg", params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return url;
        }

        public ContactAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Shows at most three label badges, checked in the fixed order 40, 50, 30, 20, 10, 60 by
         * substring match on the label; end counts the badges shown so far. For example, a label
         * containing 40, 30, 20 and 10 shows the first three and hides the 10 and 60 badges. A
         * null label hides all six.
         */
        private void bindLabels(FriendModel model,ViewHolder holder){
            if (model.getLabel() == null) {

                holder.mIvFahuo.setVisibility(View.GONE);
                holder.mIvShouhuo.setVisibility(View.GONE);
                holder.mIvCompany.setVisibility(View.GONE);
                holder.mIvNetPoint.setVisibility(View.GONE);
                holder.mIvEmployee.setVisibility(View.GONE);
                holder.mIvDriver.setVisibility(View.GONE);
            } else {
                int end = 0;
                if (model.getLabel().contains("40") && end < 3) {
                    end =  end+ 1;
                    holder.mIvFahuo.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvFahuo.setVisibility(View.GONE);
                }

                if (model.getLabel().contains("50") && end < 3) {

                    end =  end+ 1;
                    holder.mIvShouhuo.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvShouhuo.setVisibility(View.GONE);
                }

                if (model.getLabel().contains("30") && end < 3) {
                    end =  end+ 1;
                    holder.mIvCompany.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvCompany.setVisibility(View.GONE);
                }

                if (model.getLabel().contains("20") && end < 3) {
                    end =  end+ 1;
                    holder.mIvNetPoint.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvNetPoint.setVisibility(View.GONE);
                }

                if (model.getLabel().contains("10") && end < 3) {
                    end =  end+ 1;
                    holder.mIvEmployee.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvEmployee.setVisibility(View.GONE);
                }

                // This last check does not increase end, since nothing is tested after it.
                if (model.getLabel().contains("60") && end < 3) {
                    holder.mIvDriver.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvDriver.setVisibility(View.GONE);
                }

            }
        }

        /**
         * Returns the first friend whose index starts with the letter (compared upper-case), as an
         * index into friends, or -1 if there is none. The scan is linear; on a sorted list the
         * match is the first row of that letter's group.
         */
        public int findPositionByLetter(char letter) {
            int position = -1;
            for (int i = 0; i < friends.size(); i++) {
                String index = friends.get(i).index;
                // friends without a letter index cannot match
                if (TextUtils.isEmpty(index)) {
                    continue;
                }
                char firstChar = index.toUpperCase().charAt(0);
                if (letter == firstChar) {
                    position = i;
                    break;
                }
            }
            return position;
        }

        FriendModel getFriend(int position) {
            // Position 0 (the header) and out-of-range positions give null; for example, position
            // 3 returns friends[2].
            return (position > 0 && position < getItemCount()) ? friends.get(position - 1) : null;
        }

        public void updateNewFriendCount(ContactResponse response) {
            headerHolder.mUrvNewFriendCount.setUnRead(response.recommendCount);
        }

        /**
         * Replaces all friends, and null clears the list. notifyDataSetChanged rebinds every row,
         * the header included.
         */
        public void setFriends(Collection<FriendModel> items) {
            friends.clear();
            if (items != null) {
                friends.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void addFriends(Collection<FriendModel> items) {
            if (items != null) {
                friends.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // An empty friends list still gives 1, which onResume uses to decide whether to show
            // the progress indicator.
            return friends.size() + 1;  /* header view */
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            Log.d("ContactAdapter", "onBindViewHolder @ " + position);

            // The header row has nothing to bind here; its content comes from HeaderViewHolder and
            // updateNewFriendCount.
            if (getItemViewType(position) != 0) {
                ViewHolder viewHolder = (ViewHolder) holder;
                final FriendModel item = getFriend(position);
                // The index label appears only on the first row of each group: it is shown when
                // prev is null or has a different index, and hidden otherwise. For position 1,
                // getFriend(0) is the header and yields null, so the first friend always shows its
                // label.
                FriendModel prev = position == 0 ? null : getFriend(position - 1);

                // show index
                if (prev == null || !prev.index.equals(item.index)) {
                    viewHolder.mTvIndex.setVisibility(View.VISIBLE);
                    viewHolder.mTvIndex.setText(item.index);
                } else {
                    viewHolder.mTvIndex.setVisibility(View.GONE);
                }

                // A non-empty portrait URL loads into the round image, with balance_icon as
                // placeholder and error image. Otherwise the text avatar shows the first character
                // of the display name, or nothing when that name is empty.
                String url = getPortraitUrl(item.portrait);
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader2 imageLoader2 = ImageLoader2.getInstance(context);

                    imageLoader2.load(url)
                            .placeholder(getResources().getDrawable(R.drawable.balance_icon))
                            .error(getResources().getDrawable(R.drawable.balance_icon))
                            .into(viewHolder.mIvHead);

                    viewHolder.mTvHead.setVisibility(View.GONE);
                    viewHolder.mIvHead.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTvHead.setVisibility(View.VISIBLE);
                    viewHolder.mIvHead.setVisibility(View.GONE);

                    String firstCharacter = TextUtils.isEmpty(item.getShowName()) ? ""
                            : item.getShowName().substring(0,1);
                    viewHolder.mTvHead.setText(firstCharacter);
                }

                viewHolder.mTvName.setText(item.getShowName());

                bindLabels(item, viewHolder);

                // The listener is reset on each bind, so recycled rows open the profile of the
                // friend they now show.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.trackEvent(getActivity(), "cont_m_027");
                        ContactFriendProfileActivity.start(getActivity(), item.uid, "");
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with no parent; creating the header also stores it in
            // headerHolder.
            return viewType == 0 ?
                    (headerHolder = new HeaderViewHolder(inflater.inflate(R.layout.mgr_contact_header, null, false)))
                    : new ViewHolder(inflater.inflate(R.layout.list_item_contact, null, false));

        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.new_friend_count)
            UnReadView mUrvNewFriendCount;
            @BindView(R.id.ll_new_friend)
            LinearLayout mLlNewFriend;

            @BindView(R.id.iv_system_arrow)
            ImageView mIvSystemArrow;
            @BindView(R.id.ll_system_contact)
            LinearLayout mLlSystemContact;
            @BindView(R.id.ahlv_system_contact)
            AutoHeightListView mAhlvSystemContact;

            public HeaderViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);

                // The system-contact list shares the fragment's systemContactAdapter, so
                // setContacts there updates this list. The whole system-contact row is hidden
                // unless HomeMenuManager reports the function enabled.
                mUrvNewFriendCount.setTextSizeRes(R.dimen.text_size_min);
                mAhlvSystemContact.setAdapter(systemContactAdapter);
                mLlSystemContact.setVisibility(HomeMenuManager.getInstance().isFunctionEnabled() ? View.VISIBLE : View.GONE);
            }

            // 新好友
            @OnClick(R.id.ll_new_friend)
            void clickNewFriend() {
                Analytics.trackEvent(getActivity(), "cont_m_007");
                Intent intent = new Intent(getActivity(), ContactNewFriendActivity.class);
                startActivity(intent);
            }

            // 系统联系人
            @OnClick(R.id.ll_system_contact)
            void clickSystemContact() {
                // 箭头方向
                systemContactCollapsed = !systemContactCollapsed;
                // Arrow down with the list gone means collapsed; arrow up with the list shown
                // means expanded.
                mIvSystemArrow.setImageResource(systemContactCollapsed ?
                        R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
                mAhlvSystemContact.setVisibility(systemContactCollapsed ?
                        View.GONE : View.VISIBLE);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_index)
            TextView mTvIndex;
            @BindView(R.id.v_divider)
            View mVDivider;
            @BindView(R.id.tv_head)
            TextView mTvHead;
            @BindView(R.id.iv_head)
            CircleImageView mIvHead;
            @BindView(R.id.tv_name)
            TextView mTvName;

            @BindView(R.id.iv_fahuo)
            ImageView mIvFahuo;
            @BindView(R.id.iv_shouhuo)
            ImageView mIvShouhuo;
            @BindView(R.id.iv_company)
            ImageView mIvCompany;
            @BindView(R.id.iv_net_point)
            ImageView mIvNetPoint;
            @BindView(R.id.iv_employee)
            ImageView mIvEmployee;
            @BindView(R.id.iv_driver)
            ImageView mIvDriver;

            ViewHolder(View view) {
                super(view);
                butterknife.ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Lets the shortcut button be dragged inside the content area and snaps it to the nearer side
     * on release. A touch shorter than 200 ms counts as a tap that opens
     * ShuntingMyKnowCarActivity. downX and downY hold the last raw touch point, and downTime holds
     * the press time.
     */
    private View.OnTouchListener dragTouchListener = new View.OnTouchListener() {
        int downX;
        int downY;
        long downTime;

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            int right;
            int left;
            int bottom;
            int top;

            // Gap kept between the snapped button and the screen edge.
            int space = getResources().getDimensionPixelOffset(R.dimen.padding_container_default);
            switch (event.getAction()) {
                // 触摸屏幕时刻
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    downTime = System.currentTimeMillis();
                    break;

                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) event.getRawX();
                    int moveY = (int) event.getRawY();

                    // 计算移动的距离
                    int offX = moveX - downX;
                    int offY = moveY - downY;

                    // The view's current bounds are shifted by the movement since the previous
                    // event.
                    left = view.getLeft() + offX;
                    top = view.getTop() + offY;
                    right = view.getRight() + offX;
                    bottom = view.getBottom() + offY;

                    // 设置不能出界
                    if (left < 0) {
                        // Clamping one edge recomputes the opposite edge from the view's size, so
                        // dragging past a border stops the button instead of squashing it.
                        left = 0;
                        right = left + view.getWidth();
                    }

                    if (right > screenWidth) {
                        right = screenWidth;
                        left = right - view.getWidth();
                    }

                    if(top < 0){
                        top = 0;
                        bottom = top + view.getHeight();
                    }

                    // Read on each move because the content height is 0 before layout; while it is
                    // 0 the bottom is left unclamped.
                    contentHeight = flContent.getHeight();

                    if(bottom > contentHeight && contentHeight > 0){
                        bottom = contentHeight;
                        top = bottom - view.getHeight();
                    }


                    // Moves the view directly with layout() rather than through layout params.
                    view.layout(left, top, right, bottom);

                    // The reference point moves to the current position, so the next MOVE applies
                    // only the new movement, not the total since ACTION_DOWN.
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();

                    break;
                case MotionEvent.ACTION_UP:

                    // Snaps to whichever side is closer and keeps the width. For example,
                    // screenWidth 1080, bounds 700..900 and space 30 give a left gap of 700
                    // against a right gap of 180, so the button snaps right to 850..1050.
                    if (view.getLeft() > screenWidth - view.getRight()) {
                        left = (screenWidth - (view.getRight() - view.getLeft())) - space;
                        right = screenWidth - space;
                    } else {
                        left = space;
                        right = space + (view.getRight() - view.getLeft());
                    }
                    view.layout(left, view.getTop(), right, view.getBottom());

                    // Any press released within 200 ms counts as a tap, even if it moved. The
                    // screen opens 200 ms later through a Handler on the current thread's looper.
                    if (System.currentTimeMillis() - downTime < 200) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Analytics.trackEvent(getActivity(), "cont_m_032");
                                ShuntingMyKnowCarActivity.start(getActivity());

                            }
                        }, 200);
                    }

                    break;
            }
            // Every event is consumed, so the button gets no ordinary click events; taps are
            // detected only by the timing above.
            return true;
        }
    };

}
