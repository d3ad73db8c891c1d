package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.ImageLoader2;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.PhotoView;
import com.talritix.library.widget.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览页
 */

public class ImagePreActivity extends BaseActivity {

    @BindView(R2.id.gv)
    GridView gv;

    @BindView(R2.id.bg)
    ImageView mBg;

    @BindView(R2.id.img)
    PhotoView mPhotoView;

    @BindView(R2.id.parent)
    FrameLayout mParent;

    private ImageGridAdapter adapter;

    AlphaAnimation showAnim = new AlphaAnimation(0F, 1F);
    AlphaAnimation hideAnim = new AlphaAnimation(1F, 0F);

    PhotoView.Info photoInfo;
    private String title = "";
    private ArrayList<ImageBean> images;
    private List<String> imageUrls = new ArrayList<>();
    private int selectedPosition;

    private void loadData() {
        Bundle bundle = getBundle();
        title = bundle.getString("title");
        images = bundle.getParcelableArrayList("images");


        for (int i = 0; i < images.size(); i++) {
            imageUrls.add(images.get(i).getImageUrl());
            Log.i("TAG", "url=" + images.get(i).getImageUrl());
        }

    }


    public static void start(Context context, String title, ArrayList<ImageBean> images) {

        Bundle bundle = new Bundle();

        bundle.putString("title", title);
        bundle.putParcelableArrayList("images", images);
        context.startActivity(
                new Intent(context, ImagePreActivity.class).putExtra("default_bundle_key", bundle)
        );
    }

    /**
     * 直接用GridView显示
     */
    private void initViews() {

        adapter = new ImageGridAdapter(ImagePreActivity.this, imageUrls);
        initAppBar(title, true);
        showAnim.setDuration(300);
        hideAnim.setDuration(300);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mPhotoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                selectedPosition = position;

                showMenu(R.menu.ass_menu_delete);

                PhotoView photoView = (PhotoView) view;
                photoInfo = photoView.getInfo();

                ImageLoader2.getInstance(ImagePreActivity.this)
                        .load(imageUrls.get(position))
                        .placeholder(getResources().getDrawable(R.drawable.ass_image_load_default))
                        .fitCenter()
                        .error(getResources().getDrawable(R.drawable.ass_image_load_default))
                        .into(mPhotoView);

                mBg.startAnimation(showAnim);
                mBg.setVisibility(View.VISIBLE);
                mParent.setVisibility(View.VISIBLE);
                mPhotoView.animateFrom(photoInfo);

            }
        });

        mPhotoView.enable();
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMenu(null);

                mBg.startAnimation(hideAnim);
                mPhotoView.animateTo(photoInfo, new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public class ImageGridAdapter extends BaseAdapter {

        private List<String> urls;
        private Activity activity;

        public ImageGridAdapter(Activity activity, List<String> urls) {
            this.urls = urls;
            this.activity = activity;
        }

        public void updateUrls(List<String> urls) {
            this.urls = urls;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object getItem(int position) {
            return urls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            PhotoView photoView = new PhotoView(activity);
            photoView.setLayoutParams(new GridView.LayoutParams((int) (100 * getResources().getDisplayMetrics().density), (int) (100 * getResources().getDisplayMetrics().density)));

            photoView.disable();

            ImageLoader2.getInstance(activity)
                    .load(urls.get(position))
                    .placeholder(getResources().getDrawable(R.drawable.ass_image_load_default))
                    .centerCrop()
                    .error(getResources().getDrawable(R.drawable.ass_image_load_default))
                    .into(photoView);

            return photoView;
        }
    }

    @Override
    public void onBackPressed() {

        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(hideAnim);
            mPhotoView.animateTo(photoInfo, new Runnable() {
                @Override
                public void run() {
                    mParent.setVisibility(View.GONE);
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_imag_pre);
        ButterKnife.bind(this);

        loadData();

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.item_del) {

            if (selectedPosition < 0) {
                return super.onOptionsItemSelected(item);
            }

            askDeleteImage();

        }
        return super.onOptionsItemSelected(item);
    }

    private void askDeleteImage() {

        new DialogHelper(this)
                .setMessage(getString(R.string.ass_del_image))
                .setPositiveButton(getString(R.string.ass_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        imageUrls.remove(selectedPosition);

                        mBg.startAnimation(hideAnim);
                        mPhotoView.animateTo(photoInfo, new Runnable() {
                            @Override
                            public void run() {
                                mParent.setVisibility(View.GONE);
                            }
                        });

                        if (imageUrls.size() == 0) {
                            ImagePreActivity.super.onBackPressed();
                        }

                        adapter.updateUrls(imageUrls);
                        showMenu(null);

                    }
                })
                .setNegativeButton(getString(R.string.ass_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }
}
