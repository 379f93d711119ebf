/*
 * Shows a help page in a WebView, chosen by an integer TYPE extra from the starting intent.
 * initData stores the extra, and initView sets up the title bar and the WebView settings before
 * switchUrl matches the number against TroubleType ordinals. Links clicked inside the page load in
 * the same view. Page start and end are reported to analytics in onResume and onPause.
 */
package com.zenribex.airdiskhdd.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenribex.airdiskhdd.R;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

public class TroubleShootingActivity extends SupportActivity  {
	@BindView(R.id.titlebar_left)
	ImageView titlebar_left;
	@BindView(R.id.titlebar_title)
	TextView titlebar_title;
	@BindView(R.id.webView)
	com.tencent.smtt.sdk.WebView mWebView;


	/**
	 * The field is static, so the last type read is shared by every instance. It is always
	 * overwritten in initData before it is used.
	 */
	private static int troubleType = 0;

	@Override
	public Object newP() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_trouble_shooting;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// A missing extra gives 0, which is the ordinal of Connect_Device_Fail_Help.
		troubleType = getIntent().getIntExtra("TYPE",0);
		initView();
	}

	private void initView()
	{
		titlebar_left.setImageResource(R.drawable.dm_lib_wifi_back_btn_bg_selector);
		titlebar_title.setText(R.string.DM_MDNS_how_to_check_Troubleshooti);
		// Finishes the activity directly instead of going through the annotated onClick.
		titlebar_left.setOnClickListener(view -> {
		finish(); }
		);


		com.tencent.smtt.sdk.WebSettings webSetting = mWebView.getSettings();
		webSetting.setUseWideViewPort(true);//设置此属性，可任意比例缩放
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setJavaScriptEnabled(true);
		// File URLs are blocked from reaching other origins and files, and file access itself is
		// off. Content access stays on.
		webSetting.setAllowUniversalAccessFromFileURLs(false);
		webSetting.setAllowFileAccessFromFileURLs(false);
		webSetting.setAllowFileAccess(false);
		webSetting.setAllowContentAccess(true);
		webSetting.setLoadWithOverviewMode(true);
		// Loads every clicked link in this same view and returns true, so the page never leaves
		// for another app.
		mWebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

		});

		switchUrl(troubleType);
	}

	/**
	 * Constant order is part of the contract. Callers pass ordinal() values as TYPE, so inserting
	 * or reordering constants changes which page each caller gets.
	 */
	public enum TroubleType {
		Connect_Device_Fail_Help,
		Disk_Initialize_Fail_Help,
		Disk_RO_Help,
		No_Disk_Help,
		Disk_Repair_Fail_Help,
		Deivce_Offline_Help,
		Phone_Network_Error_Help,
		BC_Illeagal_Help,
		Device_Network_Error_Help,
		Remind_Operate_Upload_Or_Download_Failed;
	}

	/**
	 * Compares the number with each ordinal in turn. For example, type 2 matches Disk_RO_Help.
	 * Disk_RO_Help and Disk_Repair_Fail_Help load the same address, as do Connect_Device_Fail_Help
	 * and Device_Network_Error_Help. A type matching no constant leaves url as the empty string,
	 * and that is passed to loadUrl unchanged.
	 */
	private void switchUrl(int type)
	{
		String url = "";
		if (type == TroubleType.Connect_Device_Fail_Help.ordinal()) {
			url = "https://www.docs.example/document/57.html?contentOnly";
		} else if (type== TroubleType.Disk_Initialize_Fail_Help.ordinal())
			url = "https://www.docs.example/document/18.html?contentOnly";
		else if (type == TroubleType.Disk_RO_Help.ordinal()) {
			url = "https://www.docs.example/document/33.html?contentOnly";
		} else if (type == TroubleType.No_Disk_Help.ordinal()) {
			url = "https://www.docs.example/document/56.html?contentOnly";
		} else if (type == TroubleType.Disk_Repair_Fail_Help.ordinal()) {
			url = "https://www.docs.example/document/33.html?contentOnly";
		} else if (type == TroubleType.Deivce_Offline_Help.ordinal()) {
			url = "https://www.docs.example/document/54.html?contentOnly";
		} else if (type == TroubleType.Phone_Network_Error_Help.ordinal()) {
			url = "https://www.docs.example/document/53.html?contentOnly";
		} else if (type == TroubleType.BC_Illeagal_Help.ordinal()) {
			url = "https://www.docs.example/document/55.html?contentOnly";
		} else if (type == TroubleType.Device_Network_Error_Help.ordinal()) {
			url = "https://www.docs.example/document/57.html?contentOnly";
		} else if (type== TroubleType.Remind_Operate_Upload_Or_Download_Failed.ordinal()) {
			url = "https://www.docs.example/document/58.html?contentOnly";
		}
		System.out.println("loadurl:"+url);
		mWebView.loadUrl(url);
	}

	/**
	 * Bound to the back frame and uses pop(). The title bar image listener instead calls finish().
	 */
	@OnClick({R.id.layout_back})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_back:
				pop();
				break;
			default:
				break;	

		}

	}

	/**
	 * The system back action closes the whole activity rather than going back inside the WebView
	 * history.
	 */
	@Override
	public void onBackPressedSupport() {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TroubleShootingScreen");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TroubleShootingScreen");
	}
}
