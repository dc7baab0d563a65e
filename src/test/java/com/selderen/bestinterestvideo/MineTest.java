/*
 * Drives the profile screen under Robolectric and checks what it shows and which screens it
 * starts. Each test builds the screen through open(), which initialises the application and passes
 * a UserConfigBean extra whose icon4 link is the welfare page. opens() then checks one launched
 * Intent at a time against CommentWebViewActivity and an expected url. The first test walks the
 * profile text, the two banners, the welfare and server-page links, logout and back. The second
 * starts with no active network and checks that retrying reloads the profile from the server
 * state.
 */
package com.selderen.bestinterestvideo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.selderen.bestinterestvideo.activity.CommentWebViewActivity;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.bean.ConfigIcon4Bean;
import com.selderen.bestinterestvideo.bean.UserConfigBean;
import com.selderen.bestinterestvideo.login.LoginActivity;
import com.selderen.bestinterestvideo.mine.MineActivity;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;

import static com.selderen.bestinterestvideo.MainActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MineActivity, opened from its Intent. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTest {

    MineActivity open() {
        MyApplication.getInstance().initAll();
        keepInstrumentation();
        // Only icon4 is filled in. Its relative url is later expected unchanged in the launched
        // Intent, and its image is left empty.
        UserConfigBean config = new UserConfigBean();
        config.icon4 = new ConfigIcon4Bean();
        config.icon4.url = "pages/welfare.html";
        config.icon4.image = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class).putExtra("userConfigBean", config);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before the test reads them.
        return Robolectric.buildActivity(MineActivity.class, intent).setup().get();
    }

    void opens(MineActivity mine, String url) {
        // getNextStartedActivity removes the Intent it returns, so consecutive opens calls check
        // consecutive launches in order. If nothing was started it returns null and getComponent
        // fails.
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(CommentWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void showsProfileAndOpensBannersWelfarePagesAndLogsOut() throws Exception {
        // the second banner's link has no scheme: the server's page
        String invite = System.getProperty("service.url") + "pages/invite.html";
        // A token is stored before opening so that logout can later be seen to overwrite it.
        SharedPreferencedUtils.setString(RuntimeEnvironment.getApplication(), SharedPreferencedUtils.SYS_TOKEN, "token-old");
        MineActivity mine = open();
        // The name shows the server's nick_name. The offline test changes that field from 10086 to
        // 10087 to tell a reload apart.
        await("the profile", () -> text(mine, R.id.name).equals("10086"));
        assertEquals("每天看视频领现金", text(mine, R.id.describeTv));
        assertEquals("切换账号", text(mine, R.id.stateTv));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.backImg).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.userConfigImg).getVisibility());
        screenshot(mine.getWindow().getDecorView(), "mine-activity");

        Banner<?, ?> banner = mine.findViewById(R.id.mineBanner);
        // The first banner link is relative and expected as is. The second has service.url put in
        // front, as the comment above says.
        assertEquals(2, banner.getRealCount());
        MainActivityTest.clickBanner(this, banner, 0);
        opens(mine, "pages/activity.html");
        // The item moves on without animation so that the next click lands on banner 1 rather than
        // banner 0.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        MainActivityTest.clickBanner(this, banner, 1);
        opens(mine, invite);
        // Each banner click also posts an event to the server. Filtering on the "banner" value of
        // the event field makes two clicks give a count of 2.
        await("the banner events", () -> AppServer.state.events.stream().filter(e -> "banner".equals(e.get("event"))).count() == 2);

        click(mine.findViewById(R.id.userConfigImg));
        // peekNextStartedActivity leaves the Intent in the queue, so opens on the next line still
        // finds this launch.
        assertEquals("福利中心", shadowOf(mine).peekNextStartedActivity().getStringExtra("title"));
        opens(mine, "pages/welfare.html");
        // The desire and about links are clicked only after the activity's private pages field has
        // been set from the server's answer.
        await("the server pages", () -> ReflectionHelpers.getField(mine, "pages") != null);
        click(mine.findViewById(R.id.page_desire));
        opens(mine, "pages/desire.html");
        click(mine.findViewById(R.id.aboutLayout));
        opens(mine, "pages/about_us.html");

        click(mine.findViewById(R.id.exitLayout));
        // The default passed is null, so reading "" shows that the token was overwritten with an
        // empty string rather than left as it was.
        assertEquals("", SharedPreferencedUtils.getString(mine, SharedPreferencedUtils.SYS_TOKEN, null));
        assertEquals("", text(mine, R.id.name));
        next(mine, LoginActivity.class);
        click(mine.findViewById(R.id.backImg));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void offlineShowsNetworkViewAndRetryReloadsProfile() throws Exception {
        // The current network info is kept so it can be restored before retrying. A null active
        // network makes the screen start offline.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MineActivity mine = open();
        View network = mine.findViewById(R.id.networkLayout);
        assertEquals(View.VISIBLE, network.getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.scrollView).getVisibility());
        screenshot(mine.getWindow().getDecorView(), "mine-activity-offline");

        // The profile answer still arrives while the network view is shown, and fills the name
        // with 10086.
        await("the first answer", () -> text(mine, R.id.name).equals("10086"));
        AppServer.state.nick_name = "10087";
        shadowOf(cm).setActiveNetworkInfo(online);
        // A click on the network view itself is the retry. It hides that view, shows the scroll
        // view and asks for the profile again.
        click(network);
        assertEquals(View.GONE, network.getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.scrollView).getVisibility());
        await("the reloaded profile", () -> text(mine, R.id.name).equals("10087"));
    }
}
