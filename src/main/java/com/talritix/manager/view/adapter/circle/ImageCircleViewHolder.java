/*
 * Renders the photo kind of circle feed row. When the base constructor calls inflateContentStub,
 * it inflates a multi-image layout into the shared stub and keeps its grid view. bindContent
 * passes the item's photo list to that grid, or hides it when there are none. Tapping an image
 * opens a full-screen preview of the same list at the tapped index.
 */
package com.talritix.manager.view.adapter.circle;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewStub;

import assistant.common.util.AppConfig;
import assistant.common.widget.gallery.ImagePreviewActivity;

import talritix.manager.R;

import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.presenter.circle.CircleDeletePresenter;
import com.talritix.manager.presenter.circle.CommentPresenter;
import com.talritix.manager.view.widget.MultiImageView;

import java.util.ArrayList;

public class ImageCircleViewHolder extends BaseCircleViewHolder {

    public MultiImageView multiImageView;

    public ImageCircleViewHolder(View itemView, CommentPresenter actionListener, CircleDeletePresenter presenter) {
        super(itemView, TYPE_IMAGE, actionListener, presenter);
    }

    /**
     * Called from the base constructor; multiImageView has no initializer, so the value set here
     * is kept.
     */
    @Override @SuppressLint("MissingSuperCall")
    public void inflateContentStub(int viewType, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }

        //加载布局
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        //填充布局
        View v = viewStub.inflate();
        MultiImageView view = (MultiImageView) v.findViewById(R.id.multiImagView);
        // The field is set only when the lookup finds the grid; otherwise it stays null.
        if (view != null) {
            multiImageView = view;
        }
    }

    @Override
    public void bindContent(final BaseCircleViewHolder viewHolder, MMTradeCircleItemInfo item,
                            final int position, int type) {

        // The list is final so that the click listener below can pass the same list to the
        // preview.
        final ArrayList<String> photos = (ArrayList<String>) item.photos;


        if (photos != null && photos.size() > 0) {
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setList(photos);

            multiImageView.setOnItemClickListener(new MultiImageView.MultiImageItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImagePreviewActivity.start(AppConfig.getCurrentActivity(), photos, position);
                }
            });
        } else {
            // Hiding the grid when there are no photos stops a recycled holder from showing the
            // previous item's images.
            multiImageView.setVisibility(View.GONE);
        }
    }
}
