/*
 * Runs MOTModule's auth, start and stop in that order, with one callback that records every
 * result. Checks that auth reports an empty array and that stop reports the same shipping notes
 * that start did.
 */
package com.talrirex.driver.motsdk;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.AbsSDKInstance;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MOTModuleTest {

    /**
     * Builds the vehicle, driver, remark and note arguments that start and stop share; notes is a
     * JSON array given as a string.
     */
    private static JSONObject args(String notes) {
        JSONObject o = new JSONObject();
        o.put("vehicleNumber", "冀A12345");
        o.put("driverName", "张三");
        o.put("remark", "");
        o.put("shippingNoteNumbers", notes);
        return o;
    }

    @Test
    public void authStartStopHandResultsToTheCallback() {
        MOTModule module = new MOTModule();
        // mUniSDKInstance is set by hand to an instance built on the Robolectric application,
        // because no host sets it in a test.
        module.mUniSDKInstance = new AbsSDKInstance(RuntimeEnvironment.getApplication());
        List<Object> results = new ArrayList<>();

        JSONObject auth = new JSONObject();
        auth.put("key", "k");
        auth.put("secret", "s");
        auth.put("enterpriseSenderCode", "c");
        auth.put("environment", "debug");
        module.auth(auth, results::add);
        String notes = "[{\"shippingNoteNumber\":\"WB001\",\"serialNumber\":\"0000\"}]";
        module.start(args(notes), results::add);
        module.stop(args(notes), results::add);

        assertEquals(3, results.size());
        assertEquals(0, ((JSONArray) results.get(0)).size());
        JSONArray started = (JSONArray) results.get(1);
        assertEquals("WB001", started.getJSONObject(0).getString("shippingNoteNumber"));
        // Comparing serialized JSON checks that stop returns the same notes, in the same order, as
        // start.
        assertEquals(JSON.toJSONString(started), JSON.toJSONString(results.get(2)));
    }
}
