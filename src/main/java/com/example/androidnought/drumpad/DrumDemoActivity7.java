/*
 * Runs a sixteen-pad drum screen with a backing-song player. Each pad image has its own
 * MediaPlayer loaded from a raw resource. Tapping a pad stops and releases that player and builds
 * a fresh one, so the sample restarts from the top at the shared volume. A separate player, mp,
 * plays a song whose path comes back from SongPickerActivity through onActivityResult. The
 * prepared, error and completion listeners keep isPrepared and the play/pause icon in step, and
 * onDestroy releases every player.
 */
package com.example.androidnought.drumpad;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class DrumDemoActivity7 extends AppCompatActivity implements View.OnClickListener {
    /**
     * The sixteen pads map one-to-one to sound1..sound16 and to R.raw.pm1..pm16, both in onCreate
     * and in onClick.
     */
    ImageView lbl1, lbl2, lbl3, lbl4, lbl5, lbl6, lbl7, lbl8, lbl9, lbl10, lbl11, lbl12, lbl13, lbl14, lbl15, lbl16, back;
    MediaPlayer sound1, sound2, sound3, sound4, sound5, sound6, sound7, sound8, sound9, sound10, sound11, sound12, sound13, sound14, sound15, sound16;
    /**
     * The same left and right gain is applied to every pad, where 1 is full scale for
     * MediaPlayer.setVolume. Nothing in this class changes it.
     */
    float volume = 1;
    /**
     * The icon switches between ic_play and ic_pause to mirror mp's state.
     */
    ImageView play_song;
    LinearLayout load_song;
    //fb
    private AdView mAdView;

    MediaPlayer.OnErrorListener errorListener = new ErrorListener();
    /**
     * Gates resume(). Only onPrepared sets it true; reset, stop, errors and completion set it back
     * to false.
     */
    private boolean isPrepared = false;
    /**
     * Created once with the activity and reused for every song. reset() returns it to idle before
     * each new data source, and destroy() releases it.
     */
    private MediaPlayer mp = new MediaPlayer();
    MediaPlayer.OnCompletionListener onCompletionListener = new CompletionListener();
    MediaPlayer.OnPreparedListener onPreparedListener = new PreparedListener();
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drum_demo7);
        // A 50dp-tall banner ad is built, added to banner_container and requested before the pads
        // are wired.
        mAdView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(mAdView);
        mAdView.loadAd();
        lbl1 = findViewById(R.id.lbl1);
        lbl2 = findViewById(R.id.lbl2);
        lbl3 = findViewById(R.id.lbl3);
        lbl4 = findViewById(R.id.lbl4);
        lbl5 = findViewById(R.id.lbl5);
        lbl6 = findViewById(R.id.lbl6);
        lbl7 = findViewById(R.id.lbl7);
        lbl8 = findViewById(R.id.lbl8);
        lbl9 = findViewById(R.id.lbl9);
        lbl10 = findViewById(R.id.lbl10);
        lbl11 = findViewById(R.id.lbl11);
        lbl12 = findViewById(R.id.lbl12);
        lbl13 = findViewById(R.id.lbl13);
        lbl14 = findViewById(R.id.lbl14);
        lbl15 = findViewById(R.id.lbl15);
        lbl16 = findViewById(R.id.lbl16);
        back = findViewById(R.id.back);


        // All pads share this activity as their listener, and onClick tells them apart by view ID.
        lbl1.setOnClickListener(this);
        lbl2.setOnClickListener(this);
        lbl3.setOnClickListener(this);
        lbl4.setOnClickListener(this);
        lbl5.setOnClickListener(this);
        lbl6.setOnClickListener(this);
        lbl7.setOnClickListener(this);
        lbl8.setOnClickListener(this);
        lbl9.setOnClickListener(this);
        lbl10.setOnClickListener(this);
        lbl11.setOnClickListener(this);
        lbl12.setOnClickListener(this);
        lbl13.setOnClickListener(this);
        lbl14.setOnClickListener(this);
        lbl15.setOnClickListener(this);
        lbl16.setOnClickListener(this);
        // Players are created up front so that destroy() always has one per pad to release.
        // onClick replaces one player on each tap.
        sound1 = MediaPlayer.create(this, R.raw.pm1);
        sound2 = MediaPlayer.create(this, R.raw.pm2);
        sound3 = MediaPlayer.create(this, R.raw.pm3);
        sound4 = MediaPlayer.create(this, R.raw.pm4);
        sound5 = MediaPlayer.create(this, R.raw.pm5);
        sound6 = MediaPlayer.create(this, R.raw.pm6);
        sound7 = MediaPlayer.create(this, R.raw.pm7);
        sound8 = MediaPlayer.create(this, R.raw.pm8);
        sound9 = MediaPlayer.create(this, R.raw.pm9);
        sound10 = MediaPlayer.create(this, R.raw.pm10);
        sound11 = MediaPlayer.create(this, R.raw.pm11);
        sound12 = MediaPlayer.create(this, R.raw.pm12);
        sound13 = MediaPlayer.create(this, R.raw.pm13);
        sound14 = MediaPlayer.create(this, R.raw.pm14);
        sound15 = MediaPlayer.create(this, R.raw.pm15);
        sound16 = MediaPlayer.create(this, R.raw.pm16);
        // The listeners are attached once, so they handle every song loaded into mp later.
        mp.setOnPreparedListener(onPreparedListener);
        mp.setOnErrorListener(errorListener);
        mp.setOnCompletionListener(onCompletionListener);


        load_song = findViewById(R.id.load_song);
        load_song.setOnClickListener(new LoadSongClickListener());
        play_song = findViewById(R.id.play_song);
        play_song.setOnClickListener(new PlayPauseClickListener());

        back.setOnClickListener(new BackClickListener());
    }

    @Override
    public void onClick(View view) {
        // Every case follows one pattern: stop and release the pad's current player, create a new
        // one from the matching raw file, apply volume, then start. A second quick tap therefore
        // cuts off the first and replays the sample from its beginning.
        switch (view.getId()) {
            case R.id.lbl1:
                if (sound1 != null) {
                    sound1.stop();
                    sound1.release();
                }
                // The old player is released before the new one is assigned, so each pad holds at
                // most one live player.
                sound1 = MediaPlayer.create(this, R.raw.pm1);
                sound1.setVolume(volume, volume);
                sound1.start();
                break;
            case R.id.lbl2:
                if (sound2 != null) {
                    sound2.stop();
                    sound2.release();
                }
                sound2 = MediaPlayer.create(this, R.raw.pm2);
                sound2.setVolume(volume, volume);
                sound2.start();
                break;
            case R.id.lbl3:
                if (sound3 != null) {
                    sound3.stop();
                    sound3.release();
                }
                sound3 = MediaPlayer.create(this, R.raw.pm3);
                sound3.setVolume(volume, volume);
                sound3.start();
                break;
            case R.id.lbl4:
                if (sound4 != null) {
                    sound4.stop();
                    sound4.release();
                }
                sound4 = MediaPlayer.create(this, R.raw.pm4);
                sound4.setVolume(volume, volume);
                sound4.start();
                break;
            case R.id.lbl5:
                if (sound5 != null) {
                    sound5.stop();
                    sound5.release();
                }
                sound5 = MediaPlayer.create(this, R.raw.pm5);
                sound5.setVolume(volume, volume);
                sound5.start();
                break;
            case R.id.lbl6:
                if (sound6 != null) {
                    sound6.stop();
                    sound6.release();
                }
                sound6 = MediaPlayer.create(this, R.raw.pm6);
                sound6.setVolume(volume, volume);
                sound6.start();
                break;
            case R.id.lbl7:
                if (sound7 != null) {
                    sound7.stop();
                    sound7.release();
                }
                sound7 = MediaPlayer.create(this, R.raw.pm7);
                sound7.setVolume(volume, volume);
                sound7.start();
                break;
            case R.id.lbl8:
                if (sound8 != null) {
                    sound8.stop();
                    sound8.release();
                }
                sound8 = MediaPlayer.create(this, R.raw.pm8);
                sound8.setVolume(volume, volume);
                sound8.start();
                break;
            case R.id.lbl9:
                if (sound9 != null) {
                    sound9.stop();
                    sound9.release();
                }
                sound9 = MediaPlayer.create(this, R.raw.pm9);
                sound9.setVolume(volume, volume);
                sound9.start();
                break;
            case R.id.lbl10:
                if (sound10 != null) {
                    sound10.stop();
                    sound10.release();
                }
                sound10 = MediaPlayer.create(this, R.raw.pm10);
                sound10.setVolume(volume, volume);
                sound10.start();
                break;
            case R.id.lbl11:
                if (sound11 != null) {
                    sound11.stop();
                    sound11.release();
                }
                sound11 = MediaPlayer.create(this, R.raw.pm11);
                sound11.setVolume(volume, volume);
                sound11.start();
                break;
            case R.id.lbl12:
                if (sound12 != null) {
                    sound12.stop();
                    sound12.release();
                }
                sound12 = MediaPlayer.create(this, R.raw.pm12);
                sound12.setVolume(volume, volume);
                sound12.start();
                break;
            case R.id.lbl13:
                if (sound13 != null) {
                    sound13.stop();
                    sound13.release();
                }
                sound13 = MediaPlayer.create(this, R.raw.pm13);
                sound13.setVolume(volume, volume);
                sound13.start();
                break;
            case R.id.lbl14:
                if (sound14 != null) {
                    sound14.stop();
                    sound14.release();
                }
                sound14 = MediaPlayer.create(this, R.raw.pm14);
                sound14.setVolume(volume, volume);
                sound14.start();
                break;
            case R.id.lbl15:
                if (sound15 != null) {
                    sound15.stop();
                    sound15.release();
                }
                sound15 = MediaPlayer.create(this, R.raw.pm15);
                sound15.setVolume(volume, volume);
                sound15.start();
                break;
            case R.id.lbl16:
                if (sound16 != null) {
                    sound16.stop();
                    sound16.release();
                }
                sound16 = MediaPlayer.create(this, R.raw.pm16);
                sound16.setVolume(volume, volume);
                sound16.start();
                break;

        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        // Request code 0 is the one LoadSongClickListener sends. The song_uri extra is read only
        // when the result is RESULT_OK.
        if (reqCode == 0) {
            if (resCode == RESULT_OK) {
                String filePath = data.getStringExtra("song_uri");
                prepare(filePath);
            }
        }
    }

    /**
     * Resets mp to idle, then sets the path and prepares synchronously on the calling thread. A
     * failure is only logged, and isPrepared stays false from reset(), so resume() then shows the
     * select-song toast.
     */
    public void prepare(String filePath) {
        reset();
        try {
            mp.setDataSource(filePath);
            mp.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts or continues mp only after a song has been prepared. Otherwise it asks the user to
     * pick one.
     */
    public void resume() {
        if (isPrepared) {
            mp.start();
            play_song.setImageResource(R.drawable.ic_pause);
        } else {
            Toast.makeText(this, "Please Select Song!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Clears the flag first, stops a song that is still playing, then resets mp to idle so
     * setDataSource can be called again.
     */
    public void reset() {
        isPrepared = false;
        if (mp.isPlaying())
            mp.stop();
        mp.reset();
    }

    /**
     * Pausing keeps the playback position, so a later resume() continues from the same point.
     */
    public void pause() {
        mp.pause();
        play_song.setImageResource(R.drawable.ic_play);
    }

    /**
     * Used by the load button while a song is playing. The stopped song must be prepared again
     * before play, so the flag is cleared.
     */
    public void stop() {
        mp.stop();
        isPrepared = false;
        play_song.setImageResource(R.drawable.ic_play);
    }

    @Override
    protected void onDestroy() {
        destroy();
        super.onDestroy();
    }

    /**
     * Stops, resets and releases mp, and releases the pad players. It must be the last use of
     * them.
     */
    public void destroy() {
        if (mp.isPlaying())
            mp.stop();
        mp.reset();
        mp.release();
        sound1.release();
        sound2.release();
        sound3.release();
        sound4.release();
        sound5.release();
        sound6.release();
        sound7.release();
        sound8.release();
        sound9.release();
        sound10.release();
        sound11.release();
        sound12.release();
        sound13.release();
        sound14.release();
        sound15.release();
        sound16.release();
    }

    /**
     * Marks mp as ready, which is the only condition resume() checks.
     */
    class PreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            isPrepared = true;
        }
    }

    /**
     * Returning false reports the error as unhandled, so MediaPlayer goes on to call the
     * completion listener as well.
     */
    class ErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            play_song.setImageResource(R.drawable.ic_play);
            isPrepared = false;
            return false;
        }
    }

    /**
     * Once the song ends the flag is cleared, so playing it again needs a new pick through the
     * load button.
     */
    class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            play_song.setImageResource(R.drawable.ic_play);
            isPrepared = false;
        }
    }

    /**
     * Toggles on mp.isPlaying(): it pauses while playing, and otherwise calls resume(), which
     * checks isPrepared itself.
     */
    class PlayPauseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (mp.isPlaying()) {
                pause();
            } else {
                resume();
            }
        }
    }

    /**
     * While a song plays this button works as stop. Otherwise it opens SongPickerActivity with
     * request code 0, which onActivityResult matches.
     */
    class LoadSongClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (mp.isPlaying()) {
                stop();
            } else {
                Intent chooseSong = new Intent(DrumDemoActivity7.this, SongPickerActivity.class);
                startActivityForResult(chooseSong, 0);
            }
        }
    }


    /**
     * Finishes the activity first, then stops all sixteen pad players; destroy() releases them.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sound1.stop();
        sound2.stop();
        sound3.stop();
        sound4.stop();
        sound5.stop();
        sound6.stop();
        sound7.stop();
        sound8.stop();
        sound9.stop();
        sound10.stop();
        sound11.stop();
        sound12.stop();
        sound13.stop();
        sound14.stop();
        sound15.stop();
        sound16.stop();



    }

    /**
     * The on-screen back image goes through onBackPressed, so it gets the same pad stop as the
     * system back key.
     */
    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

}
