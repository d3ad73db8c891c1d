/*
 * Shows a driver's batches of one type as a paged, pull-to-refresh list. onViewCreated reads the
 * batch type, builds the presenter and creates the list, and onResume starts a refresh. The
 * RefreshFragment base asks for each page through loadData, which hands the request to the
 * presenter. The presenter answers through onSuccess or onFailure. Each row is a ViewHolder that
 * draws one BatchInfo and opens the matching detail screen when tapped.
 */
package com.talritix.assistant.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.driver.HistoryJobContract;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.model.entity.driver.BatchInfoList;
import com.talritix.assistant.presenter.driver.BatchPagePresenter;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshFragment;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DisplayUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

/**
 * 司机任务列表.
 */
public class DriverTaskFragment extends RefreshFragment implements HistoryJobContract.ResultCallback {

    /**
     * Type codes are compared against BatchInfo.type. Only "1" (special line) and "7" (pick-up)
     * are tested directly; any other code gets the delivery icon.
     */
    public static final String BATCH_TYPE_SPECIAL_LINE = "1";
    public static final String BATCH_TYPE_DELIVERY = "5";
    public static final String BATCH_TYPE_PICK_UP = "7";
    private String tag = getClass().getSimpleName();
    /**
     * The page last requested. loadData sets it and onSuccess reads it to decide whether more
     * pages exist.
     */
    private int page = 1;
    private String batchType;
    private BatchPagePresenter presenter;

    /**
     * The type is stored under "batch_type", the same key initData reads back.
     */
    public static DriverTaskFragment newInstance(String type) {
        DriverTaskFragment driverHistoryJobFragment = new DriverTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("batch_type", type);
        driverHistoryJobFragment.setArguments(bundle);
        return driverHistoryJobFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment returns to the foreground, for
        // example after a detail screen is closed.
        autoRefresh();
    }


    private void setupRefresh() {
        createRecyclerView();
    }

    private void initData() {
        batchType = getBundle().getString("batch_type");
        presenter = new BatchPagePresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initData must run first so batchType and presenter exist before the list is created and
        // can request data.
        initData();
        setupRefresh();
    }

    @Override
    public void onSuccess(BatchInfoList batchInfoList) {
        // There are more pages while page * 20 is below the total. For example, with total 45,
        // page 2 gives 40 < 45 (more to load) and page 3 gives 60, which ends paging.
        setData(batchInfoList.list, page * 20 < batchInfoList.total);
    }

    @Override
    public void onFailure(String msg) {
        showTips(msg);
        // Ends the refresh animation and marks the refresh as failed.
        finishRefresh(false);
    }

    @Override
    public void loadData(ArrayList<?> data, int pageSize) {
        // Works out the next page from the items already loaded, using integer division. 0 items
        // with pageSize 20 gives page 1, 40 items gives page 3, and a partial 45 also gives 3.
        page = data.size() / pageSize + 1;
        presenter.onLoaded(batchType, "" + page, "" + pageSize);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_driver_task, parent, false));
            }
        };
    }

    /**
     * One list row. Its fields are filled by the generated ViewHolder binding and released by its
     * unbind().
     */
    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.tv_batch_num)
        TextView mTvBatchNum;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_amount_title)
        TextView mTvAmountTitle;
        @BindView(R2.id.tv_company_title)
        TextView mTvCompanyTitle;
        @BindView(R2.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R2.id.tv_amount)
        TextView mTvAmount;
        @BindView(R2.id.ll_point)
        LinearLayout mLlPoint;

        /**
         * The BatchInfo last bound to this row, kept so clickContent opens the right batch.
         */
        private BatchInfo batchInfo;
        /**
         * One params object is shared by every address line this row creates, giving each a 7dp
         * top margin.
         */
        private LinearLayout.LayoutParams layoutParams;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtil.dp2px(getActivity(), 7);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
            batchInfo = (BatchInfo) item;

            // Rows are recycled, so the address lines from a previously bound batch must be
            // removed before adding the new ones.
            mLlPoint.removeAllViews();

            // Adds one TextView per address in list order. An empty list leaves the point area
            // blank.
            for (int i = 0; i < batchInfo.addrs.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setTextSize(13);
                textView.setTextColor(getResources().getColor(R.color.ass_color_primary));
                textView.setLayoutParams(layoutParams);
                // Special-line batches use a point icon for each address; every other type uses a
                // location icon.
                textView.setCompoundDrawablesWithIntrinsicBounds(BATCH_TYPE_SPECIAL_LINE.equals(batchInfo.type) ? R.drawable.ass_icon_driver_point : R.drawable.ass_icon_driver_location, 0, 0, 0);
                textView.setCompoundDrawablePadding(DisplayUtil.dp2px(getActivity(), 4));
                textView.setText(batchInfo.addrs.get(i));

                mLlPoint.addView(textView);
            }

            // Chooses the batch icon: "1" gives special line, "7" gives pick-up, and anything
            // else, "5" included, gives delivery.
            mTvBatchNum.setCompoundDrawablesWithIntrinsicBounds(BATCH_TYPE_SPECIAL_LINE.equals(batchInfo.type) ? R.drawable.ass_icon_driver_special_line : BATCH_TYPE_PICK_UP.equals(batchInfo.type) ? R.drawable.ass_icon_driver_pick_up : R.drawable.ass_icon_driver_delivery, 0, 0, 0);

            mTvBatchNum.setText(batchInfo.carBatch);
            mTvTime.setText(batchInfo.createTime);

            mTvAmount.setText(String.format("", batchInfo.totalPrice));
            mTvCompanyName.setText(batchInfo.companyName);
        }

        @OnClick(R2.id.ll_content)
        void clickContent() {
            // Special-line batches open their own detail screen; all other types share the
            // delivery/pick-up detail screen.
            if (BATCH_TYPE_SPECIAL_LINE.equals(batchInfo.type)) {
                DriverSpecialLineBatchDetailActivity.start(getActivity(), batchInfo);
            } else {
                DriverDeliveryOrPickBatchDetailActivity.start(getActivity(), batchInfo);
            }
        }
    }

    /**
     * Source-only retention means this annotation is discarded at compile time and has no runtime
     * effect.
     */
    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.SOURCE)
    @interface ParamMarker {

    }
}
