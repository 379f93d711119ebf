/*
 * Runs the app in Robolectric the way the system would start it, so the result can be inspected by
 * hand. A single test builds the starting intent and sets up that activity. It then lets up to
 * five seconds of main-looper time pass, following each activity the front one starts. At the end
 * it prints the class of the activity in front and draws its window to a PNG file.
 */
package com.zenribex.airdiskhdd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.tencent.smtt.sdk.QbSdk;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as the system would: the launcher activity, or the one that
 * -Dactivity names (such as ui.VerysyncActivity) with -Dtype as its int extra TYPE. Location is
 * granted unless -Ddeny=true. Prints the activity in front and writes its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Turns off the web SDK's sending and uploading before any screen can create a web view.
        QbSdk.initTbsSettings(new HashMap<>(Collections.singletonMap(QbSdk.KEY_SET_SENDREQUEST_AND_UPLOAD, "false")));
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("deny")) {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        Intent intent;
        String name = System.getProperty("activity");
        if (name != null) {
            // Short names are taken to be relative to the app package, so ui.VerysyncActivity
            // becomes the package plus ".ui.VerysyncActivity". A name that already starts with the
            // package is used unchanged.
            intent = new Intent().setClassName(app, name.startsWith(app.getPackageName()) ? name : app.getPackageName() + "." + name);
            // With no -Dtype the extra is 0.
            intent.putExtra("TYPE", Integer.getInteger("type", 0));
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Finds the activity that the manifest marks as the launcher, which is the one a tap
            // on the app icon opens.
            ActivityInfo launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
            intent.setClassName(launcher.packageName, launcher.name);
        }
        Activity front = start(intent);
        // Five rounds of one second each. After each round, an activity started by the front one
        // becomes the new front, so a chain of screens such as a splash followed by the main
        // screen is followed for up to five hops.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                front = start(next);
            }
        }
        System.out.println("In front: " + front.getClass().getName());
        View decor = front.getWindow().getDecorView();
        // The bitmap is the size of the laid-out decor view, which setup has measured.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class name is loaded directly, so it must be an activity class on the
        // test classpath.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
