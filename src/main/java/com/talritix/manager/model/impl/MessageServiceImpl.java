/*
 * Calls a messaging and reporting backend through ApiRequest and turns its JSON replies into model
 * objects that are handed to callbacks. Each method builds a string parameter map, creates an
 * ApiRequest with a response callback and a Volley error callback, and chains reload() onto it. A
 * reply counts as successful when its "errno" field is 0. The "data" field is then parsed by a
 * model's own fromJson, by GsonProvider's instance, or by a Gson that skips final, transient and
 * static fields. Failures reach the caller through onMessage, except in the four send methods,
 * which return a ChatSendMessageResponse marked with isError and errMsg.
 */
package com.talritix.manager.model.impl;

import android.content.Context;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.chat.AccountCallbacks;
import com.talritix.manager.chat.AccountInfoCallbacks;
import com.talritix.manager.chat.ChatCallbacks;
import com.talritix.manager.chat.ChatClearCallbacks;
import com.talritix.manager.chat.ChatNotifyCallbacks;
import com.talritix.manager.chat.ChatSessionCallbacks;
import com.talritix.manager.chat.NotifyCallbacks;
import com.talritix.manager.chat.ShareCallbacks;
import com.talritix.manager.model.ExpressApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMDaily;
import com.talritix.manager.model.entity.MMDepartDetail;
import com.talritix.manager.model.entity.MMFollowItem;
import com.talritix.manager.model.entity.MMIncomeDetail;
import com.talritix.manager.model.entity.MMMessageWaybill;
import com.talritix.manager.model.entity.MMWaybillSharedInfo;
import com.talritix.manager.model.entity.message.ChatListResponse;
import com.talritix.manager.model.entity.message.ChatMessageItem;
import com.talritix.manager.model.entity.message.ChatSendMessageResponse;
import com.talritix.manager.model.entity.message.MMAccountInfo;
import com.talritix.manager.model.entity.message.MMAppShareInfo;
import com.talritix.manager.model.entity.message.MMChat;
import com.talritix.manager.model.entity.message.MMDailyInfo;
import com.talritix.manager.model.entity.message.MMMsg;
import com.talritix.manager.model.entity.message.MMMsgChatType;
import com.talritix.manager.model.entity.message.MMMsgPayVehicle;
import com.talritix.manager.model.entity.message.MMSettings;
import com.talritix.manager.model.entity.message.NoticeListResponse;
import com.talritix.manager.model.entity.transfer.MMTransfer;
import com.talritix.manager.network.ApiRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object serves several Action interfaces and ExpressApi. The overloads of onAction and
 * onActionById are told apart only by their parameter lists, so a caller's argument types pick
 * which endpoint is hit. The class has no fields, so calls share no state and can run in any
 * order.
 */
public class MessageServiceImpl implements ChatCallbacks.Action, ChatNotifyCallbacks.Action, ChatSessionCallbacks.Action, AccountCallbacks.Action, ShareCallbacks.Action, ChatClearCallbacks.Action, NotifyCallbacks.Action, AccountInfoCallbacks.Action, ExpressApi {

	@Override
	public void uploadFile(Context context, String type, String authToken, String userId, final int pageSize, final ListFlagCallback callback) {
		Map<String, String> param = new HashMap<>();
		// pageSize is sent as the requested count and is reused below for the has-more test. For
		// example, with 20 requested and 20 returned, the flag is true; with 15 returned, it is
		// false.
		param.put("count", pageSize + "");
		param.put("type", type);
		param.put("mid", userId);
		new ApiRequest(Request.Method.GET, "/Message/getChatDetail2", new ApiRequest.ResponseCallback() {

			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					// getInt throws when errno is absent, so a reply without it goes to the catch
					// block rather than being taken as success.
					if (0 == json.getInt("errno")) {
						JSONArray orders = json.optJSONArray("data");
						ArrayList<Object> gstOrders = new ArrayList<>();
						// A missing or non-array "data" field leaves gstOrders empty, so onItems
						// still runs, with an empty list and false.
						if (orders != null) {
							// The type value picks the item model: "2" parses entries as MMDaily,
							// and any other value, including an unknown one, parses them as
							// MMMessageWaybill. A null type throws here and is reported as the
							// network message.
							if (type.equals("2")) {
								for (int i = 0; i < orders.length(); i++) {
									MMDaily gstOrder = new MMDaily();
									JSONObject orderJson = orders.optJSONObject(i);
									gstOrder.fromJson(orderJson);
									gstOrders.add(gstOrder);
								}
							} else {
								for (int i = 0; i < orders.length(); i++) {
									MMMessageWaybill gstOrder = new MMMessageWaybill();
									JSONObject orderJson = orders.optJSONObject(i);
									gstOrder.fromJson(orderJson);
									gstOrders.add(gstOrder);
								}
							}
						}

						// The list is typed as Object because it holds either model class, and the
						// caller must cast based on the type it sent.
						callback.onItems(gstOrders, gstOrders.size() >= pageSize);

					} else {
						// A non-zero errno is reported with the connection message and not the
						// server's errmsg, so the caller cannot tell a server refusal from a
						// network failure here.
						callback.onMessage("网络连接不可用，请稍后再试");
					}
				} catch (Exception e) {
					callback.onMessage("网络连接不可用，请稍后再试");
				}
			}

		}, new ApiRequest.ErrorCallback() {

			@Override
			public void onError(VolleyError error) {
				callback.onMessage("网络连接不可用，请稍后再试");
			}
		}, param, null).reload();
	}

	@Override
	public void cancelAll(final ValueCallback2 callback) {
		new ApiRequest(Request.Method.GET, "/Message/getChatList2", new ApiRequest.ResponseCallback() {

			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						// getString throws when "data" is absent, which sends that case to the
						// data-error message rather than to onValue.
						MMChat model = GsonProvider.get().fromJson(json.getString("data"), MMChat.class);
						callback.onValue(model);
					} else {
						callback.onMessage(json.optString("errmsg"));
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

	@Override
	public void onAction(ChatMessageItem model, String toUid, final ValueCallback2 callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("toUid", toUid);
		// Only the content field is copied into the msg JSON, and msgType is fixed at "1".
		// model.msg must be non-null: this line runs before the request and outside any try, so a
		// null would throw straight to the caller.
		JsonObject msg = new JsonObject();
		msg.addProperty("content", model.msg.content);
		params.put("msg", msg.toString());
		params.put("msgType", "1");
		// The item's localId goes out with the request, and the same item object comes back in
		// model1.data, so the caller gets its own item back.
		params.put("localId", String.valueOf(model.localId));

		// model1 is final so that the response and error callbacks can change and return it. Every
		// branch below calls onValue with it, and onMessage is never used.
		final ChatSendMessageResponse model1 = new ChatSendMessageResponse();
		model1.type = 1;
		model1.data = model;

		new ApiRequest(Request.Method.GET, "/Notice/sendMsg", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						callback.onValue(model1);
					} else {
						// On a server refusal, errMsg takes the server's errmsg, which optString
						// turns into an empty string if that field is absent.
						model1.isError = true;
						model1.errMsg = json.optString("errmsg");
						callback.onValue(model1);
					}
				} catch (Exception e) {
					model1.isError = true;
					model1.errMsg = "网络数据错误，请稍后再试";
					callback.onValue(model1);
				}
			}

		}, new ApiRequest.ErrorCallback() {

			@Override
			public void onError(VolleyError error) {
				model1.isError = true;
				model1.errMsg = "网络连接不可用，请稍后再试";
				callback.onValue(model1);
			}
		}, params, null).reload();
	}

	@Override
	public void onActionById(String noticeId, int pageSize, int pageIndex, final ValueCallback2 callback) {

		Map<String, String> params = new HashMap<>();
		params.put("noticeId", noticeId);
		params.put("pageSize", pageSize + "");
		params.put("pageIndex", pageIndex + "");


		new ApiRequest(Request.Method.GET, "/Notice/readCustomerNotice", new ApiRequest.ResponseCallback() {

			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						// optString gives an empty string when "data" is absent, so what reaches
						// onValue in that case depends on how the provider's parser treats empty
						// input.
						MMAccountInfo model = GsonProvider.get().fromJson(json.optString("data"), MMAccountInfo.class);
						callback.onValue(model);
					} else {
						callback.onMessage(json.optString("errmsg"));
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

	@Override
	public void onAction(String lastId, int pageSize, final int direct, String uid, final ValueCallback2 callback) {

		// params is final because the response callback reads "uid" back from it after the request
		// returns.
		final HashMap<String, String> params = new HashMap<>();
		params.put("lastId", lastId);
		params.put("pageSize", String.valueOf(pageSize));
		params.put("direct", String.valueOf(direct));
		params.put("uid", uid);

		new ApiRequest(Request.Method.GET, "/Notice/getChatList", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						GsonBuilder gsonb = new GsonBuilder();
						// A new Gson is built on each success, and it skips final, transient and
						// static fields of ChatListResponse when filling the object.
						Gson gson = gsonb.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();
						// If "data" is missing, optString yields "", which Gson parses to null.
						// The next line then throws, and the caller receives the data-error
						// message.
						ChatListResponse model = gson.fromJson(json.optString("data"), ChatListResponse.class);
						// The request's direct and uid are stamped onto the response, overwriting
						// any values parsed from data, so the caller can match the page to the
						// request that produced it.
						model.direct = direct;
						model.uid = params.get("uid");
						callback.onValue(model);
					} else {
						callback.onMessage(json.optString("errmsg"));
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

	@Override
	public void queryByIds(String uid, final int pageSize, ArrayList<String> types, final ListFlagCallback callback) {

		final Map<String, String> param = new HashMap<>();
		param.put("count", String.valueOf(pageSize));
		// Each type becomes its own indexed key. For example, ["1","3"] becomes type_list[0]=1 and
		// type_list[1]=3, and an empty list sends no type keys at all.
		for (int i = 0; i < types.size(); i++) {
			param.put("type_list[" + i + "]", types.get(i));
		}
		param.put("mid", uid);

		new ApiRequest(Request.Method.GET, "/Message/getChatDetail2", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						ArrayList<Object> orders = new ArrayList<>();
						JSONArray array = json.optJSONArray("data");
						if (array != null) {
							for (int i = 0; i < array.length(); i++) {
								JSONObject obj = array.optJSONObject(i);
								MMMsg msg = new MMMsg();
								msg.fromJson(obj);
								orders.add(msg);
							}
						}

						// The has-more flag compares the item count with pageSize, the same value
						// sent as "count"; a full page signals more, and a null or missing data
						// array gives an empty list and false.
						callback.onItems(orders, orders.size() >= pageSize);

					} else {
						// As in uploadFile, a non-zero errno is reported with the connection
						// message and not with errmsg.
						callback.onMessage("网络连接不可用，请稍后再试");
					}
				} catch (Exception e) {
					callback.onMessage("网络连接不可用，请稍后再试");
				}
			}
		}, new ApiRequest.ErrorCallback() {

			@Override
			public void onError(VolleyError error) {
				callback.onMessage("网络连接不可用，请稍后再试");
			}
		}, param, null).reload();
	}

	@Override
	public void fetchDetail(String config, final TextCallback callback) {
		Map<String, String> param = new HashMap<>();
		param.put("config", config);
		// Here the map goes in the last ApiRequest argument, while the GET calls pass theirs in
		// the argument before it. saveConfig and getConfig are the two POST calls here.
		new ApiRequest(Request.Method.POST, "/Message/saveConfig", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						callback.onComplete();
					} else {
						callback.onMessage(json.optString("errmsg"));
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
		}, null, param).reload();
	}

	@Override
	public void fetchList(String query, final ValueCallback2 callback) {
		Map<String, String> param = new HashMap<>();
		param.put("query", query);
		new ApiRequest(Request.Method.GET, "/Contact/followSug", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					// optInt gives 0 when errno is absent, so a reply without errno is treated as
					// success here, unlike the getInt checks elsewhere.
					if (0 == json.optInt("errno")) {
						List<Object> data = new ArrayList<>();
						// Entries are grouped by role key; items of role 10 are left out
						JSONObject tmpobj = json.optJSONObject("data");
						// For example, data {"10":[a],"20":[b,c]} gives b and c with role 20. Key
						// order follows JSONObject's key iterator.
						Iterator it = tmpobj.keys();
						while (it.hasNext()) {
							String key = (String) it.next();
							JSONArray value = tmpobj.optJSONArray(key);
							if (value != null) {
								for (int i = 0; i < value.length(); i++) {
									JSONObject typesObj = value.optJSONObject(i);
									MMFollowItem item = new MMFollowItem();
									item.fromJson(typesObj);
									// Each item is parsed before the role test, so role-10 entries
									// are still parsed and then dropped. A key that is not an
									// integer throws NumberFormatException, which discards the
									// whole result and gives the data-error message.
									if (Integer.valueOf(key) != 10) {
										item.setRole(Integer.valueOf(key));
										data.add(item);
									}
								}
							}
						}
						callback.onValue(data);

					} else {
						String errmsg = json.optString("errmsg");
						callback.onMessage(errmsg);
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
		}, param, null).reload();
	}

	@Override
	public void onActionById(String snapId, String friendId, final ValueCallback2 callback) {

		HashMap<String, String> params = new HashMap<>();
		params.put("snapId", snapId);
		params.put("friendId", friendId);
		final ChatSendMessageResponse model1 = new ChatSendMessageResponse();
		model1.type = 3;

		new ApiRequest(Request.Method.GET, "/Notice/sendAccountNotice", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						callback.onValue(model1);
					} else {
						model1.isError = true;
						model1.errMsg = json.optString("errmsg");
						callback.onValue(model1);
					}
				} catch (Exception e) {
					model1.isError = true;
					model1.errMsg = "网络数据错误，请稍后再试";
					callback.onValue(model1);
				}
			}

		}, new ApiRequest.ErrorCallback() {

			@Override
			public void onError(VolleyError error) {
				model1.isError = true;
				model1.errMsg = "网络连接不可用，请稍后再试";
				callback.onValue(model1);
			}
		}, params, null).reload();
	}

	@Override
	public void submitForm(String type, String name, String telephone, final TextCallback callback) {
		Map<String, String> param = new HashMap<>();
		param.put("type", type);
		param.put("name", name);
		param.put("telephone", telephone);
		new ApiRequest(Request.Method.GET, "/Contact/follow", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.optInt("errno")) {
						callback.onComplete();
					} else {
						String errmsg = json.optString("errmsg");
						callback.onMessage(errmsg);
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
		}, param, null).reload();
	}

	@Override
	public void submitWithExtras(String telephone, String page, String count, final String type, final ValueCallback2 callback) {
		Map<String, String> param = new HashMap<>();
		param.put("telephone", telephone);
		param.put("page", page);
		param.put("count", count);
		param.put("type", type);
		new ApiRequest(Request.Method.GET, "/Message/getFollowDetail", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.optInt("errno")) {
						List<Object> data = new ArrayList<>();
						JSONObject tmpobj = json.optJSONObject("data");
						// Only the exact type "driver" maps orders to MMMsgPayVehicle; every
						// other type maps them to MMTransfer. A missing data object throws and is
						// reported as a data error.
						if (type.equals("driver")) {
							// A missing "order_list" array gives an empty list rather than an
							// error.
							JSONArray list = tmpobj.optJSONArray("order_list");
							if (list != null) {
								for (int i = 0; i < list.length(); i++) {
									JSONObject item = list.optJSONObject(i);
									MMMsgPayVehicle payVehicle = new MMMsgPayVehicle();
									payVehicle.fromJson(item);
									data.add(payVehicle);
								}
							}
						} else {
							JSONArray list = tmpobj.optJSONArray("order_list");
							if (list != null) {
								for (int i = 0; i < list.length(); i++) {
									JSONObject item = list.optJSONObject(i);
									MMTransfer transfer = new MMTransfer();
									transfer.fromJson(item);
									data.add(transfer);
								}
							}
						}

						callback.onValue(data);
					} else {
						String errmsg = json.optString("errmsg");
						callback.onMessage(errmsg);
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
		}, param, null).reload();
	}

	@Override
	public void onAction(String noticeType, String billingDate, String pageIndex, String consignorPhone, String consigneePhone, int pageCapability, final ValueCallback2 callback) {
		HashMap<String, String> params = new HashMap<>();
		params.put("noticeType", noticeType);
		params.put("billing_date", billingDate);
		// settle_status and expense_type are fixed, so this check and createAccount below always
		// filter on unsettled bills with expense type -1.
		params.put("settle_status", "unsettled");
		params.put("expense_type", "-1");
		params.put("consignor_phone", consignorPhone);
		params.put("consignee_phone", consigneePhone);
		params.put("page_capability", pageCapability + "");

		new ApiRequest(Request.Method.GET, "/Notice/checkAccountExist", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						JSONObject data = json.optJSONObject("data");
						// Only exist == 1 gives true. Any other value, or a missing "exist" field,
						// gives false, because optInt defaults to 0. A missing data object throws
						// and is reported as a data error.
						callback.onValue(data.optInt("exist") == 1 ? true : false);
					} else {
						callback.onMessage(json.optString("errmsg"));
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

	@Override
	public void onAction(String noticeType, String billingDate, String pageIndex, String pageSize, String consignorPhone, String consigneePhone, int pageCapability, String snapId, int size, int index, final ValueCallback2 callback) {

		HashMap<String, String> params = new HashMap<>();
		params.put("noticeType", noticeType);
		params.put("billing_date", billingDate);
		params.put("settle_status", "unsettled");
		params.put("expense_type", "-1");
		params.put("consignor_phone", consignorPhone);
		params.put("consignee_phone", consigneePhone);
		params.put("page_capability", pageCapability + "");

		params.put("snapId", snapId);
		// Paging here comes from the int arguments size and index, which are turned into strings.
		params.put("pageSize", size + "");
		params.put("pageIndex", index + "");

		new ApiRequest(Request.Method.GET, "/Notice/createAccount", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						MMAccountInfo model = GsonProvider.get().fromJson(json.optString("data"), MMAccountInfo.class);
						callback.onValue(model);
					} else {
						callback.onMessage(json.optString("errmsg"));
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

	@Override
	public void clearCache(final ValueCallback2 callback) {
		new ApiRequest(Request.Method.POST, "/Message/getConfig", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						// fromJson returns the model itself, which lets construction and filling
						// happen in one expression.
						MMSettings obj = new MMSettings().fromJson(json.optJSONObject("data"));
						callback.onValue(obj);
					} else {
						callback.onMessage(json.optString("errmsg"));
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

	@Override
	public void removeItem(String orderId, final ValueCallback2 callback) {
		Map<String, String> param = new HashMap<>();
		param.put("order_id", orderId);
		new ApiRequest(Request.Method.GET, "/Message/getOrderShareInfo", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.optInt("errno")) {
						JSONObject obj = json.optJSONObject("data");
						MMWaybillSharedInfo info = new MMWaybillSharedInfo();
						// A missing data object still yields an empty MMWaybillSharedInfo through
						// onValue and not an error. Like the other optInt checks, a missing errno
						// counts as success.
						if (obj != null) {
							info.fromJson(obj);
						}
						callback.onValue(info);
					} else {
						String errmsg = json.optString("errmsg");
						callback.onMessage(errmsg);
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
		}, param, null).reload();
	}

	@Override
	public void onUpdate(String order, String friendId, final ValueCallback2 callback) {

		HashMap<String, String> params = new HashMap<>();
		params.put("order", order);
		params.put("friendId", friendId);
		final ChatSendMessageResponse model1 = new ChatSendMessageResponse();
		model1.type = 2;
		new ApiRequest(Request.Method.GET, "/Notice/sendShareOrder", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						callback.onValue(model1);
					} else {
						model1.isError = true;
						model1.errMsg = json.optString("errmsg");
						callback.onValue(model1);
					}
				} catch (Exception e) {
					model1.isError = true;
					model1.errMsg = "网络数据错误，请稍后再试";
					callback.onValue(model1);
				}
			}

		}, new ApiRequest.ErrorCallback() {

			@Override
			public void onError(VolleyError error) {
				model1.isError = true;
				model1.errMsg = "网络连接不可用，请稍后再试";
				callback.onValue(model1);
			}
		}, params, null).reload();
	}

	@Override
	public void loadAppShareInfo(final ValueCallback2 model) {
		new ApiRequest(Request.Method.GET, "/Message/getAppShareInfo", new ApiRequest.ResponseCallback() {

			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						MMAppShareInfo info = new MMAppShareInfo();
						// fromJSON's return value is what reaches onValue, not the info instance
						// directly.
						model.onValue(info.fromJSON(json.optJSONObject("data")));
					} else {
						model.onMessage(json.optString("errmsg"));
					}
				} catch (Exception e) {
					model.onMessage("网络数据错误，请稍后再试");
				}
			}
		}, new ApiRequest.ErrorCallback() {

			@Override
			public void onError(VolleyError error) {
				model.onMessage("网络连接不可用，请稍后再试");
			}
		}, null, null).reload();
	}

	@Override
	public void refreshItem(String datetime, final ValueCallback2 callback) {
		Map<String, String> param = new HashMap<>();
		// The same datetime is sent as both start_time and end_time, so the requested range starts
		// and ends on that single value.
		param.put("start_time", datetime);
		param.put("end_time", datetime);
		new ApiRequest(Request.Method.GET, "/Message/getDailyOperationReport", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						// A missing data object makes the next line throw on toString, which sends
						// that case to the data-error message.
						JSONObject tmpobj = json.optJSONObject("data");
						MMDailyInfo info = GsonProvider.get().fromJson(tmpobj.toString(), MMDailyInfo.class);
						callback.onValue(info);
					} else {
						callback.onMessage(json.optString("errmsg"));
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
		}, param, null).reload();
	}

	@Override
	public void onRemove(String batchInfo, String friendId, final ValueCallback2 callback) {

		HashMap<String, String> params = new HashMap<>();
		params.put("batchInfo", batchInfo);
		params.put("friendId", friendId);
		final ChatSendMessageResponse model1 = new ChatSendMessageResponse();
		// The send methods use types 1 to 4 for the chat message, order share, account notice and
		// payment batch, so callers can tell on the shared callback which send finished.
		model1.type = 4;
		new ApiRequest(Request.Method.GET, "/Notice/createPayBatchNotice", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						callback.onValue(model1);
					} else {
						model1.isError = true;
						model1.errMsg = json.optString("errmsg");
						callback.onValue(model1);
					}
				} catch (Exception e) {
					model1.isError = true;
					model1.errMsg = "网络数据错误，请稍后再试";
					callback.onValue(model1);
				}
			}

		}, new ApiRequest.ErrorCallback() {

			@Override
			public void onError(VolleyError error) {
				model1.isError = true;
				model1.errMsg = "网络连接不可用，请稍后再试";
				callback.onValue(model1);
			}
		}, params, null).reload();
	}

	@Override
	public void onAction(final ValueCallback2 callback) {
		new ApiRequest(Request.Method.GET, "/Message/getMultiMessage", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						new MMMsgChatType();
						callback.onValue(MMMsgChatType.objectFromData(json.optString("data")));
					} else {
						callback.onMessage(json.optString("errmsg"));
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

	@Override
	public void deleteItem(String datetime, final ValueCallback2 callback) {
		Map<String, String> param = new HashMap<>();
		param.put("start_time", datetime);
		param.put("end_time", datetime);
		new ApiRequest(Request.Method.GET, "/Message/getIncomeDetail", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						JSONObject tmpobj = json.optJSONObject("data");
						MMIncomeDetail info = GsonProvider.get().fromJson(tmpobj.toString(), MMIncomeDetail.class);
						callback.onValue(info);
					} else {
						callback.onMessage(json.optString("errmsg"));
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
		}, param, null).reload();
	}

	@Override
	public void onFinish(final ValueCallback2 callback) {

		HashMap<String, String> params = new HashMap<>();
		// The last fetch time is stored per user id
		params.put("lastTime", SettingsStore.get("settings", "notify_get_last_time" + SettingsStore.get("settings", "uid", "")));

		new ApiRequest(Request.Method.GET, "/Notice/getNoticeList", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						GsonBuilder gsonb = new GsonBuilder();
						Gson gson = gsonb.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();
						NoticeListResponse model = gson.fromJson(json.optString("data"), NoticeListResponse.class);
						callback.onValue(model);
					} else {
						callback.onMessage(json.optString("errmsg"));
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

	@Override
	public void editItem(String datetime, final ValueCallback2 callback) {
		Map<String, String> param = new HashMap<>();
		param.put("start_time", datetime);
		param.put("end_time", datetime);
		new ApiRequest(Request.Method.GET, "/Message/carStartDetail", new ApiRequest.ResponseCallback() {
			@Override
			public void onResult(String result) {
				try {
					JSONObject json = new JSONObject(result);
					if (0 == json.getInt("errno")) {
						// As in the other report methods, a missing data object throws on toString
						// and ends in the data-error message.
						JSONObject tmpobj = json.optJSONObject("data");
						MMDepartDetail info = GsonProvider.get().fromJson(tmpobj.toString(), MMDepartDetail.class);
						callback.onValue(info);
					} else {
						callback.onMessage(json.optString("errmsg"));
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
		}, param, null).reload();
	}

}
