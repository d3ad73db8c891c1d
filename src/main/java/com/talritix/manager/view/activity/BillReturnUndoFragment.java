/*
 * Lists unhandled bill-return entries in a paged, refreshable list filtered by a date range chosen
 * in a footer picker. Picking a range stores it both as "year-month-day" strings and as separate
 * numbers, then reloads, and loadData sends the two strings joined by "_" to the model. Tapping a
 * row opens BillReturnActivity with that range and the row's manager id. A successful return from
 * it asks the host activity to switch to page 1. The list also reloads on every resume.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.manager.R;

import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.bill.MMBillReturnUndo;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;
import com.talritix.assistant.view.widget.DateRangeView;

import java.util.ArrayList;
import java.util.List;

public class BillReturnUndoFragment extends BaseRefreshFragment<MMBillReturnUndo> {

    // 数据与视图
    private OrderListener presenter;

    // 逻辑变量
    private String startDate = "";
    /**
     * startDate and endDate both start empty, so until a range is picked the range string sent to
     * the model and passed on to BillReturnActivity is just "_"; the numeric parts likewise stay
     * 0.
     */
    private String endDate = "";
    private int startYear = 0;
    private int startMonth = 0;
    private int startDay = 0;
    private int endYear = 0;
    private int endMonth = 0;
    private int endDay = 0;

    private View rootView;


    private void initDatePicker() {

        presenter = new AccountModelImpl();

        // Reads rootView's context, which is why onCreateView must assign rootView before calling
        // this method.
        DateRangeView picker = new DateRangeView(rootView.getContext(), new DateRangeView.OnDateChangedListener() {
            @Override
            public void onDateChanged(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
                // Parts are joined without zero padding, so month 3 and day 5 end the string with
                // "-3-5".
                startDate = startYear + "-" + startMonth + "-" + startDay;
                endDate = endYear + "-" + endMonth + "-" + endDay;
                // The listener parameters shadow the fields, hence the qualified assignments.
                BillReturnUndoFragment.this.startYear = startYear;
                BillReturnUndoFragment.this.startMonth = startMonth;
                BillReturnUndoFragment.this.startDay = startDay;
                BillReturnUndoFragment.this.endYear = endYear;
                BillReturnUndoFragment.this.endMonth = endMonth;
                BillReturnUndoFragment.this.endDay = endDay;
                // Reloads so the list reflects the newly picked range.
                setRefreshing(false);
            }
        });

        addFooterView(picker);
    }


    @Override
    protected View getItemView(int position, View view, ViewGroup viewGroup, final MMBillReturnUndo mm, int total) {
        ViewHolder holder;
        if (view == null) {
            // Inflates only when there is no view to recycle and caches the holder in the tag, so
            // recycled rows skip the binding.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_bill_return, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvPoint.setText("经办人：" + mm.getTransactor());
        holder.tvFreight.setText(mm.getAmount_todo() + "元");
        holder.tvOperator.setText("网点：" + mm.getPoint_name());
        // Cleared on every bind so a recycled row never keeps text from an earlier item.
        holder.tvDate.setText("");
        // Status text and colour are the same for every row.
        holder.tvStatus.setText("未交账");
        holder.tvStatus.setBackgroundColor(getResources().getColor(R.color.color_6199f3));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BillReturnActivity.class);
                Bundle bundle = new Bundle();
                // Passes the same range string the model receives, plus its numeric parts and this
                // row's manager id; work_type is always 1 from here.
                bundle.putString("manager_time", startDate + "_" + endDate);
                bundle.putInt("sYear", startYear);
                bundle.putInt("sMonth", startMonth);
                bundle.putInt("sDay", startDay);
                bundle.putInt("eYear", endYear);
                bundle.putInt("eMonth", endMonth);
                bundle.putInt("eDay", endDay);
                bundle.putString("manager_id", mm.getManager_id());
                bundle.putInt("work_type", 1);
                intent.putExtra("data", bundle);
                // Request code 4001 is the one onActivityResult checks for.
                startActivityForResult(intent, 4001);
            }
        });

        return view;
    }

    @Override
    protected void loadData(List<MMBillReturnUndo> items, int pageSize) {
        // Page number is derived from rows already held: with 30 items and pageSize 15 the request
        // is for page 3, and an empty list asks for page 1.
        presenter.loadPagedList(startDate + "_" + endDate, items.size() / pageSize + 1, pageSize, new ListFlagCallback() {
            @Override
            public void onMessage(String msg) {
                showToast(msg);
                // On a message, an empty list is reported when nothing is shown yet and null
                // otherwise, so the base class can tell the two cases apart.
                if (BillReturnUndoFragment.this.items.size() == 0) {
                    onDataLoaded(new ArrayList<MMBillReturnUndo>());
                } else {
                    onDataLoaded((List<MMBillReturnUndo>) null);
                }
            }


            @Override
            public void onItems(ArrayList items, boolean hasMore) {
                onDataLoaded(items);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 4001 result with RESULT_OK while still attached reaches the cast, which needs the
        // host to be a BillReturnManagementActivity.
        if (requestCode == 4001 && resultCode == Activity.RESULT_OK && getActivity() != null) {
            ((BillReturnManagementActivity)getActivity()).setCurrentPage(1);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before initDatePicker, which uses its context and adds the picker
        // as a footer.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        initDatePicker();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including after coming back from
        // BillReturnActivity.
        setRefreshing(false);
    }

    class ViewHolder {
        @BindView(R.id.point) TextView tvPoint;
        @BindView(R.id.freight) TextView tvFreight;
        @BindView(R.id.operator) TextView tvOperator;
        @BindView(R.id.date) TextView tvDate;
        @BindView(R.id.status) TextView tvStatus;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
