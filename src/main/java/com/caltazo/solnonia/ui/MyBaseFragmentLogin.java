/*
 * Fragment base class for login screens that keeps the hosting activity and, when the activity
 * implements LoginListener, uses it as the receiver of login results.
 */
package com.caltazo.solnonia.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class MyBaseFragmentLogin extends Fragment {

    public AppCompatActivity activity;
    public Toolbar toolbar;
    public View rootView;
    public LoginListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();
        try {
            // If the activity does not implement LoginListener, the cast error is swallowed and
            // listener stays null.
            listener = (LoginListener) activity;
        } catch (ClassCastException ignored) {
        }
    }

    public interface LoginListener {

        void onLoginResult(String tag, Object object);
    }
}
