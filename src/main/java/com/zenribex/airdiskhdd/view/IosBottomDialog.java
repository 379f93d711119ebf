/*
 * A titled list of options in a dialog pinned to the bottom of the screen, across its full width.
 * Builder makes the dialog and a vertical layout at once, adds a text row for the title and for
 * each option, and create then puts the layout into the dialog and sizes its window. Each option
 * row runs its listener and then dismisses the dialog. create should come after every row is
 * added, because it only sizes the window and does not show the dialog.
 */
package com.zenribex.airdiskhdd.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen: a title above one row per option. Tapping an option runs
 * its listener and closes the dialog.
 */
public class IosBottomDialog extends Dialog {

    public interface OnOptionClickListener {
        void onOptionClick();
    }

    private IosBottomDialog(Context context) {
        super(context);
        // Removes the window's own title bar, so the title row is the only title shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final IosBottomDialog mDialog;
        private final LinearLayout mLayout;

        public Builder(Context context) {
            mDialog = new IosBottomDialog(context);
            mLayout = new LinearLayout(context);
            mLayout.setOrientation(LinearLayout.VERTICAL);
        }

        public Builder setTitle(String title, int color) {
            // The title goes in at index 0, so it sits above options added earlier as well as
            // later.
            addRow(title, 0).setTextColor(color);
            return this;
        }

        public Builder addOption(String option, ColorStateList colors, final OnOptionClickListener listener) {
            // Options are added at the end, so they appear in the order they were added.
            TextView row = addRow(option, mLayout.getChildCount());
            row.setTextColor(colors);
            // The listener must not be null; it runs before the dismiss, so its work starts while
            // the dialog is still open.
            row.setOnClickListener(v -> {
                listener.onOptionClick();
                mDialog.dismiss();
            });
            return this;
        }

        private TextView addRow(String text, int index) {
            TextView row = new TextView(mDialog.getContext());
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(17);
            // Padding is 24 pixels on the sides and 36 above and below, so each row is 72 pixels
            // taller than its text.
            row.setPadding(24, 36, 24, 36);
            mLayout.addView(row, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return row;
        }

        public IosBottomDialog create() {
            mDialog.setContentView(mLayout);
            Window window = mDialog.getWindow();
            // Gravity and size are set after setContentView, once the window has content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return mDialog;
        }
    }
}
