/*
 * Shows one trade-circle post in full: author avatar and badges, type, text, address, photos or an
 * article card, likes and the comment list, plus a bottom bar that swaps between a chat entry and
 * a comment input. onCreate reads the post id, builds the three presenters, wires the input views
 * and calls autoRefresh, while onRefresh hands circleId to the detail presenter. showDetail
 * rebuilds every view and click listener from the returned detail. Comment taps go through
 * showComments, which records the reply target and the group/child positions that sendMessage
 * later uses. A layout listener on rlItem treats height jumps above a third of the screen as the
 * keyboard opening or closing, and it acts only once a detail has loaded.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.internet.ImageLoader2;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;
import assistant.common.view.CircleImageView;
import assistant.common.view.activity.LocationActivity;
import assistant.common.widget.gallery.ImagePreviewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.tradecircle.TradeCircleCommentContract;
import com.talritix.manager.tradecircle.TradeCircleDetailContract;
import com.talritix.manager.model.entity.circle.MMTradeCircleDetail;
import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.model.entity.message.ChatNotifyItem;
import com.talritix.manager.presenter.circle.CircleDeletePresenter;
import com.talritix.manager.presenter.circle.CircleDetailPresenter;
import com.talritix.manager.presenter.circle.CommentPresenter;
import com.talritix.manager.print2.LinkifyUtils;
import com.talritix.manager.view.widget.FloatingTipView;
import com.talritix.manager.view.widget.MultiImageView;
import com.talritix.manager.view.widget.dialog.CommentDialog;
import com.talritix.manager.view.widget.link.ClickThrottle;
import com.talritix.manager.view.widget.link.ClickableTextSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both the comment and detail contracts and as its own layout-change
 * listener, so presenter results come back through the show* methods below.
 */
public class TradeCircleDetailActivity extends BaseRefreshActivity implements View.OnLayoutChangeListener, TradeCircleCommentContract.CommentView, TradeCircleDetailContract.DetailView {

    /**
     * Floating "+1" bubble for the like button, created in initViews.
     */
    private FloatingTipView tipView;
    private TradeCircleDetailContract.DetailErrorView detailPresenter;
    /**
     * Built in onCreate with this activity as its view; every comment row and each CommentDialog
     * also use this instance.
     */
    private CommentPresenter       commentPresenter;
    /**
     * Built without a view, so nothing it does reports back to this screen.
     */
    private CircleDeletePresenter  deletePresenter;
    /**
     * Latest detail from showDetail; stays null until the first load succeeds, and onLayoutChange
     * checks for that before touching the bars.
     */
    private MMTradeCircleDetail    detail;

    @BindView(R.id.iv_head)
    CircleImageView                  ivHead;            // 头像
    @BindView(R.id.certification_type)
    ImageView        certificationType; //认证标签

    @BindView(R.id.tv_time)
    TextView         tvTime;                            // 时间
    @BindView(R.id.publish_type)
    ImageView        publishType;  //发布类型
    @BindView(R.id.tv_name)
    TextView         tvName;                            // 姓名

    @BindView(R.id.ll_status)
    LinearLayout     llStatus;
    /**
     * Divider above the comments, shown only when comment_num is a positive number.
     */
    @BindView(R.id.lin_dig)
    View             linDig;
    @BindView(R.id.tv_status)
    TextView         tvStatus;
    @BindView(R.id.ll_rcCircle)
    LinearLayoutRecyclerView llrcCircle;
    @BindView(R.id.tv_goodCount)
    TextView         tvGoodCount;
    /**
     * Initial-letter avatar that is drawn over ivHead when the author has no custom avatar.
     */
    @BindView(R.id.tv_head)
    TextView         tvHead;

    @BindView(R.id.tv_commentCount)
    TextView         tvCommentCount;
    @BindView(R.id.tv_commentCount_sns)
    TextView         tvCommentCountSns;

    @BindView(R.id.tv_content)
    TextView         tvContent;                         // 内容
    @BindView(R.id.tv_address)
    TextView         tvAddress;
    @BindView(R.id.iv_good)
    ImageView        ivGoodBtn;

    @BindView(R.id.dig_comment_body)
    LinearLayout digCommentBody;
    @BindView(R.id.rl_item)
    LinearLayout rlItem;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.mLl_chat)
    LinearLayout mLlChat;
    @BindView(R.id.mLl_messageInput)
    LinearLayout mLlMessageInput;
    @BindView(R.id.tv_sendMessageBtn)
    TextView tvSendMessageBtn;
    @BindView(R.id.snsBtn)
    ImageView snsBtn;
    @BindView(R.id.iv_action_menu_plus)
    ImageView ivActionMenuPlus;
    @BindView(R.id.tv_viewerScope)
    TextView  mTvViewerScope;//浏览人范围
    @BindView(R.id.tv_verifyResult)
    TextView  mTvVerifyStatus; //审批状态
    /**
     * One stub that showArticleView or showImageBody inflates with the layout the content type
     * needs; the inflated view is cached so later refreshes reuse it.
     */
    @BindView(R.id.viewStub)
    ViewStub  mViewStub;

    private View articleView;
    private View imagesView;

    /**
     * Post id from the launch bundle, empty when absent; also stamped onto the bean built by the
     * comment button.
     */
    private String  circleId = "";
    /**
     * Positions received in showComments and passed back unchanged on every replyComment call;
     * both start at 0.
     */
    private int     replyGroup = 0;
    private int     replyChild = 0;
    /**
     * Comment being answered; sendMessage uses its id as the parent id, sending "0" when the id is
     * empty, and is reset to a blank bean after each send.
     */
    private MMTradeCircleItemInfo.CommentsBean replyTarget = new MMTradeCircleItemInfo.CommentsBean();

    /**
     * Passed to finishRefresh on a failed load, so a page that loaded earlier is still treated as
     * loaded.
     */
    private Boolean detailLoaded = false;
    /**
     * Set by the first like tap and never cleared here, so the screen accepts at most one like.
     */
    private Boolean likePending  = false;
    /**
     * Display height in pixels taken in onCreate; a third of it is the smallest bottom shift
     * treated as the keyboard, e.g. 1920 gives 640.
     */
    private int screenHeight = 0;
    private int keyboardThreshold = 0;

    private BaseListAdapter commentAdapter;

    /**
     * The only two values getContentType returns; showDetail uses them to choose the stub layout.
     */
    private static final int TYPE_ARTICLE   =1;
    private static final int TYPE_IMAGE     =2;
    /**
     * VISIBLE shows the input, focuses it and opens the keyboard; any other value hides the
     * keyboard. commentsBean must be non-null because its fields are read, and it becomes the
     * target that sendMessage replies to.
     */
    @Override
    public void showComments(int visiblity, MMTradeCircleItemInfo.CommentsBean commentsBean, int groupPosition, int childPosition) {
        replyGroup = groupPosition;
        replyChild = childPosition;

        // Chat is the inverse of the input bar, so both INVISIBLE and GONE bring the chat entry
        // back.
        mLlChat.setVisibility(visiblity == View.VISIBLE ? View.GONE : View.VISIBLE);

        mLlMessageInput.setVisibility(visiblity);
        if (visiblity == View.VISIBLE) {
            etInput.requestFocus();
            showKeyboard(etInput);
        }else {
            hideKeyboard(etInput.getWindowToken());
        }

        // The hint names the person only when the bean has a user name and can_delete is not "1";
        // a blank bean, as sent after each message, clears the hint.
        if (!TextUtils.isEmpty(commentsBean.user_name) && !TextUtils.equals("1", commentsBean.can_delete)) {
            etInput.setHint("回复" + commentsBean.user_name + ":");
        }else {
            etInput.setHint("");
        }
        replyTarget = commentsBean;
    }

    /**
     * Any reply result, success or failure, reloads the post so the list shows the server's state;
     * errorCode and reason are ignored.
     */
    @Override
    public void showReplyResult(int errorCode, String reason) {
        autoRefresh();
    }

    /**
     * Re-sets every text, image and listener from the new detail, so each listener closes over the
     * latest data. Expects can_delete and user_name to be non-null, and user_name to be non-empty
     * when there is no custom avatar.
     */
    @Override
    public void showDetail(final MMTradeCircleDetail detail) {
        finishRefresh(true);
        this.detail = detail;
        detailLoaded = true;
        if (detail.can_delete.equals("1")) {
            // The delete menu appears only when can_delete is exactly "1".
            showMenu(R.menu.ass_menu_del);
        }

        if (detail.avatar_diy != null && !TextUtils.isEmpty(detail.avatar_diy.path)) {
            ImageLoader2.getInstance(this).load(detail.avatar_diy.getUrl())
                    .centerCrop()
                    .error(getResources().getDrawable(R.mipmap.bg_customer_icon))
                    .placeholder(getResources().getDrawable(R.mipmap.bg_customer_icon))
                    .into(ivHead);
            ivHead.setVisibility(View.VISIBLE);
            tvHead.setVisibility(View.GONE);
        } else {
            // First character of the name, e.g. "Wang" shows "W"; ivHead stays visible underneath
            // the letter.
            tvHead.setText(detail.user_name.substring(0,1));
            ivHead.setVisibility(View.VISIBLE);
            tvHead.setVisibility(View.VISIBLE);
        }
        // Tapping either avatar view opens the author's profile.
        bindProfileClick(tvHead, detail.user_id);
        bindProfileClick(ivHead, detail.user_id);
        tvName.setText(detail.user_name);
        tvTime.setText(detail.create_time);

        //认证图标
        String status = "";
        // auth_state "1" and "2" each pick a badge image; any other value hides the badge.
        switch (detail.auth_state) {
            case "1":
                certificationType.setImageResource(R.mipmap.icon_location_certification);
                certificationType.setVisibility(View.VISIBLE);
                break;
            case "2":
                certificationType.setImageResource(R.mipmap.icon_phone_certification);
                certificationType.setVisibility(View.VISIBLE);
                break;
            default:
                certificationType.setVisibility(View.GONE);
        }
        //发布类型
        switch (detail.type) {
            case "1":
                status = "圈子";
                publishType.setImageResource(R.mipmap.icon_circle);
                break;
            case "2":
                status = "整车";
                publishType.setImageResource(R.mipmap.icon_carload);
                break;
            case "3":
                status = "零担";
                publishType.setImageResource(R.mipmap.icon_less_than_carload);
                break;
            case "4":
                status = "招聘";
                publishType.setImageResource(R.mipmap.icon_advertise);
                break;
        }
        // A type outside "1"–"4" leaves the label empty, and publishType keeps whatever image it
        // had before.
        tvStatus.setText(status);
        // The linkified spans need this throttled movement method to respond to taps; empty
        // content hides the view.
        tvContent.setText(LinkifyUtils.linkify(detail.content));
        tvContent.setVisibility(TextUtils.isEmpty(detail.content)?View.GONE:View.VISIBLE);
        tvContent.setMovementMethod(new ClickThrottle());

        if (TextUtils.isEmpty(detail.my_addr)) {
            // INVISIBLE rather than GONE, so the address row still takes up its space.
            tvAddress.setVisibility(View.INVISIBLE);
        }else {
            tvAddress.setText(detail.my_addr);
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // City is the text before the first 市, e.g. "X市Y区" gives "X"; if 市 is missing
                    // or is the first character, the whole address is used.
                    int start = detail.my_addr.indexOf("市");
                    String city = detail.my_addr;
                    if (start>0) {
                        city = detail.my_addr.substring(0,start);
                    }
                    LocationActivity.start(TradeCircleDetailActivity.this, city, detail.my_addr, 1);
                }
            });
        }

        //浏览范围
        if (TextUtils.equals(detail.user_id, SettingsStore.getString("settings", "uid", ""))){
            // For the signed-in user's own post, matched on the uid in the settings store, the
            // scope and approval labels are shown and the chat entry is left as it was.
            mTvViewerScope.setVisibility(View.VISIBLE);
            mTvVerifyStatus.setVisibility(View.VISIBLE);
            setViewerScope(detail);
        }else {//非我
            mTvViewerScope.setVisibility(View.GONE);
            mTvVerifyStatus.setVisibility(View.GONE);
            mLlChat.setVisibility(View.VISIBLE);
        }

        //聊天
        mLlChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A friend ("1") opens chat directly through a fresh ChatNotifyItem with zero
                // unread; anyone else opens the profile page.
                if ("1".equals(detail.isFriend)){
                    ChatNotifyItem chatNotifyItem = new ChatNotifyItem();
                    chatNotifyItem.uid = String.valueOf(detail.user_id);
                    chatNotifyItem.name = detail.user_name;
                    chatNotifyItem.remarkName = detail.remarkName;
                    chatNotifyItem.isDriver = detail.isDriver;
                    chatNotifyItem.telephone = detail.telephone;
                    chatNotifyItem.newMsgC = 0;
                    MessageContentActivity.start(TradeCircleDetailActivity.this, chatNotifyItem);
                }else {
                    ContactFriendProfileActivity.start(TradeCircleDetailActivity.this, detail.user_id, "");
                }
            }
        });


        //评论
        snsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bean with id "0" and this post's id tells the presenter the reply is to the
                // post itself, not to a comment.
                MMTradeCircleItemInfo.CommentsBean bean = new MMTradeCircleItemInfo.CommentsBean();
                bean.circle_id = circleId;
                bean.id = "0";

                commentPresenter.replyComment(bean, replyGroup, replyChild);
            }
        });

        // 点赞 防抖动
        if (detail.upvoted) {
            ivGoodBtn.setImageResource(R.mipmap.good_checked);
        } else {
            ivGoodBtn.setImageResource(R.mipmap.good_normal);
        }

        // A count of "0" shows as blank; any other string is shown as given.
        tvGoodCount.setText(TextUtils.equals(detail.upvote_count, "0")?"":detail.upvote_count);
        ivGoodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowed only when the server says not upvoted and no like is pending. The screen
                // updates at once with the checked icon, the +1 tip and parseCount's result plus
                // one, without waiting for a response.
                if (!detail.upvoted && !likePending) {
                    //要点赞 防抖动
                    ImageView goodButton = (ImageView) v;
                    goodButton.setImageResource(R.mipmap.good_checked);
                    tipView.show("+1", 94, 56);
                    tvGoodCount.setText(NumberUtils.parseCount(detail.upvote_count) + 1 +"");
                    tipView.showAt(v);
                    // Set right after the first tap, so a second tap shows the "already liked" tip
                    // instead.
                    likePending = true;
                    deletePresenter.cancelLike(detail.id);

                    Analytics.trackEvent(AppConfig.getContext(), "cyc_m_014");

                } else {
                    showTips("您已点过赞了哦~");
                }
            }
        });

        // A non-empty comment_num must parse as an integer, e.g. "5" gives 全部5条评论; zero or empty
        // hides the header and divider.
        if (!TextUtils.isEmpty(detail.comment_num) && Integer.parseInt(detail.comment_num) > 0) {
            tvCommentCount.setText("全部" + detail.comment_num + "条评论");
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCountSns.setText(detail.comment_num);
            linDig.setVisibility(View.VISIBLE);
        }else {
            tvCommentCount.setVisibility(View.GONE);
            linDig.setVisibility(View.GONE);
        }

        // The default branch is never taken, because getContentType returns only the two known
        // types.
        switch (getContentType(detail)) {
            case TYPE_ARTICLE:
                showArticleView(detail);
                break;
            case TYPE_IMAGE:
                showImageBody(detail);
                break;
            default:
                break;
        }
        // A new adapter is built on every load and filled with detail.comments.
        commentAdapter = new BaseListAdapter<MMTradeCircleItemInfo.CommentsBean>(new ArrayList(), R.layout.list_item_comment) {
            @Override
            public BaseViewHolder<MMTradeCircleItemInfo.CommentsBean> createViewHolder(ViewGroup parent, View itemView, int viewType) {
                return new TradeCircleDetailActivity.CommentViewHolder(itemView);
            }
        };
        llrcCircle.setAdapter(commentAdapter);
        commentAdapter.setItems(detail.comments);
        // With nested scrolling off, the comment list scrolls together with the post instead of on
        // its own.
        llrcCircle.setNestedScrollingEnabled(false);

    }

    /**
     * Clears the input, then reloads so the new comment appears.
     */
    @Override
    public void showSubmitResult(Object reason) {
        etInput.setText("");
        autoRefresh();
    }

    /**
     * Inner (non-static) class, because rows use the activity's commentPresenter, reply positions
     * and bindProfileClick.
     */
    class CommentViewHolder extends BaseViewHolder<MMTradeCircleItemInfo.CommentsBean> {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_head)
        TextView        tvHead;
        @BindView(R.id.tv_name)
        TextView        tvName;
        @BindView(R.id.tv_time)
        TextView        tvTime;
        @BindView(R.id.tv_comment)
        TextView        tvComment;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final MMTradeCircleItemInfo.CommentsBean item, int position) {
            // path is trimmed, so it must be non-null whenever avatar_diy exists; a blank path
            // falls back to the initial letter.
            if (item.avatar_diy != null && !TextUtils.isEmpty(item.avatar_diy.path.trim())) {
                ImageLoader2.getInstance(AppConfig.getAppContext()).load(item.avatar_diy.getUrl())
                        .centerCrop()
                        .into(ivHead);
                ivHead.setVisibility(View.VISIBLE);
                tvHead.setVisibility(View.GONE);
            } else {
                tvHead.setText(item.user_name.substring(0,1));
                ivHead.setVisibility(View.VISIBLE);
                tvHead.setVisibility(View.VISIBLE);
            }
            bindProfileClick(tvHead, item.user_id);
            bindProfileClick(ivHead, item.user_id);
            tvName.setText(item.user_name);
            tvTime.setText(item.create_time);
            String name = item.user_name;
            String commentId = item.id;
            String toName = "";
            // A null to_user_name counts as no recipient.
            if (item.to_user_name != null ) {
                toName = item.to_user_name;
            }

            // The text reads " 回复 <to>: <content>" when the comment answers someone, and only the
            // linkified content otherwise; e.g. to "X" with content "ok" gives " 回复 X: ok".
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(toName)) {
                builder.append(" 回复 ");
                builder.append(createNameSpan(toName, item.to_user_id));
                builder.append(": ");
            }
            builder.append(LinkifyUtils.linkify(item.content));

            tvComment.setText(builder);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MMTradeCircleItemInfo.CommentsBean detail = item;
                    // Tapping your own deletable comment opens CommentDialog; other comments start
                    // a reply through the presenter.
                    if (detail.can_delete.equals("1")) {
                        new CommentDialog(AppConfig.getContext(), commentPresenter, detail, 1).show();
                    }else {
                        if (commentPresenter != null) {
                            item.circle_id = item.id;
                            commentPresenter.replyComment(item, replyGroup, replyChild);
                        }
                    }
                }
            });
        }
    }


    /**
     * The span covers the whole name in a fixed colour, and its click does nothing, so it only
     * styles the name; SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either edge outside the span.
     */
    private SpannableString createNameSpan(String name,final String uid) {
        SpannableString span = new SpannableString(name);
        final ClickableTextSpan clickableTextSpan = new ClickableTextSpan(getResources().getColor(R.color.color_333333)) {
            @Override
            public void onClick(View widget) {
            }
        };
        span.setSpan(clickableTextSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The id travels in a nested Bundle under "default_bundle_key"; onCreate reads "id" back
     * through getBundle().
     */
    public static void start(Activity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);

        Intent intent = new Intent(activity, TradeCircleDetailActivity.class);
        intent.putExtra("default_bundle_key", bundle);

        activity.startActivity(intent);
    }

    /**
     * Replaces any earlier click listener on the view, so calling this on each refresh does not
     * stack listeners.
     */
    private void bindProfileClick(View view, final String userId) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactFriendProfileActivity.start(AppConfig.getContext(), userId, "");
            }
        });
    }

    /**
     * 设置浏览范围
     */
    private void setViewerScope(MMTradeCircleDetail detail) {
        // 可见范围 1:好友可见；2：市内可见；3:全国可见；4:线路可见
        switch (NumberUtils.parseCode(detail.viewRange)) {
            // Values outside 1–4 leave the previous text; cases 2 and 4 build the label from city
            // fields, e.g. startCity A and endCity B give "A-B线可见".
            case 1:
                mTvViewerScope.setText("好友可见");
                break;
            case 2:
                mTvViewerScope.setText(detail.scopeCity + "可见");
                break;
            case 3:
                mTvViewerScope.setText("全国可见");
                break;
            case 4:
                mTvViewerScope.setText(detail.startCity + "-" + detail.endCity + "线可见");
                break;
        }

        // The approval label is set only here, so it is updated only for the owner's own post.
        setVerifyStatus(detail.approvalStatus);

    }

    /**
     * 审批状态: 0审批中；1已发布；2未通过；3已删除
     */
    private void setVerifyStatus(String approvalStatus) {
        // Makes the label visible and sets text for codes 0–3; any other code keeps the old text.
        int code = NumberUtils.parseCode(approvalStatus);
        mTvVerifyStatus.setVisibility(View.VISIBLE);
        switch (code) {
            case 0:
                mTvVerifyStatus.setText("审批中");
                break;
            case 1:
                mTvVerifyStatus.setText("已发布");
                break;
            case 2:
                mTvVerifyStatus.setText("未通过");
                break;
            case 3:
                mTvVerifyStatus.setText("已删除");
                break;
        }
    }

    /**
     * Uses bound views, so it must run after ButterKnife.bind; onCreate calls it once.
     */
    private void initViews() {
        //设置键盘弹起隐藏的layout变化监听
        rlItem.addOnLayoutChangeListener(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows the plus icon and any text shows send; spaces alone still show
                // send, but sendMessage trims them and rejects the input.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ivActionMenuPlus.setVisibility(View.VISIBLE);
                    tvSendMessageBtn.setVisibility(View.GONE);
                } else {
                    ivActionMenuPlus.setVisibility(View.GONE);
                    tvSendMessageBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        // Removes focus so the keyboard and input bar stay closed when the page opens.
        etInput.clearFocus();

        tipView = new FloatingTipView(this);
    }

    /**
     * 文章详情页
     */
    private void showArticleView(final MMTradeCircleDetail detail) {
        // The first call inflates the article layout; later refreshes reuse articleView.
        if (articleView == null) {
            mViewStub.setLayoutResource(R.layout.layout_page_circle);
            articleView = mViewStub.inflate();
        }
        final ImageView image = (ImageView) articleView.findViewById(R.id.iv_page_image);
        TextView title = (TextView) articleView.findViewById(R.id.tv_page_title);
        title.setText(detail.content);
        final List<String> photos = detail.photos;
        // The first photo is the card image, and a tap previews all photos from index 0; photos
        // must be an ArrayList for the cast. No photos hides the image.
        if (photos != null && !photos.isEmpty()) {
            ImageLoader2.getInstance(this).load(photos.get(0))
                    .placeholder(getResources().getDrawable(R.mipmap.image_load_default))
                    .centerCrop()
                    .error(getResources().getDrawable(R.mipmap.image_load_default))
                    .into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreviewActivity.start(TradeCircleDetailActivity.this, (ArrayList<String>) photos, 0);
                }
            });
        } else {
            image.setVisibility(View.GONE);
        }
        // The title opens the article in the browser only when a URL is present.
        if (!TextUtils.isEmpty(detail.articleUrl)) {
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowserActivity.start(TradeCircleDetailActivity.this, detail.articleUrl);
                }
            });
        }
    }

    /**
     * 图片详情页
     */
    private void showImageBody(final MMTradeCircleDetail detail) {
        // The first call inflates the image layout; later refreshes reuse imagesView.
        if (imagesView == null) {
            mViewStub.setLayoutResource(R.layout.viewstub_imgbody);
            imagesView = mViewStub.inflate();
        }
        if (imagesView != null) {
            MultiImageView multiImagView = (MultiImageView) imagesView.findViewById(R.id.multiImagView);
            final List<String> photos = detail.photos;
            // A tap previews every photo, starting at the tapped position; an empty or null list
            // hides the grid.
            if (photos != null && photos.size()>0) {
                multiImagView.setVisibility(View.VISIBLE);
                multiImagView.setList(photos);
                multiImagView.setOnItemClickListener(new MultiImageView.MultiImageItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ArrayList<String> list = new ArrayList<String>();
                        ImagePreviewActivity.start(TradeCircleDetailActivity.this, (ArrayList<String>) photos, position);
                    }
                });
            } else {
                multiImagView.setVisibility(View.GONE);
            }
        }
    }



    /**
     * 获取内容类型
     */
    public int getContentType(MMTradeCircleDetail detail) {
        // An article URL wins; everything else, with or without video, counts as image content.
        if (!TextUtils.isEmpty(detail.articleUrl)) {
            return TYPE_ARTICLE;
        } else if (detail.videoUrl!=null && !detail.videoUrl.isEmpty()) {
            // 视频内容按图片内容展示
            return TYPE_IMAGE;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public void showDetailFailure(int errorCode, String reason) {
        // Shows the reason and ends the refresh; error code 2509 also closes the screen.
        showTips(reason);
        finishRefresh(detailLoaded);
        if (errorCode == 2509) {
            finish();
        }
    }

    @Override
    public void showLoadError(String reason) {
        finish();
        showTips("删除成功！");
    }

    @Override
    public void showDeleteError(String reason) {
        showTips(reason);
    }

    /**
     * Every pull or autoRefresh sends the same circleId read in onCreate.
     */
    @Override
    public void onRefresh() {
        detailPresenter.showDetailError(circleId);
    }

    /**
     * Order matters: layout, bind, id, presenters, threshold and views must all be ready before
     * autoRefresh starts a load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_trade_circle_detail);
        ButterKnife.bind(this);
        initAppBar("详情", true);
        circleId = getBundle().getString("id", "");
        detailPresenter = new CircleDetailPresenter(this);
        commentPresenter = new CommentPresenter(this);
        deletePresenter = new CircleDeletePresenter();

        // e.g. a height of 1920 sets the threshold to 640, so only a shift above 640 px counts as
        // the keyboard.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        //设置软件盘阈值，用于判断键盘弹起隐藏
        keyboardThreshold = screenHeight / 3;

        initViews();
        autoRefresh();
        Analytics.trackEvent(this, "cyc_m_010");
    }


    /**
     * 键盘状态监听
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Zero bottoms are skipped because they come from a first layout pass. The view shrinking
        // by more than the threshold means the keyboard opened; growing by that much means it
        // closed.
        if (detail != null) {
            //软件盘弹起后所占高度阀值
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
                //键盘弹起，隐藏聊天入口，显示评论输入
                mLlChat.setVisibility(View.GONE);
                mLlMessageInput.setVisibility(View.VISIBLE);

            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
                // Chat comes back on close only for other users' posts, the same rule showDetail
                // uses.
                if (!TextUtils.equals(detail.user_id, SettingsStore.getString("settings", "uid", ""))) {
                    mLlChat.setVisibility(View.VISIBLE);
                }
                //键盘收起，隐藏评论输入
                mLlMessageInput.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        // The delete item asks for confirmation first; confirming passes circleId to the comment
        // presenter, and cancelling does nothing. super is always called afterwards.
        if (i == R.id.del) {
            DialogHelper.createConfirmCancelDialog(TradeCircleDetailActivity.this, "确定删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    commentPresenter.deleteComment(circleId);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached from the send button, which is shown only when the input has text.
     */
    @OnClick(R.id.tv_sendMessageBtn)
    public void sendMessage() {

        if (commentPresenter != null) {
            String inputStr = etInput.getText().toString().trim();
            // Trimmed input must be non-empty; otherwise a tip is shown and the input bar stays
            // open.
            if (TextUtils.isEmpty(inputStr)) {
                showTips("评论内容不能为空...");
                return;
            }

            if (replyTarget != null) {
                Analytics.trackEvent(TradeCircleDetailActivity.this, "cyc_m_012");
                // Replies under replyTarget's id, or under "0" when that id is empty.
                commentPresenter.replyComment(circleId, TextUtils.isEmpty(replyTarget.id) ? "0" : replyTarget.id, inputStr);
            }
        }
        // Closes the input and resets replyTarget to a blank bean whether or not a request went
        // out; the text is cleared only in showSubmitResult.
        showComments(View.GONE,new MMTradeCircleItemInfo.CommentsBean(), replyGroup, replyChild);
    }
}
