/*
 * Acts as the page's host for MOTModule. It gives the module an SDK instance wrapping a
 * Robolectric Activity before calling init. Then it calls auth and the five trip methods in order
 * with the same trip JSON, printing what each callback gets.
 */
package run;

import com.alibaba.fastjson.JSONObject;
import com.talrirex.driver.motsdk.MOTModule;

import android.app.Activity;

import io.dcloud.feature.uniapp.AbsSDKInstance;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * README example: does the hybrid host's part for MOTModule (creates it with the page's Activity,
 * calls each JS method with its JSON arguments) and prints what each callback receives.
 * Run: mvn -q test-compile exec:java@mot
 */
@RunWith(RobolectricTestRunner.class)
public class MotModuleExample {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The exit code is 0 only when the JUnit run succeeded, and 1 otherwise.
        System.exit(JUnitCore.runClasses(MotModuleExample.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        MOTModule module = new MOTModule();
        // The instance is assigned before init, the order this example keeps.
        module.mUniSDKInstance = new AbsSDKInstance(Robolectric.setupActivity(Activity.class));
        module.init();
        // init reports through the log, so its output is read from ShadowLog under that tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LocationOpenApi")) {
            System.out.println("init -> " + item.msg);
        }
        JSONObject auth = JSONObject.parseObject(
                "{\"key\":\"appId\",\"secret\":\"appSecret\",\"enterpriseSenderCode\":\"E001\",\"environment\":\"debug\"}");
        module.auth(auth, data -> System.out.println("auth -> " + data));
        // shippingNoteNumbers holds a JSON array as a string inside the object, hence the doubled
        // escaping.
        String trip = "{\"vehicleNumber\":\"冀A12345\",\"driverName\":\"张三\",\"remark\":\"\","
                + "\"shippingNoteNumbers\":\"[{\\\"shippingNoteNumber\\\":\\\"WB001\\\",\\\"serialNumber\\\":\\\"0000\\\"}]\"}";
        module.start(JSONObject.parseObject(trip), data -> System.out.println("start -> " + data));
        module.send(JSONObject.parseObject(trip), data -> System.out.println("send -> " + data));
        module.pause(JSONObject.parseObject(trip), data -> System.out.println("pause -> " + data));
        module.restart(JSONObject.parseObject(trip), data -> System.out.println("restart -> " + data));
        module.stop(JSONObject.parseObject(trip), data -> System.out.println("stop -> " + data));
        // test() takes no callback, so nothing comes back to print.
        module.test();
        System.out.println("test -> (no result)");
    }
}
