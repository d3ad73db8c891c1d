/*
 * Holds the shared form for adding or editing a waybill tracking entry: a type picker, a
 * description, a time picker and a pair of visible/invisible checkboxes, plus a photo area used
 * only in image mode. onCreate sets the layout, binds the views, reads the order id, the
 * selectable log types, an optional existing entry and the add type from the launch bundle, then
 * fills the views. On submit it validates the form, writes the values into a bundle under the KEY_
 * constants and hands that bundle to the subclass's submitTrack.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.model.entity.waybill.WaybillTrackInfo;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.library.widget.picker.DateTimePicker;

import java.util.ArrayList;

public abstract class WaybillTrackBaseActivity extends BaseActivity {

    //添加运单轨迹的类型
    //1，文字跟踪；2，图片上传
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final String KEY_ADD_TYPE = "add_type";

    public static final String KEY_ORDER_ID = "orderId";
    /**
     * At launch this key holds the whole existing entry; at submit it holds only that entry's id.
     */
    public static final String KEY_ORDER_LOG_ID = "order_log_id";
    public static final String KEY_ORDER_LOG_TYPE_LIST = "order_log_type_list";
    public static final String KEY_ORDER_LOG_TYPE = "order_log_type";
    public static final String KEY_LOG_TIME = "log_time";
    public static final String KEY_USER_VISIBLE = "user_visible";
    public static final String KEY_ORDER_LOG_TYPE_KEY = "order_log_type_key";
    public static final String KEY_DESCRIPTION = "description";

    private ArrayList<KeyValue> typeList = new ArrayList<>();
    private String orderId;
    /**
     * Non-null only when editing; its type seeds typeKey and its fields prefill the form.
     */
    private WaybillTrackInfo.LogInfoBean logInfo;
    /**
     * Key of the chosen log type, sent alongside the shown name; stays empty in add mode until the
     * user picks a type.
     */
    private String typeKey = "";
    /**
     * Parallel to typeList by index, so the index an ActionSheet returns selects both a name and a
     * key.
     */
    String [] typeNames;

    @BindView(R2.id.footmark_type) TextView etFootMarkType;
    @BindView(R2.id.footmark_content) EditText etFootMarkContent;
    @BindView(R2.id.time) TextView tvTime;
    @BindView(R2.id.submit) TextView btSubmit;
    @BindView(R2.id.cb_visible) CheckBox cbVisible;
    @BindView(R2.id.visible) TextView tvVisible;
    @BindView(R2.id.cb_invisible) CheckBox cbInVisible;
    @BindView(R2.id.invisible) TextView tvInVisible;
    @BindView(R2.id.add_text) LinearLayout mLlAddText;
    @BindView(R2.id.add_img) LinearLayout mLlAddImg;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ll_user_visible)
    LinearLayout mLlUserVisible;



    private DateTimePicker datePicker;


    /**
     * Falls back to text mode when the launch bundle has no add type; subclasses read it after
     * super.onCreate.
     */
    protected int addType = TYPE_TEXT;

    protected abstract void submitTrack(Bundle bundle);

    private void initData() {
        Bundle bundle = getBundle();
        if (bundle.containsKey(KEY_ORDER_ID)) {
            orderId = bundle.getString(KEY_ORDER_ID);
        }

        if (bundle.containsKey(KEY_ORDER_LOG_TYPE_LIST)) {
            typeList = (ArrayList<KeyValue>) bundle.getSerializable(KEY_ORDER_LOG_TYPE_LIST);
        }

        if (bundle.containsKey(KEY_ORDER_LOG_ID)) {
            logInfo = (WaybillTrackInfo.LogInfoBean) bundle.getSerializable(KEY_ORDER_LOG_ID);
            typeKey = logInfo.type;
        }
        addType = getBundle().getInt(KEY_ADD_TYPE, TYPE_TEXT);
    }

    private void initViews() {
        // Seeds the time in the same yyyy-MM-dd HH:mm:ss pattern the picker writes, so the field
        // is submitted in one format.
        tvTime.setText(DateUtil.formatDaysFromNow("yyyy-MM-dd HH:mm:ss", 0L));
        datePicker = DateTimePicker.create(this, new DateTimePicker.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(int year, int monthOfYear, int dayOfMonth, int hour, int minute) {
                StringBuilder datetime = new StringBuilder();
                // Each field is zero-padded and the seconds are fixed at 00, so hour 9 and minute
                // 5 give 09:05:00.
                datetime.append(String.format("%04d", year)).append("-")
                        .append(String.format("%02d", monthOfYear)).append("-")
                        .append(String.format("%02d", dayOfMonth)).append(" ")
                        .append(String.format("%02d", hour)).append(":")
                        .append(String.format("%02d", minute)).append(":00");
                tvTime.setText(datetime.toString());
            }
        });
        // The two checkboxes act as a radio pair: checking one unchecks the other, and unchecking
        // one checks the other again. For example, checking visible unchecks invisible, whose
        // listener then checks visible, which is already checked and fires nothing more.
        cbVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    tvVisible.setTextColor(getResources().getColor(R.color.ass_text_primary));
                    tvInVisible.setTextColor(getResources().getColor(R.color.ass_color_999999));
                    cbInVisible.setChecked(false);
                }else {
                    cbInVisible.setChecked(true);
                }
            }
        });
        cbInVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    tvInVisible.setTextColor(getResources().getColor(R.color.ass_text_primary));
                    tvVisible.setTextColor(getResources().getColor(R.color.ass_color_999999));
                    cbVisible.setChecked(false);
                }else {
                    cbVisible.setChecked(true);
                }
            }
        });
        // Comes after both listeners are set, so the change runs them and updates the label
        // colors.
        cbInVisible.setChecked(true);

        // typeNames is built once here, so the picker always offers the list received at launch.
        if(typeList !=null){
            typeNames = new String[typeList.size()];
            for (int i=0;i<typeList.size();i++){
                KeyValue item = typeList.get(i);
                typeNames[i] = item.name;
            }
        }

        if(logInfo != null){
            etFootMarkType.setText(logInfo.typeShow);
            etFootMarkContent.setText(logInfo.description);
            tvTime.setText(logInfo.createTime);
            // The entry is visible only when the value is the string 1; any other value selects
            // invisible.
            if(TextUtils.equals("1",logInfo.isVisible)){
                cbVisible.setChecked(true);
            }else {
                cbInVisible.setChecked(true);
            }
        }

        // Image mode shows only the photo grid and hides the visibility choice, so a new image
        // entry is sent with the default user_visible of 0.
        mLlAddImg.setVisibility(addType == TYPE_IMAGE ?View.VISIBLE:View.GONE);
        mLlUserVisible.setVisibility(addType == TYPE_IMAGE ?View.GONE:View.VISIBLE);
        mLlAddText.setVisibility(addType == TYPE_IMAGE ?View.GONE:View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_waybill_track_base);
        // Views must be bound before initViews touches them, and initData must run before
        // initViews because the views depend on the add type, the type list and the existing
        // entry.
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    @OnClick(R2.id.submit)
    void submit() {
        if(!(cbInVisible.isChecked() || cbVisible.isChecked())){
            DialogHelper.createMessageDialog(this,"请选择是否可见").show();
            return;
        }
        if(addType == TYPE_TEXT){
            String type = etFootMarkType.getText().toString();
            String content = etFootMarkContent.getText().toString();
            // The limit counts characters: 100 passes, 101 is rejected with a tip.
            if(content.length()>100){
                showTips("描述信息不能超过100字");
                return;
            }
            // Empty type text means no type was picked or prefilled, so a dialog asks for one
            // instead of submitting.
            if(!type.equals("")){
                Bundle bundle = getBundle();
                // Only the edit flow has logInfo, so only it sends a log id, replacing any value
                // stored under that key.
                if(logInfo !=null){
                    bundle.putString(KEY_ORDER_LOG_ID, logInfo.id);
                }
                bundle.putString(KEY_ORDER_ID, orderId);
                bundle.putString(KEY_ORDER_LOG_TYPE, type);
                bundle.putString(KEY_ORDER_LOG_TYPE_KEY, typeKey);
                bundle.putString(KEY_DESCRIPTION, content);
                bundle.putString(KEY_LOG_TIME, tvTime.getText().toString());
                bundle.putString(KEY_USER_VISIBLE,cbVisible.isChecked()?"1":"0");
                submitTrack(bundle);
            }else {
                DialogHelper.createMessageDialog(this,"请选择跟踪状态的类别").show();
            }
        } else {
            // Image mode skips the type and length checks and sends only the ids and visibility;
            // the photo check happens in submitTrack.
            Bundle bundle = getBundle();
            if(logInfo !=null){
                bundle.putString(KEY_ORDER_LOG_ID, logInfo.id);
            }
            bundle.putString(KEY_ORDER_ID, orderId);
            bundle.putString(KEY_USER_VISIBLE,cbVisible.isChecked()?"1":"0");
            submitTrack(bundle);
        }

    }

    @OnClick(R2.id.time)
    void time() {
        datePicker.show();
    }

    @OnClick(R2.id.footmark_type)
    void type(){
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems(typeNames)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        // One index serves both arrays because typeNames was built from typeList
                        // in the same order.
                        etFootMarkType.setText(typeNames[index]);
                        typeKey = typeList.get(index).key;
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                })
                .showDialog();
    }
}
