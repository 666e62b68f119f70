/*
 * Shows a random quote with its author above the sign-in buttons and reports each button press to
 * the hosting activity as a result string through the inherited listener. Tapping the content area
 * picks another quote, and the anonymous button stores "anon" user settings before reporting.
 */
package com.caltazo.solnonia.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.R;

import java.util.Random;

/**
 * Login screen showing a random quote and the sign-in buttons.
 */
public class LoginFragment extends MyBaseFragmentLogin
{
    public static final int DEFAULT_PHRASE_INDEX = 0;
    public String phrases[], authors[];
    public TextView phraseView, authorView;
    public Button googleSignInButton;

    public LoginFragment() {
    }

    /**
     * One index, drawn from the authors array, is used for both arrays so each quote stays paired
     * with its author; phrases must have at least as many entries as authors, and with three
     * authors the index is 0, 1 or 2, while an empty authors array makes nextInt throw.
     */
    public final void showRandomPhrase() {
        Random random = new Random();
        int phrase = random.nextInt(authors.length);
        if (phrase > (authors.length - 1)) {
            phrase = authors.length - 1;
        }
        phraseView.setText(phrases[phrase]);
        authorView.setText(authors[phrase]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        toolbar = rootView.findViewById(R.id.toolbar);

        // From API 21 the status bar draws its own background and takes the parsed color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#303f9f"));
        }

        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);

            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setHomeButtonEnabled(true);
        }

        phrases = getResources().getStringArray(R.array.frases_array);
        authors = getResources().getStringArray(R.array.autores_array);
        phraseView = rootView.findViewById(R.id.sf_frase);
        authorView = rootView.findViewById(R.id.sf_autor);

        // Runs only after both arrays and both views have been set above.
        showRandomPhrase();
        rootView.findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRandomPhrase();
            }
        });

        googleSignInButton = rootView.findViewById(R.id.btn_signin_google);
        googleSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button reports a result string that onLoginResult compares against, so the
                // two must match exactly.
                listener.onLoginResult("GoogleSignIn", "");
            }
        });

        googleSignInButton.setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.btn_signin_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLoginResult("FacebookSignIn", "");
            }
        });

        rootView.findViewById(R.id.btn_signin_anonymous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SolnoniaApp app = SolnoniaApp.instance;
                // These are written before the sign-in runs, and LoginActivity replaces them with
                // "anonymous" once it succeeds.
                app.saveSetting("USER_ID", "anon");
                app.saveSetting("USER_TYPE", "anon");
                listener.onLoginResult("AnonymousSignIn", "");
            }
        });

        return rootView;
    }
}
