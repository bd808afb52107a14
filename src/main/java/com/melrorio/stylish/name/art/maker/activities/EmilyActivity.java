/*
 * Base activity that the editor extends, sharing a private preferences file, a permission flow and
 * ad helpers. askForPermission leads to onPermissionGranted, either at once or later through
 * onRequestPermissionsResult. Subclasses override that hook and tell requests apart by
 * requestCode. The Facebook banner and native ad are kept in fields so onDestroy can release them.
 * fbbanner needs the current layout to hold a FrameLayout with id adContainer.
 */
package com.melrorio.stylish.name.art.maker.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melrorio.stylish.name.art.maker.R;

/**
 * Base of every screen: the app's preferences, runtime permissions, ads, the privacy policy and
 * sharing the app.
 */
public class EmilyActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so subclasses may read it only after calling super.onCreate.
     */
    public SharedPreferences sharedPreferences;
    private com.facebook.ads.AdView fbAdView;
    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One file per app, named after the package, which all screens share.
        sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    public Activity getActivityContext() {
        return this;
    }

    /**
     * Runs onPermissionGranted at once when the permission is held, or when it is storage from
     * Android 10 on, where the app's own pictures need none; else asks the system first.
     */
    public void askForPermission(String permission, int requestCode) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // Runs synchronously inside this call, before askForPermission returns.
            onPermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Empty hook; subclasses act on their own request codes here.
     */
    public void onPermissionGranted(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because askForPermission asks for one permission at a
        // time; a denial calls nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        }
    }

    public void openPrivacyPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
    }

    public void shareAppsUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "via"));
    }

    /**
     * Drops the VM policy that forbids file Uris in intents, so a saved picture can be shared.
     */
    public void handleUriExposedException() {
        // An empty builder sets a VM policy with no checks, so every VM-level detection is turned
        // off, not just the file Uri one.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    public InterstitialAd interadmob() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.emily_admob_interstitial_id));
        // Loading is asynchronous, so the returned ad is not yet loaded when this returns.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    public com.facebook.ads.InterstitialAd fbInterAd() {
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.emily_fb_interstitial_id));
        interstitialAd.loadAd();
        return interstitialAd;
    }

    public void loadBanner(FrameLayout container, String adUnitId) {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // The view is in the container before loading starts, so it appears once an ad arrives.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts a Facebook banner into the layout's adContainer.
     */
    public void fbbanner() {
        fbAdView = new com.facebook.ads.AdView(this, getString(R.string.emily_fb_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((FrameLayout) findViewById(R.id.adContainer)).addView(fbAdView);
        fbAdView.loadAd();
    }

    public void refreshAd() {
        // Kept in the field so onDestroy can release the latest native ad.
        nativeAd = new NativeAd(this, getString(R.string.emily_fb_native_id));
        nativeAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Both ad fields stay null unless fbbanner or refreshAd ran, hence the checks.
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Ads are released before the base teardown.
        super.onDestroy();
    }
}
