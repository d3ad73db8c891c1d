/*
 * Records an adjustment against one order. The user picks an order and an audit point from a
 * searchable suggestion dialog, enters up to thirteen signed amounts, and submits. The presenter
 * answers through onMoveStatus with a code. 1 delivers the order list. 2 delivers detail for the
 * picked order, which prefills the amounts and the point list. 3 confirms the submit and resets
 * the form. Each amount field's watcher copies its trimmed text into the shared addRequest and
 * calls refreshAmount, which colours the field and can rebuild the reason text from every amount.
 * One dialog serves both selections, and pickerType tells its listeners which list is showing.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import assistant.common.internet.MMResponse;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.YEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.move.MoveApi;
import com.talritix.assistant.model.entity.createmove.AddMoveReq;
import com.talritix.assistant.model.entity.createmove.MoveInfo;
import com.talritix.assistant.model.entity.createmove.MoveOrderInfo;
import com.talritix.assistant.model.entity.createmove.MovePointInfo;
import com.talritix.assistant.presenter.move.AddMovePresenter;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.SuggestDialog;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MoveApi.MoveStatusCallbacks so that the presenter built in setupViews can send
 * results back through onMoveStatus and onMoveStatusText.
 */
public class AddTransactionActivity extends BaseActivity implements MoveApi.MoveStatusCallbacks {

    /**
     * Shows the name of the chosen audit point. It is set by a pick in the dialog or by the
     * default that comes with the order detail, and tapping it runs point().
     */
    @BindView(R2.id.cott_audit_point)
    CreateOrderTextText cottAuditPoint;

    /**
     * Shows the chosen order. Tapping it runs order(), which opens the shared picker in order
     * mode.
     */
    @BindView(R2.id.cott_order)
    CreateOrderTextText cottOrder;

    /**
     * Holds the reason text sent with the request. refreshAmount fills it automatically until the
     * user types into it while it has focus.
     */
    @BindView(R2.id.cott_crease_reason)
    CreateOrderTextEdit cottCreaseReason;

    /**
     * First of the thirteen amount inputs. addAmountWatchers gives each one a watcher that mirrors
     * it into the field of addRequest with the same name.
     */
    @BindView(R2.id.et_move_cashreturn)
    EditText etMoveCashreturn;

    @BindView(R2.id.et_move_discount)
    EditText etMoveDiscount;

    @BindView(R2.id.et_move_rebate)
    EditText etMoveRebate;

    @BindView(R2.id.et_move_pay_billing)
    EditText etMovePayBilling;

    @BindView(R2.id.et_move_pay_monthly)
    EditText etMovePayMonthly;

    @BindView(R2.id.et_move_pay_owed)
    EditText etMovePayOwed;

    @BindView(R2.id.et_move_pay_receipt)
    EditText etMovePayReceipt;

    @BindView(R2.id.et_move_pay_arrival)
    EditText etMovePayArrival;

    @BindView(R2.id.et_move_pay_credit)
    EditText etMovePayCredit;

    @BindView(R2.id.et_move_co_delivery)
    EditText etMoveCoDelivery;

    @BindView(R2.id.et_move_pay_co_delivery)
    EditText etMovePayCoDelivery;

    @BindView(R2.id.et_move_co_delivery_fee)
    EditText etMoveCoDeliveryFee;

    @BindView(R2.id.et_move_co_pay_adv)
    EditText etMoveCoPayAdv;

    /**
     * Assigned in setupViews, which onCreate runs before the first handleMoveKey call, so it is
     * set before any request goes out.
     */
    private MoveApi.Callback2 presenter;

    /**
     * Single dialog shared by the order and point selections. Its item and query listeners branch
     * on pickerType.
     */
    private SuggestDialog picker;



    /**
     * Orders shown in order mode. Each code 1 response replaces the whole list with the newly
     * parsed one.
     */
    private ArrayList<MoveOrderInfo> moveOrders = new ArrayList<>();
    /**
     * Full audit point list from the last detail response that carried the point enum. It is
     * cleared and refilled there, and point() and empty queries show it.
     */
    private ArrayList<MovePointInfo> movePoints = new ArrayList<>();
    /**
     * Scratch list reused by each non-empty point query. It is cleared before it is refilled, so
     * matches from earlier queries never build up.
     */
    private ArrayList<MovePointInfo> filteredPoints = new ArrayList<>();
    /**
     * The starting value -1 matches neither case, so both dialog listeners do nothing until
     * order() or point() has run.
     */
    private int pickerType = -1; // 1-运单号 2-网点

    /**
     * move_info from the last detail response. Only fillForm reads it.
     */
    private MoveInfo moveInfo;
    /**
     * Request under construction. The watchers and the picker write into it, submit sends it, and
     * resetForm swaps in a fresh instance.
     */
    private AddMoveReq addRequest = new AddMoveReq();

    /**
     * True while the reason may be overwritten automatically. A focused edit of the reason turns
     * it off, and resetForm turns it on again.
     */
    private boolean autoFillReason = true;



    /**
     * Views must be bound before setupViews and addAmountWatchers, since both use the bound
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_add_transaction);
        ButterKnife.bind(this);

        setupViews();
        addAmountWatchers();

        // An empty key with "0" preloads the order list, so the picker already has data the first
        // time it opens. The answer arrives in onMoveStatus as code 1.
        presenter.handleMoveKey("", "0");
    }


    /**
     * Sets the title, creates the presenter, and wires the shared picker's listeners. It must run
     * before anything calls presenter.
     */
    private void setupViews() {
        initAppBar("添加异动", true);

        presenter = new AddMovePresenter(this);

        // Both listeners read pickerType when they fire, so one dialog can serve either list.
        picker = new SuggestDialog().setContext(this).setItemListener(new SuggestDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, Object item) {
                // Reads the mode that was set just before the dialog was shown.
                switch (pickerType) {
                    case 1:
                        // 运单号选择
                        showProgressDialog("");
                        // The progress dialog shown above is closed when the detail answer reaches
                        // onMoveStatus or onMoveStatusText.
                        MoveOrderInfo orderInfo = (MoveOrderInfo) item;
                        presenter.handleMoveDetail(orderInfo.od_link_id, "add", "0");
                        cottOrder.setContent(item.toString());
                        // The order id is stored right away, so submit's order check passes even
                        // before the detail response has arrived.
                        addRequest.odLinkId = orderInfo.od_link_id;
                        break;

                    case 2:
                        // 审核网点选择
                        MovePointInfo pointInfo = (MovePointInfo) item;
                        cottAuditPoint.setContent(item.toString());
                        // Replaces the point id. The next detail response overwrites it again with
                        // the point given in its register info.
                        addRequest.creaseSettleComid = pointInfo.creaseSettleComid;
                        break;

                    default:
                        break;
                }
            }
        }).setQueryListener(new SuggestDialog.OnQueryListener() {
            @Override
            public void onQuery(String s) {
                // Order mode asks the server on each query, while point mode filters the loaded
                // list locally.
                switch (pickerType) {
                    case 1:
                        // 运单号查询
                        presenter.handleMoveKey(s, "0");
                        break;

                    case 2:
                        // 网点查询
                        if (TextUtils.isEmpty(s)) {
                            picker.setData(movePoints);
                        } else {
                            // Keeps the points whose comName contains the query as a
                            // case-sensitive substring. For example, "North" keeps "North Depot"
                            // but not "north depot".
                            filteredPoints.clear();
                            for (MovePointInfo point : movePoints) {
                                if (point.comName.contains(s)) {
                                    filteredPoints.add(point);
                                }
                            }

                            picker.setData(filteredPoints);
                        }

                    default:
                        break;
                }
            }
        });

    }

    /*页面跳转*/
    public static void start(Activity activity) {

        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mIntent.putExtras(mBundle);
        mIntent.setClass(activity, AddTransactionActivity.class);
        activity.startActivity(mIntent);
    }

    @Override
    public void onMoveStatus(int what, MMResponse response) {
        dismissProgressDialog();

        switch (what) {
            case 1:
                // The response data is a JSON array. The TypeToken keeps the generic element type,
                // so Gson builds MoveOrderInfo objects.
                moveOrders = GsonProvider.get().fromJson(response.getData(), new TypeToken<ArrayList<MoveOrderInfo>>(){}.getType());

                picker.setData(moveOrders);
                break;

            case 2:
                try {

                    // The detail payload carries move_info, enum.crease_settle_comid and
                    // regeister_info, and the keys are read exactly as spelled here.
                    JSONObject moveDetail = new JSONObject(response.getData());
                    JSONObject moveDetailJSONObject = moveDetail.optJSONObject("move_info");
                    JSONObject creaseSettleJsonObject = moveDetail.optJSONObject("enum").optJSONObject("crease_settle_comid");
                    // The form is prefilled only when move_info is present. Each setText in
                    // fillForm fires that field's watcher, which updates addRequest and the reason
                    // text.
                    if (moveDetailJSONObject != null) {
                        moveInfo = GsonProvider.get().fromJson(moveDetailJSONObject.toString(), MoveInfo.class);
                        fillForm();
                    }

                    // 默认选中审核网点
                    addRequest.creaseSettleComid = moveDetail.optJSONObject("regeister_info").optString("crease_settle_comid");

                    if (creaseSettleJsonObject != null) {
                        // Each key of the enum object maps to one point's JSON. The key itself is
                        // ignored, and only its value text is parsed into a MovePointInfo.
                        Iterator<String> disposableKeys = creaseSettleJsonObject.keys();

                        movePoints.clear();

                        while (disposableKeys.hasNext()) {

                            String key = disposableKeys.next();
                            String disposableString = creaseSettleJsonObject.optString(key);

                            MovePointInfo info = GsonProvider.get().fromJson(disposableString, MovePointInfo.class);

                            movePoints.add(info);
                        }

                        // Looks up the default id to show its name. If no point matches, the label
                        // keeps whatever it showed before.
                        if (movePoints != null) {
                            for (MovePointInfo pointInfo : movePoints) {
                                if (TextUtils.equals(pointInfo.creaseSettleComid, addRequest.creaseSettleComid)) {
                                    cottAuditPoint.setContent(pointInfo.comName);
                                }
                            }
                        }
                    }

                } catch (JSONException e) {e.printStackTrace();}
                // On a JSON error the rest of this case is skipped after the trace is printed, so
                // the form stays as far as it got.
                break;

            // After a successful add the tip is shown and the form is cleared, so the next
            // adjustment starts from nothing.
            case 3:
                showTips("异动添加成功");
                resetForm();

            default:
                break;
        }
    }

    @Override
    public void onMoveStatusText(int what, String text) {
        dismissProgressDialog();
        showTips(text);
    }

    @OnClick(R2.id.cott_order)
    void order() {
        // The mode must be set before show, because the dialog's listeners read it.
        pickerType = 1;

        // The tag passed to show is the mode number as a string, for example "1" for orders.
        picker.setData(moveOrders).setHint("输入运单号").show(getFragmentManager(), String.valueOf(pickerType));
    }

    @OnClick(R2.id.cott_audit_point)
    void point() {
        // Opens with the full point list rather than the last filtered result.
        pickerType = 2;

        picker.setData(movePoints).setHint("输入审核网点").show(getFragmentManager(), String.valueOf(pickerType));
    }

    /**
     * Stamps the request, then checks the order, the point and the amounts in that order. The
     * first failure shows a tip and nothing is sent.
     */
    @OnClick(R2.id.btn_add)
    void submit() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // Formats the current time with the device's default time zone and locale into the pattern
        // above.
        String currentTime = dateFormat.format(date);

        addRequest.creaseTime = currentTime;
        // The reason is read at submit time, whether it was filled automatically or typed by the
        // user.
        addRequest.creaseReason = cottCreaseReason.getContent();

        if (TextUtils.isEmpty(addRequest.odLinkId)) {
            showTips("运单号不能为空");
        } else if (TextUtils.isEmpty(addRequest.creaseSettleComid)) {
            showTips("审核网点不能为空");
        }  else if (isAllZero()) {
            showTips("异动信息不能全为0或空");
        } else {
            showProgressDialog("");
            // Progress stays up until the presenter answers. A code 3 answer then resets the form.
            presenter.handleMoveRequest(addRequest);
        }
    }

    /**
     * Colours the edited field by its first character. Text starting with "0" or "-" gets the
     * danger colour, and anything else gets the success colour: "-3" and "0.5" get danger, while
     * "12" and ".5" get success. Empty text keeps the current colour. While auto-fill is on, it
     * then rebuilds the reason from all thirteen amounts in addRequest, not only the one that
     * changed.
     */
    private void refreshAmount(String string, EditText editText) {

        if (!TextUtils.isEmpty(string)) {
            if (TextUtils.equals(string.substring(0, 1), "0") || TextUtils.equals(string.substring(0, 1), "-")) {
                editText.setTextColor(getResources().getColor(R.color.library_status_danger));
            } else {
                editText.setTextColor(getResources().getColor(R.color.library_status_success));
            }
        }

        if (autoFillReason) {
            // Each amount that is above zero adds an increase entry with its label, and each
            // amount below zero adds a decrease entry. The raw text is used, so negatives keep
            // their minus sign, and a zero adds nothing.
            StringBuffer sb = new StringBuffer();

            if (!TextUtils.isEmpty(addRequest.moveCashreturn)) {
                if (NumberUtils.toDouble(addRequest.moveCashreturn) > 0.0) {

                    // For example, cashreturn "5" and rebate "-2" give two entries joined by a
                    // comma, each ending with the currency unit and a comma.
                    sb.append("现返增款" + addRequest.moveCashreturn + "元" + ",");

                } else if (NumberUtils.toDouble(addRequest.moveCashreturn) < 0.0) {

                    sb.append("现返减款" + addRequest.moveCashreturn + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.moveDiscount)) {
                if (NumberUtils.toDouble(addRequest.moveDiscount) > 0.0) {

                    sb.append("欠返增款" + addRequest.moveDiscount + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.moveDiscount) < 0.0) {

                    sb.append("欠返减款" + addRequest.moveDiscount + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.moveRebate)) {

                if (NumberUtils.toDouble(addRequest.moveRebate) > 0.0) {

                    sb.append("回扣增款" + addRequest.moveRebate + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.moveRebate) < 0.0) {

                    sb.append("回扣减款" + addRequest.moveRebate + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.movePayBilling)) {
                if (NumberUtils.toDouble(addRequest.movePayBilling) > 0.0) {

                    sb.append("现付增款" + addRequest.movePayBilling + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.movePayBilling) < 0.0) {

                    sb.append("现付减款" + addRequest.movePayBilling + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.movePayMonthly)) {
                if (NumberUtils.toDouble(addRequest.movePayMonthly) > 0.0) {

                    sb.append("月结增款" + addRequest.movePayMonthly + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.movePayMonthly) < 0.0) {

                    sb.append("月结减款" + addRequest.movePayMonthly + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.movePayOwed)) {
                if (NumberUtils.toDouble(addRequest.movePayOwed) > 0.0) {

                    sb.append("欠付增款" + addRequest.movePayOwed + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.movePayOwed) < 0.0) {

                    sb.append("欠付减款" + addRequest.movePayOwed + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.movePayReceipt)) {
                if (NumberUtils.toDouble(addRequest.movePayReceipt) > 0.0) {

                    sb.append("回付增款" + addRequest.movePayReceipt + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.movePayReceipt) < 0.0) {

                    sb.append("回付减款" + addRequest.movePayReceipt + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.movePayArrival)) {
                if (NumberUtils.toDouble(addRequest.movePayArrival) > 0.0) {

                    sb.append("到付增款" + addRequest.movePayArrival + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.movePayArrival) < 0.0) {

                    sb.append("到付减款" + addRequest.movePayArrival + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.movePayCredit)) {
                if (NumberUtils.toDouble(addRequest.movePayCredit) > 0.0) {

                    sb.append("货到打卡增款" + addRequest.movePayCredit + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.movePayCredit) < 0.0) {

                    sb.append("货到打卡减款" + addRequest.movePayCredit + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.moveCoDelivery)) {
                if (NumberUtils.toDouble(addRequest.moveCoDelivery) > 0.0) {

                    sb.append("代收货款增款" + addRequest.moveCoDelivery + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.moveCoDelivery) < 0.0) {

                    sb.append("代收货款减款" + addRequest.moveCoDelivery + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.movePayCoDelivery)) {
                if (NumberUtils.toDouble(addRequest.movePayCoDelivery) > 0.0) {

                    sb.append("货款扣增款" + addRequest.movePayCoDelivery + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.movePayCoDelivery) < 0.0) {

                    sb.append("货款扣减款" + addRequest.movePayCoDelivery + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.moveCoDeliveryFee)) {
                if (NumberUtils.toDouble(addRequest.moveCoDeliveryFee) > 0.0) {

                    sb.append("贷款手续费增款" + addRequest.moveCoDeliveryFee + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.moveCoDeliveryFee) < 0.0) {

                    sb.append("贷款手续费减款" + addRequest.moveCoDeliveryFee + "元" + ",");
                }
            }

            if (!TextUtils.isEmpty(addRequest.moveCoPayAdv)) {
                if (NumberUtils.toDouble(addRequest.moveCoPayAdv) > 0.0) {

                    sb.append("垫付费增款" + addRequest.moveCoPayAdv + "元" + ",");
                } else if (NumberUtils.toDouble(addRequest.moveCoPayAdv) < 0.0) {

                    sb.append("垫付费减款" + addRequest.moveCoPayAdv + "元" + ",");
                }
            }

            // Removes the trailing comma. When no amount is nonzero the reason is left alone, so
            // clearing the last amount keeps the earlier automatic text.
            if (!TextUtils.isEmpty(sb)) {
                sb.deleteCharAt(sb.length() - 1);
                cottCreaseReason.setContent(sb.toString());
            }
        }
    }

    /**
     * Only the exact text "0" counts as zero here. "0.00" is shown as it is.
     */
    private boolean isEmptyOrZero(String string) {
        return TextUtils.isEmpty(string) || TextUtils.equals(string, "0");
    }

    /**
     * Uses afterTextChanged so the text is final when read. Typing and programmatic setText calls
     * from fillForm and resetForm both reach these watchers.
     */
    private void addAmountWatchers() {
        etMoveCashreturn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is stored before refreshAmount runs, because refreshAmount
                // builds the reason from addRequest rather than from the views.
                addRequest.moveCashreturn = s.toString().trim();
                refreshAmount(s.toString().trim(), etMoveCashreturn);
            }
        });

        etMoveDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.moveDiscount = s.toString().trim();
                refreshAmount(s.toString().trim(), etMoveDiscount);
            }
        });

        etMoveRebate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.moveRebate = s.toString().trim();
                refreshAmount(s.toString().trim(), etMoveRebate);
            }
        });

        etMovePayBilling.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.movePayBilling = s.toString().trim();
                refreshAmount(s.toString().trim(), etMovePayBilling);
            }
        });

        etMovePayMonthly.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.movePayMonthly = s.toString().trim();
                refreshAmount(s.toString().trim(), etMovePayMonthly);
            }
        });

        etMovePayOwed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.movePayOwed = s.toString().trim();
                refreshAmount(s.toString().trim(), etMovePayOwed);
            }
        });

        etMovePayReceipt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.movePayReceipt = s.toString().trim();
                refreshAmount(s.toString().trim(), etMovePayReceipt);
            }
        });

        etMovePayArrival.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.movePayArrival = s.toString().trim();
                refreshAmount(s.toString().trim(), etMovePayArrival);
            }
        });

        etMovePayCredit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.movePayCredit = s.toString().trim();
                refreshAmount(s.toString().trim(), etMovePayCredit);
            }
        });

        etMoveCoDelivery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.moveCoDelivery = s.toString().trim();
                refreshAmount(s.toString().trim(), etMoveCoDelivery);
            }
        });

        etMovePayCoDelivery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.movePayCoDelivery = s.toString().trim();
                refreshAmount(s.toString().trim(), etMovePayCoDelivery);
            }
        });

        etMoveCoDeliveryFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.moveCoDeliveryFee = s.toString().trim();
                refreshAmount(s.toString().trim(), etMoveCoDeliveryFee);
            }
        });

        etMoveCoPayAdv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addRequest.moveCoPayAdv = s.toString().trim();
                refreshAmount(s.toString().trim(), etMoveCoPayAdv);
            }
        });

        // Auto-fill stops only when the reason changes while it has focus. Content that
        // refreshAmount sets while an amount field is focused does not turn it off.
        cottCreaseReason.setOnContentTextChange(new YEditText.TextInputListener() {
            @Override
            public void onTextInput(String text) {
                if (cottCreaseReason.hasFocus()) {
                    autoFillReason = false;
                }
            }
        });
    }

    /**
     * True when every amount is empty or parses to 0.0. For example, "0.00" and "-0" both count as
     * zero, while "0.01" makes the result false.
     */
    private boolean isAllZero() {
        boolean isAllZero =
                (TextUtils.isEmpty(addRequest.moveCashreturn) || NumberUtils.toDouble(addRequest.moveCashreturn).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.moveDiscount) || NumberUtils.toDouble(addRequest.moveDiscount).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.moveRebate) || NumberUtils.toDouble(addRequest.moveRebate).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.movePayBilling) || NumberUtils.toDouble(addRequest.movePayBilling).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.movePayMonthly) || NumberUtils.toDouble(addRequest.movePayMonthly).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.movePayOwed) || NumberUtils.toDouble(addRequest.movePayOwed).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.movePayReceipt) || NumberUtils.toDouble(addRequest.movePayReceipt).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.movePayArrival) || NumberUtils.toDouble(addRequest.movePayArrival).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.movePayCredit) || NumberUtils.toDouble(addRequest.movePayCredit).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.moveCoDelivery) || NumberUtils.toDouble(addRequest.moveCoDelivery).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.movePayCoDelivery) || NumberUtils.toDouble(addRequest.movePayCoDelivery).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.moveCoDeliveryFee) || NumberUtils.toDouble(addRequest.moveCoDeliveryFee).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.moveCoDeliveryFee) || NumberUtils.toDouble(addRequest.moveCoDeliveryFee).doubleValue() == 0.0) &&
                (TextUtils.isEmpty(addRequest.moveCoPayAdv) || NumberUtils.toDouble(addRequest.moveCoPayAdv).doubleValue() == 0.0);


        return isAllZero;
    }

    /**
     * Copies move_info into the inputs, leaving "0" and empty values blank. Each setText fires the
     * matching watcher, which updates addRequest, the colour and the automatic reason.
     */
    private void fillForm() {
        etMoveCashreturn.setText(isEmptyOrZero(moveInfo.moveCashreturn) ? "" : moveInfo.moveCashreturn);

        etMoveDiscount.setText(isEmptyOrZero(moveInfo.moveDiscount) ? "" : moveInfo.moveDiscount);

        etMoveRebate.setText(isEmptyOrZero(moveInfo.moveRebate) ? "" : moveInfo.moveRebate);

        etMovePayBilling.setText(isEmptyOrZero(moveInfo.movePayBilling) ? "" : moveInfo.movePayBilling);

        etMovePayMonthly.setText(isEmptyOrZero(moveInfo.movePayMonthly) ? "" : moveInfo.movePayMonthly);

        etMovePayOwed.setText(isEmptyOrZero(moveInfo.movePayOwed) ? "" : moveInfo.movePayOwed);

        etMovePayReceipt.setText(isEmptyOrZero(moveInfo.movePayReceipt) ? "" : moveInfo.movePayReceipt);

        etMovePayArrival.setText(isEmptyOrZero(moveInfo.movePayArrival) ? "" : moveInfo.movePayArrival);

        etMovePayCredit.setText(isEmptyOrZero(moveInfo.movePayCredit) ? "" : moveInfo.movePayCredit);

        etMoveCoDelivery.setText(isEmptyOrZero(moveInfo.moveCoDelivery) ? "" : moveInfo.moveCoDelivery);

        etMovePayCoDelivery.setText(isEmptyOrZero(moveInfo.movePayCoDelivery) ? "" : moveInfo.movePayCoDelivery);

        etMoveCoDeliveryFee.setText(isEmptyOrZero(moveInfo.moveCoDeliveryFee) ? "" : moveInfo.moveCoDeliveryFee);

        etMoveCoPayAdv.setText(isEmptyOrZero(moveInfo.moveCoPayAdv) ? "" : moveInfo.moveCoPayAdv);
    }

    /**
     * A new request is made first, so that the watchers fired by the setText("") calls below write
     * empty values into it.
     */
    private void resetForm() {

        addRequest = new AddMoveReq();

        cottOrder.setContent("");
        cottAuditPoint.setContent("");
        cottCreaseReason.setContent("");
        // Set after the reason is cleared, so auto-fill is on again even if clearing a focused
        // reason field had switched it off. The amount clears that follow then find every value
        // empty and leave the reason blank.
        autoFillReason = true;
        etMoveCashreturn.setText("");
        etMoveDiscount.setText("");
        etMoveRebate.setText("");
        etMovePayBilling.setText("");
        etMovePayMonthly.setText("");
        etMovePayOwed.setText("");
        etMovePayReceipt.setText("");
        etMovePayArrival.setText("");
        etMovePayCredit.setText("");
        etMoveCoDelivery.setText("");
        etMovePayCoDelivery.setText("");
        etMoveCoDeliveryFee.setText("");
        etMoveCoPayAdv.setText("");
    }

}
