/*
 * Puts two empty songs in the public Music folder and opens kit 7. It then launches the song
 * picker twice with the request intent that kit sent. The first launch picks a listed song and
 * returns it; the second is cancelled with Back, and the kit receives that result.
 */
package com.example.androidnought.drumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class SongPickerActivityTest extends AppTest {
    @Test
    public void listsTheMusicFolderAndReturnsTheTappedSongOrNothingOnBack() throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        new File(music, "a.mp3").createNewFile();
        new File(music, "b.mp3").createNewFile();
        Activity kit = openKit(7);
        // One request intent serves both picker launches and the result later handed back to the
        // kit.
        Intent request = PadKitsTest.loadSong(kit).intent;

        SongPickerActivity picker = Robolectric.buildActivity(SongPickerActivity.class, request).setup().get();
        ListView list = picker.findViewById(R.id.song_list);
        assertEquals(2, list.getCount());
        // The first row is a.mp3, so the list shows bare file names in that order.
        assertEquals("a.mp3", list.getItemAtPosition(0));
        shadowOf(list).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Row 1 is b.mp3, returned under "song_uri" as its absolute path.
        assertEquals(new File(music, "b.mp3").getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("song_uri"));
        assertTrue(picker.isFinishing());

        picker = Robolectric.buildActivity(SongPickerActivity.class, request).setup().get();
        picker.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // After the cancelled pick is delivered, the kit is expected to still ask for a song.
        shadowOf(kit).receiveResult(request, Activity.RESULT_CANCELED, shadowOf(picker).getResultIntent());
        assertTrue(PadKitsTest.asksForSong(kit));
    }
}
