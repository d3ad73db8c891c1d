/*
 * Collects search criteria for change-order requests (a date range, a number, a point, an
 * applicant and, on one page type, a status) and hands them back to the caller as a result bundle.
 * start() launches it for a result with an argument bundle. onCreate binds the views, reads
 * pageType and filter from that bundle, then initViews builds the pickers and restores any saved
 * date range. One SuggestDialog serves both the point and applicant pickers, and pickerType tells
 * the shared dialog callbacks which one is open. Confirming saves the chosen range to
 * ChangeOrderFilterPrefs for the current page type and returns RESULT_OK.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.c.aa.UserSuggest;
import com.talritix.assistant.presenter.sug.ManagerSuggestPresenter;
import com.talritix.assistant.model.entity.common.KeyName;
import com.talritix.assistant.model.entity.sug.ManagerInformation;
import com.talritix.assistant.model.entity.waybill.ChangeOrderFilter;
import com.talritix.assistant.util.ChangeOrderFilterPrefs;
import com.talritix.assistant.util.DeliveryFilterList;
import com.talritix.assistant.view.adapter.BaseSugModelAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.library.widget.menu.ActionSheet;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import java.util.ArrayList;
import java.util.Map;

/**
 * 改单申请查找筛选.
 */
public class ChangeOrderSearchFilterActivity extends BaseActivity  implements UserSuggest.Result, SuggestDialog.OnItemClickListener, SuggestDialog.OnQueryListener {
    @BindView(R2.id.ll_status)
    LinearLayout llStatus;
    @BindView(R2.id.et_number)
    EditText etNumber;
    @BindView(R2.id.tv_point)
    TextView tvPoint;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.iac_person)
    InstantAutoComplete iacPerson;
    @BindView(R2.id.tv_status)
    TextView tvStatus;

    /**
     * The default range is the 30 days ending today, held twice: the MM月dd日 text shown in tvTime
     * and the yyyy-MM-dd value sent on confirm. initViews may replace both from saved preferences.
     */
    private String startDateText = DateUtil.formatDaysFromNow("MM月dd日", -30);
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30);
    private String endDateText = DateUtil.formatDaysFromNow("MM月dd日", 0);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);

    /**
     * Read from the argument bundle. Only "app_to_audit_list" and "app_om_list" change behaviour;
     * any other value, or null, skips the saved-range restore and leaves llStatus as the layout
     * sets it.
     */
    private String pageType;

    /** 网点 */
    private KeyName selectedCompany;

    /**
     * Filled in initViews. Its order is the order shown in the action sheet, so a sheet index maps
     * straight back into this list.
     */
    private ArrayList<KeyName> statusOptions = new ArrayList<>();
    private KeyName selectedStatus;
    /**
     * Rebuilt from each presenter response in onLoaded and shown in the shared dialog.
     */
    private ArrayList<KeyName> personOptions = new ArrayList<>();
    private KeyName selectedPerson;

    private SuggestDialog pickerDialog;
    private BaseSugModelAdapter adapter;

    /**
     * Rebuilt from filter.reqCompanyId each time point() opens the dialog; onQuery filters it
     * locally while the point picker is active.
     */
    private DeliveryFilterList<KeyName> pointSearcher;


    /**
     * Serializable filter from the caller. Its reqCompanyId list is the only source of point
     * choices, so without that list the point row does nothing.
     */
    private ChangeOrderFilter filter;


    /**
     * Applicant lookup; its results come back to this activity through onLoaded or onEmpty.
     */
    private UserSuggest.Selection presenter;

    /** 0: 网点, 1: 申请人 */
    private int pickerType;


    /**
     * Wraps the caller's bundle under "default_bundle_key", the same key clickConfirm uses for its
     * result, and starts the screen for a result with requestCode.
     */
    public static void start(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, ChangeOrderSearchFilterActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Widens the day-only start date to the first second of that day, so a date D becomes "D
     * 00:00:00". endDateTime pads to 23:59:59, so the end day is fully included.
     */
    private String startDateTime() {
        return startDate + " 00:00:00";
    }

    private String endDateTime() {
        return endDate + " 23:59:59";
    }


    private void initViews() {

        // This activity is both the item listener and the query listener, so the dialog callbacks
        // below route on pickerType.
        pickerDialog = new SuggestDialog().setContext(this).setItemListener((SuggestDialog.OnItemClickListener) this).setQueryListener((SuggestDialog.OnQueryListener) this);

        presenter = new ManagerSuggestPresenter(this);

        initAppBar("查找改单", true);

        if (TextUtils.equals("app_to_audit_list", pageType)) {//审核列表不显示 主流程状态
            llStatus.setVisibility(View.GONE);
            // A saved range is used only when both ends are non-zero; if either is zero, the
            // 30-day default stays. The stored millis are reformatted into both the display text
            // and the request date.
            if (ChangeOrderFilterPrefs.getInstance().getExamineStartTime() != 0 && ChangeOrderFilterPrefs.getInstance().getExamineEndTime() != 0) {
                startDateText = DateUtil.formatDaysFromTime("MM月dd日", ChangeOrderFilterPrefs.getInstance().getExamineStartTime(), 0);
                startDate = DateUtil.formatDaysFromTime("yyyy-MM-dd",  ChangeOrderFilterPrefs.getInstance().getExamineStartTime(), 0);

                endDateText = DateUtil.formatDaysFromTime("MM月dd日", ChangeOrderFilterPrefs.getInstance().getExamineEndTime(), 0);
                endDate = DateUtil.formatDaysFromTime("yyyy-MM-dd", ChangeOrderFilterPrefs.getInstance().getExamineEndTime(), 0);
            }

        } else if (TextUtils.equals("app_om_list", pageType)) { //显示 主流程状态
            llStatus.setVisibility(View.VISIBLE);
            if (ChangeOrderFilterPrefs.getInstance().getLogStartTime() != 0 && ChangeOrderFilterPrefs.getInstance().getLogEndTime() != 0) {
                startDateText = DateUtil.formatDaysFromTime("MM月dd日", ChangeOrderFilterPrefs.getInstance().getLogStartTime(), 0);
                startDate = DateUtil.formatDaysFromTime("yyyy-MM-dd", ChangeOrderFilterPrefs.getInstance().getLogStartTime(), 0);

                endDateText = DateUtil.formatDaysFromTime("MM月dd日", ChangeOrderFilterPrefs.getInstance().getLogEndTime(), 0);
                endDate = DateUtil.formatDaysFromTime("yyyy-MM-dd", ChangeOrderFilterPrefs.getInstance().getLogEndTime(), 0);
            }
        }

        tvTime.setText(startDateText + " - " + endDateText);


        statusOptions.add(new KeyName("1", "待审核"));
        statusOptions.add(new KeyName("2", "已通过"));
        statusOptions.add(new KeyName("3", "已拒绝"));
        statusOptions.add(new KeyName("4", "已取消"));

        // Only ACTION_DOWN opens the applicant picker, so one gesture opens the dialog once.
        // Returning false lets the field still handle the touch. An empty query is sent so the
        // list fills before the user types.
        iacPerson.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pickerType = 1;
                    pickerDialog.setHint("请输入申请人");
                    pickerDialog.show(getFragmentManager(), "");
                    presenter.onSelectedFull("", "2", "");
                }
                return false;
            }
        });

    }

    /**
     * pageType and filter must be set before initViews runs, because initViews branches on
     * pageType.
     */
    public void readArguments() {
        Bundle bundle = getBundle();
        pageType = bundle.getString("pageType");
        filter = (ChangeOrderFilter) bundle.getSerializable("filter");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_change_order_filter);
        ButterKnife.bind(this);
        // readArguments must run before initViews, which reads pageType.
        readArguments();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackEvent(this, "modify_006");

    }

    @Override
    public void onItemClick(int position, Object data) {
        switch (pickerType) {
            case 0:
                selectedCompany = (KeyName) data;
                tvPoint.setText(selectedCompany.name);
                break;
            case 1:
                selectedPerson = (KeyName) data;
                iacPerson.setText(selectedPerson.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onQuery(String s) {
        switch (pickerType) {
            case 0:
                pickerDialog.setData(pointSearcher.filter(s));
                break;
            case 1:
                presenter.onSelectedFull("", "2", s);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEmpty(MMResponse mmResponse) {

    }

    @Override
    public void onLoaded(Map<String, ManagerInformation> map) {
        personOptions.clear();
        for (Map.Entry<String, ManagerInformation> e : map.entrySet()) {
            KeyName kn = new KeyName(e.getValue().id, e.getValue().name);
            personOptions.add(kn);
        }

        pickerDialog.setData(personOptions);
    }


    @OnClick(R2.id.tv_btn_confirm)
    void clickConfirm() {

        Bundle bundle = new Bundle();

        bundle.putString("startTime", startDateTime());
        bundle.putString("endTime", endDateTime());



        if (TextUtils.equals("app_to_audit_list", pageType)) {//审核

            // The range is saved as millis parsed from the same strings, under the page type's own
            // keys, so the next open restores it. Other page types save nothing.
            ChangeOrderFilterPrefs.getInstance().setExamineStartTime(DateUtil.parseMillis("yyyy-MM-dd HH:mm:ss", startDateTime()));
            ChangeOrderFilterPrefs.getInstance().setExamineEndTime(DateUtil.parseMillis("yyyy-MM-dd HH:mm:ss", endDateTime()));

        } else if (TextUtils.equals("app_om_list", pageType)) {
            ChangeOrderFilterPrefs.getInstance().setLogStartTime(DateUtil.parseMillis("yyyy-MM-dd HH:mm:ss", startDateTime()));
            ChangeOrderFilterPrefs.getInstance().setLogEndTime(DateUtil.parseMillis("yyyy-MM-dd HH:mm:ss", endDateTime()));
        }



        bundle.putString("number", etNumber.getText().toString().trim());
        if (selectedCompany != null && !TextUtils.isEmpty(selectedCompany.key)) {
            bundle.putString("companyId", selectedCompany.key);
        } else {
            bundle.putString("companyId", "");
        }

        if (selectedPerson != null && !TextUtils.isEmpty(selectedPerson.key)) {
            bundle.putString("personId", selectedPerson.key);
        } else {
            bundle.putString("personId", "");
        }

        if(selectedStatus == null){
            bundle.putString("status", "");
        }else{
            bundle.putString("status", selectedStatus.key);
        }


        Intent intent = new Intent();
        // Returned under the same key start() used for the arguments.
        intent.putExtra("default_bundle_key", bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R2.id.tv_time)
    void clickTime() {


        DateTimePickerFragment
                .newDateRangeInstance(2004, 0, 0)
                .showDateRangeDialog(getFragmentManager(),new DateRangeListener() {
                    @Override
                    public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startDate, long endDate) {

                        // The picked values replace both date forms, but nothing is saved until
                        // confirm. For month 3 and day 7, the text becomes "03月07日" and the
                        // request date ends in "-03-07".
                        startDateText = String.format("%02d月%02d日", startMonth, startDay);
                        ChangeOrderSearchFilterActivity.this.startDate = String.format("%04d-%02d-%02d", startYear, startMonth, startDay);

                        endDateText = String.format("%02d月%02d日", endMonth, endDay);
                        ChangeOrderSearchFilterActivity.this.endDate = String.format("%04d-%02d-%02d", endYear, endMonth, endDay);
                        tvTime.setText(startDateText + " - " + endDateText);
                    }
                });
    }

    @OnClick(R2.id.tv_point)
    void point() {

        // Opens only when the caller passed a non-empty reqCompanyId list; otherwise the tap is
        // ignored.
        if (filter != null && filter.reqCompanyId != null && filter.reqCompanyId.size() != 0) { //筛选界面返回的有点

            pickerType = 0;
            pointSearcher = new DeliveryFilterList<>(filter.reqCompanyId);
            pickerDialog.setHint("请输入网点");
            pickerDialog.show(getFragmentManager(), "");

            // The full list is pushed 10 ms after show() rather than in the same call, so it
            // reaches the dialog after the dialog has been asked to appear.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pickerDialog.setData(pointSearcher.getAll());
                }
            } ,10);
        }

    }

    @OnClick(R2.id.tv_status)
    void status() {
        // Labels are copied in list order, so the index the sheet reports matches statusOptions.
        String[] items = new String[statusOptions.size()];
        for (int i = 0; i < statusOptions.size(); i ++) {
            items[i]  = statusOptions.get(i).name;
        }
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems(items)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        selectedStatus = statusOptions.get(index);

                        tvStatus.setText(selectedStatus.name);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                }).showDialog();
    }
}
