// Stand-in for Audience Network (com.facebook.ads): no ad server is reached from here.
package com.facebook.ads;

/** Why an ad did not load; with no ad server to reach, every load ends as a no-fill. */
public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
