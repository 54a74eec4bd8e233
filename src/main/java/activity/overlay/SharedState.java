/*
 * Process-wide holder for the state that ActivityWatcher, DelayedOverlayTask and RMApplication
 * share: the current overlay, the resumed activity, the blocked class names and the overlay
 * switch.
 */
package activity.overlay;

import util.StringUtil;

import floatwindow.Overlay;

import android.app.Activity;

import java.util.ArrayList;

public final class SharedState
{
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile SharedState instance;
    public Overlay overlay;
    public Activity currentActivity;
    /**
     * Filled by RMApplication.onCreate and read in onActivityCreated; entries are class-name
     * strings.
     */
    public final ArrayList blockedActivities = new ArrayList();
    public String encodedValue1 = StringUtil.decrypt("", "");
    public String encodedValue2 = StringUtil.decrypt("", "");
    public String encodedValue3 = StringUtil.decrypt("", "");
    public String encodedValue4 = StringUtil.decrypt("", "");
    public String encodedValue5 = StringUtil.decrypt("", "");
    public String encodedValue6 = StringUtil.decrypt("", "");
    public String encodedValue7 = StringUtil.decrypt("", "");
    public String encodedValue8 = StringUtil.decrypt("", "");
    public String encodedValue9 = StringUtil.decrypt("", "");
    /**
     * Starts false; once DelayedOverlayTask sets it, every resume recreates the overlay.
     */
    public boolean overlayEnabled;

    public SharedState()
    {
        StringUtil.decrypt("", "");
        this.overlayEnabled = false;
    }

    public static SharedState getInstance()
    {
        // The outer check skips locking after creation; the inner check stops two threads that
        // both saw null from building two instances.
        if (instance == null) {
            synchronized (SharedState.class) {
                if (instance == null) {
                    instance = new SharedState();
                }
            }
        }
        return instance;
    }
}
