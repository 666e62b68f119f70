package com.caltazo.solnonia.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.q_2;

import com.caltazo.solnonia.R;

import f.w_2;

public class MyAppCompatDialogFragment extends w_2 {


    /**
     * Returns "" instead of throwing when the resource lookup fails, for example when the fragment
     * is detached.
     */
    public String getStringOrEmpty(int res) {

        try {
            return O().getString(res);
        } catch (Exception ignored) {
            return "";
        }
    }


    public void showDialog(String title, String
        message) {

        q_2 activity = w();
        int theme = f.g_2.f(activity, 0);
        Context context = new ContextThemeWrapper(activity, f.g_2.f(activity, theme));
        AlertController.b_2 builder = new AlertController.b_2(context);
        // The builder's title and message are placeholders; both are replaced below by the title
        // and message arguments.
        builder.d = context.getText(R.string.gl_descarga_datos);
        builder.f = S(R.string.gl_msg_info_not_available);
        // The dialog is not cancelable, so only the OK button closes it.
        builder.m = false;
        DialogInterface.OnClickListener okListener = (dialogInterface, which) -> {
            dialogInterface.cancel();
        };
        builder.i = "OK";
        builder.j = okListener;
        f.g_2 dialog = new f.g_2(context, theme);
        builder.a(dialog.w);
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
        dialog.setTitle(title);
        AlertController controller = dialog.w;
        // The controller field and the view are both set: the field covers a view not built yet,
        // the view covers one already shown.
        controller.f = message;
        TextView messageView = controller.F;
        if (messageView != null) {
            messageView.setText(message);
        }
        dialog.show();
    }
}
