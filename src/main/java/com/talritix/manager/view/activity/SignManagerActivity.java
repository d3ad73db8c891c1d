/*
 * Hosts a SignListFragment for one waybill status, passed as the "type" extra ("unsign",
 * "unreceipt", "unprint", or the default "all"). onCreate binds views, reads the type, and builds
 * a toolbar titled for that type before adding the fragment. A switch control toggles the fragment
 * between two modes and is hidden for "all". On a pad, the first onResume flips it to mode 1
 * automatically. Entering mode 1 shows a one-time guide popup, remembered per user in
 * SettingsStore. Only "unsign" gets an options menu, and its scan entry opens ScanSignActivity.
 */
package com.talritix.manager.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;
import talritix.manager.R;
import com.talritix.library.util.DisplayUtil;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class SignManagerActivity extends BaseToolbarActivity {


    @BindView(R.id.tv_switch_mode)
    TextView tvSwitchMode;

    @BindView(R.id.ll_switch_mode)
    LinearLayout llSwitchMode;

    private Toolbar toolbar;

    private SignListFragment listFragment;

    /**
     * Default; readIntentType replaces it from the intent and falls back to "all".
     */
    private String type = "all";
    /**
     * Always 0 or 1, toggled by onSwitchShowModeClick.
     */
    private int mode = 0;

    /**
     * Makes the automatic pad switch in onResume happen once per activity instance.
     */
    private boolean doOnStart = true;

    private void readIntentType() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent; the empty check below then
            // restores "all".
            type = getIntent().getStringExtra("type");
        }
        if (TextUtils.isEmpty(type)) {
            type = "all";
        }
    }

    private void setupFragment() {
        // Kept in a field because showGuidePopup anchors the popup to it.
        toolbar =  setupToolbar(buildTitle(), true);

        listFragment = (SignListFragment) getFragmentManager().findFragmentById(R.id.ll_content);
        if (listFragment == null) {
            listFragment = SignListFragment.createByStatus(type);
            getFragmentManager().beginTransaction().add(R.id.ll_content, listFragment).commit();
        }

        // Only the "all" list hides the mode switch.
        if ("all".equals(type)) {
            llSwitchMode.setVisibility(View.GONE);
        }
    }

    /**
     * Any type other than the three listed keeps the default all-waybills title.
     */
    private String buildTitle() {
        String title = "全部运单";

        if ("unsign".equals(type)) {
            title = "签收";
        } else if ("unreceipt".equals(type)) {
            title = "收款";
        } else if ("unprint".equals(type)) {
            title = "打印提货单";
        }

        return title;
    }

    /**
     * 显示引导页.
     */
    private void showGuidePopup() {
        // The flag key includes the user id, so each user sees the guide once on this device.
        boolean isShowed = SettingsStore.readBoolean("guideFunc_" + AppConfig.getUserId(), "sign_list_grid_mode", false);

        if (!isShowed) {
            try {
                View view = LayoutInflater.from(this).inflate(R.layout.guide_sign_list_grid_style, null);

                // -1 by -1 is MATCH_PARENT in both directions; being focusable lets the popup take
                // touches.
                final PopupWindow m = new PopupWindow(view, -1, -1, true);
                m.setFocusable(true);

                View iv_finger = view.findViewById(R.id.iv_finger);
                // The finger fades from opaque to clear while sliding 600 px left, and both
                // restart forever. The set runs them together with a 2000 ms duration each cycle.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(iv_finger, "alpha", 1.0f, 0.0f);
                alpha.setRepeatMode(ObjectAnimator.RESTART);
                alpha.setRepeatCount(ObjectAnimator.INFINITE);
                ObjectAnimator trans = ObjectAnimator.ofFloat(iv_finger, "translationX", 0.0f, -600.0f);
                trans.setRepeatMode(ObjectAnimator.RESTART);
                trans.setRepeatCount(ObjectAnimator.INFINITE);
                final AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(trans, alpha);

                m.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        animatorSet.cancel();
                    }
                });

                // Confirm dismisses the popup and stops the endless animation; any other
                // dismissal stops it through the dismiss listener.
                view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (m != null && m.isShowing()) {
                            m.dismiss();
                        }

                        if (animatorSet != null) {
                            animatorSet.cancel();
                        }
                    }
                });

                // Anchored at the top end of the window, 30 px in from the edge and 30 px below
                // the toolbar's bottom.
                m.showAtLocation(toolbar, Gravity.END | Gravity.TOP, 30, toolbar.getBottom() + 30);
                animatorSet.setDuration(2000).start();

                // Written only after showing succeeds. Any exception above is swallowed before
                // this line, leaving the flag unset, so the guide is tried again on the next
                // switch to mode 1.
                SettingsStore.writeValue("guideFunc_" + AppConfig.getUserId(), "sign_list_grid_mode", Boolean.valueOf(true));

            } catch (Exception e) {

            }


        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_manager);
        // Binding must precede setupFragment, which touches llSwitchMode.
        ButterKnife.bind(this);

        readIntentType();

        setupFragment();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean ret = false;
        if ("unsign".equals(type)) {
            getMenuInflater().inflate(R.menu.sign_manager_menu, menu);
            ret = true;
        }
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // ScanSignActivity receives its options nested in a Bundle under "data", with openType
        // "onlyScan".
        Bundle b = new Bundle();

        int id = item.getItemId();
        if (id == R.id.action_scan_sign) {
            Intent it = new Intent(this, ScanSignActivity.class);
            b.putString("openType", "onlyScan");
            it.putExtra("data", b);
            startActivity(it);
        }

        // Other items, such as the toolbar's up button, go to the base class.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.ll_switch_mode)
    void onSwitchShowModeClick() {
        if (listFragment != null) {
            // 0 becomes 1 and 1 becomes 0; the fragment and the label follow the new mode.
            mode = (mode + 1) % 2;
            listFragment.switchTab(mode);
            tvSwitchMode.setText(mode == 0 ? "列表" : "标准");

            if (mode == 1) {
                // The guide opens 300 ms later through the text view's message queue, and only
                // when switching into mode 1.
                tvSwitchMode.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGuidePopup();
                    }
                }, 300);

            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // performClick runs the bound click listener, so the pad gets onSwitchShowModeClick: mode
        // becomes 1 and the guide may appear.
        if (doOnStart && (!"all".equals(type)) && DisplayUtil.isPad(this)) {
            llSwitchMode.performClick();
        }

        // Cleared unconditionally, so later resumes never toggle the mode again.
        doOnStart = false;
    }
}
