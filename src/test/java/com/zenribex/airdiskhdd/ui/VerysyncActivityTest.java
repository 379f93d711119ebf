/*
 * Checks the web screen that shows the device's page. The address is built from the shared
 * BaseValue.Host, with a port chosen by the host. The title's more button reloads the page. The
 * back key steps back through the web view's history and finishes the activity only when there is
 * nothing to go back to.
 */
package com.zenribex.airdiskhdd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.tencent.smtt.sdk.QbSdk;
import com.zenribex.airdiskhdd.BaseValue;
import com.zenribex.airdiskhdd.R;

import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class VerysyncActivityTest {

    private VerysyncActivity activity;

    @Before
    public void stopTbsReports() {
        QbSdk.initTbsSettings(new HashMap<>(Collections.singletonMap(QbSdk.KEY_SET_SENDREQUEST_AND_UPLOAD, "false")));
    }

    @After
    public void resetHost() {
        // Host is static and shared across tests, so it is set back to the loopback default that
        // the other tests expect.
        BaseValue.Host = "127.0.0.1";
    }

    private ShadowWebView open() {
        activity = Robolectric.setupActivity(VerysyncActivity.class);
        com.tencent.smtt.sdk.WebView webView = activity.findViewById(R.id.webView);
        // The shadow of the platform WebView inside the SDK view records loads, reloads and goBack
        // calls.
        return shadowOf((android.webkit.WebView) webView.getView());
    }

    private void pressBack() {
        // Sends a full key press, down and then up, the way the system delivers back.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loopbackHostUsesPort13328AndOthers8886() {
        assertEquals("http://127.0.0.1:13328", open().getLastLoadedUrl());
        BaseValue.Host = "localhost";
        assertEquals("http://localhost:8886", open().getLastLoadedUrl());
    }

    @Test
    public void moreReloads() {
        ShadowWebView webView = open();
        activity.findViewById(R.id.layout_title_more).performClick();
        assertEquals(1, webView.getReloadInvocations());
    }

    @Test
    public void backKeyStepsBackThroughHistoryThenFinishes() {
        ShadowWebView webView = open();
        // While the history can go back, back calls goBack once and the activity stays open.
        webView.setCanGoBack(true);
        pressBack();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        webView.setCanGoBack(false);
        pressBack();
        assertTrue(activity.isFinishing());
    }
}
