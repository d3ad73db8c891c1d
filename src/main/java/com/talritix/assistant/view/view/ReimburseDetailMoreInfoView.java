/*
 * Shows the creator, the creation time and a remark block that can hold a reason text, a
 * four-column image grid, or both. updateImages decides which parts of the remark block are
 * visible and fills the grid through imageAdapter. Each ImageViewHolder sizes its image as an
 * imageWidth square and loads it with ImageLoader2, using loading and failure drawables. It
 * forwards taps to the OnImageClickListener, but only if that listener was set before the row was
 * bound.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.common.internet.ImageLoader2;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.library.app.refresh.GridSpacingItemDecoration;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;

import java.util.ArrayList;

/**
 * 报销详情页 其他信息
 *
 */
public class ReimburseDetailMoreInfoView extends LinearLayout {

    /**
     * Public, starts with an empty list and is filled only by updateImages.
     */
    public BaseListAdapter<ImageBean> imageAdapter;
    private Context context;
    private TextView createPersonView;
    private TextView createTimeView;
    private TextView remarkView;
    private RecyclerView imageRecyclerView;
    private OnImageClickListener imageClickListener;
    /**
     * Side length of each grid image in pixels, since it goes straight into LayoutParams. It is
     * read at bind time, so setImageWidth changes only rows bound after the call.
     */
    private int imageWidth = 200;
    private LinearLayout remarkLayout;

    public ReimburseDetailMoreInfoView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ReimburseDetailMoreInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ReimburseDetailMoreInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.ass_layout_reimburse_detail_more_info, this);
        createPersonView = findViewById(R.id.tv_create);
        createTimeView = findViewById(R.id.tv_create_time);
        remarkView = findViewById(R.id.tv_remark);
        imageRecyclerView = findViewById(R.id.gv_img);
        remarkLayout = findViewById(R.id.ll_remark);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        imageRecyclerView.setLayoutManager(
                manager);
        imageAdapter = new BaseListAdapter<ImageBean>(new ArrayList<ImageBean>(), R.layout.ass_list_item_image) {
            @Override
            public BaseViewHolder<ImageBean> createViewHolder(ViewGroup parent, View view, int viewType) {
                return new ImageViewHolder(view);
            }
        };

        // The 15dp and 10dp spacing values are converted to pixels for the screen density. The
        // span count comes from the manager so the decoration matches the four columns.
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(manager.getSpanCount(), DisplayUtil.dip2px(getContext(), 15.0F), DisplayUtil.dip2px(getContext(), 10.0F)));
        imageRecyclerView.setAdapter(imageAdapter);
    }

    /**
     * Covers three cases. No reason with at least one image shows the grid alone. A reason shows
     * its text, plus the grid if images exist. No reason and no images hides the whole remark
     * block. Example: ("", [a, b]) hides remarkView and shows a and b; (null, null) sets
     * remarkLayout GONE and leaves the adapter items unchanged.
     */
    public void updateImages(String reason, ArrayList<ImageBean> images) {

        if (TextUtils.isEmpty(reason) && images != null && images.size() > 0) {
            remarkView.setVisibility(GONE);
            imageRecyclerView.setVisibility(View.VISIBLE);
            imageAdapter.setItems(images);
            remarkLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(reason)) {
            remarkView.setText(reason);
            remarkView.setVisibility(View.VISIBLE);
            remarkLayout.setVisibility(View.VISIBLE);
            if (images != null && !images.isEmpty()) {
                imageRecyclerView.setVisibility(View.VISIBLE);
                imageAdapter.setItems(images);
            } else {
                // The grid is hidden here; a later call with images makes it visible again.
                imageRecyclerView.setVisibility(GONE);
            }
        } else {
            remarkLayout.setVisibility(GONE);
        }

    }

    public void setCreatePerson(String text) {
        createPersonView.setText(text);
    }

    public void setCreateTime(String text) {
        createTimeView.setText(text);
    }

    /**
     * The click handler is attached in bind only when a listener exists at that moment, so set
     * this before images are bound.
     */
    public void setImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    class ImageViewHolder extends BaseViewHolder<ImageBean> {

        private ImageView imageView;
        private ImageView deleteView;

        public ImageViewHolder(final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        }

        @Override
        public void bind(final ImageBean bean, final int position) {

            // Replaces the image's layout params with a fixed imageWidth square on every bind, so
            // recycled rows pick up the current width.
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageWidth));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageLoader2.getInstance(context).load(bean.getImageUrl())
                    .placeholder(context.getResources().getDrawable(R.drawable.ass_image_load_default))
                    .fitCenter().error(context.getResources().getDrawable(R.drawable.ass_image_load_fail)).into(imageView);
            // With no listener, no handler is attached; a listener set later reaches these rows
            // only after they are bound again.
            if (imageClickListener != null) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position captured when this row was bound.
                        imageClickListener.onImageClick(position, bean);
                    }
                });
            }
        }

    }

    public interface OnImageClickListener {
        void onImageClick(int position, ImageBean bean);
    }

}
