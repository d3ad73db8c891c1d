/*
 * Shows a list of image URLs either as one image sized to its content or as a grid of square
 * thumbnails three per row, with a click callback that reports the tapped index. Thumbnail size
 * depends on the static containerWidth, which every instance shares and which is set from the
 * first exact width seen in onMeasure. Until that width is known, setList only stores the list and
 * layoutImages adds an empty placeholder view. Once the width is known, onMeasure calls setList
 * again, which sizes the cells, builds the LayoutParams and then rebuilds the rows.
 */
package com.talritix.manager.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import assistant.common.internet.ImageLoader2;

import talritix.manager.R;

import com.talritix.library.util.DisplayUtil;

import java.util.List;

public class MultiImageView extends LinearLayout {

    private int imageSize = 0;
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() already returns
     * the context here.
     */
    private int spacing = DisplayUtil.dpToPx(getContext(), 3);
    private int columns = 3;
    private int maxImageHeight;

    /**
     * Because it is static, once one instance has measured a width, later instances skip measuring
     * and reuse that value.
     */
    public static int containerWidth = 0;

    private LayoutParams singleImageParams;
    private LayoutParams firstColumnParams;
    private LayoutParams secondaryImageParams;
    private LayoutParams rowParams;

    /**
     * 图片数据
     */
    private List<String> imageUrls;

    /**
     * 图片点击回调接口
     */
    private MultiImageItemClickListener itemClickListener;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Since result starts at 0, AT_MOST yields Math.min(0, size), which is 0, and UNSPECIFIED also
     * yields 0; only EXACTLY gives a positive width.
     */
    private int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;

        if (mode != MeasureSpec.EXACTLY) {
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        } else {
            result = size;
        }
        return result;
    }

    private ImageView createImageView(int pos, boolean gridLayout) {
        String url = imageUrls.get(pos);

        ImageView imageView = new PressDimImageView(getContext());

        // For gridLayout
        if (gridLayout) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only cells whose index is a multiple of three start a row and get no left margin;
            // the second and third cells of each row get the spacing margin.
            imageView.setLayoutParams(pos % columns == 0 ? firstColumnParams : secondaryImageParams);
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setMaxHeight(maxImageHeight);
            imageView.setLayoutParams(singleImageParams);
        }

        imageView.setId(url.hashCode());
        imageView.setOnClickListener(new ImageClickListener(pos));
        imageView.setBackgroundColor(getResources().getColor(R.color.color_999999));

        ImageLoader2.getInstance(getContext())
                .load(url)
                .placeholder(getContext().getResources().getDrawable(R.drawable.image_load_default))
                .fitCenter()
                .error(getContext().getResources().getDrawable(R.drawable.image_load_default))
                .into(imageView);
        return imageView;
    }

    /**
     * Init LayoutParams
     */
    private void initLayoutParams() {
        singleImageParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // For gridLayout
        firstColumnParams =  new LayoutParams(imageSize, imageSize);
        secondaryImageParams = new LayoutParams(imageSize, imageSize);
        secondaryImageParams.setMargins(spacing, 0, 0, 0);

        rowParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * Layout the image
     */
    private void layoutImages() {
        setOrientation(VERTICAL);

        removeAllViews();

        // Returning early here also keeps the grid code from reading LayoutParams that have not
        // been created yet.
        if (containerWidth == 0) {
            View view = new View(getContext());
            addView(view);
            return;
        }

        if (imageUrls == null || imageUrls.size() == 0) {
            return;
        }
        
        else if(imageUrls.size() == 1) {
            ImageView imageView= createImageView(0, false);
            addView(imageView);
        } else {
            int imgCount = imageUrls.size();
            // Rounds up: five images give 5/3 + 1 = 2 rows, the last one holding 5 % 3 = 2 images,
            // while six images give exactly 2 full rows.
            int rowCount = (imgCount) / columns + (imgCount % columns > 0 ? 1 : 0);
            columns = 3;
            
            for (int i = 0; i < rowCount; i++) {

                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);

                if (i != 0) {
                    rowLayout.setPadding(0, spacing, 0, 0);
                }

                int rowOffset = i * columns; // 行偏移

                int columnCount = imgCount % columns == 0 ? columns : imgCount % columns; // 每行的列数
                if (i != rowCount - 1) {
                    columnCount = columns;
                }

                addView(rowLayout);

                for (int j = 0; j < columnCount; j++) {
                    ImageView iv = createImageView(j + rowOffset, true);
                    rowLayout.addView(iv);
                }

            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (containerWidth == 0) {
            int measuredWidth = measureSize(widthMeasureSpec);

            // When the first positive width arrives, setList runs again so the children exist
            // before super.onMeasure measures them.
            if (measuredWidth > 0) {
                containerWidth = measuredWidth;

                if (imageUrls != null && imageUrls.size() > 0) {
                    setList(imageUrls);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setList(List<String> lists) {

        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }

        imageUrls = lists;

        if (containerWidth > 0) {
            // With a width of 1080 px and spacing of 9 px, each cell is (1080 - 18) / 3 = 354 px
            // wide, and a single image is capped at 720 px tall.
            imageSize = (containerWidth - (spacing * 2)) / 3;
            maxImageHeight = containerWidth * 2 / 3;
            initLayoutParams();
        }

        layoutImages();
    }

    /**
     * 设置图集中图片的点击监听器
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(MultiImageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface MultiImageItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Keeps the image's index fixed from creation, while the listener field is read at click time.
     */
    private class ImageClickListener implements View.OnClickListener {

        private int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }
}
