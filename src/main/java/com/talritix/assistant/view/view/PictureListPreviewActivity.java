/*
 * Shows a list of images as swipeable full-screen pages, lets the user delete the current image
 * from an optional menu, and hands the remaining list back as the activity result. A caller starts
 * it with start or startWithMenu, which pack the list, the start index and the menu flag into a
 * bundle. onCreate binds the pager, then readArguments reads that bundle through getBundle, then
 * setupPager fills the adapter. The adapter keeps its own copy of the list, and removeItem edits
 * only that copy. finish returns adapter.getItems() under "urls" whenever the incoming list was
 * non-empty. The title reads "current/total" and is rewritten on page change and after each
 * deletion.
 */
package com.talritix.assistant.view.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import assistant.common.internet.ImageLoader2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.library.app.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;

public class PictureListPreviewActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate, so it is null until then.
     */
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    /**
     * Zero-based page to open first; it stays 0 when the bundle has no "init_pos".
     */
    private int initPosition;
    /**
     * List received from the caller, or null when there is no bundle. finish checks it to decide
     * whether to set a result.
     */
    private ArrayList<ImageBean> pictures;
    private ImagePagerAdapter adapter;
    /**
     * The field starts false, but readArguments falls back to true when a bundle exists without
     * "isShowMenu". So only a missing bundle hides the menu by default.
     */
    private boolean showMenu = false;
    /**
     * Builds one ImageView per page. All pages are rebuilt after each data change because
     * getItemPosition always answers POSITION_NONE.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        private final Context context;

        public ImagePagerAdapter(Context context) {
            this.context = context;
        }

        /**
         * Filled with copies of the references given to setItems, so removing from it leaves the
         * caller's list and the pictures field unchanged.
         */
        private ArrayList<ImageBean> items = new ArrayList<>();

        /**
         * Counts entries whose isEmpty() is false. For example, [a, empty, b] gives 2. getCount
         * uses the same value, so it is also the pager's page count.
         */
        private int countValid() {
            int validCount = 0;
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).isEmpty()) {
                    validCount++;
                }
            }
            return validCount;
        }
        private int rawIndex(int validPosition) {
            for (int i = 0, seen = 0; i < items.size(); i++) {
                if (!items.get(i).isEmpty() && seen++ == validPosition) return i;
            }
            return -1;
        }
        public ImageBean getItem(int position) {
            // Negative positions give null instead of an exception.
            return position < 0 || position > items.size() ? null : items.get(position);
        }

        public ArrayList<ImageBean> getItems() {
            return items;
        }

        public void setItems(Collection<ImageBean> items) {
            // Clears and refills the same list instead of replacing it, so a reference taken
            // earlier from getItems stays current.
            PictureListPreviewActivity.ImagePagerAdapter.this.items.clear();
            PictureListPreviewActivity.ImagePagerAdapter.this.items.addAll(items);
            notifyDataSetChanged();
        }
        /**
         * Removes one entry. When no non-empty entries remain it finishes the activity, and finish
         * then returns the now-shorter list.
         */
        public void removeItem(int position) {
            if (position < 0 && position >= items.size()) return;
            items.remove(position);

            if (countValid() <= 0)
                finish();
            notifyDataSetChanged();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView that instantiateItem added and returned, so removing it
            // undoes that add.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return countValid();
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells ViewPager to drop and recreate every page on notifyDataSetChanged, so after a
            // removal the pages show the shifted images instead of stale ones.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Creates a fresh view for each page. Nothing is recycled, and destroyItem discards
            // the view.
            ImageView photoView = new ImageView(context);
            photoView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageBean imageBean = getItem(rawIndex(position));
            // Loads the image URL sized to fit the view, with a placeholder while loading and a
            // failure drawable on error.
            ImageLoader2.getInstance(context)
                    .load(imageBean.getImageUrl())
                    .fitCenter()
                    .error(getResources().getDrawable(R.drawable.ass_image_load_fail))
                    .placeholder(getResources().getDrawable(R.drawable.ass_image_load_default))
                    .into(photoView);
            container.addView(photoView);

            // The returned view doubles as the page key, which is why isViewFromObject compares by
            // identity.
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Always opens with the delete menu shown.
     */
    public static void start(Activity from, ArrayList<ImageBean> pictures, int position,
                             int requestCode) {
        startWithMenu(from, pictures, position, true, requestCode);
    }

    /**
     * The bundle keys must match those read in readArguments. The final list reaches the caller's
     * onActivityResult under this requestCode.
     */
    public static void startWithMenu(Activity from, ArrayList<ImageBean> pictures, int position,
                                     boolean isShowMenu, int requestCode) {
        Bundle param = new Bundle();
        param.putParcelableArrayList("pic_urls", pictures);
        param.putInt("init_pos", position);
        param.putBoolean("isShowMenu", isShowMenu);
        Intent openIntent = new Intent(from, PictureListPreviewActivity.class);
        openIntent.putExtra("default_bundle_key", param);

        from.startActivityForResult(openIntent, requestCode);
    }

    private void readArguments() {
        // With no bundle every field keeps its default: pictures stays null, showMenu stays false,
        // and setupPager then closes the screen.
        if (getBundle() != null) {
            this.pictures = getBundle().getParcelableArrayList("pic_urls");
            this.initPosition = getBundle().getInt("init_pos", 0);
            this.showMenu = getBundle().getBoolean("isShowMenu", true);
        }
        // Passing null shows no menu, so the delete action cannot be reached.
        showMenu(showMenu ? R.menu.ass_picture_preview_menu : null);
    }

    private void setupPager() {

        // Starts with an empty title, which is filled with the count once the adapter has items.
        initAppBar("", true);

        adapter = new ImagePagerAdapter(this);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Pages are zero-based, hence the +1. Selecting page index 2 of 5 gives "3/5".
                resetTitle((position + 1)+ "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter must be filled before setCurrentItem, or the requested index would lie past
        // the page count.
        if (pictures != null && !pictures.isEmpty()) {
            adapter.setItems(pictures);
            resetTitle("1/" + adapter.getCount());
            mViewPager.setCurrentItem(initPosition);
        } else {
            // Closing with a null or empty list sets no result, because finish makes the same
            // check.
            finish();
        }
    }

    @Override
    public void finish() {

        // Returns the adapter's list, not the original, so deletions made on this screen reach the
        // caller.
        if (pictures != null && !pictures.isEmpty()) {
            Intent result = new Intent();
            result.putExtra("urls", adapter.getItems());
            setResult(RESULT_OK, result);
        }

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_picture_list_preview);

        // Binding must come before setupPager, which uses mViewPager right away.
        ButterKnife.bind(this);

        readArguments();
        setupPager();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();

        // Deletes the entry behind the shown page (empty entries are skipped in the page index)
        // and then rewrites the title from the pager's current index. For example, deleting page
        // 2 of 4 shows "2/3" if the index stays 1.
        if (menuId == R.id.action_co) {
            adapter.removeItem(adapter.rawIndex(mViewPager.getCurrentItem()));
            resetTitle((mViewPager.getCurrentItem() + 1) + "/" + adapter.getCount());
        }

        return super.onOptionsItemSelected(item);
    }

}
