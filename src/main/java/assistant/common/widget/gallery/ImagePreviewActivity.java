/*
 * Shows a list of image paths as swipeable, zoomable pages, with a row of dots marking the current
 * page. When opened with deletion enabled, it lets the user remove images and returns the
 * remaining list. onCreate reads the list, start index, delete flag and request code from the
 * bundle, binds the views and calls showPage, which rebuilds the dots and the pager. Results leave
 * through finishWithResult, which sets the activity result and also posts a PickResult on RxBus
 * carrying the request code. In delete mode, back and a tap on an image both return the list;
 * otherwise they just close.
 */
package assistant.common.widget.gallery;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import assistant.common.R;
import assistant.common.internet.ImageLoader2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.PhotoView;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity {

    /**
     * One dot per image at the same index, rebuilt from scratch on each showPage.
     */
    private ArrayList<View> dotViews = new ArrayList<>();
    @BindView(R.id.vp_image)
    protected ViewPager vpImage;
    protected ArrayList<String> images;
    protected int position;
    protected boolean isNeedDel;
    private Unbinder unbinder;
    private ViewGroup.LayoutParams pageLayoutParams;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    /**
     * Stays -1 when the screen is opened through start, which stores no request code.
     */
    private int requestCode = -1;
    /**
     * When true, the delete menu item calls onDeleteRequested instead of showing the confirm
     * dialog.
     */
    protected boolean skipDeleteConfirm = false;

    /**
     * Opens for viewing only: no delete flag and no request code, so nothing is returned.
     */
    public static void start(Activity activity, ArrayList<String> samples, int currentIndex) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgs", samples);
        bundle.putInt("position", currentIndex);
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivity(intent);
    }

    public static void startForResult(Activity context, ArrayList<String> samples, int currentIndex, boolean isNeedDel, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgs", samples);
        bundle.putInt("position", currentIndex);
        bundle.putBoolean("isNeedDel", isNeedDel);
        bundle.putInt("requestCode", requestCode);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Only the dot at pos gets the filled background; an out-of-range pos leaves every dot dimmed.
     */
    private void highlightDot(int pos) {
        for (int i = 0; i < dotViews.size(); i++) {
            if (i == pos) {
                dotViews.get(i).setBackgroundResource(R.drawable.com_circle_dege_white);
            } else {
                dotViews.get(i).setBackgroundResource(R.drawable.com_circle_half_white);
            }
        }
    }

    private void addPageListener() {
        vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // 实际情况为根据images截取
                int size = images.size();
                // The page index is reduced modulo the image count before choosing a dot; for
                // example, page 2 of 3 images gives dot 2.
                int curP = position % size;
                highlightDot(curP);
                Log.i("TAG", "POSITION=" + curP);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    protected void initViews() {
        initAppBar("图片预览", true);

        // The first page is shown before the listener is added, so showPage highlights its dot
        // itself.
        showPage(position);
        addPageListener();
    }

    protected void showPage(int currentItem) {
        if (isNeedDel) {
            // The delete menu appears only in delete mode.
            showMenu(R.menu.ass_menu_del);
        }
        dotViews.clear();
        llPoint.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View view = new View(getApplicationContext());
            view.setBackgroundResource(R.drawable.com_circle_half_white);
            // Dots are 15 by 15 pixels with 50 pixels between them; the first dot has no left
            // margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(3 * 5, 3 * 5);
            if (i != 0) {
                params.leftMargin = 10 * 5;
            }
            view.setLayoutParams(params);
            llPoint.addView(view);
            dotViews.add(view);
        }

        // The adapter is created once. Later calls only notify it, and because getItemPosition
        // returns POSITION_NONE, every page is rebuilt and a deleted image disappears.
        if (vpImage.getAdapter() == null) {
            vpImage.setAdapter(new ImagePreviewAdapter());
        } else {
            vpImage.getAdapter().notifyDataSetChanged();
        }
        vpImage.setCurrentItem(currentItem);
        // The dot is highlighted directly because the page listener is not yet attached on the
        // first call.
        highlightDot(currentItem);
    }

    /**
     * Its body is empty here, so with skipDeleteConfirm set, the delete item changes nothing
     * unless a subclass overrides this.
     */
    protected void onDeleteRequested() {

    }

    protected void finishWithResult() {
        Intent intent = new Intent();
        // The list goes back under "imgs", the key GalleryPickActivity reads in onActivityResult.
        intent.putExtra("imgs", images);
        this.setResult(Activity.RESULT_OK, intent);
        // The same list is also posted on RxBus, tagged with requestCode, which is -1 when opened
        // through start.
        RxBus.getDefault().post(new PickResult(requestCode, images));
        finish();
    }

    @Override
    public void onBackPressed() {
        // In delete mode, back returns the edited list as an OK result instead of cancelling.
        if (isNeedDel) {
            finishWithResult();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getBundle();
        images = bundle.getStringArrayList("imgs");
        position = bundle.getInt("position");
        isNeedDel = bundle.getBoolean("isNeedDel");
        requestCode = bundle.getInt("requestCode", -1);

        setContentView(R.layout.com_activity_image_preview);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.del) {
            if (skipDeleteConfirm) {
                onDeleteRequested();
            } else {
                DialogHelper.createConfirmCancelDialog(this, "您要删除这张图片么？",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the path of the page on screen. For example, with 3 images on
                        // index 2, the list shrinks to 2 and showPage gets min(2, 1) = 1.
                        images.remove(vpImage.getCurrentItem());
                        // Deleting the last image returns an empty list and closes.
                        if (images.isEmpty()) {
                            finishWithResult();
                        } else {
                            // After removal the current index may equal the new size;
                            // it is clamped to the last page here.
                            showPage(Math.min(vpImage.getCurrentItem(), images.size() - 1));
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        }
        // Always delegates to super, including after the delete item is handled.
        return super.onOptionsItemSelected(menuItem);
    }

    public class ImagePreviewAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new zoomable view that is added to the container and returned as the
            // page key, which isViewFromObject matches by identity.
            PhotoView imageView = new PhotoView(container.getContext());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an image closes the preview, returning the list in delete mode.
                    if (isNeedDel) {
                        finishWithResult();
                    } else {
                        finish();
                    }
                }
            });
            imageView.enableZoom();

            // The path is turned into an image URI and loaded scaled to fit within the view, with
            // no placeholder.
            ImageLoader2.getInstance(ImagePreviewActivity.this)
                    .load(NumberUtils.toImageUri(images.get(position)))
                    .fitCenter()
                    .placeholder(null)
                    .into(imageView);

            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            // The page count follows images, so the pager shrinks after a deletion once it is
            // notified.
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(final Object object) {
            // Every page is reported as gone on each data change, which forces the pager to
            // recreate them from the current list.
            return POSITION_NONE;
        }
    }
}
