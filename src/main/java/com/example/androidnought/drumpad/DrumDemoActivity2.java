/*
 * Runs a full-screen drum pad of twelve image pads, each paired with one MediaPlayer field and one
 * raw sample. onCreate inflates the layout, wires the pads in bind, then creates a first player
 * for every sample. Each tap throws away that pad's current player and plays a newly created one
 * at the shared volume, so tapping again restarts the hit while other pads keep sounding. Back
 * stops all twelve players before finishing, and onDestroy releases whichever instances the fields
 * hold at that moment.
 */
package com.example.androidnought.drumpad;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

/**
 * Drum pad screen with twelve image pads, each playing its own raw sample through its own
 * MediaPlayer at the set volume.
 */
public class DrumDemoActivity2 extends AppCompatActivity{
    /**
     * Pad N in the layout is tied to soundN; the click handlers swap in a new instance on every
     * tap, so onBackPressed and onDestroy act on the latest player, not the one made in onCreate.
     */
    MediaPlayer sound1,sound2,sound3,sound4,sound5,sound6,sound7,sound8,sound9,sound10,sound11,sound12;//소리 플레이어
    /**
     * Gain sent to both channels by setVolume, where MediaPlayer treats 0.0 as silent and 1.0 as
     * full scale; in the shown code it keeps its initial 1.
     */
    float volume = 1;//재생 볼륨
    private  AudioManager maudiomanager;//폰 오디오 매니저
    private VerticalSeekBar seek_Volumn;//볼륨 조절 슬라이더.
    private TextView txtonoff;
    private ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11,img12;
    AssetManager massestmanager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drum_demo2);
        // setFlags takes a value and a mask, so only the fullscreen bit changes and the other
        // window flags stay as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run after setContentView, because findViewById only finds views in the inflated
        // layout; earlier it would return null and the setTag calls in bind would throw.
        bind();
        // MediaPlayer.create returns an already prepared player, so start can be called without
        // prepare; these first instances also give the back and destroy paths a player in every
        // field before any tap.
        sound1 = MediaPlayer.create(this, R.raw.tom01);
        sound2 = MediaPlayer.create(this, R.raw.tom02);
        sound3 = MediaPlayer.create(this, R.raw.crash01);
        sound4 = MediaPlayer.create(this, R.raw.ride02);
        sound5 = MediaPlayer.create(this, R.raw.snare);
        sound6 = MediaPlayer.create(this, R.raw.floor_tom);
        sound7 = MediaPlayer.create(this, R.raw.clap);
        sound8 = MediaPlayer.create(this, R.raw.hi_hato);
        sound9 = MediaPlayer.create(this, R.raw.kick);
        sound10 = MediaPlayer.create(this, R.raw.rim);
        sound11 = MediaPlayer.create(this, R.raw.crash02);
        sound12 = MediaPlayer.create(this, R.raw.hi_hatc);
    }

    /**
     * Looks up the twelve pads, tags them, attaches one click listener per pad, and fetches the
     * audio service; it is called once from onCreate.
     */
    private void bind() {
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);
        img6 = findViewById(R.id.img6);
        img7 = findViewById(R.id.img7);
        img8 = findViewById(R.id.img8);
        img9 = findViewById(R.id.img9);
        img10 = findViewById(R.id.img10);
        img11 = findViewById(R.id.img11);
        img12 = findViewById(R.id.img12);
        // Each pad's tag stores the drawable resource id as an Integer, so later code can read
        // which image a pad shows with getTag.
        img1.setTag(R.drawable.rimpal1);
        img2.setTag(R.drawable.rimpal1);
        img3.setTag(R.drawable.rimpal1);
        img4.setTag(R.drawable.rimpal1);
        img5.setTag(R.drawable.rimpal1);
        img6.setTag(R.drawable.rimpal1);
        img7.setTag(R.drawable.rimpal1);
        img8.setTag(R.drawable.rimpal1);
        img9.setTag(R.drawable.rimpal1);
        img10.setTag(R.drawable.rimpal1);
        img11.setTag(R.drawable.rimpal1);
        img12.setTag(R.drawable.rimpal1);
        // Pads 1 to 9 use the named inner listener classes below, and pads 10 to 12 use anonymous
        // listeners; all of them follow the same stop, release, create, set volume, start
        // sequence.
        img1.setOnClickListener(new Sound1ClickListener());
        img2.setOnClickListener(new Sound2ClickListener());
        img3.setOnClickListener(new Sound3ClickListener());
        img4.setOnClickListener(new Sound4ClickListener());
        img5.setOnClickListener(new Sound5ClickListener());
        img6.setOnClickListener(new Sound6ClickListener());
        img7.setOnClickListener(new Sound7ClickListener());
        img8.setOnClickListener(new Sound8ClickListener());
        img9.setOnClickListener(new Sound9ClickListener());
        img10.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                // The old player is stopped and released before the field is overwritten;
                // otherwise the previous instance would keep its native resources and could keep
                // playing after it is no longer referenced.
                if(sound10 != null) {
                    sound10.stop();
                    sound10.release();
                }
                // DrumDemoActivity2.this is passed as the Context because a bare this inside the
                // listener refers to the listener object, not the activity.
                sound10 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.rim);
                sound10.setVolume(volume,volume);
                sound10.start();

            }
        });
        img11.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                if(sound11 != null) {
                    sound11.stop();//소리를 멈춘다.
                    sound11.release();//플레이어 자원을 해제한다.
                }
                sound11 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.crash02);
                sound11.setVolume(volume,volume);
                sound11.start();

            }
        });
        img12.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View v) {
                if(sound12 != null) {
                    sound12.stop();//소리를 멈춘다.
                    sound12.release();//플레이어 자원을 해제한다.
                }
                sound12 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.hi_hatc);
                sound12.setVolume(volume,volume);
                sound12.start();
            }
        });

        // getSystemService returns Object, so the result is cast to AudioManager.
        maudiomanager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onBackPressed() {
        // Unlike the click handlers, this does no null check, so every soundN field must hold a
        // player here. All twelve are stopped before finish() so none keeps playing after the
        // screen closes; onDestroy releases them.
        sound1.stop();sound2.stop();sound3.stop();sound4.stop();sound5.stop();
        // Stopping is allowed from the started or paused state, and also on a player whose sample
        // has finished, so pads tapped long ago are stopped without trouble.
        sound6.stop();sound7.stop();sound8.stop();sound9.stop();sound10.stop();
        sound11.stop();sound12.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Each player is released before super.onDestroy so its native resources are freed while
        // the activity is still being torn down; after release a player cannot be used again.
        sound1.release();sound2.release();sound3.release();sound4.release();sound5.release();
        sound6.release();sound7.release();sound8.release();sound9.release();sound10.release();
        sound11.release();sound12.release();
        super.onDestroy();
    }


    /**
     * A non-static inner class, so onClick can read and replace the outer activity's sound1 field
     * and read volume directly; the same holds for Sound2 to Sound9 below.
     */
    class Sound1ClickListener implements View.OnClickListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View view) {
            if(sound1 != null) {
                sound1.stop();//소리를 멈춘다.
                sound1.release();//플레이어 자원을 해제한다.
            }
            // A new prepared player is built on every tap instead of seeking back, so each hit
            // plays the tom01 sample from its start even if the previous hit was still sounding.
            sound1 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.tom01);
            // Volume is applied on each tap, so the current value of volume is used for the next
            // hit on this pad.
            sound1.setVolume(volume,volume);
            sound1.start();//미디어를 시작한다.
        }
    }
    class Sound2ClickListener implements View.OnClickListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View view) {
            if(sound2 != null) {
                sound2.stop();//소리를 멈춘다.
                sound2.release();//플레이어 자원을 해제한다.
            }
            sound2 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.tom02);
            sound2.setVolume(volume,volume);
            sound2.start();//미디어를 시작한다.

        }
    }
    class Sound3ClickListener implements View.OnClickListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View view) {
            if(sound3 != null) {
                sound3.stop();//소리를 멈춘다.
                sound3.release();//플레이어 자원을 해제한다.
            }
            // Same replace-and-restart cycle as pad 1, here for the crash01 sample.
            sound3 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.crash01);
            sound3.setVolume(volume,volume);
            sound3.start();//미디어를 시작한다.
        }
    }
    class Sound4ClickListener implements View.OnClickListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View view) {
            if(sound4 != null) {
                sound4.stop();//소리를 멈춘다.
                sound4.release();//플레이어 자원을 해제한다.
            }
            sound4 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.ride02);
            sound4.setVolume(volume,volume);
            sound4.start();//미디어를 시작한다.

        }
    }
    class Sound5ClickListener implements View.OnClickListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View view) {
            if(sound5 != null) {
                sound5.stop();//소리를 멈춘다.
                sound5.release();//플레이어 자원을 해제한다.
            }
            // The snare player is rebuilt on each tap like the others, so fast repeated taps cut
            // off the previous hit rather than layering.
            sound5 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.snare);
            sound5.setVolume(volume,volume);
            sound5.start();//미디어를 시작한다.

        }
    }
    class Sound6ClickListener implements View.OnClickListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View view) {
            if(sound6 != null) {
                sound6.stop();//소리를 멈춘다.
                sound6.release();//플레이어 자원을 해제한다.
            }
            sound6 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.floor_tom);
            sound6.setVolume(volume,volume);
            sound6.start();//미디어를 시작한다.

        }
    }
    class Sound7ClickListener implements View.OnClickListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View view) {
            if(sound7 != null) {
                sound7.stop();//소리를 멈춘다.
                sound7.release();//플레이어 자원을 해제한다.
            }
            // The clap player is rebuilt the same way; only this pad's sound7 field is touched, so
            // other pads keep playing.
            sound7 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.clap);
            sound7.setVolume(volume,volume);
            sound7.start();//미디어를 시작한다.
        }
    }
    class Sound8ClickListener implements View.OnClickListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View view) {
            if(sound8 != null) {
                sound8.stop();//소리를 멈춘다.
                sound8.release();//플레이어 자원을 해제한다.
            }
            sound8 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.hi_hato);
            sound8.setVolume(volume,volume);
            sound8.start();//미디어를 시작한다.
        }
    }
    class Sound9ClickListener implements View.OnClickListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View view) {
            if(sound9 != null) {
                sound9.stop();//소리를 멈춘다.
                sound9.release();//플레이어 자원을 해제한다.
            }
            // Kick follows the same cycle; because the field holds the new player afterwards,
            // onBackPressed stops this latest instance.
            sound9 = MediaPlayer.create(DrumDemoActivity2.this, R.raw.kick);
            sound9.setVolume(volume,volume);
            sound9.start();//미디어를 시작한다.

        }
    }
}
