package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.talritix.assistant.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanVehicleMenuActivity_ViewBinding implements Unbinder {

    private ScanVehicleMenuActivity target;

    private View loadBtnView;
    private View unloadBtnView;

    @UiThread
    public ScanVehicleMenuActivity_ViewBinding(ScanVehicleMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanVehicleMenuActivity_ViewBinding(final ScanVehicleMenuActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_ganxian_load_btn, "method 'clickGanxianLoad'");
        loadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGanxianLoad();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ganxian_unload_btn, "method 'clickGanxianUnload'");
        unloadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGanxianUnload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        loadBtnView.setOnClickListener(null);
        loadBtnView = null;
        unloadBtnView.setOnClickListener(null);
        unloadBtnView = null;
    }
}
