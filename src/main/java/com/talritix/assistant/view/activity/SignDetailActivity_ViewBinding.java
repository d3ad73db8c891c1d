/*
 * Binds the views of the sign-detail layout onto fields of a SignDetailActivity and sends clicks
 * on five of them to its handler methods, using ButterKnife utilities. The constructor looks up
 * each view by resource id under a source view, casts it, stores it on the activity, and attaches
 * debounced click listeners that call back into the activity. unbind() reverses this by clearing
 * every bound field and detaching each listener. The constructor runs first, and unbind() may
 * succeed only once per instance.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightGridView;

public class SignDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets this to null, so null here means the bindings are
     * already cleared.
     */
    private SignDetailActivity target;

    // Views with click listeners, kept so unbind() can detach them
    private View viewTvSignTime;
    private View viewTvActionBtn;
    private View viewBtnPrintPickup;
    private View viewBtnSign;
    private View viewBtnCollection;

    @UiThread
    public SignDetailActivity_ViewBinding(SignDetailActivity target) {
        // Uses the window's decor view as the lookup root, so each id below may sit anywhere in
        // the activity's window hierarchy, and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignDetailActivity_ViewBinding(final SignDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field from its description string, if the id is
        // absent or the view has another type. So a layout missing any of these ids makes
        // construction fail instead of leaving a null field.
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mTvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'mTvStartEnd'", TextView.class);
        target.mTvCollectArr = Utils.findRequiredViewAsType(source, R.id.tv_collect_arr, "field 'mTvCollectArr'", TextView.class);
        target.mCbCollectArr = Utils.findRequiredViewAsType(source, R.id.cb_collect_arr, "field 'mCbCollectArr'", CheckBox.class);
        target.mTvCollectGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_price, "field 'mTvCollectGoodsPrice'", TextView.class);
        target.mCbCollectGoodsPrice = Utils.findRequiredViewAsType(source, R.id.cb_collect_goods_price, "field 'mCbCollectGoodsPrice'", CheckBox.class);
        target.mEtSignName = Utils.findRequiredViewAsType(source, R.id.et_sign_name, "field 'mEtSignName'", EditText.class);
        target.mCbSign = Utils.findRequiredViewAsType(source, R.id.cb_sign, "field 'mCbSign'", CheckBox.class);
        target.mEtIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'mEtIdNum'", EditText.class);
        // Views that also take clicks are found once as plain Views and then cast for the field.
        // The same instance is kept in a member so unbind() can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_sign_time, "field 'mTvSignTime' and method 'clickTime'");
        target.mTvSignTime = Utils.castView(view, R.id.tv_sign_time, "field 'mTvSignTime'", TextView.class);
        viewTvSignTime = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables clicks, so a fast double tap calls clickTime() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTime();
            }
        });
        target.mEtMgr = Utils.findRequiredViewAsType(source, R.id.et_mgr, "field 'mEtMgr'", EditText.class);
        target.mCbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
        target.mAhgvPhoto = Utils.findRequiredViewAsType(source, R.id.ahgv_photo, "field 'mAhgvPhoto'", AutoHeightGridView.class);
        target.mCbPrintPick = Utils.findRequiredViewAsType(source, R.id.cb_print_pick, "field 'mCbPrintPick'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_action_btn, "field 'mTvActionBtn' and method 'clickSign'");
        target.mTvActionBtn = Utils.castView(view, R.id.tv_action_btn, "field 'mTvActionBtn'", TextView.class);
        viewTvActionBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSign();
            }
        });
        target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
        // These two are stored as plain Views with no cast, so any view type in the layout is
        // accepted.
        target.mVSignOpBar = Utils.findRequiredView(source, R.id.v_sign_op_bar, "field 'mVSignOpBar'");
        target.mVUnsignOpBar = Utils.findRequiredView(source, R.id.v_unsign_op_bar, "field 'mVUnsignOpBar'");
        view = Utils.findRequiredView(source, R.id.btn_print_pickup, "field 'mBtnPrintPickup' and method 'clickPrintPickup'");
        target.mBtnPrintPickup = Utils.castView(view, R.id.btn_print_pickup, "field 'mBtnPrintPickup'", Button.class);
        viewBtnPrintPickup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPrintPickup();
            }
        });
        // The btn_sign view is stored in mBtnSign, and its clicks go to clickUnsign().
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'clickUnsign'");
        target.mBtnSign = Utils.castView(view, R.id.btn_sign, "field 'mBtnSign'", Button.class);
        viewBtnSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUnsign();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collection, "field 'mBtnCollection' and method 'clickCollection'");
        target.mBtnCollection = Utils.castView(view, R.id.btn_collection, "field 'mBtnCollection'", Button.class);
        viewBtnCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCollection();
            }
        });
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mCbMsg = Utils.findRequiredViewAsType(source, R.id.cb_msg, "field 'mCbMsg'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignDetailActivity target = this.target;
        // The field is read into a local and nulled before anything else, so a second call always
        // reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references into the view tree, so those views
        // can be released.
        target.mTvOrderNum = null;
        target.mTvStartEnd = null;
        target.mTvCollectArr = null;
        target.mCbCollectArr = null;
        target.mTvCollectGoodsPrice = null;
        target.mCbCollectGoodsPrice = null;
        target.mEtSignName = null;
        target.mCbSign = null;
        target.mEtIdNum = null;
        target.mTvSignTime = null;
        target.mEtMgr = null;
        target.mCbCollect = null;
        target.mAhgvPhoto = null;
        target.mCbPrintPick = null;
        target.mTvActionBtn = null;
        target.mLlBottomBar = null;
        target.mTvTotalMoney = null;
        target.mVSignOpBar = null;
        target.mVUnsignOpBar = null;
        target.mBtnPrintPickup = null;
        target.mBtnSign = null;
        target.mBtnCollection = null;
        target.mTvMsg = null;
        target.mCbMsg = null;

        // Each anonymous listener holds the activity, so a listener left on a view would keep the
        // activity reachable from that view. Removing the listeners first breaks that link before
        // the member references are dropped.
        viewTvSignTime.setOnClickListener(null);
        viewTvSignTime = null;
        viewTvActionBtn.setOnClickListener(null);
        viewTvActionBtn = null;
        viewBtnPrintPickup.setOnClickListener(null);
        viewBtnPrintPickup = null;
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
        viewBtnCollection.setOnClickListener(null);
        viewBtnCollection = null;
    }
}
