/*
 * Lists an employee's waybills for account settlement in one of two modes, chosen by the launch
 * bundle: the already-submitted waybills of one bill, shown read-only with keyword search, or the
 * unsubmitted waybills of a manager within a date range, with multi-select, totals and submit
 * buttons. The refresh base class calls loadData, which asks the presenter for the current mode.
 * That presenter answers through the listener callbacks, which copy the expense names, clear the
 * selection and pass the rows to onDataLoaded. One CheckedItemState is shared by the select-all
 * box, the row check boxes, refreshSummary and clickChoose. Both submit actions check a permission
 * and call a presenter; on success they post EventSubmitAccount and close the screen.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import assistant.common.internet.MMResponse;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.finance.EmployeeAcBillDetailApi;
import com.talritix.assistant.finance.EmployeeAcDetailApi;
import com.talritix.assistant.finance.EmployeeAccountApi;
import com.talritix.assistant.finance.EmployeeAccountTotalApi;
import com.talritix.assistant.model.entity.employee.EmployeeACWaybillInfo;
import com.talritix.assistant.model.entity.employee.EmployeeACWaybillTotal;
import com.talritix.assistant.model.entity.employee.EventSubmitAccount;
import com.talritix.assistant.presenter.employee.BillDetailPresenter;
import com.talritix.assistant.presenter.employee.EmployeeBillDetailPresenter;
import com.talritix.assistant.presenter.employee.EmployeeFilterPresenter;
import com.talritix.assistant.presenter.employee.EmployeeWaybillPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.RequestParams;
import com.talritix.assistant.view.view.WaybillItemView;
import com.talritix.assistant.view.widget.DateRangeView;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.CheckedItemState;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeACOrderListActivity extends ListRefreshActivity
        implements EmployeeAcDetailApi.ResponseListener, EmployeeAcBillDetailApi.ResponseListener,
        EmployeeAccountApi.ResponseListener, EmployeeAccountTotalApi.ResponseListener {

  @BindView(R2.id.check)
  CheckBox mCheckBox;
  private View bottomView;
  @BindView(R2.id.freight)
  TextView tvFreight;
  @BindView(2131494788)
  TextView tvTotal;

  /**
   * True means submitted mode, and it is also the fallback when the bundle lacks the flag, so a
   * bare launch opens the read-only list.
   */
  private boolean isSubmitted = true;

  private String companyId = "";
  private String managerId = "";
  private String startDate = "";
  private String endDate = "";
  private String billId = "";
  /**
   * Only the search panel's listeners change this, and the panel exists only in submitted mode, so
   * in unsubmitted mode it stays empty.
   */
  private String searchKeyword = "";

  private EmployeeAcDetailApi.ResultListener unsubmittedPresenter; // 未交账运单列表
  private EmployeeAcBillDetailApi.ResultListener submittedPresenter; // 已交账运单列表
  private EmployeeAccountApi.ResultListener submitPresenter;
  private EmployeeAccountTotalApi.ResultListener chooseTotalPresenter;

  /**
   * Maps an expense code to its display name; it is replaced on each successful load and read by
   * the row binder.
   */
  private HashMap<String, String> expenseNames = new HashMap<>();
  private CheckedItemState selection = new CheckedItemState();

  /**
   * Launches submitted mode for one bill; the bundle keys written here and in openUnsubmittedList
   * are the ones initView reads back.
   */
  public static void openSubmittedList(Activity activity, String billId) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("hasSubmit", true);
    bundle.putString("billId", billId);
    activity.startActivity(new Intent(activity, EmployeeACOrderListActivity.class)
            .putExtra("default_bundle_key", bundle));
  }

  /**
   * Launches unsubmitted mode; the manager id and date range become the query parameters of
   * loadData and clickChooseTotal.
   */
  public static void openUnsubmittedList(Activity activity, String companyId, String managerId, String startTime, String endTime) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("hasSubmit", false);
    bundle.putString("comId", companyId);
    bundle.putString("mgrID", managerId);
    bundle.putString("startTime", startTime);
    bundle.putString("endTime", endTime);
    activity.startActivity(new Intent(activity, EmployeeACOrderListActivity.class)
            .putExtra("default_bundle_key", bundle));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bottomView = LayoutInflater.from(this)
            .inflate(R.layout.ass_view_employee_ac_order_list_bottom, null);
    // Added before ButterKnife.bind so that any bound views inside the bottom layout are already
    // in the window when they are looked up.
    addView(bottomView, 3, 4);

    ButterKnife.bind(this);

    initView();

    // Runs after initView, because the refresh calls loadData, which needs the presenters that
    // initView creates at its end.
    autoRefresh();
  }

  private void initView() {
    initRecyclerView();

    // 参数初始化
    isSubmitted = getBundle().getBoolean("hasSubmit", true);
    managerId = getBundle().getString("mgrID", "");
    companyId = getBundle().getString("comId", "");
    startDate = getBundle().getString("startTime", "");
    endDate = getBundle().getString("endTime", "");
    billId = getBundle().getString("billId", "");

    // 标题
    initAppBar(isSubmitted ? "交账运单" : "未交账运单", true);

    // 底部布局
    bottomView.setVisibility(isSubmitted ? View.GONE : View.VISIBLE);

    // This mode matches the check mode each row gets in bindItem: rows are checkable only in
    // unsubmitted mode.
    selection.setChoiceMode(isSubmitted ? 0 : 2);

    // 搜索视图
    if (!isSubmitted) {
      // 未交账运单搜索日期选择
      DateRangeView view = new DateRangeView(this, startDate, endDate, new DateRangeView.OnDateChangedListener() {
        @Override
        public void onDateChanged(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
          // Parts are joined without zero padding, so a single-digit month or day yields a
          // one-digit field; the change triggers a fresh load of the range.
          startDate = startYear + "-" + startMonth + "-" + startDay;
          endDate = endYear + "-" + endMonth + "-" + endDay;
          autoRefresh();
        }
      });
      addView(view, 1, 4);
    } else {
      // 已交账运单搜索
      SearchPanelView searchPanelView = new SearchPanelView(this);
      searchPanelView.setMode(2);
      searchPanelView.setHint("输入运单号、收货人、托运人");
      searchPanelView.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
        @Override
        public boolean onQuerySubmit(String query) {
          // 搜索
          searchKeyword = query;
          autoRefresh();
          // The query is handled by storing it and reloading; what the false return means to the
          // panel is left to SearchPanelView.
          return false;
        }

        @Override
        public boolean onQueryChange(String newText) {
          return false;
        }
      });
      searchPanelView.setOnCloseListener(new SearchPanelView.OnCloseListener() {
        @Override
        public boolean onClose() {
          searchKeyword = "";
          autoRefresh();
          return false;
        }
      });
      addView(searchPanelView, 1, 4);
    }

    mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box selects every loaded row by index, then updates the totals and redraws
        // rows so their boxes match.
        if (isChecked) {
          for (int i = 0; i < getItems().size(); i++) {
            selection.setItemChecked(i, true);
          }
          refreshSummary();
          notifyDataChanged();
        } else {
          // The box is also unchecked by refreshSummary when a single row is deselected; clearing
          // only when every row was selected keeps the remaining picks in that case, while a user
          // tap on a fully selected list clears them all.
          if (selection.getCheckedItemCount() == getItems().size()) {
            selection.clearChoices();
          }
          refreshSummary();
          notifyDataChanged();
        }
      }
    });


    // Sets the initial total of zero with zero orders before any data arrives.
    refreshSummary();

    unsubmittedPresenter = new EmployeeWaybillPresenter(this);
    submittedPresenter = new EmployeeBillDetailPresenter(this);
    submitPresenter = new BillDetailPresenter(this);
    chooseTotalPresenter = new EmployeeFilterPresenter(this);
  }

  private void refreshSummary() {
    // Checked only when every row is selected and the list is not empty; without the size check an
    // empty list would show as fully selected, since 0 equals 0.
    mCheckBox.setChecked(selection.getCheckedItemCount() == getItems().size() && getItems().size() != 0);

    // Sums accountTodo over the selected rows and rounds to two decimals: selected amounts of 12.5
    // and 30 give a total of 42.5 over 2 orders.
    float freight = 0;
    for (int i = 0; i < getItems().size(); i++) {
      if (selection.isItemChecked(i)) {
        freight += NumberUtils.toFloat(((EmployeeACWaybillInfo) getItems().get(i)).accountTodo);
      }
    }

    tvFreight.setText("合计:" + NumberFormatUtil.roundFloat(freight, 2) + "元");
    tvTotal.setText(String.format("共%d单", selection.getCheckedItemCount()));
  }

  // 按当前列表长度计算下一页页码
  @Override
  public void loadData(ArrayList<?> items, int pageSize) {
    if (!isSubmitted) {
      // The next page number comes from the rows already loaded: with 40 rows and a page size of
      // 20 it asks for page 3. The submitted branch sends no paging arguments.
      unsubmittedPresenter.onResult(managerId, searchKeyword, startDate, endDate, items.size() / pageSize + 1, pageSize);
    } else {
      submittedPresenter.onResult(billId, searchKeyword);
    }
  }

  @Override
  public void onSuccess(ArrayList<EmployeeACWaybillInfo> waybills, HashMap<String, String> names) {
    // Names are copied into the existing map instead of replacing it, so the adapter's binder
    // keeps reading the same instance.
    expenseNames.clear();
    for (Map.Entry<String, String> entry : names.entrySet()) {
      expenseNames.put(entry.getKey(), entry.getValue());
    }

    // The selection is keyed by row index, so it is cleared before the new rows arrive; stale
    // indices would otherwise mark the wrong waybills.
    selection.clearChoices();
    onDataLoaded(waybills, false);
    refreshSummary();
  }

  @Override
  public void onSuccess(ArrayList<EmployeeACWaybillInfo> waybills, HashMap<String, String> names, EmployeeACWaybillTotal manager) {
    expenseNames.clear();
    for (Map.Entry<String, String> entry : names.entrySet()) {
      expenseNames.put(entry.getKey(), entry.getValue());
    }

    selection.clearChoices();
    onDataLoaded(waybills, false);
    refreshSummary();
  }

  // 交账结果
  @Override
  public void onEmployeeAccountSuccess(MMResponse response) {
    dismissProgressDialog();
    showTips("操作成功");
    // Other screens listening on RxBus learn that an account submission succeeded; finish then
    // returns to the caller.
    RxBus.getDefault().post(new EventSubmitAccount());
    finish();
  }

  @Override
  public void onSuccess(MMResponse response) {
    dismissProgressDialog();
    showTips("操作成功");
    RxBus.getDefault().post(new EventSubmitAccount());
    finish();
  }

  @Override
  public void onAcDetailFailure(MMResponse response) {
    // A failed unsubmitted load is passed to the refresh base as null data, while a failed
    // submitted load below only ends the refresh.
    onDataLoaded(null, false);
  }

  @Override
  public void onAcBillDetailFailure(MMResponse response) {
    finishRefresh(false);
  }

  @Override
  public void onEmployeeAccountFailure(MMResponse response) {
    dismissProgressDialog();
    // A per-waybill error dialog takes precedence; the generic server message is shown only when
    // the response carries no parsable failure details.
    if (!showFailedDetails(response)) {
      showTips(response.getErrmsg());
    }
  }

  @Override
  public void onFailure(MMResponse response) {
    dismissProgressDialog();
    if (response != null) {
      if (!showFailedDetails(response)) {
        showTips(response.getErrmsg());
      }
    }
  }

  @OnClick(R2.id.choose)
  void clickChoose() {
    // Without the employee_ac_op permission nothing is sent, and a dialog tells the user to ask an
    // administrator.
    if (PermissionManager.getInstance().hasPermission("employee_ac_op")) {
      RequestParams params = new RequestParams();

      RequestParams info = new RequestParams();
      info.put("opposite_id", managerId);

      // Request shape: bill_info holds the manager id as opposite_id, type is account, is_check is
      // "0", and operate_data lists one object per selected row with amount, expense and the link
      // id.
      params.put("bill_info", info.toJSONObject());
      params.put("type", "account");
      params.put("is_check", "0");

      JSONArray operateData = new JSONArray();
      // Selected rows are found by index into the current item list, so this depends on the
      // selection having been cleared whenever the list was reloaded.
      for (int i = 0; i < getItems().size(); i++) {
        if (selection.isItemChecked(i)) {
          EmployeeACWaybillInfo waybill = (EmployeeACWaybillInfo) getItems().get(i);

          RequestParams data = new RequestParams();
          data.put("amount", waybill.accountTodo);
          data.put("expense", waybill.expense);
          data.put("id", waybill.odLinkId);

          operateData.put(data.toJSONObject());
        }
      }

      params.put("operate_data", operateData);
      submitPresenter.onResult(params.build());
      // The progress dialog is closed by the success or failure callback that the presenter
      // invokes.
      showProgressDialog("");
    } else {
      (new DialogHelper(this)).setMessageContent("无交账权限，请联系管理员开通").setPositiveButton(getString(R.string.ass_i_known), null).show();
    }
  }

  @OnClick(R2.id.choose_total)
  void clickChooseTotal() {
    if (PermissionManager.getInstance().hasPermission("employee_ac_op")) {
      // Unlike clickChoose, no row selection is sent: the whole company, manager and date range
      // are submitted at once.
      chooseTotalPresenter.onResult(companyId,
          managerId,
          startDate,
          endDate);
      showProgressDialog("");
    } else {
      (new DialogHelper(this)).setMessageContent("无交账权限，请联系管理员开通").setPositiveButton(getString(R.string.ass_i_known), null).show();
    }
  }

  /**
   * Returns true only if it showed a dialog; a response whose data is not valid JSON yields false,
   * so the caller falls back to the error message.
   */
  private boolean showFailedDetails(MMResponse response) {
    try {
      boolean result = false;

      JSONObject data = new JSONObject(response.getData());
      JSONArray details = data.optJSONArray("failed_detail");
      if (details != null && details.length() > 0) {
        StringBuilder infoBuilder = new StringBuilder();
        // Each failed waybill becomes one line made of its number and message, separated by CRLF.
        for (int i = 0; i < details.length(); i++) {
          JSONObject detail = details.optJSONObject(i);
          infoBuilder.append("运单");
          infoBuilder.append(detail.optString("number"));
          infoBuilder.append(":");
          infoBuilder.append(detail.optString("msg"));
          infoBuilder.append("\r\n");
        }

        if (!TextUtils.isEmpty(infoBuilder.toString())) {
          result = true;
          (new CommonDialog.Builder(this)).setTitle("交账错误").setMessageContent(infoBuilder.toString()).setPositiveButton(getString(R.string.ass_i_known), null).build().show();
        }
      }

      return result;
    } catch (JSONException exception) {
      return false;
    }
  }

  @Override
  public RefreshAdapter createAdapter() {
    return new RefreshAdapter(this) {

      @Override
      public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same WaybillItemView type, so viewType is ignored.
        return new WaybillViewHolder(new WaybillItemView(EmployeeACOrderListActivity.this));
      }
    };
  }

  private class WaybillViewHolder extends RefreshViewHolder {
    public WaybillViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bindItem(RefreshViewHolder holder, Object item, int position, int viewType) {
      WaybillItemView itemView = (WaybillItemView) holder.itemView;
      EmployeeACWaybillInfo info = (EmployeeACWaybillInfo) item;
      // Submitted rows are shown without check boxes; unsubmitted rows get a listener that writes
      // the state into the shared selection by position.
      if (isSubmitted) {
        itemView.setCheckMode(0);
      } else {
        itemView.setCheckMode(2);
        itemView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            selection.setItemChecked(position, isChecked);
            refreshSummary();
          }
        });
        // The listener is attached before the state is set, so setting it writes the same value
        // back into the selection and refreshes the totals; for a recycled view this also replaces
        // the previous row's listener.
        itemView.setChecked(selection.isItemChecked(position));
      }

      // The label comes from the loaded expense-name map when it contains the code, and otherwise
      // from the row's own expenseText.
      String freightInfo = String.format("%s: %s元",
              expenseNames.containsKey(info.expense) ? expenseNames.get(info.expense) : info.expenseText,
              info.accountTodo);
      String pname = TextUtils.join("|", info.gName);
      String units = TextUtils.join("|", info.gPkg);
      ArrayList<String> temp = new ArrayList<>();
      if (!TextUtils.isEmpty(pname)) {
        temp.add(pname);
      }
      if (!TextUtils.isEmpty(info.num)) {
        temp.add(info.num + "件");
      }
      if (!TextUtils.isEmpty(info.weight)) {
        temp.add(info.weight + "千克");
      }
      if (!TextUtils.isEmpty(info.volume)) {
        temp.add(info.volume + "方");
      }
      if (!TextUtils.isEmpty(units)) {
        temp.add(units);
      }

      // Parts that are empty are skipped: names A and B, 3 pieces, 10 kg, no volume and package 箱
      // give "A|B,3件,10千克,箱".
      String goodsInfo = TextUtils.join(",", temp);

      itemView.setWaybillNo(info.orderNum)
              .setTime(info.billingDate)
              .setFromCity(info.start)
              .setToCity(info.arr)
              .setConsignor(info.corName)
              .setConsignee(info.ceeName)
              .setFreightInfo(freightInfo)
              .setInfo(goodsInfo)
              .setContentClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // A tap on the row body opens the waybill detail with the link id and basic id;
                  // the middle argument is passed as an empty string.
                  WaybillDetailActivity.startWithOrderIdDefaultFrom(EmployeeACOrderListActivity.this, info.odLinkId,"", info.odBasicId);
                }
              });
    }
  }
}
