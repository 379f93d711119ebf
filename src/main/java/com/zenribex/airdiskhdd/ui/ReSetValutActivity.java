/*
 * Shows a PIN entry screen that resets the vault through the SDK. The reset button stays disabled
 * until the trimmed input has at least six characters, and each edit hides the error note again.
 * Pressing the button opens a bottom dialog, and only choosing its option reads the PIN and starts
 * resetVault. The SDK reply is delivered on the main thread and either opens the vault settings or
 * shows the error note. Pending SDK calls are kept in mCompositeSubscription, and onDestroy closes
 * the dialog and unsubscribes them.
 */
package com.zenribex.airdiskhdd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.xunlei.udisk.Network.View.EditTextButtonView;
import com.zenribex.airdiskhdd.R;
import com.zenribex.airdiskhdd.present.SettingActivityP;
import com.zenribex.airdiskhdd.setting.VaultSettingActivity;
import com.zenribex.airdiskhdd.view.IosBottomDialog;
import com.zenribex.dmsdk.DMSdk;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.Callable;

import me.yokeyword.fragmentation.SupportActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ReSetValutActivity extends SupportActivity {
	@BindView(R.id.layout_back)
	FrameLayout layout_back;
	@BindView(R.id.titlebar_left)
	ImageView titlebar_left;
	@BindView(R.id.titlebar_title)
	TextView titlebar_title;
	@BindView(R.id.etbv_reset_password)
	EditTextButtonView etbv_reset_password;
	@BindView(R.id.btn_reset_valut)
	Button btn_reset_valut;
	@BindView(R.id.rl_errornote)
	LinearLayout rl_errornote;
	IosBottomDialog mIosBottomDialog;
	/**
	 * Collects every reset subscription so onDestroy can cancel them all at once, which stops a
	 * late SDK reply from touching views after the screen is gone. It is created in the
	 * constructor, so it exists before any click can add to it.
	 */
	public CompositeSubscription mCompositeSubscription;
	public ReSetValutActivity() {
		mCompositeSubscription = new CompositeSubscription();
	}
	/**
	 * Returns no presenter, and no code in this class reads one.
	 */
	@Override
	public SettingActivityP newP() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_reset_valut;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		initView();
	}

	/**
	 * Called once from initData, after the views are bound, because it writes to the bound fields.
	 */
	private void initView() {
		titlebar_left.setImageResource(R.drawable.dm_lib_wifi_back_btn_bg_selector);
		titlebar_title.setText(R.string.DM_vault_reset);
		etbv_reset_password.setStyle(0);
		etbv_reset_password.setEditTextHint(getString(R.string.DM_Tools_Reset_Security_PIN_Input_Box_Initial_Text));
		etbv_reset_password.setOnEditTextContentListener(new EditTextButtonView.onEditTextContentListener() {
			@Override
			public void onChange(String curContent) {
				// Any edit hides an earlier failure note, so the note only ever describes the last
				// attempt.
				rl_errornote.setVisibility(View.INVISIBLE);
				// The length is measured after trimming. "12345" gives 5 and disables the button.
				// " 123456 " trims to 6 and enables it. A null content also disables it.
				if (curContent == null || curContent.trim().length()<6)
				{
					btn_reset_valut.setEnabled(false);
				}
				else
				{
					btn_reset_valut.setEnabled(true);
				}
			}
		});
		etbv_reset_password.pullUpKeyboard();
		// The post runs after the current message, which is after initialization returns. The
		// button therefore starts disabled even if setting up the field already fired onChange.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				btn_reset_valut.setEnabled(false);
			}
		});

	}

	/**
	 * The back frame hides the keyboard before finishing. The reset button only opens the
	 * confirmation dialog and does not call the SDK itself.
	 */
	@OnClick({R.id.layout_back,R.id.btn_reset_valut})
	public void onclick(View v) {
		switch (v.getId())
		{
			case R.id.layout_back:
				etbv_reset_password.hideKeyboard();
				finish();
				break;
			case R.id.btn_reset_valut:
				createDialog();
				break;
			default:
				break;
		}
	}

	private void createDialog() {
		// Dismisses a dialog that is still showing, so repeated taps leave only one dialog on
		// screen.
		closeDialog();
		IosBottomDialog.Builder builder = new IosBottomDialog.Builder(this);
		mIosBottomDialog = builder.setTitle(getString(R.string.DM_Tools_Reset_Oprate_tip), getResources().getColor(R.color.black_444444))
				.addOption(getString(R.string.DM_vault_reset), getResources().getColorStateList(R.color.sel_reset_vault_dialog_item_text), new IosBottomDialog.OnOptionClickListener() {
					@Override
					public void onOptionClick() {
						// The PIN is read when the option is chosen, not when the dialog was
						// built, so it reflects the field's current text.
						String pin = etbv_reset_password.getContentText();
						resetVault(pin);
					}
				}).create();

		mIosBottomDialog.show();
	}

	/**
	 * The reference is cleared only when the dialog was still showing. A dialog that was already
	 * dismissed keeps its reference until the next createDialog replaces it.
	 */
	private void closeDialog() {
		if (mIosBottomDialog != null)
		{
			if (mIosBottomDialog.isShowing())
			{
				mIosBottomDialog.dismiss();
				mIosBottomDialog = null;
			}
		}
	}

	private void resetVault(final String pin)
	{
		// The SDK call runs on an io thread and its result is handled on the main thread. A true
		// result opens the vault settings. Any other result, or a failed call, shows the error note.
		Subscription subscription = Observable.fromCallable(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return DMSdk.getInstance().vaultResetBySafeCode(pin);
			}
		}).onBackpressureBuffer()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean success)
					{

						if (success)
						{
							etbv_reset_password.hideKeyboard();
							Intent intent = new Intent(ReSetValutActivity.this, VaultSettingActivity.class);
							intent.putExtra("TYPE",1);
							startActivity(intent);
							finish();
							Toast.makeText(ReSetValutActivity.this,"success!",Toast.LENGTH_SHORT).show();
						}
						else
						{
							rl_errornote.setVisibility(View.VISIBLE);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable)
					{
						rl_errornote.setVisibility(View.VISIBLE);
					}
				});
		// Registering the subscription lets onDestroy unsubscribe it if the screen closes while
		// the SDK call is still running.
		mCompositeSubscription.add(subscription);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page start and resume calls pair with the end and pause calls in onPause, so time is
		// counted only while this screen is in front.
		MobclickAgent.onPageStart("ReSetValutScreen");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ReSetValutScreen");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The dialog is dismissed before unsubscribing, so no option click can start a new reset
		// while the activity is being torn down.
		closeDialog();
		mCompositeSubscription.unsubscribe();
	}
}
