/*
 * Connects TroubleShootingActivity to its layout. The constructor fills the activity's title icon,
 * title text and web view fields with the views found in the source tree, and it sends clicks on
 * the back area to the activity's onClick. unbind clears those fields, removes the click listener
 * and drops the target, so a second unbind is refused.
 */
package com.zenribex.airdiskhdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.zenribex.airdiskhdd.R;

/**
 * Binds the views and the click handler of TroubleShootingActivity. unbind() undoes every step.
 */
public class TroubleShootingActivity_ViewBinding implements Unbinder {
  private TroubleShootingActivity target;

  private View layoutBackView;

  @UiThread
  public TroubleShootingActivity_ViewBinding(TroubleShootingActivity target) {
    // With no source given, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleShootingActivity_ViewBinding(final TroubleShootingActivity target, View source) {
    this.target = target;

    target.titlebar_left = Utils.findRequiredViewAsType(source, R.id.titlebar_left, "field 'titlebar_left'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    layoutBackView = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    // The debouncing listener passes only the first of rapid repeated taps to onClick.
    layoutBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TroubleShootingActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_left = null;
    target.titlebar_title = null;
    target.mWebView = null;

    // Removing the listener stops the view from keeping the activity alive through the click
    // handler.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
