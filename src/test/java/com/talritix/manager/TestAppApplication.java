package com.talritix.manager;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.TableInfo;
import com.talritix.library.address.RegionDatabase;

import android.content.ComponentName;

import com.talritix.manager.print2.CrashReporter;

import java.lang.reflect.Method;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import rx.plugins.RxJavaHooks;
import com.talritix.rxbus.RxBus;
import org.greenrobot.eventbus.EventBus;
import talritix.mprint.MPService;
import talritix.update.UpdateManager;

/**
 * The app's own AppApplication for tests (robolectric.properties). Robolectric keeps static state
 * from one test to the next in the same JVM, where a phone starts a fresh process: before each test
 * this opens ButterKnife's click guard (left shut by a test that ends without idling the main
 * looper) and forgets the first context that the region database and the ORM stand-in keep (from an
 * earlier test's app, whose files are gone).
 */
public class TestAppApplication extends AppApplication implements TestLifecycleApplication {

    /**
     * The system's part on a phone: binding MPService (which AppApplication asks for) reaches its
     * binder, and a sound the app plays (a scan's error sound) plays as any media.
     */
    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, MPService.class),
                Robolectric.setupService(MPService.class).onBind(null));
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(RegionDatabase.class, "instance", null);
        ReflectionHelpers.setStaticField(ActiveAndroid.class, "context", null);
        ReflectionHelpers.setStaticField(ActiveAndroid.class, "database", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(TableInfo.class, "infos").clear();
        // A test that made RxJava's schedulers immediate leaves them so for the next one.
        RxJavaHooks.reset();
        // Screens of earlier tests stay subscribed to the event buses: a fresh process has new ones.
        ReflectionHelpers.setStaticField(RxBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // A fresh process holds no global info (permissions, ad) of an earlier account.
        ReflectionHelpers.setStaticField(com.talritix.assistant.util.PermissionManager.class, "instance", null);
        // Nor an update check under way whose answer went with an earlier test's looper (it drops every check after it).
        UpdateManager.getInstance().clearChecking();
        // Nor a print queue whose thread an earlier test's late toast ended (every later print would be dropped).
        ReflectionHelpers.setStaticField(com.talritix.manager.print2.PrintManager.class, "instance", null);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // The crash reporter took over the process's handler; the next test's app hands it on again.
        Thread.setDefaultUncaughtExceptionHandler(
                ReflectionHelpers.<Thread.UncaughtExceptionHandler>getField(CrashReporter.getInstance(), "defaultHandler"));
    }
}
