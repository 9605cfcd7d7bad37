/*
 * Checks two helpers: the network check against a connected, a disconnected and a missing active
 * network, and the loading dialog's show and hide cycle. Each network case is set through the
 * shadow ConnectivityManager, and toasts are read back from ShadowToast.
 */
package com.app.up.upvehicleinformation_3rdcopy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.up.upvehicleinformation_3rdcopy.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void networkCheckIsTrueWhenConnectedAndToastsWhenNot() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected Wi-Fi: the check returns true and shows no toast.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppUtils.isNetworkAvailable(app));
        assertNull(ShadowToast.getLatestToast());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Disconnected: the check returns false and toasts the user.
        assertFalse(AppUtils.isNetworkAvailable(app));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        // Reset so the null case must raise its own toast and cannot pass on the one before.
        ShadowToast.reset();
        // No active network at all must also read as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AppUtils.isNetworkAvailable(app));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingDialogIsANonCancelablePleaseWaitThatHideKeepsForTheNextShow() {
        // Built on a real activity, since a dialog cannot be shown from the application context.
        LoadingDialog loading = new LoadingDialog(Robolectric.buildActivity(MainActivity.class).setup().get());
        loading.show();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Please Wait", shadowOf(dialog).getMessage().toString());

        loading.hide();
        assertFalse(dialog.isShowing());
        // A second hide while hidden must not fail, and the next show reuses the same dialog
        // instead of building another.
        loading.hide();
        loading.show();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
    }
}
