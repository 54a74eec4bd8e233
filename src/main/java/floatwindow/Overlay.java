/*
 * Builds a floating speed-menu panel for one activity and adds it to that activity's window
 * manager as a window sized to its content. The window is not focusable and draws translucently.
 * Each call to show builds a new panel and replaces the stored views. The attached flag records
 * that show has run.
 */
package floatwindow;

import com.joke.speedmenu.widget.SpeedMenu;
import com.joke.speedmenu.widget.SpeedMenu.SpeedMenuControlLayout;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

public final class Overlay
{
    public Activity activity;
    public WindowManager windowManager;
    public View view;
    public View parentView;
    public View menuView;
    public boolean attached;

    public Overlay(Activity activity) {
        this.activity = activity;
    }

    public final void show() {
        windowManager = activity.getWindowManager();
        parentView = activity.getWindow().getDecorView();
        SpeedMenuControlLayout layout = new SpeedMenuControlLayout(activity);
        menuView = new SpeedMenu(activity);
        layout.addView(menuView);
        view = layout;
        // TYPE_APPLICATION ties the window to the activity's window token, which the activity's
        // own window manager supplies. FLAG_NOT_FOCUSABLE leaves key input to the activity
        // beneath.
        windowManager.addView(view, new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
        attached = true;
    }
}
