/*
 * Issues the loan requests (loan info and application, bills and bill history, instalments,
 * repayment and contacts) for fourteen CallbackHandler interfaces and delivers each parsed reply
 * to a ResponseFailureCallback. Most methods forward a caller-built params string, a bill id, or
 * nothing to one RequestApi interface from ApiClient; four build their JSON body here with
 * org.json from ints or a bill id. Every chain maps the reply with ApiClient's JSON mapper, starts
 * the request on an io thread and runs the callback on the main thread. The class keeps no state,
 * so calls are independent and may overlap.
 */
package com.talritix.assistant.model.api;

import org.json.JSONException;
import org.json.JSONObject;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.loan.LoanBasicInfoApi;
import com.talritix.assistant.loan.LoanBillApi;
import com.talritix.assistant.loan.LoanContactsApi;
import com.talritix.assistant.loan.LoanHistoryBillApi;
import com.talritix.assistant.loan.LoanInfoApi;
import com.talritix.assistant.loan.LoanInfoSummaryApi;
import com.talritix.assistant.loan.LoanInstalmentCommitApi;
import com.talritix.assistant.loan.LoanInstalmentDetailApi;
import com.talritix.assistant.loan.LoanInstalmentInfoApi;
import com.talritix.assistant.loan.LoanInstalmentListApi;
import com.talritix.assistant.loan.LoanQueryBillApi;
import com.talritix.assistant.loan.LoanRepayApi;
import com.talritix.assistant.loan.LoanRepayDateApi;
import com.talritix.assistant.loan.LoanRepayHistoryApi;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PagedRequestModel implements
        LoanInfoApi.CallbackHandler,
        LoanInstalmentCommitApi.CallbackHandler,
        LoanBillApi.CallbackHandler,
        LoanHistoryBillApi.CallbackHandler,
        LoanInstalmentDetailApi.CallbackHandler,
        LoanInstalmentListApi.CallbackHandler,
        LoanInfoSummaryApi.CallbackHandler,
        LoanBasicInfoApi.CallbackHandler,
        LoanInstalmentInfoApi.CallbackHandler,
        LoanQueryBillApi.CallbackHandler,
        LoanRepayDateApi.CallbackHandler,
        LoanRepayHistoryApi.CallbackHandler,
        LoanRepayApi.CallbackHandler,
        LoanContactsApi.CallbackHandler{

    /**
     * pageIndex and size go into the body unchanged, so zero or negative values are not rejected
     * here. For example, type 1, pageIndex 2 and size 20 send a body with type 1, page_index 2 and
     * page_size 20.
     */
    @Override
    public void handleInstalmentList(int type, int pageIndex, int size, ResponseFailureCallback callback) {
        LoanInstalmentListApi.RequestApi mService = ApiClient.getInstance().createService(LoanInstalmentListApi.RequestApi.class);
        JSONObject mJsonObject = new JSONObject();
        // JSONException is checked, so put must sit in a try; with fixed non-null keys and int
        // values these puts have nothing to reject. If one did throw, the trace is printed and the
        // request still goes out with the keys put so far.
        try {
            mJsonObject.put("type", type);
            mJsonObject.put("page_index", pageIndex);
            mJsonObject.put("page_size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mService.requestInstalmentList(mJsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * The history list takes only page_index and page_size; unlike handleInstalmentList there is
     * no type key.
     */
    @Override
    public void handleHistoryBill(int pageIndex, int size, ResponseFailureCallback callback) {
        LoanHistoryBillApi.RequestApi mService = ApiClient.getInstance().createService(LoanHistoryBillApi.RequestApi.class);
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("page_index", pageIndex);
            mJsonObject.put("page_size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mService.requestHistoryBill(mJsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleBasicInfo(ResponseFailureCallback callback) {
        // Takes no arguments, so the request carries nothing from the caller; the same holds for
        // handleLoanInfo, handleLoanInfoSummary and handleQueryBill.
        ApiClient.getInstance().createService(LoanBasicInfoApi.RequestApi.class)
                .requestBasicInfo()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleRepayDate(String billId, ResponseFailureCallback callback) {
        // Here, and in handleRepay, handleRepayHistory and handleCommitInstalment, observeOn
        // precedes subscribeOn. The threads used are the same as in the other methods, because
        // subscribeOn acts on the subscription wherever it appears.
        ApiClient.getInstance().createService(LoanRepayDateApi.RequestApi.class)
                .requestRepayDate(billId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleLoanInfo(ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(LoanInfoApi.RequestApi.class)
                .requestLoanInfo()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * handleLoanInfo and handleApplyLoan share LoanInfoApi.RequestApi: one reads with no
     * arguments, the other sends the caller's params to requestApplyLoan.
     */
    @Override
    public void handleApplyLoan(String params, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(LoanInfoApi.RequestApi.class)
                .requestApplyLoan(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleLoanInfoSummary(ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(LoanInfoSummaryApi.RequestApi.class)
                .requestLoanInfoSummary()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleSaveContacts(String params, ResponseFailureCallback callback) {
        // params is sent as given; this class does not build or check it.
        ApiClient.getInstance().createService(LoanContactsApi.RequestApi.class)
                .requestSaveContacts(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleQueryBill(ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(LoanQueryBillApi.RequestApi.class)
                .requestQueryBill()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }


    @Override
    public void handleRepay(String billId, ResponseFailureCallback callback) {
        // billId is passed straight to the service as a plain argument, whereas handleBill and
        // handleInstalmentDetail wrap their bill id in a JSON object under bill_id.
        ApiClient.getInstance().createService(LoanRepayApi.RequestApi.class)
                .requestRepay(billId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleRepayHistory(String billId, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(LoanRepayHistoryApi.RequestApi.class)
                .requestRepayHistory(billId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleInstalmentInfo(String params, ResponseFailureCallback callback) {
        // Not to be confused with handleInstalmentDetail: this one forwards a caller-built params
        // string to LoanInstalmentInfoApi, while that one builds a bill_id body for
        // LoanInstalmentDetailApi.
        ApiClient.getInstance().createService(LoanInstalmentInfoApi.RequestApi.class)
                .requestInstalmentInfo(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleCommitInstalment(String params, ResponseFailureCallback callback) {
        // Commit sends params unchanged; whatever comes back, success or an error, arrives through
        // callback after this method has returned.
        ApiClient.getInstance().createService(LoanInstalmentCommitApi.RequestApi.class)
                .requestCommitInstalment(params)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleInstalmentDetail(String billId, ResponseFailureCallback callback) {
        LoanInstalmentDetailApi.RequestApi mService = ApiClient.getInstance().createService(LoanInstalmentDetailApi.RequestApi.class);
        // For billId "B1" the body is {"bill_id":"B1"}. org.json put with a null value removes the
        // key instead of storing null, so a null billId yields the body {}.
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("bill_id", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mService.requestInstalmentDetail(mJsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void handleBill(String billId, ResponseFailureCallback callback) {
        // Same body as handleInstalmentDetail, a JSON object holding only bill_id, but sent to
        // LoanBillApi's requestBill.
        LoanBillApi.RequestApi mService = ApiClient.getInstance().createService(LoanBillApi.RequestApi.class);
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("bill_id", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mService.requestBill(mJsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
