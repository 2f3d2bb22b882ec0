/*
 * Shows SweetAlert dialogs of four types and remembers only the most recently created one in a
 * static field. Each show method builds a dialog with a fixed title and the caller's text, then
 * shows it at once. closeDialog dismisses whichever dialog was created last, so callers must close
 * a loading dialog before opening another one.
 */
package com.quavetra.appresults.Tools;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Message {

    /**
     * Only the newest dialog is kept; an earlier one still on screen can no longer be reached
     * through closeDialog.
     */
    public static SweetAlertDialog sweetAlertDialog;

    public static void showSuccessDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Information");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    public static void showWarningDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Warning");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    public static void showErrorDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Error");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    public static void showLoadingDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Loading");
        sweetAlertDialog.setContentText(message);
        // Back presses and outside taps do not dismiss it, so closeDialog is the way out.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    public static void closeDialog() {
        // The field is null before the first show call. The isShowing check skips a dialog the
        // user already dismissed.
        if(sweetAlertDialog != null)
        if (sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismiss();
        }
    }
}
