package app;

import com.caltazo.solnonia.ui.MainActivity;

import consent.Info;

/**
 * Keeps the activity for consent info updates. No callback bodies are defined here.
 */
public class ConsentInfoListener implements Info.UpdateListener {
    public final MainActivity activity;

    public ConsentInfoListener(MainActivity activity) {
        this.activity = activity;
    }
}
