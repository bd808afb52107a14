/*
 * Shows the splash layout for five seconds, then opens the menu and closes itself. run is posted
 * on a Handler and checks a flag set by Back, so a user who leaves early is not sent to the menu.
 * When the launch carried extras whose "data" contains "http", the menu is opened again with data,
 * title and body, which the menu shows in a dialog. Without extras, an AdMob interstitial is shown
 * if one is ready.
 */
package com.melrorio.stylish.name.art.maker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrorio.stylish.name.art.maker.R;

public class SplashActivity extends EmilyActivity implements Runnable {

    /**
     * 1000 * 5 = 5000 ms before run fires.
     */
    private static final int SPLASH_DURATION = 1000 * 5;
    private static final int PAGE_CHANGE_DURATION = 800;
    private boolean mIsBackButtonPressed;
    InterstitialAd interstitialAd;
    private Bundle bundle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_splash);

        interstitialAd = interadmob();

        bundle = getIntent().getExtras();
        // The posted callback is not removed, so it still fires after Back; the flag is what stops
        // it.
        new Handler().postDelayed(this, SPLASH_DURATION);
    }

    @Override
    public void run() {
        if (!mIsBackButtonPressed) {

            // The menu opens here once; a link in the extras reopens it on top of that one below.
            finish();
            startActivity(new Intent(this, MenuActivity.class));

            if (bundle != null) {
                String bundleString = bundle.getString("data");
                if (bundleString == null) {
                    finish();
                } else if (bundleString.contains("http")) {
                    Intent intent = new Intent(this, MenuActivity.class);
                    // Carries the three fields that MenuActivity reads from its extras in onCreate
                    // to build its dialog.
                    intent.putExtra("data", bundle.getString("data"));
                    intent.putExtra("title", bundle.getString("title"));
                    intent.putExtra("body", bundle.getString("body"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            } else {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            finish();
        }
    }

    @Override
    public void onBackPressed() {
        mIsBackButtonPressed = true;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {

        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd = null;
        }
        super.onDestroy();
    }
}
