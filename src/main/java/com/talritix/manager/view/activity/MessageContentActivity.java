/*
 * Chat screen for one contact. It shows a message list that grows at the top when older pages load
 * and at the bottom when the user sends. Message history comes from ChatListPresenter through
 * onLoaded and onError, starting once in onCreate and again on each pull-to-refresh. A sent
 * message is added to the list at once with a "sending" status, and ChatSendPresenter later
 * reports back through onKind or onKindWithId, which change that item's status. The static
 * currentChatUid is set only while this screen is resumed, so other code can ask which chat is in
 * the foreground.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.chat.ChatCallbacks;
import com.talritix.manager.chat.ChatNotifyCallbacks;
import com.talritix.manager.chat.presenter.ChatListPresenter;
import com.talritix.manager.chat.presenter.ChatSendPresenter;
import com.talritix.manager.model.entity.message.ChatMessageItem;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.model.entity.message.MsgModel;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.ResizeListenLinearLayout;
import com.talritix.manager.view.widget.AutoHeightGridView;
import com.talritix.manager.view.widget.AutoHeightListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 聊天页：和一个联系人的消息记录（下拉加载更早的消息）和发送文字消息。
 */
public class MessageContentActivity extends BaseToolbarActivity implements ChatCallbacks.Result, ChatNotifyCallbacks.Kind {

    /**
     * Number of older messages asked for per load.
     */
    private static final int PAGE_SIZE = 20;

    // 正在聊天的用户ID，推送时据此不再提醒
    private static String currentChatUid;

    FrameLayout mFlActionBtn;
    ResizeListenLinearLayout mLlRoot;
    AutoHeightListView mAhlvMessage;
    EditText mEtInput;
    ImageView mIvActionMenuPlus;
    LinearLayout mMessageInput;
    AutoHeightGridView mAhgvActionBar;
    SwipeRefreshLayout mRefreshLayout;
    TextView mTvSendMessageBtn;

    /**
     * Stays "" when the intent carries no "data" bundle.
     */
    private String chatUid = "";
    /**
     * Holds messages oldest first. Index 0 is the paging cursor for older loads, and new sends are
     * appended at the end.
     */
    private final ArrayList<ChatMessageItem> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ChatCallbacks.MessageSend listPresenter;
    private ChatNotifyCallbacks.Progress sendPresenter;

    public static void start(Context context, ChatNotifyItem item) {
        Intent intent = new Intent(context, MessageContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uid", item.uid);
        // The shown name prefers the remark name and falls back to the contact's name when the
        // remark is empty.
        bundle.putString("name", TextUtils.isEmpty(item.remarkName) ? item.name : item.remarkName);
        intent.putExtra("data", bundle);
        context.startActivity(intent);
    }

    /**
     * Returns null whenever no chat screen is resumed, because onPause clears the field.
     */
    public static String getCurrentChatUid() {
        return currentChatUid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_content);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getBundleExtra("data");
        String name = "";
        if (bundle != null) {
            chatUid = bundle.getString("uid", "");
            name = bundle.getString("name", "");
        }
        setupToolbar(name, true);

        adapter = new MessageAdapter();
        mAhlvMessage.setAdapter(adapter);
        mAhgvActionBar.setVisibility(View.GONE);
        mLlRoot.setSizeChangeCallBack(new ResizeListenLinearLayout.SizeChangeListener() {
            @Override
            public void onKeyboardShown() {
                // 键盘弹出时收起功能栏
                mAhgvActionBar.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOlder();
            }
        });

        listPresenter = new ChatListPresenter(this);
        sendPresenter = new ChatSendPresenter(this);
        loadOlder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set here rather than in onCreate, so it tracks the screen being in the foreground, not
        // just existing.
        currentChatUid = chatUid;
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentChatUid = null;
    }

    // 加载比当前最早一条更早的消息，先读本地，本地没有再读服务端
    private void loadOlder() {
        // With an empty list these defaults are sent as the cursor: an empty message id and
        // Long.MAX_VALUE as the local id.
        String lastId = "";
        long localId = Long.MAX_VALUE;
        if (!messages.isEmpty()) {
            ChatMessageItem first = messages.get(0);
            // A null msgId is sent as "". The local id is still taken from the same item.
            lastId = first.msgId == null ? "" : first.msgId;
            localId = first.localId;
        }
        listPresenter.onSend(lastId, localId, PAGE_SIZE, 0, chatUid);
    }

    void clickActionMenu() {
        mAhgvActionBar.setVisibility(mAhgvActionBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void clickSendMessage() {
        String content = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入消息内容");
            return;
        }

        // Status 1 makes the adapter show "发送中" until a send callback changes it. The current time
        // in milliseconds serves as the local id.
        ChatMessageItem item = new ChatMessageItem();
        item.uid = chatUid;
        item.show = "1";
        item.msgType = "1";
        item.localId = System.currentTimeMillis();
        item.msg = new MsgModel();
        item.msg.content = content;
        // The timestamp uses the device's default time zone and locale.
        item.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        item.status = 1;

        // The message appears and the list scrolls to the end before the server has confirmed
        // anything.
        messages.add(item);
        adapter.notifyDataSetChanged();
        mAhlvMessage.setSelection(messages.size() - 1);
        mEtInput.setText("");

        sendPresenter.onProgress(item, chatUid);
    }

    @Override
    public void onLoaded(List<ChatMessageItem> list, int direct, boolean hasMore) {
        // The refresh spinner stops before the null check, so a null list still ends the pull.
        mRefreshLayout.setRefreshing(false);
        if (list == null) {
            return;
        }
        ArrayList<ChatMessageItem> older = new ArrayList<>();
        // contains relies on ChatMessageItem.equals, so any item already held is dropped. This
        // covers a page that overlaps messages already loaded.
        for (ChatMessageItem item : list) {
            if (!messages.contains(item)) {
                older.add(item);
            }
        }
        // The whole new page is inserted at the top in its own order, ahead of the existing
        // messages.
        messages.addAll(0, older);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        mRefreshLayout.setRefreshing(false);
        showToast(message);
    }

    @Override
    public void onKind(int kind, Object value) {
        // Only KIND_ACTION with a message item is handled here. Status 0 clears the status label,
        // and other kinds are ignored.
        if (kind == KIND_ACTION && value instanceof ChatMessageItem) {
            ((ChatMessageItem) value).updateStatus(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onKindWithId(int kind, Object value, String message) {
        // Status 2 shows "发送失败". The toast appears even when value is not a message item.
        if (value instanceof ChatMessageItem) {
            ((ChatMessageItem) value).updateStatus(2);
            adapter.notifyDataSetChanged();
        }
        showToast(message);
    }

    /**
     * Reads the activity's messages list directly, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_message, parent, false);
            }
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);

            ChatMessageItem item = messages.get(position);
            tvTime.setText(item.time);
            tvContent.setText(item.msg == null ? "" : item.msg.content);
            // Status 1 shows sending, 2 shows failed, and any other value leaves the label blank.
            if (item.status == 1) {
                tvStatus.setText("发送中");
            } else if (item.status == 2) {
                tvStatus.setText("发送失败");
            } else {
                tvStatus.setText("");
            }
            return convertView;
        }
    }
}
