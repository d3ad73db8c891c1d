/*
 * Turns the arguments of many trade-screen requests into HTTP calls and hands each outcome to a
 * ResponseFailureCallback. Each method gets a service object for one trade type's Api interface
 * from the ApiClient singleton. It then either builds a Gson JsonObject and sends its string form
 * as the body, or passes its arguments straight to the Api method. It chains the same steps onto
 * the returned observable: JSON mapping, network work on the RxJava I/O scheduler, and delivery on
 * the Android main thread. The class has no fields, so calls share no state and can be made in any
 * order.
 */
package com.talritix.assistant.model.api;

import android.text.TextUtils;

import com.talritix.assistant.model.entity.common.ImageBean;
import com.talritix.assistant.trade.AddBankCard;
import com.talritix.assistant.trade.BankList;
import com.talritix.assistant.trade.CheckAuth;
import com.talritix.assistant.trade.CmmAccount;
import com.talritix.assistant.trade.CmmBalance;
import com.talritix.assistant.trade.CmmCalculFee;
import com.talritix.assistant.trade.CmmRecharge;
import com.talritix.assistant.trade.CommonTradeDetailQuery;
import com.talritix.assistant.trade.MoneyCode;
import com.talritix.assistant.trade.NameAuth;
import com.talritix.assistant.trade.PayBy3Cost;
import com.talritix.assistant.trade.PayMode;
import com.talritix.assistant.trade.Permission;
import com.talritix.assistant.trade.RechargeBankInfo;
import com.talritix.assistant.trade.SettleRecordSearch;
import com.talritix.assistant.trade.TradeDetail;
import com.talritix.assistant.trade.TradeRecordSearch;
import com.talritix.assistant.trade.TradeRecordSearchFiltered;
import com.talritix.assistant.trade.TradeRecordSearchSimple;
import com.talritix.assistant.trade.VirAccMgtList;
import com.talritix.assistant.trade.VirAccount;
import com.talritix.assistant.trade.VirLineAcc;
import com.talritix.assistant.trade.VirTransfer;
import com.talritix.assistant.trade.VirTransferInfo;
import com.talritix.assistant.trade.WithdrawCreate;
import com.talritix.assistant.trade.WithdrawInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the result callback for every listed trade type at once, so each method here is the
 * request side that a trade class invokes. The overloaded onResult methods differ only in their
 * parameter lists, and each builds the request of the trade type whose Api class it creates. A
 * method returns as soon as the chain is subscribed. The response or failure arrives later through
 * the callback only, because nothing here keeps the subscription.
 */
public class RemoteApiModel implements VirAccMgtList.ResultCallback,
        TradeRecordSearchFiltered.ResultCallback,
        CmmCalculFee.ResultCallback,
        WithdrawInfo.ResultCallback,
        WithdrawCreate.ResultCallback,
        VirAccount.ResultCallback,
        VirLineAcc.ResultCallback,
        VirTransferInfo.ResultCallback,
        VirTransfer.ResultCallback,
        AddBankCard.ResultCallback,
        BankList.ResultCallback,
        CheckAuth.ResultCallback,
        CmmAccount.ResultCallback,
        CmmBalance.ResultCallback,
        CommonTradeDetailQuery.ResultCallback,
        Permission.ResultCallback,
        MoneyCode.ResultCallback,
        NameAuth.ResultCallback,
        PayBy3Cost.ResultCallback,
        RechargeBankInfo.ResultCallback,
        CmmRecharge.ResultCallback,
        PayMode.ResultCallback,
        SettleRecordSearch.ResultCallback,
        TradeDetail.ResultCallback,
        TradeRecordSearch.ResultCallback,
        TradeRecordSearchSimple.ResultCallback {
    @Override
    public void onBankListResult(ResponseFailureCallback callback) {
        // The service is created anew on every call rather than cached, so each request stands
        // alone.
        BankList.Api api = ApiClient.getInstance().createService(BankList.Api.class);
        JsonObject jsonObject = new JsonObject();

        // An empty JsonObject serialises to "{}", so this endpoint gets an empty JSON object and
        // no parameters.
        String body = jsonObject.toString();

        // The same four-step chain ends every method. The response passes through the ApiClient
        // JSON mapper, subscribeOn(Schedulers.io()) moves the network work off the calling thread,
        // and observeOn(AndroidSchedulers.mainThread()) delivers results where UI code can run.
        // The subscriber from subscribeResponse then routes them to the callback.
        api.fetchBankList(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onVirAccountResult(String user_type, ResponseFailureCallback callback) {
        VirAccount.Api api = ApiClient.getInstance().createService(VirAccount.Api.class);
        JsonObject jsonObject = new JsonObject();

        // The only body field; for a user type of "A" the body is {"user_type":"A"}.
        jsonObject.addProperty("user_type", user_type);

        String body = jsonObject.toString();

        api.fetchVirAccount(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onResult(String user_id, String auth, ResponseFailureCallback callback) {
        CommonTradeDetailQuery.Api api = ApiClient.getInstance().createService(CommonTradeDetailQuery.Api.class);

        // No JSON is built here: user id and auth go to the Api method as separate arguments.
        api.fetchCommonTradeDetail(user_id, auth)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onResult(String name, String id_num, ImageBean frontBean, ImageBean backBean, ResponseFailureCallback callback) {
        NameAuth.Api api = ApiClient.getInstance().createService(NameAuth.Api.class);
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("name", name);
        jsonObject.addProperty("id_num", id_num);

        // Both ImageBean arguments are read field by field, so a null front or back bean throws
        // NullPointerException before any request is sent.
        JsonObject f = new JsonObject();
        f.addProperty("type", frontBean.type);
        f.addProperty("path", frontBean.path);
        f.addProperty("name", frontBean.name);
        // Each photo becomes a nested object, giving a body shaped like
        // {"name":..,"id_num":..,"front_photo":{"type":..,"path":..,"name":..},"back_photo":{...}}.
        jsonObject.add("front_photo", f);

        JsonObject b = new JsonObject();
        b.addProperty("type", backBean.type);
        b.addProperty("path", backBean.path);
        b.addProperty("name", backBean.name);
        jsonObject.add("back_photo", b);

        String body = jsonObject.toString();

        api.fetchNameAuth(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));


    }

    @Override
    public void onResult(String income_expense, String start_time, String end_time, String user_id, ResponseFailureCallback callback) {
        TradeRecordSearchSimple.Api api = ApiClient.getInstance().createService(TradeRecordSearchSimple.Api.class);
        JsonObject jsonObject = new JsonObject();

        // The tab and category are fixed, so this search always targets the same table whatever
        // the caller passes.
        jsonObject.addProperty("tab", "cmm_income_statement");
        jsonObject.addProperty("category", "TradeRecord");

        //query
        JsonObject query = new JsonObject();

        // Both query fields depend on user_id: with an empty user_id the income_expense argument
        // is dropped too, and the query goes out as {}.
        if (!TextUtils.isEmpty(user_id)) {
            query.addProperty("user_id", user_id);
            query.addProperty("income_expense", income_expense);
        }


        //filter
        JsonObject filter = new JsonObject();

        // The time filter is a list of [operator, value] pairs. With start S and end E,
        // create_time becomes [[">=","S"],["<=","E"]]. Unlike the filtered search below, it is
        // always added, even when either bound is empty.
        JsonArray time = new JsonArray();
        JsonArray smTime = new JsonArray();
        smTime.add(">=");
        smTime.add(start_time);
        time.add(smTime);

        JsonArray bigTime = new JsonArray();
        bigTime.add("<=");
        bigTime.add(end_time);
        time.add(bigTime);

        filter.add("create_time", time);
        jsonObject.add("filter", filter);


        jsonObject.add("query", query);

        String body = jsonObject.toString();
        // The second argument "app" is passed as a separate parameter next to the body, as in the
        // other search requests.
        api.fetchTradeRecordSearchSimple(body, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onResult(String account_type, String category, String card_holder, String card_num, String open_bank, String mobile, ResponseFailureCallback callback) {
        AddBankCard.Api api = ApiClient.getInstance().createService(AddBankCard.Api.class);
        JsonObject jsonObject = new JsonObject();
        // The account type argument is sent under the key "user_type", not "account_type".
        jsonObject.addProperty("user_type", account_type);
        jsonObject.addProperty("category", category);
        // account_category and card_category are fixed values that the caller cannot change.
        jsonObject.addProperty("account_category", "10");
        jsonObject.addProperty("card_holder", card_holder);
        jsonObject.addProperty("card_num", card_num);
        jsonObject.addProperty("open_bank", open_bank);
        // The open_bank argument fills both open_bank and bank_branch, so both fields always carry
        // the same value.
        jsonObject.addProperty("bank_branch", open_bank);
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("card_category", "20");

        String body = jsonObject.toString();

        api.fetchAddBankCard(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onResult(String useType, String payMode, String companyId, String uid, String openId, String totalPrice, String remark, ResponseFailureCallback callback) {
        PayBy3Cost.Api api = ApiClient.getInstance().createService(PayBy3Cost.Api.class);
        JsonObject jsonObject = new JsonObject();
        // This body uses camelCase keys, unlike the snake_case keys elsewhere. Every value,
        // totalPrice included, is sent as a JSON string.
        jsonObject.addProperty("useType", useType);
        jsonObject.addProperty("payMode", payMode);
        jsonObject.addProperty("companyId", companyId);
        jsonObject.addProperty("uid", uid);
        jsonObject.addProperty("openId", openId);
        jsonObject.addProperty("totalPrice", totalPrice);
        jsonObject.addProperty("remark", remark);


        String body = jsonObject.toString();

        api.fetchPayBy3Cost(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onResult(String user_type, String card_id, String amount, String pay_passwrod, String remarkStr, boolean isVirWithdraw, String lineId, ResponseFailureCallback callback) {
        WithdrawCreate.Api api = ApiClient.getInstance().createService(WithdrawCreate.Api.class);
        JsonObject jsonObject = new JsonObject();
        // The flag picks both the endpoint and the body shape. The ordinary withdrawal sends
        // card_id, amount and pay_password to fetchCmmWithdraw. The virtual one adds user_type and
        // remark and goes to fetchVirWithdraw.
        if (!isVirWithdraw) {
            jsonObject.addProperty("card_id", card_id);
            jsonObject.addProperty("amount", amount);
            jsonObject.addProperty("pay_password", pay_passwrod);
            // line_id is optional in both branches and appears only when lineId is non-empty, so
            // null and "" both leave it out.
            if (!TextUtils.isEmpty(lineId)) {
                jsonObject.addProperty("line_id", lineId);
            }

            api.fetchCmmWithdraw(jsonObject.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(callback));
        } else {
            jsonObject.addProperty("user_type", user_type);
            jsonObject.addProperty("card_id", card_id);
            jsonObject.addProperty("amount", amount);
            jsonObject.addProperty("pay_password", pay_passwrod);
            jsonObject.addProperty("remark", remarkStr);
            if (!TextUtils.isEmpty(lineId)) {
                jsonObject.addProperty("line_id", lineId);
            }

            // In this branch the remark argument is sent; in the ordinary branch remarkStr is
            // ignored.
            api.fetchVirWithdraw(jsonObject.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(callback));
        }
    }

    @Override
    public void onResult(String record_type, String start_time, String end_time, String op_type, ArrayList<String> minAndBigPrices, String income_expense, int currentPager, int pagerSize, ResponseFailureCallback callback) {
        TradeRecordSearchFiltered.Api api = ApiClient.getInstance().createService(TradeRecordSearchFiltered.Api.class);
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("tab", record_type);
        // The int page values are written as JSON numbers, not strings, unlike the amount values.
        jsonObject.addProperty("page_num", currentPager);
        jsonObject.addProperty("page_size", pagerSize);
        jsonObject.addProperty("category", "TradeRecord");

        //query
        JsonObject query = new JsonObject();

        // op_type and income_expense are each added only when non-empty, so an unset filter puts
        // no key in the query rather than an empty value.
        if (!TextUtils.isEmpty(op_type)) {
            query.addProperty("op_type", op_type);
        }
        if (!TextUtils.isEmpty(income_expense)) {
            query.addProperty("income_expense", income_expense);
        }


        //filter
        JsonObject filter = new JsonObject();

        // The time pair list is always built but attached only under the start_time check below,
        // which ignores end_time. With start S and an empty end it sends [[">=","S"],["<=",""]].
        JsonArray time = new JsonArray();
        JsonArray smTime = new JsonArray();
        smTime.add(">=");
        smTime.add(start_time);
        time.add(smTime);

        JsonArray bigTime = new JsonArray();
        bigTime.add("<=");
        bigTime.add(end_time);
        time.add(bigTime);

        // amount range: optional lower bound at index 0, optional upper bound at index 1
        JsonArray smPrice = new JsonArray();
        // The size checks keep get() within bounds: a one-element list can only give a lower
        // bound. minAndBigPrices itself must be non-null, since size() is called on it.
        if (minAndBigPrices.size() > 0 && !TextUtils.isEmpty(minAndBigPrices.get(0))) {
            JsonArray smCase = new JsonArray();
            smCase.add(">=");
            smCase.add(minAndBigPrices.get(0));
            smPrice.add(smCase);
        }
        if (minAndBigPrices.size() > 1 && !TextUtils.isEmpty(minAndBigPrices.get(1))) {
            JsonArray bigCase = new JsonArray();
            bigCase.add("<=");
            bigCase.add(minAndBigPrices.get(1));
            smPrice.add(bigCase);
        }


        // An empty start_time drops the whole create_time filter, so the end time is then not sent
        // either.
        if (!TextUtils.isEmpty(start_time)) {
            filter.add("create_time", time);
        }
        // The amount key depends on list size, not on the bounds found. For ["100",""] it is
        // [[">=","100"]], for ["","500"] [["<=","500"]], and for ["",""] an empty array []. For an
        // empty list it is absent.
        if (minAndBigPrices.size() > 0) {
            filter.add("amount", smPrice);
        }
        jsonObject.add("filter", filter);


        jsonObject.add("query", query);

        String body = jsonObject.toString();

        api.fetchTradeRecordSearchFiltered(body, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onResult(String settlement_type, String start_time, String end_time, String settlement_num, ArrayList<String> company_ids, ArrayList<String> settle_types, ArrayList<String> rel_company_ids, ArrayList<String> expense_types, int currentPager, int pagerSize, ResponseFailureCallback callback) {
        SettleRecordSearch.Api api = ApiClient.getInstance().createService(SettleRecordSearch.Api.class);
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("tab", settlement_type);
        jsonObject.addProperty("page_num", currentPager);
        jsonObject.addProperty("page_size", pagerSize);
        // Settle records use their own category, with the settlement type argument going into tab.
        jsonObject.addProperty("category", "SettleRecord");

        //query
        JsonObject query = new JsonObject();

        // The settlement number is sent under the key order_num and only when non-empty.
        if (!TextUtils.isEmpty(settlement_num)) {
            query.addProperty("order_num", settlement_num);
        }

        // All four lists are read with size() and get(), so each must be non-null even when the
        // caller has nothing to filter by.
        JsonArray aC = new JsonArray();
        for (int i = 0; i < company_ids.size(); i++) {
            aC.add(company_ids.get(i));
        }

        JsonArray aT = new JsonArray();
        for (int i = 0; i < settle_types.size(); i++) {
            aT.add(settle_types.get(i));
        }

        JsonArray aR = new JsonArray();
        for (int i = 0; i < rel_company_ids.size(); i++) {
            aR.add(rel_company_ids.get(i));
        }

        JsonArray aU = new JsonArray();
        for (int i = 0; i < expense_types.size(); i++) {
            aU.add(expense_types.get(i));
        }


        // Each list becomes a query key only when it has entries. For company_ids ["c1","c2"] and
        // the others empty, the query is {"company_id":["c1","c2"]}.
        if (company_ids.size() > 0) {
            query.add("company_id", aC);
        }
        if (settle_types.size() > 0) {
            query.add("type", aT);
        }
        if (rel_company_ids.size() > 0) {
            query.add("connected_company_id", aR);
        }
        if (expense_types.size() > 0) {
            query.add("expense_type", aU);
        }

        //filter
        JsonObject filter = new JsonObject();
        // Here the time filter needs both bounds. If either is empty, filter is sent as {}, not as
        // a one-sided range.
        if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
            JsonArray aF = new JsonArray();

            JsonArray aq = new JsonArray();
            aq.add(">=");
            aq.add(start_time);
            aF.add(aq);

            JsonArray aw = new JsonArray();
            aw.add("<=");
            aw.add(end_time);
            aF.add(aw);

            filter.add("create_time", aF);
        }

        jsonObject.add("filter", filter);
        jsonObject.add("query", query);

        // Results are requested newest first by sorting create_time in descending order.
        JsonObject jsonObjectSort = new JsonObject();
        jsonObjectSort.addProperty("create_time", "desc");
        jsonObject.add("sort", jsonObjectSort);

        String body = jsonObject.toString();

        api.fetchSettleRecordSearch(body, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    /**
     * Fetches withdraw info. In the virtual case the user type is sent under the key
     * "user_type". The ordinary case posts an empty object "{}".
     */
    @Override
    public void onResult(String userType, boolean isVirWithdraw, ResponseFailureCallback callback) {
        WithdrawInfo.Api api = ApiClient.getInstance().createService(WithdrawInfo.Api.class);
        JsonObject jsonObject = new JsonObject();

        if (isVirWithdraw) {
            jsonObject.addProperty("user_type", userType);
            api.fetchVirWithdrawInfo(jsonObject.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(callback));
        } else {
            // The ordinary branch sends the JsonObject untouched, so its body is "{}" and userType
            // is not used.
            api.fetchCmmWithdrawInfo(jsonObject.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(callback));
        }
    }

    @Override
    public void onResult(ArrayList<String> baIds, ArrayList<String> baStatus, int currentPager, int pagerSize, ResponseFailureCallback callback) {
        VirAccMgtList.Api api = ApiClient.getInstance().createService(VirAccMgtList.Api.class);
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("page_num", currentPager);
        jsonObject.addProperty("page_size", pagerSize);

        // The filter object is always sent empty; all selection for this list goes through the
        // query.
        jsonObject.addProperty("category", "TradeBalance");

        //filter
        JsonObject filter = new JsonObject();
        jsonObject.add("filter", filter);

        //query
        JsonObject query = new JsonObject();

        JsonArray ba_id = new JsonArray();
        for (int i = 0; i < baIds.size(); i++) {
            ba_id.add(baIds.get(i));
        }

        JsonArray account_status = new JsonArray();
        for (int i = 0; i < baStatus.size(); i++) {
            account_status.add(baStatus.get(i));
        }

        // Unlike the settle search, both arrays are added even when empty. For baIds ["7"] and no
        // statuses the query is {"id":["7"],"account_status":[]}.
        query.add("id", ba_id);
        query.add("account_status", account_status);


        jsonObject.add("query", query);

        String body = jsonObject.toString();
        api.fetchVirAccMgtList(body, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onCmmAccountResult(ResponseFailureCallback callback) {
        CmmAccount.Api api = ApiClient.getInstance().createService(CmmAccount.Api.class);
        JsonObject jsonObject = new JsonObject();

        // Like the bank list, the account request sends an empty JSON object and takes no
        // parameters.
        String body = jsonObject.toString();

        api.fetchCmmAccount(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onResult(String auth, ResponseFailureCallback callback) {
        TradeRecordSearch.Api api = ApiClient.getInstance().createService(TradeRecordSearch.Api.class);

        // The auth value goes straight to the Api method with "app", and no JSON body is built.
        api.fetchTradeRecordSearch(auth, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onCmmRechargeResult(String amount, String account_type, String pay_mode, String remarkStr, ResponseFailureCallback callback) {
        CmmRecharge.Api api = ApiClient.getInstance().createService(CmmRecharge.Api.class);
        JsonObject jsonObject = new JsonObject();
        // All four recharge values are sent as JSON strings as given. The remark argument is sent
        // under the key "remark".
        jsonObject.addProperty("amount", amount);
        jsonObject.addProperty("account_type", account_type);
        jsonObject.addProperty("pay_mode", pay_mode);
        jsonObject.addProperty("remark", remarkStr);

        String body = jsonObject.toString();

        api.fetchCmmRecharge(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onCmmBalanceResult(ResponseFailureCallback callback) {
        CmmBalance.Api api = ApiClient.getInstance().createService(CmmBalance.Api.class);
        JsonObject jsonObject = new JsonObject();


        // The balance request carries only an empty JSON object.
        String body = jsonObject.toString();

        api.fetchCmmBalance(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onTradeDetailResult(String tradeNum, ResponseFailureCallback callback) {
        TradeDetail.Api api = ApiClient.getInstance().createService(TradeDetail.Api.class);
        JsonObject jsonObject = new JsonObject();

        // The trade number argument is sent under the key "trade_id".
        jsonObject.addProperty("trade_id", tradeNum);

        api.fetchTradeDetail(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onResult(ResponseFailureCallback callback) {
        PayMode.Api api = ApiClient.getInstance().createService(PayMode.Api.class);

        // The empty request body is built inline, giving "{}" for the pay mode list.
        api.fetchPayMode(new JsonObject().toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onCmmCalculFeeResult(String amount, ResponseFailureCallback callback) {
        CmmCalculFee.Api api = ApiClient.getInstance().createService(CmmCalculFee.Api.class);
        JsonObject jsonObject = new JsonObject();

        // The amount is the only field and is sent as the string it arrives as; for "100" the body
        // is {"amount":"100"}.
        jsonObject.addProperty("amount", amount);

        String body = jsonObject.toString();

        api.fetchCmmCalculFee(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));

    }

    @Override
    public void onMoneyCodeResult(ResponseFailureCallback callback) {
        MoneyCode.Api api = ApiClient.getInstance().createService(MoneyCode.Api.class);
        JsonObject jsonObject = new JsonObject();


        // The money code request sends an empty JSON object.
        String body = jsonObject.toString();

        api.fetchMoneyCode(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onRechargeBankInfoResult(String user_type, ResponseFailureCallback callback) {
        RechargeBankInfo.Api api = ApiClient.getInstance().createService(RechargeBankInfo.Api.class);
        JsonObject jsonObject = new JsonObject();

        // The only field is user_type, as in the virtual account request.
        jsonObject.addProperty("user_type", user_type);

        String body = jsonObject.toString();

        api.fetchRechargeBankInfo(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onCheckAuthResult(ResponseFailureCallback callback) {
        CheckAuth.Api api = ApiClient.getInstance().createService(CheckAuth.Api.class);
        JsonObject jsonObject = new JsonObject();


        String body = jsonObject.toString();

        // The auth check sends an empty JSON object, so its answer can depend only on what the
        // ApiClient service itself sends.
        api.fetchCheckAuth(body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }


    @Override
    public void onVirTransferResult(String recordNum, ResponseFailureCallback callback) {
        VirTransfer.Api api = ApiClient.getInstance().createService(VirTransfer.Api.class);

        // The record number goes to the Api method as a raw argument, with no JSON wrapping.
        api.fetchVirTransfer(recordNum)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onPermissionResult(ResponseFailureCallback callback) {
        Permission.Api api = ApiClient.getInstance().createService(Permission.Api.class);

        // The permission Api method takes no arguments at all, so no body is built.
        api.fetchPermission()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onVirTransferInfoResult(String recordNum, ResponseFailureCallback callback) {
        VirTransferInfo.Api api = ApiClient.getInstance().createService(VirTransferInfo.Api.class);

        // As with the transfer itself, the record number is passed raw to the info endpoint.
        api.fetchVirTransferInfo(recordNum)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onVirLineAccResult(String bankAccountId, ResponseFailureCallback callback) {
        VirLineAcc.Api api = ApiClient.getInstance().createService(VirLineAcc.Api.class);

        // The bank account id is passed straight through as the only argument.
        api.fetchVirLineAcc(bankAccountId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

}
