// Stand-in for an ads SDK internal (invented package name): fills a display request.
package core;

import display.DisplayRequest;

public interface DisplayCallback {
    void applyDisplay(DisplayRequest request);
}
