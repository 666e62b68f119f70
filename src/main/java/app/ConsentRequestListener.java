package app;

import com.caltazo.solnonia.ui.MainActivity;

import consent.Info;

/**
 * The activity argument is not stored. No callback bodies are defined here.
 */
public class ConsentRequestListener implements Info.UpdateFailureListener {
    public ConsentRequestListener(MainActivity activity) {
    }
}
