/*
 * Runs a drum pad screen: sixteen image pads each play a short raw sample through their own
 * MediaPlayer, while a separate player, mp, plays a song picked in SongPickerActivity behind them,
 * with a banner ad at the top. onCreate wires the views, creates all pad players and registers the
 * song player's listeners, and onClick recreates and starts the tapped pad's player. A song
 * travels from the load button to the picker, back through onActivityResult into prepare(), and
 * the play button then toggles between pause() and resume(). The isPrepared flag, shared by the
 * song methods and the three listener classes, decides whether play may start, and onDestroy
 * releases every player.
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

/**
 * Serves as the click listener for all sixteen pads itself, while the load, play and back buttons
 * each get their own inner listener class.
 */
public class DrumDemoActivity5 extends AppCompatActivity implements View.OnClickListener {

    ImageView lbl1, lbl2, lbl3, lbl4,lbl5, lbl6, lbl7, lbl8,lbl9, lbl10, lbl11, lbl12,lbl13, lbl14, lbl15, lbl16,back,play_song;
    /**
     * Holds one player per pad, so different pads can sound at the same time; a pad's player is
     * replaced on every tap of that pad.
     */
    MediaPlayer sound1, sound2, sound3, sound4,sound5, sound6, sound7, sound8,sound9,sound10, sound11, sound12, sound13,sound14, sound15, sound16;
    /**
     * Applied to both channels of every pad player; it is only ever 1 here, the top of
     * MediaPlayer's 0.0 to 1.0 volume range.
     */
    float volume = 1;
    LinearLayout load_song;
    MediaPlayer.OnErrorListener errorListener = new PlayerErrorListener();
    /**
     * Set only by the prepared listener. It is cleared by reset(), stop(), errors and completion,
     * and resume() plays only while it is true.
     */
    private boolean isPrepared = false;
    /**
     * The single song player, created with the activity and reused for every song picked;
     * prepare() resets it rather than making a new one, and only destroy() releases it.
     */
    private MediaPlayer mp = new MediaPlayer();
    MediaPlayer.OnCompletionListener onCompletionListener = new PlayerCompletionListener();

    MediaPlayer.OnPreparedListener onPreparedListener = new PlayerPreparedListener();

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drum_demo5);
        // Builds a 50 dp high banner, adds it to banner_container and only then requests an ad, so
        // the view is in the layout before it loads.
        mAdView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(mAdView);


// Request an ad
        mAdView.loadAd();
        // The pads are looked up by id, and all of them share this activity as listener, so
        // onClick has to tell them apart by view id.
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
        lbl11= findViewById(R.id.lbl11);
        lbl12 = findViewById(R.id.lbl12);
        lbl13 = findViewById(R.id.lbl13);
        lbl14= findViewById(R.id.lbl14);
        lbl15 = findViewById(R.id.lbl15);
        lbl16 = findViewById(R.id.lbl16);
        back=findViewById(R.id.back);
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

        // Every pad gets a player up front, so onBackPressed can stop and destroy() release all 16
        // without null checks.
        sound1 = MediaPlayer.create(this, R.raw.hh1);
        sound2 = MediaPlayer.create(this, R.raw.hh2);
        sound3 = MediaPlayer.create(this, R.raw.hh3);
        sound4 = MediaPlayer.create(this, R.raw.hh4);
        sound5 = MediaPlayer.create(this, R.raw.hh5);
        sound6 = MediaPlayer.create(this, R.raw.hh6);
        sound7 = MediaPlayer.create(this, R.raw.hh7);
        sound8 = MediaPlayer.create(this, R.raw.hh8);
        sound9 = MediaPlayer.create(this, R.raw.hh9);
        sound10 = MediaPlayer.create(this, R.raw.hh10);
        sound11 = MediaPlayer.create(this, R.raw.hh11);
        sound12 = MediaPlayer.create(this, R.raw.hh12);
        sound13 = MediaPlayer.create(this, R.raw.hh13);
        sound14 = MediaPlayer.create(this, R.raw.hh14);
        sound15 = MediaPlayer.create(this, R.raw.hh15);
        sound16 = MediaPlayer.create(this, R.raw.hh16);
        
        // The listeners are set once here because mp itself is reused for every song rather than
        // recreated.
        mp.setOnPreparedListener(onPreparedListener);
        mp.setOnErrorListener(errorListener);
        mp.setOnCompletionListener(onCompletionListener);
        load_song = findViewById(R.id.load_song);
        load_song.setOnClickListener(new LoadSongClickListener());
        play_song = findViewById(R.id.play_song);
        play_song.setOnClickListener(new PlayPauseClickListener());
        back.setOnClickListener(new BackClickListener());
    }
    /*---------------------------------------------Audience Network Banner Code-------------------------------------------------*/
    private AdView mAdView;

    /*---------------------------------------------Different sound for each of the 16 pads-------------------------------------------------*/
    @Override
    public void onClick(View view) {
        // Example for lbl3 tapped while hh3 is still sounding: sound3 is stopped and released, a
        // fresh player is created from R.raw.hh3 and started, so the earlier hit is cut off and
        // the sample restarts from its beginning. Pads other than the tapped one keep playing.
        // MediaPlayer.create returns a player that is already prepared, which is why start() can
        // follow it directly.
        switch (view.getId()) {
            case R.id.lbl1:
                if (sound1 != null) {
                    sound1.stop();
                    sound1.release();
                }
                sound1 = MediaPlayer.create(this, R.raw.hh1);
                sound1.setVolume(volume, volume);
                sound1.start();
                break;
            case R.id.lbl2:
                if (sound2 != null) {
                    sound2.stop();
                    sound2.release();
                }
                sound2 = MediaPlayer.create(this, R.raw.hh2);
                sound2.setVolume(volume, volume);
                sound2.start();
                break;

            case R.id.lbl3:
                if (sound3 != null) {
                    sound3.stop();
                    sound3.release();
                }
                sound3 = MediaPlayer.create(this, R.raw.hh3);
                sound3.setVolume(volume, volume);
                sound3.start();
                break;

            case R.id.lbl4:
                if (sound4 != null) {
                    sound4.stop();
                    sound4.release();
                }
                sound4 = MediaPlayer.create(this, R.raw.hh4);
                sound4.setVolume(volume, volume);
                sound4.start();
                break;
            case R.id.lbl5:
                if (sound5 != null) {
                    sound5.stop();
                    sound5.release();
                }
                sound5 = MediaPlayer.create(this, R.raw.hh5);
                sound5.setVolume(volume, volume);
                sound5.start();
                break;
            case R.id.lbl6:
                if (sound6 != null) {
                    sound6.stop();
                    sound6.release();
                }
                sound6 = MediaPlayer.create(this, R.raw.hh6);
                sound6.setVolume(volume, volume);
                sound6.start();
                break;
            case R.id.lbl7:
                if (sound7 != null) {
                    sound7.stop();
                    sound7.release();
                }
                sound7 = MediaPlayer.create(this, R.raw.hh7);
                sound7.setVolume(volume, volume);
                sound7.start();
                break;
            case R.id.lbl8:
                if (sound8 != null) {
                    sound8.stop();
                    sound8.release();
                }
                sound8 = MediaPlayer.create(this, R.raw.hh8);
                sound8.setVolume(volume, volume);
                sound8.start();
                break;
            case R.id.lbl9:
                if (sound9 != null) {
                    sound9.stop();
                    sound9.release();
                }
                sound9 = MediaPlayer.create(this, R.raw.hh9);
                sound9.setVolume(volume, volume);
                sound9.start();
                break;

            case R.id.lbl10:
                if (sound10 != null) {
                    sound10.stop();
                    sound10.release();
                }
                sound10 = MediaPlayer.create(this, R.raw.hh10);
                sound10.setVolume(volume, volume);
                sound10.start();
                break;
            case R.id.lbl11:
                if (sound11 != null) {
                    sound11.stop();
                    sound11.release();
                }
                sound11 = MediaPlayer.create(this, R.raw.hh11);
                sound11.setVolume(volume, volume);
                sound11.start();
                break;
            case R.id.lbl12:
                if (sound12 != null) {
                    sound12.stop();
                    sound12.release();
                }
                sound12 = MediaPlayer.create(this, R.raw.hh12);
                sound12.setVolume(volume, volume);
                sound12.start();
                break;
            case R.id.lbl13:
                if (sound13 != null) {
                    sound13.stop();
                    sound13.release();
                }
                sound13 = MediaPlayer.create(this, R.raw.hh13);
                sound13.setVolume(volume, volume);
                sound13.start();
                break;
            case R.id.lbl14:
                if (sound14 != null) {
                    sound14.stop();
                    sound14.release();
                }
                sound14 = MediaPlayer.create(this, R.raw.hh14);
                sound14.setVolume(volume, volume);
                sound14.start();
                break;
            case R.id.lbl15:
                if (sound15 != null) {
                    sound15.stop();
                    sound15.release();
                }
                sound15 = MediaPlayer.create(this, R.raw.hh15);
                sound15.setVolume(volume, volume);
                sound15.start();
                break;
            case R.id.lbl16:
                if (sound16 != null) {
                    sound16.stop();
                    sound16.release();
                }
                sound16 = MediaPlayer.create(this, R.raw.hh16);
                sound16.setVolume(volume, volume);
                sound16.start();
                break;
        }
    }
    /*---------------------------------------------------------------On Activity Result-----------------------------------------------------*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the one used by LoadSongClickListener; any other result, such as
        // a cancelled picker, is ignored and leaves the current song state as it was.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The picker's "song_uri" extra is passed on as a plain string to setDataSource.
            String filepath = data.getStringExtra("song_uri");
            prepare(filepath);
        }

    }
    /*---------------------------------------------Code to prepare the song-------------------------------------------------*/
    public void prepare(String filepath) {
        // setDataSource is only legal on an idle player, so the player is first reset; for
        // example, picking a second song while the first is loaded or playing stops and clears the
        // first.
        reset();
        try {
            mp.setDataSource(filepath);
            mp.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*---------------------------------------------Code to resume the song-------------------------------------------------*/
    public void resume() {
        // Covers both a first play after loading and a resume after pause(), since start()
        // continues from the paused position. After a stop, an error or the end of the song, the
        // flag is false and only a new pick can clear the toast.
        if (isPrepared) {
            mp.start();
            play_song.setImageResource(R.drawable.ic_pause);
        } else {
            Toast.makeText(this, "Please Select Song!!", Toast.LENGTH_SHORT).show();
        }
    }
    /*---------------------------------------------Code to reset the song-------------------------------------------------*/
    public void reset() {
        isPrepared = false;
        // stop() is called only while playing; reset() then returns the player to idle whatever
        // state it was in.
        if (mp.isPlaying()) {
            mp.stop();
        }
        mp.reset();
    }
    /*---------------------------------------------Code to pause the song-------------------------------------------------*/
    public void pause() {
        // Reached only while playing, from PlayPauseClickListener; isPrepared is left true so the
        // next tap resumes from the same position.
        mp.pause();
        play_song.setImageResource(R.drawable.ic_play);
    }
    /*---------------------------------------------Code to Stop the song-------------------------------------------------*/
    public void stop() {
        // A stopped player has to be prepared again before start(), so the flag is cleared and
        // play is refused until a new song goes through prepare().
        mp.stop();
        isPrepared = false;
        play_song.setImageResource(R.drawable.ic_play);
    }
    @Override
    protected void onDestroy() {
        // Releases the song and pad players before the activity finishes tearing down.
        destroy();
        super.onDestroy();
    }
    /*---------------------------------------------Code to release the song player-------------------------------------------------*/
    public void destroy() {
        // mp is stopped only while playing, then reset and released; after this it must not be
        // used again. The sixteen pad players are released after it.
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

    @Override
    public void onBackPressed() {
        // Every pad player is stopped here and released in destroy(), so a pad tapped before the
        // screen is gone still finds a player that has not been released.
        super.onBackPressed();
        // Only the pad players are stopped here; the song player is left running until destroy()
        // handles it.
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
    /*---------------------------------------------Player error listener to change the imageview-------------------------------------------------*/
    class PlayerErrorListener implements MediaPlayer.OnErrorListener {

        /**
         * Clears the flag so a play tap after an error shows the toast instead of calling start().
         * Returning false tells MediaPlayer the error was not handled, which makes it call the
         * completion listener as well; that listener sets the same icon and flag.
         */
        public boolean onError(MediaPlayer mp, int what, int extra) {
            play_song.setImageResource(R.drawable.ic_play);
            isPrepared = false;
            return false;
        }

    }
    /*---------------------------------------------Player Prepared listener-------------------------------------------------*/
    class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // The only place isPrepared becomes true, which is what lets resume() start the song.
            isPrepared = true;
        }
    }

    /*---------------------------------------------Player Completion listener to change the imageview-------------------------------------------------*/
    class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
        public void onCompletion(MediaPlayer mp) {
            // At the end of a song the icon goes back to play and the flag is cleared, so another
            // play tap asks for a new song instead of replaying this one.
            play_song.setImageResource(R.drawable.ic_play);
            isPrepared = false;
        }
    }

    /*---------------------------------------------Play Pause ClickListener-------------------------------------------------*/
    class PlayPauseClickListener implements View.OnClickListener {
        public void onClick(View view) {
            // Toggles on the player's own playing state rather than on the icon, so the icon is
            // always reset by whichever branch runs.
            if (mp.isPlaying()) {
                pause();
            } else {
                resume();
            }
        }
    }
    /*---------------------------------------------Listener to stop the song or open the song picker-------------------------------------------------*/
    class LoadSongClickListener implements View.OnClickListener {
        public void onClick(View view) {
            // The load button stops the song while it is playing; when it is paused or idle,
            // isPlaying is false and the button opens the song picker instead.
            if (mp.isPlaying()) {
                stop();
            } else {
                startActivityForResult(new Intent(DrumDemoActivity5.this, SongPickerActivity.class), 0);
            }
        }
    }
    /*---------------------------------------------Listener calling the back press method-------------------------------------------------*/
    class BackClickListener implements View.OnClickListener {
        public void onClick(View view) {
            // Uses the same path as the system back key, so the pad players are stopped either
            // way.
            onBackPressed();
        }
    }
}
