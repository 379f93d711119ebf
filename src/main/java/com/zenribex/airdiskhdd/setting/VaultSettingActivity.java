/*
 * Vault settings screen: a title bar with the vault-setting title whose back area closes it. The
 * layout and start-up come from SupportActivity.onCreate.
 */
package com.zenribex.airdiskhdd.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.zenribex.airdiskhdd.R;
import com.zenribex.airdiskhdd.present.SettingActivityP;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The vault settings, opened with TYPE 1 after a vault reset.
 */
public class VaultSettingActivity extends SupportActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_bar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.titlebar_title);
        title.setText(R.string.DM_vault_setting);
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
    }

    @Override
    public SettingActivityP newP() {
        // SupportActivity.onCreate never calls newP, so the screen runs without a presenter.
        return null;
    }
}
