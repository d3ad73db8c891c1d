/*
 * A menu of six buttons that routes each load or unload action to its own screen, following the
 * mapping in the class comment. Line-haul buttons open plain intents. Shuttle load passes an int
 * "type" extra. Shuttle unload goes through ShuttleScanVehicleActivity.startUnloadFromRecord with
 * three empty strings and the same 1 or 2 code.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.manager.view.activity.base.BaseToolbarActivity;

/**
 * 装卸货：干线、收货短驳、落货短驳各一个装车和卸车按钮。
 * 干线装车先建装车任务（NewLoadTaskActivity），干线卸车先选发车批次（VehicleUnloadTaskActivity），
 * 短驳装车先选短驳批次（ShuttleLoadTaskActivity，type 1 收货 / 2 落货），短驳卸车直接进入扫描。
 */
public class ScanLoadAndUnloadActivity extends BaseToolbarActivity {

    Toolbar mToolbar;
    LinearLayout llShuttle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_load_and_unload);
        ButterKnife.bind(this);

        setupToolbar("装卸货", true);
    }

    /**
     * One handler serves all six buttons. A new button must be added both to this id list and to
     * the branch chain below, or its clicks are ignored.
     */
    @OnClick({R.id.tv_ganxian_load_btn, R.id.tv_ganxian_unload_btn, R.id.tv_shouhuo_load_btn,
            R.id.tv_shouhuo_unload_btn, R.id.tv_luohuo_load_btn, R.id.tv_luohuo_unload_btn})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ganxian_load_btn) {
            startActivity(new Intent(this, NewLoadTaskActivity.class));
        } else if (id == R.id.tv_ganxian_unload_btn) {
            startActivity(new Intent(this, VehicleUnloadTaskActivity.class));
        } else if (id == R.id.tv_shouhuo_load_btn) {
            // Type 1 is the receiving shuttle and type 2 the drop-off shuttle, per the class
            // comment; the unload branches pass the same codes.
            startActivity(new Intent(this, ShuttleLoadTaskActivity.class).putExtra("type", 1));
        } else if (id == R.id.tv_shouhuo_unload_btn) {
            // The empty strings and the trailing 1 are passed unchanged to startUnloadFromRecord,
            // so unloading starts without a chosen batch.
            ShuttleScanVehicleActivity.startUnloadFromRecord(this, "", "", "", 1);
        } else if (id == R.id.tv_luohuo_load_btn) {
            startActivity(new Intent(this, ShuttleLoadTaskActivity.class).putExtra("type", 2));
        } else if (id == R.id.tv_luohuo_unload_btn) {
            ShuttleScanVehicleActivity.startUnloadFromRecord(this, "", "", "", 2);
        }
    }
}
