/*
 * Checks kit 2, where views img1 to img12 each start a new player on the raw sample at the same
 * position in SAMPLES, and that back followed by destroy leaves every player it made released.
 */
package com.example.androidnought.drumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class Kit2Test extends AppTest {
    static final String[] SAMPLES = {"tom01", "tom02", "crash01", "ride02", "snare", "floor_tom",
            "clap", "hi_hato", "kick", "rim", "crash02", "hi_hatc"};

    @Test
    public void everyPadPlaysItsOwnSampleAndBackReleasesAllPlayers() throws Exception {
        Activity kit = openKit(2);
        for (int i = 1; i <= 12; i++) {
            view(kit, "img" + i).performClick();
            // Resource ids are compared by name, so img3 must play crash01.
            assertEquals(res(SAMPLES[i - 1], "raw"), lastPlayer().getSourceResId());
            assertEquals(State.STARTED, lastPlayer().getState());
        }
        kit.onBackPressed();
        opened.destroy();
        for (MediaPlayer player : players) {
            assertEquals(State.END, shadowOf(player).getState());
        }
        assertTrue(kit.isFinishing());
    }
}
