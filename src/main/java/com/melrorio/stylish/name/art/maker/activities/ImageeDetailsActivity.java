/*
 * Shows one saved image full screen with a banner and lets the user share it, delete it, go back
 * or return to the menu. The image location arrives as the "ImgUrl" extra and serves three
 * purposes: it loads the picture, it is the share stream, and it is the delete target. The
 * "isWork" extra hides the done button for callers that only browse saved work.
 */
package com.melrorio.stylish.name.art.maker.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.melrorio.stylish.name.art.maker.R;
import com.melrorio.stylish.name.art.maker.Utils.PhotoUtils;
import com.melrorio.stylish.name.art.maker.View.SmartAlertAdDialog;

import java.io.File;

public class ImageeDetailsActivity extends EmilyActivity implements View.OnClickListener {


    /**
     * Location of the image as a URI string; it is parsed again for both sharing and deletion.
     */
    public String imgUrl = null;
    private boolean isWork = false;
    public static boolean deleted;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_image_detail);
        loadBanner(findViewById(R.id.adContainer), getString(R.string.emily_admob_text_banner_id));
        ImageView imgDisplay = findViewById(R.id.mainImageView);
        isWork = getIntent().getBooleanExtra("isWork", false);

        ImageView shareBtn = findViewById(R.id.shareBtn);
        ImageView deleteBtn = findViewById(R.id.deleteBtn);
        ImageView btnBack = findViewById(R.id.btnBack);
        ImageView doneBtn = findViewById(R.id.doneBtn);

        if (isWork) {
            findViewById(R.id.doneButtonLayout).setVisibility(View.GONE);
        }
        imgUrl = getIntent().getStringExtra("ImgUrl");

        shareBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        doneBtn.setOnClickListener(this);


        PhotoUtils.loadImageWithGlide(this, imgDisplay, imgUrl);
    }

    @Override
    public void onClick(View view) {
        // Runs before any button is handled, so it also comes before the share intent that carries
        // the image URI.
        handleUriExposedException();
        switch (view.getId()) {
            case R.id.shareBtn:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // The string is passed as-is as the stream, so the receiving app gets whatever
                // scheme the caller used.
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imgUrl));
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, "via"));
                break;

            case R.id.doneBtn:
                Intent intent = new Intent(this, MenuActivity.class);
                // CLEAR_TOP clears the screens above an existing MenuActivity in the task instead
                // of stacking a new menu on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("start", false);
                startActivity(intent);
                break;

            case R.id.deleteBtn:
                deleted();
                break;

            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    private void deleted() {

        SmartAlertAdDialog.confirm(this, "Are you sure you want to delete?", new SmartAlertAdDialog.SmartAdAlertListener() {
            @Override
            public void result(int resultType) {

                // 1 is the confirm result; any other value leaves both the file and the screen
                // untouched.
                if (resultType == 1) {
                    File file = new File(Uri.parse(imgUrl).getPath());
                    if (file.delete()) {
                        // RESULT_OK tells the caller the image is gone so it can refresh its
                        // list.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // On failure the screen stays open, so the user can try again.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.errorImg), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }


}
