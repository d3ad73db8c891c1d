/*
 * Shows a paged, pull-to-refresh list of past loan bills. loadData receives the rows already held
 * and a page size, works out the next page number and passes it to the presenter. The view
 * callbacks onSuccess and onFailure hand rows and a has-more flag back through onDataLoaded. Rows
 * are inflated by the adapter built in createAdapter and filled by ViewHolder, whose click opens
 * the bill's detail screen. loadData uses the presenter that onCreate creates, so it can only run
 * after onCreate.
 */
package com.talritix.assistant.view.activity.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.loan.LoanHistoryBillApi;
import com.talritix.assistant.model.entity.loan.LoanHistoryBill;
import com.talritix.assistant.presenter.contact.LoanHistoryBillPresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;

import java.util.ArrayList;

/**
 * List screen of past loan bills, twenty per page; each row shows its year header only when the
 * year differs from the row above it.
 */
public class LoanAccountHistoryActivity extends ListRefreshActivity implements
        LoanHistoryBillApi.LoanAccountHistoryView {

    /**
     * 传参启动
     * @param activity Activity
     */
    public static void start(Activity activity) {

        // An empty bundle is still attached under the shared key, as LoanActivity.start also does;
        // nothing in this screen reads it.
        Bundle params = new Bundle();
        Intent intent = new Intent(activity, LoanAccountHistoryActivity.class);
        intent.putExtra("default_bundle_key", params);
        activity.startActivity(intent);
    }

    private LoanHistoryBillApi.LoanAccountHistoryPresenter presenter;


    /**
     * Page number last passed to the presenter by loadData, 1-based; onSuccess reads it to decide
     * whether more rows remain. It stays 0 until the first loadData call.
     */
    private int totalPages = 0;

    /**
     * Example: after page 2 is requested, totalPages * 20 is 40. A history.total of 45 gives
     * hasMore true, and a total of 40 gives false. The 20 is fixed here and does not follow the
     * perPageCount given to loadData.
     */
    @Override
    public void onSuccess(LoanHistoryBill history) {

        // 20 items per page
        boolean hasMore = totalPages * 20 < history.total;
        onDataLoaded(history.list, hasMore, new int[0]);
    }

    @Override
    public void onFailure(String message) {
        // A failure hands the list no rows and no further pages, and the message is not shown
        // here.
        onDataLoaded(null, false, new int[0]);
    }

    @Override
    public void loadData(ArrayList<?> list, int perPageCount) {

        // Integer division gives the next page. With perPageCount 20, an empty list asks for page
        // 1, 30 rows ask for page 2 and 40 rows ask for page 3. A perPageCount of 0 throws
        // ArithmeticException.
        totalPages = list.size() / perPageCount + 1;
        presenter.onResult(totalPages, perPageCount);
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

                // The row is inflated against parent with attachToRoot false, so it gets the
                // list's layout params but is added by the list itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ass_list_item_loan_account_history, parent, false);
                return new ViewHolder(itemView);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        initAppBar("历史分期", true);

        initRecyclerView();

        // Must exist before any loadData call, because loadData uses it without a null check.
        presenter = new LoanHistoryBillPresenter(this);

        autoRefresh();
    }

    /**
     * Row holder that reads the previous row from the adapter to decide on the year header. It
     * keeps its bound item so that a row click opens the right bill.
     */
    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.tv_year)
        TextView mTvYear;
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_total)
        TextView mTvTotal;
        @BindView(R2.id.tv_capital_interest)
        TextView mTvCapitalInterest;
        @BindView(R2.id.tv_date)
        TextView mTvDate;
        @BindView(R2.id.iv_status)
        ImageView mIvStatus;

        /**
         * Item last bound to this holder; item() reads its billId, so a click acts on the bill the
         * recycled row now shows.
         */
        private LoanHistoryBill.Item item;

        ViewHolder(View itemView) {

            super (itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {

            // The cast throws ClassCastException if the adapter holds anything other than
            // LoanHistoryBill.Item.
            this.item = (LoanHistoryBill.Item) item;

            // Compared with the row above, so the header does not depend on the order rows are bound.
            if (position > 0 && TextUtils.equals(((LoanHistoryBill.Item) adapter.getItem(position - 1)).year, this.item.year)) {

                // Both branches set visibility explicitly because holders are recycled. Example:
                // rows with years "A", "A", "B" show a header on rows 0 and 2 only.
                mTvYear.setVisibility(View.GONE);
            }else {

                mTvYear.setVisibility(View.VISIBLE);
            }

            this.mTvYear.setText(this.item.year);
            this.mTvName.setText(this.item.billName);
            this.mTvTotal.setText(this.item.total);
            // Both values go through %s, so a null capital or interest prints as "null".
            this.mTvCapitalInterest.setText(String.format("本金：%s  利息%s", this.item.capital, this.item.interest));
            this.mTvDate.setText(this.item.date);

            // Statuses "0", "1" and "2" each choose an icon. Any other status sets no icon, so a
            // recycled row keeps the icon of its previous bill.
            if (TextUtils.equals("0", this.item.status)) {

                this.mIvStatus.setImageResource(R.drawable.icon_loan_history_account_not_knot);

            }else if (TextUtils.equals("1", this.item.status)) {

                this.mIvStatus.setImageResource(R.drawable.icon_loan_history_account_cleared);

            }else if (TextUtils.equals("2", this.item.status)) {

                this.mIvStatus.setImageResource(R.drawable.icon_loan_history_account_already_phased);
            }
        }

        @OnClick(R2.id.rl_item)
        void item() {

            // Starts the detail screen from the outer activity, using the billId of the item bound
            // last.
            LoanAccountDetailActivity.start(LoanAccountHistoryActivity.this, this.item.billId);
        }
    }
}
