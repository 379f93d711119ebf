/*
 * Shows the device's web page in a WebView, built from BaseValue.Host with a port chosen by
 * whether the host starts with the loopback prefix. initData looks up the title bar views and
 * wires them, with the more button reloading the page and the back frame finishing the activity.
 * It then configures the WebView and loads the URL. The hardware back key goes back in the page
 * history before it leaves the activity, and onDestroy destroys the WebView.
 */
package com.zenribex.airdiskhdd.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenribex.airdiskhdd.BaseValue;
import com.zenribex.airdiskhdd.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import me.yokeyword.fragmentation.SupportActivity;

public class VerysyncActivity extends SupportActivity {

    private WebView webView;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessage5;

    @SuppressLint("NewApi")
    @Override
    public void initData(Bundle savedInstanceState) {

        TextView titleView = findViewById(R.id.titlebar_title);
        titleView.setText(R.string.DM_Sidebar_Verysync);

        FrameLayout back = findViewById(R.id.layout_back);
        ImageView img_back = findViewById(R.id.titlebar_left);
        img_back.setImageResource(R.drawable.dm_lib_wifi_back_btn_bg_selector);

        RelativeLayout layout_normal = findViewById(R.id.layout_normal);
        layout_normal.setVisibility(View.VISIBLE);
        RelativeLayout layout_title_more = findViewById(R.id.layout_title_more);
        RelativeLayout layout_search = findViewById(R.id.layout_search);

        layout_search.setVisibility(View.GONE);

        ImageView img_more = findViewById(R.id.img_more);
        img_more.setBackground(ContextCompat.getDrawable(this, R.drawable.backing_anim));

        // The listener reads the webView field when clicked. The field is only assigned further
        // down, so a click before initData finishes would find it null.
        layout_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });



        webView = findViewById(R.id.webView);

        com.tencent.smtt.sdk.WebSettings webSetting = webView.getSettings();
        // Wide viewport with overview mode fits the page to the screen width.
        webSetting.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);

        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowContentAccess(true);
        webSetting.setLoadWithOverviewMode(true);

        // Allows http content inside https pages, because the device page itself is served over
        // plain http.
        webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });

        String url="http://";
        if(BaseValue.Host.startsWith("127.0.0.1"))
        {
            url += BaseValue.Host + ":13328";
        }
        else
        {
            url += BaseValue.Host + ":8886";
        }
        System.out.println("loadurl:"+url);
        webView.loadUrl(url);
    }


    /**
     * Back steps through page history first and returns true to consume the key. Only when there
     * is no history does the default handling close the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();  //goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still valid. The
        // null check covers the case where initData never ran.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verysync;
    }

    @Override
    public Object newP() {
        return null;
    }

}
