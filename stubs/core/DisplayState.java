// Stand-in for an ads SDK internal (invented package name): the state of a display as last read.
package core;

import android.view.Display;

public class DisplayState {
    public int rotation;
    public float refreshRate;

    public static void update(DisplayState state, Display display) {
        state.rotation = display.getRotation();
        state.refreshRate = display.getRefreshRate();
    }
}
