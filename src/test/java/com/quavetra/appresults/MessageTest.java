/*
 * Shows the success, warning, error and loading dialogs in turn on a bare Robolectric Activity,
 * checking after each that Message.sweetAlertDialog is the newest one with its type, fixed title
 * and given text, then that closeDialog closes only that newest one.
 */
package com.quavetra.appresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quavetra.appresults.Tools.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void eachDialogShowsItsTypeAndCloseClosesTheLatest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Message.showSuccessDialog("saved", activity);
        assertShown(SweetAlertDialog.SUCCESS_TYPE, "Information", "saved");
        Message.showWarningDialog("careful", activity);
        assertShown(SweetAlertDialog.WARNING_TYPE, "Warning", "careful");
        Message.showErrorDialog("failed", activity);
        // References are taken before the next show replaces the static field, so the error and
        // loading dialogs can still be checked after the close.
        SweetAlertDialog error = Message.sweetAlertDialog;
        assertShown(SweetAlertDialog.ERROR_TYPE, "Error", "failed");
        Message.showLoadingDialog("Please wait...", activity);
        SweetAlertDialog loading = Message.sweetAlertDialog;
        assertShown(SweetAlertDialog.PROGRESS_TYPE, "Loading", "Please wait...");

        Message.closeDialog();
        assertFalse(loading.isShowing());
        // The earlier error dialog stays open, since closeDialog acts on the dialog the field
        // holds.
        assertTrue(error.isShowing());
    }

    private static void assertShown(int type, String title, String text) {
        SweetAlertDialog dialog = Message.sweetAlertDialog;
        assertTrue(dialog.isShowing());
        assertEquals(type, dialog.getAlerType());
        assertEquals(title, dialog.getTitleText());
        assertEquals(text, dialog.getContentText());
    }
}
