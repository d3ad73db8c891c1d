/*
 * Uploads a trace entry with photos through DriverRemoteModel. onLoaded decodes and compresses
 * each image path into a JPEG part, collects the order ids into a Gson JsonArray, builds a JSON
 * body with batch, link, type and description, and submits the body and parts together. A reply
 * whose data parses as a JSON object counts as success. Both onResponse and a parse failure end in
 * onFailure with an error message.
 */
package com.talritix.assistant.presenter.driver;

import android.graphics.Bitmap;
import android.net.Uri;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.AppConfig;

import com.talritix.assistant.driver.UploadTraceContract;
import com.talritix.assistant.model.api.DriverRemoteModel;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.util.ImageCompressor;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TracePresenter implements UploadTraceContract.Callback2{

    private final UploadTraceContract.ResultCallback view;
    private final UploadTraceContract.Request2 model;

    public TracePresenter(final UploadTraceContract.ResultCallback view) {
        this.view = view;
        this.model = new DriverRemoteModel();
    }

    @Override
    public void onLoaded(String b_basic_id, String b_link_id, ArrayList<String> od_list, String trace_type, String desc, ArrayList<String> paths) {
        // Maps each multipart part name to its JPEG body; an empty map means no photos are sent.
        Map<String,RequestBody> map = new HashMap<>();
        // count advances only after a part is added, so the image names are numbered without gaps
        // when some images fail.
        int count = 0;
        // paths must not be null; an empty list simply produces no image parts.
        for (String path : paths) {
            try {
                Bitmap bitmap = ImageCompressor.decode(AppConfig.getContext(), Uri.parse("file://" + path), 1280, 1280);
                byte[] buffer = ImageCompressor.compress(bitmap, 1024);
                // The key embeds a closing quote and a filename clause, so a form-data header
                // built from it reads name="images[]"; filename="...". The name is the MD5 of the
                // path plus the counter: the third successful image gets md5(path) followed by 2
                // and .jpg, so the same path added twice still produces two distinct map keys.
                map.put("images[]\"; filename=\"" + CryptoUtil.md5(path) + count + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), buffer));
                count++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        JsonArray array = new JsonArray();
        // A null order list produces an empty od_link_ids array rather than leaving the key out.
        if (od_list != null) {
            for (String od_link_id : od_list) {
                array.add(od_link_id);
            }
        }

        JsonObject data = new JsonObject();
        data.addProperty("b_basic_id", b_basic_id);
        data.addProperty("b_link_id", b_link_id);
        data.add("od_link_ids", array);
        data.addProperty("trace_type", trace_type);
        data.addProperty("desc", desc);

        model.submitUploadTrace(data.toString(), map, new ResponseFailureCallback() {

            @Override
            public void onResponse(MMResponse response) {
                view.onFailure(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                try {
                    // 返回数据无法解析为 JSON 时按失败处理
                    new JSONObject(response.getData());
                    view.onSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Replaces the server's message with a fixed retry text, then calls onResponse
                    // so that the view receives onFailure, as on the other failure path.
                    response.setErrmsg("网络请求失败，请稍后重试");
                    onResponse(response);
                }
            }
        });
    }
}
