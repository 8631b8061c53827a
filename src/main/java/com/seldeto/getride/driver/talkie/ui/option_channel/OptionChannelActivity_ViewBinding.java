/*
 * Connects OptionChannelActivity's toolbar and recyclerView fields to views in the activity's
 * layout by id, and sets them back to null on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root view.
 */
package com.seldeto.getride.driver.talkie.ui.option_channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class OptionChannelActivity_ViewBinding implements Unbinder {
  private OptionChannelActivity target;

  @UiThread
  public OptionChannelActivity_ViewBinding(OptionChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionChannelActivity_ViewBinding(OptionChannelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the id is missing
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvOptionChannel, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call hits the null check and
    // throws instead of clearing again.
    OptionChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
