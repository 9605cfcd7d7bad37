/*
 * Static helpers for showing short toast messages and checking connectivity before network work.
 */
package com.app.up.upvehicleinformation_3rdcopy.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class AppUtils {


    public static void showToast(Context context, String msg) {
        if (msg.equalsIgnoreCase("network error"))
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }



    /**
     * Returns true only when an active network exists and is both available and connected.
     * Otherwise it also shows a "No internet connection" toast, so callers don't need their own
     * message.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null here means no network is active, which is why the null check comes first.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isAvailable() &&
                activeNetwork.isConnected();
        if (!isConnected)
            showToast(context, "No internet connection");
        return isConnected;
    }


}
