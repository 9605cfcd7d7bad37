/*
 * A lazily created singleton that holds a Context. The first getInstance call creates it with that
 * call's context, and later calls return the same instance and ignore their argument.
 */
package com.app.up.upvehicleinformation_3rdcopy.util;

import android.content.Context;

public class AppContextHolder {


    private static AppContextHolder instance;
    private Context context;

    private AppContextHolder(Context context) {
        this.context = context;
    }

    public static AppContextHolder getInstance(Context context) {
        if (instance == null)
            instance = new AppContextHolder(context);
        return instance;
    }


}
