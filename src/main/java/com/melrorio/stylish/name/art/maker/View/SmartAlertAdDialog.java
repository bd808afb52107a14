/*
 * Shows a two-button question and passes the listener 1 or 2 when a button is pressed; the call
 * itself returns as soon as the dialog is up.
 */
package com.melrorio.stylish.name.art.maker.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks a question with two answers and reports 1 for the first and 2 for the second.
 */
public class SmartAlertAdDialog {

    /**
     * Closing the dialog with back or an outside tap calls neither button listener, so the
     * listener gets no result at all.
     */
    public static void select(Activity activity, String message, String first, String second, final SmartAdAlertListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(first, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button is the first answer.
                        listener.result(1);
                    }
                })
                .setNegativeButton(second, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(2);
                    }
                })
                .show();
    }

    /**
     * Reports 1 for yes.
     */
    public static void confirm(Activity activity, String message, SmartAdAlertListener listener) {
        // Because the labels are "Yes" then "No", a result of 2 means no.
        select(activity, message, "Yes", "No", listener);
    }

    public interface SmartAdAlertListener {
        void result(int resultType);
    }
}
