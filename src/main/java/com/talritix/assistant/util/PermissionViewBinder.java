package com.talritix.assistant.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.WaybillCheckboxView;
import com.talritix.library.widget.dialog.DialogHelper;

import assistant.common.storage.SettingsStore;

public class PermissionViewBinder {

    private void showNoPermissionDialog(@NonNull Activity activity, boolean switchSet) {

        String settingValue = SettingsStore.getValue("", "", "", new int[0]);

        if (TextUtils.equals(settingValue, "1") || !switchSet) {
            new DialogHelper(activity)
                    .setMessageContent("您没有权限修改，请联系管理员")
                    .setPositiveButton(activity.getString(R.string.ass_i_known), null)
                    .show();
        } else {
            new DialogHelper(activity)
                    .setMessageContent("此设置只能集团管理员修改")
                    .setPositiveButton(activity.getString(R.string.ass_i_known), null)
                    .show();

        }
    }

    public void bindCheckBoxes(@NonNull final Activity activity, Object object, TextView textView, final CheckBox checkBox1, final CheckBox checkBox2) {

        if (object == null) {
            return;
        }

        final boolean switchSet = readBooleanField(object, "switch_set");
        boolean canOp = readBooleanField(object, "can_op");

        if (!canOp) {

            textView.setTextColor(activity.getResources().getColor(R.color.ass_text_hint));

            checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBox1.setChecked(!isChecked);

                    showNoPermissionDialog(activity, switchSet);
                }
            });
            checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBox2.setChecked(!isChecked);

                    showNoPermissionDialog(activity, switchSet);
                }
            });
        } else {
            // 文本的字体加深
            textView.setTextColor(activity.getResources().getColor(R.color.ass_text_primary));
            checkBox1.setOnCheckedChangeListener(null);
            checkBox2.setOnCheckedChangeListener(null);
        }
    }

    public void bindPermission(@NonNull final Activity activity, Object object, TextView textView, final View view) {

        if (object == null) {
            return;
        }

        final boolean switchSet = readBooleanField(object, "switch_set");
        boolean canOp = readBooleanField(object, "can_op");

        if (!canOp) {

            textView.setTextColor(activity.getResources().getColor(R.color.ass_text_hint));

            // 利用instanceof 判断当前view 的类型，然后应用不同的监听事件
            if (view instanceof CheckBox) {
                ((CheckBox) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ((CheckBox) view).setChecked(!isChecked);

                        showNoPermissionDialog(activity, switchSet);
                    }
                });
            } else if (view instanceof EditText) { // 注意判断Edittext 必须写在 textview判断的上方
                view.setFocusable(false);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoPermissionDialog(activity, switchSet);
                    }
                });
            } else if (view instanceof TextView) {
                view.setClickable(false);
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                showNoPermissionDialog(activity, switchSet);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            }

        } else {
            // 文本的字体加深
            textView.setTextColor(activity.getResources().getColor(R.color.ass_text_primary));
            if (view instanceof CheckBox) {
                ((CheckBox) view).setOnCheckedChangeListener(null);
            } else if (view instanceof EditText) { // 注意判断Edittext 必须写在 textview判断的上方
                view.setFocusable(true);
                view.setOnClickListener(null);
            } else if (view instanceof TextView) {
                view.setClickable(true);
                view.setOnTouchListener(null);
            }
        }
    }

    public void bindWaybillCheckbox(@NonNull final Activity activity,
                                    Object object, WaybillCheckboxView waybillCheckboxView) {
        if (object == null) {
            return;
        }

        final boolean switchSet = readBooleanField(object, "switch_set");
        boolean canOp = readBooleanField(object, "can_op");
        waybillCheckboxView.setEditable(canOp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoPermissionDialog(activity, switchSet);
            }
        });
    }

    public boolean checkPermission(@NonNull Activity activity, Object object) {
        boolean hasPermission = true;
        if (object != null) {
            boolean switchSet = readBooleanField(object, "switch_set");
            hasPermission = readBooleanField(object, "can_op");
            if (!hasPermission) {
                showNoPermissionDialog(activity, switchSet);
            }
        }
        return hasPermission;
    }

    public boolean canOperate(Object object) {
        return object == null || readBooleanField(object, "can_op");
    }

    private boolean readBooleanField(Object object, String name) {
        boolean field = true;
        try {
            field = object.getClass().getDeclaredField(name).getBoolean(object);
        } catch (Exception ex) {
        }

        return field;
    }

    private boolean readFieldIsTrue(Object object, String name) {
        String field = "";
        try {
            field = String.valueOf(object.getClass().getDeclaredField(name).get(object));
        } catch (Exception ex) {
        }

        return TextUtils.equals(field, "true");
    }
}
