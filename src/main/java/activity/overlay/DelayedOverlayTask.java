/*
 * Runnable whose action code 0 creates and shows an Overlay on the activity last recorded in
 * SharedState, then sets overlayEnabled so later resumes recreate it; any other code does nothing.
 */
package activity.overlay;

import floatwindow.Overlay;

public final class DelayedOverlayTask implements Runnable
{
    public final int action;

    public DelayedOverlayTask(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SharedState.getInstance().overlay = new Overlay(SharedState.getInstance().currentActivity);
                SharedState.getInstance().overlay.show();
                SharedState.getInstance().overlayEnabled = true;
                break;
            default:
                break;
        }
    }
}
