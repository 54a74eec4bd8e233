/*
 * Robolectric tests of the application's activity watching. They check the current-activity
 * tracking, finishing of blocked activity names, and the one-second delayed start of the speed
 * menu. They also check how the menu moves from one activity to the next. All tests share the
 * SharedState singleton, which is dropped after each test.
 */
package com.elrinex.speedremoveads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.overlay.SharedState;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RMApplicationTest
{
    /**
     * A separate activity class whose name can be put on the blocked list, so a plain Activity
     * serves as the unblocked case.
     */
    public static class Listed extends Activity {}

    @After
    public void reset() {
        // Dropping the singleton keeps blocked names, the current activity and the overlay from
        // one test out of the next.
        SharedState.instance = null;
    }

    // moves the clock one second on and waits for the background thread's post to the main thread
    private static void oneSecondLater() throws InterruptedException {
        // Advances the paused main looper's clock by one second, which is the starter's polling
        // interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The starter posts from another thread, so this polls up to 100 times at 10 ms, about one
        // real second. It drains the main looper each time and stops as soon as an overlay exists.
        for (int i = 0; i < 100 && SharedState.getInstance().overlay == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startRegistersTheWatcher() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RMApplication);
        // setup runs create, start and resume, and the asserts require that resuming records the
        // activity as current and pausing clears it.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), SharedState.getInstance().currentActivity);
        controller.pause();
        assertNull(SharedState.getInstance().currentActivity);
    }

    @Test
    public void blocksListedActivities() {
        SharedState.getInstance().blockedActivities.add("some.Other");
        SharedState.getInstance().blockedActivities.add(Listed.class.getName());
        // Calling create alone must already finish a blocked activity. Matching is on the full
        // class name, so "some.Other" blocks nothing here.
        assertTrue(Robolectric.buildActivity(Listed.class).create().get().isFinishing());
        assertFalse(Robolectric.buildActivity(Activity.class).create().get().isFinishing());
    }

    @Test
    public void menuComesUpOneSecondAfterStart() throws InterruptedException {
        Robolectric.buildActivity(Activity.class).setup();
        oneSecondLater();
        SharedState state = SharedState.getInstance();
        // One simulated second after an activity resumes, the overlay must be enabled and
        // attached. Its view must also be the most recently built control layout.
        assertTrue(state.overlayEnabled && state.overlay.attached);
        assertTrue(state.overlay.view.isAttachedToWindow());
        assertSame(SpeedMenuControlLayout.activeLayout, state.overlay.view);
    }

    @Test
    public void starterWaitsForAnActivity() throws InterruptedException {
        // With no activity yet, the starter keeps reposting and no overlay appears. After an
        // activity resumes, the next tick lets the starter through.
        oneSecondLater();
        assertNull(SharedState.getInstance().overlay);
        Robolectric.buildActivity(Activity.class).setup();
        oneSecondLater();
        assertTrue(SharedState.getInstance().overlay.attached);
    }

    @Test
    public void menuFollowsTheActivities() throws InterruptedException {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        oneSecondLater();
        View view = SharedState.getInstance().overlay.view;
        // Pausing must detach the panel and clear both the overlay and the layout's static
        // reference.
        first.pause();
        assertFalse(view.isAttachedToWindow());
        assertNull(SharedState.getInstance().overlay);
        assertNull(SpeedMenuControlLayout.activeLayout);
        // A second activity gets its overlay as soon as setup returns, without another one-second
        // wait.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, SharedState.getInstance().overlay.activity);
        assertTrue(SharedState.getInstance().overlay.attached);
    }
}
