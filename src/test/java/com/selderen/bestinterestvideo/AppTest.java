package com.selderen.bestinterestvideo;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in on this machine (the service.url setting) with fresh state for each
 * test, waiting on the main looper, screenshots. MyApplication.initAll swaps in its own Instrumentation, which
 * Robolectric records started activities through and finishes at teardown: the test's one is put back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    private static int port;
    private Instrumentation instrumentation;

    @Before
    public void startServer() throws Exception {
        port = AppServer.start(port);
        System.setProperty("service.url", "http://127.0.0.1:" + port + "/");
        instrumentation = ReflectionHelpers.getField(RuntimeEnvironment.getActivityThread(), "mInstrumentation");
        // ButterKnife blocks clicks until a posted reset runs; one left queued by the last test is dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Screens an earlier test left open stay registered on the event bus: each test gets a new one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void keepInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation", instrumentation);
    }

    /** Runs the main looper, 50 ms of its clock a step, until done holds (the server answers on other threads). */
    public void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        keepInstrumentation();
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Loads more with the server down, so the request fails on the network; the server comes back with its state once the spinner is closed. */
    void loadMoreOffline(SmartRefreshLayout layout) throws Exception {
        AppServer.State state = AppServer.state;
        AppServer.stop();
        ReflectionHelpers.setField(layout, "loading", true);
        ReflectionHelpers.<OnRefreshLoadmoreListener>getField(layout, "listener").onLoadmore(layout);
        await("the failed load", () -> !ReflectionHelpers.<Boolean>getField(layout, "loading"));
        port = AppServer.start(port);
        AppServer.state = state;
    }

    /** The activity that the given one started last, built and set up as the system would. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        keepInstrumentation();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to start, got " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Today's server counters, rolled now so a test can set them before the app asks. */
    static AppServer.State today() {
        ReflectionHelpers.callStaticMethod(AppServer.class, "rollDay");
        return AppServer.state;
    }

    /** Whether the server recorded this event (with this value, unless it is null). */
    static boolean event(String name, String value) {
        synchronized (AppServer.class) {
            for (Map<String, Object> e : AppServer.state.events)
                if (name.equals(e.get("event")) && (value == null || value.equals(e.get("value")))) return true;
        }
        return false;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Draws a window's views into target/screens/NAME.png. */
    public static void screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
