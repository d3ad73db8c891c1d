/*
 * Login, registration, password and setting requests to a server, each wrapped in one method that
 * builds a parameter map, sends a single ApiRequest and turns the JSON reply into a callback. Most
 * replies are judged by an errno field, where 0 leads to onComplete or onValue and anything else
 * to onMessage with the server's errmsg. A body that cannot be parsed, or a lookup that throws
 * inside the try, ends in one fixed message, and a Volley network error ends in another. The
 * login, innerUserShift and groupShift replies also write the session's uid, pid, group and
 * company values into SettingsStore and SettingsManager, where code outside this class reads them.
 */
package com.talritix.manager.model.impl;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.service2.AddressCallbacks;
import com.talritix.manager.service2.BankCallbacks;
import com.talritix.manager.service2.CustomerServiceCallbacks;
import com.talritix.manager.service2.DeliveryCallbacks;
import com.talritix.manager.service2.LoginCallbacks;
import com.talritix.manager.service2.NoticeCallbacks;
import com.talritix.manager.service2.OrderCallbacks;
import com.talritix.manager.service2.PasswordCallbacks;
import com.talritix.manager.service2.ProfileCallbacks;
import com.talritix.manager.service2.ReceiptCallbacks;
import com.talritix.manager.service2.SettingsCallbacks;
import com.talritix.manager.service2.ShareCallbacks;
import com.talritix.manager.service2.WelcomeImageCallbacks;
import com.talritix.manager.print2.OrderHelper;
import com.talritix.manager.home.menu.HomeMenuManager;
import com.talritix.manager.home.menu.SettingsManager;
import com.talritix.manager.model.SimpleOrderCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCustomerServiceInfo;
import com.talritix.manager.model.entity.MMWelcomeImageInfo;
import com.talritix.manager.network.ApiRequest;

import assistant.common.internet.CookiesManager;
import assistant.common.storage.SettingsStore;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class holds no fields, so calls do not depend on each other inside this object. Any state
 * that lasts past a call sits in CookiesManager, SettingsStore, SettingsManager, HomeMenuManager,
 * OrderHelper and the Analytics flag.
 */
public class LoginModelImpl
		implements ReceiptCallbacks.Delivery, OrderCallbacks.Action, DeliveryCallbacks.Action, CustomerServiceCallbacks.Action,
        ProfileCallbacks.Action, AddressCallbacks.Action, NoticeCallbacks.Action, SettingsCallbacks.Action,
		BankCallbacks.Action, LoginCallbacks.Action, PasswordCallbacks.Action, WelcomeImageCallbacks.Action,
		ShareCallbacks.Action, SimpleOrderCallback {


	/**
	 * Despite its name, this method calls the logout endpoint. It reports onComplete only when
	 * errno is 0.
	 */
	@Override
	public void queryAllOrders(final TextCallback callback) {

		// Exception catching is switched off before the request is sent, so it stays off whether
		// the logout later succeeds or fails. A later login or innerUserShift sets it again.
		Analytics.setCatchExceptions(false);

        new ApiRequest(Request.Method.GET, "/Login/logout", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                // Cookies are cleared before the reply is inspected, so the local session ends
                // even if the server reports an error or the body does not parse.
                CookiesManager.getInstance().clearAll();
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // optInt returns 0 when errno is missing or not a number, so a reply without
                    // errno counts here as a successful logout.
                    int result = jsonObj.optInt("errno");
                    if (result == 0) {
                        callback.onComplete();
                    } else {
                        String msg = jsonObj.optString("errmsg");
                        callback.onMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                // The error path clears cookies too, so a logout that cannot reach the server
                // still drops the local session.
                CookiesManager.getInstance().clearAll();
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
	}

    /**
     * Fetches the company settings and hands data.co_setting to the callback as a JSONObject.
     */
    public void getCoSetting(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/Login/getCoSetting", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // getInt throws if errno is missing or not numeric, and the catch turns that
                    // into the parse-failure message. This is stricter than the optInt check used
                    // by logout and login.
                    int result = jsonObj.getInt("errno");
                    if (result == 0) {
                        JSONObject mObj = jsonObj.optJSONObject("data");
                        // If data is missing, mObj is null and the call throws into the catch. If
                        // only co_setting is missing, optJSONObject passes null to onValue.
                        callback.onValue(mObj.optJSONObject("co_setting"));
                    } else {
                        String msg = jsonObj.optString("errmsg");
                        callback.onMessage(msg);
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
        }, null, null).reload();
    }

	/**
	 * Sends a company_id to groupShift and, on success, stores the new group and company values
	 * the same way login does.
	 */
	@Override
	public void queryOrdersByKeyOnly(String companyId, final TextCallback callback) {
		Map<String, String> params = new HashMap<>();
		params.put("company_id", companyId);

        new ApiRequest(Request.Method.GET, "/Login/groupShift", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int result = jsonObj.optInt("errno");
                    if (result == 0) {
                        // getJSONObject throws when data is absent, so no settings are written in
                        // that case. The store writes that follow run one by one and are not
                        // undone if a later lookup throws.
                        SettingsManager.getInstance().saveUserInfo(jsonObj.getJSONObject("data"));
                        SettingsStore.putString("settings", "group_id", jsonObj.optJSONObject("data").optString("group_id"));
                        SettingsStore.putBoolean("settings", "can_shift", jsonObj.optJSONObject("data").optBoolean("can_shift"));
                        // meta is read with getJSONObject for pid, so a reply without meta fails
                        // here. By then saveUserInfo, group_id and can_shift have already been
                        // written.
                        SettingsStore.putString("settings", "pid", jsonObj.getJSONObject("meta").optString("pid"));
                        SettingsStore.putString("settings", "cname", jsonObj.optJSONObject("meta").optString("cname"));

                        callback.onComplete();
                    } else {
                        String msg = jsonObj.optString("errmsg");
                        callback.onMessage(msg);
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
        }, params, null).reload();
	}

    /**
     * Posts a telephone number to getPurposeList and passes the whole raw response string to
     * onValue, not a parsed part of it. The caller must parse the reply itself.
     */
    @Override
    public void onAction(String telephone, final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", telephone);

        new ApiRequest(Request.Method.POST, "/Login/getPurposeList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {

                    JSONObject jsonObj = new JSONObject(response);
                    int result = jsonObj.getInt("errno");
                    if (result == 0) {
                        callback.onValue(response);
                    } else {
                        String msg = jsonObj.optString("errmsg");
                        callback.onMessage(msg);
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
        }, null, params).reload();
    }

    /**
     * Sends the phone, password and device id to the login endpoint. On success it fills the
     * settings store from meta and data and reports data.userStatus through onValue. The
     * reloadTimes argument goes straight to reloadWithTimeout.
     */
    public void login(final String userphone, String password, int reloadTimes, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();
        params.put("userphone", userphone);
        params.put("password", password);
        // The device id is sent with every login. innerUserShift sends it as well.
        params.put("device_id", AppConfig.getDeviceId());

        // The map is passed in the sixth argument slot, the same slot the other POST requests here
        // use, while the GET requests use the fifth.
        new ApiRequest(Request.Method.POST, "/Login/login", new ApiRequest.ResponseCallback() {

            @Override
            public void onResult(final String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // optInt lets a reply with no errno count as success. Any missing meta or data
                    // object then throws in the block below and ends in the parse-failure message.
                    int result = jsonObj.optInt("errno");
                    if (result == 0) {
                        // The meta uid is stored plainly under "uid". The next lines store it a
                        // second time with a prefix.
                        SettingsStore.putString("settings", "uid", jsonObj.getJSONObject("meta").optString("uid"));

                        // For example, a meta uid of 42 is stored as mgr_42 under a separate store
                        // name and key. A missing uid gives optString's empty string, so the value
                        // stored is just mgr_.
                        String mgrUid = "mgr_" + jsonObj.getJSONObject("meta").optString("uid");
                        SettingsStore.putString("152e071200d0435c", "29119275ce27548b", mgrUid);

                        SettingsStore.putString("settings", "pid", jsonObj.getJSONObject("meta").optString("pid"));
                        SettingsStore.putString("settings", "cname", jsonObj.optJSONObject("meta").optString("cname"));

                        SettingsStore.putString("settings", "start_address", jsonObj.optJSONObject("data").optString("start_address"));
                        SettingsStore.putString("settings", "start_phone", jsonObj.optJSONObject("data").optString("start_phone"));
                        SettingsStore.putString("settings", "is_sign_loan_contract", jsonObj.optJSONObject("data").optString("is_sign_loan_contract"));
                        SettingsStore.putString("settings", "order_num_key", jsonObj.optJSONObject("data").optString("device_uniq_code"));
                        SettingsStore.putString("settings", "group_id", jsonObj.optJSONObject("data").optString("group_id"));
                        SettingsStore.putBoolean("settings", "can_shift", jsonObj.optJSONObject("data").optBoolean("can_shift"));
                        // muser is optional: the promoter name and phone are written only when
                        // data carries that object, so earlier values under those keys stay
                        // otherwise.
                        JSONObject muserObj = jsonObj.optJSONObject("data").optJSONObject("muser");
                        if(null != muserObj){
                            SettingsStore.putString("settings", "promoter_name", muserObj.optString("name"));
                            SettingsStore.putString("settings", "promoter_tel", muserObj.optString("phone"));
                        }
                        // saveUserInfo gets the whole data object, after the single keys above
                        // have been stored.
                        SettingsManager.getInstance().saveUserInfo(jsonObj.getJSONObject("data"));

						// The offline info is saved only when the key is present. A reply without
						// it leaves whatever OrderHelper kept before.
						if (jsonObj.optJSONObject("data").has("co_offline_info")) {
							OrderHelper.saveAutoAddOrderNumKey(jsonObj.optJSONObject("data").optString("co_offline_info"));
						}

						String userStatus = jsonObj.optJSONObject("data").optString("userStatus");
                        SettingsStore.putString("settings", "use_status", userStatus);

                        // inner_user is read through optString, so a missing value becomes an
                        // empty string. That does not equal "0", so exception catching then
                        // follows the DEBUG config value alone.
                        String innerUserString = jsonObj.optJSONObject("data").optString("inner_user");
                        SettingsStore.putString("settings", "inner_user", jsonObj.optJSONObject("data").optString("inner_user"));
						// Off for inner users unless running a debug build
						if (innerUserString.equals("0") || (Boolean) AppConfig.getConfigValue("DEBUG")) {
							Analytics.setCatchExceptions(true);
						} else {
							Analytics.setCatchExceptions(false);
						}
						// The home menu config is replaced only when home_cfg_plus is in the
						// reply.
						if(jsonObj.optJSONObject("data").has("home_cfg_plus")){
							HomeMenuManager.getInstance().saveHomeCfgPro(jsonObj.optJSONObject("data").optString("home_cfg_plus"));
						}
						// userStatus is sent as a string, and is empty when the field is absent.
						callback.onValue(userStatus);

                    } else {
                        // On a non-zero errno this method passes the whole raw response to
                        // onMessage instead of errmsg, unlike the other methods here. The caller
                        // gets JSON text, not a ready message.
                        callback.onMessage(response);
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

        }, null, params).reloadWithTimeout(reloadTimes);
    }

    /**
     * Posts to setCoSetting with the prefix fixed to co_setting and cmm_key fixed to pid. The
     * given pid and cmmValue are sent under the keys pid and cmm_value.
     */
    @Override
    public void onAction(String pid, String cmmValue, final TextCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("prefix", "co_setting");
        params.put("cmm_key", "pid");
        params.put("pid", pid);
        params.put("cmm_value", cmmValue);
        new ApiRequest(Request.Method.POST, "/Login/setCoSetting", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {

                    JSONObject jsonObj = new JSONObject(response);
                    int result = jsonObj.getInt("errno");
                    if (result == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jsonObj.optString("errmsg"));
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
        }, null, params).reload();
    }

    /**
     * Logs in through login with 0 passed on as reloadTimes, so this path gets the same store
     * writes and callback results.
     */
    @Override
    public void submitSimple(String userphone, String password, final ValueCallback2 callback) {
        login(userphone, password, 0, callback);
    }

    /**
     * Resets a password through modifyPassword, using type 1, the phone number, a verify code and
     * the new password. It reports only completion or the server's errmsg.
     */
    @Override
    public void onAction(String userphone, String verify, String newPwd, final TextCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("mobile", userphone);
        params.put("verify_code", verify);
        params.put("old_password", "");
        params.put("new_password", newPwd);
        new ApiRequest(Request.Method.POST, "/Login/modifyPassword", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {

                    JSONObject jsonObj = new JSONObject(response);
                    int result = jsonObj.getInt("errno");
                    if (result == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jsonObj.optString("errmsg"));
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
        }, null, params).reload();
    }

    /**
     * Reads one assistant setting by GET. The value of cmmKey is used both as the cmm_key entry
     * and as a parameter name of its own.
     */
    @Override
    public void onAction(String prefix, String cmmKey, String cmmValue, final ValueCallback2 callback) {

        Map<String, String> params = new HashMap<>();
        params.put("prefix", prefix);
        params.put("cmm_key", cmmKey);
        // For example, with cmmKey "pid" and cmmValue "7" the map holds prefix, cmm_key=pid and
        // pid=7. If cmmKey were "prefix" or "cmm_key", this put would overwrite the entry written
        // above.
        params.put(cmmKey, cmmValue);

        new ApiRequest(Request.Method.GET, "/Login/getAssistantSetting", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int result = jsonObj.getInt("errno");
                    if (result == 0) {
                        // optString turns data into text whatever its JSON type, and gives an
                        // empty string when data is missing.
                        callback.onValue(jsonObj.optString("data"));
                    } else {
                        String msg = jsonObj.optString("errmsg");
                        callback.onMessage(msg);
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
        }, params, null).reload();
    }

    /**
     * Writes one assistant setting, building the same map as the reader above plus cmm_value for
     * the new content. It still sends the request as GET.
     */
    @Override
    public void onAction(String prefix, String cmmKey, String cmmValue, String content, final TextCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("prefix", prefix);
        params.put("cmm_key", cmmKey);
        params.put(cmmKey, cmmValue);
        // This put comes after the cmmKey entry, so if cmmKey were "cmm_value" the content would
        // replace cmmValue.
        params.put("cmm_value", content);

        new ApiRequest(Request.Method.GET, "/Login/setAssistantSetting", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int result = jsonObj.getInt("errno");
                    if (result == 0) {
                        callback.onComplete();
                    } else {
                        String msg = jsonObj.optString("errmsg");
                        callback.onMessage(msg);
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
        }, params, null).reload();
    }

    /**
     * Registers a new account through mobileRegister. Both password fields are sent as given, and
     * no match between them is checked here.
     */
    @Override
    public void onFullAction(String telephone, String company_name, String passwd, String passwd_rep, String purpose, final TextCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("telephone", telephone);
        params.put("passwd", passwd);
        params.put("passwd_rep", passwd_rep);
        params.put("purpose", purpose);
        params.put("company_name", company_name);
        Log.i("TAG","PURPOSE="+purpose);
        new ApiRequest(Request.Method.POST, "/Login/mobileRegister", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int result = jsonObj.getInt("errno");
                    if (result == 0) {
						callback.onComplete();
                    } else {
						callback.onMessage(jsonObj.optString("errmsg"));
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
        }, null, params).reload();
    }


    /**
     * Fetches the start-page images and returns them as a list of MMWelcomeImageInfo. The empty
     * map is still passed as the GET parameters.
     */
    @Override
    public void onAction(final ValueCallback2 callback) {
        Map<String, String> params = new HashMap<>();
        // This request uses reloadWithTimeout with 3000, where most others here call reload.
        new ApiRequest(Request.Method.GET, "/Login/getStartPage", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                List<MMWelcomeImageInfo> list = new ArrayList<MMWelcomeImageInfo>();
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    JSONObject mObj = jsonObj.optJSONObject("data");
                    // Success needs errno 0 and a data object. A missing data falls to the errmsg
                    // branch rather than throwing.
                    if (jsonObj.getInt("errno") == 0 && mObj != null) {
                        JSONArray jsonArray = mObj.optJSONArray("picList");
                        // When picList is missing, onMessage gets errmsg, which may be an empty
                        // string on a reply whose errno is 0. An empty picList instead gives
                        // onValue an empty list.
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                list.add(MMWelcomeImageInfo.objectFromData(jsonArray.get(i).toString()));
                            }
							// Each array element is turned back into text and parsed by
							// objectFromData. If any element throws, no list is delivered and the
							// parse-failure message is sent.
							callback.onValue(list);
                        } else {
							callback.onMessage(jsonObj.optString("errmsg"));
                        }
                    } else {
						callback.onMessage(jsonObj.optString("errmsg"));
                    }
                } catch (Exception e) {
					callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
				callback.onMessage(("网络连接不可用，请稍后再试"));
            }
        }, params, null).reloadWithTimeout(3000);
    }

	/**
	 * Asks the server to send a verify code to the given mobile number, then reports only
	 * completion or errmsg.
	 */
	public void sendVerifyCode(String telephone, final TextCallback callback) {
		Map<String, String> params = new HashMap<>();
		params.put("mobile", telephone);
        new ApiRequest(Request.Method.GET, "/Login/sendVerifyCode", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
				try {
					JSONObject jsonObj = new JSONObject(response);

					if (jsonObj.getInt("errno") == 0) {
						callback.onComplete();
					} else {
						callback.onMessage(jsonObj.optString("errmsg"));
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
        }, params, null).reload();
	}

	/**
	 * Sends the registration SMS for the given telephone through sendRegisterMsg.
	 */
	@Override
	public void onAction(String telephone, final TextCallback callback) {
		Map<String, String> params = new HashMap<>();
		params.put("telephone", telephone);
        new ApiRequest(Request.Method.GET, "/Login/sendRegisterMsg", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
				try {
					JSONObject jsonObj = new JSONObject(response);
					int result = jsonObj.getInt("errno");
					if (result == 0) {
						callback.onComplete();
					} else {
						callback.onMessage(jsonObj.optString("errmsg"));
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
        }, params, null).reload();
	}

	/**
	 * Switches to another inner user by phone number. It does the same store writes as login,
	 * except is_sign_loan_contract, the promoter fields and the home menu config, and it reports
	 * userStatus the same way.
	 */
	public void innerUserShift(String userphone, final ValueCallback2 callback) {
		Map<String, String> params = new HashMap<>();
		params.put("userphone", userphone);
		params.put("device_id", AppConfig.getDeviceId());
        new ApiRequest(Request.Method.GET, "/Login/innerUserShift", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int result = jsonObj.optInt("errno");
                    if (result == 0) {

                        // As in login, a reply without meta throws here before any key is written,
                        // and the catch reports the parse-failure message.
                        SettingsStore.putString("settings", "uid", jsonObj.getJSONObject("meta").optString("uid"));

                        String mgrUid = "mgr_" + jsonObj.getJSONObject("meta").optString("uid");
                        SettingsStore.putString("152e071200d0435c", "29119275ce27548b", mgrUid);

                        SettingsStore.putString("settings", "pid", jsonObj.getJSONObject("meta").optString("pid"));
                        SettingsStore.putString("settings", "cname", jsonObj.optJSONObject("meta").optString("cname"));

                        SettingsStore.putString("settings", "start_address", jsonObj.optJSONObject("data").optString("start_address"));
                        SettingsStore.putString("settings", "start_phone", jsonObj.optJSONObject("data").optString("start_phone"));
                        SettingsStore.putString("settings", "order_num_key", jsonObj.optJSONObject("data").optString("device_uniq_code"));
                        SettingsStore.putString("settings", "group_id", jsonObj.optJSONObject("data").optString("group_id"));
                        SettingsStore.putBoolean("settings", "can_shift", jsonObj.optJSONObject("data").optBoolean("can_shift"));
                        // This stores the single keys first and then the whole data object, in the
                        // same order as login.
                        SettingsManager.getInstance().saveUserInfo(jsonObj.getJSONObject("data"));

                        if (jsonObj.optJSONObject("data").has("co_offline_info")) {
                            OrderHelper.saveAutoAddOrderNumKey(jsonObj.optJSONObject("data").optString("co_offline_info"));
                        }

                        String userStatus = jsonObj.optJSONObject("data").optString("userStatus");
                        SettingsStore.putString("settings", "use_status", userStatus);
                        String innerUserString = jsonObj.optJSONObject("data").optString("inner_user");
                        SettingsStore.putString("settings", "inner_user", jsonObj.optJSONObject("data").optString("inner_user"));
                        // Off for inner users unless running a debug build
                        if (innerUserString.equals("0") || (Boolean) AppConfig.getConfigValue("DEBUG")) {
                            Analytics.setCatchExceptions(true);
                        } else {
                            Analytics.setCatchExceptions(false);
                        }
                        callback.onValue(userStatus);

                    } else {
                        String msg = jsonObj.optString("errmsg");
                        callback.onMessage(msg);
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
        }, params, null).reload();
	}

	/**
	 * Checks a registration verify code for a telephone by POST to mobileRegisterVerify.
	 */
	public void verifyRegisterCode(String telephone, String verifyCode, final TextCallback callback) {
		Map<String, String> params = new HashMap<>();
		params.put("telephone", telephone);
		params.put("verify", verifyCode);
        new ApiRequest(Request.Method.POST, "/Login/mobileRegisterVerify", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
				try {
					JSONObject jsonObj = new JSONObject(response);
					int result = jsonObj.getInt("errno");
					if (result == 0) {
						callback.onComplete();
					} else {
						callback.onMessage(jsonObj.optString("errmsg"));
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
        }, null, params).reload();
	}

	/**
	 * Loads customer service details and fills a new MMCustomerServiceInfo from the data object.
	 */
	@Override
	public void onFinish(final ValueCallback2 callback) {
		Map<String, String> params = new HashMap<>();
        new ApiRequest(Request.Method.GET, "/Login/customerServiceInfo", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    JSONObject mObj = jsonObj.optJSONObject("data");
                    Log.i("yyy",jsonObj.toString());
                    // Success needs both errno 0 and a data object. Otherwise the errmsg is
                    // reported, even when errno is 0.
                    if (jsonObj.getInt("errno") == 0 && mObj != null) {
						MMCustomerServiceInfo infoModule = new MMCustomerServiceInfo();
						infoModule.fromJson(mObj);
						callback.onValue(infoModule);
                    } else {
						callback.onMessage(jsonObj.optString("errmsg"));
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
        }, params, null).reload();
	}

	/**
	 * Calls appApplyDelay, which follows another reply format: isok equal to 1 means success, and
	 * desc holds the text in both cases.
	 */
	@Override
	public void onDelivered(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/index.php/User/appApplyDelay", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // getInt throws when isok is absent or not numeric, and the catch turns that
                    // into the parse-failure message. Any number other than 1, such as 0, is
                    // treated as failure.
                    int result = jsonObj.getInt("isok");
                    if (result == 1) {
						callback.onValue(jsonObj.optString("desc"));
                    } else {
						callback.onMessage(jsonObj.optString("desc"));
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
        }, null, null).reload();
	}


}
