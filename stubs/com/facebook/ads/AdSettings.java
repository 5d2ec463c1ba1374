// Stand-in for Audience Network (com.facebook.ads): no ad server is reached from here.
package com.facebook.ads;

/** Ad settings; this stand-in serves no ads, so a test device changes nothing. */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
