/*
 * Shows a list of images as a three-column grid of square thumbnails in a RecyclerView. The
 * adapter starts empty, and setImages supplies both the list and the thumbnail edge length. Each
 * row holder is an inner class, so it reads the outer imageSize, images and context when it binds.
 * Tapping a thumbnail opens ImagePreviewDelActivity on the whole list at that position, but only
 * for images whose name, path and type are all set.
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

import assistant.common.internet.ImageLoader2;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.view.activity.ImagePreviewDelActivity;
import com.talritix.library.app.refresh.GridSpacingItemDecoration;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;

import java.util.ArrayList;

public class ImagesViewLayout extends LinearLayout{

    private RecyclerView recyclerView;
    private BaseListAdapter<ImageBean> adapter;
    /**
     * The edge length in pixels, applied directly to each thumbnail's layout params. 200 is used
     * until setImages supplies a value.
     */
    private int imageSize = 200;
    private ArrayList<ImageBean> images = new ArrayList<>();
    private Context context;

    public ImagesViewLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ImagesViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ImagesViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ass_layout_images_view, this);
        recyclerView = (RecyclerView) findViewById(R.id.rl_image);

        // Three spans per row, and the spacing decoration below takes its column count from this
        // manager so the two stay in step.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);

        // Starts with an empty list, so nothing is shown until setImages is called.
        adapter = new BaseListAdapter<ImageBean>(new ArrayList<ImageBean>(), R.layout.ass_list_item_image) {
            @Override
            public BaseViewHolder<ImageBean> createViewHolder(ViewGroup parent, View view, int viewType) {
                return new ImageViewHolder(view);
            }
        };
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(manager.getSpanCount(), DisplayUtil.dp2px(getContext(), 15), DisplayUtil.dp2px(getContext(), 10)));

        recyclerView.setAdapter(adapter);
    }

    /**
     * The size is stored before the items are handed over, so that every bind triggered by
     * setItems already uses the new size. The stored list is also what the preview activity
     * receives.
     */
    public void setImages(int imageSize, ArrayList<ImageBean> images) {
        this.imageSize = imageSize;
        this.images = images;
        adapter.setItems(images);
    }


    /**
     * Not static, because binding needs the enclosing view's imageSize, images and context.
     */
    class ImageViewHolder extends BaseViewHolder<ImageBean> {
        private ImageView imageView;
        private ImageView deleteView;


        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        }

        @Override
        public void bind(final ImageBean bean, final int position) {
            // Width and height both come from imageSize, giving square cells; for example, 200
            // gives a 200x200 pixel thumbnail cropped to fill.
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the bean's image URL scaled to fit the view. The default image shows while
            // loading and the fail image shows on error.
            ImageLoader2.getInstance(context)
                    .load(bean.getImageUrl())
                    .placeholder(context.getResources().getDrawable(R.mipmap.ass_image_load_default))
                    .fitCenter().error(context.getResources().getDrawable(R.mipmap.ass_image_load_fail))
                    .into(imageView);

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Images missing a name, path or type ignore the tap.
                    if (!TextUtils.isEmpty(bean.name) && !TextUtils.isEmpty(bean.path) && !TextUtils.isEmpty(bean.type)) {
                        // 进入图片预览页面
                        ImagePreviewDelActivity.start(context, images, position, true, 10000001);
                    }
                }
            });
        }
    }
}
