/*
 * Shared view holder for circle feed rows, with one subclass per content kind. The constructor
 * stores the row type and both presenters, lets the subclass inflate its own part into the view
 * stub, then looks up the common header, text, address, upvote and comment views. bindItem fills
 * these from one item, attaches click handlers that capture that item and its position, then calls
 * bindContent for the subclass part and finally makes the whole row open the detail screen.
 * Expansion and upvote state are written back into the item so they survive view recycling.
 */
package com.talritix.manager.view.adapter.circle;

import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.internet.ImageLoader2;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;
import assistant.common.view.CircleImageView;
import assistant.common.view.activity.LocationActivity;

import talritix.manager.R;

import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.presenter.circle.CircleDeletePresenter;
import com.talritix.manager.presenter.circle.CommentPresenter;
import com.talritix.manager.print2.LinkifyUtils;
import com.talritix.manager.view.activity.ContactFriendProfileActivity;
import com.talritix.manager.view.activity.TradeCircleDetailActivity;
import com.talritix.manager.view.widget.CommentListView;
import com.talritix.manager.view.widget.DigPopupView;
import com.talritix.manager.view.widget.ExpandTextView;
import com.talritix.manager.view.widget.FloatingTipView;
import com.talritix.manager.view.widget.dialog.CommentDialog;
import com.talritix.manager.view.widget.link.ClickThrottle;

import java.util.List;

/**
 * 圈子adapter viewHolder
 */
public abstract class BaseCircleViewHolder extends RefreshViewHolder {

    /**
     * Row kinds passed by subclass constructors into viewType.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_TEXT = 3;

    /**
     * Read in bindItem, where TYPE_ARTICLE hides the shared text view.
     */
    public int viewType;

    public CircleImageView avatarView;
    public TextView avatarText;
    public TextView nameView;
    public TextView statusView;
    public LinearLayout statusLayout;
    public ImageView certificationIcon;
    public ImageView publishTypeIcon;
    public TextView timeView;
    public View digContainer;
    public ExpandTextView contentView;
    public TextView addressView;
    public ImageView snsButton;
    public TextView commentCountView;
    public ImageView goodButton;
    public TextView goodCountView;

    /**
     * actionListener handles replies and is handed to the comment dialog; presenter receives the
     * upvote request.
     */
    private CommentPresenter actionListener;
    private CircleDeletePresenter presenter;


    public LinearLayout commentBodyLayout;
    public CommentListView commentListView;
    public DigPopupView digPopup;
    private FloatingTipView floatingTip;

    /**
     * Blocks a second upvote tap on this holder; it is cleared on every bind, so it only covers
     * the item currently shown.
     */
    private Boolean liking = false;


    public BaseCircleViewHolder(View itemView, int viewType, CommentPresenter actionListener, CircleDeletePresenter presenter) {
        super(itemView);

        this.viewType = viewType;
        this.actionListener = actionListener;
        this.presenter = presenter;

        // The subclass override runs before any view below is looked up and before the subclass
        // constructor body.
        inflateContentStub(viewType, (ViewStub) itemView.findViewById(R.id.view_stub));

        avatarView = (CircleImageView) itemView.findViewById(R.id.iv_head);
        avatarText = (TextView) itemView.findViewById(R.id.tv_head);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        statusView = (TextView) itemView.findViewById(R.id.tv_status);
        statusLayout = (LinearLayout) itemView.findViewById(R.id.ll_status);

        certificationIcon = (ImageView)itemView.findViewById(R.id.cetification_type);
        publishTypeIcon = (ImageView)itemView.findViewById(R.id.publish_type);

        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        digContainer = itemView.findViewById(R.id.lin_dig);
        contentView = (ExpandTextView) itemView.findViewById(R.id.tv_content);
        addressView = (TextView) itemView.findViewById(R.id.tv_address);
        snsButton = (ImageView) itemView.findViewById(R.id.iv_sns_btn);
        commentCountView = (TextView) itemView.findViewById(R.id.tv_comment_count);
        goodButton = (ImageView) itemView.findViewById(R.id.iv_good_btn);
        goodCountView = (TextView) itemView.findViewById(R.id.tv_good_count);

        commentBodyLayout = (LinearLayout) itemView.findViewById(R.id.digCommentBody);
        commentListView = (CommentListView) itemView.findViewById(R.id.commentList);

        // Created once per holder and reused across binds; digPopup is refreshed on each bind.
        digPopup = new DigPopupView(itemView.getContext());
        floatingTip = new FloatingTipView(itemView.getContext());
    }

    /**
     * Both avatar forms (image and text) open the poster's profile with the item's user_id.
     */
    private void bindUserClick(View view, final MMTradeCircleItemInfo item) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactFriendProfileActivity.start(AppConfig.getCurrentActivity(), item.user_id, "");
            }
        });
    }

    @Override
    public void bindItem(final RefreshViewHolder holder, Object object, final int position, int type) {
        // The holder passed in is expected to be this class; bindItem writes partly through
        // viewHolder and partly through this, which are the same holder when called on itself.
        final BaseCircleViewHolder viewHolder = (BaseCircleViewHolder)holder;
        final MMTradeCircleItemInfo item = (MMTradeCircleItemInfo)object;

        final String id = item.id;
        final String user_name = item.user_name;
        final String avatarUrl = item.avatar_diy.getUrl();
        final String content = item.content;
        final String create_time = item.create_time;
        final List<MMTradeCircleItemInfo.CommentsBean> comments = item.comments;
        final boolean hasComments = (item.comments != null) && (item.comments.size() > 0);

        // With a URL the image avatar is loaded and shown; without one the text avatar shows the
        // first character of the user name instead.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader2.getInstance(AppConfig.getAppContext()).load(avatarUrl)
                    .placeholder(AppConfig.getAppContext().getResources().getDrawable(R.mipmap.bg_customer_icon))
                    .into(avatarView);
            avatarView.setVisibility(View.VISIBLE);
            avatarText.setVisibility(View.GONE);
        } else {
            avatarView.setImageResource(R.mipmap.bg_customer_icon);
            avatarText.setText(item.user_name.substring(0, 1));
            avatarView.setVisibility(View.GONE);
            avatarText.setVisibility(View.VISIBLE);
        }

        bindUserClick(avatarText, item);
        bindUserClick(avatarView, item);

        viewHolder.nameView.setText(user_name);

        viewHolder.timeView.setText(create_time);


        String statusString = "";

        // auth_state "1" shows the location badge and "2" the phone badge; any other value hides
        // the badge.
        switch (item.auth_state) {

            case "1":
                this.certificationIcon.setImageResource(R.mipmap.icon_location_certification);
                this.certificationIcon.setVisibility(View.VISIBLE);
                break;

            case "2":
                this.certificationIcon.setImageResource(R.mipmap.icon_phone_certification);
                this.certificationIcon.setVisibility(View.VISIBLE);
                break;

            default:
                this.certificationIcon.setVisibility(View.GONE);
                break;
        }

        // item.type selects the status label and icon; an unknown type clears the icon and leaves
        // the label empty.
        switch (item.type) {

            case "1":
                statusString = "圈子";
                this.publishTypeIcon.setImageResource(R.mipmap.icon_circle);
                break;

            case "2":
                statusString = "整车";
                this.publishTypeIcon.setImageResource(R.mipmap.icon_carload);
                break;

            case "3":
                statusString = "零担";
                this.publishTypeIcon.setImageResource(R.mipmap.icon_less_than_carload);
                break;

            case "4":
                statusString = "招聘";
                this.publishTypeIcon.setImageResource(R.mipmap.icon_advertise);
                break;

            default:
                this.publishTypeIcon.setImageDrawable(null);
                break;
        }

        viewHolder.statusView.setText(statusString);

        if (!TextUtils.isEmpty(content)) {
            // The expanded flag lives on the item, so a row scrolled away and back opens in the
            // state the user left it.
            viewHolder.contentView.setExpand(item.isExpand);
            viewHolder.contentView.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                @Override
                public void onExpandChanged(boolean isExpanded) {
                    item.isExpand = isExpanded;
                }
            });

            // The same throttle goes to setContent and is checked before opening the detail
            // screen, so both click paths pass one gate.
            final ClickThrottle throttle = new ClickThrottle();
            viewHolder.contentView.setContent(LinkifyUtils.linkify(content), throttle);
            viewHolder.contentView.setContentTextOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (throttle.isAllowed()) {
                        TradeCircleDetailActivity.start(AppConfig.getCurrentActivity(), item.id);
                    }
                }
            });

        }

        // Article rows show their text in their own layout, so the shared text view is hidden for
        // them as well as for empty text.
        if (TextUtils.isEmpty(content) || viewType == TYPE_ARTICLE) {
            viewHolder.contentView.setVisibility(View.GONE);
        } else {
            viewHolder.contentView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.my_addr)) {
            // INVISIBLE rather than GONE keeps the address line's space in the layout.
            addressView.setVisibility(View.INVISIBLE);
        } else {
            addressView.setText(item.my_addr);
            addressView.setVisibility(View.VISIBLE);
            addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Everything before the first "市" is used as the city, e.g. "杭州市西湖区" gives
                    // "杭州"; if it is missing or first, the whole address is used.
                    int splitIndex = item.my_addr.indexOf("市");
                    String cityName = item.my_addr;
                    if (splitIndex > 0) {
                        cityName = item.my_addr.substring(0, splitIndex);
                    }
                    LocationActivity.start(AppConfig.getCurrentActivity(), cityName, item.my_addr, 1);
                }
            });
        }

        if (item.upvoted) {
            this.goodButton.setImageResource(R.mipmap.good_checked);
        } else {
            this.goodButton.setImageResource(R.mipmap.good_normal);
        }

        // A count of "0" is shown as blank rather than as a zero.
        goodCountView.setText(TextUtils.equals(item.upvote_count, "0") ? "" : item.upvote_count);

        // Reset here so that a recycled holder accepts a tap for the newly bound item.
        liking = false;

        goodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The item flag covers upvotes already stored on the item, and liking covers a tap
                // made since this bind.
                if (item.upvoted || liking) {
                    // 已经点过赞
                    MessageToast.makeText(AppConfig.getCurrentActivity(), "您已点过赞了哦~", Toast.LENGTH_SHORT, MessageToast.TYPE_WARNING).show();
                    return;
                }
                ((ImageView)view).setImageResource(R.mipmap.good_checked);
                floatingTip.show("+1", 94, 56);

                item.upvoted = true;
                // The count is kept as a string, so it is parsed, incremented and written back,
                // e.g. "5" becomes "6".
                item.upvote_count = String.valueOf(NumberUtils.parse(item.upvote_count) + 1);

                goodCountView.setText(item.upvote_count);

                floatingTip.showAt(view);
                liking = true;
                Analytics.trackEvent(AppConfig.getCurrentActivity(), "cyc_m_014");
                // Sends the item id through presenter.cancelLike; the screen has already been
                // updated by the steps above.
                presenter.cancelLike(item.id);
            }
        });

        if (hasComments) {
            // The comment count label is set from the size of the loaded list.
            commentCountView.setText("" + item.comments.size());

            viewHolder.commentListView.setOnItemClickListener(new CommentListView.OnCommentClickListener() {
                @Override
                public void onCommentClick(int commentIndex) {
                    // A comment with can_delete "1" opens the comment dialog; otherwise, if a
                    // listener exists, the comment is tagged with this item's id and passed on as
                    // a reply target together with its index.
                    MMTradeCircleItemInfo.CommentsBean commentInfo = comments.get(commentIndex);
                    if (commentInfo.can_delete.equals("1")) {
                        new CommentDialog(AppConfig.getCurrentActivity(), actionListener, commentInfo, position).show();
                    } else if (actionListener != null) {
                        commentInfo.circle_id = item.id;
                        actionListener.replyComment(commentInfo, position, commentIndex);
                    }
                }
            });

            // A long press always opens the comment dialog, whether or not the comment can be
            // deleted.
            viewHolder.commentListView.setOnItemLongClickListener(new CommentListView.OnCommentLongClickListener() {
                @Override
                public void onCommentLongClick(int commentIndex) {
                    MMTradeCircleItemInfo.CommentsBean commentInfo = comments.get(commentIndex);
                    new CommentDialog(AppConfig.getCurrentActivity(), actionListener, commentInfo, position).show();
                }
            });

            viewHolder.commentListView.setOnAllCommentsClickListener(new CommentListView.OnAllCommentsClickListener() {
                @Override
                public void onAllCommentsClick() {
                    TradeCircleDetailActivity.start(AppConfig.getCurrentActivity(), item.id);
                }
            });

            // Listeners are attached before the data, so the comments shown are already wired when
            // the list fills.
            viewHolder.commentListView.setDatas(comments);

            viewHolder.commentListView.setVisibility(View.VISIBLE);
            viewHolder.commentBodyLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentBodyLayout.setVisibility(View.GONE);
            viewHolder.commentListView.setVisibility(View.GONE);
            commentCountView.setText("");
        }


        // The comment area container follows the same rule as the comment body: visible only when
        // there is at least one comment.
        viewHolder.digContainer.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        viewHolder.digPopup.update();

        viewHolder.snsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new comment with id "0" and this item's circle_id stands for a top-level
                // reply. The index passed is the current comment count, or 0 when the list is
                // null.
                MMTradeCircleItemInfo.CommentsBean comment  = new MMTradeCircleItemInfo.CommentsBean();
                comment.circle_id = item.id;
                comment.id = "0";

                actionListener.replyComment(comment, position, comments == null ? 0 : comments.size());
            }
        });

        // The subclass part is bound after all shared views, so it can rely on their final state.
        bindContent(viewHolder, item, position, type);

        // A tap anywhere else on the row opens the detail screen for this item.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TradeCircleDetailActivity.start(AppConfig.getCurrentActivity(), item.id);
            }
        });
    }

    /**
     * inflates child view
     * @param viewType type
     * @param viewStub viewStub
     */
    @CallSuper
    protected void inflateContentStub(int viewType, ViewStub viewStub) {

    }

    /**
     * bind child type
     * @param viewHolder viewHolder
     * @param item MMTradeCircleItemInfo
     * @param position position
     * @param type type
     */
    public abstract void bindContent(final BaseCircleViewHolder viewHolder, final MMTradeCircleItemInfo item,
                                     final int position, int type);
}
