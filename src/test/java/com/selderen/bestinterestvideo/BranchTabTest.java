package com.selderen.bestinterestvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.PlainAdActivity;
import com.selderen.bestinterestvideo.activity.main.MainBranchActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the tests of MainBranchActivity's three tabs. */
public abstract class BranchTabTest extends AppTest {

    ActivityController<MainBranchActivity> ctl;

    /** MainBranchActivity on the given tab, once that tab's fragment is shown. */
    MainBranchActivity open(int index, Class<? extends Fragment> tab) {
        ctl = Robolectric.buildActivity(MainBranchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainBranchActivity.class).putExtra("index", index)).setup();
        MainBranchActivity a = ctl.get();
        await(tab.getSimpleName(), () -> { Fragment f = frag(a, tab); return f != null && f.isVisible(); });
        return a;
    }

    /** Ends the activity, so its fragments leave EventBus (a static) before the next test; answers on their way land first. */
    @After
    public void close() {
        if (ctl == null) return;
        settle(3);
        ctl.pause().stop().destroy();
    }

    static <T extends Fragment> T frag(Activity a, Class<T> type) {
        List<T> all = frags(((MainBranchActivity) a).getSupportFragmentManager(), type);
        return all.isEmpty() ? null : all.get(0);
    }

    static <T extends Fragment> List<T> frags(FragmentManager fm, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) out.add(type.cast(f));
            if (f.isAdded()) out.addAll(frags(f.getChildFragmentManager(), type));
        }
        return out;
    }

    static List<View> views(View root, Predicate<View> match) {
        List<View> out = new ArrayList<>();
        if (match.test(root)) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), match));
        return out;
    }

    /** The texts of the TextViews with this id under root, in order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, v -> v.getId() == id && v instanceof TextView)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The shown view (a TextView) with this text. */
    static View withText(View root, String text) {
        List<View> found = views(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
        assertTrue("no view shows " + text, !found.isEmpty());
        return found.get(0);
    }

    /** The row of a list (its item view) that shows this text, once laid out. */
    View row(RecyclerView list, String text) {
        View[] found = new View[1];
        await("a row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (!views(list.getChildAt(i), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).isEmpty())
                    found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    static void click(View v) {
        shadowOf(v).checkedPerformClick();
    }

    /** Waits for a dialog of this type to show. */
    <T extends Dialog> T dialog(Class<T> type) {
        await(type.getSimpleName(), () -> type.isInstance(latestDialog()) && latestDialog().isShowing());
        return type.cast(latestDialog());
    }

    /** Runs the main looper for this many 50 ms steps, letting the server answer and the app act on it. */
    void settle(int steps) {
        int[] n = {0};
        await(steps + " steps", () -> ++n[0] > steps);
    }

    void toast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The started activity (checked by class) with its extras. */
    Intent started(Activity from, Class<? extends Activity> type) {
        await(type.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Plays the rewarded ad that the host started: the host leaves, the ad's close control is tapped, the host comes back. */
    void watchAd(Activity host) {
        await("the ad to start", () -> shadowOf(host).peekNextStartedActivity() != null);
        PlainAdActivity ad = next(host, PlainAdActivity.class);
        ctl.pause().stop();
        View close = views(ad.getWindow().getDecorView(), v -> v instanceof Button).get(0);
        assertEquals("Close", ((Button) close).getText().toString());
        click(close);
        assertTrue(ad.isFinishing());
        ctl.restart().resume();
    }
}
