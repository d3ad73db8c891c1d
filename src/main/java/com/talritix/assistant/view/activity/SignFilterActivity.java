/*
 * Collects search filters for a signing-related waybill list and returns them to the calling
 * activity as a Bundle result. The caller starts it through start() with a bundle whose "type"
 * value selects the mode "all", "unprint" or "signed", and initFilters() shows the matching rows,
 * seeds defaults and wires the per-mode pickers. Site pickers open CommonSugActivity, whose search
 * requests are answered through the OrgSugApi.View2 callbacks via the shared pendingSugSelector,
 * and the chosen site comes back in onActivityResult. Sign-user suggestions flow from the
 * UserSugApi presenter into onUserSugSuccess and then into the SuggestDialog. clickConfirm()
 * writes the form fields and mode-specific state into the bundle, sets RESULT_OK and finishes.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;
import assistant.common.view.time.DateTimeUtils;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.login.UserSugApi;
import com.talritix.assistant.truck.dispatch.OrgSugApi;
import com.talritix.assistant.model.entity.user.UserSugInfo;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.presenter.account.UserSearchPresenter;
import com.talritix.assistant.presenter2.OrderSearchPresenter;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.library.widget.menu.ActionSheet;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OrgSugApi.View2 to receive network-point search results for the site pickers, and
 * UserSugApi.DataListener to receive sign-user suggestions for the handler dialog.
 */
public class SignFilterActivity extends BaseActivity implements OrgSugApi.View2, UserSugApi.DataListener {

    /**
     * Request codes passed to CommonSugActivity; onActivityResult switches on them to decide
     * whether the returned site fills the billing row or the destination row.
     */
    private static final int requestCodeBillingSite = 1001;
    private static final int requestCodeBournSite = 1002;
    /**
     * Created in onCreate as an OrderSearchPresenter bound to this activity; both site pickers
     * send their searches through it.
     */
    private OrgSugApi.Presenter pointPresenter;
    /**
     * Callback of the site search that is waiting for a reply. Each picker's search() sets it just
     * before filterOrgs. onOrgSugLoaded or onOrgSugFailed hands it the result once and then clears
     * it, so a reply that arrives with no waiting search is dropped. Both pickers share this
     * field, so only the most recent search's callback is answered.
     */
    private CommonSugActivity.SugCallback pendingSugSelector;
    /**
     * Created in onCreate as a UserSearchPresenter; the sign-user dialog's query listener sends
     * each typed query through it, and results come back in onUserSugSuccess.
     */
    private UserSugApi.PairCallback signUserPresenter;

    // 通用
    @BindView(R2.id.et_order_num)
    EditText mEtOrderNum;
    @BindView(R2.id.et_consignee_name)
    EditText mEtConsigneeName;
    @BindView(R2.id.et_consignee_phone)
    EditText mEtConsigneePhone;
    @BindView(R2.id.et_consignor_name)
    EditText mEtConsignorName;
    @BindView(R2.id.et_consignor_phone)
    EditText mEtConsignorPhone;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.et_goods_count)
    EditText mEtGoodsCount;
    @BindView(R2.id.et_goods_name)
    EditText mEtGoodsName;
    @BindView(R2.id.tv_print_state)
    TextView mTvPrintState;
    @BindView(R2.id.ll_print_state)
    LinearLayout mLlPrintState;
    @BindView(R2.id.tv_btn_confirm)
    TextView mTvBtnConfirm;
    @BindView(R2.id.et_car_batch)
    EditText etCarBatch;

    // 签收
    @BindView(R2.id.ll_sign_name)
    LinearLayout llSignName;
    @BindView(R2.id.ll_sign_time)
    LinearLayout llSignTime;
    @BindView(R2.id.tv_sign_name)
    TextView tvSignName;
    @BindView(R2.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R2.id.tv_sign_filter_state)
    TextView tvSignFilterState;

    // 未打印
    @BindView(R2.id.ll_billing_site)
    LinearLayout llBillingSite;
    @BindView(R2.id.ll_bourn_site)
    LinearLayout llBournSite;
    @BindView(R2.id.ll_car_batch)
    LinearLayout llCarBatch;
    @BindView(R2.id.tv_billing_site)
    TextView tvBillingSite;
    @BindView(R2.id.tv_bourn_site)
    TextView tvBournSite;


    /**
     * Order-creation time range shown in tv_time, kept as "yyyy-MM-dd HH:mm" text. The defaults
     * cover the last 30 days, from 30 days before today at 00:00 to today at 23:59. clickConfirm
     * appends seconds, so a start of "yyyy-MM-dd 00:00" is sent as "yyyy-MM-dd 00:00:00". An empty
     * value leaves that bound out of the result.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L) + " 00:00";
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L) + " 23:59";
    /**
     * Sign time range, defaulting to the last 7 days. Only the signed mode keeps and sends it;
     * initFilters empties it in every other mode.
     */
    private String signStartTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7L) + " 00:00";
    private String signEndTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L) + " 23:59";

    /**
     * Selected print/sign state. In "all" mode it holds -1, 0, 5 or 10 and is sent as "sign_st".
     * In "unprint" mode it is an index into unprintStateOptions and is sent as "print_state".
     */
    private int printState;
    /**
     * Mode read from the incoming bundle's "type" value, defaulting to "all"; initFilters,
     * updatePrintState and clickConfirm all branch on it.
     */
    private String signType;
    /**
     * Id of the chosen sign handler. It is prefilled from SettingsStore in signed mode or set by a
     * dialog pick, and it is sent in the all and signed modes.
     */
    private String signUserId;

    /**
     * Billing and destination site selection for unprint mode. These are filled from the incoming
     * bundle or from onActivityResult, and clickConfirm writes them back into the result.
     */
    private String billingSiteId;
    private String billingSiteName;
    private String bournSiteId;
    private String bournSiteName;

    /**
     * Suggest dialog for the sign handler, built in initFilters. signUsers and signUserNames are
     * kept in the same order, so a position picked in the dialog indexes both lists.
     */
    private SuggestDialog signUserDialog = null;
    private List<UserSugInfo> signUsers = new ArrayList<>();
    private ArrayList<String> signUserNames = new ArrayList<>();

    /**
     * Labels for the print-state action sheets, read by index in updatePrintState. The unprint
     * array's length bounds the accepted index, and the all array holds one slot each for the
     * states -1, 0, 5 and 10.
     */
    String[] unprintStateOptions = {"", "", ""};
    String[] allStateOptions = {"", "", "", ""};

    /**
     * Launches the filter screen for a result. The caller's bundle travels under
     * "default_bundle_key", the same key clickConfirm uses for the returned bundle, so the caller
     * reads its filters back from there.
     */
    public static void start(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, SignFilterActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_sign_filter);
        // Binding runs after setContentView and before initFilters and bindFocusSelection, because
        // both of those touch the bound views.
        ButterKnife.bind(this);
        initAppBar("", true);

        // Both presenters report back to this activity through the interfaces it implements.
        pointPresenter = new OrderSearchPresenter(this);
        signUserPresenter = new UserSearchPresenter(this);

        initFilters();

        bindFocusSelection();
    }


    /**
     * Reads the mode and, for that mode, shows the extra rows, seeds default values and installs
     * click handlers. Defaults differ by mode: non-signed modes show the creation range and empty
     * the sign range, while signed mode keeps the sign range and empties the creation range. An
     * unrecognised type only hides the print-state row.
     */
    private void initFilters() {
        Bundle bundle = getBundle();
        signType = bundle.getString("type", "all");

        // Outside signed mode the creation range is shown and the sign range is emptied, so those
        // modes never send a sign-time bound.
        if (!TextUtils.equals(signType, "signed")) {
            mTvTime.setText(startTime + "" + endTime);
            signStartTime = "";
            signEndTime = "";
        }

        // The item listener maps the picked position back to the signUsers entry to get its id.
        // The query listener forwards typed text to the user presenter, whose answer refills the
        // dialog through onUserSugSuccess.
        signUserDialog = new SuggestDialog()
                .setContext(this)
                .setHint("请选择签收经办人")
                .setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object item) {
                        tvSignName.setText(signUserNames.get(position));
                        signUserId = signUsers.get(position).id;
                    }
                })
                .setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String s) {
                        signUserPresenter.onSuccess("" , s);
                    }
                });


        // All mode: the state starts at -1, and the action sheet maps list positions 0 to 3 onto
        // the state codes -1, 0, 5 and 10, so picking the third item stores 5.
        if (TextUtils.equals(signType, "all")) {
            mLlPrintState.setVisibility(View.VISIBLE);
            llSignName.setVisibility(View.VISIBLE);
            tvSignFilterState.setText("");

            // 收货状态
            printState = -1;

            updatePrintState(printState);

            mTvPrintState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionSheet.createBuilder(SignFilterActivity.this, getFragmentManager())
                            .setItems(allStateOptions)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                }

                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int index) {
                                    // Positions outside 0 to 3 leave the current state unchanged.
                                    switch (index) {
                                        case 0:
                                            updatePrintState(-1);
                                            break;
                                        case 1:
                                            updatePrintState(0);
                                            break;
                                        case 2:
                                            updatePrintState(5);
                                            break;
                                        case 3:
                                            updatePrintState(10);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .showDialog();
                }
            });

        } else if (TextUtils.equals(signType, "unprint")){
            // Unprint mode: shows the site and batch rows and restores the destination id and name
            // from the incoming bundle, while the billing row gets only its restored name field
            // and a hint.
            mLlPrintState.setVisibility(View.VISIBLE);



            // 当前开单网点
            llBillingSite.setVisibility(View.VISIBLE);
            // 到达网点
            llBournSite.setVisibility(View.VISIBLE);
            // 车次批次
            llCarBatch.setVisibility(View.VISIBLE);


            // These values are read under the same keys clickConfirm writes, so a caller that
            // passes a previous result back restores the selection.
            billingSiteName = bundle.getString("local_co_point_name");
            bournSiteId = bundle.getString("arr_point_id", "");
            bournSiteName = bundle.getString("local_arr_point_name", "");

            tvBillingSite.setHint("选择开单网点");
            // A non-empty restored destination name is shown as text; otherwise the row shows only
            // the hint.
            if (!TextUtils.isEmpty(bournSiteName)) {
                tvBournSite.setText(bournSiteName);
            } else {
                tvBournSite.setHint("选择目的网点");
            }

            llBillingSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the site search screen for a result under requestCodeBillingSite. Each
                    // search it asks for is routed to pointPresenter, with its callback stored in
                    // pendingSugSelector.
                    CommonSugActivity.startForResult(SignFilterActivity.this, "选择开单网点", null, 1, true, 1, new CommonSugActivity.SugSearcher() {
                                @Override
                                public void search(String input, CommonSugActivity.SugCallback callback) {
                                    pendingSugSelector = callback;
                                    pointPresenter.filterOrgs(true, input, "app_sign_print");
                                }
                            }
                            , requestCodeBillingSite);
                }
            });

            llBournSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same search as the billing picker; the two differ only in title and request
                    // code.
                    CommonSugActivity.startForResult(SignFilterActivity.this, "选择目的网点", null, 1, true, 1, new CommonSugActivity.SugSearcher() {
                                @Override
                                public void search(String input, CommonSugActivity.SugCallback callback) {
                                    pendingSugSelector = callback;
                                    pointPresenter.filterOrgs(true, input, "app_sign_print");
                                }
                            }
                            , requestCodeBournSite);
                }
            });

            // 打印状态
            printState = 0;

            // Unprint mode starts at index 0 of unprintStateOptions.
            updatePrintState(printState);

            mTvPrintState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionSheet.createBuilder(SignFilterActivity.this, getFragmentManager())
                            .setItems(unprintStateOptions)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                }

                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int index) {
                                    // The action sheet index is stored directly; updatePrintState
                                    // ignores any index outside the options array.
                                    updatePrintState(index);
                                }
                            })
                            .showDialog();
                }
            });
        } else if (TextUtils.equals(signType, "signed")) {
            // Signed mode: the handler name and id are prefilled from SettingsStore. The creation
            // range is emptied, so start_time and end_time are sent only if the user picks a
            // range.
            llSignName.setVisibility(View.VISIBLE);
            llSignTime.setVisibility(View.VISIBLE);
            mLlPrintState.setVisibility(View.GONE);

            tvSignName.setText(SettingsStore.getString("", ""));
            signUserId = SettingsStore.getString("", "");

            tvSignTime.setText(signStartTime + "" + signEndTime);
            startTime = "";
            endTime = "";
            mTvTime.setHint("请选择开单时间");

        } else {
            mLlPrintState.setVisibility(View.GONE);
        }
    }


    /**
     * Stores a state and shows its label. In all mode it accepts only -1, 0, 5 and 10, each mapped
     * to its label slot, and any other value changes nothing. In other modes the value is an
     * index, accepted only when 0 <= state < unprintStateOptions.length: with three options, 2 is
     * stored and 3 is ignored.
     */
    private void updatePrintState(int state) {
        if (TextUtils.equals(signType, "all")) {
            printState = state;
            switch (printState) {
                case -1:
                    mTvPrintState.setText(allStateOptions[0]);
                    break;
                case 0:
                    mTvPrintState.setText(allStateOptions[1]);
                    break;
                case 5:
                    mTvPrintState.setText(allStateOptions[2]);
                    break;
                case 10:
                    mTvPrintState.setText(allStateOptions[3]);
                    break;
                default:
                    break;
            }
        } else {
            if (state >= 0 && state < unprintStateOptions.length) {
                printState = state;
                mTvPrintState.setText(unprintStateOptions[printState]);
            }
        }
    }

    @Override
    public void onUserSugSuccess(List<UserSugInfo> data) {
        // Replaces the stored users and rebuilds the name list in the same order, keeping the
        // position-for-position pairing the dialog's item listener relies on.
        signUsers = data;
        signUserNames.clear();
        for (UserSugInfo userInfo : data) {
            signUserNames.add(userInfo.name);
        }
        signUserDialog.setData(signUserNames);
    }

    @Override
    public void onUserSugError(String errmsg) {

    }

    @OnClick(R2.id.tv_time)
    void clickTime() {
        DateTimePickerFragment.newInstance(
                2003, 1006, 0, 0
        ).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay,
                          long startTime, long endTime) {
                SignFilterActivity.this.startTime = String.format(
                        "", startYear, startMonth, startDay, DateTimeUtils.getHourOfDay(startTime), DateTimeUtils.getMinute(startTime)
                );
                SignFilterActivity.this.endTime = String.format(
                        "", endYear, endMonth, endDay, DateTimeUtils.getHourOfDay(endTime), DateTimeUtils.getMinute(endTime)
                );
                mTvTime.setText(SignFilterActivity.this.startTime + "" + SignFilterActivity.this.endTime);
            }
        });
    }

    @OnClick(R2.id.tv_sign_time)
    void clickSignTime() {
        DateTimePickerFragment.newInstance(
                2003, 1006, 0, 0
        ).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay,
                          long startTime, long endTime) {
                SignFilterActivity.this.signStartTime = String.format(
                        "", startYear, startMonth, startDay, DateTimeUtils.getHourOfDay(startTime), DateTimeUtils.getMinute(startTime)
                );
                SignFilterActivity.this.signEndTime = String.format(
                        "", endYear, endMonth, endDay, DateTimeUtils.getHourOfDay(endTime), DateTimeUtils.getMinute(endTime)
                );
                tvSignTime.setText(SignFilterActivity.this.signStartTime + "" + SignFilterActivity.this.signEndTime);
            }
        });
    }

    @OnClick(R2.id.tv_sign_name)
    void clickSignName() {
        signUserDialog.show(getFragmentManager(), "");
    }


    @OnClick(R2.id.tv_btn_confirm)
    void clickConfirm() {
        Bundle bundle = getBundle();

        bundle.putString("order_num", mEtOrderNum.getText().toString().trim());
        bundle.putString("", mEtConsigneeName.getText().toString().trim());
        bundle.putString("cee_phone", mEtConsigneePhone.getText().toString().trim());
        bundle.putString("", mEtConsignorName.getText().toString().trim());
        bundle.putString("cor_phone", mEtConsignorPhone.getText().toString().trim());
        if (!TextUtils.isEmpty(startTime)) {
            bundle.putString("start_time", startTime + ":00");
        }
        if (!TextUtils.isEmpty(endTime)) {
            bundle.putString("end_time", endTime + ":59");
        }
        bundle.putString("", mEtGoodsCount.getText().toString().trim());
        bundle.putString("g_name", mEtGoodsName.getText().toString().trim());

        // The handler name as displayed is written in every mode.
        bundle.putString("default_query", tvSignName.getText().toString().trim());

        // Unprint mode sends the print-state index and both site selections; billingSiteId stays
        // null until a site is picked.
        if (TextUtils.equals(signType, "unprint")) {
            bundle.putInt("print_state", printState);

            // 当前开单网点
            bundle.putString("co_point_id", billingSiteId);
            bundle.putString("local_co_point_name", billingSiteName);
            // 到达网点
            bundle.putString("arr_point_id", bournSiteId);
            bundle.putString("local_arr_point_name", bournSiteName);
            // 车次批次
            bundle.putString("", etCarBatch.getText().toString().trim());

        }

        // All mode sends the state code (-1, 0, 5 or 10) as sign_st, together with the handler id.
        if (TextUtils.equals(signType, "all")) {
            bundle.putInt("sign_st", printState);

            bundle.putString("", signUserId);
        }

        // Signed mode sends the handler id and, when set, the sign time bounds with seconds
        // appended.
        if (TextUtils.equals(signType, "signed")) {
            bundle.putString("", signUserId);
            if (!TextUtils.isEmpty(signStartTime)) {
                bundle.putString("start_sign_time", signStartTime + ":00");
            }
            if (!TextUtils.isEmpty(signEndTime)) {
                bundle.putString("end_sign_time", signEndTime + ":59");
            }
        }


        Intent results = new Intent();
        results.putExtra("default_bundle_key", bundle);
        setResult(Activity.RESULT_OK, results);
        finish();
    }

    /**
     * Gives each text field the same focus handler, which moves the cursor to the end of the
     * field's text when it gains focus. The move is posted to a main-thread Handler with a 3 ms
     * delay, so it runs after the focus change has been handled rather than inside it.
     */
    private void bindFocusSelection() {
        mEtOrderNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        public void run() {
                            // 获取焦点时光标移到文字最后
                            mEtOrderNum.setSelection(mEtOrderNum.getText().length());
                        }
                    }, 3);
                }
            }
        });
        mEtConsigneeName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        public void run() {
                            // 获取焦点时光标移到文字最后
                            mEtConsigneeName.setSelection(mEtConsigneeName.getText().length());
                        }
                    }, 3);
                }
            }
        });
        mEtConsigneePhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        public void run() {
                            // 获取焦点时光标移到文字最后
                            mEtConsigneePhone.setSelection(mEtConsigneePhone.getText().length());
                        }
                    }, 3);
                }
            }
        });
        mEtConsignorName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        public void run() {
                            // 获取焦点时光标移到文字最后
                            mEtConsignorName.setSelection(mEtConsignorName.getText().length());
                        }
                    }, 3);
                }
            }
        });
        mEtConsignorPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        public void run() {
                            // 获取焦点时光标移到文字最后
                            mEtConsignorPhone.setSelection(mEtConsignorPhone.getText().length());
                        }
                    }, 3);
                }
            }
        });
        mEtGoodsName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        public void run() {
                            // 获取焦点时光标移到文字最后
                            mEtGoodsName.setSelection(mEtGoodsName.getText().length());
                        }
                    }, 3);
                }
            }
        });
        mEtGoodsCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        public void run() {
                            // 获取焦点时光标移到文字最后
                            mEtGoodsCount.setSelection(mEtGoodsCount.getText().length());
                        }
                    }, 3);
                }
            }
        });
        // The batch field gets the handler in every mode, although only unprint mode shows its
        // row.
        etCarBatch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        public void run() {
                            // 获取焦点时光标移到文字最后
                            etCarBatch.setSelection(etCarBatch.getText().length());
                        }
                    }, 3);
                }
            }
        });
    }

    @Override
    public void onOrgSugLoaded(MMResponse response) {
        // 即成功回调
        if (pendingSugSelector != null) {
            ArrayList<NetPointBean.OrgInfoBean> orgs = GsonProvider.getGson().fromJson(
                    response.getData(),
                    new TypeToken<ArrayList<NetPointBean.OrgInfoBean>>() {}.getType()
            );
            pendingSugSelector.onSuccess(orgs);
        }

        pendingSugSelector = null;
    }

    @Override
    public void onOrgSugFailed(MMResponse response) {
        // 即失败回调
        if (pendingSugSelector != null) {
            pendingSugSelector.onFailure(response.getErrmsg());
        }

        pendingSugSelector = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case requestCodeBillingSite:
                    NetPointBean.OrgInfoBean billingSite = (NetPointBean.OrgInfoBean) data.getSerializableExtra("result");
                    if (billingSite != null) {
                        billingSiteId = billingSite.id;
                        billingSiteName = billingSite.shortName;
                        tvBillingSite.setText(billingSiteName);
                    }
                    break;
                case requestCodeBournSite:
                    NetPointBean.OrgInfoBean bournSite = (NetPointBean.OrgInfoBean) data.getSerializableExtra("result");
                    if (bournSite != null) {
                        bournSiteId = bournSite.id;
                        bournSiteName = bournSite.shortName;
                        tvBournSite.setText(bournSiteName);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
