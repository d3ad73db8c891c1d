package com.talritix.manager;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.TableInfo;
import com.talritix.library.address.RegionDatabase;

import java.lang.reflect.Method;
import java.util.Map;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's own AppApplication for tests (robolectric.properties). Robolectric keeps static state
 * from one test to the next in the same JVM, where a phone starts a fresh process: before each test
 * this opens ButterKnife's click guard (left shut by a test that ends without idling the main
 * looper) and forgets the first context that the region database and the ORM stand-in keep (from an
 * earlier test's app, whose files are gone).
 */
public class TestAppApplication extends AppApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(RegionDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(ActiveAndroid.class, "context", null);
        ReflectionHelpers.setStaticField(ActiveAndroid.class, "database", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(TableInfo.class, "infos").clear();
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
