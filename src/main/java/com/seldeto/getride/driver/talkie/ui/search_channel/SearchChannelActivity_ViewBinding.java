/*
 * Fills SearchChannelActivity's toolbar, search field, search button and channel list from views
 * in its layout, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the search root, and the two-argument one accepts any root view.
 */
package com.seldeto.getride.driver.talkie.ui.search_channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.views.MMCustomEditText;

public class SearchChannelActivity_ViewBinding implements Unbinder {
  private SearchChannelActivity target;

  @UiThread
  public SearchChannelActivity_ViewBinding(SearchChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChannelActivity_ViewBinding(SearchChannelActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout without these four ids cannot be bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", MMCustomEditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvChannel, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so calling unbind a second time throws "Bindings
    // already cleared." instead of repeating the work.
    SearchChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtSearch = null;
    target.btnSearch = null;
    target.recyclerView = null;
  }
}
