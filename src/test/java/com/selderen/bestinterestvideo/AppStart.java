package com.selderen.bestinterestvideo;

import android.app.Dialog;

import com.selderen.bestinterestvideo.activity.MainActivity;
import com.selderen.bestinterestvideo.activity.start.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a first-run user would (`mvn -q test -Dtest=AppStart`): the server stand-in on this machine,
 * LaunchActivity, the privacy dialog agreed to, the home config, then MainActivity on its video tab.
 * Writes a screenshot of each screen to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        screenshot(launch.getWindow().getDecorView(), "1-launch");
        Dialog privacy = latestDialog();
        screenshot(privacy.getWindow().getDecorView(), "2-privacy");
        System.out.println("Reached LaunchActivity with its privacy dialog");
        privacy.findViewById(R.id.sureTv).performClick();
        await("LaunchActivity to go on", launch::isFinishing);
        MainActivity main = next(launch, MainActivity.class);
        await("the video tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        screenshot(main.getWindow().getDecorView(), "3-main-video");
        System.out.println("Reached MainActivity on its video tab; screenshots in target/screens/");
    }
}
