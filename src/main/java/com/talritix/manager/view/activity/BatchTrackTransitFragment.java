/*
 * Shows one transit leg of a vehicle batch: the batch number and status, station info, and a list
 * of track entries that can be added, edited and deleted. In onCreateView, the RefreshFragment
 * base builds the view, and setupViews then adds the transit and footer layouts, binds the fields,
 * attaches the adapters and creates the presenter. setParams must be called before any user
 * action, because those actions read transitIndex and batchId. Results from CarBatchTrackPresenter
 * come back through onSuccess, which saves the server timestamp that later edits and deletes send
 * back, and through the two onFailure callbacks.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.callback.vehicle.CarBatchTrackCallbacks;
import com.talritix.manager.model.entity.vehicle.CarBatchTrackItem;
import com.talritix.manager.model.entity.vehicle.CarBatchTrackResponseInfo;
import com.talritix.manager.presenter.vehicle.CarBatchTrackPresenter;
import com.talritix.manager.view.activity.base.RefreshFragment;
import com.talritix.manager.view.adapter.CarBatchTrackAdapter;
import com.talritix.manager.view.adapter.TrackStationInfoAdapter;
import com.talritix.manager.view.widget.AutoHeightListView;

public class BatchTrackTransitFragment extends RefreshFragment implements CarBatchTrackCallbacks.View {

  @BindView(R.id.tv_batch_num)
  TextView mTvBatchNum;
  @BindView(R.id.tv_batch_status)
  TextView mTvBatchStatus;

  @BindView(R.id.ahlv_station_info)
  AutoHeightListView mAhlvStationInfo;
  @BindView(R.id.ahlv_track_transit)
  AutoHeightListView mAhlvTrackTransit;
  @BindView(R.id.tv_add_transit_btn)
  TextView mTvAddTansitBtn;

  private View transitView;

  /**
   * The add, edit and delete actions send transitIndex + 1, while onRetry passes the value
   * unchanged.
   */
  private int transitIndex;
  private String batchNum;
  private String batchId;

  private CarBatchTrackAdapter trackAdapter;
  private TrackStationInfoAdapter stationAdapter;
  private CarBatchTrackPresenter presenter;

  /**
   * Starts empty and is replaced by each successful load. The same value is sent with the delete
   * and edit requests.
   */
  private String timestamp = "";

  private void setupViews(View view) {

    // Both layouts are attached first and bound after, so the field lookup at bind time can
    // include their views.
    transitView = LayoutInflater.from(context).inflate(R.layout.view_track_transit, null);
    addView(transitView);

    addFooterView(LayoutInflater.from(context).inflate(R.layout.view_batch_track_transit_bottom, null));

    ButterKnife.bind(this, view);

    stationAdapter = new TrackStationInfoAdapter(getActivity());
    mAhlvStationInfo.setAdapter(stationAdapter);

    trackAdapter = new CarBatchTrackAdapter(getActivity());
    trackAdapter.setListener(new CarBatchTrackAdapter.TrackActionListener() {
      @Override
      public void delete(final CarBatchTrackItem item) {
        // Deleting asks for confirmation first. On confirm, it goes through saveTrackDetail with
        // the item's id and the last loaded timestamp.
        DialogHelper.createConfirmDialog(getActivity(), "确定删除跟踪信息?", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            presenter.saveTrackDetail(transitIndex + 1, batchId, item.getId(), timestamp);
          }
        }).show();
      }

      @Override
      public void edit(CarBatchTrackItem item) {
        // Editing opens a separate activity. It gets the item and the current timestamp rather
        // than calling the presenter here.
        startActivity(EditBatchTransitActivity.createIntent(getActivity(), transitIndex + 1, batchId, item, timestamp));
      }
    });
    mAhlvTrackTransit.setAdapter(trackAdapter);

    // The presenter is created after the adapters. The delete listener reads the presenter field
    // only when a confirm click happens, so this order is safe for it.
    presenter = new CarBatchTrackPresenter(this);
  }

  /**
   * Returns this so the call can be chained right after the fragment is constructed.
   */
  public BatchTrackTransitFragment setParams(int transitIndex, String batchNum, String batchId) {
    this.transitIndex = transitIndex;
    this.batchNum = batchNum;
    this.batchId = batchId;
    return this;
  }

  @Override
  public void onFailure(int requestCode) {

    // Only request code 2 ends the refresh indicator; every other code is ignored here.
    if (requestCode == 2) {
      stopRefresh();
    }

  }

  @Override
  public void onSuccess(CarBatchTrackResponseInfo dataInfo) {

    // Whether any data arrived is passed as the second flag. A null response leaves all views and
    // the timestamp unchanged.
    showResult(true, dataInfo != null);
    if (dataInfo != null) {

      // Saved for the next edit or delete request.
      this.timestamp = dataInfo.getTimestamp();
      mTvBatchNum.setText(dataInfo.getCarRecordInfo().getCarBatch());
      mTvBatchStatus.setText(dataInfo.getCarRecordInfo().getBatchStateDisp());

      stationAdapter.setStations(dataInfo.getStationInfo());
      trackAdapter.setItems(dataInfo.getTrackList());

    }

  }

  @Override
  public void onFailure(String message) {

    showToast(message);

    // A message failure is reported to showResult the same way as a null response.
    showResult(true, false);

  }

  @OnClick(R.id.tv_add_transit_btn)
  void clickAddTransit() {
    startActivity(AddBatchTransitActivity.newIntent(getActivity(), transitIndex + 1, batchId));
  }

  @Override
  public void onRetry() {
    // Reloads the leg through saveTrack, using the unshifted index.
    presenter.saveTrack(transitIndex, batchId);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    setupViews(view);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including when the user returns from the add or edit activity.
    stopRefresh();
  }

}
