/*
 * Shows a refreshable, paged list of trade-circle posts filtered by a type passed in at launch,
 * and lets the user reply to a comment through an input bar above the soft keyboard. Pages come
 * from CircleListPresenter, which calls back showCircleItem or showListError, and comment results
 * come back through showSubmitResult and showReplyResult. Opening the bar goes through
 * showComments, which stores the chosen post and comment positions and measures them. A global
 * layout listener then detects the keyboard height change and scrolls so the chosen comment sits
 * just above the bar. When the same listener sees the keyboard close, it hides the bar again.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.manager.tradecircle.TradeCircleCommentContract;
import com.talritix.manager.tradecircle.TradeCircleListContract;
import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.model.entity.circle.MMTradeCircleListInfo;
import com.talritix.manager.presenter.circle.CircleDeletePresenter;
import com.talritix.manager.presenter.circle.CircleListPresenter;
import com.talritix.manager.presenter.circle.CommentPresenter;
import com.talritix.manager.print2.LocationHelper;
import com.talritix.manager.view.adapter.TradeCircleAdapter;
import com.talritix.manager.view.widget.CommentListView;

import java.util.ArrayList;
import java.util.List;

public class TradeCircleListActivity extends ListRefreshActivity implements TradeCircleCommentContract.CommentView, TradeCircleListContract.CircleListView {

    /**
     * Loads list pages; it is created in onCreate with this activity as both the context and the
     * callback view.
     */
    private TradeCircleListContract.CircleListLoader presenter;


    /**
     * List filter read from the launch bundle and sent with every page request.
     */
    private String type = "";

    private CommentPresenter commentAdapterPresenter;
    private CircleDeletePresenter commentModel;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.iv_action_menu_plus)
    ImageView ivActionMenuPlus;

    @BindView(R.id.message_input)
    LinearLayout messageInput;
    //输入框高度
    private int messageInputHeight;

    //屏幕高度
    private int rootHeight;

    //输入法高度
    private int keyboardHeight;

    //选中的item高度
    private int itemHeight;
    //选中的项 在recycleview 中的位置
    private int itemPosition;
    //选中的评论距离选中项底部的距离
    private int commentOffset;

    //选中的评论项 在评论列表中的位置
    private int commentPosition;

    /**
     * Comment being replied to; sendMessage uses its circle_id and id. It starts as an empty bean
     * and then takes whatever showComments was given, which is null after the bar is hidden.
     */
    private MMTradeCircleItemInfo.CommentsBean replyComment = new MMTradeCircleItemInfo.CommentsBean();

    @BindView(R.id.tv_send_message_btn)
    TextView tvSendMessageBtn;

    /**
     * 记录选中项的高度及选中评论距离该项底部的距离
     */
    private void scrollToComment(int tempItemPosition, int tempCommentPosition) {
        // Measuring happens only for a post other than the first; otherwise itemHeight and
        // commentOffset keep their previous values.
        if (itemPosition != 0) {

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // The layout manager's children are only the attached rows, so the adapter position
            // becomes a child index by subtracting the first visible position; a row scrolled off
            // screen gives null.
            View childAt = layoutManager.getChildAt(tempItemPosition - firstVisibleItemPosition);

            if (childAt != null) {
                itemHeight = childAt.getHeight();

            }
            // childAt can be null here, so it is checked again before findViewById.
            if (childAt != null && itemPosition!=0 && tempCommentPosition != 0){
                CommentListView listView = (CommentListView) childAt.findViewById(R.id.commentList);
                if (listView != null) {
                    // The comment index is used directly as a child index of the comment list, and
                    // index 0 is never measured.
                    View commentView = listView.getChildAt(tempCommentPosition);

                    if (commentView != null) {
                        //计算评论控件距离item底部的距离
                        commentOffset = 0;
                        // Walks up from the comment to the post row, adding at each level the gap
                        // between a view's bottom and its parent's height. For example, a comment
                        // ending at 200 in a list 260 tall adds 60, and that list ending at 700 in
                        // a row 720 tall adds 20, giving 80.
                        do {
                            int bottom = commentView.getBottom();
                            commentView = (View) commentView.getParent();
                            if (commentView != null) {
                                commentOffset += commentView.getHeight() - bottom;
                            }

                        } while (commentView != null && commentView != childAt);
                    }
                }
            }

        }
    }

    /**
     * Starts the list screen with the filter type and the app bar title, packed into one bundle
     * under the extra key default_bundle_key.
     */
    public static void start(Activity activity, String type, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("name",name);

        Intent intent = new Intent(activity, TradeCircleListActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    private void initInput() {
        // The bar starts hidden and is shown only through showComments.
        messageInput.setVisibility(View.GONE);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the plus icon and any text swaps it for the send button, so
                // only one of the two is visible; whitespace-only text still shows send, which
                // sendMessage rejects after trimming.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ivActionMenuPlus.setVisibility(View.VISIBLE);
                    tvSendMessageBtn.setVisibility(View.GONE);
                } else {
                    ivActionMenuPlus.setVisibility(View.GONE);
                    tvSendMessageBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        etInput.clearFocus();

        //初始化布局管理器
        layoutManager = new LinearLayoutManager(this);
        // The keyboard listener installed next reads layoutManager, so layoutManager is assigned
        // first.
        recyclerView.setLayoutManager(layoutManager);

        //监听recyclerview是否有变化
        initKeyboardListener();
    }

    /**
     * 监听recyclerview是否有变化,主要时为了打开键盘的时候,滚动到正确位置，
     */
    private void initKeyboardListener() {
        recyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs on every layout pass of the window, so real work happens only when
                        // the derived keyboard height changes.
                        Rect r = new Rect();
                        recyclerView.getWindowVisibleDisplayFrame(r);//获取当前界面可视部分
                        int statusBarHeight = getStatusBarHeight();
                        //当前屏幕的高度
                        int screenHeight = recyclerView.getRootView()
                                .getHeight();
                        if (r.top != statusBarHeight) {
                            //以状态栏高度作为可视部分的顶部
                            r.top = statusBarHeight;
                        }
                        //屏幕高度减去可视部分高度即键盘高度
                        int heightDifference = screenHeight - (r.bottom - r.top);
                        //高度有变化时才处理
                        if (heightDifference != keyboardHeight) {
                            // With a 1920-pixel root, a 60-pixel status bar and a visible frame
                            // ending at 1100, the difference is 1920 - 1040 = 880, which counts as
                            // keyboard open. If the frame ends at 1920, the difference is 60,
                            // below 150, which counts as closed.
                            keyboardHeight = heightDifference;
                            rootHeight = screenHeight;
                            // These heights are stored here because computeCommentScrollOffset
                            // reads the fields rather than measuring again.
                            messageInputHeight = messageInput.getHeight();
                            if (heightDifference < 150) {//键盘已收起
                                // Passing null hides the bar and also clears replyComment.
                                showComments(View.GONE, null, itemPosition, commentPosition);
                            } else {
                                if (layoutManager != null) {
                                    // Places the chosen post's top at the computed offset from the
                                    // top of the list.
                                    layoutManager.scrollToPositionWithOffset(itemPosition, computeCommentScrollOffset());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 计算显示滚动位置
     */
    private int computeCommentScrollOffset() {
        // Example: root 1920, item 500, keyboard 880 and bar 120 give 420; adding a commentOffset
        // of 80 gives 500. The post then spans 500 to 1000, and the comment's bottom lands at 920,
        // which is 1920 - 880 - 120, the bar's top edge.
        int scrollBy = rootHeight - itemHeight - keyboardHeight - messageInputHeight;
        //加上选中评论距离此item底部的距离
        if (itemPosition != 0) {
            scrollBy += commentOffset;
        }
        return scrollBy;
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension status_bar_height by name; if it is not found, the
        // result is 0 and the keyboard listener treats the visible frame as starting at the very
        // top.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 显示输入评论状态
     */
    @Override
    public void showComments(int visibility, MMTradeCircleItemInfo.CommentsBean commentsBean, int position, int commentPosition) {
        messageInput.setVisibility(visibility);
        this.itemPosition = position;
        this.commentPosition = commentPosition;
        // Positions are stored before measuring because scrollToComment checks the itemPosition
        // field; measuring also runs when the bar is hidden.
        scrollToComment(position, commentPosition);
        // Showing the bar requests focus and the keyboard, and the resulting layout change
        // triggers the scroll in the keyboard listener.
        if (visibility == View.VISIBLE) {
            etInput.requestFocus();
            showKeyboard(etInput);
        } else {
            hideKeyboard(etInput.getWindowToken());
        }

        // Assigned last, so hiding the bar with a null bean, as sendMessage and the keyboard
        // listener do, clears the reply target.
        replyComment = commentsBean;

    }

    /**
     * 删除评论结果
     */
    @Override
    public void showReplyResult(int position, String id) {
        // Only the first comment with a matching id is removed, and the list is refreshed only
        // when a match is found.
        List<MMTradeCircleItemInfo.CommentsBean> comments = ((MMTradeCircleItemInfo) getItems().get(position)).comments;
        for (int j = 0; j < comments.size(); j++) {
            if (id.equals(comments.get(j).id)) {
                comments.remove(j);
                notifyDataChanged();
                break;
            }
        }
    }


    @Override
    public void showCircleItem(MMTradeCircleListInfo data, Boolean isRefresh) {
        onDataLoaded(data.list, isRefresh);
    }

    @Override
    public void showLoadError(String msg) {

    }

    @Override
    public void showDeleteError(String msg) {
        showTips(msg);
    }

    @Override
    public void showListError(String msg) {
        // Ends the refresh as failed before showing the message.
        finishRefresh(false);
        showTips(msg);

    }

    /**
     * 回复成功处理
     */
    @Override
    public void showSubmitResult(Object o) {
        // A null result skips the list update, but the input is still cleared below.
        MMTradeCircleItemInfo.CommentsBean comments = (MMTradeCircleItemInfo.CommentsBean) o;
        if (comments != null) {
            for (int i = 0; i < getItems().size(); i++) {
                // The loop does not stop at a match, so every loaded post with that id gets the
                // new comment.
                if (comments.circle_id.equals(((MMTradeCircleItemInfo) getItems().get(i)).id)) {
                    MMTradeCircleItemInfo item = (MMTradeCircleItemInfo) getItems().get(i);
                    item.comments.add(comments);
                }
            }

            notifyDataChanged();
        }
        etInput.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getBundle().getString("type");
        initAppBar(getBundle().getString("name",""), true);
        // The send-message bar layout is added before ButterKnife.bind, because binding requires
        // its views to exist.
        addLayoutToPanel(R.layout.layout_send_msg, 3);
        ButterKnife.bind(this);
        presenter = new CircleListPresenter(this, this);
        commentAdapterPresenter = new CommentPresenter(this);
        // createAdapter hands commentAdapterPresenter and commentModel to the adapter, so both are
        // assigned before the list is set up and refreshed.
        commentModel = new CircleDeletePresenter();
        setItemDecorationEnabled(true);
        setDecorationLeft(1);
        initRecyclerView();
        // Follows the bind because it uses the bound input views.
        initInput();
        autoRefresh();
        Analytics.trackEvent(this, "cyc_m_008");
    }

    @OnClick({R.id.tv_send_message_btn})
    public void sendMessage() {
        if (commentAdapterPresenter != null) {
            String content = etInput.getText().toString().trim();
            // Blank or whitespace-only text shows a tip and returns early, which leaves the bar
            // open.
            if (TextUtils.isEmpty(content)) {
                showTips("评论内容不能为空...");
                return;
            }
            // With no reply target nothing is sent, but the bar is still hidden afterwards.
            if (replyComment != null) {
                Analytics.trackEvent(this, "cyc_m_013");
                commentAdapterPresenter.replyComment(replyComment.circle_id, replyComment.id, content);
            }
        }
        //隐藏输入框
        showComments(View.GONE, null, itemPosition, commentPosition);
    }

    @Override
    public void loadData(ArrayList<?> items, int pageSize) {
        // The event is tracked only when items are already loaded, so the very first load is not
        // counted.
        if (getItems()!=null && getItems().size() > 0) {
            Analytics.trackEvent(this, "cyc_m_009");
        }
        // The page number comes from the items already loaded: 20 items with a page size of 10
        // requests page 3, and an empty list requests page 1. The city name comes from
        // LocationHelper.
        presenter.loadCircleList(LocationHelper.getInstance((Context) this).getCityName(), type, "0", pageSize, items.size() / pageSize + 1);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new TradeCircleAdapter(this, commentAdapterPresenter,commentModel);
    }
}
