// Stand-in for Audience Network (com.facebook.ads): no ad server is reached from here.
package com.facebook.ads;

/** A banner's size. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
