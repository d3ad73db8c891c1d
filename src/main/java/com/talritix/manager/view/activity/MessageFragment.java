/*
 * Lists message categories followed by followed people, and opens the matching message screen when
 * a row is tapped. requestRefresh asks the ExpressApi model for an MMChat and rebuilds items from
 * its chat_list and then its follow_list. MessageAdapter draws from that same list, and openItem
 * acts on its entries by type. Refreshes run when the fragment resumes, when it is shown again
 * after being hidden, and on a pull of the swipe layout; each reply stops the refresh spinner.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import assistant.common.view.UnReadView;

import talritix.manager.R;

import com.talritix.manager.model.ExpressApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMFollowItem;
import com.talritix.manager.model.entity.message.MMChat;
import com.talritix.manager.model.entity.message.MMChatNotify;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.view.activity.base.BaseFragment;

import java.util.ArrayList;

/**
 * 消息页：消息类别（通知）和关注的人，点开进入各自的消息列表。
 */
public class MessageFragment extends BaseFragment {

    private SwipeRefreshLayout srlRefresh;
    private ListView lvMessage;
    private TextView tvEmpty;

    private ExpressApi messageModel;
    /**
     * Mixed list of category and follow entries in display order; MessageAdapter and the click
     * listener both index into it by position.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        srlRefresh = (SwipeRefreshLayout) view.findViewById(R.id.srl_refresh);
        lvMessage = (ListView) view.findViewById(R.id.lv_message);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);

        adapter = new MessageAdapter();
        lvMessage.setAdapter(adapter);
        // tvEmpty stands in for the list while items is empty.
        lvMessage.setEmptyView(tvEmpty);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openItem(items.get(position));
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRefresh();
            }
        });

        // Created last, so requestRefresh does nothing until the view has been built.
        messageModel = new MessageServiceImpl();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, so unread counts are
        // current.
        requestRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with hide and show get no onResume, so becoming visible again
        // triggers a reload too.
        if (!hidden) {
            requestRefresh();
        }
    }

    /**
     * 重新读取消息列表
     */
    public void requestRefresh() {
        if (messageModel == null) {
            return;
        }
        // The reply comes back through the ValueCallback2: onValue with the MMChat, or onMessage
        // with an error text.
        messageModel.cancelAll(new ValueCallback2() {
            @Override
            public void onValue(Object object) {
                if (srlRefresh == null) {
                    return;
                }
                srlRefresh.setRefreshing(false);
                MMChat chat = (MMChat) object;
                // Category entries are added before followed people, so they always appear above
                // them.
                items.clear();
                if (chat.getChat_list() != null) {
                    items.addAll(chat.getChat_list());
                }
                if (chat.getFollow_list() != null) {
                    items.addAll(chat.getFollow_list());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onMessage(String message) {
                if (srlRefresh == null) {
                    return;
                }
                srlRefresh.setRefreshing(false);
                // The toast is skipped when the fragment is no longer attached to an activity.
                if (isAdded()) {
                    showToast(message);
                }
            }
        });
    }

    private void openItem(Object item) {
        if (item instanceof MMChatNotify) {
            MMChatNotify notify = (MMChatNotify) item;
            // Clearing the count locally hides the badge at once. The next refresh shows whatever
            // count the model returns.
            notify.setUnread_count("");
            adapter.notifyDataSetChanged();

            Intent intent = new Intent(getActivity(), MessageNotifyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", notify.getChat_title());
            bundle.putString("chat_type", notify.getChat_type());
            // MessageNotifyActivity receives the title, the chat type and a one-element typeList
            // holding that same type, all inside a Bundle under the "data" extra.
            ArrayList<String> typeList = new ArrayList<>();
            typeList.add(notify.getChat_type());
            bundle.putStringArrayList("typeList", typeList);
            intent.putExtra("data", bundle);
            startActivity(intent);
        } else if (item instanceof MMFollowItem) {
            MMFollowItem follow = (MMFollowItem) item;
            // A followed person's screen is opened with their telephone, name and role text.
            MessageFollowActivity.start(getActivity(), follow.getTelephone(), follow.getName(), follow.getRoleString());
        }
    }

    class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false);
            }
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            UnReadView urvCount = (UnReadView) convertView.findViewById(R.id.urv_count);

            Object item = items.get(position);
            if (item instanceof MMChatNotify) {
                MMChatNotify notify = (MMChatNotify) item;
                tvTitle.setText(notify.getChat_title());
                tvTime.setText(notify.getMessage_time());
                // A null or empty unread count becomes "", so the badge never receives null.
                urvCount.setUnRead(TextUtils.isEmpty(notify.getUnread_count()) ? "" : notify.getUnread_count());
            } else {
                // Any entry that is not an MMChatNotify is cast to MMFollowItem and shows the
                // person's name, role and an empty badge.
                MMFollowItem follow = (MMFollowItem) item;
                tvTitle.setText(follow.getName());
                tvTime.setText(follow.getRoleString());
                urvCount.setUnRead("");
            }
            return convertView;
        }
    }
}
