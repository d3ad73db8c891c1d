/*
 * Shows a three-column grid of the device's external-storage images, newest first, and lets the
 * user pick one or several of them or take a new photo. The chosen file paths go to the shared
 * GalleryConfig. onCreate binds the views, then initViews reads the config and any preselected
 * paths and wires the adapter, then initLoader queries MediaStore and fills the adapter.
 * selectedPaths is the one selection state: adapter callbacks, the camera result and the preview
 * result all rewrite it, and finishWithSelection passes it to GalleryConfig.onPhotosPicked before
 * closing. Back goes through GalleryConfig.onCancel instead.
 */
package assistant.common.widget.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import assistant.common.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.FileUtils;
import com.talritix.library.util.permission.PermissionManager;
import com.talritix.library.widget.MessageToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryPickActivity extends BaseActivity {

    /**
     * Ends with a slash so openCamera can append a file name directly, giving paths such as
     * <storage>/DCIM/Camera/<millis>.jpg.
     */
    public static final String CAMERA_DIR = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";

    private static final String TAG = "GalleryPickActivity";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_bottom)
    FrameLayout mFlBottom;
    @BindView(R.id.tv_btn_preview)
    TextView mTvBtnPreview;
    @BindView(R.id.tv_btn_confirm)
    TextView mTvBtnConfirm;

    /**
     * Loader ids told apart in onCreateLoader: LOADER_ALL lists every image, and LOADER_BY_PATH
     * lists only images whose path contains a given text.
     */
    private static final int LOADER_ALL = 0;
    private static final int LOADER_BY_PATH = 1;

    /**
     * Request codes that let onActivityResult tell the camera result from the preview result.
     */
    private static final int REQUEST_CAMERA = 9001;
    private static final int REQUEST_PREVIEW = 9002;

    private boolean dataLoaded = false;

    private List<PhotoInfo> images = new ArrayList<>();
    /**
     * Current selection as file paths. Adapter callbacks and the preview result replace it
     * wholesale, the camera result appends to it, and it is handed to GalleryConfig on finish.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks;
    private PhotoAdapter photoAdapter;

    private GalleryConfig galleryConfig;

    /**
     * Path the camera is told to write to; set in openCamera and read back when the capture
     * returns.
     */
    private String cameraImagePath;

    /**
     * Puts the preselected paths in a Bundle under the key initViews reads; a null list becomes an
     * empty one.
     */
    public static void start(Activity activity, ArrayList<String> selectedPhotos) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("photo_list", selectedPhotos == null ? new ArrayList<String>() : selectedPhotos);
        Intent intent = new Intent(activity, GalleryPickActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    private void initViews() {
        initAppBar("图片选择", true);
        galleryConfig = GalleryUtils.getInstance().getConfig();
        // A missing config ends the screen before any view is set up.
        if (galleryConfig == null) {
            finish();
            return;
        }
        if (getBundle().getSerializable("photo_list") != null) {
            selectedPaths = (ArrayList) getBundle().getSerializable("photo_list");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        photoAdapter = new PhotoAdapter(this, galleryConfig);
        mRecyclerView.setLayoutManager(layoutManager);
        photoAdapter.setOnSelectListener(new PhotoAdapter.OnSelectListener() {
            @Override
            public void onCameraClick(List<String> selected) {
                // The adapter's selection is copied in before the camera opens, so earlier picks
                // stay selected and the captured photo is added to them.
                selectedPaths.clear();
                selectedPaths.addAll(selected);
                checkCameraPermission();
            }

            @Override
            public void onSelectionChanged(List<String> selected) {
                selectedPaths.clear();
                selectedPaths.addAll(selected);

                // 单选模式，选中就返回
                if (!galleryConfig.isMultiSelect() && selectedPaths != null && selectedPaths.size() > 0) {
                    finishWithSelection();
                }

                refreshConfirmButton();
            }
        });
        // Preselected paths reach the adapter before it is attached, so they show as selected on
        // first draw.
        photoAdapter.setSelectedPaths(selectedPaths);
        mRecyclerView.setAdapter(photoAdapter);

        // The bottom bar with the preview and confirm buttons is shown only in multi-select mode.
        if (galleryConfig.isMultiSelect()) {
            mFlBottom.setVisibility(View.VISIBLE);
        }

        // With crop enabled, the camera opens as soon as the screen starts, if camera permission
        // is already granted.
        if (galleryConfig.isCrop()) {
            checkCameraPermission();
        }

        refreshConfirmButton();
    }

    private void checkCameraPermission() {
        // Only checks the permission and never requests it, so without it the user just sees a
        // toast.
        if (PermissionManager.getInstance().hasPermission(this, android.Manifest.permission.CAMERA)) {
            openCamera();
        } else {
            MessageToast.makeText(this, "请开启照相机权限", Toast.LENGTH_SHORT, 1).show();
        }
    }

    private void refreshConfirmButton() {
        // Shows the selected count over the configured maximum; for example, 2 picked with a
        // maximum of 9 reads 2/9.
        mTvBtnConfirm.setText("完成（" + selectedPaths.size() + "/" + galleryConfig.getMaxCount() + "）");
    }

    private void initLoader() {
        loaderCallbacks = new LoaderManager.LoaderCallbacks() {
            // Columns are read by position: 0 is the file path, 1 the display name, 2 the date
            // added and 4 the size.
            private final String[] PROJECTION = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.SIZE

            };

            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                if (id == LOADER_ALL) {
                    // Sorted by date added, descending, so the newest images come first.
                    return new CursorLoader(GalleryPickActivity.this,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            PROJECTION,
                            null,
                            null,
                            PROJECTION[2] + " DESC");
                } else if (id == LOADER_BY_PATH) {
                    // Expects args to hold a "path" string. The LIKE pattern wraps it in %, so any
                    // path containing it matches; for example, "Camera" matches
                    // .../DCIM/Camera/a.jpg.
                    return new CursorLoader(GalleryPickActivity.this,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            PROJECTION,
                            PROJECTION[0] + " like ?",
                            new String[]{"%" + args.getString("path") + "%"},
                            PROJECTION[2] + " DESC");
                }
                return null;
            }

            @Override
            public void onLoadFinished(Loader loader, Object data) {
                // The callbacks are declared raw, so the loaded data arrives as Object and is cast
                // back to the Cursor the loaders produce.
                handleCursor(loader, (Cursor) data);
            }

            @Override
            public void onLoaderReset(Loader loader) {

            }

            public void handleCursor(Loader<Cursor> loader, Cursor cursor) {
                if (cursor != null) {
                    int count = cursor.getCount();
                    Log.d(TAG, "onLoadFinished : count " + count);
                    // An empty result leaves the current list and adapter untouched.
                    if (count > 0) {

                        List<PhotoInfo> list = new ArrayList<>();
                        cursor.moveToFirst();
                        while (true) {
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                            long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                            int size = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[4]));

                            // Images of 5120 bytes or less are skipped: a 4000-byte file is
                            // dropped and a 5121-byte file is kept.
                            int minSize = 5120;
                            boolean isShow = size > minSize;
                            PhotoInfo photoInfo = new PhotoInfo(path, name, dateTime);
                            if (isShow) {
                                list.add(photoInfo);
                            }
                            Log.d(TAG, "onLoadFinished : size " + size);
                            Log.d(TAG, "listsize : " + list.size());
                            // The first row is read before advancing, and the loop stops when
                            // moveToNext fails, so each row is read once.
                            if (!cursor.moveToNext()) {
                                break;
                            }
                        }
                        // 更新列表数据
                        images.clear();
                        images.addAll(list);
                        photoAdapter.addPhotos(images);
                        dataLoaded = true;
                    }
                }
            }
        };
        // restartLoader throws away any earlier loader with this id and runs a fresh query.
        getSupportLoaderManager().restartLoader(LOADER_ALL, null, loaderCallbacks);
    }

    /**
     * Reports the current selection to the config, then closes; callers must have updated
     * selectedPaths first.
     */
    private void finishWithSelection() {
        if (galleryConfig != null) {
            galleryConfig.onPhotosPicked(selectedPaths);
        }
        finish();
    }

    /**
     * 打开系统相机
     */
    protected void openCamera() {
        // The target file lives on external storage, so capture is offered only while that storage
        // is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File cameraDir = new File(CAMERA_DIR);
            if (!cameraDir.exists()) {
                cameraDir.mkdirs();
            }

            // A millisecond timestamp names each capture, so successive photos do not overwrite
            // each other.
            cameraImagePath = CAMERA_DIR + System.currentTimeMillis() + ".jpg";
            // The camera app writes the full-size image to the URI built for this file rather than
            // returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.captureUri(this, new File(cameraImagePath)));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            MessageToast.makeText(this, "请确认已经插入SD卡", Toast.LENGTH_SHORT, 1).show();
        }
    }

    @OnClick(2131493267)
    void clickConfirm() {
        // Confirming with nothing selected shows a toast and keeps the screen open.
        if (selectedPaths.isEmpty()) {
            MessageToast.makeText(this, "请选择图片", Toast.LENGTH_SHORT, 1).show();
            return;
        }
        finishWithSelection();
    }

    @OnClick(2131493271)
    void clickPreview() {
        if (selectedPaths == null || selectedPaths.isEmpty()) {
            return;
        }
        // Opens the preview at the first selected image with deletion enabled; the edited list
        // comes back under REQUEST_PREVIEW.
        ImagePreviewActivity.startForResult(this, selectedPaths, 0, true, REQUEST_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and the selection is left as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                if (!TextUtils.isEmpty(cameraImagePath)) {
                    // The captured photo is appended to the earlier picks, and the screen finishes
                    // straight away.
                    selectedPaths.add(cameraImagePath);
                    finishWithSelection();
                }
            } else if (requestCode == REQUEST_PREVIEW) {
                // The preview returns the remaining list under "imgs", which replaces the
                // selection; a null list leaves the selection empty.
                ArrayList<String> images = data.getStringArrayListExtra("imgs");

                selectedPaths.clear();
                if (images != null) {
                    selectedPaths.addAll(images);
                }
                photoAdapter.setSelectedPaths(selectedPaths);
                refreshConfirmButton();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The config hears about the cancel before super closes the screen.
        if (galleryConfig != null) {
            galleryConfig.onCancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_activity_gallery_pick);
        ButterKnife.bind(this);
        // initViews needs the bound views, and initLoader needs the photoAdapter that initViews
        // creates, so this order must hold.
        initViews();
        initLoader();
    }
}
