/*
 * Checks DrumDemoActivity, reached as kit 1 from the menu: pad images on press and release,
 * per-pad volumes from the default patch, and pads that share a stream slot. StreamsShadow
 * replaces SoundPool's play and stop only in the test that asks for it, so that stream ids and
 * stopped streams can be seen.
 */
package com.example.androidnought.drumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

public class DrumDemoActivityTest extends AppTest {
    /** Gives each played stream its own id and records the streams stopped. */
    @Implements(SoundPool.class)
    public static class StreamsShadow extends ShadowSoundPool {
        /**
         * Static, so ids keep rising across tests; assertions compare against next rather than a
         * fixed number.
         */
        static int next = 1000;
        static final List<Integer> stopped = new ArrayList<>();

        @Implementation
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int piid) {
            // The super call keeps the playback recorded for getResourcePlaybacks.
            super._play(soundId, left, right, priority, loop, rate, piid);
            // In a fresh class load, ids count up from 1001.
            return ++next;
        }

        @Implementation
        protected void stop(int streamId) {
            stopped.add(streamId);
        }
    }

    /**
     * Pads sit in rows of four, so pad 10 is row 2, column 2.
     */
    static ImageView pad(DrumDemoActivity kit, int i) {
        return (ImageView) ((ViewGroup) ((ViewGroup) kit.findViewById(R.id.pads)).getChildAt(i / 4)).getChildAt(i % 4);
    }

    static void touch(View pad, int action) {
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    static int shown(ImageView pad) {
        return shadowOf(pad.getDrawable()).getCreatedFromResId();
    }

    /**
     * The newest playback of pad i's sample is the one this touch caused.
     */
    static ShadowSoundPool.Playback hit(DrumDemoActivity kit, int i) {
        touch(pad(kit, i), MotionEvent.ACTION_DOWN);
        List<ShadowSoundPool.Playback> played = shadowOf(kit.soundPool).getResourcePlaybacks(DrumDemoActivity.PadSound[i]);
        return played.get(played.size() - 1);
    }

    @Test
    public void everyPadPlaysItsOwnSampleAndShowsPressedWhileHeld() throws Exception {
        DrumDemoActivity kit = (DrumDemoActivity) openKit(1);
        for (int i = 0; i < 16; i++) {
            assertEquals(SoundLibrary.PadName[i].intValue(), shown(pad(kit, i)));
            hit(kit, i);
            assertEquals(SoundLibrary.PadNamePressed[i].intValue(), shown(pad(kit, i)));
            touch(pad(kit, i), MotionEvent.ACTION_UP);
            assertEquals(SoundLibrary.PadName[i].intValue(), shown(pad(kit, i)));
        }
        kit.onBackPressed();
        assertTrue(kit.isFinishing());
    }

    @Test
    public void panAndVolumeComeFromTheDefaultPatch() throws Exception {
        DrumDemoActivity kit = (DrumDemoActivity) openKit(1);
        // Pan 50 gives min(50, 50) / 50 = 1 on each side, times volume 1.
        ShadowSoundPool.Playback kick = hit(kit, 12); // "50x100x": centred, full volume
        assertEquals(1f, kick.leftVolume, 0.001f);
        assertEquals(1f, kick.rightVolume, 0.001f);
        // Left is 0.75 × min(81, 50) / 50 = 0.75; right is 0.75 × 19 / 50 = 0.285.
        ShadowSoundPool.Playback cymbal = hit(kit, 0); // "19x75x": left of centre, at 75%
        assertEquals(0.75f, cymbal.leftVolume, 0.001f);
        assertEquals(0.75f * 19 / 50, cymbal.rightVolume, 0.001f);
    }

    @Test
    @Config(shadows = StreamsShadow.class)
    public void aHiHatStopsTheOtherHiHatButNotAPadInAnotherSlot() throws Exception {
        DrumDemoActivity kit = (DrumDemoActivity) openKit(1);
        hit(kit, 10); // open hi-hat, slot 7
        int open = SoundLibrary.StreamID[7];
        hit(kit, 0);
        // Pad 0 is in another slot, so slot 7's stream is left playing.
        assertFalse(StreamsShadow.stopped.contains(open));
        hit(kit, 11); // closed hi-hat, slot 7
        assertTrue(StreamsShadow.stopped.contains(open));
        // The slot now holds the newest id that the shadow returned.
        assertEquals(StreamsShadow.next, SoundLibrary.StreamID[7].intValue());
    }
}
