/*
 * Displays the picker's photo grid as square cells, each a third of the screen width, with an
 * optional leading camera tile controlled by the GalleryConfig. Photos are appended through
 * addPhotos and the preselected paths are set through setSelectedPaths. From then on the adapter
 * owns the selection list, edits it on taps and passes it to the OnSelectListener, which must be
 * set before any cell is tapped. A selected photo shows its 1-based position in the selection
 * instead of a checkbox.
 */
package assistant.common.widget.gallery;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.R;
import assistant.common.R2;
import assistant.common.internet.ImageLoader2;
import com.talritix.library.widget.MessageToast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 图片 列表适配器
 */

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "PhotoAdapter";
    private LayoutInflater inflater;
    private List<PhotoInfo> photos = new ArrayList<>();
    /**
     * Ordered by time of selection, and that order sets the number shown on each cell. The same
     * list object is handed to the listener, so later taps change the list the listener received.
     */
    private List<String> selectedPaths = new ArrayList<>();
    private OnSelectListener listener;
    private final int itemSize;
    private Activity activity;
    private GalleryConfig config;

    public PhotoAdapter(Activity activity, GalleryConfig config) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.config = config;
        // Three cells per row: on a 1080-pixel-wide screen each cell is 360 by 360.
        itemSize = activity.getWindowManager().getDefaultDisplay().getWidth() / 3;
    }

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;

    public interface OnSelectListener {
        /**
         *
         * @param photos 选择的图片
         */
        void onSelectionChanged(List<String> photos);

        /**
         * 选择相机
         */
        void onCameraClick(List<String> selectedPhotos);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Appends rather than replaces; null or empty input still refreshes the view.
     */
    public void addPhotos(Collection<PhotoInfo> photos) {
        if (photos != null && !photos.isEmpty()) {
            this.photos.addAll(photos);
        }
        Log.d(TAG, "setPhotoInfoList" + getItemCount());
        notifyDataSetChanged();
    }

    /**
     * Copies the given paths into the adapter's own list, so later edits do not touch the caller's
     * list; null clears the selection.
     */
    public void setSelectedPaths(List<String> selectedPaths) {
        this.selectedPaths.clear();
        if (selectedPaths != null) {
            this.selectedPaths.addAll(selectedPaths);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_CAMERA ? new CameraViewHolder(inflater.inflate(R.layout.com_list_item_gallery_camera, parent, false))
                : new ViewHolder(inflater.inflate(R.layout.com_list_item_gallery_photo, parent, false));
    }

    @Override
    public int getItemCount() {
        // The camera tile takes one extra position: 20 photos give 21 items.
        return config.isShowCamera() ? photos.size() + 1 : photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return config.isShowCamera() && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every cell is forced to an itemSize square, whatever the inflated layout specified.
        ViewGroup.LayoutParams param = holder.itemView.getLayoutParams();
        param.height = itemSize;
        param.width = itemSize;
        holder.itemView.setLayoutParams(param);
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The camera is refused once the selection has reached maxCount: with the
                    // default nine and nine already selected, a toast is shown instead.
                    if (config.getMaxCount() <= selectedPaths.size()) {
                        MessageToast.makeText(activity, "可选图片已达上限！", Toast.LENGTH_SHORT, 1).show();
                        return;
                    }
                    listener.onCameraClick(selectedPaths);
                }
            });
        } else {
            PhotoInfo photo;
            // Skips past the camera tile: when it is shown, position 1 displays photos.get(0).
            if (config.isShowCamera()) {
                photo = photos.get(position - 1);
            } else {
                photo = photos.get(position);
            }
            ViewHolder viewHolder = ((ViewHolder) holder);
            ImageLoader2.getInstance(activity).load(photo.getUri())
                    .placeholder(activity.getResources().getDrawable(R.drawable.com_image_load_default))
                    .centerCrop()
                    .error(activity.getResources().getDrawable(R.drawable.com_image_load_default))
                    .resize(itemSize, itemSize)
                    .into(viewHolder.mIvPhotoImage);

            if (selectedPaths.contains(photo.path)) {
                viewHolder.mIvCheckbox.setVisibility(View.GONE);
                viewHolder.mTvOrder.setVisibility(View.VISIBLE);
                // Shows the 1-based order, so the third selected path displays 3.
                viewHolder.mTvOrder.setText(String.valueOf(selectedPaths.indexOf(photo.path) + 1));
            } else {
                viewHolder.mIvCheckbox.setVisibility(View.VISIBLE);
                viewHolder.mTvOrder.setVisibility(View.GONE);
            }
            // In single-select mode the checkbox area is hidden.
            if (!config.isMultiSelect()) {
                viewHolder.mFlCheckbox.setVisibility(View.GONE);
            }
            final PhotoInfo finalPhoto = photo;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single select replaces the whole selection with the tapped path and reports
                    // at once, with no limit check and no redraw.
                    if (!config.isMultiSelect()) {
                        selectedPaths.clear();
                        selectedPaths.add(finalPhoto.path);
                        listener.onSelectionChanged(selectedPaths);
                        return;
                    }
                    // A second tap on a selected photo removes it, and the redraw renumbers the
                    // photos selected after it.
                    if (selectedPaths.contains(finalPhoto.path)) {
                        selectedPaths.remove(finalPhoto.path);
                        notifyDataSetChanged();
                    } else {
                        // Adding is blocked once maxCount paths are chosen: with maxCount 9, a
                        // tenth tap only shows the toast and the listener is not called.
                        if (config.getMaxCount() <= selectedPaths.size()) {
                            MessageToast.makeText(activity, "可选图片已达上限！", Toast.LENGTH_SHORT, 1).show();
                            return;
                        }
                        selectedPaths.add(finalPhoto.path);
                        notifyDataSetChanged();
                    }
                    listener.onSelectionChanged(selectedPaths);
                }
            });

        }

    }

    private class CameraViewHolder extends RecyclerView.ViewHolder {

        private CameraViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_gallery_photo_image)
        ImageView mIvPhotoImage;
        @BindView(R2.id.iv_checkbox)
        ImageView mIvCheckbox;
        @BindView(R2.id.tv_order)
        TextView mTvOrder;
        @BindView(R2.id.fl_checkbox)
        FrameLayout mFlCheckbox;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
