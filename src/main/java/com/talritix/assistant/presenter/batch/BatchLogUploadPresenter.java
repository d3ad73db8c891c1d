/*
 * Uploads a set of trace images for a batch log. Each local image path is loaded scaled,
 * compressed to bytes and added as one multipart part. The parts are then sent through
 * DeliveryApiImpl together with a JSON block of text parameters. The presenter is its own
 * callback: onResponse shows the reply's error message and onResponseFailed tells the view the
 * upload is done.
 */
package com.talritix.assistant.presenter.batch;

import android.graphics.Bitmap;
import android.net.Uri;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.AppConfig;

import com.talritix.assistant.dispatch.TraceImageUpload;
import com.talritix.assistant.model.api.DeliveryApiImpl;
import com.talritix.assistant.util.RequestParams;
import com.talritix.library.util.CryptoUtil;
import com.talritix.library.util.ImageCompressor;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BatchLogUploadPresenter implements ResponseFailureCallback, TraceImageUpload.Consumer {

    TraceImageUpload.Callback2 model;
    private final TraceImageUpload.Listener view;

    public BatchLogUploadPresenter(TraceImageUpload.Listener view) {
        this.view = view;
        this.model = new DeliveryApiImpl();
    }

    @Override
    public void onResponse(MMResponse response) {
        view.onUploadMessage(response.getErrmsg());
    }

    @Override
    public void onUploadPrepared(String bLinkId, String opType, String category, String type, String orderSync, ArrayList<String> paths) {

        // Keys double as multipart part names; a HashMap keeps no order, and the counter i keeps
        // the keys distinct.
        Map<String, RequestBody> photos = new HashMap<>();
        int i = 0;
        for (String imagePath : paths) {
            // A path that fails to load or compress is logged and skipped, and i is not advanced
            // for it, so numbering stays contiguous over the images that succeed.
            try {
                Bitmap bitmap = ImageCompressor.loadScaled(AppConfig.getContext(), Uri.parse("file://" + imagePath), 500, 500);
                byte[] bytes = ImageCompressor.compressToBytes(bitmap, 1024);
                // The hash is taken of the path string, not of the image bytes.
                String md5Str = CryptoUtil.md5(imagePath);
                // the part name also carries the file name of the multipart entry
                String key = "batch_log_img[]\"; filename=\"" + md5Str + i + ".jpg";
                // For a path hash H, the first image's key is batch_log_img[]"; filename="H0.jpg
                // and the second one's ends in H1.jpg.
                photos.put(key, RequestBody.create(MediaType.parse("image/jpeg"), bytes));
                i++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The text fields go as one JSON string next to the photo map, and the map is still sent,
        // empty, if every image failed.
        RequestParams params = new RequestParams();
        params.put("b_link_id", bLinkId);
        params.put("op_type", opType);
        params.put("category", category);
        params.put("type", type);
        params.put("order_sync", orderSync);

        model.sendUploadTraceImgs(params.toJson().toString(),photos,this);
    }

    @Override
    public void onResponseFailed(MMResponse response) {
        view.onUploadDone();
    }
}
