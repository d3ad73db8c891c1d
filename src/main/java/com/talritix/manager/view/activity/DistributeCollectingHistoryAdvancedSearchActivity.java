/*
 * Lets the user build a search of payout history from a pickup point, a date range of at most 30
 * days, a number and, for one category, a recipient, then opens the history list with these
 * criteria as JSON. initView inflates and binds the layout, then sets up the point autocomplete
 * and the date picker. onRetry loads the points into PointAdapter and preselects one. search()
 * reads the shared fields selectedPoint, startDateDot and endDateDot that the listeners fill.
 */
package com.talritix.manager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.DistributeCollectingHIstoryAdvanceSearchData;
import com.talritix.manager.model.impl.DeliveryModelImpl;
import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.view.activity.base.RefreshActivity;
import com.talritix.manager.view.view.InstantAutoComplete;
import com.talritix.assistant.view.widget.DateRangeView;

import assistant.common.storage.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributeCollectingHistoryAdvancedSearchActivity extends RefreshActivity {

    @BindView(R2.id.iac_dot)
    InstantAutoComplete iacDot;
    @BindView(R2.id.fl_date)
    FrameLayout fldate;
    private DateRangeView datePicker;

    @BindView(R2.id.et_number)
    EditText etNumber;
    @BindView(R2.id.et_person)
    EditText etPerson;
    @BindView(R2.id.fl_search)
    FrameLayout flSearch;

    private PointAdapter pointAdapter;
    /**
     * Category from the launching intent; it stays "" when the intent has no extras, and only the
     * value "delivery_pay_money" shows the recipient field.
     */
    private String category = "";

    @BindView(R2.id.et_person_ly)
    LinearLayout etPersonLy;
    @BindView(R2.id.et_person_line)
    View etPersonLine;

    /**
     * The four date strings are written together by the picker listener and nulled together when a
     * range is rejected. The plain forms are only parsed for checking, and the dotted forms are
     * what search() sends.
     */
    private String startDateDot;
    private String startDate;
    private String endDateDot;
    private String endDate;
    /**
     * Point picked in the dropdown or matched to the stored uid in onRetry; null means no point
     * filter, which is sent as an empty point_id.
     */
    private DistributeCollectingHIstoryAdvanceSearchData.DataEntity selectedPoint;

    /**
     * Left-pads only 1 to 9: 3 gives "03" and 12 gives "12"; 0 and negatives come back unchanged.
     */
    private String padTwoDigits(int number) {
        if (number >= 1 && number <= 9) {
            return "0" + number;
        } else {
            return number + "";
        }
    }

    /**
     * The category goes into the extras under "category", which initView reads back.
     */
    public static void start(Context context, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        Intent intent = new Intent(context, DistributeCollectingHistoryAdvancedSearchActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Must run before any bound field is used, because ButterKnife.bind fills them from the layout
     * added here.
     */
    private void initView() {
        addView(LayoutInflater.from(this).inflate(R.layout.activity_distribute_collecting_history_advance_search, null));
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            category = bundle.getString("category");
        }

        if (category.equals("delivery_pay_money")) {
            etPersonLy.setVisibility(View.VISIBLE);
            etPersonLine.setVisibility(View.VISIBLE);
        } else {
            etPersonLy.setVisibility(View.GONE);
            etPersonLine.setVisibility(View.GONE);
        }

        setupToolbar("货款发放历史搜索", true);
        pointAdapter = new PointAdapter(this);
        // With a threshold of 1, the dropdown is requested after one typed character.
        iacDot.setThreshold(1);
        iacDot.setAdapter(pointAdapter);
        iacDot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the whole entity so search() can send its id, while the text field shows
                // only the city.
                selectedPoint = pointAdapter.getPoint(position);
                iacDot.setText(selectedPoint.getCity());
            }
        });

        datePicker = new DateRangeView(this, new DateRangeView.OnDateChangedListener() {
            @Override
            public void onDateChanged(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
                // The plain and dotted forms differ only in padding and separator: month 3 and day
                // 5 give "-3-5" in startDate and ".03.05" in startDateDot.
                startDate = startYear + "-" + startMonth + "-" + startDay;
                startDateDot = startYear + "." + padTwoDigits(startMonth) + "." + padTwoDigits(startDay);
                endDate = endYear + "-" + endMonth + "-" + endDay;
                endDateDot = endYear + "." + padTwoDigits(endMonth) + "." + padTwoDigits(endDay);
                long startTime = DateUtils.parseDateToSeconds(startDate);
                long endTime = DateUtils.parseDateToSeconds(endDate);
                Log.i("yyy", "开始时间:" + startTime + "结束时间:" + endTime + " 差值" + (endTime - startTime));
                // An end date after the current time is rejected. reset() clears the picker, and
                // the date strings set above are cleared too.
                if (endTime > System.currentTimeMillis() / 1000) {
                    showToast("日期选择错误");
                    datePicker.reset();
                    startDate = startDateDot = endDate = endDateDot = null;
                } else if (endTime - startTime > 30 * 24 * 60 * 60) {
                    showToast("区间选择不超过30天");
                    datePicker.reset();
                    startDate = startDateDot = endDate = endDateDot = null;
                }
            }
        });
        datePicker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The date fields are written only by the listener, so search() sends whatever it last
        // left there, or nulls if it never accepted a range.
        datePicker.setLastThirtyDays();
        datePicker.reset();
        fldate.addView(datePicker);
    }

    @Override
    public void onRetry() {
        // Loads all points each time it runs; both callbacks call showResult, so the screen leaves
        // its loading state on data and on a message alike.
        DeliveryModelImpl modelImpl = new DeliveryModelImpl();
        modelImpl.loadAllDeliveries(new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                DistributeCollectingHIstoryAdvanceSearchData model = (DistributeCollectingHIstoryAdvanceSearchData) value;
                pointAdapter.setPoints(model.getData());
                showResult(true, true);
                // Preselects the point whose id equals the stored uid. The loop does not stop at a
                // match, so among duplicates the last wins, and with no match the selection is
                // left as it was.
                String id = SettingsStore.getString("settings", "uid");
                List<DistributeCollectingHIstoryAdvanceSearchData.DataEntity> data = model.getData();
                for (DistributeCollectingHIstoryAdvanceSearchData.DataEntity item : data) {
                    if (TextUtils.equals(id, item.getId())) {
                        selectedPoint = item;
                        iacDot.setText(selectedPoint.getCity());
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                showResult(true, true);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView comes first so the bound views exist before stopRefresh; the points themselves
        // are loaded in onRetry.
        initView();
        stopRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R2.id.fl_search)
    void search() {
        // Each key is always put, with "" when the point, number or recipient is unset, so the
        // list screen gets the same keys every time.
        JSONObject jsonObject = new JSONObject();
        try {

            if (selectedPoint != null) {
                jsonObject.put("point_id", selectedPoint.getId());
            } else {
                jsonObject.put("point_id", "");
            }

            // The text is trimmed before both the emptiness check and the put, so input of only
            // spaces counts as empty.
            if (!TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                jsonObject.put("cert_no", etNumber.getText().toString().trim());
            } else {
                jsonObject.put("cert_no", "");
            }

            if (!TextUtils.isEmpty(etPerson.getText().toString().trim())) {
                jsonObject.put("receive_object", etPerson.getText().toString().trim());
            } else {
                jsonObject.put("receive_object", "");
            }

            // op_time is a two-element array of start then end in dotted form; both are null when
            // no valid range has been accepted.
            JSONArray array = new JSONArray();
            array.put(startDateDot);
            array.put(endDateDot);
            jsonObject.put("op_time", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a caught JSONException, with whatever keys were put before it; 2 is
        // passed as the third argument.
        DistributeCollectingHistoryActivity.start(this, category, 2, jsonObject);

    }

    /**
     * Adapter behind the point autocomplete; it holds the list given to setPoints and shows each
     * point's city.
     */
    class PointAdapter extends BaseAdapter implements Filterable {

        private List<DistributeCollectingHIstoryAdvanceSearchData.DataEntity> points;

        private Context context;

        class PointFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();
                if (points == null) {
                    points = new ArrayList<>();
                }
                filterResults.values = points;
                filterResults.count = points.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A positive count refreshes the dropdown; zero invalidates the data set.
                if (filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }

        private PointFilter pointFilter;

        public PointAdapter(Context context) {
            this.context = context;
        }

        /**
         * Returns null before setPoints; otherwise an index outside the list throws from List.get.
         */
        public DistributeCollectingHIstoryAdvanceSearchData.DataEntity getPoint(int position) {
            return null == points ? null : points.get(position);
        }

        public void setPoints(List<DistributeCollectingHIstoryAdvanceSearchData.DataEntity> points) {
            this.points = points;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return points == null ? 0 : points.size();
        }


        @Override
        public Filter getFilter() {
            if (pointFilter == null) {
                pointFilter = new PointFilter();
            }
            return pointFilter;
        }

        @Override
        public Object getItem(int position) {
            return getPoint(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on each call and fills its name view with the point's city.
            convertView = LayoutInflater.from(context).inflate(R.layout.netpoint_item_view, null);
            ((TextView) convertView.findViewById(R.id.name)).setText(points.get(position).getCity());
            return convertView;
        }
    }
}
