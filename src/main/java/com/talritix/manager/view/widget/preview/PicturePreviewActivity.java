/*
 * Shows one picture with a back toolbar and no title. onCreate picks the source from the "url"
 * extra and adds the delete menu only when asked. Choosing delete returns RESULT_DELETE to the
 * caller, which does the deleting.
 */
package com.talritix.manager.view.widget.preview;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import assistant.common.internet.ImageLoader2;

import talritix.manager.R;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 单张图片预览：extras "url" 为网络地址或本地文件路径；"isShowDelete" 为 true 时显示删除菜单，
 * 删除后以 RESULT_DELETE 结束。
 */
public class PicturePreviewActivity extends BaseToolbarActivity {

    public static final int RESULT_DELETE = 555;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        setupToolbar("", true);

        String url = getIntent().getStringExtra("url");
        boolean showDelete = getIntent().getBooleanExtra("isShowDelete", false);
        setMenuResId(showDelete ? R.menu.picture_preview_menu : null);

        ImageView pictureView = (ImageView) findViewById(R.id.iv_picture);
        // A missing or empty url shows the failure image without trying to load anything.
        if (TextUtils.isEmpty(url)) {
            pictureView.setImageResource(R.drawable.image_load_fail);
        } else if (url.startsWith("http")) {
            ImageLoader2.getInstance(this).load(url)
                    .placeholder(getResources().getDrawable(R.drawable.image_load_default))
                    .error(getResources().getDrawable(R.drawable.image_load_fail))
                    .fitCenter()
                    .into(pictureView);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Halves width and height to save memory, e.g. 4000x3000 decodes as 2000x1500; an
            // unreadable file gives a null bitmap and an empty view.
            options.inSampleSize = 2;
            pictureView.setImageBitmap(BitmapFactory.decodeFile(url, options));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_co) {
            // Only a result code is set; nothing is deleted here.
            setResult(RESULT_DELETE);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
