/*
 * Connects ReSetValutActivity's annotated fields to views found in a layout tree and routes clicks
 * on the back frame and reset button to its onclick method. The constructor looks up each required
 * id, casts the view to the field's type, and keeps the two clickable views so unbind can remove
 * their listeners. unbind clears every field and listener, and a second call is rejected.
 */
package com.zenribex.airdiskhdd.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dm.xunlei.udisk.Network.View.EditTextButtonView;
import com.zenribex.airdiskhdd.R;

public class ReSetValutActivity_ViewBinding implements Unbinder {
  private ReSetValutActivity target;

  private View layoutBackView;
  private View btnResetValutView;

  @UiThread
  public ReSetValutActivity_ViewBinding(ReSetValutActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSetValutActivity_ViewBinding(final ReSetValutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent. The same view then
    // becomes both the field and the click source.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layout_back' and method 'onclick'");
    target.layout_back = Utils.castView(view, R.id.layout_back, "field 'layout_back'", FrameLayout.class);
    layoutBackView = view;
    // The debouncing listener drops clicks that arrive too close together before forwarding to
    // onclick, which limits repeated dialog opening.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.titlebar_left = Utils.findRequiredViewAsType(source, R.id.titlebar_left, "field 'titlebar_left'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.etbv_reset_password = Utils.findRequiredViewAsType(source, R.id.etbv_reset_password, "field 'etbv_reset_password'", EditTextButtonView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_valut, "field 'btn_reset_valut' and method 'onclick'");
    target.btn_reset_valut = Utils.castView(view, R.id.btn_reset_valut, "field 'btn_reset_valut'", Button.class);
    btnResetValutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rl_errornote = Utils.findRequiredViewAsType(source, R.id.rl_errornote, "field 'rl_errornote'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call through, because this method holds the only references
   * to the click views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReSetValutActivity target = this.target;
    // A null target means bindings were already cleared, so calling unbind twice throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.titlebar_left = null;
    target.titlebar_title = null;
    target.etbv_reset_password = null;
    target.btn_reset_valut = null;
    target.rl_errornote = null;

    // Removing the listeners stops the views from holding anonymous classes that still reference
    // the old target.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnResetValutView.setOnClickListener(null);
    btnResetValutView = null;
  }
}
