/*
 * Robolectric tests of the launch screen: the first-run privacy dialog (agree or cancel), later
 * runs that skip it, the blocking update offer and its storage-permission gate, and routing to
 * login or main. Each test arranges its case before launching, through the FIRST_ENTER preference
 * (set by laterRun) or the AppServer.state fields the server answers from. It then reads the
 * result from dialogs, the next started intent and initAllRan.
 */
package com.selderen.bestinterestvideo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.activity.start.LaunchActivity;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.login.LoginActivity;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.selderen.bestinterestvideo.view.dialog.DialogPrivacyExplain;
import com.selderen.bestinterestvideo.view.dialog.DialogUploadVersion;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import appserver.AppServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Calls keepInstrumentation before every build; setup() takes the activity through create,
     * start and resume, and a null intent gives the default launch intent.
     */
    private LaunchActivity launch(Intent intent) {
        keepInstrumentation();
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    /**
     * Reads the private mInstrumentation field by reflection; both the channel value and the
     * instrumentation type must match before initialisation counts as having run.
     */
    private static boolean initAllRan() {
        return "1fa4060120bdf58e".equals(MyApplication.getInstance().channel) && ReflectionHelpers.getField(
                RuntimeEnvironment.getActivityThread(), "mInstrumentation") instanceof MyApplication.MyInstrumentation;
    }

    private Intent started(Activity from) {
        // The peek leaves the intent queued until it exists; getNextStartedActivity then consumes
        // it, so a later call sees only intents started afterwards.
        await("an activity to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private void laterRun() {
        // Stores the same false that agreeing writes (checked in the first test), so launches take
        // the returning-user path.
        SharedPreferencedUtils.setBoolean(app, SharedPreferencedUtils.FIRST_ENTER, false);
    }

    @Test
    public void firstRunAgreeInitialisesAndGoesThroughHomeConfigToMain() throws Exception {
        // Set before launch so the test can check that 1 reaches MainActivity as the no_show_ad
        // extra.
        AppServer.state.no_show_ad = 1;
        LaunchActivity launch = launch(null);
        assertTrue(latestDialog() instanceof DialogPrivacyExplain && latestDialog().isShowing());
        assertFalse(initAllRan());
        latestDialog().findViewById(R.id.sureTv).performClick();
        // The default is true, so reading false proves the key was written as false.
        assertFalse(SharedPreferencedUtils.getBoolean(app, SharedPreferencedUtils.FIRST_ENTER, true));
        assertEquals(View.VISIBLE, launch.findViewById(R.id.progressLayout).getVisibility());
        assertTrue(initAllRan());
        Intent main = started(launch);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("no_show_ad", -1));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void firstRunCancelFinishesAndStoresNothing() {
        LaunchActivity launch = launch(null);
        latestDialog().findViewById(R.id.cancelTv).performClick();
        assertTrue(launch.isFinishing());
        // Checks the raw preferences file with contains, because a getBoolean default would hide
        // whether the key was written at all.
        assertFalse(app.getSharedPreferences("bestinterestvideo", Context.MODE_PRIVATE).contains(SharedPreferencedUtils.FIRST_ENTER));
        // After 3000 ms of idling, any delayed navigation or request would have happened; a null
        // lastQuery shows the server was never asked.
        ScreensTest.idle(3000);
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertNull(AppServer.state.lastQuery);
        assertFalse(initAllRan());
    }

    @Test
    public void laterRunInitialisesAtStartAndSkipsTheDialog() throws Exception {
        laterRun();
        // Runs the application's onCreate again with FIRST_ENTER already false, so initialisation
        // happens at start, before any consent dialog.
        MyApplication.getInstance().onCreate();
        assertTrue(initAllRan());
        LaunchActivity launch = launch(null);
        assertNull(latestDialog());
        assertEquals(View.VISIBLE, launch.findViewById(R.id.progressLayout).getVisibility());
        assertEquals(MainActivity.class.getName(), started(launch).getComponent().getClassName());
    }

    @Test
    public void updateOfferBlocksAndDownloadsOnlyWithStoragePermission() throws Exception {
        laterRun();
        AppServer.state.version = "9.0.0";
        LaunchActivity launch = launch(null);
        await("the update offer", () -> latestDialog() instanceof DialogUploadVersion);
        TextView version = latestDialog().findViewById(R.id.versionTv);
        assertTrue(version.getText().toString().contains("9.0.0"));
        // The splash neither finishes nor starts anything while the offer is up.
        ScreensTest.idle(3000);
        assertFalse(launch.isFinishing());
        assertNull(shadowOf(launch).peekNextStartedActivity());

        View upload = latestDialog().findViewById(R.id.sureTv);
        upload.performClick();
        assertEquals("请先打开储存权限", ShadowToast.getTextOfLatestToast());
        assertTrue(Arrays.asList(shadowOf(launch).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Robolectric records the permission request as a started activity; consuming it here lets
        // started() below return the install intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(launch).getNextStartedActivity().getAction());

        // Grants both storage permissions, then taps the same upload view again.
        shadowOf(launch.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.performClick();
        Intent install = started(launch);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(launch.getExternalFilesDir(null), "update-9.0.0.apk");
        // An APK is a zip archive, whose bytes begin with "PK", so 'P' shows the file holds
        // downloaded package data.
        assertEquals('P', Files.readAllBytes(apk.toPath())[0]);
        assertFalse(launch.isFinishing());
    }

    @Test
    public void routesToLoginWithoutTokenAndToMainWithOne() {
        laterRun();
        MyApplication.getInstance().noLogin = "0";
        LaunchActivity launch = launch(null);
        Intent login = started(launch);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isLaunch", false));

        SharedPreferencedUtils.setString(app, SharedPreferencedUtils.SYS_TOKEN, "token-9");
        // With the server stopped the config call fails, yet the token alone still routes to main,
        // without the no_show_ad extra.
        AppServer.stop();
        launch = launch(null);
        Intent main = started(launch);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse("config failed: no no_show_ad", main.hasExtra("no_show_ad"));

        // A launchSign extra makes the splash finish without starting any activity.
        launch = launch(new Intent(app, LaunchActivity.class).putExtra("launchSign", "push"));
        LaunchActivity signed = launch;
        await("the splash to finish", signed::isFinishing);
        assertNull(shadowOf(signed).getNextStartedActivity());
    }
}
