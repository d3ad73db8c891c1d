// Stand-in for DCloud uni-app's UniJSCallback: hands a result back to JavaScript.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {

    void invoke(Object data);
}
