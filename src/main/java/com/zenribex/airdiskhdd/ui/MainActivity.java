/*
 * Main screen: a title bar showing the app name whose back area finishes the activity.
 * SupportActivity.onCreate sets the layout and then calls initData.
 */
package com.zenribex.airdiskhdd.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.zenribex.airdiskhdd.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The main screen that the splash opens.
 */
public class MainActivity extends SupportActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_bar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titlebar_title)).setText(R.string.app_name);
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
    }

    @Override
    public Object newP() {
        // Nothing in SupportActivity calls newP, so returning null has no effect here.
        return null;
    }
}
