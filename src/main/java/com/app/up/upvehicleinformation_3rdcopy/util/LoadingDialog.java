/*
 * Wraps a ProgressDialog that shows "Please Wait" and keeps the user blocked until hide is called.
 */
package com.app.up.upvehicleinformation_3rdcopy.util;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    Context context;
    ProgressDialog dialog;
    public LoadingDialog(Context context) {
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait");
        // The dialog is not cancelable, so Back or an outside tap won't close it; only hide does.
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }
    /**
     * Does nothing unless the dialog is currently showing, so repeated calls are fine.
     */
    public void hide() {
        if(dialog != null && dialog.isShowing())
            dialog.hide();
    }
}
