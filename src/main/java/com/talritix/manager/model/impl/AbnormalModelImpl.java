/*
 * Sends the app's abnormal-record requests to the server through ApiRequest and turns each JSON
 * reply into a callback. Every method builds its parameters, creates one request and starts it
 * with reload(), and the class keeps no state. Every reply is handled the same way: errno 0 means
 * success and leads to onValue or onComplete, and any other errno passes the server's errmsg to
 * onMessage. A reply that throws while being read (not JSON, no errno, no data object) gives a
 * fixed data-error message, and a Volley error gives a fixed connection-unavailable message. Plain
 * string parameters go in a map, while uploads with an image, file or bytes go in a FormData
 * passed through the seven-argument constructor.
 */
package com.talritix.manager.model.impl;

import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.callback.common.AbnormalCallbacks;
import com.talritix.manager.callback.common.CommonCallbacks;
import com.talritix.manager.callback.common.FileCallbacks;
import com.talritix.manager.callback.common.ImageCallbacks;
import com.talritix.manager.callback.common.OperatorCallbacks;
import com.talritix.manager.callback.common.PaymentCallbacks;
import com.talritix.manager.callback.common.UploadCallbacks;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.abnormal.MMAbnormalListResponse;
import com.talritix.manager.model.entity.abnormal.MMOperatorSug;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.network.FormData;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import assistant.common.util.gson.GsonProvider;

/**
 * Implements the model side of seven callback contracts in one class. It has no fields, so one
 * instance can serve all of them and calls cannot affect one another.
 */
public class AbnormalModelImpl implements CommonCallbacks.Model, AbnormalCallbacks.Model, PaymentCallbacks.Model, OperatorCallbacks.Model, ImageCallbacks.Model, FileCallbacks.Model, UploadCallbacks.Model {

    @Override
    public void operateAbnormal(String reqData, final ValueCallback2 callback) {
        // reqData is forwarded unchanged as the single req_data field. On success onValue gets an
        // empty string, so the caller learns only that the operation succeeded, not any data from
        // the reply.
        Map<String, String> params = new HashMap<>();
        params.put("req_data", reqData);
        // POST calls with plain fields pass null in the fifth slot and the map in the sixth; the
        // GET calls below do the reverse.
        new ApiRequest(Request.Method.POST, "/Abnormal/abnormalOp", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws when errno is missing, and that case ends in the catch with
                    // the data-error message rather than with errmsg.
                    if (jsonObject.getInt("errno") == 0) {
                        callback.onValue("");
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError e) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();
    }

    @Override
    public void getAbnormalNum(final ValueCallback2 callback) {
        new ApiRequest(Request.Method.GET, "/Abnormal/abnormalId", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errno") == 0) {
                        // optJSONObject returns null when data is absent, and the chained
                        // optString then throws a NullPointerException that the catch turns into
                        // the data-error message. A data object without abnormal_num gives an
                        // empty string instead.
                        String abnormalNum = jsonObject.optJSONObject("data").optString("abnormal_num");
                        callback.onValue(abnormalNum);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null).reload();
    }

    @Override
    public void updateAbnormalWithBitmap(String type, String abnormalInfo, Bitmap bitmap, final TextCallback callback) {
        // from is always mobile. The image field uploadImg-1 is added only when bitmap is
        // non-null, so a null bitmap sends the text fields alone.
        FormData params = new FormData();
        params.put("type", type);
        params.put("from", "mobile");
        params.put("abnormal_info", abnormalInfo);
        if (bitmap != null) {
            params.put("uploadImg-1", bitmap);
        }
        // The FormData goes in the extra last argument with both map slots null.
        // updateAbnormalWithFile posts to this same endpoint.
        new ApiRequest(Request.Method.POST, "/Abnormal/updateAbnormal", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errno") != 0) {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    } else {
                        callback.onComplete();
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null, params).reload();
    }

    @Override
    public void updateAbnormalWithFile(String type, String abnormalInfo, File file, final TextCallback callback) {
        // Works the same as updateAbnormalWithBitmap, except that the attachment stored under
        // uploadImg-1 is a File instead of a Bitmap.
        FormData params = new FormData();
        params.put("type", type);
        params.put("from", "mobile");
        params.put("abnormal_info", abnormalInfo);
        if (file != null) {
            params.put("uploadImg-1", file);
        }

        new ApiRequest(Request.Method.POST, "/Abnormal/updateAbnormal", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errno") != 0) {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    } else {
                        callback.onComplete();
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null, params).reload();
    }

    @Override
    public void shiftAbnormal(String type, String abnormalId, String info, final TextCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("abnormal_id", abnormalId);
        // attach_info is sent only for the two verify actions; type must be non-null or
        // equals throws before any request is made.
        if (type.equals("verify_pass") || type.equals("verify_refuse")) {
            params.put("attach_info", info);
        }

        // This is a GET with the map in the fifth slot, unlike the POST calls in this class.
        new ApiRequest(Request.Method.GET, "/abnormal/shiftAbnormal", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errno") == 0) {
                        callback.onComplete();
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void getOperatorSuggestions(String orderNum, String filterWord, String opType, final ValueCallback2 callback) {
        // All three values are put unconditionally, so a null argument is stored as a null map
        // value.
        Map<String, String> params = new HashMap<>();
        params.put("order_num", orderNum);
        params.put("filter_word", filterWord);
        params.put("op_type", opType);

        new ApiRequest(Request.Method.POST, "/Abnormal/abnormalOperatorSug", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errno") == 0) {
                        // operator_sug is read as text and parsed by Gson into a list. If it is
                        // absent, optString gives an empty string, for which Gson returns null, so
                        // onValue can receive null rather than an empty list.
                        ArrayList<MMOperatorSug> list = GsonProvider.getGson().fromJson(jsonObject.optJSONObject("data").optString("operator_sug"), new TypeToken<ArrayList<MMOperatorSug>>(){}.getType());
                        callback.onValue(list);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();
    }

    @Override
    public void getAbnormalList(String abnormalType, String beginDate, String endDate, String abnormalState, int num, final int pageSize, final ValueCallback2 callback) {
        // Builds four search_filter entries in bracket notation, each with title, filter_type,
        // parameter, enumerable and isKV keys.
        Map<String, String> params = new HashMap<>();
        params.put("search_filter[date_type][title]", "");
        params.put("search_filter[date_type][filter_type]", "drop");
        // The date_type filter is the same on every call. Only op_date, abnormal_type and
        // abnormal_state take values from the arguments.
        params.put("search_filter[date_type][parameter][]", "10");
        params.put("search_filter[date_type][enumerable]", "true");
        params.put("search_filter[date_type][isKV]", "false");

        params.put("search_filter[op_date][title]", "登记时间");
        params.put("search_filter[op_date][filter_type]", "Date");
        // The date range travels as one value joined by an underscore. For example, beginDate A
        // and endDate B are sent as A_B.
        params.put("search_filter[op_date][parameter][]", beginDate + "_" + endDate);
        params.put("search_filter[op_date][enumerable]", "false");
        params.put("search_filter[op_date][isKV]", "false");

        params.put("search_filter[abnormal_type][title]", "异常类型");
        params.put("search_filter[abnormal_type][filter_type]", "drop");
        params.put("search_filter[abnormal_type][parameter][]", abnormalType);
        params.put("search_filter[abnormal_type][enumerable]", "true");
        params.put("search_filter[abnormal_type][isKV]", "false");

        params.put("search_filter[abnormal_state][title]", "异常状态");
        params.put("search_filter[abnormal_state][filter_type]", "drop");
        params.put("search_filter[abnormal_state][parameter][]", abnormalState);
        params.put("search_filter[abnormal_state][enumerable]", "true");
        params.put("search_filter[abnormal_state][isKV]", "false");

        // num is sent as the page index and pageSize as the page size, both turned into decimal
        // strings.
        params.put("pager[index]", String.valueOf(num));
        params.put("pager[pagesize]", String.valueOf(pageSize));

        new ApiRequest(Request.Method.GET, "/Abnormal/abnormalListV2", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errno") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        MMAbnormalListResponse abnormalListResponse = MMAbnormalListResponse.fromJson(data);
                        // hasMore is inferred from how full the page is. With pageSize 20, a page
                        // of 20 items sets it true and 19 sets it false. An exactly full last page
                        // therefore causes one extra request, which returns fewer items.
                        abnormalListResponse.setHasMore(abnormalListResponse.getAbnormalList().size() >= pageSize);
                        callback.onValue(abnormalListResponse);
                    } else {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, params, null).reload();
    }

    @Override
    public void uploadAbnormalPictureBytes(byte[] bytes, int operatorIndex, String abnormal_num, final ValueCallback2 callback) {
        FormData formData = new FormData();
        // op_type 0 is used here and op_type 1 in uploadAbnormalPicture, against the same
        // pictureUpLoad endpoint.
        formData.put("op_type", String.valueOf(0));
        formData.put("operator_type", String.valueOf(operatorIndex));
        formData.put("abnormal_num", abnormal_num);

        // The bytes are sent under the field file with the fixed file name no_name.jpg.
        formData.put("file", bytes, "no_name.jpg");
        new ApiRequest(Request.Method.POST, "/Abnormal/pictureUpLoad", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errno") != 0) {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    } else {
                        // On success onValue gets the string 0, matching the op_type sent. The
                        // other upload method returns 1, so a shared callback can tell the two
                        // calls apart.
                        callback.onValue("0");
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, null, formData).reload();
    }

    @Override
    public void uploadAbnormalPicture(int operatorIndex, final int index, String abnormalId, final ValueCallback2 callback) {
        // Sends no image data, only op_type 1 with index, operator_type and abnormal_num as plain
        // POST fields.
        Map<String, String> params = new HashMap<>();
        params.put("op_type", String.valueOf(1));
        params.put("index", String.valueOf(index));
        params.put("operator_type", String.valueOf(operatorIndex));
        params.put("abnormal_num", abnormalId);
        new ApiRequest(Request.Method.POST, "/Abnormal/pictureUpLoad", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errno") != 0) {
                        callback.onMessage(jsonObject.optString("errmsg"));
                    } else {
                        // On success onValue gets the string 1, matching the op_type sent.
                        callback.onValue("1");
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, null, params).reload();

    }
}
