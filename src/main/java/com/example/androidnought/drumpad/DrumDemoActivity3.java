/*
 * Plays a sixteen-pad kit in which each pad tap restarts one raw sample, el1 to el16, on a fresh
 * MediaPlayer, beside a separate backing-song player, mp, loaded from a path that
 * SongPickerActivity returns. Tapping load_song stops a playing song or opens the picker with
 * request code 0. onActivityResult passes the returned path to prepare(), which resets mp and
 * loads it. The isPrepared flag is set only by PreparedListener and cleared by reset, stop,
 * completion and error, and resume() starts mp only while it is set. Back stops the pad players,
 * and onDestroy releases them and mp.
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

public class DrumDemoActivity3 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Pad views lbl1 to lbl16 and the back arrow, each looked up in onCreate before its listener
     * is set.
     */
    ImageView lbl1, lbl2, lbl3, lbl4, lbl5, lbl6, lbl7, lbl8, lbl9, lbl10, lbl11, lbl12, lbl13, lbl14,
            lbl15, lbl16, back;

    /**
     * One player per pad, where soundN plays elN; onClick releases and replaces it on every tap,
     * so the field holds the newest player for that pad.
     */
    MediaPlayer sound1, sound2, sound3, sound4, sound5, sound6, sound7, sound8, sound9, sound10,
            sound11, sound12, sound13, sound14, sound15, sound16;

    /**
     * Gain for both channels of every pad player, where 1 is full volume; nothing in this class
     * changes it.
     */
    float volume = 1;
    /**
     * The three song-player listeners are made with the activity and attached to mp in onCreate,
     * before any song is loaded.
     */
    MediaPlayer.OnErrorListener errorListener = new ErrorListener();

    private AdView mAdView;
    ImageView play_song;
    LinearLayout load_song;


    MediaPlayer.OnCompletionListener onCompletionListener= new CompletionListener();
    MediaPlayer.OnPreparedListener onPreparedListener = new PreparedListener();

    /**
     * True only from PreparedListener firing until the next reset, stop, completion or error;
     * resume() checks it because mp may not be started before it is prepared.
     */
    private boolean isPrepared = false;
    /**
     * Plays the song chosen in SongPickerActivity, separate from the sixteen pad players.
     */
    private MediaPlayer mp = new MediaPlayer();

    /**
     * Builds the screen in order: ad banner, view lookups and click listeners, sixteen pad
     * players, then the song player's listeners and the song buttons.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drum_demo3);

        // Makes a banner ad view, adds it to banner_container and starts loading it; nothing else
        // on the screen waits for it.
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
        lbl15  = findViewById(R.id.lbl15);

        // The on-screen back arrow runs the same onBackPressed as the system back key.
        back = findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());

        lbl16 = findViewById(R.id.lbl16);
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


        // MediaPlayer.create returns a player already prepared for the resource, or null if it
        // fails. These first players are stopped by back and released by destroy, and a tap
        // replaces them.
        sound1 = MediaPlayer.create(this,R.raw.el1);
        sound2 = MediaPlayer.create(this,R.raw.el2);
        sound3 = MediaPlayer.create(this,R.raw.el3);
        sound4 = MediaPlayer.create(this,R.raw.el4);
        sound5 = MediaPlayer.create(this,R.raw.el5);
        sound6 = MediaPlayer.create(this,R.raw.el6);
        sound7 = MediaPlayer.create(this,R.raw.el7);
        sound8 = MediaPlayer.create(this,R.raw.el8);
        sound9 = MediaPlayer.create(this,R.raw.el9);
        sound10 = MediaPlayer.create(this,R.raw.el10);
        sound11 = MediaPlayer.create(this,R.raw.el11);
        sound12 = MediaPlayer.create(this,R.raw.el12);
        sound13 = MediaPlayer.create(this,R.raw.el13);
        sound14 = MediaPlayer.create(this,R.raw.el14);
        sound15 = MediaPlayer.create(this,R.raw.el15);
        sound16 = MediaPlayer.create(this,R.raw.el16);

        // The listeners must be in place before any prepare() so that isPrepared follows mp's
        // state from the first song on.
        mp.setOnPreparedListener(onPreparedListener);
        mp.setOnErrorListener(errorListener);
        mp.setOnCompletionListener(onCompletionListener);

        load_song = findViewById(R.id.load_song);
        load_song.setOnClickListener(new LoadSongClickListener());

        play_song = findViewById(R.id.play_song);
        play_song.setOnClickListener(new PlayPauseClickListener());

    }

    /**
     * Every case runs the same steps for its own pad: stop and release the current player, create
     * a new one for the same sample, set its volume and start it. A view id that matches no case
     * does nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.lbl1:
                // The null check covers a player whose create failed. Stopping and releasing first
                // frees the old player and cuts off its sound, so a quick second tap restarts the
                // sample from the start instead of layering two copies.
                if(sound1!=null)
                {
                    sound1.stop();
                    sound1.release();
                }
                sound1 = MediaPlayer.create(this,R.raw.el1);
                sound1.setVolume(volume,volume);
                sound1.start();
                break;

            case R.id.lbl2:
                if(sound2!=null)
                {
                    sound2.stop();
                    sound2.release();
                }
                sound2 = MediaPlayer.create(this,R.raw.el2);
                sound2.setVolume(volume,volume);
                sound2.start();
                break;

            case R.id.lbl3:
                if(sound3!=null)
                {
                    sound3.stop();
                    sound3.release();
                }
                sound3 = MediaPlayer.create(this,R.raw.el3);
                sound3.setVolume(volume,volume);
                sound3.start();
                break;

            case R.id.lbl4:
                if(sound4!=null)
                {
                    sound4.stop();
                    sound4.release();
                }
                sound4 = MediaPlayer.create(this,R.raw.el4);
                sound4.setVolume(volume,volume);
                sound4.start();
                break;

            case R.id.lbl5:
                if(sound5!=null)
                {
                    sound5.stop();
                    sound5.release();
                }
                sound5 = MediaPlayer.create(this,R.raw.el5);
                sound5.setVolume(volume,volume);
                sound5.start();
                break;

            case R.id.lbl6:
                if(sound6!=null)
                {
                    sound6.stop();
                    sound6.release();
                }
                sound6 = MediaPlayer.create(this,R.raw.el6);
                sound6.setVolume(volume,volume);
                sound6.start();
                break;

            case R.id.lbl7:
                if(sound7!=null)
                {
                    sound7.stop();
                    sound7.release();
                }
                sound7 = MediaPlayer.create(this,R.raw.el7);
                sound7.setVolume(volume,volume);
                sound7.start();
                break;

            case R.id.lbl8:
                if(sound8!=null)
                {
                    sound8.stop();
                    sound8.release();
                }
                sound8 = MediaPlayer.create(this,R.raw.el8);
                sound8.setVolume(volume,volume);
                sound8.start();
                break;

            case R.id.lbl9:
                if(sound9!=null)
                {
                    sound9.stop();
                    sound9.release();
                }
                sound9 = MediaPlayer.create(this,R.raw.el9);
                sound9.setVolume(volume,volume);
                sound9.start();
                break;

            case R.id.lbl10:
                if(sound10!=null)
                {
                    sound10.stop();
                    sound10.release();
                }
                sound10 = MediaPlayer.create(this,R.raw.el10);
                sound10.setVolume(volume,volume);
                sound10.start();
                break;

            case R.id.lbl11:
                if(sound11!=null)
                {
                    sound11.stop();
                    sound11.release();
                }
                sound11 = MediaPlayer.create(this,R.raw.el11);
                sound11.setVolume(volume,volume);
                sound11.start();
                break;

            case R.id.lbl12:
                if(sound12!=null)
                {
                    sound12.stop();
                    sound12.release();
                }
                sound12 = MediaPlayer.create(this,R.raw.el12);
                sound12.setVolume(volume,volume);
                sound12.start();
                break;

            case R.id.lbl13:
                if(sound13!=null)
                {
                    sound13.stop();
                    sound13.release();
                }
                sound13 = MediaPlayer.create(this,R.raw.el13);
                sound13.setVolume(volume,volume);
                sound13.start();
                break;

            case R.id.lbl14:
                if(sound14!=null)
                {
                    sound14.stop();
                    sound14.release();
                }
                sound14 = MediaPlayer.create(this,R.raw.el14);
                sound14.setVolume(volume,volume);
                sound14.start();
                break;

            case R.id.lbl15:
                if(sound15!=null)
                {
                    sound15.stop();
                    sound15.release();
                }
                sound15 = MediaPlayer.create(this,R.raw.el15);
                sound15.setVolume(volume,volume);
                sound15.start();
                break;

            case R.id.lbl16:
                if(sound16!=null)
                {
                    sound16.stop();
                    sound16.release();
                }
                sound16 = MediaPlayer.create(this,R.raw.el16);
                sound16.setVolume(volume,volume);
                sound16.start();
                break;

        }

    }

    /**
     * Only the picker's request code 0 with RESULT_OK loads a song; a cancelled pick changes
     * nothing, so a song that was already prepared stays ready to play.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        if (reqCode == 0) {
            if (resCode == RESULT_OK) {
                // SongPickerActivity puts an absolute file path under song_uri, which
                // setDataSource(String) accepts.
                String path = data.getStringExtra("song_uri");
                prepare(path);
            }
        }
    }

    /**
     * reset() runs first because setDataSource is only accepted while the player is idle, and a
     * previous song would leave mp in another state.
     */
    public void prepare(String songUri)
    {
        reset();

        try
        {
            mp.setDataSource(songUri);
            // prepare() blocks until the player is ready, but nothing here sets isPrepared; that
            // is left to PreparedListener.
            mp.prepare();
        }
        catch(Exception e)
        {
            // Any failure, for example an unreadable file, is only logged. isPrepared stays false
            // from reset(), so the next play tap shows the toast instead of starting mp.
            e.printStackTrace();
        }

    }

    /**
     * Runs when play is tapped while mp is not playing. After pause, isPrepared is still true, so
     * start carries on from the paused position; otherwise the user is asked to pick a song.
     */
    public void resume()
    {
        if(isPrepared)
        {
            mp.start();
            play_song.setImageResource(R.drawable.ic_pause);
        }
        else
        {
            Toast.makeText(this, "Please Select Song!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears isPrepared, stops mp only while it plays, then resets it to idle, ready for a new
     * data source.
     */
    public void reset()
    {
        isPrepared=false;
        if (mp.isPlaying())
            mp.stop();
        mp.reset();
    }

    /**
     * isPrepared stays set, so the next play tap goes through resume() and continues the song.
     */
    public void pause()
    {
        mp.pause();
        play_song.setImageResource(R.drawable.ic_play);
    }

    /**
     * A stopped MediaPlayer must be prepared again before it can start, so isPrepared is cleared
     * and play asks for a new pick.
     */
    public void stop()
    {
        mp.stop();
        isPrepared=false;
        play_song.setImageResource(R.drawable.ic_play);
    }

    @Override
    protected void onDestroy() {
        destroy();
        super.onDestroy();
    }

    /**
     * mp is stopped, reset and released, and then each pad player is released; after this no
     * player field may be used again.
     */
    public void destroy() {
        if (mp.isPlaying())
        {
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
     * super finishes the activity. The pad players are only stopped here, not released, so a pad
     * tapped before onDestroy still finds a player that it can stop and release.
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
     * Puts the play icon back and clears the flag; returning false tells MediaPlayer that the
     * error was not handled, so it also calls the completion listener.
     */
    class ErrorListener implements MediaPlayer.OnErrorListener
    {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            play_song.setImageResource(R.drawable.ic_play);
            isPrepared=false;
            return false;
        }
    }

    /**
     * The only place isPrepared becomes true; mp is not started here, so play must still be
     * tapped.
     */
    class PreparedListener implements MediaPlayer.OnPreparedListener
    {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            isPrepared=true;
        }
    }

    /**
     * At the end of the song, the icon goes back to play and the flag is cleared, so play asks for
     * a new pick rather than restarting the finished song.
     */
    class CompletionListener implements MediaPlayer.OnCompletionListener
    {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            play_song.setImageResource(R.drawable.ic_play);
            isPrepared=false;
        }
    }

    /**
     * While a song plays, this tap stops it; otherwise, even while paused, it opens
     * SongPickerActivity, whose result comes back to onActivityResult with request code 0.
     */
    class LoadSongClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            if (mp.isPlaying())
                stop();
            else
            {
                Intent intent = new Intent(DrumDemoActivity3.this, SongPickerActivity.class);
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * Toggles by mp's own playing state: pause when playing, else resume(), which may only show
     * the toast.
     */
    class PlayPauseClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            if (mp.isPlaying())
                pause();
            else
                resume();
        }
    }

    class BackClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

}
