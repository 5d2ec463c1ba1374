/*
 * Shows a menu of seven drum kits with a banner ad and an interstitial ad, and opens the chosen
 * kit's activity when its image is tapped. Each tap goes through refresh. refresh first checks for
 * a network connection, then either opens the kit and shows a loaded interstitial, waits and
 * retries while the interstitial is still loading, or opens the kit without an ad when loading
 * failed. The interstitial's listener reloads the ad after each dismissal and keeps the shared ads
 * flag current, and refresh reads that flag.
 */
package com.example.androidnought.drumpad;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.onesignal.OneSignal;

public class SecondActivity extends AppCompatActivity {
    int pendingPosition;
    ProgressDialog pd;
    /** Holds the retry of a tap made while the interstitial loads; one is pending at a time. */
    final Handler retry = new Handler();

    private AdView mAdView;
    /**
     * Static, so it is shared with other code. It is replaced each time this activity is created,
     * and the listener set on it reloads it after every dismissal.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Starts true, so taps made before the first load finishes take the retry path rather than
     * skipping the ad. The listener sets it false on a load error and true again on a successful
     * load.
     */
    public static boolean ads = true;

    /**
     * The seven listener classes differ only in the position they pass to refresh; onCreate binds
     * them to iv_1 through iv_7.
     */
    class RefreshOnClick7 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            refresh(7);
        }
    }

    class RefreshOnClick6 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            refresh(6);
        }
    }

    class RefreshOnClick5 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            refresh(5);
        }
    }
    class RefreshOnClick4 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            refresh(4);
        }
    }
    class RefreshOnClick3 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            refresh(3);
        }
    }
    class RefreshOnClick2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            refresh(2);
        }
    }
    class RefreshOnClick1 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            refresh(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        pd = new ProgressDialog(this);
        pd.setMessage("Please wait");

        findViewById(R.id.iv_1).setOnClickListener(new RefreshOnClick1());

        findViewById(R.id.iv_2).setOnClickListener(new RefreshOnClick2());

        findViewById(R.id.iv_3).setOnClickListener(new RefreshOnClick3());

        findViewById(R.id.iv_4).setOnClickListener(new RefreshOnClick4());

        findViewById(R.id.iv_5).setOnClickListener(new RefreshOnClick5());

        findViewById(R.id.iv_6).setOnClickListener(new RefreshOnClick6());

        findViewById(R.id.iv_7).setOnClickListener(new RefreshOnClick7());

        // Notifications that arrive while the app is in the foreground are shown as notifications,
        // and the device is unsubscribed when the user disables notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // The banner is added to its container before loadAd, so the ad has a view to fill when it
        // arrives.
        mAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(mAdView);
        mAdView.loadAd();

        mInterstitialAd = new InterstitialAd(SecondActivity.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading on dismissal means the next tap usually finds an ad ready instead of
                // waiting in the retry loop.
                mInterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // After an error, refresh opens kits at once with no ad, and this includes a retry
                // that is already waiting.
                ads = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ads = true;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        // The first load starts here, so a tap within the first moments after onCreate normally
        // lands on the one-second retry path.
        mInterstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // A retry left waiting would open a kit from a menu that is gone.
        retry.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Opens the kit for position (1 to 7) after the network check and the ad state allow it. A
     * value outside 1 to 7 starts no activity, although the ad can still be shown. Calls can
     * repeat themselves through the Retry button or through the delayed retry, each time with the
     * same position.
     */
    private void refresh(final int position){
        // A later tap replaces the retry still waiting, so the kit opens once.
        retry.removeCallbacksAndMessages(null);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network is treated as offline; a network that exists but is not connected
        // passes this check.
        if (netInfo == null) {
            // setCancelable is applied to the dialog after show returns it, so the only way out is
            // Retry, which runs refresh again. If the device is still offline, it shows a fresh
            // dialog.
            new AlertDialog.Builder(SecondActivity.this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please check your internet connection.")
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            refresh(position);
                        }
                    }).show()
                    .setCancelable(false);
        } else {
            if (ads == true) {
                // The kit activity is started first and the interstitial is shown right after, so
                // the ad appears on top of the newly opened kit.
                if (mInterstitialAd.isAdLoaded()) {
                    pd.dismiss();
                    // Position 1 maps to DrumDemoActivity and positions 2 to 7 map to
                    // DrumDemoActivity2 to DrumDemoActivity7; the same mapping is repeated in each
                    // branch below.
                    if (position == 1){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity.class));
                    } else if (position == 2){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity2.class));
                    } else if (position == 3){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity3.class));
                    } else if (position == 4){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity4.class));
                    } else if (position == 5){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity5.class));
                    } else if (position == 6){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity6.class));
                    } else if (position == 7){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity7.class));
                    }
                    // Dismissing this ad triggers the listener's reload, ready for the next tap.
                    mInterstitialAd.show();
                } else if (ads == true) {
                    // wait for the interstitial to finish loading, then try again
                    retry.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This re-checks every second until the ad loads or fails. For
                            // example, a tap at 0 ms with the ad loading at 2500 ms retries at
                            // 1000 and 2000 ms and opens the kit on the 3000 ms retry.
                            refresh(position);
                        }
                    }, 1000);
                } else {
                    pd.dismiss();
                    if (position == 1){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity.class));
                    } else if (position == 2){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity2.class));
                    } else if (position == 3){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity3.class));
                    } else if (position == 4){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity4.class));
                    } else if (position == 5){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity5.class));
                    } else if (position == 6){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity6.class));
                    } else if (position == 7){
                        startActivity(new Intent(SecondActivity.this, DrumDemoActivity7.class));
                    }
                }
            } else {
                // Reached when ads is false after a load error: the kit opens immediately and no
                // interstitial is shown.
                pd.dismiss();
                if (position == 1){
                    startActivity(new Intent(SecondActivity.this, DrumDemoActivity.class));
                } else if (position == 2){
                    startActivity(new Intent(SecondActivity.this, DrumDemoActivity2.class));
                } else if (position == 3){
                    startActivity(new Intent(SecondActivity.this, DrumDemoActivity3.class));
                } else if (position == 4){
                    startActivity(new Intent(SecondActivity.this, DrumDemoActivity4.class));
                } else if (position == 5){
                    startActivity(new Intent(SecondActivity.this, DrumDemoActivity5.class));
                } else if (position == 6){
                    startActivity(new Intent(SecondActivity.this, DrumDemoActivity6.class));
                } else if (position == 7){
                    startActivity(new Intent(SecondActivity.this, DrumDemoActivity7.class));
                }
            }
        }
    }
}
