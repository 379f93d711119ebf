/*
 * A horizontal row holding a single-line text field that takes all the free width and a button
 * sized to its text. setStyle chooses the mode: with style 0 the button shows and toggles between
 * hidden and shown password input, and with any other style the button is gone and the text stays
 * shown. Each edit is passed to the registered listener as the whole current text. The keyboard
 * helpers open and close the soft keyboard for the field.
 */
package com.dm.xunlei.udisk.Network.View;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenribex.airdiskhdd.R;

/**
 * A text field with a button beside it. Style 0 is a password field whose button shows or hides
 * what was typed; any other style is a plain text field without the button.
 */
public class EditTextButtonView extends LinearLayout {

    /**
     * Called after every change to the text, including text set from code, with the field's full
     * content.
     */
    public interface onEditTextContentListener {
        void onChange(String curContent);
    }

    private final EditText mEditText;
    private final Button mButton;
    private onEditTextContentListener mListener;
    /**
     * Starts false, but the field's input type and the button's label are only set once setStyle
     * or a button tap calls showContent.
     */
    private boolean mContentShown;

    public EditTextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setSingleLine();
        // Width 0 with weight 1 gives the field whatever width the button leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mButton = new Button(context);
        // Each tap flips between shown and hidden and updates the label to match.
        mButton.setOnClickListener(v -> showContent(!mContentShown));
        addView(mButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a listener is registered are not reported later.
                if (mListener != null) {
                    mListener.onChange(s.toString());
                }
            }
        });
    }

    /**
     * Style 0 starts hidden, with the button labelled to show. Style 1, or any other value, hides
     * the button and keeps the text shown, so it can never be masked.
     */
    public void setStyle(int style) {
        mButton.setVisibility(style == 0 ? View.VISIBLE : View.GONE);
        showContent(style != 0);
    }

    private void showContent(boolean shown) {
        mContentShown = shown;
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT
                | (shown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Changing the input type can move the cursor, so this puts it back after the last
        // character and typing continues at the end.
        mEditText.setSelection(mEditText.length());
        mButton.setText(shown ? R.string.DM_Hide : R.string.DM_Show);
    }

    public void setEditTextHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setOnEditTextContentListener(onEditTextContentListener listener) {
        mListener = listener;
    }

    public String getContentText() {
        return mEditText.getText().toString();
    }

    public void pullUpKeyboard() {
        // The field takes focus first, because the soft keyboard is shown for the focused view.
        mEditText.requestFocus();
        getInputMethodManager().showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        getInputMethodManager().hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
