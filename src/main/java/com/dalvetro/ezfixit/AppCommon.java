/*
 * Static helpers shared by screens: a lazily created singleton that remembers the latest context,
 * a paid flag kept in default shared preferences under "ispaid", and a connectivity check. setPaid
 * and isPaid read the static context, so getInstance must have been called with a context before
 * either.
 */
package com.dalvetro.ezfixit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

public class AppCommon {
    static AppCommon instance = null;
    static Context context;

    public static AppCommon getInstance(Context mycontext) {
        if (instance == null) {
            instance = new AppCommon();
        }
        // The context is replaced on every call, even when the instance already exists.
        context = mycontext;
        return instance;
    }

    public static void setPaid(boolean val) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("ispaid", val);
        // commit writes the preference synchronously before returning.
        edit.commit();
    }

    public static boolean isPaid() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns false when the flag was never set.
        return prefs.getBoolean("ispaid", false);
    }

    public static boolean isNetworkConnected(Activity activity) {
        boolean connected = false;
        ConnectivityManager connectivity = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // True when any network reports CONNECTED; false when the service or the network list
            // is missing.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                    }
        }
        return connected;
    }
}
