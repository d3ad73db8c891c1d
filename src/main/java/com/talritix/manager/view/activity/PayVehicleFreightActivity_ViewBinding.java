/*
 * Connects the views of PayVehicleFreightActivity's layout to its fields and sends clicks on ten
 * views to the activity's handlers. Among them are checkBeforeCommit for the pay button, the
 * agreement and bond-agreement toggles, and jumps to the driver account, kouchu and fujia
 * sections. The constructor looks each view up once, reusing one local for the clickable ones and
 * keeping each clickable view in its own field. unbind clears the twenty-four view fields, then
 * detaches all ten listeners, and it may run only once per binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.AutoHeightListView;
import com.talritix.manager.view.widget.component.PersonVerifyView;

public class PayVehicleFreightActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; unbind sets it to null so a second call is rejected.
     */
    private PayVehicleFreightActivity target;

    /**
     * Clickable views kept only for unbind; the three bound solely to a method (driver account,
     * kouchu, fujia) have no activity field and are reachable only here.
     */
    private View viewRedPackets;
    private View viewMorePayment;
    private View viewPay;
    private View viewAgree;
    private View viewAgreeSelect;
    private View viewAgreeBond;
    private View viewAgreeSelectBond;
    private View viewDriverAccount;
    private View viewKouChu;

    @UiThread
    public PayVehicleFreightActivity_ViewBinding(PayVehicleFreightActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayVehicleFreightActivity_ViewBinding(final PayVehicleFreightActivity target, View source) {
        // Lookups run in order and stop at the first missing or mistyped view, leaving the fields
        // after it unassigned.
        this.target = target;

        target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.account_title, "field 'tvAccountTitle'", TextView.class);
        target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.account_verify, "field 'mVerifyView'", PersonVerifyView.class);
        target.ivVerifyFlag = Utils.findRequiredViewAsType(source, R.id.verify_flag, "field 'ivVerifyFlag'", ImageView.class);
        target.tvDriverAccountNum = Utils.findRequiredViewAsType(source, R.id.account, "field 'tvDriverAccountNum'", TextView.class);

        target.llAdditionalTitle = Utils.findRequiredViewAsType(source, R.id.additional_title, "field 'llAdditionalTitle'", LinearLayout.class);
        target.ivAdditional = Utils.findRequiredViewAsType(source, R.id.additional_img, "field 'ivAdditional'", ImageView.class);
        target.tvFreightLabel = Utils.findRequiredViewAsType(source, R.id.freight_total_label, "field 'tvFreightLabel'", TextView.class);
        target.tvTotalVehicleFreight = Utils.findRequiredViewAsType(source, R.id.total_vehicle_freight, "field 'tvTotalVehicleFreight'", TextView.class);
        target.lvFreightList = Utils.findRequiredViewAsType(source, R.id.freight_list, "field 'lvFreightList'", AutoHeightListView.class);

        // The same view fills llRedPackets and gets the clickRedPackets listener; the local view
        // is reused for every later clickable lookup, so each one is copied into its own field
        // before being overwritten.
        View view = Utils.findRequiredView(source, R.id.red_packets, "field 'llRedPackets' and method 'clickRedPackets'");
        target.llRedPackets = Utils.castView(view, R.id.red_packets, "field 'llRedPackets'", LinearLayout.class);
        viewRedPackets = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRedPackets();
            }
        });
        // Plain field lookups like this one keep no extra reference, since there is no listener
        // for unbind to detach.
        target.tvRedPacketHint = Utils.findRequiredViewAsType(source, R.id.red_packet_hint, "field 'tvRedPacketHint'", TextView.class);

        target.llAdditional = Utils.findRequiredViewAsType(source, R.id.additional, "field 'llAdditional'", LinearLayout.class);
        target.tvKouChuHint = Utils.findRequiredViewAsType(source, R.id.kouchu_hint, "field 'tvKouChuHint'", TextView.class);
        target.tvFuJiaHint = Utils.findRequiredViewAsType(source, R.id.fujia_hint, "field 'tvFuJiaHint'", TextView.class);

        view = Utils.findRequiredView(source, R.id.more_payment, "field 'llMorePayment' and method 'clickMore'");
        target.llMorePayment = Utils.castView(view, R.id.more_payment, "field 'llMorePayment'", LinearLayout.class);
        viewMorePayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMore();
            }
        });
        target.lvPayTypeList = Utils.findRequiredViewAsType(source, R.id.pay_type_list, "field 'lvPayTypeList'", AutoHeightListView.class);
        target.tvPayFreight = Utils.findRequiredViewAsType(source, R.id.pay_freight, "field 'tvPayFreight'", TextView.class);

        // A tap on the pay button goes to checkBeforeCommit, and the debouncing listener drops a
        // rapid second tap so the check is not started twice.
        view = Utils.findRequiredView(source, R.id.pay, "field 'btnPay' and method 'checkBeforeCommit'");
        target.btnPay = Utils.castView(view, R.id.pay, "field 'btnPay'", Button.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkBeforeCommit();
            }
        });

        // The agreement text and its image each get their own handler, agree and agreeSelect, with
        // llAgree bound as a plain field between them.
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'agree'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agree();
            }
        });

        target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'agreeSelect'");
        target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        viewAgreeSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agreeSelect();
            }
        });

        // The bond agreement repeats that pairing: agreeBond for the text and agreeSelectBond for
        // the image, with llAgreeBond bound after them.
        view = Utils.findRequiredView(source, R.id.tv_agree_bond, "field 'tvAgreeBond' and method 'agreeBond'");
        target.tvAgreeBond = Utils.castView(view, R.id.tv_agree_bond, "field 'tvAgreeBond'", TextView.class);
        viewAgreeBond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agreeBond();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_agree_bond, "field 'ivAgreeBond' and method 'agreeSelectBond'");
        target.ivAgreeBond = Utils.castView(view, R.id.iv_agree_bond, "field 'ivAgreeBond'", ImageView.class);
        viewAgreeSelectBond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agreeSelectBond();
            }
        });

        target.llAgreeBond = Utils.findRequiredViewAsType(source, R.id.ll_agree_bond, "field 'llAgreeBond'", LinearLayout.class);

        // Bound to a method only; no activity field receives this view, so viewDriverAccount is
        // its only reference.
        view = Utils.findRequiredView(source, R.id.driver_account_ly, "method 'jumpDriverAccount'");
        viewDriverAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpDriverAccount();
            }
        });

        // Method-only binding, as above: the kouchu section opens through jumpKouChu and is held
        // only in viewKouChu.
        view = Utils.findRequiredView(source, R.id.kouchu_fragment, "method 'jumpKouChu'");
        viewKouChu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpKouChu();
            }
        });

        // Method-only binding for the fujia section; its reference goes into viewFuJia, declared
        // below the constructor.
        view = Utils.findRequiredView(source, R.id.fujia_fragment, "method 'jumpFuJia'");
        viewFuJia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpFuJia();
            }
        });
    }

    /**
     * Declared after the constructor but assigned inside it like the other click fields; field
     * order in the class does not change that.
     */
    private View viewFuJia;

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw here with a clear message rather than
        // fail later on an already-cleared listener view.
        PayVehicleFreightActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are cleared in the order they were bound; the method-only views have no activity
        // field to clear.
        target.tvAccountTitle = null;
        target.mVerifyView = null;
        target.ivVerifyFlag = null;
        target.tvDriverAccountNum = null;
        target.llAdditionalTitle = null;
        target.ivAdditional = null;
        target.tvFreightLabel = null;
        target.tvTotalVehicleFreight = null;
        target.lvFreightList = null;
        target.llRedPackets = null;
        target.tvRedPacketHint = null;
        target.llAdditional = null;
        target.tvKouChuHint = null;
        target.tvFuJiaHint = null;
        target.llMorePayment = null;
        target.lvPayTypeList = null;
        target.tvPayFreight = null;
        target.btnPay = null;
        target.tvAgree = null;
        target.llAgree = null;
        target.ivAgree = null;
        target.tvAgreeBond = null;
        target.ivAgreeBond = null;
        target.llAgreeBond = null;

        // Each listener is removed before its view reference is dropped, so no view keeps a
        // handler that still points at the activity.
        viewRedPackets.setOnClickListener(null);
        viewRedPackets = null;
        viewMorePayment.setOnClickListener(null);
        viewMorePayment = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewAgreeSelect.setOnClickListener(null);
        viewAgreeSelect = null;
        viewAgreeBond.setOnClickListener(null);
        viewAgreeBond = null;
        viewAgreeSelectBond.setOnClickListener(null);
        viewAgreeSelectBond = null;
        viewDriverAccount.setOnClickListener(null);
        viewDriverAccount = null;
        viewKouChu.setOnClickListener(null);
        viewKouChu = null;
        viewFuJia.setOnClickListener(null);
        viewFuJia = null;
    }
}
