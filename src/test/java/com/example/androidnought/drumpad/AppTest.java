/*
 * Shared Robolectric base for the screen tests. Each test records every MediaPlayer created into
 * players, gives every media source the same fixed duration, and reaches a screen by starting
 * MainActivity and following the activity that each click starts. Views and raw samples are looked
 * up by name.
 */
package com.example.androidnought.drumpad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Opens the app's screens the way the app does, from MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Every media player that the app makes, in order. */
    final List<MediaPlayer> players = new ArrayList<>();
    /** The last screen that follow() opened, to destroy it as the system does. */
    static ActivityController<? extends Activity> opened;

    @Before
    public void host() {
        // Every source reports a 500 ms duration and no preparation delay, so a started song
        // completes after 500 ms of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The listener is static on the shadow, but host replaces it before each test so that it
        // feeds this instance's list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Fails with a NullPointerException if from started nothing. Builds the started class with the
     * same intent, runs its full setup, and keeps the controller in opened so that a test can
     * destroy it later.
     */
    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup();
        return opened.get();
    }

    static Activity menu() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.start).performClick();
        return follow(main);
    }

    /**
     * Kit n is the view named iv_n on the menu, so kit 3 clicks iv_3.
     */
    static Activity openKit(int kit) throws Exception {
        Activity menu = menu();
        menu.findViewById(res("iv_" + kit, "id")).performClick();
        return follow(menu);
    }

    static int res(String name, String type) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, type, RuntimeEnvironment.getApplication().getPackageName());
    }

    static View view(Activity activity, String id) {
        return activity.findViewById(res(id, "id"));
    }

    /**
     * Throws if no player has been made yet.
     */
    ShadowMediaPlayer lastPlayer() {
        return shadowOf(players.get(players.size() - 1));
    }
}
