/*
 * Checks the troubleshooting screen. The int extra TYPE, matched against TroubleType ordinals,
 * chooses the page the web view loads. With no extra a default page loads, and a value past the
 * last ordinal loads an empty address. Both the title icon and the back key finish the activity.
 * Before each test the web SDK's sending and uploading are turned off.
 */
package com.zenribex.airdiskhdd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.smtt.sdk.QbSdk;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TroubleShootingActivityTest {

    @Before
    public void stopTbsReports() {
        QbSdk.initTbsSettings(new HashMap<>(Collections.singletonMap(QbSdk.KEY_SET_SENDREQUEST_AND_UPLOAD, "false")));
    }

    /**
     * A null type leaves the TYPE extra out entirely, which is different from passing 0.
     */
    private TroubleShootingActivity open(Integer type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TroubleShootingActivity.class);
        if (type != null) {
            intent.putExtra("TYPE", type);
        }
        return Robolectric.buildActivity(TroubleShootingActivity.class, intent).setup().get();
    }

    private String loadedUrl(Integer type) {
        // mWebView is the SDK's web view, and getView gives the platform WebView inside it, whose
        // shadow records the last URL loaded.
        return shadowOf((android.webkit.WebView) open(type).mWebView.getView()).getLastLoadedUrl();
    }

    @Test
    public void typeChoosesThePage() {
        assertEquals("https://www.docs.example/document/33.html?contentOnly",
                loadedUrl(TroubleShootingActivity.TroubleType.Disk_RO_Help.ordinal()));
        assertEquals("https://www.docs.example/document/57.html?contentOnly", loadedUrl(null));
        // values().length is one past the last ordinal; for example, with 3 constants it is 3, and
        // that value loads "".
        assertEquals("", loadedUrl(TroubleShootingActivity.TroubleType.values().length));
    }

    @Test
    public void titleIconAndBackKeyFinish() {
        TroubleShootingActivity activity = open(0);
        activity.titlebar_left.performClick();
        assertTrue(activity.isFinishing());

        activity = open(0);
        // The back key finishes the activity just as the title icon does.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
