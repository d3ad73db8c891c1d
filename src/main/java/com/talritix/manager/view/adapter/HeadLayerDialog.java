/*
 * A full-width modal walkthrough that steps through up to four home-menu entries. showLayer loads
 * the configs and shows the first entry's icon, title, notify image and background. Each tap on
 * ivNext moves index forward, refreshes those views and slides rlView one column to the right, and
 * a tap on the last step dismisses the dialog. A pre-draw listener places rlView, ivNotify and
 * ivNext by hand before each frame, and itemWidth links that layout to the slide distance.
 * showLayer must run before the first tap, because next() reads configs and configCount.
 */
package com.talritix.manager.view.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.util.DisplayUtil;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.model.entity.main.MMHomeCfg;
import com.talritix.manager.model.entity.main.MMMenuItem;

import java.util.ArrayList;

public class HeadLayerDialog extends Dialog {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_right_light)
    ImageView ivRightLight;
    @BindView(R.id.iv_left_light)
    ImageView ivLeftLight;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.iv_notify)
    ImageView ivNotify;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * itemWidth is one quarter of the screen width minus 20dp, the same column width that
     * onPreDraw centers the icon in.
     */
    private int itemWidth;
    private Activity activity;

    private ArrayList<MMHomeCfg> configs;
    private int configCount;
    /**
     * index counts steps and stays below configCount, which is at most 4.
     */
    private int index = 0;// 当前标记索引，从0开始

    public HeadLayerDialog(Activity activity) {
        super(activity, R.style.comment_dialog);
        this.activity = activity;
        setContentView(R.layout.popupwindow_layer);
        // Binding must follow setContentView, because Butter Knife looks the views up in the
        // window's content.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = -1;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        initLayout();
    }

    private void initLayout() {
        // The listener is never removed, so it runs before every frame and reapplies these
        // positions over the normal layout pass.
        rlContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The icon is centered in the first of four columns, offset by a 10dp margin, and
                // half of rlView's extra width is subtracted so the icon rather than rlView is
                // centered. For example, with a 1080px screen and 3px per dp: (1080-60)/4=255,
                // icon 150 gives (255-150)/2=52, plus 30 gives 82, and an rlView of 250 subtracts
                // 50, so left=32.
                int left = ((DisplayUtil.getScreenWidth(activity) - DisplayUtil.dp2px(activity, 20.0F)) / 4 - ivIcon.getWidth()) / 2
                        + DisplayUtil.dp2px(activity, 10.0F) - (rlView.getWidth() - ivIcon.getWidth()) / 2;
                // The icon is held near 225dp from the top. The offset removes rlView's height
                // beyond the icon, the 5dp gap and the title, less half of rlContent's spare
                // height.
                int top = DisplayUtil.dp2px(activity, 225.0F) - (rlView.getHeight() - ivIcon.getHeight() - DisplayUtil.dp2px(activity, 5.0F) - tvTitle.getHeight() -
                        (rlContent.getHeight() - ivIcon.getHeight() - DisplayUtil.dp2px(activity, 5.0F) - tvTitle.getHeight()) / 2);
                int right = left + rlView.getWidth();
                int bottom = top + rlView.getHeight();
                rlView.layout(left, top, right, bottom);

                // ivNotify sits at the left edge, 30dp below rlView's new bottom, and ivNext sits
                // 30dp below ivNotify. Each uses its current width and height.
                ivNotify.layout(0, rlView.getBottom() + DisplayUtil.dp2px(activity, 30.0F),
                        ivNotify.getWidth(), rlView.getBottom() + ivNotify.getHeight()
                                + DisplayUtil.dp2px(activity, 30.0F));

                ivNext.layout(0, ivNotify.getBottom() + DisplayUtil.dp2px(activity, 30.0F),
                        ivNext.getWidth(), ivNotify.getBottom() + ivNext.getHeight()
                                + DisplayUtil.dp2px(activity, 30.0F));
                // Returning true lets the frame draw with the new positions.
                return true;
            }
        });

        itemWidth = (DisplayUtil.getScreenWidth(activity) - DisplayUtil.dp2px(activity, 20.0F)) / 4;
    }

    private void animateTranslation(View view) {
        // The translation is absolute, not cumulative. For index 2 and itemWidth 255, rlView moves
        // 510px from its laid-out left, which puts the icon over the third column.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", itemWidth * index);
        animator.start();
    }

    @OnClick(R.id.iv_next)
    void next() {
        // While another config remains, the step advances. Otherwise this tap dismisses, and
        // updateNextIcon has already shown the final image on ivNext.
        if (index + 1 < configCount) {
            index++;
            ivIcon.setImageResource(HomeMenuManager.getInstance().buildMenuItem(configs.get(index)).imgSrcInHead);
            updateNotifyIcon(HomeMenuManager.getInstance().buildMenuItem(configs.get(index)));
            tvTitle.setText(HomeMenuManager.getInstance().buildMenuItem(configs.get(index)).desc);
            updateIconBackground();
            animateTranslation(rlView);
            // From the third step on, the mirrored left light replaces the right one.
            if (index == 2) {
                setMirroredLight(ivLeftLight);
                ivLeftLight.setVisibility(View.VISIBLE);
                ivRightLight.setVisibility(View.GONE);
            }
            updateNextIcon();
        } else {
            dismiss();
        }
    }

    /**
     * 左右翻转灯牌
     */
    private void setMirroredLight(ImageView ivLight) {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        Bitmap b = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.common_icon_layer_over_light);
        matrix.postTranslate(b.getWidth(), 0);
        Bitmap out = Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig());
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(b, matrix, new Paint());
        ivLight.setImageBitmap(out);
    }

    private void updateNotifyIcon(MMMenuItem menuItem) {
        // The icon is hidden first so a key with no match does not keep the previous step's image.
        // INVISIBLE still keeps the view's space in the layout.
        ivNotify.setVisibility(View.INVISIBLE);
        if (TextUtils.equals(menuItem.key, "order_mgmt")) {// 运单管理
            ivNotify.setVisibility(View.VISIBLE);
            ivNotify.setImageResource(R.mipmap.common_icon_layer_notify_order);
        } else if (TextUtils.equals(menuItem.key, "logistics_line")) {// 物流专线
            ivNotify.setVisibility(View.VISIBLE);
            ivNotify.setImageResource(R.mipmap.common_icon_layer_notify_dedicated_line);
        } else if (TextUtils.equals(menuItem.key, "order_push") || TextUtils.equals(menuItem.key, "arrival_stocks")) {// 订单推送 // 到货入库
            ivNotify.setVisibility(View.VISIBLE);
            ivNotify.setImageResource(R.mipmap.common_icon_layer_notify_shunting);
        } else if (TextUtils.equals(menuItem.key, "all")) {// 全部功能
            ivNotify.setVisibility(View.VISIBLE);
            ivNotify.setImageResource(R.mipmap.common_icon_layer_notify_work);
        }
    }

    private void updateNextIcon() {
        // The last step gets a different ivNext image, since the next tap closes the dialog.
        if (index + 1 >= configCount) {
            ivNext.setImageResource(R.mipmap.common_icon_layer_manager_know);
        } else {
            ivNext.setImageResource(R.mipmap.common_icon_layer_next);
        }
    }

    private void updateIconBackground() {
        // index never exceeds 3 here, so the default case leaves the background unchanged.
        switch (index) {
            case 0:
                ivIcon.setBackgroundResource(R.drawable.bg_circle_blue);
                break;
            case 1:
                ivIcon.setBackgroundResource(R.drawable.bg_circle_orange);
                break;
            case 2:
                ivIcon.setBackgroundResource(R.drawable.bg_circle_cyan);
                break;
            case 3:
                ivIcon.setBackgroundResource(R.drawable.bg_circle_green);
                break;
            default:
                break;
        }
    }

    /**
     * configs must hold at least one entry, because element 0 is read directly. The count is
     * capped at 4 to match the four columns used for layout and sliding.
     */
    public void showLayer(ArrayList<MMHomeCfg> configs) {
        this.configs = configs;
        configCount = this.configs.size();
        if (configCount > 4) {
            configCount = 4;
        }
        ivIcon.setImageResource(HomeMenuManager.getInstance().buildMenuItem(this.configs.get(0)).imgSrcInHead);
        tvTitle.setText(HomeMenuManager.getInstance().buildMenuItem(this.configs.get(0)).desc);

        // The left light gets its mirrored image here but stays hidden until next() reaches index
        // 2.
        setMirroredLight(ivLeftLight);

        ivLeftLight.setVisibility(View.GONE);
        updateNextIcon();
        updateNotifyIcon(HomeMenuManager.getInstance().buildMenuItem(this.configs.get(0)));
        updateIconBackground();
        show();
    }
}
