package com.elrinex.speedremoveads;

import static org.junit.Assert.*;

import activity.overlay.SharedState;
import android.app.Activity;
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
    public static class Listed extends Activity {}

    @After
    public void reset() {
        SharedState.instance = null;
    }

    @Test
    public void startRegistersTheWatcher() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RMApplication);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), SharedState.getInstance().currentActivity);
        controller.pause();
        assertNull(SharedState.getInstance().currentActivity);
    }

    @Test
    public void blocksListedActivities() {
        SharedState.getInstance().blockedActivities.add("some.Other");
        SharedState.getInstance().blockedActivities.add(Listed.class.getName());
        assertTrue(Robolectric.buildActivity(Listed.class).create().get().isFinishing());
        assertFalse(Robolectric.buildActivity(Activity.class).create().get().isFinishing());
    }
}
