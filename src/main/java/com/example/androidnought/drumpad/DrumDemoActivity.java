package com.example.androidnought.drumpad;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Drum pad screen built on SoundLibrary: sixteen pads in PadName order, each playing its own
 * sample through one SoundPool, at the pan and volume that the default patch gives it.
 */
public class DrumDemoActivity extends AppCompatActivity {

    /** One sample per pad, in PadName order. */
    static final int[] PadSound = {
            R.raw.cymbal1, R.raw.cymbal2, R.raw.ride1, R.raw.ride2,
            R.raw.tom1, R.raw.tom2, R.raw.tom3, R.raw.hhatpedal,
            R.raw.pad, R.raw.percussion1, R.raw.hhatopen, R.raw.hhatclose,
            R.raw.kick1, R.raw.kick2, R.raw.snare1, R.raw.snare2};

    static final String[] Patches = {
            SoundLibrary.defaultP1, SoundLibrary.defaultP2, SoundLibrary.defaultP3, SoundLibrary.defaultP4,
            SoundLibrary.defaultP5, SoundLibrary.defaultP6, SoundLibrary.defaultP7, SoundLibrary.defaultP8};

    SoundPool soundPool;
    float[] leftVolume = new float[16], rightVolume = new float[16];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drum_demo);

        soundPool = new SoundPool(SoundLibrary.MaxStreams, AudioManager.STREAM_MUSIC, 0);
        // The patch's first entry is its preset number; then one "NxMx" entry per pad, where N is
        // the pan (0 left, 50 centre, 100 right) and M the volume in percent.
        String[] patch = Patches[SoundLibrary.defaultPatch].split(",");
        ViewGroup pads = findViewById(R.id.pads);
        for (int i = 0; i < 16; i++) {
            SoundLibrary.SoundIDMap[i] = soundPool.load(this, PadSound[i], 1);
            String[] level = patch[i + 1].split("x");
            int pan = Integer.parseInt(level[0]);
            float volume = Integer.parseInt(level[1]) / 100f;
            leftVolume[i] = volume * Math.min(100 - pan, 50) / 50f;
            rightVolume[i] = volume * Math.min(pan, 50) / 50f;

            ImageView pad = (ImageView) ((ViewGroup) pads.getChildAt(i / 4)).getChildAt(i % 4);
            pad.setImageResource(SoundLibrary.PadName[i]);
            pad.setOnTouchListener(new PadTouchListener(i));
        }
    }

    /** Plays pad i in its stream slot, first stopping the stream still sounding there. */
    void play(int i) {
        int slot = SoundLibrary.PatchStreamMap[i];
        if (SoundLibrary.StreamID[slot] != 0) {
            soundPool.stop(SoundLibrary.StreamID[slot]);
        }
        SoundLibrary.StreamID[slot] = soundPool.play(SoundLibrary.SoundIDMap[i], leftVolume[i], rightVolume[i], 1, 0, 1f);
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    /** Shows the pad pressed and plays it when touched, and shows it released when let go. */
    class PadTouchListener implements View.OnTouchListener {
        final int pad;

        PadTouchListener(int pad) {
            this.pad = pad;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    ((ImageView) v).setImageResource(SoundLibrary.PadNamePressed[pad]);
                    play(pad);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ((ImageView) v).setImageResource(SoundLibrary.PadName[pad]);
                    break;
            }
            return true;
        }
    }
}
