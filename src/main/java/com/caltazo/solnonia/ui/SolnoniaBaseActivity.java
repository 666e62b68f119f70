package com.caltazo.solnonia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.R;

public abstract class SolnoniaBaseActivity extends f.j_2 {

    public f.g_2 dialog;
    public boolean resumed;
    public SolnoniaApp app;


    public SolnoniaApp getApp() {

        if (app == null) {
            app = SolnoniaApp.instance;
        }
        return app;
    }

    public void hideKeyboard(Activity activity) {

        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focusedView = activity.getCurrentFocus();
            if (focusedView == null) {
                // With nothing focused, a fresh view is used; its window token is null, so the
                // hide request may have no effect.
                focusedView = new View(activity);
            }
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception ignored) {
        }
    }

    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        int theme = f.g_2.f(this, 0);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, f.g_2.f(this, theme));
        AlertController.b_2 builder = new AlertController.b_2(wrapper);
        builder.d = title;
        builder.f = message;
        builder.g = getString(R.string.gl_si);
        builder.h = yesListener;
        builder.i = getString(R.string.gl_no);
        builder.j = noListener;
        f.g_2 dialog = new f.g_2(wrapper, theme);
        builder.a(dialog.w);
        // builder.m is never set here, so the builder's default decides whether the dialog can be
        // cancelled.
        dialog.setCancelable(builder.m);
        if (builder.m) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener onKeyListener = builder.n;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        dialog.show();
    }

    public void showToast(int idText) {
        try {
            // Duration value 1 is Toast.LENGTH_LONG.
            Toast.makeText(this, idText, 1).show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    public void showInfoDialog(String title, String message) {
        // Showing a dialog on a finishing activity would fail, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        // One info dialog is built lazily and reused; later calls only swap the title and message.
        if (dialog == null) {
            int theme = f.g_2.f(this, 0);
            Context context = new ContextThemeWrapper(this, f.g_2.f(this, theme));
            AlertController.b_2 builder = new AlertController.b_2(context);
            builder.d = context.getText(R.string.gl_descarga_datos);
            builder.f = getString(R.string.gl_msg_info_not_available);
            builder.m = false;
            // The OK handler cancels the cached dialog field, which equals this dialog once it has
            // been stored below.
            DialogInterface.OnClickListener dialogListener = (dialogInterface, which) -> dialog.cancel();
            builder.i = "OK";
            builder.j = dialogListener;
            f.g_2 infoDialog = new f.g_2(context, theme);
            builder.a(infoDialog.w);
            infoDialog.setCancelable(builder.m);
            if (builder.m) {
                infoDialog.setCanceledOnTouchOutside(true);
            }
            infoDialog.setOnCancelListener(null);
            infoDialog.setOnDismissListener(null);
            DialogInterface.OnKeyListener onKeyListener = builder.n;
            if (onKeyListener != null) {
                infoDialog.setOnKeyListener(onKeyListener);
            }
            dialog = infoDialog;
        }
        dialog.setTitle(title);
        AlertController controller = dialog.w;
        // The controller field is set for a dialog not yet shown and the message view for one
        // already built, so reused dialogs show the new text.
        controller.f = message;
        TextView messageView = controller.F;
        if (messageView != null) {
            messageView.setText(message);
        }
        dialog.show();
    }
}
