package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes and the navigation bar.
 */
public class NavigationTool {

    private static Display getDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * The display's real size, including the parts taken by system bars.
     */
    public static Point getRealScreenSize(Context context) {
        Point size = new Point();
        getDisplay(context).getRealSize(size);
        return size;
    }

    /**
     * True when a navigation bar takes part of the real screen: the real size is larger than the
     * size the app gets.
     */
    public static boolean NavigationBarIsExits(Context context) {
        Point size = new Point();
        getDisplay(context).getSize(size);
        Point realSize = getRealScreenSize(context);
        return realSize.x > size.x || realSize.y > size.y;
    }
}
