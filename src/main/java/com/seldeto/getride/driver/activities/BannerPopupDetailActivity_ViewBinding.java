/*
 * Finds the toolbar, loading bar and WebView by id and stores them in a
 * BannerPopupDetailActivity's fields, throwing if any is missing or has another type. unbind
 * clears them and throws if it is called a second time.
 */
package com.seldeto.getride.driver.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class BannerPopupDetailActivity_ViewBinding implements Unbinder {
  private BannerPopupDetailActivity target;

  @UiThread
  public BannerPopupDetailActivity_ViewBinding(BannerPopupDetailActivity target) {
    // Searches the activity's whole window starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerPopupDetailActivity_ViewBinding(BannerPopupDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webLoading, "field 'progressBar'", ProgressBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerPopupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call fail the check above.
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.wv = null;
  }
}
