// Stand-in for the outside speed-menu widget library, which no registry serves:
// only what this project calls. The menu is a plain placeholder, one solid box with a word.
package com.joke.speedmenu.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SpeedMenu extends TextView
{
    public SpeedMenu(Context context) {
        super(context);
        setText("Speed");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public static class SpeedMenuControlLayout extends FrameLayout
    {
        public static SpeedMenuControlLayout activeLayout;

        public SpeedMenuControlLayout(Context context) {
            super(context);
            activeLayout = this;
        }
    }
}
