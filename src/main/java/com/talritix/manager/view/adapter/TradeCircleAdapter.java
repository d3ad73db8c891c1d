/*
 * Chooses row holders for trade-circle posts in a RefreshAdapter list. getItemViewType maps each
 * item to type 1 for articles or type 2 for image and video posts. onCreateItemViewHolder then
 * wraps the shared common_list_item_trade_circle view in the matching holder. Both presenters are
 * passed to every holder so rows can handle comments and deletes.
 */
package com.talritix.manager.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import talritix.manager.R;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.presenter.circle.CircleDeletePresenter;
import com.talritix.manager.presenter.circle.CommentPresenter;
import com.talritix.manager.view.adapter.circle.ArticleCircleViewHolder;
import com.talritix.manager.view.adapter.circle.BaseCircleViewHolder;
import com.talritix.manager.view.adapter.circle.ImageCircleViewHolder;

import java.lang.ref.WeakReference;

public class TradeCircleAdapter extends RefreshAdapter {

    private CircleDeletePresenter actionListener;
    private CommentPresenter listener;
    /**
     * Holds the context weakly, so the adapter does not keep it alive. get returns null once it
     * has been collected.
     */
    private WeakReference<Context> contextRef;

    public TradeCircleAdapter(Context context, CommentPresenter listener, CircleDeletePresenter actionListener) {
        super(context);

        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.actionListener = actionListener;
    }

    @Override
    public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Each type uses the same layout, and the holder decides how to fill it.
        View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.common_list_item_trade_circle, parent, false);

        BaseCircleViewHolder holder = null;
        // Type 1 gets the article holder and type 2 gets the image holder. These match the values
        // getItemViewType returns.
        switch (viewType) {
            case 1:
                holder = new ArticleCircleViewHolder(view, listener, actionListener);
                break;
            case 2:
                holder = new ImageCircleViewHolder(view, listener, actionListener);
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        int type;
        // The cast requires getItem to return an MMTradeCircleItemInfo or null.
        MMTradeCircleItemInfo entity = (MMTradeCircleItemInfo)getItem(position);

        if (entity != null){
            // A non-empty articleUrl wins over any video. Without one, posts with or without a
            // videoUrl both map to type 2, so videos use the image holder.
            if (!TextUtils.isEmpty(entity.articleUrl)) {
                /** 文章 */
                type = 1;
            } else if (entity.videoUrl == null || entity.videoUrl.isEmpty()) {
                /** 图片 */
                type = 2;
            } else {
                /** 视频 */
                type = 2;
            }
        } else {
            // A null item defers to RefreshAdapter's own type.
            type = super.getItemViewType(position);
        }

        return type;
    }
}
