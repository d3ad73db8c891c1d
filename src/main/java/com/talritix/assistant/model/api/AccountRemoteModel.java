/*
 * Sends the app's account requests (login, logout, registration, verification codes, avatar, phone
 * and BindTms binding, roles, companies, feedback, share info, home config, update check and
 * account switching), each as one call on a service that ApiClient creates for the matching
 * interface. Methods that take separate fields pack them into an org.json JSONObject under fixed
 * keys and send its string form. Methods that take one string pass it through unchanged, so the
 * caller builds that body. The class holds no fields, so calls share no state and need no
 * particular order, and each returns before its response arrives.
 */
package com.talritix.assistant.model.api;

import assistant.common.util.AppConfig;
import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import com.talritix.assistant.login.AccountLoginApi;
import com.talritix.assistant.login.CheckAppUpdateApi;
import com.talritix.assistant.login.JumpAccountApi;
import com.talritix.assistant.login.JumpSelfApi;
import com.talritix.assistant.login.LoginApi;
import com.talritix.assistant.login.LogoutApi;
import com.talritix.assistant.login.ModifyPasswordApi;
import com.talritix.assistant.login.RegisterApi;
import com.talritix.assistant.login.SwitchAccountApi;
import com.talritix.assistant.login.SwitchSelfApi;
import com.talritix.assistant.login.UserSugApi;
import com.talritix.assistant.login.VerifyCodeApi;
import com.talritix.assistant.c.ac.AppShareInfo;
import com.talritix.assistant.c.ac.AvatarSave;
import com.talritix.assistant.c.ac.BindPhone;
import com.talritix.assistant.c.ac.BindTms;
import com.talritix.assistant.c.ac.CompanySelect;
import com.talritix.assistant.c.ac.CompanySuggest;
import com.talritix.assistant.c.ac.Feedback;
import com.talritix.assistant.c.ac.HomeConfigUpload;
import com.talritix.assistant.c.ac.RoleSelect;
import com.talritix.assistant.c.ac.UserInfoQuery;
import com.talritix.assistant.model.entity.common.ImageBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every method here follows the same chain: create the service, map the JSON response, schedule
 * with Schedulers.io() and AndroidSchedulers.mainThread(), then subscribe through ApiClient. Failures are reported only
 * to the failureCallback that is passed in.
 */
public class AccountRemoteModel implements CompanySuggest.Response, CompanySelect.Response, BindPhone.Response, BindTms.Response, Feedback.Response, AppShareInfo.Response, UserInfoQuery.Response, AvatarSave.Response, RoleSelect.Response, HomeConfigUpload.Response, VerifyCodeApi.ResultCallback, JumpAccountApi.ResultCallback, JumpSelfApi.ResultCallback, LoginApi.ResultCallback, AccountLoginApi.ResultCallback, LogoutApi.ResultCallback, ModifyPasswordApi.ResultCallback, RegisterApi.ResultCallback, SwitchAccountApi.ResultCallback, SwitchSelfApi.ResultCallback, CheckAppUpdateApi.ResultCallback, UserSugApi.ResultCallback {

    @Override
    public void requestLogout(ResponseFailureCallback failureCallback) {
        // subscribeOn(Schedulers.io()) moves the network call off the caller's thread wherever it
        // sits in the chain. observeOn(AndroidSchedulers.mainThread()) hands results to the
        // ApiClient subscriber on the Android main thread, so that subscriber may touch views;
        // without observeOn, delivery would happen on an io thread. Logout sends no body at all.
        ApiClient.getInstance().createService(LogoutApi.Service.class)
                .logout()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void onResponse(ImageBean mImageBean, ResponseFailureCallback failureCallback) {
        // mImageBean must not be null: its path, type and name fields are read directly, and the
        // resulting NullPointerException is not a JSONException, so it propagates to the caller.
        JSONObject ajaxData = new JSONObject();
        try {
            // A null field is left out of the body, because org.json's put removes the key when
            // the value is null; the same holds for every put in this class.
            ajaxData.put("path", mImageBean.path);
            ajaxData.put("type", mImageBean.type);
            ajaxData.put("name", mImageBean.name);

            // The request is built inside the try, so if a put fails nothing is sent and
            // failureCallback is not called; the printed stack trace is the only sign.
            ApiClient.getInstance().createService(AvatarSave.Api.class)
                    .requestSaveAvatar(ajaxData.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestLogin(String telephone, ResponseFailureCallback failureCallback) {
        // The telephone goes to login() as a raw string, not wrapped in JSON, unlike
        // requestAccountLogin below.
        ApiClient.getInstance().createService(LoginApi.Service.class)
                .login(telephone)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestAccountLogin(String telephone, String password, ResponseFailureCallback failureCallback) {
        JSONObject ajaxData = new JSONObject();
        try {
            // For telephone t and password p the body is {"telephone":"t","password":"p"}.
            ajaxData.put("telephone", telephone);
            ajaxData.put("password", password);

            // failureCallback is handed only to the subscriber; this method never calls it
            // directly.
            ApiClient.getInstance().createService(AccountLoginApi.Service.class)
                    .login(ajaxData.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String groupId, String userName, String password, ResponseFailureCallback failureCallback) {
        JSONObject ajaxData = new JSONObject();
        try {
            // Parameters map to snake_case keys, e.g. groupId g, userName u and password p give
            // {"group_id":"g","user_name":"u","password":"p"}.
            ajaxData.put("group_id", groupId);
            ajaxData.put("user_name", userName);
            ajaxData.put("password", password);

            ApiClient.getInstance().createService(BindTms.Api.class)
                    .requestBindTms(ajaxData.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String telephone, String verifyCode, String step, String password, ResponseFailureCallback failureCallback) {
        // The reset flow goes through the BindPhone service.
        JSONObject ajaxData = new JSONObject();
        try {
            // step is sent as the string the caller passes; nothing here checks it or varies the
            // keys by step, so each call sends all four keys, minus any that are null.
            ajaxData.put("telephone", telephone);
            ajaxData.put("verify_code", verifyCode);
            ajaxData.put("step", step);
            ajaxData.put("password", password);

            ApiClient.getInstance().createService(BindPhone.Api.class)
                    .requestBindPhone(ajaxData.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestRegister(String telephone, String companyName, String verifyCode, String step, String password, String confirmPassword, ArrayList<String> scrmRoles, ResponseFailureCallback failureCallback) {
        // confirmPassword is sent under repassword, and nothing in this method compares it with
        // password.
        JSONObject ajaxData = new JSONObject();
        try {
            ajaxData.put("telephone", telephone);
            ajaxData.put("verify_code", verifyCode);
            ajaxData.put("step", step);
            ajaxData.put("password", password);
            ajaxData.put("repassword", confirmPassword);
            // Roles ["a","b"] become "role":["a","b"]; a null or empty list leaves the role key
            // out entirely rather than sending an empty array.
            if (scrmRoles != null && scrmRoles.size() != 0) {
                JSONArray array = new JSONArray();
                for (String scrmRole : scrmRoles) {
                    array.put(scrmRole);
                }
                ajaxData.put("role", array);
            }
            // company_name is put after the role step, so a null companyName drops only that key.
            ajaxData.put("company_name", companyName);

            ApiClient.getInstance().createService(RegisterApi.Service.class)
                    .register(ajaxData.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(ArrayList<String> rolesArray, ResponseFailureCallback failureCallback) {
        JSONObject ajaxData = new JSONObject();
        try {
            // Same rule as registration: with a null or empty rolesArray the body is just {} and
            // fetchRoles is still called.
            if (rolesArray != null && rolesArray.size() != 0) {
                JSONArray array = new JSONArray();
                for (String l : rolesArray) {
                    array.put(l);
                }
                ajaxData.put("role", array);
            }

            ApiClient.getInstance().createService(RoleSelect.Api.class)
                    .fetchRoles(ajaxData.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestCheckAppUpdate(ResponseFailureCallback failureCallback) {
        JSONObject ajaxData = new JSONObject();
        try {
            // With a suffix s from AppConfig the app name is "assistant_s"; without one it is
            // plain "assistant".
            ajaxData.put("app_name", AppConfig.hasAppNameSuffix() ? "assistant_" + AppConfig.getAppNameSuffix() : "assistant");
            // os_type is fixed to android, and the version name is read from AppConfig at call
            // time; a null version name would drop app_version_name.
            ajaxData.put("os_type", "android");
            ajaxData.put("app_version_name", AppConfig.getVersionName());

            ApiClient.getInstance().createService(CheckAppUpdateApi.Service.class)
                    .checkAppUpdate(ajaxData.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestVerifyCode(String telephone, ResponseFailureCallback failureCallback) {
        JSONObject ajaxData = new JSONObject();
        try {
            // The phone number is the only key, e.g. {"telephone":"t"}.
            ajaxData.put("telephone", telephone);

            ApiClient.getInstance().createService(VerifyCodeApi.Service.class)
                    .getVerifyCode(ajaxData.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchCurrentUser(ResponseFailureCallback failureCallback) {
        // Nothing is put, so the body sent is the string {}; with no put there is no JSONException
        // to catch, hence no try.
        JSONObject ajaxData = new JSONObject();

        ApiClient.getInstance().createService(UserInfoQuery.Api.class)
                .fetchUserInfo(ajaxData.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void fetchDetail(String feedbackId, ResponseFailureCallback failureCallback) {
        // feedbackId goes to requestFeedback as is.
        ApiClient.getInstance().createService(Feedback.Api.class)
                .requestFeedback(feedbackId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void fetchList(ResponseFailureCallback failureCallback) {
        // The same empty {} body as fetchCurrentUser.
        JSONObject ajaxData = new JSONObject();

        ApiClient.getInstance().createService(AppShareInfo.Api.class)
                .fetchAppShareInfo(ajaxData.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void uploadConfig(String configString, ResponseFailureCallback failureCallback) {
        JSONObject ajaxData = new JSONObject();
        try {
            // configString is stored as a string value, so JSON text is escaped rather than
            // nested: a configString of {"a":1} is sent as {"cfg":"{\"a\":1}"}.
            ajaxData.put("cfg", configString);

            ApiClient.getInstance().createService(HomeConfigUpload.Api.class)
                    .requestUploadHomeCfg(ajaxData.toString())
                    .flatMap(ApiClient.getInstance().createJsonMapper())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestSwitchSelf(String mid, ResponseFailureCallback failureCallback) {
        // mid is passed unchanged. The switch, jump, user suggestion, company and password methods
        // below likewise send the caller's string as the whole argument, so the body format is set
        // by the caller.
        ApiClient.getInstance().createService(SwitchSelfApi.Service.class)
                .switchSelf(mid)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestSwitchAccount(String key, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(SwitchAccountApi.Service.class)
                .switchAccount(key)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestJumpAccount(String content, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(JumpAccountApi.Service.class)
                .jumpAccount(content)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestJumpSelf(String json, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(JumpSelfApi.Service.class)
                .jumpSelf(json)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestUserSug(String keyword, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(UserSugApi.Service.class)
                .userSug(keyword)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void updateItem(String companyId, ResponseFailureCallback failureCallback) {
        // companyId is passed unchanged to requestSelectCompany.
        ApiClient.getInstance().createService(CompanySelect.Api.class)
                .requestSelectCompany(companyId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    /**
     * This one-string overload calls fetchCompanies, while the three-string and four-string
     * overloads above call BindTms and BindPhone, so the argument count alone picks the endpoint.
     */
    @Override
    public void onResponse(String keyword, ResponseFailureCallback failureCallback) {
        ApiClient.getInstance().createService(CompanySuggest.Api.class)
                .fetchCompanies(keyword)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestModifyPassword(String jsonString, ResponseFailureCallback failureCallback) {
        // jsonString must already hold the whole body for modifyPassword; no field is added here.
        ApiClient.getInstance().createService(ModifyPasswordApi.Service.class)
                .modifyPassword(jsonString)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
