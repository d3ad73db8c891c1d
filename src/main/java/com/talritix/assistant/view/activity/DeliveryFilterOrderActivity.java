/*
 * Collects filter criteria from the user and returns them to the calling activity as result
 * extras. A caller launches it through start with optional company and state lists. onCreate binds
 * the views, then initViews sets the default date range, builds the company suggestion dialog, and
 * configures the company and state controls from those lists. The chosen company id, state id and
 * dates live in fields that the dialog, spinner and date-picker listeners update. confirm packs
 * them with the trimmed text inputs into a RESULT_OK intent, while cancel finishes without setting
 * a result.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.DeliveryBatchFilter;
import com.talritix.assistant.util.DeliveryFilterList;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.SuggestDialog;

import java.util.ArrayList;

public class DeliveryFilterOrderActivity extends BaseActivity {

    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.ev_sender)
    EditText evSender;
    @BindView(R2.id.ev_order_number)
    EditText evOrderNumber;
    @BindView(R2.id.sp_state)
    Spinner spState;
    @BindView(R2.id.ll_state)
    LinearLayout llState;
    @BindView(R2.id.v_state_divider)
    View vStateDivider;

    private SuggestDialog companyDialog;
    /**
     * Null when the caller passed no company list; it is used only from listeners that are
     * installed when it is non-null.
     */
    private DeliveryFilterList<DeliveryBatchFilter> companyFilter;

    /**
     * The initial range for the time field, built with day offsets -30 and 0 in the yyyy-MM-dd
     * pattern; deliveryTime overwrites both values.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    /**
     * Both stay null until the user picks a company or the spinner reports a selection, and are
     * returned as null in that case.
     */
    private String companyId;
    private String stateId;

    private void initViews() {
        initAppBar("送货运单筛选", true);

        tvTime.setText(startDate + "~" + endDate);

        // The query listener refilters companyFilter on every typed key. It runs only after the
        // dialog is shown, which happens only when companyFilter has been set.
        companyDialog = new SuggestDialog().setContext(this).setHint("请输入网点")
                .setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object object) {
                        // Dialog items come from companyFilter, so each one is a
                        // DeliveryBatchFilter; its key is stored as the id and its toString is
                        // displayed.
                        DeliveryBatchFilter filterObject = (DeliveryBatchFilter) object;
                        companyId = filterObject.key;
                        mTvCompany.setText(filterObject.toString());
                    }
                }).setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String key) {
                        companyDialog.setData(companyFilter.filter(key));
                    }
                });

        setupCompanyFilter();
        setupStateFilter();
    }

    /**
     * Both lists travel inside a nested Bundle stored under "default_bundle_key". A null company
     * list leaves the company field without a click action, and a null state list hides the state
     * row. The result returns to the caller with the given request code.
     */
    public static void start(Activity activity, ArrayList<DeliveryBatchFilter> company, ArrayList<DeliveryBatchFilter> state, int requestCode) {
        Intent intent = new Intent(activity, DeliveryFilterOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("company_filter", company);
        bundle.putSerializable("state_filter", state);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    private void setupCompanyFilter() {
        ArrayList<DeliveryBatchFilter> filter = (ArrayList<DeliveryBatchFilter>) getBundle().getSerializable("company_filter");
        if (filter != null) {
            companyFilter = new DeliveryFilterList<>(filter);
            mTvCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the dialog, then posts the full unfiltered list 10 ms later instead of
                    // setting it in the same call.
                    companyDialog.show(getFragmentManager(), "");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            companyDialog.setData(companyFilter.getAll());
                        }
                    }, 10);
                }
            });
        }
    }

    private void setupStateFilter() {
        final ArrayList<DeliveryBatchFilter> stateFilter = (ArrayList<DeliveryBatchFilter>) getBundle().getSerializable("state_filter");
        if (stateFilter == null) {
            llState.setVisibility(View.GONE);
            vStateDivider.setVisibility(View.GONE);
        } else {
            // ArrayAdapter shows each entry's toString as the text of its spinner row.
            spState.setAdapter(new ArrayAdapter<>(this, R.layout.ass_list_item_sp_view, stateFilter));
            spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes the same list that the adapter was built from, so the
                    // stored key matches the row shown.
                    stateId = stateFilter.get(i).key;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // With two or more entries the second one is preselected; otherwise the spinner keeps
            // its first row. stateId is set only when the spinner reports the selection, so an
            // empty list leaves it null.
            if (stateFilter.size() > 1) spState.setSelection(1);
        }
    }

    @OnClick(R2.id.tv_cancel)
    void cancel() {
        finish();
    }

    @OnClick(R2.id.tv_btn_confirm)
    void confirm() {
        Intent intent = new Intent();

        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        // Text fields are trimmed, so input made only of spaces is returned as an empty string.
        intent.putExtra("sender", evSender.getText().toString().trim());
        intent.putExtra("orderNumber", evOrderNumber.getText().toString().trim());
        intent.putExtra("companyId", companyId);
        intent.putExtra("state", stateId);

        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R2.id.tv_time)
    void deliveryTime() {
        DateTimePickerFragment.newDateRangeInstance(2004, 0L, 0L).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int iStartYear, int iStartMonth, int iStartDay, int iEndYear, int iEndMonth, int iEndDay, long lStart, long lEnd) {
                // Picker values are joined as given with no zero padding, so 2024, 3, 7 gives
                // "2024-3-7", unlike the padded defaults.
                startDate = iStartYear + "-" + iStartMonth + "-" + iStartDay;
                endDate = iEndYear + "-" + iEndMonth + "-" + iEndDay;

                tvTime.setText(startDate + "~" + endDate);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // initViews, which reads the bound fields.
        setContentView(R.layout.ass_activity_delivery_filter_order);

        ButterKnife.bind(this);
        initViews();
    }
}
