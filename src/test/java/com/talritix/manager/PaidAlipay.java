package com.talritix.manager;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Alipay as a test may set it: once the test sets paid, it answers paid (resultStatus 9000), its result the order it
 * was handed, as the SDK echoes it; until then it answers as the Alipay stand-in does (unpaid). Shadows every test
 * (robolectric.properties), since a test of its own @Config(shadows) runs in a sandbox of its own, whose StubServer
 * can't take the port the other tests' one holds.
 */
@Implements(PayTask.class)
public class PaidAlipay {

    public static volatile boolean paid;

    @RealObject
    private PayTask real;

    @Implementation
    public String pay(String orderInfo) {
        if (!paid) {
            return reflector(StandIn.class, real).pay(orderInfo);
        }
        return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
    }

    @ForType(PayTask.class)
    interface StandIn {
        @Direct
        String pay(String orderInfo);
    }
}
