// Stand-in for the Baidu Location SDK's BDLocationListener: receives location answers.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
