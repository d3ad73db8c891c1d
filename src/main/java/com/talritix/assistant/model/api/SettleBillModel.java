package com.talritix.assistant.model.api;

import android.text.TextUtils;

import assistant.common.internet.ApiClient;
import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.storage.SettingsStore;

import com.talritix.assistant.reimburse.AccountSuggestApi;
import com.talritix.assistant.reimburse.ApprovalApplyApi;
import com.talritix.assistant.reimburse.ApprovalAuditApi;
import com.talritix.assistant.reimburse.ApprovalCancelApi;
import com.talritix.assistant.reimburse.AuditLogApi;
import com.talritix.assistant.reimburse.CancelReceiptCheckApi;
import com.talritix.assistant.reimburse.CommonSuggestApi;
import com.talritix.assistant.reimburse.CreateReceiptApi;
import com.talritix.assistant.reimburse.DeleteReceiptApi;
import com.talritix.assistant.reimburse.FeeSuggestApi;
import com.talritix.assistant.reimburse.ModifyReceiptApi;
import com.talritix.assistant.reimburse.OnReceiptExpenseApi;
import com.talritix.assistant.reimburse.ReceiptRejectApi;
import com.talritix.assistant.reimburse.ReceiptReviewApi;
import com.talritix.assistant.reimburse.ReceiptSaveCheckApi;
import com.talritix.assistant.reimburse.SettleListApi;
import com.talritix.assistant.reimburse.SettleReceiptApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettleBillModel implements ReceiptReviewApi.ResultCallback, AuditLogApi.ResultCallback, ApprovalApplyApi.ResultCallback, ApprovalAuditApi.ResultCallback, AccountSuggestApi.ResultCallback, ApprovalCancelApi.ResultCallback, CancelReceiptCheckApi.ResultCallback, ReceiptSaveCheckApi.ResultCallback, CommonSuggestApi.ResultCallback, DeleteReceiptApi.ResultCallback, FeeSuggestApi.ResultCallback, SettleListApi.ResultCallback, ModifyReceiptApi.ResultCallback, ReceiptRejectApi.ResultCallback, OnReceiptExpenseApi.ResultCallback, CreateReceiptApi.ResultCallback, SettleReceiptApi.ResultCallback {
    @Override
    public void onReviewResult(String receiptId, String reviewRemark, ResponseFailureCallback dataCallBack) {
        ReceiptReviewApi.Request api = ApiClient.getInstance().createService(ReceiptReviewApi.Request.class);
        JsonObject result = new JsonObject();
        JsonArray array = new JsonArray();
        array.add(receiptId);
        result.add("bill_id", array);
        result.addProperty("remark", reviewRemark);
        api.checkReview(result.toString()).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onRejectResult(String receiptId, String rejectRemark, ResponseFailureCallback dataCallBack) {
        ReceiptRejectApi.Request api = ApiClient.getInstance().createService(ReceiptRejectApi.Request.class);
        JsonObject result = new JsonObject();
        JsonArray array = new JsonArray();
        array.add(receiptId);
        result.add("bill_id", array);
        result.addProperty("remark", rejectRemark);
        api.checkReject(result.toString()).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onModifyResult(String receiptId, ResponseFailureCallback dataCallBack) {
        ApiClient.getInstance().createService(ModifyReceiptApi.Request.class).modifyRecExp(receiptId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onCancelCheckResult(String receiptId, String cancelRemark, ResponseFailureCallback dataCallBack) {
        CancelReceiptCheckApi.Request api = ApiClient.getInstance().createService(CancelReceiptCheckApi.Request.class);
        JsonObject result = new JsonObject();
        JsonArray array = new JsonArray();
        array.add(receiptId);
        result.add("bill_id", array);
        result.addProperty("remark", cancelRemark);
        api.cancelCheckRecExp(result.toString()).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onFeeSuggestResult(String companyId, ResponseFailureCallback dataCallBack) {
        ApiClient.getInstance().createService(FeeSuggestApi.Request.class).feeSug(companyId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onSuggestResult(String content, final String sugType, final ResponseFailureCallback dataCallBack) {
        AccountSuggestApi.Request api = ApiClient.getInstance().createService(AccountSuggestApi.Request.class);
        JsonObject result = new JsonObject();
        result.addProperty("input", content);
        result.addProperty("type", sugType);
        api.sugAssistList(result.toString()).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(new ResponseFailureCallback() {
            @Override
            public void onResponseFailed(MMResponse mmResponse) {
                // a failed lookup reports the suggestion type as its message
                mmResponse.setErrmsg(sugType);
                dataCallBack.onResponseFailed(mmResponse);
            }

            @Override
            public void onResponse(MMResponse mmResponse) {
                dataCallBack.onResponse(mmResponse);
            }
        }));
    }

    @Override
    public void onAuditResult(String billId, ResponseFailureCallback dataCallBack) {
        ApiClient.getInstance().createService(ApprovalAuditApi.Request.class).audit(billId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onApplyResult(String billId, ResponseFailureCallback dataCallBack) {
        ApiClient.getInstance().createService(ApprovalApplyApi.Request.class).apply(billId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onCancelResult(String billId, ResponseFailureCallback dataCallBack) {
        ApiClient.getInstance().createService(ApprovalCancelApi.Request.class).cancelAudit(billId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onAuditLogResult(String expenseId, ResponseFailureCallback dataCallback) {
        ApiClient.getInstance().createService(AuditLogApi.Request.class).getAuditLog(expenseId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallback));
    }

    @Override
    public void onSuggestResult(String billId, ResponseFailureCallback dataCallBack) {
        ApiClient.getInstance().createService(CommonSuggestApi.Request.class).commonSug(billId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onSaveCheckResult(String companyID, ResponseFailureCallback dataCallBack) {
        ApiClient.getInstance().createService(ReceiptSaveCheckApi.Request.class).saveCheck(companyID).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onCreateResult(String companyId, ResponseFailureCallback dataCallBack) {
        ApiClient.getInstance().createService(CreateReceiptApi.Request.class).createRecExp(companyId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onDeleteResult(String billId, ResponseFailureCallback dataCallBack) {
        DeleteReceiptApi.Request api = ApiClient.getInstance().createService(DeleteReceiptApi.Request.class);
        JsonObject result = new JsonObject();
        JsonArray array = new JsonArray();
        array.add(billId);
        result.add("bill_id", array);
        api.deleteRecExp(result.toString()).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onSettleResult(String companyId, ResponseFailureCallback dataCallBack) {
        ApiClient.getInstance().createService(SettleReceiptApi.Request.class).settleRecExp(companyId).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onReceiptResult(String billId, String action, ResponseFailureCallback dataCallBack) {
        OnReceiptExpenseApi.Request api = ApiClient.getInstance().createService(OnReceiptExpenseApi.Request.class);
        JsonObject result = new JsonObject();
        result.addProperty("bill_sort", "expense");
        result.addProperty("bill_id", billId);
        result.addProperty("action", action);
        api.onReceiptExpense(result.toString()).flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }

    @Override
    public void onSettleListResult(int requestType, String companyID, String billNumber, String expenseText, ArrayList<String> stateList, int pageNum, int pageSize, ResponseFailureCallback dataCallBack) {
        SettleListApi.Request permissionsApi = ApiClient.getInstance().createService(SettleListApi.Request.class);
        JsonObject list = new JsonObject();
        if (requestType == 1) {
            list.addProperty("tab", "app_check_balance");
        } else {
            list.addProperty("tab", "app_balance");
        }
        list.addProperty("category", "Settle");
        list.addProperty("page_num", Integer.valueOf(pageNum));
        list.addProperty("page_size", Integer.valueOf(pageSize));
        list.addProperty("fetch_mode", "all");
        JsonObject filter = new JsonObject();
        JsonObject query = new JsonObject();
        JsonArray array = new JsonArray();
        switch (requestType) {
            case 0:
                if (!TextUtils.isEmpty(SettingsStore.getString("", ""))) {
                    query.addProperty("create_by", SettingsStore.getString("", ""));
                }
                if (stateList != null && stateList.size() > 0) {
                    for (String state : stateList) {
                        array.add(state);
                    }
                    query.add("audit_status_disp", array);
                }
                break;
            case 2:
                array.add("1");
                query.add("audit_status_disp", array);
                break;
            case 3:
                if (stateList != null && stateList.size() > 0) {
                    for (String state : stateList) {
                        array.add(state);
                    }
                    query.add("audit_status_disp", array);
                    break;
                }
                break;
        }
        if (!TextUtils.isEmpty(companyID)) {
            JsonArray companyIds = new JsonArray();
            companyIds.add(companyID);
            query.add("company_id", companyIds);
        }
        if (!TextUtils.isEmpty(billNumber)) {
            query.addProperty("order_num", billNumber);
        }
        if (!TextUtils.isEmpty(expenseText)) {
            query.addProperty("expense_text", expenseText);
        }
        list.add("filter", filter);
        list.add("query", query);
        permissionsApi.settleList(list.toString(), "app").flatMap(ApiClient.getInstance().createJsonMapper()).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).subscribe(ApiClient.getInstance().subscribeResponse(dataCallBack));
    }
}
