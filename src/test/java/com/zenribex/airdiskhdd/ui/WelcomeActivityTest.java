/*
 * Checks the splash screen. With location granted, it starts MainActivity within two seconds and
 * finishes. With location denied, it shows the no-permission toast and stays. When it gains window
 * focus, it stores in the "share_data" preferences whether its layout fills the real screen, and
 * the value turns false once a navigation bar takes part of that screen.
 */
package com.zenribex.airdiskhdd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;
import android.view.WindowManager;

import com.zenribex.airdiskhdd.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedLocationFadesIntoMainActivity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        // Two seconds of looper time covers the delay before MainActivity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedLocationShowsToastAndStays() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The toast text must equal the app's no-permission string.
        assertEquals(app.getString(R.string.DM_No_Permission_On_Android_6), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void focusStoresWhetherTheLayoutFillsTheScreen() {
        // The controller is kept so that focus can be sent again after the display changes.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        controller.windowFocusChanged(true);
        assertTrue(fullScreenAdaption());

        // A navigation bar takes 100 pixels of the real screen, so the layout is shorter than it.
        Display display = ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The real height is now 100 pixels more than the height the app gets, as it would be with
        // a navigation bar, so the stored flag becomes false on the next focus change.
        shadowOf(display).setRealHeight(display.getHeight() + 100);
        controller.windowFocusChanged(true);
        assertFalse(fullScreenAdaption());
    }

    private boolean fullScreenAdaption() {
        // Reads the same file that SPUtils writes. An absent key reads as false, so the first
        // assertion proves the flag was actually written as true.
        return app.getSharedPreferences("share_data", Context.MODE_PRIVATE).getBoolean("FULL_SCREEN_ADAPTION", false);
    }
}
