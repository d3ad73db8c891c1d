/*
 * Lists comment and like notifications on the user's circle posts, first with the history flag as
 * passed in, and then with it set to 1 after the last row's see-more button is tapped. onCreate
 * reads the flag from the bundle, builds the presenter and adapter, and starts a refresh. The
 * presenter answers loadData through showCommentList or showCommentListError, and each row is
 * filled by the holder's bindItem. loadData sends the history field with every request, and the
 * see-more click changes it.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.internet.ImageLoader2;
import assistant.common.view.CircleImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.app.R;

import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.manager.tradecircle.TradeCircleCommentListContract;
import com.talritix.manager.model.entity.circle.MMTradeCircleCommentList;
import com.talritix.manager.presenter.circle.CommentListPresenter;

import java.util.ArrayList;

public class CommentListActivity extends ListRefreshActivity implements TradeCircleCommentListContract.CommentListView2{

    /**
     * Sent with each request; bindItem offers see-more only while it is 0.
     */
    private int history;
    /**
     * Last requested page, set in loadData and used by showCommentList to judge whether more pages
     * exist.
     */
    private int page = 1;
    private CommentListPresenter presenter;

    /**
     * The flag travels inside a nested bundle stored under default_bundle_key rather than as a
     * direct extra.
     */
    public static void start(Activity activity, int history) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("history", history);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(activity, CommentListActivity.class);
        activity.startActivity(intent);
    }

    // 视图相关
    private void setupAppBar() {
        initAppBar("评论消息", true);
    }

    // 数据相关
    private void initData() {
        history = getBundle().getInt("history");
        // Must exist before any loadData call, which uses it without a null check.
        presenter = new CommentListPresenter(this);
        initRecyclerView();
        autoRefresh();
    }

    @Override
    public void showCommentList(MMTradeCircleCommentList result) {
        // More pages are expected while total exceeds page times 20. With a total of 45, page 2
        // (40) still has more and page 3 (60) does not.
        onDataLoaded(result.list,result.total > page * 20, new int[0]);
    }

    @Override
    public void showCommentListError(String msg) {
        finishRefresh(false);
        showTips(msg);
    }

    @Override
    public void loadData(ArrayList<?> dataList, int limit) {
        // The page is 1-based and follows from the count already shown: 20 items with a limit of
        // 20 request page 2.
        page = dataList.size() / limit + 1;
        presenter.loadCommentList(String.valueOf(page), String.valueOf(limit), history);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_circle_comment, parent, false));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setupAppBar();
    }

    class ViewHolder extends RefreshViewHolder {
        @BindView(R.id.tv_see_more)
        TextView mTvSeeMore;
        @BindView(R.id.view_split_line1)
        View mViewSplitLine1;
        @BindView(R.id.view_split_line2)
        View mViewSplitLine2;
        @BindView(R.id.view_split_margin_line1)
        View mViewSplitMarginLine1;
        @BindView(R.id.civ_avatar)
        CircleImageView mCivAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_publish_content)
        TextView mTvPublishContent;
        MMTradeCircleCommentList.CommentInfo info;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_content)
        void clickContent() {
            // info is the item most recently bound, so the tap opens the post for the row as
            // currently shown.
            TradeCircleDetailActivity.start(CommentListActivity.this, info.publishId);
        }

        @Override
        public void bindItem(RefreshViewHolder rvh, Object item, int position, int count) {
            info = (MMTradeCircleCommentList.CommentInfo) item;
            // The top line shows only on the first row, the bottom line and see-more only on the
            // last row, and the inset line on every other row.
            mViewSplitLine1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            mViewSplitLine2.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);
            mViewSplitMarginLine1.setVisibility(position == count - 1 ? View.GONE : View.VISIBLE);
            mTvSeeMore.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);
            // While history is 0, the last row's see-more sets history to 1 and refreshes, so the
            // list reloads with that flag; otherwise the button stays hidden.
            if (history == 0) {
                mTvSeeMore.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);
                mTvSeeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        history = 1;
                        autoRefresh();
                        mTvSeeMore.setVisibility(View.GONE);
                    }
                });
            } else {
                mTvSeeMore.setVisibility(View.GONE);
            }
            mTvName.setText(info.name);
            ImageLoader2.getInstance(getApplicationContext()).load(TextUtils.isEmpty(info.avatar) ? "" : info.avatar).placeholder(getResources().getDrawable(R.drawable.bg_customer_icon)).fitCenter().error(getResources().getDrawable(R.drawable.bg_customer_icon)).into(mCivAvatar);
            // Type "0" shows the comment text with no icon; any other type is treated as a like,
            // with fixed text and the like icon.
            mTvComment.setText("0".equals(info.type) ?
                    info.comment
                    : "赞了你的动态");
            mTvComment.setCompoundDrawablesWithIntrinsicBounds("0".equals(info.type) ?
                    0 : R.drawable.icon_bg_comment_good, 0, 0, 0);
            mTvTime.setText(info.time);
            // Rows whose post has a cover show the image; others show the post's text instead.
            if (TextUtils.isEmpty(info.cover)) {
                mIvImage.setVisibility(View.GONE);
                mTvPublishContent.setVisibility(View.VISIBLE);
                mTvPublishContent.setText(info.publishContent);
            } else {
                mTvPublishContent.setVisibility(View.GONE);
                mIvImage.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance(getApplicationContext()).load(TextUtils.isEmpty(info.cover) ? "" : info.cover).placeholder(getResources().getDrawable(R.drawable.image_load_default)).fitCenter().error(getResources().getDrawable(R.drawable.image_load_fail)).into(mIvImage);
            }
        }
    }
}
