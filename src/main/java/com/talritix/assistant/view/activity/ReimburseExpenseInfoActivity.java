/*
 * Lets the user fill in or edit one reimbursement expense line and returns it to the screen that
 * opened it. startAdd and startEdit pack the mode, the isGeneral flag and, for edits, the existing
 * ReInfoBean and its row position into a bundle; onCreate binds the views, then readBundle and
 * setupViews must run in that order, because setupViews reads openType and reInfo. A single
 * SuggestDialog serves four fields: currentField decides which presenter a typed query goes to and
 * which part of reInfo a picked item fills, and the presenter callbacks further down load their
 * results into the dialog. The belong choice comes back from a separate activity, and submit
 * validates the form before passing reInfo and position back through setResult.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.reimburse.CommonSuggestApi;
import com.talritix.assistant.reimburse.FeeSuggestApi;
import com.talritix.assistant.truck.dispatch.TruckSugApi;
import com.talritix.assistant.model.entity.reimburse.BatchSugBean;
import com.talritix.assistant.model.entity.reimburse.BelongInfo;
import com.talritix.assistant.model.entity.reimburse.FeeTypeInfo;
import com.talritix.assistant.model.entity.reimburse.OrderNumSugBean;
import com.talritix.assistant.model.entity.reimburse.ReInfoBean;
import com.talritix.assistant.model.entity.vehicle.VehicleInfo;
import com.talritix.assistant.reimburse2.FeeTypePresenter;
import com.talritix.assistant.reimburse2.OrderSuggestPresenter;
import com.talritix.assistant.presenter2.RouteQueryPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.NoEmojiEditText;
import com.talritix.library.widget.SuggestDialog;

import assistant.common.internet.MMResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReimburseExpenseInfoActivity extends BaseRefreshActivity
    implements TruckSugApi.CarStartView, CommonSuggestApi.Listener, FeeSuggestApi.Listener {

  /**
   * Request code for the belong picker; onActivityResult matches on it to read the chosen
   * BelongInfo.
   */
  public static final int REQUEST_CODE_BELONG = 2000;

  /**
   * 启动添加报销费用界面
   */
  public static void startAdd(Activity activity, boolean isGeneral, int requestCode) {
    Intent intent = new Intent(activity, ReimburseExpenseInfoActivity.class);
    Bundle bundle = new Bundle();
    // Type 1 means add; readBundle then creates an empty ReInfoBean and leaves position at -1.
    bundle.putInt("type", 1);
    bundle.putBoolean("isGeneral", isGeneral);
    intent.putExtra("default_bundle_key", bundle);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * 启动编辑报销费用界面
   */
  public static void startEdit(Activity activity, boolean isGeneral, ReInfoBean reInfo, int position, int requestCode) {
    Intent intent = new Intent(activity, ReimburseExpenseInfoActivity.class);
    Bundle bundle = new Bundle();
    // Type 2 means edit; the position is sent back unchanged by submit, so the caller can tell
    // which row the result replaces.
    bundle.putInt("type", 2);
    bundle.putBoolean("isGeneral", isGeneral);
    bundle.putSerializable("reInfo", reInfo);
    bundle.putInt("position", position);
    intent.putExtra("default_bundle_key", bundle);
    activity.startActivityForResult(intent, requestCode);
  }

  @OnClick(R2.id.ll_belong) public void onMLlBelongClicked() {
    // The belong list comes from the assist list of the chosen fee type, so a fee type must be
    // picked first, and that type must carry at least one assist entry.
    if (TextUtils.isEmpty(mTvFeeType.getText().toString())) {
      showTips("请先选择费用类型");
    } else if (reInfo.assist == null || reInfo.assist.size() == 0) {
      showTips("该费用类别没有费用归属");
    } else {
      ReimburseSelectBelongActivity.start(this, REQUEST_CODE_BELONG, reInfo.assist);
    }
  }

  @OnClick(R2.id.ll_waybill_no) public void onMLlWaybillNoClicked() {
    // currentField must be set before the dialog opens, because the query and item listeners both
    // switch on it: 1 is fee type, 2 waybill, 3 batch and 4 car number.
    currentField = 2;
    inputDialog.setHint("输入运单号").show(getFragmentManager(), "waybill");
  }

  @OnClick(R2.id.ll_batch) public void onMLlBatchClicked() {
    currentField = 3;
    inputDialog.setHint("输入批次号").show(getFragmentManager(), "batch");
  }

  @OnClick(R2.id.ll_carNum) public void onMLlCarNumClicked() {
    currentField = 4;
    inputDialog.setHint("输入车牌号").show(getFragmentManager(), "car_num");
  }

  @OnClick(R2.id.ll_fee_type) public void onMLlFeeTypeClicked() {
    currentField = 1;
    inputDialog.setHint("输入费用类型").show(getFragmentManager(), "type");
  }

  @BindView(R2.id.tv_amount)
  EditText mTvAmount;

  @BindView(R2.id.tv_fee_type)
  TextView mTvFeeType;

  @BindView(R2.id.tv_belong)
  TextView mTvBelong;

  @BindView(R2.id.tv_waybill_no)
  TextView mTvWaybillNo;

  @BindView(R2.id.tv_batch)
  TextView mTvBatch;

  @BindView(R2.id.tv_carNum)
  TextView mTvCarNum;

  @BindView(R2.id.tv_abstract)
  NoEmojiEditText mTvAbstract;

  @BindView(R2.id.tv_content_count)
  TextView mTvContentCount;

  @BindView(R2.id.ll_fee_type)
  LinearLayout mLlFeeType;

  @BindView(R2.id.ll_waybill_no)
  LinearLayout mLlWaybillNo;

  @BindView(R2.id.ll_batch)
  LinearLayout mLlBatch;

  @BindView(R2.id.ll_carNum)
  LinearLayout mLlCarNum;

  @BindView(R2.id.ll_belong)
  LinearLayout mLlBelong;

  /**
   * 1 for add and 2 for edit, read from the launch bundle.
   */
  private int openType;
  private ReInfoBean reInfo;
  // Which input the suggest dialog is currently serving; -1 when it is closed
  private int currentField = -1;
  /**
   * Stays -1 in add mode and is returned as -1 on submit.
   */
  private int position = -1;
  private boolean isGeneral = false;

  private void readBundle() {
    Bundle bundle = getBundle();
    openType = bundle.getInt("type");
    isGeneral = bundle.getBoolean("isGeneral");

    // Any type other than 1 is treated as an edit, and reInfo is taken from the serialized bean in
    // the bundle.
    if (openType == 1) {
      reInfo = new ReInfoBean();
    } else {
      reInfo = (ReInfoBean) bundle.getSerializable("reInfo");
      position = bundle.getInt("position");
    }
  }

  private void setupViews() {
    initAppBar("报销费用", true);

    View view = LayoutInflater.from(this).inflate(R.layout.ass_bottom_one_btn, null);
    bottomButton = (TextView) view.findViewById(R.id.btn_bottom);
    bottomButton.setText("确认");
    addView(view, 3, 4);
    bottomButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        submit();
      }
    });


    // Routes each typed query to the presenter for the field that is open. The waybill and batch
    // fields share one presenter and differ only in the first argument, while isGeneral is passed
    // along unchanged.
    inputListener = new SuggestDialog.OnQueryListener() {
      @Override public void onQuery(String queryString) {
        switch (currentField) {
          case 1:
            feeTypePresenter.onSuggested(queryString, "out");
            break;
          case 2:
            sugPresenter.onSuggested(1, queryString, isGeneral);
            break;
          case 3:
            sugPresenter.onSuggested(2, queryString, isGeneral);
            break;
          case 4:
            vehiclePresenter.searchTruck(queryString, "1", null, "");
            break;
          default:
            break;
        }
        Log.i("Reimburse", "flag = " + currentField);
      }
    };

    // Resetting to -1 on close makes later queries or clicks fall to the default case, so they
    // change nothing.
    dismissListener = new DialogInterface.OnDismissListener() {
      @Override public void onDismiss(DialogInterface dialog) {
        currentField = -1;
      }
    };

    selectListener = new SuggestDialog.OnItemClickListener() {
      @Override public void onItemClick(int position, Object data) {
        Log.i("Reimburse", "flag2 = " + currentField);
        switch (currentField) {
          case 1:

            // The type check means an item is written only when it matches the open field, so a
            // list left over from another field cannot fill the wrong values.
            if (data instanceof FeeTypeInfo) {
              FeeTypeInfo feeTypeInfo = (FeeTypeInfo) data;
              mTvFeeType.setText(feeTypeInfo.toString());
              reInfo.expense = feeTypeInfo.feeName;
              reInfo.expenseId = feeTypeInfo.id;
              reInfo.subjectCode = feeTypeInfo.subjectCode;
              reInfo.subjectId = feeTypeInfo.subjectId;
              reInfo.subjectName = feeTypeInfo.subjectName;
              // The fee type also replaces the assist list that the belong picker relies on. Any
              // belong chosen earlier is cleared.
              reInfo.assist = feeTypeInfo.assist;
              reInfo.belong = null;
              mTvBelong.setText("");
            }
            break;
          case 2:
            if (data instanceof OrderNumSugBean) {
              OrderNumSugBean b = (OrderNumSugBean) data;
              // The label shows the item's toString text, while reInfo keeps only the order number
              // itself.
              mTvWaybillNo.setText(data.toString());
              reInfo.orderNum = b.orderNum;
            }
            break;
          case 3:
            if (data instanceof BatchSugBean) {
              BatchSugBean bs = (BatchSugBean) data;
              mTvBatch.setText(data.toString());
              reInfo.batchNum = bs.carBatch;
              reInfo.batchId = bs.id;
            }
            break;
          case 4:
            if (data instanceof VehicleInfo) {
              VehicleInfo vi = (VehicleInfo) data;
              mTvCarNum.setText(data.toString());
              reInfo.truckNum = vi.trNum;
              reInfo.truckId = vi.id;
            }
            break;
          default:
            break;
        }
      }
    };

    // The dialog is built once and reused for all four fields, so the three listeners above have
    // to exist before this call.
    inputDialog =
        new SuggestDialog().setContext(this).setItemListener(selectListener).setQueryListener(inputListener)
            .setOnDismissListener(dismissListener);
    feeTypePresenter = new FeeTypePresenter(this);
    sugPresenter = new OrderSuggestPresenter(this);
    vehiclePresenter = new RouteQueryPresenter(this);

    // In edit mode the form is filled from the passed bean; a null belong is shown as empty text.
    if (openType == 2) {
      mTvAmount.setText(reInfo.amount);
      mTvFeeType.setText(reInfo.expense);
      mTvBelong.setText(reInfo.belong == null ? "" : reInfo.belong.getBelongShowText());
      mTvWaybillNo.setText(reInfo.orderNum);
      mTvBatch.setText(reInfo.batchNum);
      mTvCarNum.setText(reInfo.truckNum);
      mTvAbstract.setText(reInfo.abstractX);
    }

    mTvAbstract.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        // Shows the summary length out of 100; for example, 37 typed characters read "37/100".
        // This counter does not itself stop longer input.
        mTvContentCount.setText(editable.toString().length() + "/100");
      }
    });
  }

  private TextView bottomButton;

  private SuggestDialog inputDialog;

  private SuggestDialog.OnQueryListener inputListener;

  private DialogInterface.OnDismissListener dismissListener;

  private SuggestDialog.OnItemClickListener selectListener;

  private FeeSuggestApi.Callback feeTypePresenter;

  private CommonSuggestApi.Callback sugPresenter;

  private TruckSugApi.FeeTypePresenter vehiclePresenter;

  LinearLayout layoutContainer;

  /**
   * Checks run in order and stop at the first failure: the amount must be non-empty, then at least
   * 0.01 (so 0.001 is rejected and 0.01 passes), then a fee type must be chosen. Belong, waybill,
   * batch and car number are optional.
   */
  private void submit() {
    if (TextUtils.isEmpty((mTvAmount.getText().toString()))) {
      showTips("报销金额不能为空");
    } else if (NumberUtils.parseDouble(mTvAmount.getText().toString()) < 0.01) {
      showTips("报销金额不能小于0.01");
    } else if (TextUtils.isEmpty(mTvFeeType.getText().toString())) {
      showTips("请选择费用类别");
    }  else {
      // The amount is kept as the raw text typed, not as the parsed number.
      reInfo.amount = mTvAmount.getText().toString();
      reInfo.abstractX = mTvAbstract.getText().toString();

      Intent intent = new Intent();
      intent.putExtra("reInfo", reInfo);
      intent.putExtra("position", position);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  /**
   * The request JSON's tab decides how the response data is parsed: either order-suggest tab gives
   * order-number beans, and any other tab gives batch beans. If the request cannot be parsed, the
   * error is only printed and the dialog keeps its current list.
   */
  @Override public void onStart(MMResponse response) {
    JSONObject request;
    try {
      request = new JSONObject(response.getReq());

      String tab = request.optString("tab", "");
      if (TextUtils.equals("order_suggest", tab) ||
          TextUtils.equals("order_suggest_group", tab)) {
        inputDialog.setData(OrderNumSugBean.arrayOrderNumSugBeanFromData(response.getData(), "data"));
      } else {
        inputDialog.setData(BatchSugBean.arrayBatchSugBeanFromData(response.getData(), "data"));
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Vehicle search results for the car number field.
   */
  @Override public void onLoaded(MMResponse response, String tag) {
    inputDialog.setData(VehicleInfo.arrayVehicleInfoFromData(response.getData()));
  }

  @Override public void onFeeTypesLoaded(ArrayList<FeeTypeInfo> feeTypeInfoList) {
    inputDialog.setData(feeTypeInfoList);
  }

  /**
   * Finishing or failing callbacks replace the dialog list with an empty one, so results from an
   * earlier query are not left on screen.
   */
  @Override public void onFinish(MMResponse response) {
    inputDialog.setData(new ArrayList());
  }

  @Override public void onFailed(MMResponse response) {
    inputDialog.setData(new ArrayList());
  }

  public void onLoadFailed(MMResponse response) {
    inputDialog.setData(new ArrayList());
  }

  /**
   * This screen has nothing to reload, so a refresh ends at once as successful and pull-to-refresh
   * is then turned off.
   */
  @Override public void onRefresh() {
    finishRefresh(true);
    setRefreshEnable(false);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored, which leaves the earlier belong as it was; an OK result with
    // no belongInfo extra clears the belong.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_BELONG:
          BelongInfo belongInfo = (BelongInfo) data.getSerializableExtra("belongInfo");
          reInfo.belong = belongInfo;
          mTvBelong.setText(reInfo.belong == null ? "" : reInfo.belong.getBelongShowText());
          break;
        default:
          break;
      }
    }
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.ass_activity_reimburse_expense_info);

    // Views are bound before readBundle and setupViews, because setupViews writes to the bound
    // fields straight away.
    ButterKnife.bind(this);

    readBundle();
    setupViews();
    autoRefresh();
  }
}
