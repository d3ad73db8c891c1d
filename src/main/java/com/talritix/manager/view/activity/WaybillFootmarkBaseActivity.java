/*
 * Base for the footmark add and edit screens. It binds the form with ButterKnife, keeps the two
 * visibility boxes exclusive, and offers the passed log types as suggestions. time() fills the
 * time field from a picker. submit() checks type, content, time and visibility in that order and
 * stops at the first one missing with a toast. Once all pass, it calls submitData, which
 * subclasses implement to do the actual sending.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import assistant.common.view.time.DateSelectListener;
import assistant.common.view.time.DateTimePickerFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import talritix.app.R;
import talritix.app.R2;

import com.talritix.manager.model.entity.MMKV;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.view.InstantAutoComplete;

/**
 * Form shared by the footmark add and edit screens: type, content, time and whether the consignor
 * may see the entry. submit() copies the launch extras, puts the form values under the keys the
 * footmark list writes, and hands them to submitData.
 */
public abstract class WaybillFootmarkBaseActivity extends BaseToolbarActivity {

    @BindView(R2.id.footmark_type)
    InstantAutoComplete etFootMarkType;
    @BindView(R2.id.footmark_content)
    EditText etFootMarkContent;
    @BindView(R2.id.time)
    TextView tvTime;
    @BindView(R2.id.submit)
    Button btSubmit;
    @BindView(R2.id.cb_visible)
    CheckBox cbVisible;
    @BindView(R2.id.visible)
    TextView tvVisible;
    @BindView(R2.id.cb_invisible)
    CheckBox cbInVisible;
    @BindView(R2.id.invisible)
    TextView tvInVisible;

    /**
     * Receives a copy of the launch extras plus "order_log_type", "thing", "log_time" and
     * "user_visible".
     */
    protected abstract void submitData(Bundle extras);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_footmark);
        ButterKnife.bind(this);

        // The two boxes work as one choice: checking one clears the other.
        cbVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking clears the other box. Unchecking leaves both clear, which submit
                // rejects.
                if (isChecked) cbInVisible.setChecked(false);
            }
        });
        cbInVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) cbVisible.setChecked(false);
            }
        });

        // The footmark list passes the server's log types as suggestions for the type field.
        ArrayList<MMKV> types = getExtras().getParcelableArrayList("order_log_type_list");
        if (types != null) {
            ArrayList<String> names = new ArrayList<>();
            for (MMKV type : types) {
                // Only each MMKV's value is offered as a suggestion; the keys are not kept. Typed
                // text is not limited to these names.
                names.add(type.getValue());
            }
            // Without the extra, the type field gets no suggestion adapter and remains free text.
            etFootMarkType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names));
        }
    }

    @OnClick(R2.id.time)
    void time() {
        // The picker always opens at the current time, not at the time already in the field.
        DateTimePickerFragment.newTimeInstance(System.currentTimeMillis())
                .showTimeDialog(getFragmentManager(), new DateSelectListener() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        // Minute precision with no seconds; this text is what submit sends as
                        // "log_time".
                        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp)));
                    }
                });
    }

    @OnClick(R2.id.submit)
    void submit() {
        // All three fields are trimmed, so input made only of spaces counts as empty.
        String type = etFootMarkType.getText().toString().trim();
        String content = etFootMarkContent.getText().toString().trim();
        String time = tvTime.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            showToast("请输入跟踪类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入跟踪内容");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            showToast("请选择时间");
            return;
        }
        // At least one box must be checked. Together with the listeners above, that means exactly
        // one is checked here.
        if (!cbVisible.isChecked() && !cbInVisible.isChecked()) {
            showToast("请选择是否对客户可见");
            return;
        }

        // Copies the extras so that orderId and other launch keys pass through without the
        // activity's own extras being changed.
        Bundle extras = new Bundle(getExtras());
        extras.putString("order_log_type", type);
        extras.putString("thing", content);
        extras.putString("log_time", time);
        // "1" means visible to the customer. "0" means the invisible box was checked.
        extras.putString("user_visible", cbVisible.isChecked() ? "1" : "0");
        submitData(extras);
    }
}
