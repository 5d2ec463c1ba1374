/*
 * Holds app-wide static values (links, an app name and a numeric ID) that other classes can read.
 */
package com.example.androidnought.drumpad;

public class Glob {
    public static String privacy_link = "http://privacy.example/";
    public static int appID = 908;
    public static String app_name = "Electro Drums";
    public static String app_link = "https://play.google.com/store/apps/details?id=com.example.androidnought.drumpad";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Sample+Developer";


}
