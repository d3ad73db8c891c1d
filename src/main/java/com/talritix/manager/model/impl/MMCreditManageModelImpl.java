/*
 * Runs the credit and loan screens' server calls, one method per endpoint, with each method
 * implementing the request side of one of the loan contracts. Most methods fill a map of request
 * parameters, build an ApiRequest for a path with a response callback and an error callback, and
 * call reload() on it at once without keeping a reference. Most response callbacks read an
 * envelope with errno, data and errmsg: errno 0 turns data into an entity or raw JSONObject for
 * onValue or onItems, and any other value passes errmsg to onMessage. Parse failures and transport
 * failures each end in their own fixed message. The two unarrived and arrived bill fetches use
 * ApiClient with Rx schedulers instead, and getCreditInfo also caches its payload in
 * SettingsStore.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.loan.AdjustDetailContract;
import com.talritix.manager.loan.AdjustLoanAmountContract;
import com.talritix.manager.loan.ApplyCreditContract;
import com.talritix.manager.loan.ArrivedBillContract;
import com.talritix.manager.loan.BillInstalmentContract;
import com.talritix.manager.loan.CalculateLoanContract;
import com.talritix.manager.loan.CityManagerInfoContract;
import com.talritix.manager.loan.CommitInstalmentContract;
import com.talritix.manager.loan.ContractListContract;
import com.talritix.manager.loan.CreditInfoContract;
import com.talritix.manager.loan.GetBillContract;
import com.talritix.manager.loan.GlpConsumeListContract;
import com.talritix.manager.loan.GlpLiabilityListContract;
import com.talritix.manager.loan.HistoryBillContract;
import com.talritix.manager.loan.InputDateContract;
import com.talritix.manager.loan.InputInfoContract;
import com.talritix.manager.loan.InstalmentDetailContract;
import com.talritix.manager.loan.InstalmentHistoryContract;
import com.talritix.manager.loan.LoanHistoryContract;
import com.talritix.manager.loan.OnlineRepayContract;
import com.talritix.manager.loan.PrepayContract;
import com.talritix.manager.loan.PrepayInfoContract;
import com.talritix.manager.loan.QueryBillContract;
import com.talritix.manager.loan.RepayBankTipContract;
import com.talritix.manager.loan.RepayBillContract;
import com.talritix.manager.loan.RepayContract;
import com.talritix.manager.loan.ServerContractDataContract;
import com.talritix.manager.loan.TotalRepayContract;
import com.talritix.manager.loan.UnarrivedBillContract;
import com.talritix.manager.loan.UnpayListContract;
import com.talritix.manager.loan.UploadContactPersonContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.base.MMModel;
import com.talritix.manager.model.entity.finance.MMFinanceBill;
import com.talritix.manager.model.entity.finance.MMQueryBill;
import com.talritix.manager.model.entity.loan.LoanAdjustInfo;
import com.talritix.manager.model.entity.loan.LoanUpAmountRecord;
import com.talritix.manager.model.entity.loan.MMBillingInstalment;
import com.talritix.manager.model.entity.loan.MMCityManagerInfo;
import com.talritix.manager.model.entity.loan.MMHistoryBill;
import com.talritix.manager.model.entity.loan.MMInputDate;
import com.talritix.manager.model.entity.loan.MMInputInfo;
import com.talritix.manager.model.entity.loan.MMInputInfoListAndOther;
import com.talritix.manager.model.entity.loan.MMInstallmentItem;
import com.talritix.manager.model.entity.loan.MMInstalmentHistory;
import com.talritix.manager.model.entity.loan.MMLoanElectronicProtocol;
import com.talritix.manager.model.entity.loan.MMLoanMainInfo;
import com.talritix.manager.model.entity.loan.MMLoanThirdPartyConsumption;
import com.talritix.manager.model.entity.loan.MMLoanThirdPartyLiability;
import com.talritix.manager.model.entity.loan.MMPrePayInfo;
import com.talritix.manager.model.entity.loan.MMRepayBankInfo;
import com.talritix.manager.model.entity.loan.MMRepayRecord;
import com.talritix.manager.model.entity.loan.MMUnPayInfo;
import com.talritix.manager.network.ApiRequest;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import assistant.common.storage.SettingsStore;
import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MMCreditManageModelImpl extends MMModel implements OnlineRepayContract.OnlineRepayRequest,
        QueryBillContract.Request2,
        RepayBillContract.Request2,
        TotalRepayContract.Request2,
        RepayContract.Request2,
        UnpayListContract.Request2,
        AdjustDetailContract.Request2,
        LoanHistoryContract.Request2,
        ArrivedBillContract.Request2,
        UnarrivedBillContract.Request2,
        BillInstalmentContract.Request2,
        CommitInstalmentContract.Request2,
        CalculateLoanContract.Request2,
        GetBillContract.Request2,
        CityManagerInfoContract.Request2,
        HistoryBillContract.Request2,
        RepayBankTipContract.Request2,
        InstalmentDetailContract.Request2,
        InstalmentHistoryContract.Request2,
        AdjustLoanAmountContract.Request2,
        ApplyCreditContract.Request2,
        ContractListContract.Request2,
        ServerContractDataContract.Request2,
        InputDateContract.Request2,
        InputInfoContract.Request2,
        CreditInfoContract.Request2,
        GlpConsumeListContract.Request2,
        GlpLiabilityListContract.Request2,
        UploadContactPersonContract.Request2,
        PrepayInfoContract.Request2,
        PrepayContract.Request2 {

    /**
     * Sends the requested new amount together with the contract data and returns the adjust_info
     * part of the reply as a LoanAdjustInfo. adjust_info is read with optString, so an object
     * value arrives as its JSON text, and Gson maps that text onto the entity.
     */
    @Override
    public void adjustLoanAmount(String newAmount, String contractData, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("newAmount", newAmount);
        map.put("contractData", contractData);

        // This and the other POST calls except prepayInfo put the parameter map in the second map
        // slot of the ApiRequest constructor and leave the first one null, while GET calls use the
        // first slot; keep that placement when adding parameters.
        new ApiRequest(Request.Method.POST, "/CreditManage/adjustLoanAmount", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        // jsObj is replaced by the inner data object. If data is absent,
                        // optJSONObject yields null and the next line throws, which the catch-all
                        // below turns into the data-error message.
                        jsObj = jsObj.optJSONObject("data");
                        LoanAdjustInfo adjustInfo = GsonProvider.getGson().fromJson(jsObj.optString("adjust_info"), LoanAdjustInfo.class);
                        callback.onValue(adjustInfo);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                // Every VolleyError, whatever its cause or status, is reduced to the same fixed
                // connection message; the error object itself is not passed on.
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, map).reload();
    }

    /**
     * Submits a credit application with the pay password, loan contract and third-party loan data
     * as POST parameters, and hands the raw data JSONObject to the caller without mapping it to an
     * entity.
     */
    @Override
    public void applyCredit(String application, String payPassword, String loanContract, String thirdLoan, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("application", application);
        map.put("payPassword", payPassword);
        map.put("loanContract", loanContract);
        map.put("thirdLoan", thirdLoan);
        new ApiRequest(Request.Method.POST, "/CreditManage/applyCredit", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        // getJSONObject, unlike optJSONObject, throws when data is missing or not
                        // an object, so a success reply without data yields the data-error message
                        // rather than a null value.
                        JSONObject data = jsObj.getJSONObject("data");
                        callback.onValue(data);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, map).reload();
    }

    /**
     * Asks for an instalment plan for a bill and a chosen amount to divide, sent as GET
     * parameters, and maps the data field onto MMBillingInstalment through its objectFromData
     * factory.
     */
    @Override
    public void billInstalment(String billId, String divideAmount, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billId", billId);
        map.put("divideAmount", divideAmount);

        new ApiRequest(Request.Method.GET, "/CreditManage/billInstalment", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        MMBillingInstalment mmBillingInstalment = MMBillingInstalment.objectFromData(jsObj.optString("data"));
                        callback.onValue(mmBillingInstalment);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Sends one of two steps of the loan calculation. Only step 1 sends the location, chosen city,
     * company and daily freight price; any other step sends only the user name and telephone. For
     * example, step 2 builds {userName, telephone, step: "2"} and the four step-1 arguments are
     * ignored.
     */
    @Override
    public void calcuateLoan(String locateCity, String chooseCity, String companyName, String dailyFreightPrice, String userName, String telephone, int step, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        if (step == 1) {
            map.put("locateCity", locateCity);
            map.put("chooseCity", chooseCity);
            map.put("companyName", companyName);
            map.put("dailyFreightPrice", dailyFreightPrice);
        } else {
            map.put("userName", userName);
            map.put("telephone", telephone);
        }
        // The step number is always sent, as text, so the server can tell which group of fields it
        // has received.
        map.put("step", "" + step);
        new ApiRequest(Request.Method.GET, "/CreditManage/calculate", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    int errno = obj.optInt("errno");
                    if (errno == 0) {
                        // optJSONObject gives null when data is missing or not an object, so the
                        // caller's onValue can receive null on a success reply.
                        obj = obj.optJSONObject("data");
                        callback.onValue(obj);
                    } else {
                        callback.onMessage(obj.optString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Asks whether online repayment is available and passes only the online_repay field of data,
     * as a string, to the caller.
     */
    @Override
    public void checkOnlineRepay(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/CreditManage/checkOnlineRepay", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        JSONObject jsData = jsObj.getJSONObject("data");
                        String status = jsData.optString("online_repay");
                        callback.onValue(status);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Confirms an instalment plan for a bill with the chosen number of periods, divided amount and
     * contract, and returns only the firstRepaymentTime string from the reply.
     */
    @Override
    public void commitInstalment(String billId, String periods, String divideAmount, String contract, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billId", billId);
        map.put("periods", periods);
        map.put("divideAmount", divideAmount);
        map.put("contract", contract);
        new ApiRequest(Request.Method.GET, "/CreditManage/commitInstalment", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        JSONObject data = jsObj.optJSONObject("data");
                        // data comes from optJSONObject, so a missing data object makes this line
                        // throw; the catch-all below reports it as the data-error message.
                        String result = data.optString("firstRepaymentTime");
                        callback.onValue(result);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Loads the electronic loan protocols. The map is empty but still passed in the GET slot.
     */
    @Override
    public void contractList(final ValueCallback2 callback) {
        HashMap<String, String> map = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/CreditManage/contractList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    List<MMLoanElectronicProtocol> list = new ArrayList<>();
                    // No errno check is made here: the reply must carry data as a JSON array, and
                    // a reply without one throws and becomes the data-error message instead of
                    // showing errmsg. An empty array gives the caller an empty list.
                    JSONArray data = jsObj.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        // Each array element is turned back into JSON text because objectFromData
                        // takes a string, not a JSONObject.
                        list.add(MMLoanElectronicProtocol.objectFromData(data.getJSONObject(i).toString()));
                    }
                    callback.onValue(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();

    }

    /**
     * Loads one amount-adjustment record by id and maps data onto LoanUpAmountRecord with Gson.
     */
    @Override
    public void getAdjustDetail(String recordId, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();

        // This endpoint takes the snake_case key record_id, unlike the camelCase keys used
        // elsewhere in this class.
        map.put("record_id", recordId);
        new ApiRequest(Request.Method.GET, "/CreditManage/getAdjustDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        LoanUpAmountRecord record = GsonProvider.getGson().fromJson(jsObj.optString("data"), LoanUpAmountRecord.class);
                        callback.onValue(record);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Fetches arrived bills through the ApiClient service interface rather than ApiRequest. The
     * call runs on the io scheduler and its result is observed on the Android main thread, and
     * handling of both the JSON and failures is left to the subscriber that subscribeJson builds
     * around failureCallback. The method itself returns at once.
     */
    @Override
    public void getArrivedBill(ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(ArrivedBillContract.Api.class)
                .fetchArrivedBill().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(failureCallback));
    }

    /**
     * Loads a single bill by id and maps the data object onto MMFinanceBill with Gson.
     */
    @Override
    public void getBill(String billId, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billId", billId);
        new ApiRequest(Request.Method.GET, "/CreditManage/getBill", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    // getInt throws when errno is missing or not numeric, so such a reply gives
                    // the data-error message, where optInt in other methods would read it as 0 and
                    // treat it as success.
                    int errno = jsObj.getInt("errno");
                    if (errno == 0) {
                        JSONObject data = jsObj.optJSONObject("data");
                        // When data is absent, data is null and toString throws; the catch-all
                        // below reports this as the data-error message without printing a stack
                        // trace.
                        MMFinanceBill bill = GsonProvider.getGson().fromJson(data.toString(), MMFinanceBill.class);
                        callback.onValue(bill);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Loads the city manager's details from an endpoint under /User rather than /CreditManage,
     * filling a fresh MMCityManagerInfo from the data object.
     */
    @Override
    public void getCityManagerInfo(final ValueCallback2 callback) {
        HashMap<String, String> map = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/User/getCityManagerInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        // jsObj is reassigned only in the success branch, so the errmsg read in
                        // the else branch still comes from the outer envelope.
                        jsObj = jsObj.getJSONObject("data");
                        MMCityManagerInfo info = new MMCityManagerInfo();
                        info.fromJSON(jsObj);
                        callback.onValue(info);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Loads the main credit information, maps data onto MMLoanMainInfo and, when mapping gives a
     * non-null result, also stores the raw data text in SettingsStore under main_credit_info_json
     * in the settings store.
     */
    @Override
    public void getCreditInfo(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/CreditManage/getCreditInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        MMLoanMainInfo mmLoanMainInfo = GsonProvider.getGson().fromJson(jsObj.optString("data"), MMLoanMainInfo.class);
                        // The caller is notified before the cache write. If the write throws, the
                        // catch-all then also sends the data-error message, so the caller can get
                        // both onValue and onMessage for one reply.
                        callback.onValue(mmLoanMainInfo);
                        if (mmLoanMainInfo != null) {
                            // The stored text is the data field exactly as returned, not a
                            // reserialization of the mapped entity, so any reader sees the
                            // server's field names.
                            SettingsStore.saveString("settings", "main_credit_info_json", jsObj.optString("data"), new int[]{1});
                        }
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Loads third-party consumption records for the given loan source and builds
     * MMLoanThirdPartyConsumption from the data object.
     */
    @Override
    public void getGLPConsumeList(final int index, final int size, String loanSource, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("loanSource", loanSource);
        new ApiRequest(Request.Method.GET, "/CreditManage/GLPConsumeList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject jsObj = new JSONObject(s);
                    // No errno check: a reply without a data object throws here and the caller
                    // receives the data-error message instead of the server's errmsg.
                    MMLoanThirdPartyConsumption mmLoanThirdPartyConsumption = MMLoanThirdPartyConsumption.objectFromData(jsObj.getJSONObject("data").toString());
                    callback.onValue(mmLoanThirdPartyConsumption);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Loads third-party liability records for the given loan source; like the consumption list it
     * skips the errno check and requires a data object.
     */
    @Override
    public void getGLPLiabilityList(String loanSource, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("loanSource", loanSource);
        new ApiRequest(Request.Method.GET, "/CreditManage/GLPLiabilityList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject jsObj = new JSONObject(s);
                    MMLoanThirdPartyLiability mmLoanThirdPartyLiability = MMLoanThirdPartyLiability.objectFromData(jsObj.getJSONObject("data").toString());
                    callback.onValue(mmLoanThirdPartyLiability);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Loads the amount-adjustment history as a list of LoanUpAmountRecord parsed with Gson from
     * data.list and reports it with the flag set to false, whereas the paged lists in this class
     * pass true.
     */
    @Override
    public void getHistory(final ListFlagCallback callback) {
        new ApiRequest(Request.Method.GET, "/CreditManage/getAdjustHistory", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        jsObj = jsObj.getJSONObject("data");
                        // The list is taken as text with optString, so an array value arrives as
                        // its JSON text, which Gson then reads through the TypeToken as ArrayList
                        // of LoanUpAmountRecord.
                        String jsonData = jsObj.optString("list");
                        ArrayList<LoanUpAmountRecord> list = GsonProvider.getGson().fromJson(jsonData,
                                new TypeToken<ArrayList<LoanUpAmountRecord>>() {
                                }.getType());
                        callback.onItems(list, false);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Loads one page of history bills. pageIndex and pageSize are sent as decimal text, for
     * example page 2 of 20 sends pageIndex "2" and pageSize "20".
     */
    @Override
    public void getHistoryBill(int pageIndex, int pageSize, final ListFlagCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        new ApiRequest(Request.Method.GET, "/CreditManage/getHistoryBill", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        ArrayList<MMHistoryBill> list = new ArrayList<>();
                        jsObj = jsObj.optJSONObject("data");
                        // A missing list leaves the result empty rather than failing, and the
                        // caller still gets onItems with an empty list.
                        JSONArray data = jsObj.optJSONArray("list");
                        if (data != null) {
                            for (int i = 0; i < data.length(); i++) {
                                // optString on an object element returns its JSON text, which is
                                // what objectFromData expects.
                                MMHistoryBill bill = MMHistoryBill.objectFromData(data.optString(i));
                                list.add(bill);
                            }
                        }
                        callback.onItems(list, true);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Reads the repayment input data from the same getCreditInfo endpoint as getCreditInfo, but
     * picks fields by hand and does not update the cached credit information.
     */
    @Override
    public void getInputDate(final ValueCallback2 callback) {
        HashMap<String, String> map = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/CreditManage/getCreditInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int errno = object.optInt("errno");
                    if (errno == 0) {
                        MMInputDate input = new MMInputDate();
                        // Every field is read with strict getters along data.credit, so a missing
                        // object or key at any level throws and the caller receives only the
                        // data-error message.
                        input.setMoney(object.getJSONObject("data").getJSONObject("credit").getString("creditLine"));
                        input.setInfo(object.getJSONObject("data").getJSONObject("credit").getJSONObject("remark").getString("desc"));
                        input.setFirstRepaymentDate(object.getJSONObject("data").getJSONObject("credit").getString("repayDateStart"));

                        // repayDateDisabled must be an array; each entry is converted to text with
                        // toString, so a numeric 5 becomes "5" in the list.
                        JSONArray jsonArray = object.getJSONObject("data").getJSONObject("credit").getJSONArray("repayDateDisabled");
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(jsonArray.get(i).toString());
                        }

                        input.setRepayDateDisabled(list);
                        callback.onValue(input);
                    } else {
                        callback.onMessage(object.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Reads the company entries under data.application.companyInfo and the contract URL under
     * data.credit, both from the getCreditInfo endpoint, and returns them together in one
     * MMInputInfoListAndOther.
     */
    @Override
    public void getInputInfo(final ValueCallback2 callback) {
        HashMap<String, String> map = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/CreditManage/getCreditInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    ArrayList<MMInputInfo> list = new ArrayList<>();
                    MMInputInfoListAndOther other = new MMInputInfoListAndOther();
                    int errno = object.optInt("errno");
                    if (errno == 0) {
                        JSONArray jsonArray = object.getJSONObject("data").getJSONObject("application").getJSONArray("companyInfo");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // The cast requires every companyInfo entry to be a JSON object; any
                            // other entry throws and the catch-all reports the data-error message.
                            list.add(MMInputInfo.objectFromData(((JSONObject) jsonArray.get(i)).toString()));
                        }

                        // contractUrl is read with getString, so a reply with company entries but
                        // no URL fails as a whole instead of returning a partial result.
                        other.setUrl(object.getJSONObject("data").getJSONObject("credit").getString("contractUrl"));
                        other.setList(list);
                        callback.onValue(other);
                    } else {
                        callback.onMessage(object.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Loads repayment bank tips for a provider id and builds MMRepayBankInfo from the data object,
     * without an errno check.
     */
    @Override
    public void getRepayBankTip(String providerId, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("providerId", providerId);
        new ApiRequest(Request.Method.GET, "/CreditManage/getRepayBankTip", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    MMRepayBankInfo mmRepayBankInfo = MMRepayBankInfo.objectFromData(jsObj.getJSONObject("data").toString());
                    callback.onValue(mmRepayBankInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Fetches the server-side contract data by POST with no parameters in either map slot and
     * passes the raw data object on.
     */
    @Override
    public void getServerContractData(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.POST, "/Contract/getServerContractData", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        JSONObject data = jsObj.getJSONObject("data");
                        callback.onValue(data);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Fetches unarrived bills the same way as getArrivedBill: service call on the io scheduler,
     * result observed on the main thread, handled by the subscriber built from failureCallback.
     */
    @Override
    public void getUnArrivedBill(ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(UnarrivedBillContract.Api.class)
                .fetchUnarrivedBill().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(failureCallback));
    }

    /**
     * Loads the instalment items of one bill. A missing data object, a missing list or a non-array
     * list each produce an empty list passed to onItems with the flag false.
     */
    @Override
    public void instalmentDetail(String billId, final ListFlagCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("billId", billId);
        new ApiRequest(Request.Method.GET, "/CreditManage/instalmentDetail", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.getInt("errno");
                    if (errno == 0) {
                        JSONObject data = jsObj.optJSONObject("data");
                        ArrayList<MMInstallmentItem> list = new ArrayList<>();
                        if (data != null && data.has("list")) {
                            JSONArray array = data.optJSONArray("list");
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    MMInstallmentItem item = new MMInstallmentItem();
                                    // fromJSON is called on a fresh item and its return value is
                                    // what goes into the list.
                                    list.add(item.fromJSON(array.getJSONObject(i)));
                                }
                            }
                        }
                        callback.onItems(list, false);
                    } else {
                        // errmsg is read with getString here, so an error reply without errmsg
                        // throws and the caller gets the data-error message instead.
                        callback.onMessage(jsObj.getString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Loads one page of instalment history filtered by type, with paging values sent as text, and
     * maps each entry of data.list through MMInstalmentHistory.objectFromData.
     */
    @Override
    public void instalmentHistory(String type, int pageIndex, int pageSize, final ListFlagCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        new ApiRequest(Request.Method.GET, "/CreditManage/instalmentHistory", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        ArrayList<MMInstalmentHistory> list = new ArrayList<>();
                        // jsObj becomes the data object; if data is missing, the next line throws
                        // and the catch-all reports the data-error message.
                        jsObj = jsObj.optJSONObject("data");
                        JSONArray data = jsObj.optJSONArray("list");
                        if (data != null) {
                            for (int i = 0; i < data.length(); i++) {
                                MMInstalmentHistory instalmentHistory = MMInstalmentHistory.objectFromData(data.optString(i));
                                list.add(instalmentHistory);
                            }
                        }
                        callback.onItems(list, true);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Submits an early repayment for a pay key with the chosen pay mode and pay password by POST,
     * and hands the raw data object to the caller.
     */
    @Override
    public void prepay(String payKey, String payMode, String payPassWord, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("payKey", payKey);
        map.put("payMode", payMode);
        map.put("payPassWord", payPassWord);
        new ApiRequest(Request.Method.POST, "/CreditManage/prepay", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        JSONObject data = jsObj.getJSONObject("data");
                        callback.onValue(data);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, map).reload();
    }

    /**
     * Fetches early-repayment details for the repayment ids, sent as one string, and fills a fresh
     * MMPrePayInfo from the data object.
     */
    @Override
    public void prepayInfo(String repayIdList, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("repayIdList", repayIdList);
        // This POST places its map in the first slot, unlike the other POST calls in this class.
        new ApiRequest(Request.Method.POST, "/CreditManage/prepayInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        MMPrePayInfo info = new MMPrePayInfo();
                        JSONObject data = jsObj.getJSONObject("data");
                        callback.onValue(info.fromJSON(data));
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Loads the bill summary and maps the data field onto MMQueryBill with Gson; getInt and
     * getString make a missing errno or data fail with the data-error message.
     */
    @Override
    public void queryBill(final ValueCallback2 callback) {
        HashMap<String, String> map = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/CreditManage/queryBill", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.getInt("errno");
                    if (errno == 0) {
                        MMQueryBill bill = GsonProvider.getGson().fromJson(jsObj.getString("data"), MMQueryBill.class);
                        callback.onValue(bill);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Pays a bill by POST with amount, pay mode, use type, bill id and password, and returns the
     * raw data object; errno and errmsg are both read strictly, so either missing gives the
     * data-error message.
     */
    @Override
    public void repay(String totalFee, String payMode, String useType, String billId, String password, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("totalFee", totalFee);
        map.put("payMode", payMode);
        map.put("useType", useType);
        map.put("billId", billId);
        map.put("password", password);
        new ApiRequest(Request.Method.POST, "/CreditManage/repay", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject jsObj = new JSONObject(s);
                    int errno = jsObj.getInt("errno");
                    JSONObject data;
                    if (errno == 0) {
                        data = jsObj.optJSONObject("data");
                        callback.onValue(data);
                    } else {
                        String errmsg = jsObj.getString("errmsg");
                        callback.onMessage(errmsg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, map).reload();
    }

    /**
     * Loads one page of repayment records from data.repayBillList and works out whether more pages
     * exist from data.hasMore.
     */
    @Override
    public void repayBill(int pageIndex, int pageSize, final ListFlagCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        new ApiRequest(Request.Method.GET, "/CreditManage/repayBill", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        ArrayList<MMRepayRecord> list = new ArrayList<>();
                        JSONObject data = jsObj.optJSONObject("data");
                        // data is used without a null check; a success reply with no data object
                        // throws and becomes the data-error message.
                        JSONArray array = data.optJSONArray("repayBillList");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                list.add(new MMRepayRecord().fromJSON(array.getJSONObject(i)));
                            }
                        }

                        boolean hasMore = false;
                        // hasMore is true only when the field reads as the text "1"; Android's
                        // getString also turns a numeric 1 into "1". For example "1" gives true,
                        // while "0", "true" or a missing field give false.
                        if (data.has("hasMore") && !TextUtils.isEmpty(data.getString("hasMore")) && data.getString("hasMore").equals("1")) {
                            hasMore = true;
                        }

                        callback.onItems(list, hasMore);
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Starts a third-party repayment for a bill. It takes the same amount, pay mode, use type and
     * bill id as repay but sends them by GET with no password, returning the raw data object.
     */
    @Override
    public void repayBy3party(String totalFee, String payMode, String useType, String billId, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("totalFee", totalFee);
        map.put("payMode", payMode);
        map.put("useType", useType);
        map.put("billId", billId);
        new ApiRequest(Request.Method.GET, "/CreditManage/repayBy3party", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject jsObj = new JSONObject(s);
                    int errno = jsObj.getInt("errno");
                    JSONObject data;
                    if (errno == 0) {
                        data = jsObj.optJSONObject("data");
                        callback.onValue(data);
                    } else {
                        String errmsg = jsObj.getString("errmsg");
                        callback.onMessage(errmsg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }

    /**
     * Repays the whole outstanding amount by POST with pay mode and pay password, and returns the
     * raw data object.
     */
    @Override
    public void totalRepay(String totalFee, String payMode, final String payPassWord, final ValueCallback2 callback) {
        Map<String, String> map = new HashMap<>();
        map.put("totalFee", totalFee);
        map.put("payMode", payMode);
        map.put("payPassWord", payPassWord);
        new ApiRequest(Request.Method.POST, "/CreditManage/totalRepay", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int errno = object.optInt("errno");
                    if (errno == 0) {
                        // getJSONObject throws on a missing data object; this method catches only
                        // JSONException, which covers that case.
                        object = object.getJSONObject("data");
                        callback.onValue(object);
                    } else {
                        callback.onMessage(object.optString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, map).reload();
    }

    /**
     * Loads the unpaid items with no parameters and fills a fresh MMUnPayInfo from the data
     * object, passing on whatever fromJSON returns.
     */
    @Override
    public void unpayList(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/CreditManage/unpayList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        MMUnPayInfo info = new MMUnPayInfo();
                        // optJSONObject can yield null here, and that null is handed straight to
                        // fromJSON.
                        jsObj = jsObj.optJSONObject("data");
                        callback.onValue(info.fromJSON(jsObj));
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    /**
     * Uploads the contact list after passing it through CryptoUtil.encrypt, so the server receives
     * only the encrypted form. On success the TextCallback gets onComplete with no value, since
     * the reply's data is not read.
     */
    @Override
    public void uploadContactPerson(String contacts, final TextCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("contacts", CryptoUtil.encrypt(contacts));
        new ApiRequest(Request.Method.GET, "/CreditManage/saveContacts", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String json) {
                try {
                    JSONObject jsObj = new JSONObject(json);
                    int errno = jsObj.optInt("errno");
                    if (errno == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jsObj.optString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, map, null).reload();
    }
}
