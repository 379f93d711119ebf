/*
 * Checks the vault reset screen through its views. A PIN is typed into the password field's
 * EditText, the reset button is tapped, and the option in the dialog that follows is chosen. The
 * main looper then runs until either the error note shows or the activity finishes. The device's
 * PIN comes from the system property dmsdk.safecode, and one case uses an RxJava hook to make the
 * reset call fail.
 */
package com.zenribex.airdiskhdd.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenribex.airdiskhdd.R;
import com.zenribex.airdiskhdd.setting.VaultSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import rx.Observable;
import rx.internal.operators.OnSubscribeFromCallable;
import rx.plugins.RxJavaHooks;

@RunWith(RobolectricTestRunner.class)
public class ReSetValutActivityTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a freshly set-up activity.
     */
    private final ReSetValutActivity activity = Robolectric.setupActivity(ReSetValutActivity.class);

    @After
    public void clearSafeCode() {
        // With the property cleared, every reset fails, so one test's PIN cannot affect the next;
        // resetting the hooks also undoes any forced failure.
        System.clearProperty("dmsdk.safecode");
        RxJavaHooks.reset();
    }

    private void type(String pin) {
        // Pending main-thread work runs before the text changes. Child 0 is the EditText, because
        // EditTextButtonView adds its field before its button.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.etbv_reset_password.getChildAt(0)).setText(pin);
    }

    /** Taps the button, then the dialog's option, and idles the main looper until the result arrives. */
    private void resetWith(String pin) {
        type(pin);
        assertTrue(activity.btn_reset_valut.isEnabled());
        activity.btn_reset_valut.performClick();
        // The content's first child is the dialog's row layout. In that layout, row 0 is the title
        // and row 1 is the first option.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // The reset result arrives on the main thread only after work done off it, so the loop
        // keeps idling. It gives up after 5000 ms, so a missing result fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 5000;
        while (activity.rl_errornote.getVisibility() != View.VISIBLE && !activity.isFinishing()) {
            assertTrue("no reset result", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void rightPinOpensVaultSettings() {
        System.setProperty("dmsdk.safecode", "246810");
        resetWith("246810");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VaultSettingActivity.class.getName(), next.getComponent().getClassName());
        // The vault settings screen is opened with TYPE 1.
        assertEquals(1, next.getIntExtra("TYPE", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPinShowsErrorNoteUntilTheNextEdit() {
        System.setProperty("dmsdk.safecode", "246810");
        resetWith("135791");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // Any new edit hides the error note again; it becomes INVISIBLE, not GONE.
        type("1357911");
        assertEquals(View.INVISIBLE, activity.rl_errornote.getVisibility());
    }

    @Test
    public void failedResetCallShowsErrorNote() {
        // The device is unreachable: the SDK call fails on the io thread instead of returning.
        Observable.OnSubscribe<Boolean> unreachable = subscriber -> subscriber.onError(new IOException("device unreachable"));
        // Every Observable.fromCallable created from now on is swapped for one that errors. The
        // activity was set up before this point, so only the reset call's observable is affected.
        RxJavaHooks.setOnObservableCreate(onSubscribe -> onSubscribe instanceof OnSubscribeFromCallable ? unreachable : onSubscribe);
        System.setProperty("dmsdk.safecode", "246810");
        resetWith("246810");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fewerThanSixTrimmedCharactersKeepTheButtonDisabled() {
        // The text trims to "12345", which is only 5 characters, so the button stays off. At 6 it
        // turns on.
        type("  12345 ");
        assertFalse(activity.btn_reset_valut.isEnabled());
        type("123456");
        assertTrue(activity.btn_reset_valut.isEnabled());
    }

    @Test
    public void backHidesTheKeyboardAndFinishes() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The screen opens with the soft keyboard showing.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        activity.findViewById(R.id.layout_back).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertTrue(activity.isFinishing());
    }
}
