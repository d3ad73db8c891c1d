package com.talritix.assistant;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * The camera as a test may set it: once a test sets busy, opening it throws, as Camera.open does when another app holds
 * the camera; until then it opens as Robolectric's camera does. Shadows every test (robolectric.properties), for the
 * reason PaidAlipay gives: a test of its own @Config(shadows) runs in a sandbox with a StubServer of its own.
 */
@Implements(Camera.class)
public class BusyCamera extends ShadowCamera {

    public static volatile boolean busy;

    @Implementation
    protected static Camera open() {
        if (busy) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        return ShadowCamera.open();
    }
}
