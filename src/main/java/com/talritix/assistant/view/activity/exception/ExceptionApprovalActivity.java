/*
 * Shows one abnormal record for confirmation or audit, lets the user adjust its responsible and
 * receiving company, line and employee, expense, type and amounts, and sends an approve ("1") or
 * reject ("3") decision. onCreate reads the record id and button mode, then requests the detail.
 * onAbnormalDetailLoaded fills each row and locks the editable rows unless the user is an auditor.
 * Choosing a company of type "5" fetches that company's segments; choosing any company fetches its
 * users. A segment reply is dropped if the company object has changed since the request.
 * Submitting runs as a chain: an optional update of the edited fields, then photo upload, then the
 * audit call, whose reply either closes the page or shows the first failure message.
 */
package com.talritix.assistant.view.activity.exception;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.view.adapter.UploadPhotoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api2.AbnormalDetailApi;
import com.talritix.assistant.api2.SegmentSuggestApi;
import com.talritix.assistant.api2.UpdateApplyApi;
import com.talritix.assistant.api2.UserSuggestApi;
import com.talritix.assistant.common.ImagesUploadApi;
import com.talritix.assistant.reimburse.ApprovalAuditApi;
import com.talritix.assistant.presenter.AbnormalDetailPresenter;
import com.talritix.assistant.presenter.CompanySearchPresenter;
import com.talritix.assistant.presenter.EditPresenter;
import com.talritix.assistant.presenter.TableSuggestPresenter;
import com.talritix.assistant.presenter.common.ImageUploadPresenter;
import com.talritix.assistant.reimburse2.ReimburseAuditPresenter;
import com.talritix.assistant.model.entity.abnormal.AbnormalAuditConfirmEvent;
import com.talritix.assistant.model.entity.abnormal.AbnormalDetailInfo;
import com.talritix.assistant.model.entity.abnormal.KeyValueType;
import com.talritix.assistant.model.entity.abnormal.SegmentSug;
import com.talritix.assistant.model.entity.abnormal.UserSug;
import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.model.entity.common.KeyValue;
import com.talritix.assistant.view.activity.order.data.CreateOrderSet;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextEdit;
import com.talritix.assistant.view.activity.order.view.CreateOrderTextText;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.widget.SuggestDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.library.widget.menu.ActionSheet;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常待审页面
 */

public class ExceptionApprovalActivity extends BaseActivity
        implements AbnormalDetailApi.AbnormalDetailListener, UpdateApplyApi.UpdateApplyListener, ImagesUploadApi.ImagesUploadCallbacks, ApprovalAuditApi.Listener {

    /**
     * Made visible in onAbnormalDetailLoaded once the detail has arrived.
     */
    @BindView(R2.id.ll_modify)
    LinearLayout mLlModify;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R2.id.ev_content)
    EditText mEvContent;

    @BindView(R2.id.tv_text_count)
    TextView mTvTextCount;

    /**
     * Holds the type's display name, not a key; submitAbnormal sends this text as "type".
     */
    @BindView(R2.id.cott_type)
    CreateOrderTextText mCottType;

    /**
     * Quantity field; filled from the record only when the saved value parses to a non-zero
     * number, and sent as "quantity".
     */
    @BindView(R2.id.cote_order_number)
    CreateOrderTextEdit mCottOrderNumber;

    /**
     * Amount field; filled only for a non-zero saved price, and sent as "abnormal_price".
     */
    @BindView(R2.id.cote_money)
    CreateOrderTextEdit mCottMoney;

    /**
     * Expense row; its text is the chosen name, while abnExpenseKey carries the matching key that
     * is actually sent.
     */
    @BindView(R2.id.cott_abn_expense)
    CreateOrderTextText cottAbnExpense;

    @BindView(R2.id.cott_responsibility_point)
    CreateOrderTextText mCottResponsibilityPoint;

    @BindView(R2.id.cott_payment_line)
    CreateOrderTextText mCottPaymentLine;

    @BindView(R2.id.cott_responsibility_user)
    CreateOrderTextText mCottResponsibilityUser;

    @BindView(R2.id.cott_receivables_point)
    CreateOrderTextText mCottReceivablesPoint;

    @BindView(R2.id.cott_collection_line)
    CreateOrderTextText mCottCollectionLine;

    @BindView(R2.id.cott_receivables_user)
    CreateOrderTextText mCottReceivablesUser;

    @BindView(R2.id.cott_handle_point)
    CreateOrderTextText mCottHandlePoint;

    /**
     * Shows the assigned permission names; submitAbnormal sends assign_permission only while this
     * row is shown on screen.
     */
    @BindView(R2.id.cott_handle_promise)
    CreateOrderTextText mCottHandlePromise;

    /**
     * Disabled in submitConfirm until onStart or onFinish re-enables it, so a second tap cannot
     * start another upload while one is running.
     */
    @BindView(R2.id.tv_pass)
    TextView mTvPass;

    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    private AbnormalDetailPresenter detailPresenter;
    /**
     * Record id from the launching intent; sent as apply_id and abnormal_id, and passed to the
     * detail and audit calls.
     */
    private String abnormalId;
    /**
     * "confirm" or "audit" as passed to start; any other value, including null, leaves both
     * buttons without an effect.
     */
    private String buttonType;
    /**
     * Null until onAbnormalDetailLoaded stores the server reply; the submit and picker paths read
     * it.
     */
    private AbnormalDetailInfo detailInfo;
    private UploadPhotoAdapter photoAdapter;
    private ImagesUploadApi.Callback2 imageUploadPresenter;
    /**
     * Filtered type names built by loadAbnTypes; null until the detail loads.
     */
    private ArrayList<String> abnTypeNames;
    private ApprovalAuditApi.Callback uploadPresenter;
    private UpdateApplyApi.UpdateApplyCallback submitPresenter;
    /**
     * Decision code ("1" from pass, "3" from the audit-mode reject) carried through the
     * asynchronous update and upload steps until uploadImages sends it.
     */
    private String pendingOperation;
    /**
     * Current duty company; segment replies compare their own company object with this field by
     * identity, so a reply for an earlier selection is ignored.
     */
    private KeyValue responsibilityCompany;
    private KeyValue receivablesCompany;
    /**
     * Segments last fetched for a type "5" duty company; null until the first reply arrives, which
     * keeps the payment line picker silent.
     */
    private ArrayList<SegmentSug> responsibilitySegments;
    private ArrayList<SegmentSug> receivablesSegments;
    private SegmentSug responsibilitySegment;
    private SegmentSug receivablesSegment;
    /**
     * Users from the latest company or query lookup on the duty side.
     */
    private ArrayList<UserSug> dutyUsers;
    private ArrayList<UserSug> payeeUsers;
    /**
     * Key of the chosen expense, sent as abn_expense; stays null if the record's expense matches
     * no header entry and the user picks none.
     */
    private String abnExpenseKey;
    private ArrayList<String> abnExpenseNames;
    /**
     * Id of the chosen duty user; null and "" are both sent as an empty string.
     */
    private String dutyUserId;
    private String payeeUserId;
    private SuggestDialog dutyUserDialog;
    private SuggestDialog payeeUserDialog;
    /**
     * True until the first segment reply for the duty company arrives. That reply tries to
     * preselect the record's saved segment and clears the flag. Because no shown code sets it
     * back, later company changes do not auto-select a segment.
     */
    private boolean dutySegmentsLoaded = true;
    /**
     * Receiving-side counterpart of dutySegmentsLoaded, matched against payeeDownstream.
     */
    private boolean payeeSegmentsLoaded = true;


    /**
     * Reads the two extras written by start; with no extras both stay null, so neither button mode
     * matches later.
     */
    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            abnormalId = bundle.getString("abnormalId");
            buttonType = bundle.getString("button");// confirm  audit
        }
    }


    /**
     * Launches this page with the two keys that loadExtras reads back; buttonType must be
     * "confirm" or "audit" for the buttons to act.
     */
    public static void start(Activity context, String abnormalId, String buttonType) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("abnormalId", abnormalId);
        bundle.putString("button", buttonType);
        intent.putExtras(bundle);
        intent.setClass(context, ExceptionApprovalActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the segment and mirrors its name in the payment line row; null clears the row, and
     * submitAbnormal then sends an empty duty_downstream.
     */
    private void setResponsibilitySegment(SegmentSug segment) {
        responsibilitySegment = segment;
        if (responsibilitySegment == null) {
            mCottPaymentLine.setContent("");
        } else {
            mCottPaymentLine.setContent(responsibilitySegment.segmentName);
        }
    }

    /**
     * Applies a new duty company and starts the lookups that depend on it. Null only clears the
     * row text and leaves the segment, users and line state as they were. A type "5" company
     * enables the payment line and fetches its segments. Any other type disables the line and
     * clears the segment. In both non-null cases the company's users are fetched into dutyUsers.
     * The parameter is final so the reply can compare it with the current field.
     */
    private void setResponsibilityCompany(final KeyValue company) {
        this.responsibilityCompany = company;
        if (responsibilityCompany == null) {
            mCottResponsibilityPoint.setContent("");
        } else {
            mCottResponsibilityPoint.setContent(responsibilityCompany.name);
            if (TextUtils.equals("5", responsibilityCompany.type)) {
                mCottPaymentLine.setTitleEnable(true);
                CompanySearchPresenter companySearchPresenter = new CompanySearchPresenter(new SegmentSuggestApi.SegmentSuggestListener() {
                    @Override
                    public void onSegmentSuggestSuccess(MMResponse response) {
                        // If the user picked another company before this reply came back, the
                        // company objects differ and the stale list is discarded.
                        if (company != responsibilityCompany) {
                            return;
                        }
                        responsibilitySegments = CreateOrderSet.mGson.fromJson(response.getData(), new TypeToken<ArrayList<SegmentSug>>() {
                        }.getType());
                        // Only the first reply preselects a segment from the record's saved
                        // dutyDownstream; if none matches, the row keeps whatever segment it
                        // already had.
                        if (dutySegmentsLoaded) {
                            SegmentSug sug = findSegmentByDownstream(responsibilitySegments, detailInfo.abnormalInfo.dutyDownstream);
                            if (sug != null) {
                                setResponsibilitySegment(sug);
                            }
                            // Cleared even when nothing matched, so the saved value is tried at
                            // most once.
                            dutySegmentsLoaded = false;
                        }
                    }

                    @Override
                    public void onSegmentSuggestError(String data) {

                    }
                });
                companySearchPresenter.onSegmentSuggestResult(responsibilityCompany.key);
            } else {
                // Only type "5" companies get segments; for other types the line is disabled and
                // emptied.
                mCottPaymentLine.setTitleEnable(false);
                setResponsibilitySegment(null);
            }

            // Seeds dutyUsers with the company's users; this reply only stores the list and does
            // not call setData on the dialog.
            TableSuggestPresenter presenter = new TableSuggestPresenter(new UserSuggestApi.UserSuggestListener() {
                @Override
                public void onUserSuggestSuccess(MMResponse response) {
                    dutyUsers = CreateOrderSet.mGson.fromJson(response.getData(), new TypeToken<ArrayList<UserSug>>() {
                    }.getType());
                }

                @Override
                public void onUserSuggestError(String data) {

                }
            });
            presenter.onUserSuggestResult(responsibilityCompany.key);
        }
    }

    /**
     * Returns the first segment whose downstream equals the given value. Returns null when the
     * value is empty or nothing matches. segments must be non-null whenever the value is
     * non-empty.
     */
    private SegmentSug findSegmentByDownstream(ArrayList<SegmentSug> segments, String dutyDownstream) {
        if (!TextUtils.isEmpty(dutyDownstream)) {
            for (SegmentSug sug : segments) {
                if (TextUtils.equals(sug.downstream, dutyDownstream)) {
                    return sug;
                }
            }
        }
        return null;
    }

    /**
     * Creates the presenters with this activity as their listener before loadDetail runs, since
     * the detail reply and every later step go through them. Photos show in a 4-column grid capped
     * at 3 images. The handle point and promise rows lose their arrows because this page has no
     * click handler for them.
     */
    private void initViews() {
        initAppBar("异常审批", true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new UploadPhotoAdapter(this);
        imageUploadPresenter = new ImageUploadPresenter(this);
        detailPresenter = new AbnormalDetailPresenter(this);
        uploadPresenter = new ReimburseAuditPresenter(this);
        submitPresenter = new EditPresenter(this);
        photoAdapter.setMaxCount(3);
        mRecyclerView.setAdapter(photoAdapter);
        mCottHandlePoint.setRightArrowShow(false);
        mCottHandlePromise.setRightArrowShow(false);
        loadDetail();

        mEvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = mEvContent.getText().toString();
                if (content.length() > 200) {
                    mEvContent.setText(content.substring(0, 200));
                    mEvContent.setSelection(200);
                } else {
                    mTvTextCount.setText(content.length() + "/200");
                }
            }
        });


        // Relabels the two buttons by mode; pass and cancel branch on the same two values.
        if (TextUtils.equals(buttonType, "confirm")) {
            mTvPass.setText("确认");
            mTvCancel.setText("取消");
        } else if (TextUtils.equals(buttonType, "audit")) {
            mTvPass.setText("通过");
            mTvCancel.setText("拒绝");
        }

        // Duty employee search. Each query fetches users scoped to the current duty company, or to
        // an empty key when none is set, and fills the dialog with the result.
        dutyUserDialog = new SuggestDialog().setContext(this).
                setHint("请输入付款员工").
                setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object item) {
                        // Picking a user also picks that user's company. The type comes from the
                        // header's duty company list, where the last matching id wins and no match
                        // leaves it null. The new KeyValue object makes any segment reply still
                        // pending for the old company stale.
                        UserSug userSug = (UserSug) item;
                        mCottResponsibilityUser.setContent(userSug.display);
                        dutyUserId = userSug.id;
                        KeyValue company = new KeyValue();
                        company.key = userSug.companyId;
                        company.name = userSug.shortName;
                        for (KeyValueType type : detailInfo.header.dutyCompanyId) {
                            if (TextUtils.equals(company.key, type.id)) {
                                company.type = type.type;
                            }
                        }
                        setResponsibilityCompany(company);

                    }
                }).setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String query) {
                        TableSuggestPresenter presenter = new TableSuggestPresenter(new UserSuggestApi.UserSuggestListener() {
                            @Override
                            public void onUserSuggestSuccess(MMResponse response) {
                                dutyUsers = CreateOrderSet.mGson.fromJson(response.getData(), new TypeToken<ArrayList<UserSug>>() {
                                }.getType());
                                dutyUserDialog.setData(dutyUsers);
                            }

                            @Override
                            public void onUserSuggestError(String data) {

                            }
                        });
                        presenter.onUserSuggestResultWithKey(responsibilityCompany != null ? responsibilityCompany.key : "", query);
                    }
                });

        // Mirror of the duty dialog for the receiving side; it uses payeeCompanys to resolve the
        // company type.
        payeeUserDialog = new SuggestDialog().setContext(this).
                setHint("请输入收款员工").
                setItemListener(new SuggestDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object item) {
                        UserSug userSug = (UserSug) item;
                        mCottReceivablesUser.setContent(userSug.display);
                        payeeUserId = userSug.id;
                        KeyValue company = new KeyValue();
                        company.key = userSug.companyId;
                        company.name = userSug.shortName;
                        for (KeyValueType type : detailInfo.header.payeeCompanys) {
                            if (TextUtils.equals(company.key, type.id)) {
                                company.type = type.type;
                            }
                        }
                        setReceivablesCompany(company);
                    }
                }).setQueryListener(new SuggestDialog.OnQueryListener() {
                    @Override
                    public void onQuery(String query) {
                        TableSuggestPresenter presenter = new TableSuggestPresenter(new UserSuggestApi.UserSuggestListener() {
                            @Override
                            public void onUserSuggestSuccess(MMResponse response) {
                                payeeUsers = CreateOrderSet.mGson.fromJson(response.getData(), new TypeToken<ArrayList<UserSug>>() {
                                }.getType());
                                payeeUserDialog.setData(payeeUsers);
                            }

                            @Override
                            public void onUserSuggestError(String data) {

                            }
                        });
                        presenter.onUserSuggestResultWithKey(receivablesCompany != null ? receivablesCompany.key : "", query);
                    }
                });
    }

    /**
     * Stores the receiving segment and mirrors its name in the collection line row; null clears it
     * and submitAbnormal sends an empty payee_downstream.
     */
    private void setReceivablesSegment(SegmentSug segment) {
        receivablesSegment = segment;
        if (receivablesSegment == null) {
            mCottCollectionLine.setContent("");
        } else {
            mCottCollectionLine.setContent(receivablesSegment.segmentName);
        }
    }

    /**
     * Receiving-side twin of setResponsibilityCompany: same null handling, type "5" segment fetch
     * with the stale-reply check, one-time preselect from payeeDownstream, and users seeded into
     * payeeUsers.
     */
    private void setReceivablesCompany(final KeyValue company) {
        this.receivablesCompany = company;
        if (receivablesCompany == null) {
            mCottReceivablesPoint.setContent("");
        } else {
            mCottReceivablesPoint.setContent(receivablesCompany.name);
            if (TextUtils.equals("5", receivablesCompany.type)) {
                mCottCollectionLine.setTitleEnable(true);
                CompanySearchPresenter companySearchPresenter = new CompanySearchPresenter(new SegmentSuggestApi.SegmentSuggestListener() {
                    @Override
                    public void onSegmentSuggestSuccess(MMResponse response) {
                        // Identity check drops a reply meant for an earlier receiving company.
                        if (company != receivablesCompany) {
                            return;
                        }
                        receivablesSegments = CreateOrderSet.mGson.fromJson(response.getData(), new TypeToken<ArrayList<SegmentSug>>() {
                        }.getType());
                        if (payeeSegmentsLoaded) {
                            SegmentSug sug = findSegmentByDownstream(receivablesSegments, detailInfo.abnormalInfo.payeeDownstream);
                            if (sug != null) {
                                setReceivablesSegment(sug);
                            }
                            payeeSegmentsLoaded = false;
                        }
                    }

                    @Override
                    public void onSegmentSuggestError(String data) {

                    }
                });
                companySearchPresenter.onSegmentSuggestResult(receivablesCompany.key);
            } else {
                mCottCollectionLine.setTitleEnable(false);
                setReceivablesSegment(null);
            }

            TableSuggestPresenter presenter = new TableSuggestPresenter(new UserSuggestApi.UserSuggestListener() {
                @Override
                public void onUserSuggestSuccess(MMResponse response) {
                    payeeUsers = CreateOrderSet.mGson.fromJson(response.getData(), new TypeToken<ArrayList<UserSug>>() {
                    }.getType());
                }

                @Override
                public void onUserSuggestError(String data) {

                }
            });
            presenter.onUserSuggestResult(receivablesCompany.key);


        }
    }

    /**
     * Last step of the chain: sends the decision held in pendingOperation with the trimmed remark,
     * the record number and the uploaded images. pendingOperation must be set before the upload
     * starts.
     */
    private void uploadImages(ArrayList<ImageBean> images) {
        uploadPresenter.onAuditedWithImages("add_abnormal", abnormalId, pendingOperation, mEvContent.getText().toString().trim(), detailInfo.abnormalInfo.number, images);
    }

    /**
     * Shows progress and requests the detail in "audit" template mode; onAbnormalDetailLoaded or
     * onAbnormalDetailError closes the dialog.
     */
    private void loadDetail() {
        showProgressDialog("");
        detailPresenter.onAbnormalInfoWithTpl(abnormalId, "audit");
    }


    /**
     * Saves the edits first: the decision is parked in pendingOperation, and onUpdateApplySuccess
     * resumes with submitConfirm using it.
     */
    private void submitAudit(String operateState) {
        pendingOperation = operateState;
        submitAbnormal();
    }

    /**
     * Builds the update payload from the record's fixed fields plus the current selections. Shape:
     * {operation, apply_id, apply_data:{od_link_ids:[orderId], od_basic_ids:[odBasicId],
     * abnormal_info:{...}, op_type:"update", category:"1", abnormal_id}}. Unselected company,
     * segment and user values are sent as empty strings rather than left out.
     */
    private void submitAbnormal() {
        JsonObject root = new JsonObject();
        JsonObject jsonObject = new JsonObject();
        JsonObject abnormalInfo = new JsonObject();
        abnormalInfo.addProperty("number", detailInfo.abnormalInfo.number);
        abnormalInfo.addProperty("add_company_id", detailInfo.abnormalInfo.addCompanyId);
        abnormalInfo.addProperty("add_user_id", detailInfo.abnormalInfo.addUserId);
        abnormalInfo.addProperty("add_time", detailInfo.abnormalInfo.addTime);
        if (responsibilityCompany != null) {
            abnormalInfo.addProperty("duty_company_id", responsibilityCompany.key);
        } else {
            abnormalInfo.addProperty("duty_company_id", "");
        }
        if (responsibilitySegment != null) {
            abnormalInfo.addProperty("duty_downstream", responsibilitySegment.downstream);
        } else {
            abnormalInfo.addProperty("duty_downstream", "");
        }
        if (dutyUserId != null) {
            abnormalInfo.addProperty("duty_user_id", dutyUserId);
        } else {
            abnormalInfo.addProperty("duty_user_id", "");
        }
        if (receivablesCompany != null) {
            abnormalInfo.addProperty("payee_company_id", receivablesCompany.key);
        } else {
            abnormalInfo.addProperty("payee_company_id", "");
        }
        if (receivablesSegment != null) {
            abnormalInfo.addProperty("payee_downstream", receivablesSegment.downstream);
        } else {
            abnormalInfo.addProperty("payee_downstream", "");
        }
        if (payeeUserId != null) {
            abnormalInfo.addProperty("payee_user_id", payeeUserId);
        } else {
            abnormalInfo.addProperty("payee_user_id", "");
        }


        abnormalInfo.addProperty("rmk", detailInfo.abnormalInfo.remark);
        abnormalInfo.addProperty("abnormal_price", mCottMoney.getContent());
        // Sends the displayed type name, since the type picker keeps no key.
        abnormalInfo.addProperty("type", mCottType.getContent());
        abnormalInfo.addProperty("quantity", mCottOrderNumber.getContent());
        // Gson writes a null key as JSON null.
        abnormalInfo.addProperty("abn_expense", abnExpenseKey);


        abnormalInfo.addProperty("assign_company_id", detailInfo.abnormalInfo.assignCompany_id);
        JsonArray assign_permissionLists = new JsonArray();
        // Permissions are copied only while the handle promise row is visible; an empty result
        // omits the key instead of sending an empty array.
        if (mCottHandlePromise.isShown() && detailInfo.abnormalInfo.assignPermission != null) {
            for (String assign_permission : detailInfo.abnormalInfo.assignPermission) {
                assign_permissionLists.add(assign_permission);
            }
        }
        if (assign_permissionLists.size() > 0) {
            abnormalInfo.add("assign_permission", assign_permissionLists);
        }

        JsonArray odLinkIdLists = new JsonArray();
        // Each id list wraps the single id taken from the record.
        odLinkIdLists.add(detailInfo.abnormalInfo.orderId);
        jsonObject.add("od_link_ids", odLinkIdLists);
        JsonArray odBasicIdLists = new JsonArray();
        odBasicIdLists.add(detailInfo.abnormalInfo.odBasicId);
        jsonObject.add("od_basic_ids", odBasicIdLists);
        jsonObject.add("abnormal_info", abnormalInfo);

        jsonObject.addProperty("op_type", "update");
        jsonObject.addProperty("category", "1");
        jsonObject.addProperty("abnormal_id", abnormalId);

        root.addProperty("operation", "add_abnormal");
        root.addProperty("apply_id", abnormalId);
        root.add("apply_data", jsonObject);
        submitPresenter.onUpdateApplyResult(root.toString());
    }

    /**
     * Replaces the adapter's photos with the record's image URLs; called only for auditors, and
     * addImgs must be non-null.
     */
    private void showPhotos() {
        List<String> photos = new ArrayList<>();
        for (ImageBean bean : detailInfo.abnormalInfo.addImgs) {
            photos.add(bean.getImageUrl());
        }
        photoAdapter.setPhotos(photos);
    }

    /**
     * Second step of the chain: disables pass, keeps the decision and uploads the adapter's
     * current photos under "abnormal"; onImages continues with uploadImages.
     */
    private void submitConfirm(String operateState) {
        showProgressDialog("");
        mTvPass.setEnabled(false);
        pendingOperation = operateState;
        imageUploadPresenter.onUploadImages("abnormal", photoAdapter.getPhotos());
    }

    /**
     * Keeps only entries that have both a name and a key, so the picker's index refers to this
     * filtered list, not to header.abnTypes.
     */
    private void loadAbnTypes() {
        abnTypeNames = new ArrayList<>();
        for (int i = 0; i < detailInfo.header.abnTypes.size(); i++) {
            KeyValue keyValue = detailInfo.header.abnTypes.get(i);
            if (!TextUtils.isEmpty(keyValue.name) && !TextUtils.isEmpty(keyValue.key)) {
                abnTypeNames.add(keyValue.name);
            }
        }
    }


    /**
     * Builds the same filtered name list for expenses. If any exist, it selects the record's saved
     * expense by key; when several entries share that key, the last one wins.
     */
    private void loadAbnExpenses() {
        abnExpenseNames = new ArrayList<>();
        for (int i = 0; i < detailInfo.header.abnExpenseId.size(); i++) {
            KeyValue keyValue = detailInfo.header.abnExpenseId.get(i);
            if (!TextUtils.isEmpty(keyValue.name) && !TextUtils.isEmpty(keyValue.key)) {
                abnExpenseNames.add(keyValue.name);
            }
        }
        if (abnExpenseNames.size() > 0) {
            for (KeyValue keyValue : detailInfo.header.abnExpenseId) {
                if (TextUtils.equals(keyValue.key, detailInfo.abnormalInfo.abnExpense)) {
                    cottAbnExpense.setContent(keyValue.name);
                    abnExpenseKey = keyValue.key;
                }
            }
        }
    }

    /**
     * Linear search for the first entry whose key equals key. A null or empty list, or no match,
     * gives null, which the company setters treat as clearing the row.
     */
    public KeyValue findKeyValue(ArrayList<KeyValue> list, String key) {
        if (list != null && !list.isEmpty()) {
            for (KeyValue item : list) {
                if (TextUtils.equals(key, item.key)) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * The update succeeded, so the chain continues with the parked decision.
     */
    @Override
    public void onUpdateApplySuccess(MMResponse response) {
        submitConfirm(pendingOperation);
    }

    /**
     * Stores the detail, builds the picker lists, then copies the saved values into the rows. The
     * company setters run here and start the segment and user fetches; their first replies
     * preselect the saved segments. The header lists iterated here have no null checks, so the
     * reply must provide them.
     */
    @Override
    public void onAbnormalDetailLoaded(AbnormalDetailInfo detailInfo) {
        dismissProgressDialog();
        this.detailInfo = detailInfo;
        mLlModify.setVisibility(View.VISIBLE);
        loadAbnTypes();
        loadAbnExpenses();
        if (this.detailInfo.abnormalInfo != null) {
            if (!TextUtils.isEmpty(this.detailInfo.abnormalInfo.type)) {
                mCottType.setContent(this.detailInfo.abnormalInfo.type);
            }
            // A zero quantity or price leaves the field as it was instead of showing 0.
            if (NumberFormatUtil.parseFloatSafe(this.detailInfo.abnormalInfo.quantity) != 0) {
                mCottOrderNumber.setContent(this.detailInfo.abnormalInfo.quantity);
            }
            if (NumberFormatUtil.parseFloatSafe(this.detailInfo.abnormalInfo.abnormalPrice) != 0) {
                mCottMoney.setContent(this.detailInfo.abnormalInfo.abnormalPrice);
            }
            setResponsibilityCompany(findKeyValue(detailInfo.header.getDutyCompanyId(), detailInfo.abnormalInfo.dutyCompanyId));
            setReceivablesCompany(findKeyValue(detailInfo.header.getPayeeCompanys(), detailInfo.abnormalInfo.payeeCompanyId));
            // Resolves the saved user id to its display name through the header list; an id absent
            // there leaves dutyUserId null and the row untouched.
            if (!TextUtils.isEmpty(detailInfo.abnormalInfo.dutyUserId)) {
                for (KeyValue keyValue : detailInfo.header.dutyUserId) {
                    if (TextUtils.equals(keyValue.key, detailInfo.abnormalInfo.dutyUserId)) {
                        mCottResponsibilityUser.setContent(keyValue.name);
                        dutyUserId = keyValue.key;
                    }
                }
            }

            if (!TextUtils.isEmpty(detailInfo.abnormalInfo.payeeUserId)) {
                for (KeyValue keyValue : detailInfo.header.payeeUserId) {
                    if (TextUtils.equals(keyValue.key, detailInfo.abnormalInfo.payeeUserId)) {
                        mCottReceivablesUser.setContent(keyValue.name);
                        payeeUserId = keyValue.key;
                    }
                }
            }

            // Shows the handling company's name; only the text is set, because submitAbnormal
            // sends the record's own assignCompany_id.
            for (KeyValue keyValue : detailInfo.header.assignCompanyId) {
                if (TextUtils.equals(keyValue.key, this.detailInfo.abnormalInfo.assignCompany_id)) {
                    mCottHandlePoint.setContent(keyValue.name);
                }
            }

            String assign_permission = "";
            if (detailInfo.abnormalInfo.assignPermission != null) {
                // Joins matching names in header order, each followed by a comma. Header
                // [{p1,Read},{p2,Write}] with assigned [p2,p1] gives "Read,Write,", which becomes
                // "Read,Write".
                for (KeyValue keyValue : detailInfo.header.assignPermission) {
                    for (String permission : detailInfo.abnormalInfo.assignPermission) {
                        assign_permission = TextUtils.equals(keyValue.key, permission) ? assign_permission + keyValue.name + "," : assign_permission;
                    }
                }
            }
            // drop the trailing comma
            mCottHandlePromise.setContent(assign_permission.isEmpty() ? "" : assign_permission.substring(0, assign_permission.length() - 1));

        }

        // Auditors can edit type and quantity and see the saved photos. Other users get the type,
        // amount, expense, company, line and employee rows locked, with arrows hidden and clicks
        // disabled.
        if (detailInfo.isAuditor) {
            mCottType.setTitleEnable(true);
            mCottOrderNumber.setContentEnable(true);
            showPhotos();
        } else {
            mCottType.setRightArrowShow(false);
            mCottType.setClickable(false);
            mCottOrderNumber.setContentEnable(false);
            mCottMoney.setContentEnable(false);
            cottAbnExpense.setRightArrowShow(false);
            cottAbnExpense.setClickable(false);
            mCottResponsibilityPoint.setRightArrowShow(false);
            mCottResponsibilityPoint.setClickable(false);
            mCottPaymentLine.setRightArrowShow(false);
            mCottPaymentLine.setClickable(false);
            mCottResponsibilityUser.setRightArrowShow(false);
            mCottResponsibilityUser.setClickable(false);
            mCottReceivablesPoint.setRightArrowShow(false);
            mCottReceivablesPoint.setClickable(false);
            mCottCollectionLine.setRightArrowShow(false);
            mCottCollectionLine.setClickable(false);
            mCottReceivablesUser.setRightArrowShow(false);
            mCottReceivablesUser.setClickable(false);
        }
    }

    /**
     * Only closes the progress dialog; no message is shown and the chain stops before the upload
     * step.
     */
    @Override
    public void onUpdateApplyError(String error) {
        dismissProgressDialog();
    }

    /**
     * Upload finished; the resulting images go to the audit step.
     */
    @Override
    public void onImages(ArrayList<ImageBean> images) {
        uploadImages(images);
    }

    /**
     * Detail failed to load: the form stays as laid out and the error is shown as a tip.
     */
    @Override
    public void onAbnormalDetailError(String error) {
        dismissProgressDialog();
        showTips(error);
    }

    /**
     * Left empty, so errors reported here give the user no feedback.
     */
    @Override
    public void showError(String error) {
    }

    /**
     * Reads failed_detail from the reply data. A non-empty array shows only the first entry's msg
     * and keeps the page open. An empty array posts AbnormalAuditConfirmEvent on RxBus and closes
     * the page. Data without that array makes getJSONArray throw JSONException, which is only
     * logged, and the page stays open.
     */
    @Override
    public void onStart(MMResponse response) {
        dismissProgressDialog();
        mTvPass.setEnabled(true);
        try {
            JSONObject jsonObject = new JSONObject(response.getData());
            JSONArray jsonArray = jsonObject.getJSONArray("failed_detail");
            if (jsonArray.length() > 0) {
                JSONObject failed = jsonArray.getJSONObject(0);
                // Both dialog buttons have empty handlers, so either one only leaves the dialog.
                new DialogHelper(this).setMessageContent(failed.getString("msg")).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            } else {
                RxBus.getDefault().post(new AbnormalAuditConfirmEvent());
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Binding must happen before loadExtras and initViews, because initViews touches the bound
     * views and uses the mode read by loadExtras to label the buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ass_activity_exception_approval);
        ButterKnife.bind(this);
        loadExtras();
        initViews();
    }

    /**
     * In confirm mode, cancel asks and then closes the page without contacting the server. In
     * audit mode it rejects with code "3" and goes straight to the upload and audit steps without
     * saving edits. It does nothing until the detail has loaded.
     */
    @OnClick(R2.id.tv_cancel)
    void cancel() {
        if (TextUtils.equals(buttonType, "confirm")) {
            new DialogHelper(this).setMessageContent("是否确认取消").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        } else if (TextUtils.equals(buttonType, "audit")) {
            if (detailInfo != null && detailInfo.abnormalInfo != null) {
                new DialogHelper(this).setMessageContent("是否确认拒绝").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitConfirm("3");
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        }
    }

    /**
     * Confirm mode saves edits before approving. Audit mode saves edits only for auditors, since
     * other users have their rows locked; they approve directly through submitConfirm.
     */
    @OnClick(R2.id.tv_pass)
    void pass() {
        if (TextUtils.equals(buttonType, "confirm")) {
            if (detailInfo != null && detailInfo.abnormalInfo != null) {
                new DialogHelper(this).setMessageContent("是否确认审批").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitAudit("1");
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        } else if (TextUtils.equals(buttonType, "audit")) {
            if (detailInfo != null && detailInfo.abnormalInfo != null) {
                new DialogHelper(this).setMessageContent("是否确认通过").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (detailInfo != null && detailInfo.isAuditor) {
                            submitAudit("1");
                        } else {
                            submitConfirm("1");
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        }
    }

    /**
     * Opens the expense sheet only when at least one named expense exists.
     */
    @OnClick(R2.id.cott_abn_expense)
    void costType() {
        if (abnExpenseNames != null && abnExpenseNames.size() > 0) {
            ActionSheet.createBuilder(this, getFragmentManager())
                    .setCancelText("取消")
                    .setItems(abnExpenseNames.toArray(new String[0]))
                    .setCancelable(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            cottAbnExpense.setContent(abnExpenseNames.get(index));
                            // The index from the sheet counts only the entries kept in abnExpenseNames.
                            int n = 0;
                            // Example: entries [{k1,A},{k2,""},{k3,C}] give the names [A,C].
                            // Picking index 1 skips k2, because the name check fails before n++
                            // runs, and stops at k3 once n reaches 1.
                            for (KeyValue keyValue : detailInfo.header.abnExpenseId) {
                                if (!TextUtils.isEmpty(keyValue.name) && !TextUtils.isEmpty(keyValue.key) && n++ == index) {
                                    abnExpenseKey = keyValue.key;
                                    break;
                                }
                            }
                        }
                    }).showDialog();
        }
    }

    /**
     * Shows the filtered type names; a selection only changes the row text, which submitAbnormal
     * later sends. abnTypeNames is built when the detail loads.
     */
    @OnClick(R2.id.cott_type)
    void type() {
        ActionSheet.createBuilder(this, getFragmentManager())
                .setCancelText("取消")
                .setItems(abnTypeNames.toArray(new String[0]))
                .setCancelable(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onItemSelected(ActionSheet actionSheet, int index) {
                        mCottType.setContent(abnTypeNames.get(index));
                    }
                }).showDialog();
    }

    /**
     * Unlike the type and expense lists, every duty company name is offered unfiltered, so the
     * sheet index matches getDutyCompanyId() directly.
     */
    @OnClick(R2.id.cott_responsibility_point)
    void responsibilityPoint() {
        if (detailInfo != null && detailInfo.header != null && detailInfo.header.getDutyCompanyId() != null) {
            ArrayList<String> names = new ArrayList<>();
            for (KeyValue keyValue : detailInfo.header.getDutyCompanyId()) {
                names.add(keyValue.name);
            }
            ActionSheet.createBuilder(this, getFragmentManager())
                    .setCancelText("取消")
                    .setItems(names.toArray(new String[0]))
                    .setCancelable(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            // Changing company drops the previous user and segment first;
                            // dutyUserId becomes "", which submitAbnormal sends the same as null.
                            mCottResponsibilityUser.setContent("");
                            dutyUserId = "";
                            setResponsibilitySegment(null);
                            setResponsibilityCompany(detailInfo.header.getDutyCompanyId().get(index));
                        }
                    }).showDialog();
        }
    }

    /**
     * Only type "5" companies have segments. Before their list arrives the tap does nothing, and
     * an empty list shows a tip.
     */
    @OnClick(R2.id.cott_payment_line)
    void responsibilityline() {
        if (responsibilityCompany != null && TextUtils.equals("5", responsibilityCompany.type)) {
            if (responsibilitySegments != null) {
                ArrayList<String> names = new ArrayList<>();
                for (SegmentSug sug : responsibilitySegments) {
                    names.add(sug.segmentName);
                }
                if (names.size() > 0) {
                    ActionSheet.createBuilder(this, getFragmentManager())
                            .setCancelText("取消")
                            .setItems(names.toArray(new String[0]))
                            .setCancelable(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                }

                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int index) {
                                    setResponsibilitySegment(responsibilitySegments.get(index));
                                }
                            }).showDialog();
                } else {
                    showTips("暂无付款线路");
                }
            }
        }
    }

    /**
     * Opens the duty search dialog; each query is scoped to the company selected at the time it
     * runs.
     */
    @OnClick(R2.id.cott_responsibility_user)
    void responsibilityUser() {
        dutyUserDialog.show(getFragmentManager(), "");
    }

    /**
     * Receiving company picker, unfiltered like the duty one; a selection clears the receiving
     * user and segment before applying the company.
     */
    @OnClick(R2.id.cott_receivables_point)
    void receivablesPoint() {
        if (detailInfo != null && detailInfo.header != null && detailInfo.header.getPayeeCompanys() != null) {
            ArrayList<String> names = new ArrayList<>();
            for (KeyValue keyValue : detailInfo.header.getPayeeCompanys()) {
                names.add(keyValue.name);
            }
            ActionSheet.createBuilder(this, getFragmentManager())
                    .setCancelText("取消")
                    .setItems(names.toArray(new String[0]))
                    .setCancelable(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            mCottReceivablesUser.setContent("");
                            payeeUserId = "";
                            setReceivablesSegment(null);
                            setReceivablesCompany(detailInfo.header.getPayeeCompanys().get(index));
                        }
                    }).showDialog();
        }
    }

    /**
     * Receiving line picker with the same type "5" and loaded-list conditions as the payment line.
     */
    @OnClick(R2.id.cott_collection_line)
    void receivablesLine() {
        if (receivablesCompany != null && TextUtils.equals("5", receivablesCompany.type)) {
            if (receivablesSegments != null) {
                ArrayList<String> names = new ArrayList<>();
                for (SegmentSug sug : receivablesSegments) {
                    names.add(sug.segmentName);
                }
                if (names.size() > 0) {
                    ActionSheet.createBuilder(this, getFragmentManager())
                            .setCancelText("取消")
                            .setItems(names.toArray(new String[0]))
                            .setCancelable(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                }

                                @Override
                                public void onItemSelected(ActionSheet actionSheet, int index) {
                                    setReceivablesSegment(receivablesSegments.get(index));
                                }
                            }).showDialog();
                } else {
                    showTips("暂无收款线路");
                }
            }
        }
    }

    /**
     * Opens the receiving search dialog, scoped to the current receiving company.
     */
    @OnClick(R2.id.cott_receivables_user)
    void receivablesUser() {
        payeeUserDialog.show(getFragmentManager(), "");
    }

    /**
     * Closes progress, re-enables pass so the user can retry, and shows the response's errmsg.
     */
    @Override
    public void onFinish(MMResponse response) {
        dismissProgressDialog();
        mTvPass.setEnabled(true);
        showTips(response.getErrmsg());
    }
}
