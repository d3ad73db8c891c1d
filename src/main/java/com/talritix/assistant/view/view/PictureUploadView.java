/*
 * A LinearLayout showing a two-column grid of photo slots. Each slot holds either an uploaded
 * image, meaning an entry with a non-empty path, or an empty "add" tile with an optional hint.
 * Callers fill the slots with setData, setPictures or placePicture, append an uploaded photo with
 * setUpLoadSuccess, and read back only the entries that have a path with getCurrentList. Taps go
 * to an OnPhotoClickListener: the add tile reports its slot position, and a photo reports the
 * uploaded list plus its slot position. All state lives in the PhotoAdapter's photos list and
 * maxCount, and the view's own methods just delegate to it.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.graphics.Rect;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.library.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PictureUploadView extends LinearLayout {

    /**
     * Bound in init, after the layout has been inflated into this view.
     */
    @BindView(R2.id.glrv_function)
    RecyclerView mGridLayoutRecyclerView;

    private Context context;
    private List<ImageBean> pictures;
    /**
     * Read each time a slot is bound, so a change shows only after refresh() or a data change.
     */
    public boolean showHint = true;

    public interface OnPhotoClickListener {

        /**
         * Receives the tapped slot's position in the full slot list.
         */
        public void onAddClick(int imageCount);

        /**
         * index is the slot position in the full list, including blank slots, while photos holds
         * only entries with a path.
         */
        public void onPhotoClick(List<ImageBean> photos, int index);
    }

    static class ViewHolder {
        @BindView(R2.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R2.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R2.id.tv_hint)
        TextView mTvHint;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    public PictureUploadView(Context context) {
        super(context);
        // Kept for the adapter's resource lookups and image loading.
        this.context = context;
        init();
    }

    public PictureUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private PhotoAdapter adapter;

    private OnPhotoClickListener clickListener;

    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Gives even positions (the left column) a 10dp right gap. Every item except the last
            // two positions gets a 10dp bottom gap. With 5 items, positions 0–2 get the bottom gap
            // and positions 3 and 4 do not, since 5 - 3 = 2 is not greater than 2.
            int position = parent.getChildLayoutPosition(view) ;
            int measuredHeight = 0;

            if (parent.getAdapter().getItemCount() - position > 2) {
                measuredHeight = DisplayUtil.dp2px(parent.getContext(), 10.0F);
            }

            outRect.set(0, 0, (position % 2 == 0) ? DisplayUtil.dp2px(parent.getContext(), 10.0F) : 0, measuredHeight);
        }
    }

    private void init() {
        // Inflates the layout into this view, then binds, so the RecyclerView exists before it is
        // configured below.
        inflate(context, R.layout.ass_view_picture_upload, this);
        ButterKnife.bind(this, this);

        adapter = new PhotoAdapter();

        mGridLayoutRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mGridLayoutRecyclerView.addItemDecoration(new GridSpacingDecoration());
        mGridLayoutRecyclerView.setAdapter(adapter);
    }
    /**
     * Rebinds every slot, for example after showHint was changed.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }
    public void placePicture(int position, ImageBean photo, int... backgrounds) {
        adapter.placePhoto(position, photo, backgrounds);

    }
    public void setPictures(List<ImageBean> pictures, int... backgrounds) {
        adapter.setPhotosWithBackgrounds(pictures, backgrounds);
    }
    /**
     * Returns a new list holding only entries with a path. Blank slots are left out.
     */
    public List<ImageBean> getCurrentList() {
        return adapter.getUploaded();
    }


    public void setData(List<ImageBean> pictures) {

        adapter.setPhotos(pictures);
    }



    /**
     * Affects later placePicture, setPictures and setUpLoadSuccess calls. setData uses a fixed
     * limit of 5 instead.
     */
    public void setMaxPhoto(int maxPhoto) {
        adapter.setMaxCount(maxPhoto);
    }

    public void setOnClickCallBack(OnPhotoClickListener callBack) {
        this.clickListener = callBack;
    }

    public void setUpLoadSuccess(ImageBean photo) {


        // Compacts the slots and appends the new photo; see addPhoto.
        adapter.addPhoto(photo);
    }

    static class MViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R2.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R2.id.tv_hint)
        TextView mTvHint;

        MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }

    public class PhotoAdapter extends RecyclerView.Adapter {

        private List<ImageBean> photos = new ArrayList<>();
        /**
         * Upper bound on slots for the padding and placing methods.
         */
        private int maxCount = 5;

        /**
         * Returns false as soon as any entry lacks a path. It returns true for an empty list or
         * when every entry has one. For example, [withPath, blank] gives false.
         */
        private boolean isFull() {

            for (int i = 0; i < photos.size(); i++) {
                ImageBean item = photos.get(i);

                if (TextUtils.isEmpty(item.path) && TextUtils.isEmpty(item.path))
                    return false;
            }

            return true;
        }

        public MViewHolder createHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching, as RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_upload_photo, parent, false);

            return new MViewHolder(view);
        }

        public List<ImageBean> getUploaded() {
            List<ImageBean> uploaded = new ArrayList<>();

            for (int i = 0; i < photos.size(); i++) {
                ImageBean img = photos.get(i);

                if (TextUtils.isEmpty(img.path) || TextUtils.isEmpty(img.path))
                    continue;

                uploaded.add(img);
            }
            return uploaded;
        }
        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }
        /**
         * Rebuilds exactly maxCount slots. The given position gets photo, other indexes keep the
         * current entry if one exists, and the rest become blanks whose bgRid is backgrounds[i],
         * or the last background once i passes the array. For example, with maxCount 3, photos
         * [a], position 2 and backgrounds {r1, r2}, the result is [a, blank(r2), photo]. A
         * position outside 0..maxCount-1 drops photo, and an empty backgrounds array throws when a
         * blank is needed.
         */
        public void placePhoto(int position, ImageBean photo, int... backgrounds) {
            List<ImageBean> holder = new ArrayList<>();

            for (int i = 0; i < maxCount; i++) {
                if (i == position) {
                    holder.add(photo);
                } else {
                    if (i < photos.size()) {
                        holder.add(photos.get(i));
                    } else {
                        ImageBean item = new ImageBean();

                        if (i < backgrounds.length) {
                            item.bgRid = backgrounds[i];
                        } else {
                            item.bgRid = backgrounds[backgrounds.length - 1];
                        }
                        holder.add(item);
                    }
                }
            }
            // Clears and refills the existing list. After setData or setPictures that list is the
            // caller's own, so the caller's list changes too.
            photos.clear();
            photos.addAll(holder);
            this.notifyDataSetChanged();
        }
        /**
         * Keeps only entries with a path, which discards blanks and their backgrounds, then
         * appends photo. One default blank is added while the result is below maxCount. With
         * maxCount 5, [a, b, blank] plus c gives [a, b, c, blank], and four photos plus e gives
         * five with no blank.
         */
        public void addPhoto(ImageBean photo) {
            List<ImageBean> holder = new ArrayList<>();

            for (int i = 0; i < photos.size(); i++) {
                ImageBean item = photos.get(i);

                if (TextUtils.isEmpty(item.path) || TextUtils.isEmpty(item.path))
                    continue;

                holder.add(item);
            }
            holder.add(photo);

            if (holder.size() < maxCount) {
                ImageBean item = new ImageBean();
                holder.add(item);
            }
            photos.clear();
            photos.addAll(holder);
            this.notifyDataSetChanged();
        }
        public void bindPhoto(MViewHolder holder, final int position) {
            ImageBean photo = photos.get(position);

            // A bgRid of -1 selects the default slot background. Any other value is used as a
            // drawable resource id.
            if (photo.bgRid != -1) {
                holder.ivPhoto.setBackgroundDrawable(context.getResources().getDrawable(photo.bgRid));
                holder.rlAdd.setBackgroundDrawable(context.getResources().getDrawable(photo.bgRid));
            } else {
                holder.ivPhoto.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ass_bg_loan_upload));
                holder.rlAdd.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ass_bg_loan_upload));
            }
            // An entry with a path shows its image and hides the add tile and hint.
            if (!TextUtils.isEmpty(photo.path) && !TextUtils.isEmpty(photo.path)) {
                holder.ivPhoto.setVisibility(VISIBLE);
                ImageLoader2.getInstance(context)
                        .load(photo.getImageUrl())
                        .fitCenter()
                        .error(getResources().getDrawable(R.drawable.ass_image_load_fail))
                        .placeholder(getResources().getDrawable(R.drawable.ass_image_load_default))
                        .into(holder.ivPhoto);

                holder.rlAdd.setVisibility(GONE);
                holder.mTvHint.setVisibility(GONE);
            } else {
                // An entry without a path shows the add tile, with the hint only if showHint is
                // set.
                holder.ivPhoto.setVisibility(GONE);
                holder.rlAdd.setVisibility(VISIBLE);
                holder.mTvHint.setVisibility(showHint ? VISIBLE : GONE);
            }


            // Listeners are replaced on every bind, and each captures the position it was bound
            // with.
            holder.rlAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAddClick(position);
                    }
                }
            });

            holder.ivPhoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Builds a fresh uploaded list on each tap, so it reflects the current
                        // slots.
                        clickListener.onPhotoClick(getUploaded(), position);

                    }
                }
            });
        }


        public void setPhotos(List<ImageBean> list) {


            // Keeps the caller's list reference, so the blank added below and later edits also
            // appear in the caller's list.
            photos = list;

            // 若没有满五条,则添加一条空白数据占位
            if (photos.size() < 5 && isFull()) {
                // The blank gets bgRid -1, which selects the default background in bindPhoto. For
                // example, [a, b] becomes [a, b, blank], [a, blank] is left alone, and an empty
                // list gets one blank.
                ImageBean item = new ImageBean();
                item.bgRid = -1;
                photos.add(item);
            }
            PictureUploadView.PhotoAdapter.this.notifyDataSetChanged();
        }

        public void setPhotosWithBackgrounds(List<ImageBean> list, int... backgrounds) {

            // Also keeps the caller's list reference. It pads with blanks up to maxCount using
            // backgrounds by index, and a list already at or above maxCount is left unchanged. An
            // empty backgrounds array throws if any padding is needed.
            photos = list;

            for (int i = 0; i < maxCount; i++) {
                if (i < photos.size())
                    continue;

                ImageBean item = new ImageBean();
                if (i < backgrounds.length) {
                    item.bgRid = backgrounds[i];
                } else {
                    item.bgRid = backgrounds[backgrounds.length - 1];
                }
                photos.add(item);
            }
            PictureUploadView.PhotoAdapter.this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Counts every slot, blanks included.
            return photos.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createHolder, which always returns an MViewHolder, so the
            // cast matches.
            bindPhoto((MViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }
}
