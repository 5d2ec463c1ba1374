/*
 * Runs the same checks over kits 3 to 7, each a sixteen-pad screen with a backing song. Pads lbl1
 * to lbl16 must play samples named by the kit's prefix and pad number, back and destroy must
 * release the players, and the play and load buttons must take the song through pick, play, pause,
 * stop, completion and error. Songs are picked by feeding a result back to the kit, as
 * SongPickerActivity would, then idling the main looper.
 */
package com.example.androidnought.drumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** Kits 3 to 7: sixteen pads and the backing song. */
public class PadKitsTest extends AppTest {
    /**
     * Indexed by kit minus 3, so kit 4's pad 16 must play the raw resource ato16.
     */
    static final String[] SAMPLES = {"el", "ato", "hh", "ki", "pm"};

    /** Opens kit k and returns it; its song player is the first player it makes. */
    Activity open(int kit) throws Exception {
        // Clearing first makes index 0 the first player the new screen creates, which song() reads
        // as its song player.
        players.clear();
        return openKit(kit);
    }

    ShadowMediaPlayer song() {
        return shadowOf(players.get(0));
    }

    /**
     * Returns the picker request that load_song started, or null when the tap stopped a playing
     * song instead.
     */
    static IntentForResult loadSong(Activity kit) {
        view(kit, "load_song").performClick();
        return shadowOf(kit).getNextStartedActivityForResult();
    }

    static void pick(Activity kit, String path) {
        // Answers that request with RESULT_OK and the path, as SongPickerActivity would, then runs
        // whatever is queued on the main looper.
        shadowOf(kit).receiveResult(loadSong(kit).intent, Activity.RESULT_OK, new Intent().putExtra("song_uri", path));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void play(Activity kit) {
        view(kit, "play_song").performClick();
    }

    static boolean shows(Activity kit, int drawable) {
        return shadowOf(((ImageView) view(kit, "play_song")).getDrawable()).getCreatedFromResId() == drawable;
    }

    /**
     * True when play shows the toast that resume() gives while no song is prepared.
     */
    static boolean asksForSong(Activity kit) {
        ShadowToast.reset();
        play(kit);
        return "Please Select Song!!".equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyPadPlaysItsOwnSampleAndBackReleasesThePadPlayers() throws Exception {
        for (int kit = 3; kit <= 7; kit++) {
            Activity screen = open(kit);
            for (int i = 1; i <= 16; i++) {
                view(screen, "lbl" + i).performClick();
                // For example, kit 3 pad 5 must play el5.
                assertEquals(res(SAMPLES[kit - 3] + i, "raw"), lastPlayer().getSourceResId());
                assertEquals(State.STARTED, lastPlayer().getState());
            }
            for (MediaPlayer player : players) {
                // As on a device, a call to a released player throws.
                shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            }
            // Back only finishes the screen; release is checked after destroy.
            view(screen, "back").performClick();
            assertTrue(screen.isFinishing());
            // A pad or back tapped again before the screen is gone must not crash it.
            view(screen, "lbl1").performClick();
            view(screen, "back").performClick();
            opened.destroy();
            // Skips index 0, the song player, and checks only the pad players.
            for (MediaPlayer player : players.subList(1, players.size())) {
                assertEquals(State.END, shadowOf(player).getState());
            }
        }
    }

    @Test
    public void thePadPlayersAreReleasedWhenTheScreenIsDestroyedWithoutBack() throws Exception {
        for (int kit = 3; kit <= 7; kit++) {
            open(kit);
            // Destroy without back must release every player, the song player included.
            opened.destroy();
            for (MediaPlayer player : players) {
                assertEquals(State.END, shadowOf(player).getState());
            }
        }
    }

    @Test
    public void aPickedSongPlaysPausesResumesAndStops() throws Exception {
        Activity kit = open(4);
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        // An empty file is enough, since the picker lists names only and the shadow gives every
        // source 500 ms.
        new File(music, "groove.mp3").createNewFile();
        IntentForResult request = loadSong(kit);
        // 0 is the request code that onActivityResult accepts.
        assertEquals(0, request.requestCode);
        SongPickerActivity picker = Robolectric.buildActivity(SongPickerActivity.class, request.intent).setup().get();
        shadowOf((ListView) picker.findViewById(R.id.song_list)).clickFirstItemContainingText("groove.mp3");
        // Passes on whatever result code and intent the picker set when its row was clicked.
        shadowOf(kit).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // No looper time passes, so the 500 ms song is still playing at each check.
        play(kit);
        assertTrue(song().isReallyPlaying() && shows(kit, R.drawable.ic_pause));
        play(kit);
        assertTrue(song().getState() == State.PAUSED && shows(kit, R.drawable.ic_play));
        play(kit);
        assertTrue(song().isReallyPlaying() && shows(kit, R.drawable.ic_pause));
        // While the song plays, load_song stops it instead of opening the picker.
        view(kit, "load_song").performClick();
        assertTrue(song().getState() == State.STOPPED && shows(kit, R.drawable.ic_play));
    }

    @Test
    public void playAsksForASongUntilOneIsPrepared() throws Exception {
        String broken = new File("broken.mp3").getAbsolutePath();
        // setDataSource on this path throws, so prepare only logs it and isPrepared stays false.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("unreadable"));
        for (int kit = 3; kit <= 7; kit++) {
            Activity screen = open(kit);
            assertTrue(asksForSong(screen));
            pick(screen, broken);
            assertTrue(asksForSong(screen));
            assertFalse(song().isReallyPlaying());
        }
    }

    @Test
    public void theEndOfTheSongAnErrorOrAStopPutsPlayBackAndAsksForANewPick() throws Exception {
        for (int kit = 3; kit <= 7; kit++) {
            Activity screen = open(kit);
            pick(screen, "/music/song.mp3");
            play(screen);
            // One second of looper time passes the 500 ms duration, so completion fires.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(shows(screen, R.drawable.ic_play));
            assertTrue(asksForSong(screen));

            pick(screen, "/music/song.mp3");
            play(screen);
            // The error listener puts play back and clears the flag.
            song().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            assertTrue(shows(screen, R.drawable.ic_play));
            assertTrue(asksForSong(screen));

            pick(screen, "/music/song.mp3");
            play(screen);
            // load_song while playing goes through stop(), which also clears the flag.
            view(screen, "load_song").performClick();
            assertTrue(asksForSong(screen));
            assertEquals(State.STOPPED, song().getState());
        }
    }
}
