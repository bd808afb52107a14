package com.melrorio.stylish.name.art.maker.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows a notification's title and body with a button that opens its link.
 */
public class ViewDialog {

    /**
     * Shows nothing when data holds no link, as when the menu is reopened from a screen.
     */
    public void showDialog(final Activity activity, String title, String body, final String data) {
        // Any text containing "http" anywhere passes, so a null or link-less payload shows no
        // dialog at all.
        if (data == null || !data.contains("http")) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The link opens as given, in whatever app handles ACTION_VIEW for it.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
                    }
                })
                .show();
    }
}
