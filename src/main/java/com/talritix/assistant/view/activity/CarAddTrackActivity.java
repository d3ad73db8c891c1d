/*
 * Runs a form that adds a new trace entry or edits an existing one for a b_link_id, and returns
 * RESULT_OK to the calling fragment once the save succeeds. A fragment launches it with
 * startForAdd or startForUpdate, which pack the arguments into a Bundle. onCreate binds the views
 * first, then initData reads that Bundle into fields, and initView fills the widgets and wires the
 * listeners. When the user confirms, the form values go into nested RequestParams and are passed
 * to the DeleteTracePresenterImpl. That presenter reports back through this activity's
 * TruckOpTrace.Listener methods, onSuccess and onError.
 */
package com.talritix.assistant.view.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.TruckOpTrace;
import com.talritix.assistant.presenter.waybill.DeleteTracePresenterImpl;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.menu.ActionSheet;
import assistant.common.internet.MMResponse;
import assistant.common.view.time.DateSelectListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;

/**
 * Acts as the Listener its own presenter is built with, so the save result comes back to onSuccess
 * or onError here.
 */
public class CarAddTrackActivity extends BaseActivity implements TruckOpTrace.Listener {

    private String mBLinkId = "";
    private String mTraceId = "";
    private String mTime = "";
    private String mContent = "";
    /**
     * Both flags default to true, so in add mode the "visible" and "sync" boxes start checked.
     */
    private boolean mIsVisible = true;
    private boolean mIsSync = true;
    /**
     * Holds TYPE_ADD or TYPE_UPDATE, read from the launch Bundle; it picks the title, the
     * prefilled fields and the op_type that is sent.
     */
    private int mType;
    private String mTypeShow;
    /**
     * Holds the choices shown in the action sheet; mFootmarkIndex indexes into it, and the entry
     * at that index is sent as the chosen status.
     */
    private String[] mFootmarkTypes;
    /**
     * Defaults to 0, so in add mode the first status is sent unless the user picks another.
     */
    private int mFootmarkIndex;
    public static final int TYPE_ADD = 1101;
    public static final int TYPE_UPDATE = 1102;
    private ArrayList<String> mOrderStatus;
    private TruckOpTrace.Callback mPresenter;
    @BindView(R2.id.footmark_type)
    TextView mFootmarkType;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.cb_visible)
    CheckBox mCbVisible;
    @BindView(R2.id.tv_visible)
    TextView mTvVisible;
    @BindView(R2.id.cb_invisible)
    CheckBox mCbInvisible;
    @BindView(R2.id.tv_invisible)
    TextView mTvInvisible;
    @BindView(R2.id.cb_sync)
    CheckBox mCbSync;
    @BindView(R2.id.tv_sync)
    TextView mTvSync;
    @BindView(R2.id.cb_no_sync)
    CheckBox mCbNoSync;
    @BindView(R2.id.tv_no_sync)
    TextView mTvNoSync;
    @BindView(R2.id.add_text)
    LinearLayout mAddText;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Passes every existing value of the entry so the form can be prefilled; the caller gets the
     * outcome in onActivityResult under requestCode.
     */
    public static void startForUpdate(Fragment fragment, String traceId, String bLinkId, String time, String content, ArrayList<String> orderStatus,
                                  String typeShow, boolean isVisible, boolean isSync, int requestCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("bLinkId", bLinkId);
        bundle.putString("traceId", traceId);
        bundle.putInt("type", CarAddTrackActivity.TYPE_UPDATE);
        bundle.putString("time", time);
        bundle.putString("content", content);
        bundle.putString("typeShow", typeShow);
        bundle.putBoolean("isVisible", isVisible);
        bundle.putBoolean("isSync", isSync);
        bundle.putStringArrayList("orderStatus", orderStatus);
        // All arguments travel in one nested Bundle under this key rather than as separate extras.
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(fragment.getActivity(), CarAddTrackActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }



    /**
     * Passes only the link id and the status list; the trace id, time and content keep their empty
     * defaults.
     */
    public static void startForAdd(Fragment fragment, String bLinkId, ArrayList<String> orderStatus, int requestCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("bLinkId", bLinkId);
        bundle.putInt("type", TYPE_ADD);
        bundle.putStringArrayList("orderStatus", orderStatus);
        intent.putExtra("default_bundle_key", bundle);
        intent.setClass(fragment.getActivity(), CarAddTrackActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Needs the launch Bundle; the fields for an existing entry are read only in update mode.
     */
    private void initData() {
        Bundle bundle = getBundle();
        mType = bundle.getInt("type");
        mBLinkId = bundle.getString("bLinkId");
        mOrderStatus = bundle.getStringArrayList("orderStatus");

        if (mType == CarAddTrackActivity.TYPE_UPDATE) {
            mTraceId = bundle.getString("traceId");
            mTime = bundle.getString("time");
            mContent = bundle.getString("content");
            mIsSync = bundle.getBoolean("isSync");
            mIsVisible = bundle.getBoolean("isVisible");
            mTypeShow = bundle.getString("typeShow");
        }

        // Finds the preselected status by text. The last equal entry wins, so with ["A","B","A"]
        // and typeShow "A" the index becomes 2. In add mode mTypeShow is null, so the index stays
        // 0 unless the list holds a null entry.
        if (mOrderStatus != null) {
            for (int i = 0; i < mOrderStatus.size(); i++) {
                if (TextUtils.equals(mTypeShow, mOrderStatus.get(i))) {
                    mFootmarkIndex = i;
                }
            }

            // With no status list the choices become an empty array, so the action sheet shows no
            // items.
            mFootmarkTypes = new String[mOrderStatus.size()];
            mOrderStatus.toArray(mFootmarkTypes);
        } else {
            mFootmarkTypes = new String[0];
        }
    }

    /**
     * Must run after initData, because it reads mType, mTime, mContent and the two flags.
     */
    private void initView() {
        if (mType == TYPE_ADD) {
            initAppBar("添加跟踪", true);
            mTvTime.setText(getCurrentTime());
            mTvConfirm.setText("保存");
        } else {
            initAppBar("修改跟踪", true);
            mTvTime.setText(mTime);
            mEtContent.setText(mContent);
            // Puts the cursor after the prefilled text.
            mEtContent.setSelection(mContent.length());
            mFootmarkType.setText(mTypeShow);
            mTvConfirm.setText("保存");
        }

        // The visible/invisible and sync/no-sync check boxes behave as radio pairs
        mCbVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking one box unchecks its partner. Unchecking a box re-checks its partner,
                // so one box of each pair is always checked. setChecked fires the listener only
                // when the state changes, so the two listeners stop after one round.
                if (b) {
                    mTvVisible.setTextColor(getResources().getColor(com.talritix.assistant.R.color.ass_text_primary));
                    mTvInvisible.setTextColor(getResources().getColor(com.talritix.assistant.R.color.ass_color_999999));
                    mCbInvisible.setChecked(false);
                } else {
                    mCbInvisible.setChecked(true);
                }
            }
        });
        mCbInvisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mTvInvisible.setTextColor(getResources().getColor(com.talritix.assistant.R.color.ass_text_primary));
                    mTvVisible.setTextColor(getResources().getColor(com.talritix.assistant.R.color.ass_color_999999));
                    mCbVisible.setChecked(false);
                } else {
                    mCbVisible.setChecked(true);
                }
            }
        });

        // Runs after the listeners are attached, so setting the starting box also colours both
        // labels and clears the partner.
        if (mIsVisible) {
            mCbVisible.setChecked(true);
        } else {
            mCbInvisible.setChecked(true);
        }

        mCbSync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mTvSync.setTextColor(getResources().getColor(com.talritix.assistant.R.color.ass_text_primary));
                    mTvNoSync.setTextColor(getResources().getColor(com.talritix.assistant.R.color.ass_color_999999));
                    mCbNoSync.setChecked(false);
                } else {
                    mCbNoSync.setChecked(true);
                }
            }
        });
        mCbNoSync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mTvNoSync.setTextColor(getResources().getColor(com.talritix.assistant.R.color.ass_text_primary));
                    mTvSync.setTextColor(getResources().getColor(com.talritix.assistant.R.color.ass_color_999999));
                    mCbSync.setChecked(false);
                } else {
                    mCbSync.setChecked(true);
                }
            }
        });
        if (mIsSync) {
            mCbSync.setChecked(true);
        } else {
            mCbNoSync.setChecked(true);
        }

        // Created once per activity; the confirm click reuses it for every save.
        mPresenter = new DeleteTracePresenterImpl(this);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = mEtContent.getText().toString().trim();
                // The limit applies after trimming: 101 characters are rejected with a tip, and
                // 100 are sent.
                if (content.length() > 100) {
                    showTips("描述信息不能超过100字");
                } else {
                    // Stays disabled until onSuccess or onError, so a second tap cannot send the
                    // same save twice.
                    mTvConfirm.setEnabled(false);
                    String footmark = mFootmarkTypes.length > 0 ? mFootmarkTypes[mFootmarkIndex] : "";
                    RequestParams requestParams = new RequestParams();
                    // Sends the time exactly as it is shown, in the yyyy-MM-dd HH:mm:ss form that
                    // getCurrentTime and the picker both produce. Each checkbox becomes "1" or
                    // "0", and the status goes out both as text and as its index, for example "2".
                    requestParams.put("trace_t", mTvTime.getText().toString())
                            .put("behaviour", content)
                            .put("abn_state ", footmark)
                            .put("is_visible", mCbVisible.isChecked() ? "1" : "0")
                            .put("order_sync", mCbSync.isChecked() ? "1" : "0")
                            .put("type_show", footmark)
                            .put("type_show_key", "" + mFootmarkIndex);

                    RequestParams params = new RequestParams();
                    // Wraps the trace fields inside an outer request that names the link, whether
                    // this is an add or an update, and the trace id, which stays empty in add
                    // mode.
                    params.put("b_link_id", mBLinkId)
                            .put("op_type", mType == TYPE_ADD ? "add" : "update")
                            .putOptional("trace_id", mTraceId)
                            .put("category", "Batch")
                            .put("type", "tr_up")
                            .put("trace_info", requestParams.buildJson());
                    mPresenter.onResult(params.build());
                }

            }
        });

    }

    /**
     * Formats the current moment in the device's default time zone; this is the starting time
     * shown in add mode.
     */
    private String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * Re-enables the button, then returns RESULT_OK to the launching fragment and closes the form.
     */
    @Override
    public void onSuccess() {
        mTvConfirm.setEnabled(true);
        showTips("保存成功");
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps the form open for another try and shows the server message only when it is non-empty.
     */
    @Override
    public void onError(MMResponse response) {
        mTvConfirm.setEnabled(true);
        if (!TextUtils.isEmpty(response.getErrmsg())) {
            showTips(response.getErrmsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talritix.assistant.R.layout.ass_activity_add_track);
        // Views must be bound before initData and initView, because initView writes to the bound
        // fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Offers the statuses in an action sheet; cancelling keeps the previous choice, because
     * onDismiss does nothing.
     */
    @OnClick(R2.id.footmark_type)
    void onFootmarkClick() {
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText(getString(com.talritix.assistant.R.string.ass_cancel))
                .setItems(mFootmarkTypes)
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        // Stores the text and the index together, so the label and the values sent
                        // stay matched.
                        mTypeShow = mFootmarkTypes[index];
                        mFootmarkType.setText(mTypeShow);
                        mFootmarkIndex = index;
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).showDialog();
    }


    @OnClick(R2.id.tv_time)
    void time() {
        // The picker always opens at the current time, not at the time already shown.
        DateTimePickerFragment mDatePickerDialog = DateTimePickerFragment.newTimeInstance(DateTimeUtils.now());
        mDatePickerDialog.showTimeDialog(getFragmentManager(), new DateSelectListener() {
            @Override
            public void onTimeSelected(long time) {
                // Uses the same pattern as getCurrentTime, so a picked time is sent in the same
                // form as the default.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                date.setTime(time);
                mTvTime.setText(formatter.format(date));
            }
        });
    }
}
