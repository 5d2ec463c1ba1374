/*
 * Drives the drum menu under Robolectric, checking which kit activity each tile starts in three
 * cases: the interstitial failed, it was loaded, or it is still loading. It also checks that
 * nothing starts once the menu is left, and what happens offline. The stub interstitial posts its
 * no-fill onError to the main looper, so each test picks its case by idling that looper or by
 * calling fill() first. Started activities are read back from the menu's shadow queue.
 */
package com.example.androidnought.drumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SecondActivityTest extends AppTest {
    /**
     * Indexed by tile number minus one, so tile 1 maps to DrumDemoActivity and tile 7 to
     * DrumDemoActivity7.
     */
    static final Class<?>[] KITS = {DrumDemoActivity.class, DrumDemoActivity2.class, DrumDemoActivity3.class,
            DrumDemoActivity4.class, DrumDemoActivity5.class, DrumDemoActivity6.class, DrumDemoActivity7.class};

    /**
     * Clicks the view looked up by the name "iv_" plus the tile number; tile 5 gives iv_5.
     */
    static void tap(Activity menu, int kit) {
        menu.findViewById(res("iv_" + kit, "id")).performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call only sees later
     * starts. With nothing started, the null intent makes this throw.
     */
    static String started(Activity menu) {
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void everyTileOpensItsKitOnceTheInterstitialFailed() throws Exception {
        for (int kit = 1; kit <= 7; kit++) {
            assertEquals(KITS[kit - 1], openKit(kit).getClass());
        }
    }

    @Test
    public void withAnInterstitialLoadedTheTapOpensTheKitAndShowsTheAd() throws Exception {
        Activity menu = menu();
        // Cancels the queued no-fill and reports onAdLoaded, so the tap below finds an ad ready to
        // show.
        SecondActivity.mInterstitialAd.fill();
        assertTrue(SecondActivity.ads);
        tap(menu, 5);
        assertEquals(DrumDemoActivity5.class.getName(), started(menu));
        // Shown and dismissed: the listener has asked for the next one.
        assertFalse(SecondActivity.mInterstitialAd.isAdLoaded());
    }

    @Test
    public void whileTheInterstitialLoadsTheTapIsRetriedEachSecond() throws Exception {
        Activity menu = menu();
        SecondActivity.ads = true;
        // Clears the loaded state and queues a no-fill, leaving the ad still loading when the tile
        // is tapped.
        SecondActivity.mInterstitialAd.loadAd();
        tap(menu, 6);
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Runs the queued no-fill, yet nothing starts before the one-second retry.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(menu).getNextStartedActivity());
        // A second tap replaces the retry still waiting: the kit opens once.
        tap(menu, 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DrumDemoActivity6.class.getName(), started(menu));
        // Empty queue here means the two taps produced one start, not two.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void aTapWhileTheInterstitialLoadsOpensNothingOnceTheMenuIsLeft() throws Exception {
        Activity menu = menu();
        SecondActivity.ads = true;
        SecondActivity.mInterstitialAd.loadAd();
        tap(menu, 6);
        menu.onBackPressed();
        opened.destroy();
        // The retry's delay has passed, and still no start is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void offlineTheDialogAsksForTheNetworkAndRetryOpensTheKit() throws Exception {
        Activity menu = menu();
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before Retry; setting it to null makes the device
        // look offline.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(menu, 3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Electro Drums", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Please check your internet connection.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Online again before Retry is clicked, so the retried tap can open kit 3 instead of
        // showing the dialog again.
        shadowOf(cm).setActiveNetworkInfo(network);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DrumDemoActivity3.class.getName(), started(menu));
    }
}
