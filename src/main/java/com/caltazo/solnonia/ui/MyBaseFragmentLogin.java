package com.caltazo.solnonia.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.n;

public class MyBaseFragmentLogin extends n {

    public f.j_2 activity;
    public Toolbar toolbar;
    public View rootView;
    public LoginListener listener;

    @Override
    public void Z(Context context) {
        super.Z(context);
        activity = (f.j_2) w();
        try {
            listener = (LoginListener) activity;
        } catch (ClassCastException ignored) {
        }
    }

    public interface LoginListener {

        void onLoginResult(String tag, Object object);
    }
}
