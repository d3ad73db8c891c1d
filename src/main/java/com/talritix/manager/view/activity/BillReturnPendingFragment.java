/*
 * Shows bill returns requested with the unreviewed status in a refreshable list, one tab of the
 * management screen's pager. loadData requests the next page, results go back through
 * onDataLoaded, and getItemView renders each row and colors its status label. Tapping a row opens
 * BillReturnActivity with work type 2 for that bill. The repository is created in onCreateView
 * right after the base view is built, and stopRefreshing runs on every resume.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.app.R;

import com.talritix.manager.model.OrderListener;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.bill.MMBillReturn;
import com.talritix.manager.model.impl.AccountModelImpl;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.List;

public class BillReturnPendingFragment extends BaseRefreshFragment<MMBillReturn>{
  private OrderListener repository;

  private void initRepository() {
    repository = new AccountModelImpl();
  }

  @Override
  protected View getItemView(int position, View convertView, ViewGroup parent, final MMBillReturn bill, int total) {
    View view;
    final ViewHolder h;
    // A new row is inflated and tagged with its holder only when convertView is null; a reused row
    // gives its holder back from the tag.
    if (convertView == null) {
      view = LayoutInflater.from(context).inflate(R.layout.list_item_bill_return, null);
      h = new ViewHolder(view);
      view.setTag(h);
    } else {
      view = convertView;
      h = (ViewHolder) convertView.getTag();
    }

    // The status text picks the label's background color, and text matching no case gets the first
    // case's color. A null status would throw NullPointerException in this string switch.
    switch (bill.getReview_status()) {
      case "待审核":
        h.tvStatus.setBackgroundColor(getResources().getColor(R.color.color_fd9449));
        break;
      case "已拒绝":
        h.tvStatus.setBackgroundColor(getResources().getColor(R.color.color_eb4646));
        break;
      case "已交帐":
        h.tvStatus.setBackgroundColor(getResources().getColor(R.color.color_3fcb8e));
        break;
      default:
        h.tvStatus.setBackgroundColor(getResources().getColor(R.color.color_fd9449));
    }
    h.tvPoint.setText("经办人：" + bill.getManager_name());
    h.tvFreight.setText(bill.getAmount() +"元");
    h.tvOperator.setText("网点：" + bill.getPoint_name());
    h.tvDate.setText(bill.getAccount_time());
    h.tvStatus.setText(bill.getReview_status());
    // The listener is set again on each call, so a reused row opens the bill it currently shows.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), BillReturnActivity.class);
        Bundle bundle = new Bundle();
        // Both values sit in a nested Bundle under the extra key data, which is where
        // BillReturnActivity must look for them.
        bundle.putString("account_id", bill.getId());
        bundle.putInt("work_type", 2);
        intent.putExtra("data", bundle);
        startActivity(intent);
      }
    });
    return view;
  }

  @Override
  protected void loadData(final List<MMBillReturn> oldData, int maxCount) {
    // next page to request, 1-based
    int offset = (oldData.size() / maxCount) + 1;
    // The page is derived from the items already held: 20 items with maxCount 10 give 20 / 10 + 1,
    // which is page 3. maxCount must be non-zero.
    repository.cancelPagedList("unreviewed", offset, maxCount, new ListFlagCallback() {
      @Override
      public void onMessage(String message) {
        showToast(message);
        // An empty list is delivered when nothing is held yet, and null when items already exist.
        if (items.size() == 0) {
          onDataLoaded(new ArrayList<MMBillReturn>());
        } else {
          onDataLoaded(null);
        }
      }

      @Override
      public void onItems(ArrayList items, boolean hasMore) {
        // Only the items are passed on; hasMore is not used.
        onDataLoaded(items);
      }
    });
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // repository is set only after the base view is built, so loadData must not run before this
    // method returns.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    initRepository();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, not only the first, so returning to this tab always calls
    // stopRefreshing.
    stopRefreshing();
  }

  /**
   * One row's labels, filled by ButterKnife.bind through the matching binding class.
   */
  class ViewHolder {
    @BindView(R.id.point)
    TextView tvPoint;
    @BindView(R.id.freight)
    TextView tvFreight;
    @BindView(R.id.operator)
    TextView tvOperator;
    @BindView(R.id.date)
    TextView tvDate;
    @BindView(R.id.status)
    TextView tvStatus;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
