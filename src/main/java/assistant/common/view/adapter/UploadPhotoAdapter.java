/*
 * Shows a RecyclerView grid of square photo thumbnails, with an optional "add" tile after them
 * that opens the gallery picker. All state hangs off the `photos` list: getItemCount and
 * getItemViewType work from its size, maxCount and showAddButton, which is why every mutator calls
 * notifyDataSetChanged. Picker results come back through the GalleryConfig callbacks, which
 * replace the list and re-enable the add tile. Preview results come back over RxBus: the adapter
 * is injected just before the preview starts and uninjected inside onPreviewBack. Paths containing
 * "://" count as remote and all others as local.
 */
package assistant.common.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import assistant.common.R;
import assistant.common.internet.ImageLoader2;
import assistant.common.widget.gallery.GalleryConfig;
import assistant.common.widget.gallery.GalleryUtils;
import assistant.common.widget.gallery.ImagePreviewActivity;
import assistant.common.widget.gallery.PickResult;

import com.talritix.library.util.NumberUtils;
import com.talritix.rxbus.RxBus;
import com.talritix.rxbus.annotation.InjectMethodBind;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UploadPhotoAdapter extends RecyclerView.Adapter {

    static final int TYPE_PHOTO = 0;

    static final int TYPE_ADD = 1;

    private static final int REQUEST_PREVIEW = 1200;

    private static final int DEFAULT_MAX_COUNT = 5;

    /**
     * When true, tapping a photo calls onPhotoRemoved, which takes priority over the click
     * listener and the preview.
     */
    protected boolean deleteMode = false;

    private final WeakReference<Activity> activityRef;

    private final GalleryConfig galleryHelper;

    private boolean showAddButton = true;

    /**
     * Cleared when the add tile launches the picker and set again by the picker callbacks or
     * setAddEnabled, so a second picker cannot open while one is pending.
     */
    private boolean clickEnabled = true;

    private OnPhotoClickListener onPhotoClickListener;

    protected ArrayList<String> photos = new ArrayList<>();

    /**
     * Side length in pixels of each square tile; the constructor replaces this default.
     */
    private int itemSize = 100;

    private long lastClickTime = 0;

    /**
     * Caps both the number of items displayed and the picker's selection count.
     */
    private int maxCount = DEFAULT_MAX_COUNT;

    public UploadPhotoAdapter(Activity activity) {
        activityRef = new WeakReference<>(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();

        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);

        // Example: a 1080 px wide screen at density 3 gives 225 px padding, leaving 855 px, so
        // each tile is 213 px because the int cast truncates 213.75.
        float padding = 75 * metric.density; //横向多减去padding
        float space = displayWidth - padding;
        itemSize = (int) (space / 4f); //4个图片显示出来
        // Built while maxCount still holds DEFAULT_MAX_COUNT; setMaxCount later pushes any new
        // value into this config.
        galleryHelper = new GalleryConfig() {
            @Override
            public void onCancel() {
                setAddEnabled(true);
            }

            @Override
            public void onPhotosPicked(List<String> paths) {
                // Replaces the list rather than appending; the current list is also what the add
                // tile hands to startPick.
                UploadPhotoAdapter.this.setPhotos(paths);
                setAddEnabled(true);
            }
        }.setMaxCount(maxCount);
    }

    /**
     * Returns true only when more than 1000 ms have passed since the previous call, and it updates
     * lastClickTime on every call. Example: taps at 5000, 5500 and 6200 ms give true, false,
     * false, because each rejected tap restarts the window.
     */
    private boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        lastClickTime = System.currentTimeMillis();
        return diff > 1000;
    }

    /**
     * Returns the live list, so changes a caller makes to it skip notifyDataSetChanged.
     */
    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        galleryHelper.setMaxCount(this.maxCount);
        notifyDataSetChanged();
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    public void addPhoto(String path) {
        if (path != null) {
            photos.add(path);
            notifyDataSetChanged();
        }
    }

    public void setPhotos(Collection<String> photos) {
        this.photos.clear();
        if (photos != null) {
            this.photos.addAll(photos);
        }
        notifyDataSetChanged();
    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
        this.notifyDataSetChanged();
    }

    public ArrayList<String> getLocalPhotos() {
        ArrayList<String> tempResult = new ArrayList<>();
        for (String photo : photos) {
            if (!photo.contains("://")) {
                tempResult.add(photo);
            }
        }
        return tempResult;
    }

    /**
     * Receives the tapped position in delete mode; the body is empty here, so no photo is removed
     * unless a subclass overrides it.
     */
    protected void onPhotoRemoved(int position) {

    }

    /**
     * Appends without checking maxCount; photos beyond the cap are kept but not shown, because
     * getItemCount limits the count.
     */
    public void addPhotos(Collection<String> photos) {
        if (photos != null) {
            this.photos.addAll(photos);
        }
        notifyDataSetChanged();
    }

    public void setAddEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public ArrayList<String> getRemotePhotos() {
        ArrayList<String> tempResult = new ArrayList<>();
        for (String photo : photos) {
            if (photo.contains("://")) {
                tempResult.add(photo);
            }
        }
        return tempResult;
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 5: three photos plus the add button give 4 items; five or more
        // photos give 5 items and no add tile; three photos with the button off give 3.
        int count = photos.size();
        if (showAddButton) {
            if (count >= maxCount) {
                count = maxCount;
            } else {
                count++;
            }
        } else {
            if (count >= maxCount) {
                count = maxCount;
            }
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int photoCount = photos.size();

        // The add tile sits at position == photo count and only while there is room, which matches
        // the extra item counted in getItemCount.
        if (showAddButton && photoCount < maxCount) {
            if (position == photoCount) {
                return TYPE_ADD;
            }
        }
        return TYPE_PHOTO;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageView curr = (ImageView) holder.itemView;
        int viewType = getItemViewType(position);
        // The literal 1 equals TYPE_ADD.
        if (1 == viewType) {
            curr.setImageResource(R.drawable.com_img_add);
            curr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The debounce runs before the enabled check, so a rejected fast tap still
                    // restarts the one-second window.
                    if (isNotFastClick()) {
                        if (clickEnabled) {
                            clickEnabled = false;
                            GalleryUtils.getInstance().
                                    startPick(activityRef.get(), getPhotos(), galleryHelper);
                        }
                    }
                }
            });
        } else {
            // Position and path are captured at bind time, and the listener uses them until the
            // view is bound again.
            final String path = photos.get(position);
            ImageLoader2.getInstance(activityRef.get())
                    .load(NumberUtils.toImageUri(path))
                    .placeholder(activityRef.get().getResources().getDrawable(R.drawable.com_image_load_default))
                    .fitCenter()
                    .error(activityRef.get().getResources().getDrawable(R.drawable.com_image_load_default))
                    .into(curr);
            curr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteMode) {
                        onPhotoRemoved(position);
                    } else if (onPhotoClickListener != null) {
                        onPhotoClickListener.onPhotoClick(position, path);
                    } else {
                        // Registers onPreviewBack on the bus before the preview opens, so the
                        // PickResult the preview posts reaches this adapter.
                        RxBus.getDefault().inject(UploadPhotoAdapter.this);
                        ImagePreviewActivity.startForResult(activityRef.get(), getPhotos(), position, showAddButton, REQUEST_PREVIEW);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView childView = new ImageView(activityRef.get());
        AbsListView.LayoutParams itemLayoutParams = new AbsListView.LayoutParams(itemSize, itemSize);
        childView.setLayoutParams(itemLayoutParams);
        // The view crops to fill its square, but the loader below also requests fitCenter for the
        // loaded image.
        childView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(childView) {
        };
        return holder;
    }

    @InjectMethodBind
    public void onPreviewBack(PickResult result) {
        // Only a result tagged REQUEST_PREVIEW replaces the photos, yet any PickResult unregisters
        // the adapter, so only the first event after injection is handled.
        if (result.index == REQUEST_PREVIEW) {
            this.setPhotos(result.paths);
        }
        RxBus.getDefault().unInject(this);
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position, String path);
    }
}
