/*
 * File upload: a request sends a path and a second string with a ValueCallback2; views show
 * success with a key, an error, or a pair of result strings.
 */
package com.talritix.manager.upload;

import com.talritix.manager.model.callback.ValueCallback2;

public interface UploadContract {

    interface UploadStatusView {
        void showUploadError(String message);
        void showUploadSuccess(String key);
    }

    interface UploadResultView {
        void showUploadResult(String result, String y);
    }

    interface UploadRequests {
        void uploadFile(String path, String y, ValueCallback2 callback);
    }
}
