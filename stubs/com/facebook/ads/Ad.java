// Stand-in for Audience Network (com.facebook.ads): no ad server is reached from here.
package com.facebook.ads;

/** An ad that a listener is told about. */
public interface Ad {
}
