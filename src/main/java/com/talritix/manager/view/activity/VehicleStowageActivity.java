/*
 * Runs a step-by-step truck loading screen: the user picks a batch or vehicle, optionally a route
 * mode and a route, then waybills and freight, and finally saves. onCreate binds the views and
 * calls initFromArguments, which reads the launch bundle's "type" bit flags and trip fields,
 * creates the four presenters and starts the cargo and net-point loads. Presenter callbacks and
 * onActivityResult write their results into shared string fields and text views, and each change
 * ends with computeFlowStep feeding updateStepView. Click handlers check flowStep to decide
 * between showing the prompt for the open step and launching the next picker. save hands every
 * collected field, plus buildRouteBundle, to the submit presenter.
 */
package com.talritix.manager.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.manager.callback.vehicle.CarBatchInfoCallbacks;
import com.talritix.manager.callback.vehicle.CargoCallbacks;
import com.talritix.manager.callback.vehicle.InsuranceContract;
import com.talritix.manager.callback.vehicle.NetPointCallbacks;
import com.talritix.manager.model.entity.vehicle.CargoResponse;
import com.talritix.manager.model.entity.vehicle.MMCarBatch;
import com.talritix.manager.model.entity.vehicle.MMOTruckHandleResult;
import com.talritix.manager.model.entity.vehicle.TruckNetPoint;
import com.talritix.manager.presenter.vehicle.CargoPresenter;
import com.talritix.manager.presenter.vehicle.CarBatchPresenter;
import com.talritix.manager.presenter.vehicle.TruckHandlePresenter;
import com.talritix.manager.presenter.vehicle.VehicleLoadPresenter;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;

/**
 * The cargo callbacks are implemented directly. The batch, submit and net-point presenters get
 * anonymous callbacks that forward to the onSuccess overloads below, and Java picks the overload
 * by argument type.
 */
public class VehicleStowageActivity extends BaseToolbarActivity implements CargoCallbacks.View {

    /**
     * Request code for the route-point picker. onActivityResult handles it next to the literal
     * codes 2001 to 2004, so it must stay distinct from them.
     */
    private static final int ROUTE_SELECT_REQUEST = 1000;

    /**
     * Step icons. updateStepView switches each one between the choose and unchoose drawables. The
     * *_more arrows are made invisible when a launch flag locks that step.
     */
    @BindView(R2.id.iv_batch) ImageView ivBatch;
    @BindView(R2.id.iv_sum) ImageView ivSum;
    @BindView(R2.id.iv_sum_more) ImageView ivSumMore;
    @BindView(R2.id.iv_batch_more) ImageView ivBatchMore;

    @BindView(R2.id.ll_batch) LinearLayout llBatch;
    @BindView(R2.id.tv_batch) TextView tvBatch;
    @BindView(R2.id.tv_batch_title) TextView tvBatchTitle;

    @BindView(R2.id.ll_sum) LinearLayout llSum;
    @BindView(R2.id.tv_sum) TextView tvSum;

    /**
     * Connector lines above and below the step icons. updateStepView recolours them together with
     * the icons.
     */
    @BindView(R2.id.v_sum_up) View mVSumUp;
    @BindView(R2.id.v_sum_down) View mVSumDown;

    //  trans
    @BindView(R2.id.ll_trans_freight) LinearLayout llTransFreight;
    /**
     * Shows the freight price with a "元" suffix, or "0元" when no price is known.
     */
    @BindView(R2.id.tv_trans_freight) TextView tvTransFreight;
    @BindView(R2.id.v_trans_freight_up) View mVTransFreightUp;
    @BindView(R2.id.iv_trans) ImageView ivTrans;
    @BindView(R2.id.tv_trans_freight_title) TextView mTransFreightTitle;

    //  route
    @BindView(R2.id.tv_route_mode) TextView mTvRouteMode;
    /**
     * mFlRouteMode is hidden unless the cargo response has routeFlag "1". mFlSelectRoute is also
     * hidden for route type "2".
     */
    @BindView(R2.id.iv_route_mode) ImageView mIvRouteMode;
    @BindView(R2.id.fl_route_mode) FrameLayout mFlRouteMode;
    @BindView(R2.id.ll_route_mode) LinearLayout mLlRouteMode;
    @BindView(R2.id.tv_select_route) TextView mTvSelectRoute;
    @BindView(R2.id.iv_select_route) ImageView mIvSelectRoute;
    @BindView(R2.id.ll_select_route) LinearLayout mLlSelectRoute;
    @BindView(R2.id.fl_select_route) FrameLayout mFlSelectRoute;
    @BindView(R2.id.v_route_mode_up) View mVRouteModeUp;
    @BindView(R2.id.v_route_mode_down) View mVRouteModeDown;
    @BindView(R2.id.v_select_route_up) View mVSelectRouteUp;
    @BindView(R2.id.v_select_route_down) View mVSelectRouteDown;
    @BindView(R2.id.v_batch_down) View mVBatchDown;

    /**
     * Batch presenter. loadCarBatch("0") fetches a new batch when the picked vehicle has no record
     * and is retried from the failure dialog.
     */
    private CarBatchPresenter batchPresenter;

    /**
     * Submit presenter used by save. Its callbacks either show the result dialog or leave the
     * screen.
     */
    private TruckHandlePresenter stowageSavePresenter;

    /**
     * All four presenters are created only when the launch bundle contains "type". Otherwise the
     * screen backs out and they stay null.
     */
    private CargoPresenter cargoPresenter;

    /**
     * Loads the full net-point list that the route-point picker needs.
     */
    private VehicleLoadPresenter routePresenter;

    /**
     * Bit flags from the launch bundle's "type". 0x20 and 0x10 choose the step-zero prompt. 4 and
     * 8 choose missedOrderFlag, the trucking type, the batch picker and the freight "type". 1
     * locks the waybill step to the passed order_list, and 2 locks the batch step.
     */
    private int typeFlags = -1;

    /**
     * Orders passed in when flag 1 is set. Its size is added to the batch's count for the
     * displayed total, and the list is forwarded to the freight screen and to save.
     */
    private ArrayList<String> orderList =  new ArrayList<>();

    /**
     * Prompt for step 0. It stays empty when neither flag 0x20 nor flag 0x10 is set.
     */
    String stepZeroHint = "";
    String truckTime = "";
    /**
     * carBatch and oldBatch start equal when set from a batch result. oldBatch is only replaced by
     * a new batch pick, never by the freight screen.
     */
    String carBatch = "";
    String oldBatch = "";
    /**
     * The batch's existing order count, kept as a string and parsed with NumberUtils.parseInteger
     * when needed.
     */
    String num = "";
    String carRecordId = "";
    String carId = "";
    String dUserId = "";
    /**
     * "0" under flag 4, "10" under flag 8, otherwise empty. It goes to the pick-order screen and
     * to save.
     */
    String missedOrderFlag = "";
    /**
     * transPrice also arrives from the launch bundle and from batch picks. The fields below it are
     * filled only by the freight screen's result.
     */
    String transPrice = "";

    /**
     * These values go back to the freight screen so it can prefill them. save sends them too,
     * except the uid*Name fields, which only the freight screen receives.
     */
    String tansOilPrice = "";
    String payBillingDriver = "";
    String uid1 = "";
    String uid1Name= "";
    String uid1Price = "";
    String uid2 = "";
    String uid2Name = "";
    String uid2Price = "";
    String uid3 = "";
    String uid3Name = "";
    String uid3Price = "";
    String payReceiptDriver = "";
    String payInsuranceDriver = "";

    String remark = "";

    /**
     * Latest cargo response. routeTypeEnum and routeList are read from it, and both route pickers
     * do nothing while it is null.
     */
    private CargoResponse cargoResponse;

    // ui
    private CargoResponse.RouteType routeType;
    /**
     * Fixed route chosen for route type "1". selectedPoints holds the hand-picked net points for
     * type "3", and getRouteNames joins their names.
     */
    private CargoResponse.Route route;
    private ArrayList<TruckNetPoint> selectedPoints = new ArrayList<>();
    /**
     * Null until routePresenter returns a list. selectRoute triggers a reload while it is still
     * null.
     */
    private ArrayList<TruckNetPoint> netPoints;
    /**
     * True until a cargo response arrives, then true only if routeFlag and routeEdit are both "1".
     * While false, computeFlowStep skips both route steps and updateStepView draws them as done.
     */
    private boolean routeEditable = true;

    /**
     * Cleared by flag 2 and flag 1 respectively. While cleared, that step is drawn as done
     * whatever flowStep is, and the step gating in the click handlers changes.
     */
    private boolean batchEnabled = true;
    private boolean sumEnabled = true;
    /**
     * Set only by a successful freight result and cleared by resetTripFields. It alone separates
     * step 4 from step 5 in computeFlowStep.
     */
    private boolean freightConfirmed = false;

    /**
     * Stores select as flowStep, greys every indicator, then lights the ones that are done. select
     * 0 lights nothing except the locked steps forced on at the end.
     */
    private void updateStepView(int select) {
        flowStep = select;
        mVTransFreightUp.setBackgroundColor(getResources().getColor(R.color.colorSplitLine));
        ivTrans.setImageResource(R.drawable.stowage_unchoose);
        mVSumUp.setBackgroundColor(getResources().getColor(R.color.colorSplitLine));
        mVSumDown.setBackgroundColor(getResources().getColor(R.color.colorSplitLine));
        ivSum.setImageResource(R.drawable.stowage_unchoose);
        mVRouteModeUp.setBackgroundColor(getResources().getColor(R.color.colorSplitLine));
        mVRouteModeDown.setBackgroundColor(getResources().getColor(R.color.colorSplitLine));
        mIvRouteMode.setImageResource(R.drawable.stowage_unchoose);
        mVSelectRouteUp.setBackgroundColor(getResources().getColor(R.color.colorSplitLine));
        mVSelectRouteDown.setBackgroundColor(getResources().getColor(R.color.colorSplitLine));
        mIvSelectRoute.setImageResource(R.drawable.stowage_unchoose);
        mVBatchDown.setBackgroundColor(getResources().getColor(R.color.colorSplitLine));
        ivBatch.setImageResource(R.drawable.stowage_unchoose);

        // The cases have no breaks on purpose, so each falls through to the lower ones. For
        // example, select 3 lights route selection, route mode and batch, which are steps 0 to 2,
        // while select 5 lights all five.
        switch (select) {
            case 5:
                mVTransFreightUp.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
                ivTrans.setImageResource(R.drawable.stowage_choose);
            case 4:
                mVSumUp.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
                mVSumDown.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
                ivSum.setImageResource(R.drawable.stowage_choose);
            case 3:
                mVSelectRouteUp.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
                mVSelectRouteDown.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
                mIvSelectRoute.setImageResource(R.drawable.stowage_choose);
            case 2:
                mVRouteModeUp.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
                mVRouteModeDown.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
                mIvRouteMode.setImageResource(R.drawable.stowage_choose);
            case 1:
                mVBatchDown.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
                ivBatch.setImageResource(R.drawable.stowage_choose);
            default:
                break;
        }

        // Steps locked by launch flags, or by a non-editable route, count as done even when select
        // is lower. For example, select 0 with batchEnabled false still lights the batch icon.
        if (!sumEnabled) {
            mVSumUp.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
            mVSumDown.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
            ivSum.setImageResource(R.drawable.stowage_choose);
        }
        if (!batchEnabled) {
            mVBatchDown.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
            ivBatch.setImageResource(R.drawable.stowage_choose);
        }
        if (!routeEditable) {
            mVSelectRouteUp.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
            mVSelectRouteDown.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
            mIvSelectRoute.setImageResource(R.drawable.stowage_choose);
            mVRouteModeUp.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
            mVRouteModeDown.setBackgroundColor(getResources().getColor(R.color.color_5e97f6));
            mIvRouteMode.setImageResource(R.drawable.stowage_choose);
        }
    }

    /**
     * Changes the route mode only when the type code differs from the current one. Type "2" hides
     * route selection, type "3" rebuilds the text from selectedPoints, and any other type clears
     * the text so a route must be picked again. The step is recomputed even for a null or
     * unchanged type.
     */
    private void applyRouteType(CargoResponse.RouteType rt) {
        if (rt != null) {
            if (routeType == null || !TextUtils.equals(rt.routeType, routeType.routeType)) {
                routeType = rt;
                mTvRouteMode.setText(routeType.display);
                if (TextUtils.equals(routeType.routeType, "2")) {
                    mFlSelectRoute.setVisibility(View.GONE);
                } else {
                    mFlSelectRoute.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(routeType.routeType, "3")) {
                        mTvSelectRoute.setText(getRouteNames());
                    } else {
                        mTvSelectRoute.setText("");
                    }
                }
            }
        }
        updateStepView(computeFlowStep());
    }

    /**
     * Without a "type" key the screen backs out before creating any presenter. With one, it reads
     * the flags, loads the trip fields and starts the cargo and net-point requests.
     */
    private void initFromArguments() {
        setupToolbar("车辆配载",true);

        Bundle bundle = getExtras();

        if (bundle.containsKey("type")) {
            typeFlags = bundle.getInt("type");
            if ((typeFlags & 0x20) != 0) {
                stepZeroHint = "选择车辆";
            } else if ((typeFlags & 0x10) != 0) {
                stepZeroHint = "选择装车批次";
            }
            tvBatchTitle.setText(stepZeroHint);
            if ((typeFlags & 4) != 0) {
                missedOrderFlag = "0";
            } else if ((typeFlags & 8) != 0) {
                missedOrderFlag = "10";
            }

            if ((typeFlags & 1) != 0) {
                sumEnabled = false;

                orderList = bundle.getStringArrayList("order_list");
                if (orderList == null) {
                    orderList = new ArrayList<>();
                }

                tvSum.setText((orderList != null ? String.valueOf(orderList.size()) : "0") + "单");

                ivSumMore.setVisibility(View.INVISIBLE);
            }

            if ((typeFlags & 2) != 0) {
                batchEnabled = false;
                ivBatchMore.setVisibility(View.INVISIBLE);
            }

            truckTime = bundle.getString("truckTime", "");
            carBatch = bundle.getString("carBatch", "");
            carRecordId = bundle.getString("carRecordId", "");
            carId = bundle.getString("carId", "");
            dUserId = bundle.getString("dUserId", "");
            transPrice = bundle.getString("transPrice", "");
            num = bundle.getString("number", "");

            tvBatch.setText(carBatch);
            // The total is the batch's number plus the passed orders: "number" "5" with 3 orders
            // shows "8单". This replaces the text set under flag 1.
            tvSum.setText(String.valueOf(NumberUtils.parseInteger(num).intValue() + orderList.size()) + "单");

            if (!TextUtils.isEmpty(transPrice)) {
                tvTransFreight.setText(transPrice + "元");
            } else {
                tvTransFreight.setText("0元");
            }

            // A locked batch means its fields came from the bundle, so the real step is computed.
            // Otherwise the batch still has to be picked, so step 0 is shown.
            if (!batchEnabled) {
                updateStepView(computeFlowStep());
            } else {
                updateStepView(0);
            }

            // Each callback forwards to the onSuccess overload matching its result type, or to the
            // matching failure handler.
            batchPresenter = new CarBatchPresenter(this, new CarBatchInfoCallbacks.View() {
                @Override
                public void onSuccess(MMCarBatch mmCarBatch) {
                    VehicleStowageActivity.this.onSuccess(mmCarBatch);
                }

                @Override
                public void onFailure(String message) {
                    onCarBatchFailure(message);
                }
            });
            stowageSavePresenter = new TruckHandlePresenter(this, new InsuranceContract.BatchView() {
                @Override
                public void onSuccess(MMOTruckHandleResult result) {
                    VehicleStowageActivity.this.onSuccess(result);
                }

                @Override
                public void onFailure(String message) {
                    onLoadFailure(message);
                }
            });
            cargoPresenter = new CargoPresenter(this);
            routePresenter = new VehicleLoadPresenter(new NetPointCallbacks.View() {
                @Override
                public void onSuccess(ArrayList<TruckNetPoint> items) {
                    VehicleStowageActivity.this.onSuccess(items);
                }

                @Override
                public void onFailure(String message) {
                    onMessage(message);
                }
            });

            // Both loads start immediately. The cargo response drives the route UI, and the net
            // points are cached for the route picker.
            cargoPresenter.loadCargo(carRecordId, getTruckingType());
            routePresenter.loadBatch();
        } else {
            onBackPressed();
        }
    }

    /**
     * Flag 4 gives "filltrucking" when carRecordId is non-empty and "cargo" otherwise. Flag 8
     * gives "keeptrucking", and with neither flag the result is "cargo". Flag 4 is tested first,
     * so it wins if both are set.
     */
    private String getTruckingType() {
        String type = "cargo";
        if ((typeFlags & 4) != 0) {
            type = TextUtils.isEmpty(carRecordId) ? "cargo" : "filltrucking";
        } else if ((typeFlags & 8) != 0) {
            type = "keeptrucking";
        }
        return type;
    }

    /**
     * Joins the point names with "-" and drops the trailing separator: A and B give "A-B", and an
     * empty list gives "". An empty result leaves step 2 open for route type "3".
     */
    private String getRouteNames() {
        StringBuilder stringBuilder = new StringBuilder();
        for (TruckNetPoint it : selectedPoints) {
            stringBuilder.append(it.name).append("-");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns null until a route mode is chosen. Type "3" carries selectedPoints. Type "1" with a
     * chosen route carries id-only points built from route.pointIds plus route_id. Other types
     * carry only route_type. Both the pick-order screen and save use this bundle.
     */
    private Bundle buildRouteBundle() {
        Bundle bundle = null;
        if (routeType != null) {
            bundle = new Bundle();
            bundle.putString("route_type", routeType.routeType);
            if (TextUtils.equals(routeType.routeType, "3")) {
                bundle.putSerializable("routes", selectedPoints);
            } else if (TextUtils.equals(routeType.routeType, "1")) {
                if (route != null) {
                    ArrayList<TruckNetPoint> truckNetPointArrayList = new ArrayList<>();
                    for (String id : route.pointIds) {
                        TruckNetPoint it = new TruckNetPoint();
                        it.id = id;
                        truckNetPointArrayList.add(it);
                    }
                    bundle.putSerializable("routes", truckNetPointArrayList);
                    bundle.putString("route_id", route.id);
                }
            }
        }
        return bundle;
    }

    /**
     * Applies the routeTypeEnum entry whose code matches. With no response or no match, routeType
     * stays as it was and the step is not recomputed.
     */
    private void selectRouteByType(String routeType) {
        if (cargoResponse != null) {
            for (CargoResponse.RouteType rt : cargoResponse.routeTypeEnum) {
                if (TextUtils.equals(rt.routeType, routeType)) {
                    //  found
                    applyRouteType(rt);
                    break;
                }
            }
        }
    }

    /**
     * The last value passed to updateStepView. The click handlers and save gate on it, so every
     * field change must end with updateStepView(computeFlowStep()).
     */
    private int flowStep = 0;

    // First step still open: 0 batch, 1 route mode, 2 route, 3 waybills, 4 freight, 5 done
    private int computeFlowStep() {
        // Example: batch text set, routeEditable false, tvSum showing "0单" gives 3. The waybill
        // count is read back from the label by stripping the "单" suffix.
        int flow = 0;

        if (TextUtils.isEmpty(tvBatch.getText().toString())) {
            flow = 0;
        } else if (routeEditable && routeType == null) {
            flow = 1;
        } else if (routeEditable && !TextUtils.equals("2", routeType.routeType) && TextUtils.isEmpty(mTvSelectRoute.getText().toString())) {
            flow = 2;
        } else {
            if (NumberUtils.parseInteger(tvSum.getText().toString().replace("单", "")).intValue() <= 0) {
                flow = 3;
            } else {
                if (!freightConfirmed) {
                    flow = 4;
                } else {
                    flow = 5;
                }
            }
        }
        return flow;
    }

    /**
     * Returns the prompt for the current flowStep. Step 5 and any other value give an empty
     * string.
     */
    private String getStepMessage() {
        String message = "";
        switch (flowStep) {
            case 0:
                message = stepZeroHint;
                break;
            case 1:
                message = "请选择线路模式";
                break;
            case 2:
                message = "请选择线路";
                break;
            case 3:
                message = "请选择运单";
                break;
            case 4:
                message = "请确认运输费";
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Clears the freight fields and freightConfirmed so a newly picked batch needs its freight
     * confirmed again. num, carRecordId, carId, dUserId and oldBatch are left alone because both
     * callers overwrite them right after.
     */
    void resetTripFields() {
        truckTime = "";
        carBatch = "";
        transPrice = "";
        tansOilPrice= "";
        payBillingDriver = "";
        uid1 = "";
        uid1Name = "";
        uid1Price = "";
        uid2 = "";
        uid2Name = "";
        uid2Price = "";
        uid3 = "";
        uid3Name = "";
        uid3Price = "";
        payReceiptDriver = "";
        payInsuranceDriver = "";
        remark = "";
        freightConfirmed = false;
    }

    /**
     * A null response changes nothing and skips the step recompute. routeFlag "1" shows the route
     * UI, preloads selectedPoints, applies the response's route type and, for type "1", shows the
     * routeList entry whose id equals routeId.
     */
    @Override
    public void onSuccess(CargoResponse cargoResponse) {
        this.cargoResponse = cargoResponse;

        if (this.cargoResponse != null) {

            routeEditable = TextUtils.equals("1", this.cargoResponse.routeFlag) && TextUtils.equals("1", this.cargoResponse.routeEdit);

            if (TextUtils.equals("1", this.cargoResponse.routeFlag)) {
                mFlRouteMode.setVisibility(View.VISIBLE);
                if (this.cargoResponse.route != null) {
                    selectedPoints.clear();
                    selectedPoints.addAll(this.cargoResponse.route);
                }
                selectRouteByType(this.cargoResponse.routeType);

                // This must run after selectRouteByType, because applying a new type "1" empties
                // the route text. The loop has no break, so if several entries share routeId, the
                // last one wins.
                if (TextUtils.equals(this.cargoResponse.routeType, "1")) {
                    for (CargoResponse.Route rt : this.cargoResponse.routeList) {
                        if (TextUtils.equals(rt.id, this.cargoResponse.routeId)) {
                            route = rt;
                            mTvSelectRoute.setText(route.route);
                        }
                    }
                }
            } else {
                mFlRouteMode.setVisibility(View.GONE);
                mFlSelectRoute.setVisibility(View.GONE);
            }

            updateStepView(computeFlowStep());
        }
    }


    /**
     * A failed cargo load only shows a toast. routeEditable stays as it was, true if no response
     * has arrived yet.
     */
    @Override
    public void onFailure(String message) {
        showToast(message);
    }

    /**
     * Stores the new batch's count, number and record id, and sets oldBatch to the same number as
     * carBatch. No label or step indicator is refreshed here.
     */
    public void onSuccess(MMCarBatch batch) {
        num = batch.getNum();
        carBatch = batch.getCarBatch();
        carRecordId = batch.getCarRecordId();
        oldBatch = batch.getCarBatch();
    }

    /**
     * Confirming sets RESULT_OK, opens BatchInfoActivity with the new and origin record ids, and
     * finishes. Cancelling leaves the screen open as it is.
     */
    public void onSuccess(final MMOTruckHandleResult result) {
        new DialogHelper(this).setMessage(result.getDescribe())
                .setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(VehicleStowageActivity.this, StocksActivity.class);
                        setResult(RESULT_OK, intent);
                        BatchInfoActivity.start(VehicleStowageActivity.this, 1, result.getCar_record_id(), result.getOrigin_car_record_id());
                        finish();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * The dialog's confirm button retries loadCarBatch("0"), so each failure offers another retry
     * until one succeeds or the dialog is dismissed.
     */
    public void onCarBatchFailure(String message) {
        showToast(message);

        DialogHelper.createConfirmDialog(this, "获取批次信息失败,请重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                batchPresenter.loadCarBatch("0");
            }
        }).show();
    }

    /**
     * A failed submit shows a toast and then leaves the screen unless it is already finishing, so
     * the entered fields are discarded.
     */
    public void onLoadFailure(String message) {
        showToast(message);

        if (!isFinishing()) {
            onBackPressed();
        }
    }

    /**
     * Flag 4 opens the vehicle list with result code 2002, and flag 8 opens the load-task search
     * with 2001. With neither flag, the tap does nothing.
     */
    @OnClick(R2.id.ll_batch)
    void askBatch() {
        if (!batchEnabled) return;

        Intent intent;

        if ((typeFlags & 4) != 0) {
            intent = new Intent(this, VehicleListChooseActivity.class);
            startActivityForResult(intent, 2002);
        } else if ((typeFlags & 8) != 0) {
            intent = new Intent( this, VehicleLoadTaskSearchActivity.class);
            startActivityForResult(intent, 2001);
        }
    }

    /**
     * Before step 3, this shows the prompt for the open step. From step 3 on, with sumEnabled, it
     * opens the order picker with the trip fields and route bundle under result code 2004. With
     * sumEnabled false, nothing opens.
     */
    @OnClick(R2.id.ll_sum)
    void askWaybillSum() {

        if (flowStep == 0 && batchEnabled) {
            DialogHelper.createMessageDialog(this, stepZeroHint).show();
        } else if (flowStep < 3) {
            DialogHelper.createMessageDialog(this, getStepMessage()).show();
        } else if (sumEnabled) {

            Bundle bundle = new Bundle();
            bundle.putString("car_record_id", carRecordId);
            bundle.putString("truckTime", truckTime);
            bundle.putString("carBatch", carBatch);
            bundle.putString("oldBatch", oldBatch);
            bundle.putString("num", num);
            bundle.putString("carId", carId);
            bundle.putString("dUserId", dUserId);
            bundle.putString("missed_order_flag", missedOrderFlag);

            bundle.putBundle("extra", buildRouteBundle());

            startActivityForResult(new Intent(this, StockDeliveryPickOrderActivity.class).putExtra("bundle_key", bundle), 2004);
        }
    }

    /**
     * With sumEnabled false, the step<4 check is skipped, so freight can be opened at steps 1 to
     * 3. It still needs a non-empty carRecordId.
     */
    @OnClick(R2.id.ll_trans_freight)
    void askTransFreight() {

        if (flowStep == 0 && batchEnabled) {
            DialogHelper.createMessageDialog(this, stepZeroHint).show();
        } else if (flowStep < 4 && sumEnabled) {
            DialogHelper.createMessageDialog(this, getStepMessage()).show();
        } else {
            if (!TextUtils.isEmpty(carRecordId)) {
                Intent intent = new Intent(this, VehicleFreightActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("car_record_id", carRecordId);
                bundle.putString("truckTime", truckTime);
                bundle.putString("carBatch", carBatch);
                bundle.putStringArrayList("order_list", orderList);
                // "1" under flag 8, otherwise "0".
                bundle.putString("type", ((typeFlags & 8) != 0) ? "1" : "0");

                bundle.putString("transPrice", transPrice);
                bundle.putString("tansOilPrice", tansOilPrice);
                bundle.putString("payBillingDriver", payBillingDriver);
                bundle.putString("uid1", uid1);
                bundle.putString("uid1Name", uid1Name);
                bundle.putString("uid1Price", uid1Price);
                bundle.putString("uid2", uid2);
                bundle.putString("uid2Name", uid2Name);
                bundle.putString("uid2Price", uid2Price);
                bundle.putString("uid3", uid3);
                bundle.putString("uid3Name", uid3Name);
                bundle.putString("uid3Price", uid3Price);
                bundle.putString("payReceiptDriver", payReceiptDriver);
                bundle.putString("payInsuranceDriver", payInsuranceDriver);
                bundle.putString("remark", remark);

                // True only at step 3, that is, when the route is done but the waybill count is
                // still zero.
                bundle.putBoolean("hasLoad", flowStep == 3);

                intent.putExtra("data", bundle);

                startActivityForResult(intent, 2003);
            } else {
                DialogHelper.createMessageDialog(this, stepZeroHint).show();
            }
        }
    }

    /**
     * Only RESULT_OK results act. 1000 returns route points, 2001 a load task, 2002 a vehicle,
     * 2003 freight values and 2004 the picked orders. Each handled case ends by recomputing the
     * step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ROUTE_SELECT_REQUEST:
                if (resultCode == RESULT_OK) {
                    // If no points come back, the selection is kept, but the step is still
                    // recomputed.
                    ArrayList<TruckNetPoint> points = (ArrayList<TruckNetPoint>) data.getSerializableExtra("selected_points");
                    if (points != null) {
                        selectedPoints.clear();
                        selectedPoints.addAll(points);
                        mTvSelectRoute.setText(getRouteNames());
                    }

                    updateStepView(computeFlowStep());
                }
                break;
            case 2001:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getBundleExtra("bundle_key");

                    // Runs before the new values are read so freight from the previous batch does
                    // not carry over.
                    resetTripFields();

                    truckTime = bundle.getString("truckTime", "");
                    carBatch = bundle.getString("carBatch", "");
                    oldBatch = bundle.getString("oldBatch", "");
                    num = bundle.getString("num", "0");
                    carRecordId = bundle.getString("carRecordId", "");
                    carId = bundle.getString("carId", "");
                    dUserId = bundle.getString("dUserId", "");
                    transPrice = bundle.getString("transPrice", "");
                    // The displayed count uses "number", while num is stored from "num" for later
                    // submits.
                    int temp = NumberUtils.parseInteger(bundle.getString("number", ""));

                    tvBatch.setText(carBatch);
                    tvSum.setText(String.valueOf(temp + orderList.size()) + "单");

                    if (!TextUtils.isEmpty(transPrice)) {
                        tvTransFreight.setText(transPrice + "元");
                    } else {
                        tvTransFreight.setText("0元");
                    }

                    updateStepView(computeFlowStep());
                }
                break;
            case 2002:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getBundleExtra("bundle_key");

                    resetTripFields();

                    truckTime = bundle.getString("truckTime", "");
                    carBatch = bundle.getString("carBatch", "");
                    oldBatch = bundle.getString("oldBatch", "");
                    num = bundle.getString("num", "0");
                    carRecordId = bundle.getString("carRecordId", "");
                    carId = bundle.getString("carId", "");
                    dUserId = bundle.getString("dUserId", "");
                    transPrice = bundle.getString("transPrice", "");

                    String carNum = bundle.getString("carNum", "");
                    int temp = NumberUtils.parseInteger(bundle.getString("number", "")).intValue();
                    int size = temp + orderList.size();

                    // The batch row shows the vehicle's carNum rather than carBatch.
                    tvBatch.setText(carNum);
                    tvSum.setText(String.valueOf(size) + "单");

                    // Without a usable record ("" or "0"), a new batch is requested and the price
                    // is dropped. truckTime comes from DateUtil.formatDaysFromNow with a 0 offset.
                    // The batch fields arrive later in onSuccess(MMCarBatch).
                    if (TextUtils.isEmpty(carRecordId) || carRecordId.equals("0")) {
                        batchPresenter.loadCarBatch("0");
                        transPrice = "";
                        truckTime = DateUtil.formatDaysFromNow("yyyy-MM-dd HH:mm", 0L);
                    }

                    if (!TextUtils.isEmpty(transPrice)) {
                        tvTransFreight.setText(transPrice + "元");
                    } else {
                        tvTransFreight.setText("0元");
                    }

                    // Reloads the route data for the new record. A carRecordId of "0" is not
                    // empty, so under flag 4 getTruckingType gives "filltrucking".
                    cargoPresenter.loadCargo(carRecordId, getTruckingType());

                    updateStepView(computeFlowStep());
                }
                break;
            case 2003:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getBundleExtra("bundle_key");

                    truckTime = bundle.getString("truckTime", "");
                    carBatch = bundle.getString("carBatch", "");
                    transPrice = bundle.getString("transPrice", "");
                    tansOilPrice = bundle.getString("tansOilPrice", "");
                    payBillingDriver = bundle.getString("payBillingDriver", "");
                    uid1= bundle.getString("uid1", "");
                    uid1Name= bundle.getString("uid1Name", "");
                    uid1Price= bundle.getString("uid1Price", "");
                    uid2= bundle.getString("uid2", "");
                    uid2Name= bundle.getString("uid2Name", "");
                    uid2Price= bundle.getString("uid2Price", "");
                    uid3= bundle.getString("uid3", "");
                    uid3Name= bundle.getString("uid3Name", "");
                    uid3Price= bundle.getString("uid3Price", "");
                    payReceiptDriver= bundle.getString("payReceiptDriver", "");
                    payInsuranceDriver= bundle.getString("payInsuranceDriver", "");
                    remark= bundle.getString("remark", "");

                    tvTransFreight.setText((TextUtils.isEmpty(transPrice) ? "0" : transPrice)+ "元");

                    // Setting freightConfirmed here is the only way to reach step 5.
                    freightConfirmed = true;
                    updateStepView(computeFlowStep());
                }
                break;
            case 2004:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getBundleExtra("bundle_key");

                    // orderCount replaces the whole total rather than being added to
                    // orderList.size().
                    if (bundle.containsKey("orderCount")) {
                        int count = bundle.getInt("orderCount");

                        tvSum.setText(String.valueOf(count) + "单");
                    }

                    if (bundle.containsKey("car_record_id")) {
                        carRecordId = bundle.getString("car_record_id", "");
                    }

                    // If no record id is known after picking orders, the screen closes.
                    if (TextUtils.isEmpty(carRecordId)) {
                        finish();
                    } else {
                        updateStepView(computeFlowStep());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_stowage_new);
        // Binding must come first, because initFromArguments writes to the bound views.
        ButterKnife.bind(this);

        initFromArguments();
    }

    /**
     * Submits every collected field with the route bundle, which is null when no route mode was
     * chosen.
     */
    @OnClick(R2.id.save)
    void save() {
        // These step checks follow computeFlowStep's numbering: the route steps 1 and 2 must be
        // done, at step 3 or 4 the save goes through, and the pending-waybill flag is "1" only at
        // step 3.
        if (flowStep == 0 && batchEnabled) {
            // This check needs batchEnabled, so with the batch locked, step 0 falls through to the
            // submit branch.
            DialogHelper.createMessageDialog(this, stepZeroHint).show();
        } else if (flowStep == 1 || flowStep == 2) {
            DialogHelper.createMessageDialog(this, getStepMessage()).show();
        } else {
            // 保存
            stowageSavePresenter.submitHandleResult(
                    orderList,
                    truckTime, carBatch, oldBatch,
                    num, carRecordId, carId, dUserId,
                    missedOrderFlag, (flowStep == 3) ? "1" : "0",
                    transPrice, tansOilPrice, payBillingDriver,
                    uid1, uid1Price, uid2, uid2Price, uid3, uid3Price,
                    payReceiptDriver, payInsuranceDriver, remark, buildRouteBundle());
        }
    }

    /**
     * Caches the net points for the route picker. Each load replaces the list.
     */
    public void onSuccess(ArrayList<TruckNetPoint> netPoints) {
        this.netPoints = netPoints;
    }

    /**
     * A failed net-point load only shows a toast. netPoints stays null, so the next selectRoute
     * tap reloads it.
     */
    public void onMessage(String message) {
        showToast(message);
    }

    /**
     * Needs a cargo response, a route mode and flowStep of at least 2. Type "1" offers routeList
     * in an action sheet. Other types open the point picker with the current selection under
     * ROUTE_SELECT_REQUEST.
     */
    @OnClick(R2.id.ll_select_route)
    void selectRoute() {
        if (!routeEditable) return;

        if (cargoResponse != null && routeType != null) {
            if (flowStep < 2) {
                DialogHelper.createMessageDialog(this, getStepMessage()).show();
            } else {
                if (TextUtils.equals(routeType.routeType, "1")) {
                    if (cargoResponse.routeList != null && !cargoResponse.routeList.isEmpty()) {
                        final String[] items = new String[cargoResponse.routeList.size()];
                        for (int i = 0; i < cargoResponse.routeList.size(); ++i) {
                            items[i] = cargoResponse.routeList.get(i).route;
                        }
                        ActionSheet.createBuilder(this, getFragmentManager())
                                .setItems(items)
                                .setCancelText("取消")
                                .setListener(new ActionSheet.ActionSheetListener() {
                                    @Override
                                    public void onItemSelected(ActionSheet actionSheet, int index) {
                                        // The index maps straight back into routeList because
                                        // items were built in the same order.
                                        route = cargoResponse.routeList.get(index);
                                        mTvSelectRoute.setText(route.routeName);
                                        updateStepView(computeFlowStep());
                                    }

                                    @Override
                                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                    }
                                })
                                .showDialog();
                    } else {
                        showToast("无线路信息");
                    }
                } else {
                    // While the net points are missing, this requests them again and asks the user
                    // to retry instead of opening the picker.
                    if (netPoints == null) {
                        routePresenter.loadBatch();
                        showToast("线路加载中，请稍后重试");
                    } else {
                        VehicleStowageSelectRouteActivity.start(this, selectedPoints, netPoints, ROUTE_SELECT_REQUEST);
                    }
                }
            }
        }
    }

    /**
     * Needs a cargo response and flowStep of at least 1, meaning the batch step is done. It lists
     * the routeTypeEnum display names, and the picked one goes through applyRouteType.
     */
    @OnClick(R2.id.ll_route_mode)
    void selectRouteMode() {
        if (!routeEditable) return;

        if (cargoResponse != null) {
            if (flowStep < 1) {
                DialogHelper.createMessageDialog(this, getStepMessage()).show();
            } else {
                final String[] items = new String[cargoResponse.routeTypeEnum.size()];
                for (int i = 0; i < cargoResponse.routeTypeEnum.size(); ++i) {
                    items[i] = cargoResponse.routeTypeEnum.get(i).display;
                }
                ActionSheet.createBuilder(this, getFragmentManager())
                        .setItems(items)
                        .setCancelText("取消")
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onItemSelected(ActionSheet actionSheet, int index) {
                                applyRouteType(cargoResponse.routeTypeEnum.get(index));
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }
                        })
                        .showDialog();
            }
        }
    }
}
