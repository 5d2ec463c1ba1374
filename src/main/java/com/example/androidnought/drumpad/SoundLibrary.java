/*
 * Static tables for a sixteen-pad drum kit: kit names, normal and pressed pad drawables,
 * zero-filled arrays for sound and stream IDs, a fixed pad-to-stream mapping, and default preset
 * names and strings. Every table is a public static field, so the same array contents are shared
 * by all code that reads them.
 */
package com.example.androidnought.drumpad;

public class SoundLibrary {

    public final static int defaultPatch = 0;

    /**
     * Five kit names, indexed from 0.
     */
    public final static String[] KitName  = {
		  "Acoustic",
		  "Electric",
		  "Hip Hop",
		  "Reverb",
		  "Distorted" };

    /**
     * Sixteen pad images; PadNamePressed holds the pressed image for the same index, so the two
     * arrays must keep the same order and length.
     */
    public final static Integer[] PadName = {
            R.drawable.cymbal1,
            R.drawable.cymbal2,
            R.drawable.ride1,
            R.drawable.ride2,
            R.drawable.tom1,
            R.drawable.tom2,
            R.drawable.tom3,
            R.drawable.hhatpedal,
            R.drawable.pad,
            R.drawable.percussion1,
            R.drawable.hhatopen,
            R.drawable.hhatclose,
            R.drawable.kick1,
            R.drawable.kick2,
            R.drawable.snare1,
            R.drawable.snare2,
    };

    public final static Integer[] PadNamePressed = {
            R.drawable.cymbal1d,
            R.drawable.cymbal2d,
            R.drawable.ride1d,
            R.drawable.ride2d,
            R.drawable.tom1d,
            R.drawable.tom2d,
            R.drawable.tom3d,
            R.drawable.hhatpedald,
            R.drawable.padd,
            R.drawable.percussion1d,
            R.drawable.hhatopend,
            R.drawable.hhatclosed,
            R.drawable.kick1d,
            R.drawable.kick2d,
            R.drawable.snare1d,
            R.drawable.snare2d,
    };

    /**
     * Not final, and it has 18 slots while the pad tables below have 16 and MaxStreams is 16.
     */
    public static Integer[]
		  StreamID        = { 0, 0, 0, 0,   0, 0, 0, 0,
							  0, 0, 0, 0,   0, 0, 0, 0, 0, 0};

    /**
     * The final modifier fixes only which array each name refers to; the elements of these
     * zero-filled arrays can still be written by other code.
     */
    public final static Integer[]
		PadSoundIDMap   	= { 0, 0, 0, 0, 	0, 0, 0, 0,
								0, 0, 0, 0,		0, 0, 0, 0},
		PadButtonMap		= { 0, 0, 0, 0, 	0, 0, 0, 0,
								0, 0, 0, 0, 	0, 0, 0, 0},
		PadPatchMap			= { 0, 0, 0, 0, 	0, 0, 0, 0,
								0, 0, 0, 0, 	0, 0, 0, 0},

    	SoundIDMap          = { 0, 0, 0, 0,     0, 0, 0, 0,
	                            0, 0, 0, 0,     0, 0, 0, 0},
		PatchStreamMap 		= { 0, 1, 2, 3, 	4, 5, 6, 7,
								8, 9, 7, 7, 	10, 11, 12, 13};

	public final static Integer MaxStreams = 16;

		public final static String defaultP1Name = "P1: Stereo Drums";
		public final static String defaultP2Name = "P2: 80's Drummer"; 
		public final static String defaultP3Name = "P3: Hip Hop Machine"; 
		public final static String defaultP4Name = "P4: Live Drums";
		public final static String defaultP5Name = "P5: Empty";
		public final static String defaultP6Name = "P6: Empty";
		public final static String defaultP7Name = "P7: Empty";
		public final static String defaultP8Name = "P8: Empty";

		/**
		 * Each non-empty preset begins with its preset number, followed by sixteen comma-separated
		 * fields, one per pad. P4 matches P1 except for its leading number and its ninth field.
		 */
		public final static String defaultP1 = "1,19x75x,80x100x,90x100x,87x94x,13x95x,70x72x,85x100x,26x94x,5x93x,82x100x,14x76x,12x87x,50x100x,50x100x,66x100x,62x90x";
		public final static String defaultP2 = "2,32x100x,72x100x,65x100x,67x100x,26x100x,51x100x,68x100x,50x100x,50x100x,50x100x,50x100x,50x100x,50x100x,50x100x,50x100x,50x100x";
		public final static String defaultP3 = "3,46x65x,63x80x,86x83x,23x100x,33x79x,69x100x,81x79x,50x91x,50x100x,50x100x,21x74x,26x83x,50x100x,50x100x,50x100x,50x100x";
		public final static String defaultP4 = "4,19x75x,80x100x,90x100x,87x94x,13x95x,70x72x,85x100x,26x94x,39x90x,82x100x,14x76x,12x87x,50x100x,50x100x,66x100x,62x90x";
		/**
		 * Presets 5 to 8 are empty strings, matching the "Empty" default names above.
		 */
		public final static String defaultP5 = "";
		public final static String defaultP6 = "";
		public final static String defaultP7 = "";
		public final static String defaultP8 = "";

}
