/*
 * Static helpers for splitting file names, title-casing text and showing a simple alert dialog.
 */
package com.dalvetro.ezfixit.AppUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class Utils {

    public static String getBaseName(String fileName) {
        fileName = fileName.replace("/", "");
        // Slashes are dropped and the name is cut at the first dot: "a/b.tar.gz" gives "ab".
        int dot = fileName.indexOf(".");
        return dot < 0 ? fileName : fileName.substring(0, dot);
    }

    public static void showMessage(String message, Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog has an empty title, cannot be dismissed by the back key or an outside tap,
        // and its OK button only closes it.
        builder.setTitle("")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }


    public static String getExtension(String fileName) {
        fileName = fileName.replace("/", "");
        // Uses the last dot and keeps it, so "ab.tar.gz" gives ".gz"; a name without a dot gives
        // an empty string.
        int dot = fileName.lastIndexOf(".");
        return dot < 0 ? "" : fileName.substring(dot);
    }

    public static String toTitleCase(String text) {
        // Whitespace runs collapse to one space before splitting, so "  hELLO   wORLD " becomes
        // "Hello World"; empty input yields an empty result.
        String[] strArray = text.replaceAll("\\s+", " ").trim().split("\\s");
        String str = "";
        if (strArray.length > 0) {
            for (int i = 0; i < strArray.length; i++) {
                String s2 = strArray[i];
                if (s2.length() > 0) {
                    str += (" " + ("" + s2.charAt(0)).toUpperCase() + s2.substring(1, s2.length()).toLowerCase());
                }
            }
        } else {
            str = text;
        }
        return str.trim();
    }
}
