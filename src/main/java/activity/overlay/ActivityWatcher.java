/*
 * Finishes any activity whose class name is in the shared blocked list as soon as it is created,
 * and keeps the single shared Overlay tied to the resumed activity. Pause tears the overlay down
 * and clears it from SharedState, and resume builds and shows a new one when overlays are enabled.
 */
package activity.overlay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

import floatwindow.Overlay;

public final class ActivityWatcher
  implements Application.ActivityLifecycleCallbacks
{
  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle)
  {
    // The list holds fully qualified class names, so a match needs getClass().getName() exactly;
    // with an empty list every activity proceeds.
    if (SharedState.getInstance().blockedActivities.contains(activity.getClass().getName())) {
      activity.finish();
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {}

  @Override
  public final void onActivityPaused(Activity activity)
  {
    SharedState.getInstance().currentActivity = null;
    if (SharedState.getInstance().overlay != null) {
      Overlay overlay = SharedState.getInstance().overlay;
      if (overlay.attached) {
        // The finally clears attached even when removeViewImmediate throws, so a failed removal is
        // not retried on the next pause.
        try {
          try {
            overlay.windowManager.removeViewImmediate(overlay.view);
          } finally {
            overlay.attached = false;
          }
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        } catch (IllegalStateException e2) {
          e2.printStackTrace();
        } catch (NullPointerException e3) {
          e3.printStackTrace();
        }
      }
      // References to the activity, window manager and views are dropped so the paused activity is
      // not held by the static singleton; the next resume then sees a null overlay and builds a
      // fresh one.
      overlay.parentView = null;
      if (overlay.view != null) {
        SpeedMenuControlLayout.activeLayout = null;
      }
      overlay.view = null;
      overlay.windowManager = null;
      overlay.activity = null;
      overlay.menuView = null;
      SharedState.getInstance().overlay = null;
    }
  }

  @Override
  public final void onActivityResumed(Activity activity)
  {
    // Recorded before the overlay check so DelayedOverlayTask can later build an overlay on this
    // activity; the null check allows at most one overlay at a time.
    SharedState.getInstance().currentActivity = activity;
    if (SharedState.getInstance().overlay == null && SharedState.getInstance().overlayEnabled) {
      SharedState.getInstance().overlay = new Overlay(activity);
      SharedState.getInstance().overlay.show();
    }
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityStarted(Activity activity) {}

  @Override
  public final void onActivityStopped(Activity activity) {}
}
