/*
 * Shows the chat overview as a refreshable list with a title header, filled by a presenter that
 * reports back through onSuccess or onError. On each start the list refreshes, and loadData asks
 * the presenter for data. A successful result is filtered to the chat types listed as supported,
 * broadcasts the server's total unread count on the event bus, and becomes the list's data. Each
 * row shows an icon chosen by chat type, an unread badge, a time and the latest text, and a tap
 * opens either a per-type message list or a web page. Load-more paging is switched off.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.view.UnReadView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.message.ChatListApi;
import com.talritix.assistant.model.entity.event.EventTotalUnReadMsg;
import com.talritix.assistant.model.entity.msg.MMChatList;
import com.talritix.assistant.model.entity.msg.MsgChatListItemBean;
import com.talritix.assistant.presenter.message.ChatOverviewPresenter;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class MsgFragment extends RefreshFragment implements ChatListApi.DataListener {

    private RefreshAdapter adapter = null;
    /**
     * Created in initViews and called by loadData, so no load may run before onCreateView has
     * finished.
     */
    private ChatListApi.CompleteCallback presenter;


    /**
     * Removes unsupported entries in place, walking from the end so removing index i never shifts
     * an element still to be checked; for example, removing index 1 of three moves only index 2,
     * which was already seen.
     */
    private void filterChatList(ArrayList<MsgChatListItemBean> list) {

        for (int i = list.size() - 1; i >= 0; i--) {
            if (!isSupportedChatType(list.get(i).getChatType())) {
                list.remove(i);
            }
        }
    }

    /**
     * Linear search of MsgChatListItemBean.CHAT_MSGS; true only if aType equals one of its
     * entries, so an empty array rejects every type.
     */
    private boolean isSupportedChatType(int aType) {
        boolean isSupport = false;
        for (int i = 0; i < MsgChatListItemBean.CHAT_MSGS.length; i++) {
            if (aType == MsgChatListItemBean.CHAT_MSGS[i]) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }


    private void initViews() {

        // Load-more is turned off before the recycler view is built.
        setLoadMoreEnabled(false);
        createRecyclerView();
        addLayoutWithParams(R.layout.ass_layout_msg_title, 1, 4);

        // The fragment passes itself as the listener, so results come back through onSuccess and
        // onError.
        presenter = new ChatOverviewPresenter(getActivity(), this);
    }

    @Override
    public void onError(MMResponse response) {
        // On failure the list is handed null instead of a list.
        setData(null, false);
    }

    @Override
    public void onSuccess(MMChatList object) {

        // Filtering happens before setData, so unsupported chat types never reach the adapter; it
        // changes the list held inside the response object.
        filterChatList(object.mMsgChatListItems);

        // The posted total is the response's own figure and is not recounted after filtering, so
        // it can include chats removed above.
        RxBus.getDefault().post(new EventTotalUnReadMsg(object.mUnReadCountTotal));

        setData(object.mMsgChatListItems, false);
    }

    @Override
    public void loadData(ArrayList<?> list, int pageSize) {

        // The analytics event is recorded only while a load is in progress, but the fetch runs
        // either way; list and pageSize are not used.
        if (isLoading()) {
            Analytics.trackEvent(getActivity(), "msg_002");
        }
        presenter.onComplete();
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Kept in a field as well as returned to the caller.
        adapter = new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.ass_list_item_msg, parent, false);
                return new VH(rootView);
            }
        };

        return adapter;
    }

    /**
     * Row holder: the constructor binds its views, then bindItem fills them for each item.
     */
    public class VH extends RefreshViewHolder {

        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.unread_count)
        UnReadView mUrv;
        @BindView(R2.id.tv_date)
        TextView tvDate;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.iv_icon)
        ImageView ivIcon;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;
        @BindView(R2.id.layout_line_margin_left)
        View lineMarginLeft;
        @BindView(R2.id.line)
        View line;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int itemSize) {

            // Items are assumed to be MsgChatListItemBean; any other type fails this cast.
            final MsgChatListItemBean chatItem = (MsgChatListItemBean) item;
            tvTitle.setText(chatItem.getChatTitle());

            // Each listed chat type gets its own icon image; any other type gets a blue circle set
            // as the background instead.
            switch (chatItem.getChatType()) {
                case 7:
                    ivIcon.setImageResource(R.drawable.ass_msg_loan);
                    break;
                case 2:
                    ivIcon.setImageResource(R.drawable.ass_msg_waybill_icon);
                    break;
                case 1:
                    ivIcon.setImageResource(R.drawable.ass_msg_alert_icon);
                    break;
                case 8:
                    ivIcon.setImageResource(R.drawable.ass_msg_net_order);
                    break;
                case 9:
                    ivIcon.setImageResource(R.drawable.ass_msg_driver_news);
                    break;
                case 4:
                    ivIcon.setImageResource(R.drawable.ass_msg_approval);
                    break;
                case 5:
                    ivIcon.setImageResource(R.drawable.ass_msg_notice);
                    break;
                case 3:
                    ivIcon.setImageResource(R.drawable.ass_msg_pay);
                    break;
                case 0:
                    ivIcon.setImageResource(R.drawable.ass_msg_daily_icon);
                    break;
                default:
                    ivIcon.setBackgroundResource(R.drawable.ass_circle_blue);
            }

            // The badge shows the item's unread count at the small text size; setTextSizeRes
            // returns the view, so setUnRead is chained on it.
            mUrv.setTextSizeRes(R.dimen.ass_text_min_size).setUnRead(chatItem.getUnreadCount());

            tvDate.setText(chatItem.getMessageTime());
            tvContent.setText(chatItem.getAlert());


            // A new listener is set on each bind and replaces the one from the row's previous
            // item, so a tap always acts on the item now shown.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A null or empty chatUrl opens the message list for the chat type; otherwise
                    // the URL opens in the in-app browser.
                    if (TextUtils.isEmpty(chatItem.chatUrl)) {
                        MsgListActivity.start(getActivity(), chatItem.getChatType());
                    } else {
                        AssBrowserActivity.startWithUrl(getActivity(), chatItem.chatUrl);
                    }

                }
            });

            // Only the last row shows line and hides lineMarginLeft; with itemSize 3, position 2
            // is last, while positions 0 and 1 show lineMarginLeft instead.
            if (position == itemSize - 1) {
                line.setVisibility(View.VISIBLE);
                lineMarginLeft.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.GONE);
                lineMarginLeft.setVisibility(View.VISIBLE);
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after super has built the view, because initViews creates the recycler view and
        // header inside it.
        initViews();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // Records a view event each time the fragment is shown again, not when it is hidden.
        if (!hidden) {
            Analytics.trackEvent(getActivity(), "msg_001");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes on every start, so returning to the screen reloads the overview; onStart
        // follows onCreateView, so the presenter already exists.
        autoRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
