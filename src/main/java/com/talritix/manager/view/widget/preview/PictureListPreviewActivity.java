/*
 * Full-screen pager that previews a list of images, lets the user delete them and returns what is
 * left to the caller. start packs the list, the starting index and a menu flag into a Bundle
 * stored under one extra. onCreate binds views, readArguments reads those values back, and
 * setupViewPager fills the adapter or finishes at once when there is nothing to show. The delete
 * menu item removes the current page from the adapter, which keeps its own copy of the list, and
 * finish sends that copy back with RESULT_OK under "urls".
 */
package com.talritix.manager.view.widget.preview;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.android.volley.toolbox.ImageLoader;
import com.talritix.manager.image.BitmapMemoryCache;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.UrlBuilder;
import com.talritix.manager.model.entity.shunting.MMImgItem;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

// 图片预览
// 有删除按钮
// 有角标标注图片序号
public class PictureListPreviewActivity extends BaseToolbarActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;



    private PictureAdapter adapter;

    private boolean showMenu = false;

    private ArrayList<MMImgItem> images;
    private int initPos;


    /**
     * Shows the delete menu by default.
     */
    public static void start(Activity activity, ArrayList<MMImgItem> images, int initPos, int requestCode) {
        start(activity, images, initPos, true, requestCode);
    }

    /**
     * The keys written here must match those read in readArguments. The bundle is nested under a
     * single extra rather than spread across the Intent.
     */
    public static void start(Activity activity, ArrayList<MMImgItem> images, int initPos, boolean isShowMenu, int requestCode) {
        Bundle b = new Bundle();
        b.putParcelableArrayList("pic_urls", images);
        b.putInt("init_pos", initPos);
        b.putBoolean("isShowMenu", isShowMenu);

        Intent intent = new Intent(activity, PictureListPreviewActivity.class);
        intent.putExtra("bundle_key", b);

        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_list_preview);
        ButterKnife.bind(this);
        readArguments();
        setupViewPager();
    }



    private void readArguments() {
        if (getExtras() != null) {
            images = getExtras().getParcelableArrayList("pic_urls");
            initPos = getExtras().getInt("init_pos", 0);
            // The defaults are the first page with the menu shown. Without extras, images stays
            // null and setupViewPager finishes the activity.
            showMenu = getExtras().getBoolean("isShowMenu", true);
        }

        setMenuResId(showMenu ? R.menu.picture_preview_menu : null);
    }


    private void setupViewPager() {
        setupToolbar("", true);
        adapter = new PictureAdapter(this);
        mViewPager.setAdapter(adapter);
        // Registered before items are set, so every later page selection rewrites the title as
        // position+1 over the current count; index 2 of 5 shows "3/5".
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setToolbarTitle((position + 1) + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A missing or empty list closes the screen straight away. Because images is empty, finish
        // sets no result, and the caller receives the default canceled result.
        if (images != null && !images.isEmpty()) {
            adapter.setItems(images);
            setToolbarTitle("1/" + adapter.getCount());
            mViewPager.setCurrentItem(initPos);
        } else {
            finish();
        }

    }

    @Override
    public void finish() {

        // images is only the list as received. The adapter copied it in setItems, so deletions
        // never shrink images, and this check only records whether the screen had content. The
        // list returned is the adapter's, which is empty if every image was deleted.
        if (images != null && !images.isEmpty()) {
            Intent data = new Intent();
            data.putExtra("urls", adapter.getItems());
            setResult(Activity.RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After a removal the pager clamps its current index into the new range, and the title is
        // built from the index it ends on: deleting the last of 3 pages leaves index 1 and shows
        // "2/2". Deleting the only image finishes inside removeItem.
        if (item.getItemId() == R.id.action_co) {
            adapter.removeItem(mViewPager.getCurrentItem());
            setToolbarTitle((mViewPager.getCurrentItem() + 1) + "/" +adapter.getCount());
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Pages are plain ImageViews whose images are loaded through Volley. items belongs to the
     * adapter and is replaced as a whole by setItems.
     */
    public class PictureAdapter extends PagerAdapter {
        private ArrayList<MMImgItem> items = new ArrayList<MMImgItem>();
        private final Context context;
        private final ImageLoader imageLoader;

        public PictureAdapter(Context context) {
            this.context = context;
            imageLoader = new ImageLoader(ApiRequest.getQueue(), new BitmapMemoryCache());
        }

        public MMImgItem getItem(int location) {
            return location >= 0 && location < items.size() ? items.get(location) : null;
        }

        public ArrayList<MMImgItem> getItems() {
            return items;
        }

        public void setItems(Collection<MMImgItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * An out-of-range index removes nothing but still refreshes the pages. Emptying the list
         * finishes the outer activity, which then returns the empty list.
         */
        public void removeItem(int location) {
            if (location >= 0 && location < items.size()) {
                items.remove(location);
            }

            if (items.isEmpty()) {
                finish();
            }

            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object o) {
            view.removeView((View) o);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public int getItemPosition(Object object) {

            // 数据变化时全部页面刷新
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The camera drawable serves both as the placeholder while loading and as the image
            // shown on error.
            ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(imageView, R.drawable.camera, R.drawable.camera);
            MMImgItem imgItem = getItem((position));

            HashMap<String, String> param = new HashMap<>();
            param.put("path", imgItem.getPath());
            param.put("type", imgItem.getType());

            // The image is addressed by its path and type, passed as query parameters to the
            // getImg endpoint.
            String url = UrlBuilder.buildRequestUrl("/Interface/getImg", param);

            imageLoader.get(url, imageListener);

            view.addView(imageView);
            return imageView;
        }


        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its own ImageView, which is why destroyItem can cast the
            // key back and remove it.
            return view == o;
        }
    }
}
