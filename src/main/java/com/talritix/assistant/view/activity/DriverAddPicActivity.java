/*
 * Screen for attaching up to three photos with a chosen type, an optional description and optional
 * order numbers to a batch, then submitting them. onCreate reads the BatchInfo passed by start,
 * builds the form, and asks DriverTypeListPresenter for the type names, which arrive in
 * onSuccess(ArrayList) and fill typeList for the type picker. The order picker records odLinkId
 * values in orderIds, and clickConfirm checks the form and hands the batch ids, orderIds, type,
 * description and photos to TracePresenter. The confirm button stays disabled while a submission
 * is pending; the no-argument success callback closes the screen and onFailure turns the button
 * back on.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import assistant.common.view.adapter.UploadPhotoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.driver.TraceTypeContract;
import com.talritix.assistant.driver.UploadTraceContract;
import com.talritix.assistant.model.entity.driver.BatchInfo;
import com.talritix.assistant.presenter.driver.DriverTypeListPresenter;
import com.talritix.assistant.presenter.driver.TracePresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.widget.MultiInput;
import com.talritix.library.widget.MultiInput.InputItem;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.library.widget.menu.MultiSelectActionSheet;

import java.util.ArrayList;
import java.util.Map;

public class DriverAddPicActivity extends BaseActivity implements TraceTypeContract.ResultCallback,
    UploadTraceContract.ResultCallback {

  @BindView(R2.id.mi_content)
  MultiInput mMiContent;
  @BindView(R2.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R2.id.tv_btn_confirm)
  TextView mTvBtnConfirm;
  /**
   * Holds the odLinkId values of the orders picked in the order sheet, in selection order; it is
   * replaced on each confirm of the sheet and sent empty when no order is chosen.
   */
  private ArrayList<String> orderIds = new ArrayList<>();
  /**
   * Holds the type names from the last successful type load; the type picker reads it on each tap.
   */
  private ArrayList<String> typeList = new ArrayList<>();
  private UploadPhotoAdapter photoAdapter;
  private BatchInfo batchInfo;
  /**
   * Built on the first tap of the order item and kept, so later taps show the same sheet again
   * instead of building a new one.
   */
  private MultiSelectActionSheet orderSheet;
  private TracePresenter tracePresenter;
  private DriverTypeListPresenter driverTypeListPresenter;

  /**
   * Puts the batch under "batch_info" in a Bundle, which itself goes into the intent extras under
   * "default_bundle_key", so the receiver must read that nested bundle rather than the extras
   * directly.
   */
  public static void start(Activity activity, BatchInfo batchInfo) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("batch_info", batchInfo);

    Intent intent = new Intent(activity, DriverAddPicActivity.class);
    intent.putExtra("default_bundle_key", bundle);

    activity.startActivity(intent);
  }

  private void initViews() {
    initAppBar("添加牌照", true);

    mMiContent.addItem(new InputItem("type", "类型", "*必选", new InputItem.OnPickListener() {
      @Override
      public void onPick(String tag) {
        if (typeList.isEmpty()) {
          // No types loaded yet, request them again
          driverTypeListPresenter.onLoaded();
        } else {

          // Copied into an array because ActionSheet takes a String[]; the listener indexes this
          // same array, so a reload of typeList while the sheet is open does not change which name
          // an index picks.
          final String[] types = new String[typeList.size()];

          for (int i = 0; i < typeList.size(); i++) {
            types[i] = typeList.get(i);
          }

          ActionSheet.createBuilder(DriverAddPicActivity.this, getFragmentManager())
              .setItems(types)
              .setCancelable(false)
              .setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                }

                @Override
                public void onItemSelected(ActionSheet actionSheet, int index) {
                  mMiContent.setItemValue("type", types[index]);
                }
              }).showDialog();
        }
      }
    }).setIconRes(R.mipmap.ass_icon_arrow_down));

    // The order item is added only when the batch carries orders; otherwise orderIds stays empty.
    if (batchInfo != null && batchInfo.orderInfos != null && !batchInfo.orderInfos.isEmpty()) {

      mMiContent.addItem(new InputItem("order_num", "运单号", "请选择", new InputItem.OnPickListener() {
        @Override
        public void onPick(String tag) {
          if (orderSheet != null) {

            orderSheet.show();
          } else if (batchInfo != null && batchInfo.orderInfos != null && !batchInfo.orderInfos.isEmpty()) {
            final String[] orderNums = new String[batchInfo.orderInfos.size()];
            for (int i = 0; i < batchInfo.orderInfos.size(); i++) {
              orderNums[i] = batchInfo.orderInfos.get(i).orderNum;
            }

            orderSheet = MultiSelectActionSheet.createBuilder(DriverAddPicActivity.this, getFragmentManager())
                .setCancelable(false)
                .setItems(orderNums)
                .setListener(new MultiSelectActionSheet.MultiSelectListener() {
                  @Override
                  public void onConfirm(MultiSelectActionSheet actionSheet, ArrayList<Integer> items) {

                    // Example: orderNums {A, B, C} with indices [0, 2] builds "A,C,", then drops
                    // the trailing comma to show "A,C", while orderIds gets the odLinkId of
                    // entries 0 and 2. An empty selection shows an empty value and clears
                    // orderIds.
                    StringBuilder sb = new StringBuilder();
                    ArrayList<String> orderIds = new ArrayList<>();

                    if (!items.isEmpty()) {
                      for (Integer index : items) {
                        sb.append(orderNums[index]).append(",");
                        orderIds.add(batchInfo.orderInfos.get(index).odLinkId);
                      }
                      sb.deleteCharAt(sb.length() - 1);
                    }


                    mMiContent.setItemValue("order_num", sb.toString());

                    // The field is cleared and refilled through the outer reference, because the
                    // local list of the same name hides it here.
                    DriverAddPicActivity.this.orderIds.clear();
                    DriverAddPicActivity.this.orderIds.addAll(orderIds);
                  }

                  @Override
                  public void onDismiss(MultiSelectActionSheet actionSheet, boolean isCancel) {

                  }
                }).show();

          }

        }
      }).setIconRes(R.mipmap.ass_icon_arrow_down));
    }

    mMiContent.addItem(new InputItem(2, "desc", "描述", "请输入"));

    photoAdapter = new UploadPhotoAdapter(this);
    // Caps the selection at three photos, shown in a four-column grid.
    photoAdapter.setMaxCount(3);

    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    mRecyclerView.setAdapter(photoAdapter);

  }

  @Override
  public void onSuccess() {
    showTips("操作成功");
    finish();
  }

  @Override
  public void onTraceTypesLoadFailed(String data) {

  }

  @Override
  public void onSuccess(ArrayList<String> items) {
    // Clearing first keeps duplicates out when types load more than once, such as after the reload
    // that the type picker triggers.
    typeList.clear();
    typeList.addAll(items);
  }

  @Override
  public void onFailure(String msg) {
    showTips(msg);
    // Turns confirm back on after clickConfirm disabled it, so the user can try again.
    mTvBtnConfirm.setEnabled(true);
  }

  @OnClick(R2.id.tv_btn_confirm)
  void clickConfirm() {

    Map<String, String> data = mMiContent.getResult();
    final String type = data.get("type");
    final String desc = data.get("desc");

    // Only a type and at least one photo are required; desc may be empty or null and is passed on
    // as it is.
    if (TextUtils.isEmpty(type)) {
      showTips("请选择图片类型");
      return;
    }

    if (photoAdapter.getPhotos().isEmpty()) {
      showTips("请选择图片");
      return;
    }

    // Disabled before the request so repeated taps cannot submit twice; it comes back only through
    // onFailure, while success finishes the screen.
    mTvBtnConfirm.setEnabled(false);

    tracePresenter.onLoaded(batchInfo.bBasicId, batchInfo.bLinkId, orderIds,
        type,
        desc,
        photoAdapter.getPhotos());

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ass_activity_driver_add_pic);
    ButterKnife.bind(this);

    // This can be null if the activity was started without a batch, for example not through start.
    batchInfo = (BatchInfo) getBundle().getSerializable("batch_info");

    // When the batch is missing, the views and presenters are never set up, so nothing may touch
    // them after finish.
    if (batchInfo == null) {
      showTips("批次信息不能为空");
      finish();
    } else {
      initViews();
      // The presenters are created after initViews; the form's pick listeners only use
      // driverTypeListPresenter when tapped, which happens after this point.
      tracePresenter = new TracePresenter(this);
      driverTypeListPresenter = new DriverTypeListPresenter(this);

      driverTypeListPresenter.onLoaded();
    }
  }
}
