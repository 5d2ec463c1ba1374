/*
 * A drum-pad screen with sixteen image pads, each playing its own bundled sample through a
 * separate MediaPlayer, plus one more player for a backing song chosen in another activity.
 * onCreate binds the pads, creates the pad players, and registers listeners on the song player.
 * Loading a song runs from LoadSongClickListener to the picker activity, then onActivityResult,
 * then prepare. The play/pause button calls resume or pause. The completion, error and prepared
 * listeners share the isPrepared flag and the play_song icon with those methods. onDestroy frees
 * every player through destroy().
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

public class DrumDemoActivity6 extends AppCompatActivity implements
        View.OnClickListener {
    /**
     * The sixteen pads, bound in onCreate; onClick tells them apart by view id, and lblN always
     * plays soundN.
     */
    ImageView lbl1, lbl2, lbl3, lbl4, lbl5, lbl6, lbl7, lbl8, lbl9, lbl10,
            lbl11, lbl12, lbl13, lbl14, lbl15, lbl16;
    /**
     * Set to 1.0f in onCreate and passed as both the left and right level to every pad player on
     * each tap; nothing shown changes it afterwards.
     */
    float volume;
    /**
     * soundN always plays R.raw.kiN; onClick swaps the field for a fresh player on every tap, so a
     * field holds the latest instance only.
     */
    MediaPlayer sound1, sound2, sound3, sound4, sound5, sound6, sound7, sound8,
            sound9, sound10, sound11,  sound12,  sound13, sound14,  sound15, sound16;
    /**
     * play_song shows ic_pause only after resume starts the song, and shows ic_play after pause,
     * stop, completion or error.
     */
    ImageView  play_song,back;
    private AdView mAdView;
    LinearLayout load_song;

    MediaPlayer.OnErrorListener errorListener = new PlaybackErrorListener();
    /**
     * Only PreparedListener sets this to true. reset(), stop() and the error and completion
     * listeners set it to false, and resume() refuses to start while it is false.
     */
    private boolean isPrepared = false;
    /**
     * Created with the activity and reused for every chosen song through reset(), so the listeners
     * registered in onCreate stay on this one instance.
     */
    private MediaPlayer mp = new MediaPlayer();

    MediaPlayer.OnCompletionListener onCompletionListener = new CompletionListener();

    MediaPlayer.OnPreparedListener onPreparedListener = new PreparedListener();

    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drum_demo6);
        volume = 1.0f;
        // The banner view is added to its container before loadAd, so the ad has a place in the
        // layout when it arrives.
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

        // onBackPressed stops and destroy() releases all sixteen players without null checks, so
        // each one is created here before any pad is tapped.
        sound1 = MediaPlayer.create(this, R.raw.ki1);
        sound2 = MediaPlayer.create(this, R.raw.ki2);
        sound3 = MediaPlayer.create(this, R.raw.ki3);
        sound4 = MediaPlayer.create(this, R.raw.ki4);
        sound5 = MediaPlayer.create(this, R.raw.ki5);
        sound6 = MediaPlayer.create(this, R.raw.ki6);
        sound7 = MediaPlayer.create(this, R.raw.ki7);
        sound8 = MediaPlayer.create(this, R.raw.ki8);
        sound9 = MediaPlayer.create(this, R.raw.ki9);
        sound10 = MediaPlayer.create(this, R.raw.ki10);
        sound11 = MediaPlayer.create(this, R.raw.ki11);
        sound12 = MediaPlayer.create(this, R.raw.ki12);
        sound13 = MediaPlayer.create(this, R.raw.ki13);
        sound14 = MediaPlayer.create(this, R.raw.ki14);
        sound15 = MediaPlayer.create(this, R.raw.ki15);
        sound16 = MediaPlayer.create(this, R.raw.ki16);


        // These are registered once here; prepare, reset and stop all act on this same instance
        // and never set listeners again.
        mp.setOnPreparedListener(onPreparedListener);
        mp.setOnErrorListener(errorListener);
        mp.setOnCompletionListener(onCompletionListener);


        load_song = findViewById(R.id.load_song);
        load_song.setOnClickListener(new LoadSongClickListener());

        play_song = findViewById(R.id.play_song);
        play_song.setOnClickListener(new PlayPauseClickListener());
        back.setOnClickListener(new BackButtonListener());
    }

    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        // Each pad recreates its player so repeated taps restart the sample
        switch (v.getId()) {
            case R.id.lbl1:
                // The guard means a field that holds no player is not stopped or released before
                // its replacement is created.
                if (sound1 != null) {
                    sound1.stop();
                    sound1.release();
                }
                // Worked case: tapping lbl1 twice quickly stops and releases the first ki1 player,
                // then builds a new one that starts from the beginning. The taps therefore never
                // overlap, and the old native player is freed rather than left behind.
                sound1 = MediaPlayer.create(this, R.raw.ki1);
                sound1.setVolume(volume, volume);
                sound1.start();
                break;
            case R.id.lbl2:
                if (sound2 != null) {
                    sound2.stop();
                    sound2.release();
                }
                sound2 = MediaPlayer.create(this, R.raw.ki2);
                sound2.setVolume(volume, volume);
                sound2.start();
                break;
            case R.id.lbl3:
                if (sound3 != null) {
                    sound3.stop();
                    sound3.release();
                }
                sound3 = MediaPlayer.create(this, R.raw.ki3);
                sound3.setVolume(volume, volume);
                sound3.start();
                break;
            case R.id.lbl4:
                if (sound4 != null) {
                    sound4.stop();
                    sound4.release();
                }
                sound4 = MediaPlayer.create(this, R.raw.ki4);
                sound4.setVolume(volume, volume);
                sound4.start();
                break;
            case R.id.lbl5:
                if (sound5 != null) {
                    sound5.stop();
                    sound5.release();
                }
                sound5 = MediaPlayer.create(this, R.raw.ki5);
                sound5.setVolume(volume, volume);
                sound5.start();
                break;
            case R.id.lbl6:
                if (sound6 != null) {
                    sound6.stop();
                    sound6.release();
                }
                sound6 = MediaPlayer.create(this, R.raw.ki6);
                sound6.setVolume(volume, volume);
                sound6.start();
                break;
            case R.id.lbl7:
                if (sound7 != null) {
                    sound7.stop();
                    sound7.release();
                }
                sound7 = MediaPlayer.create(this, R.raw.ki7);
                sound7.setVolume(volume, volume);
                sound7.start();
                break;
            case R.id.lbl8:
                if (sound8 != null) {
                    sound8.stop();
                    sound8.release();
                }
                sound8 = MediaPlayer.create(this, R.raw.ki8);
                sound8.setVolume(volume, volume);
                sound8.start();
                break;

            case R.id.lbl9:
                if (sound9 != null) {
                    sound9.stop();
                    sound9.release();
                }
                sound9 = MediaPlayer.create(this, R.raw.ki9);
                sound9.setVolume(volume, volume);
                sound9.start();
                break;



            case R.id.lbl10:
                if (sound10 != null) {
                    sound10.stop();
                    sound10.release();
                }
                sound10 = MediaPlayer.create(this, R.raw.ki10);
                sound10.setVolume(volume, volume);
                sound10.start();
                break;
            case R.id.lbl11:
                if (sound11 != null) {
                    sound11.stop();
                    sound11.release();
                }
                sound11 = MediaPlayer.create(this, R.raw.ki11);
                sound11.setVolume(volume, volume);
                sound11.start();
                break;
            case R.id.lbl12:
                if (sound12 != null) {
                    sound12.stop();
                    sound12.release();
                }
                sound12 = MediaPlayer.create(this, R.raw.ki12);
                sound12.setVolume(volume, volume);
                sound12.start();
                break;
            case R.id.lbl13:
                if (sound13 != null) {
                    sound13.stop();
                    sound13.release();
                }
                sound13 = MediaPlayer.create(this, R.raw.ki13);
                sound13.setVolume(volume, volume);
                sound13.start();
                break;
            case R.id.lbl14:
                if (sound14 != null) {
                    sound14.stop();
                    sound14.release();
                }
                sound14 = MediaPlayer.create(this, R.raw.ki14);
                sound14.setVolume(volume, volume);
                sound14.start();
                break;
            case R.id.lbl15:
                if (sound15 != null) {
                    sound15.stop();
                    sound15.release();
                }
                sound15 = MediaPlayer.create(this, R.raw.ki15);
                sound15.setVolume(volume, volume);
                sound15.start();
                break;
            case R.id.lbl16:
                if (sound16 != null) {
                    sound16.stop();
                    sound16.release();
                }
                sound16 = MediaPlayer.create(this, R.raw.ki16);
                sound16.setVolume(volume, volume);
                sound16.start();
                break;

        }
    }

   @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the one LoadSongClickListener passes to startActivityForResult;
        // other codes and results other than RESULT_OK leave the current song untouched.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The picker must return the song location as a string extra under the key
                // song_uri, because that string goes straight to setDataSource.
                prepare((data.getStringExtra("song_uri")));
            }
        }
    }

    public void prepare(String data) {
        // setDataSource is only valid on an idle player, so the previous song is stopped and reset
        // first; this also clears isPrepared before the new source loads.
        reset();
        try {
            mp.setDataSource(data);
            // The synchronous prepare blocks the calling thread until the source is ready. If any
            // step throws, the trace is printed and isPrepared stays false from reset(), so a
            // later play tap shows the toast instead of starting.
            mp.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void resume() {
        // Starting is gated on the flag rather than on the player state, so after stop, completion
        // or error the song cannot restart until a new one is prepared.
        if (isPrepared) {
            mp.start();
            play_song.setImageResource(R.drawable.ic_pause);
        } else {
            Toast.makeText(this, "Please Select Song!!", Toast.LENGTH_SHORT)
                    .show();
        }
    }
    public void reset() {
        // The flag is cleared before the player is touched, so it is already false whichever path
        // below runs.
        isPrepared = false;
        // stop is only called while playing; reset() then returns the player to idle in every
        // case.
        if (mp.isPlaying()) {
            mp.stop();
        }
        mp.reset();
    }

    public void pause() {
        // Playback position is kept and isPrepared stays true, so the next resume continues from
        // the paused spot.
        mp.pause();
        play_song.setImageResource(R.drawable.ic_play);
    }

    public void stop() {
        // A stopped player must be prepared again before it can start, which is why the flag drops
        // here. Play then shows the toast until another song is loaded.
        mp.stop();
        isPrepared = false;
        play_song.setImageResource(R.drawable.ic_play);
    }

    /**
     * The song and pad players' resources are freed before the superclass finishes tearing down
     * the activity.
     */
    protected void onDestroy() {
        destroy();
        super.onDestroy();
    }

    /**
     * The song player is reset before release, and the pad players are released. After this
     * call, the instance must not be used again.
     */
    public void destroy() {

        // The song player is stopped only if it is playing, reset, then released; the pad players
        // follow.
        if (mp.isPlaying()) {
            mp.stop();
        }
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
     * This stops the sixteen pad players. They and the song player are released in onDestroy.
     */
    public void onBackPressed() {
        // The superclass call runs first and finishes the activity; the pad samples are stopped
        // afterwards so no sample keeps sounding while the screen closes.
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
     * The on-screen back arrow goes through onBackPressed, so the pad players are stopped the
     * same way as with the system back key.
     */
    class BackButtonListener implements View.OnClickListener {
        public void onClick(View view) {
            onBackPressed();
        }
    }


    /**
     * Returning false reports the error as not handled, so the player also calls the completion
     * listener; both listeners set the same icon and flag, so the second call changes nothing.
     */
    class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
        public boolean onError(MediaPlayer mp, int what, int extra) {
            play_song.setImageResource(R.drawable.ic_play);
            isPrepared = false;
            return false;
        }
    }
    /**
     * Only the song player uses this listener; the pad players start right after
     * MediaPlayer.create and never consult isPrepared.
     */
    class PreparedListener implements MediaPlayer.OnPreparedListener {
        public void onPrepared(MediaPlayer mp) {
            isPrepared = true;
        }
    }

    /**
     * Once a song ends, the flag drops. Tapping play then shows the toast instead of replaying,
     * and the user has to load a song again.
     */
    class CompletionListener implements MediaPlayer.OnCompletionListener {
        public void onCompletion(MediaPlayer mp) {
            play_song.setImageResource(R.drawable.ic_play);
            isPrepared = false;
        }
    }
    /**
     * The choice follows the player's own isPlaying state rather than isPrepared, so a paused song
     * resumes and a stopped or finished one falls through to the flag check in resume.
     */
    class PlayPauseClickListener implements View.OnClickListener {
        public void onClick(View view) {
            if (mp.isPlaying()) {
                pause();
            } else {
                resume();
            }
        }
    }
    /**
     * While a song plays, the first tap only stops it; a second tap, now with nothing playing,
     * opens the picker.
     */
    class LoadSongClickListener implements View.OnClickListener {
        public void onClick(View view) {
            if (mp.isPlaying()) {
                stop();
            } else {
                // The picker is started for a result with request code 0, which onActivityResult
                // checks before reading the song location.
                Intent i = new Intent(DrumDemoActivity6.this,
                        SongPickerActivity.class);
                startActivityForResult(i, 0);
            }
        }
    }
}
