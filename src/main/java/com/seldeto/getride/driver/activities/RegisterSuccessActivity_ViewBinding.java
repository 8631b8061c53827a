/*
 * Connects RegisterSuccessActivity's two click handlers to its views. The constructor finds the
 * back arrow and the done button, wraps each handler in a debouncing listener, and keeps both
 * views so that unbind can detach the listeners and drop every reference.
 */
package com.seldeto.getride.driver.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View view2131230812;

  private View view2131230998;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    // This form searches the activity's whole window, so setContentView must already have run when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the text names the handler
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_back_arrow, "method 'onBackClick'");
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here rather than touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
