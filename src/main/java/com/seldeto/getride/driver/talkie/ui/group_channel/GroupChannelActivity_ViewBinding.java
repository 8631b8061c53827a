/*
 * Connects GroupChannelActivity's annotated view fields to the views in its layout by id, and
 * clears them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any given root. unbind nulls every field and may run only once.
 */
package com.seldeto.getride.driver.talkie.ui.group_channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.talkie.utils.FragmentTabHost;

public class GroupChannelActivity_ViewBinding implements Unbinder {
  private GroupChannelActivity target;

  @UiThread
  public GroupChannelActivity_ViewBinding(GroupChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChannelActivity_ViewBinding(GroupChannelActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so the layout must contain all six views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btMember = Utils.findRequiredViewAsType(source, R.id.btMember, "field 'btMember'", Button.class);
    target.btProfile = Utils.findRequiredViewAsType(source, R.id.btProfile, "field 'btProfile'", Button.class);
    target.btConnect = Utils.findRequiredViewAsType(source, R.id.btConnect, "field 'btConnect'", ImageButton.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'tabHost'", FragmentTabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChannelActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.btMember = null;
    target.btProfile = null;
    target.btConnect = null;
    target.tabHost = null;
  }
}
