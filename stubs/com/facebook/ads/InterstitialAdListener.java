// Stand-in for Audience Network (com.facebook.ads): no ad server is reached from here.
package com.facebook.ads;

/** What an interstitial tells its owner. */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
