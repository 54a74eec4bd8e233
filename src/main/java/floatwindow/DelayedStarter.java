/*
 * Polls once a second until the shared state records a current activity, then posts an overlay
 * task to the context's main thread. Only action 1 does anything; any other action returns at
 * once.
 */
package floatwindow;

import activity.overlay.DelayedOverlayTask;
import activity.overlay.SharedState;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DelayedStarter implements Runnable
{
    public final Context context;
    public final int action;

    public DelayedStarter(Context context, int action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 1:
                if (SharedState.getInstance().currentActivity == null) {
                    // Reposts this same runnable to the looper of the thread running it, with no
                    // retry limit, so polling continues until an activity appears.
                    new Handler(Looper.myLooper()).postDelayed(this, 1000L);
                } else {
                    new Handler(context.getMainLooper()).post(new DelayedOverlayTask(0));
                }
                break;
            default:
                break;
        }
    }
}
