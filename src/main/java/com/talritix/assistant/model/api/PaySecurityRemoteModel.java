/*
 * Sends three account-security requests to AccountSecurity's Service2: security info, setting a
 * pay password, and authentication by old password. Bodies are built with Gson's JsonObject, whose
 * addProperty throws no checked exception, so none of these methods needs a try block. user_type
 * is sent in each body as a string.
 */
package com.talritix.assistant.model.api;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.security.AccountSecurity;
import com.google.gson.JsonObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaySecurityRemoteModel implements AccountSecurity.Callback2 {

    @Override
    public void sendCode(int userType, ResponseFailureCallback failureCallback) {
        JsonObject ajaxData = new JsonObject();
        // "" + userType turns the int into its decimal text, e.g. 2 becomes "user_type":"2", a
        // JSON string rather than a number.
        ajaxData.addProperty("user_type", "" + userType);

        ApiClient.getInstance().createService(AccountSecurity.Service2.class)
                .requestSecurityInfo(ajaxData.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void sendCodeMessage(int userType, String code, ResponseFailureCallback failureCallback) {
        JsonObject ajaxData = new JsonObject();
        ajaxData.addProperty("user_type", "" + userType);
        // The single code is sent under both pay_pwd and pay_pwd_r, so the two values always
        // match.
        ajaxData.addProperty("pay_pwd", code);
        ajaxData.addProperty("pay_pwd_r", code);

        ApiClient.getInstance().createService(AccountSecurity.Service2.class)
                .requestSetPayPwd(ajaxData.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void sendAuthCode(int userType, String code, ResponseFailureCallback failureCallback) {
        JsonObject ajaxData = new JsonObject();
        ajaxData.addProperty("user_type", "" + userType);
        // auth_mode is fixed to old_password, and the code is sent under the old_password key.
        ajaxData.addProperty("auth_mode", "old_password");
        ajaxData.addProperty("old_password", code);

        ApiClient.getInstance().createService(AccountSecurity.Service2.class)
                .requestSecurityAuth(ajaxData.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
