// Stand-in for Audience Network (com.facebook.ads): no ad server is reached from here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. With no ad server to reach, a load ends as a real no-fill does: onError
 * arrives on the main thread after the call. Only a test's own call to fill() loads one.
 */
public class InterstitialAd implements Ad {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = false;
        mainThread.post(() -> listener.onError(this, AdError.NO_FILL));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Nothing is drawn, so a shown ad is at once displayed and dismissed. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }

    /** For tests only: the ad that the last load asked for arrives. */
    public void fill() {
        mainThread.removeCallbacksAndMessages(null);
        loaded = true;
        listener.onAdLoaded(this);
    }
}
