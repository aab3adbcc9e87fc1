/*
 * Checks that the error dialog shows a no-internet message when the active network is missing or
 * disconnected, and a display error when it is connected. It also checks that the button runs the
 * given action and that dismissDialog hides the dialog. A real activity built by Robolectric hosts
 * the dialog.
 */
package com.draratix.android.sdk.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.draratix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogPresenterTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final ErrorDialogPresenter presenter = new ErrorDialogPresenter();
    /**
     * Counts how many times the action passed to showErrorDialog has run.
     */
    private int clicks;

    /**
     * Sets the active network, shows the dialog, and returns the message of the dialog shown last.
     * A null network means there is no connection.
     */
    private CharSequence show(NetworkInfo network) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        presenter.showErrorDialog(activity, () -> {
            clicks++;
            return Unit.INSTANCE;
        });
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void offlineShowsNoInternetAndOkRunsTheAction() {
        assertEquals(activity.getString(R.string.draratix_no_internet_error_message), show(null));
        assertTrue(presenter.isDialogShowing());
        // The negative button is the one that carries the action.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs pending main looper tasks so that the click's action and the dismissal take effect
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks);
        assertFalse(presenter.isDialogShowing());
    }

    @Test
    public void messageFollowsConnectivityAndDismissDialogHides() {
        // A Wi-Fi network that is available but not connected counts as offline, just like a
        // missing network.
        assertEquals(activity.getString(R.string.draratix_no_internet_error_message), show(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false)));
        assertEquals(activity.getString(R.string.draratix_ad_display_error), show(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)));
        // dismissDialog closes the dialog without running the action, so clicks stays 0.
        presenter.dismissDialog();
        assertFalse(presenter.isDialogShowing());
        assertEquals(0, clicks);
    }
}
