/*
 * Builds the login screen's waiting view in code rather than from a layout. It is a frame holding
 * one spinner, stored in the base class's rootView field and returned.
 */
package com.caltazo.solnonia.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shown on the login screen while a sign-in runs: a progress spinner.
 */
public class ProgressLoginFragment extends MyBaseFragmentLogin {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // Wrap-content size with center gravity keeps the spinner at its natural size in the
        // middle of the frame, whatever size the container gives.
        layout.addView(new ProgressBar(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rootView = layout;
        return rootView;
    }
}
