/*
 * Home screen that routes each button to an editor, a gallery, a template picker or an image
 * picker, showing interstitial ads along the way. Most buttons first call askForPermission with a
 * request code, and onPermissionGranted switches on that same code to start the target screen.
 * Template and image choices come back through onActivityResult and the image picker callback, and
 * both open StylishMainTextActivity with the chosen source. isStartClick is set by the button
 * tapped and forwarded to the editor, and the progress dialog shown before a Facebook interstitial
 * is dismissed again in onResume.
 */
package com.melrorio.stylish.name.art.maker.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.melrorio.stylish.name.art.maker.R;
import com.melrorio.stylish.name.art.maker.View.SmartAlertAdDialog;
import com.melrorio.stylish.name.art.maker.View.ViewDialog;

public class MenuActivity extends EmilyActivity implements View.OnClickListener {
    /**
     * True only after "start writing"; false after the start button or a custom template pick.
     */
    public boolean isStartClick;

    private AdView mAdView;
    /**
     * Shown just before a Facebook interstitial and dismissed in onResume once the user is back.
     */
    private ProgressDialog dialog;
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private InterstitialAd fbInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait Ad is Loading...");

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        refreshAd();
        admobInterstitial = interadmob();
        fbInterstitial = fbInterAd();

        // Any non-null extras trigger the dialog, even extras without these keys, in which case
        // getString yields null for the missing ones; any exception from building or showing the
        // dialog is swallowed.
        if (getIntent().getExtras() != null) {
            try {

                String title = getIntent().getExtras().getString("title");
                String body = getIntent().getExtras().getString("body");
                String data = getIntent().getExtras().getString("data");
                new ViewDialog().showDialog(this, title, body, data);
            } catch (Exception e) {
            }
        }

        ImageView myWork = findViewById(R.id.myWork);
        ImageView policyBtn = findViewById(R.id.policyBtn);

        findViewById(R.id.startBtn).setOnClickListener(this);
        myWork.setOnClickListener(this);
        policyBtn.setOnClickListener(this);
        findViewById(R.id.shareFrnds).setOnClickListener(this);
        findViewById(R.id.tempBtn).setOnClickListener(this);
        findViewById(R.id.settings).setOnClickListener(this);
        findViewById(R.id.startWriting).setOnClickListener(this);


    }

    @Override
    public void onResume() {
        // A fresh Facebook interstitial is requested on every resume, so the one just shown is not
        // reused.
        fbInterstitial = fbInterAd();
        dialog.dismiss();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);

        switch (requestCode) {

            case 100:

                // The editor starts first and the ad is shown after it, so the interstitial
                // appears over the new screen and closing it leaves the user in the editor.
                startActivity(new Intent(this, StylishMainTextActivity.class).putExtra("isStartClick", isStartClick));

                if (admobInterstitial.isLoaded()) {

                    admobInterstitial.show();

                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }


                break;

            case 102:

                startActivity(new Intent(this, WorkActivity.class));

                // The dialog covers the gap until the ad appears; onResume dismisses it.
                if (fbInterstitial.isAdLoaded()) {
                    dialog.show();
                    fbInterstitial.show();
                }

                break;


            case 103:

                // Must match the 20 checked in onActivityResult.
                int REQUEST_CODE_THUMBS = 20;
                Intent intent = new Intent(getActivityContext(), ThumbnailActivity.class);
                intent.putExtra("parent", "templates");
                startActivityForResult(intent, REQUEST_CODE_THUMBS);
                break;

            case 104:
                // Launches the chooser; its results reach callback through the forwarding in
                // onActivityResult and onRequestPermissionsResult below.
                imagePicker.startChooser(getActivityContext(), callback);
                break;

            default:

                break;
        }
    }

    ImagePicker.Callback callback = new ImagePicker.Callback() {
        @Override
        public void onPickImage(Uri imageUri) {
        }

        @Override
        public void onCropImage(Uri imageUri) {
            if (imageUri != null) {
                Intent intent = new Intent(getActivityContext(), StylishMainTextActivity.class);
                intent.putExtra("isStartClick", isStartClick);
                intent.putExtra("imageUri", imageUri.getPath());
                startActivity(intent);
            }
        }

        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            // One-finger cropping, no guide lines, rectangular frame.
            builder
                    .setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setCropShape(CropImageView.CropShape.RECTANGLE);
        }

        @Override
        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
            super.onPermissionDenied(requestCode, permissions, grantResults);
        }
    };

    private ImagePicker imagePicker = new ImagePicker();

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {

            // Exceptions from the picker are printed and ignored, so a permission result cannot
            // crash the menu.
            imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded for every result so the picker can finish its own pick and crop steps before
        // the template check below.
        imagePicker.onActivityResult(this, requestCode, resultCode, intent);

        if (resultCode == RESULT_OK && requestCode == 20) {
            // isCustom true means the user asked to build from scratch, so the editor opens with
            // no template and isStartClick false.
            boolean custom = intent.getBooleanExtra("isCustom", false);
            if (custom) {
                isStartClick = false;
                startActivity(new Intent(MenuActivity.this, StylishMainTextActivity.class).putExtra("isStartClick", isStartClick));
            } else {
                String selectedTemplate = "assets://" + intent.getStringExtra("ImageNam");
                Intent intent1 = new Intent(MenuActivity.this, StylishMainTextActivity.class);
                intent1.putExtra("uri", selectedTemplate);
                intent1.putExtra("isTempClick", true);
                startActivity(intent1);
                if (fbInterstitial.isAdLoaded()) {
                    dialog.show();
                    fbInterstitial.show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.startBtn:
                isStartClick = false;
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 104);
                break;

            case R.id.startWriting:
                isStartClick = true;
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 100);
                break;

            case R.id.myWork:
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 102);
                break;

            case R.id.policyBtn:
                openPrivacyPolicy();
                break;

            case R.id.tempBtn:
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 103);
                break;

            case R.id.shareFrnds:
                shareAppsUrl();
                break;

            case R.id.settings:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        SmartAlertAdDialog.select(this, "Are you sure you want to close?", "No", "Yes", new SmartAlertAdDialog.SmartAdAlertListener() {
            @Override
            public void result(int resultType) {
                // Only a result of 2 exits; any other value keeps the menu open.
                int REQUEST_EXIT = 2;
                if (resultType == REQUEST_EXIT) {
                    // Sends the user to the home screen, then finish and System.exit end the
                    // process.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    System.exit(0);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }

        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial = null;
        }
        super.onDestroy();
    }
}
