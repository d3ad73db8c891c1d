/*
 * Renders the article kind of circle feed row. The base holder's constructor calls
 * inflateContentStub, which fills the shared view stub with a page layout and keeps its title,
 * image and content views. bindContent then shows the item text as the title and the first photo
 * as a thumbnail, and opens the article URL in an in-app browser when tapped. The base holder
 * hides its general text view for TYPE_ARTICLE, so the text appears only here, as the title.
 */
package com.talritix.manager.view.adapter.circle;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.BrowserActivity;
import assistant.common.internet.ImageLoader2;
import assistant.common.util.AppConfig;

import talritix.manager.R;

import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.presenter.circle.CircleDeletePresenter;
import com.talritix.manager.presenter.circle.CommentPresenter;

import java.util.ArrayList;

public class ArticleCircleViewHolder extends BaseCircleViewHolder {

    private LinearLayout contentLayout;
    private ImageView pageImageView;
    private TextView titleView;


    public ArticleCircleViewHolder(View itemView, CommentPresenter actionListener, CircleDeletePresenter presenter) {
        super(itemView, TYPE_ARTICLE, actionListener, presenter);
    }

    /**
     * Runs from inside the base constructor, before this class's constructor body; the three
     * fields keep the values set here because they are declared without initializers, so adding
     * initializers to them would wipe these views.
     */
    @Override @SuppressLint("MissingSuperCall")
    public void inflateContentStub(int viewType, ViewStub viewStub) {

        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }

        //加载布局
        viewStub.setLayoutResource(R.layout.layout_page_circle);
        //填充布局
        View v = viewStub.inflate();

        titleView = (TextView) v.findViewById(R.id.tv_page_title);
        pageImageView = (ImageView) v.findViewById(R.id.iv_page_image);
        contentLayout = (LinearLayout) v.findViewById(R.id.ll_content);
    }

    @Override
    public void bindContent(BaseCircleViewHolder viewHolder, final MMTradeCircleItemInfo item, int position, int type) {
        titleView.setText(item.content);

        // Only the first photo is shown, e.g. with three URLs only the first is loaded into the
        // thumbnail.
        ArrayList<String> images = (ArrayList<String>)item.photos;

        if (images != null && images.size() > 0) {
            pageImageView.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance(titleView.getContext()).load(images.get(0))
                    .placeholder(titleView.getContext().getResources().getDrawable(R.mipmap.image_load_default))
                    .error(titleView.getContext().getResources().getDrawable(R.mipmap.image_load_default))
                    .into(pageImageView);
        } else {
            // Hiding the image when there are no photos keeps a recycled holder from showing the
            // previous item's picture.
            pageImageView.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so that it captures the item now shown rather
        // than an earlier one.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserActivity.start(AppConfig.getCurrentActivity(), item.articleUrl);
            }
        });
    }
}
