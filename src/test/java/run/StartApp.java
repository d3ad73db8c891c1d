package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.talritix.library.util.CryptoUtil;
import com.talritix.manager.AppApplication;

import stubserver.StubServer;
import talritix.app.R;

/**
 * README start command: starts the backend stand-in and the app under Robolectric the way a phone
 * does (AppApplication, then the MAIN/LAUNCHER activity), logs in as a manager, quits, logs in as an
 * assistant, and prints each screen's activity and texts as it goes.
 * Run: mvn -q test-compile exec:java@start -Dphone=PHONE -Dpassword=PASSWORD (or both on stdin).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class StartApp {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        String phone = args.length >= 2 ? args[0] : System.getProperty("phone");
        String password = args.length >= 2 ? args[1] : System.getProperty("password");
        if (phone == null || password == null) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            System.out.print("phone: ");
            phone = in.readLine().trim();
            System.out.print("password: ");
            password = in.readLine().trim();
        }
        // The test runs in Robolectric's own class loader: the account is handed on as properties.
        System.setProperty("phone", phone);
        System.setProperty("password", password);
        // start() reads the shapes files and enters the data files (stubdata/: home menus, option lists), as reset() does for the tests.
        System.setProperty("app.server.url", StubServer.start());
        // The account stands on the backend stand-in as it would on the real backend.
        HttpURLConnection http = (HttpURLConnection) new URL(StubServer.url() + "Login/register?userphone="
                + URLEncoder.encode(phone, "UTF-8") + "&password=" + CryptoUtil.md5(password)).openConnection();
        System.out.println("backend stand-in " + StubServer.url() + ", account " + phone + ": HTTP " + http.getResponseCode());
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println("\nbackend stand-in calls:");
        for (StubServer.Call call : StubServer.requests()) {
            System.out.println("  " + call.method + " " + call.path);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final String phone = System.getProperty("phone");
    private final String password = System.getProperty("password");

    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(app, info.activityInfo.name);
        Activity screen = open(launcher);
        while (!screen.getClass().getSimpleName().equals("LoginActivity")) {
            if (screen.findViewById(R.id.tv_start) != null) {
                tap(screen.findViewById(R.id.tv_start));
            }
            screen = next();
        }

        // Manager: the login screen opens in the assistant's mode; the switcher turns it to the manager's.
        tap(screen.findViewById(R.id.switcher));
        ((TextView) screen.findViewById(R.id.mgr_user_name)).setText(phone);
        ((TextView) screen.findViewById(R.id.mgr_user_password)).setText(password);
        tap(screen.findViewById(R.id.mgr_login));
        screen = next();
        int[][] tabs = {{R.id.nav_function, R.id.nav_function_text}, {R.id.nav_message, R.id.nav_message_text},
                {R.id.nav_contact, R.id.nav_contact_text}, {R.id.nav_user, R.id.nav_user_text}};
        for (int[] tab : tabs) {
            tap(screen.findViewById(tab[0]));
            idle(500);
            print(screen.getClass().getName() + " tab " + ((TextView) screen.findViewById(tab[1])).getText(),
                    screen.getWindow().getDecorView());
        }

        // Quit from the user tab: the app goes back through the launcher to the login screen.
        tap(screen.findViewById(R.id.user_info_quit_fragment));
        idle(200);
        Dialog quit = ShadowDialog.getLatestDialog();
        click(quit.getWindow().getDecorView(), app.getString(R.string.quit));
        do {
            screen = next();
        } while (!screen.getClass().getSimpleName().equals("LoginActivity"));

        // Assistant: phone login.
        tap(screen.findViewById(R.id.switcher));
        tap(screen.findViewById(R.id.cb_ass_phone));
        ((TextView) screen.findViewById(R.id.ect_ass_phone)).setText(phone);
        ((TextView) screen.findViewById(R.id.ect_ass_phone_password)).setText(password);
        tap(screen.findViewById(R.id.ass_login));
        // Its four tab pages stand in one pager, so the screen printed above shows them all.
        next();
    }

    /** Waits for the next screen the app starts, opens it and prints it. */
    private Activity next() throws Exception {
        for (long end = System.nanoTime() + 30_000_000_000L; System.nanoTime() < end; ) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return open(intent);
            }
            idle(100);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        throw new AssertionError("no screen started; toast: " + ShadowToast.getTextOfLatestToast()
                + (dialog != null && dialog.isShowing() ? "; dialog: " + texts(dialog.getWindow().getDecorView()) : ""));
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        print(type.getName(), screen.getWindow().getDecorView());
        return screen;
    }

    private static void tap(View view) throws InterruptedException {
        view.performClick();
        idle(200);
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static void print(String title, View root) {
        System.out.println("\n== " + title + "\n   " + texts(root));
    }

    private static String texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
