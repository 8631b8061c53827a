/*
 * Binds ChannelTalkieFragment's recyclerView field to the view with id rvChanel inside the given
 * source view, and clears that field again in unbind. A binding serves one target and can be
 * unbound only once.
 */
package com.seldeto.getride.driver.talkie.ui.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class ChannelTalkieFragment_ViewBinding implements Unbinder {
  private ChannelTalkieFragment target;

  @UiThread
  public ChannelTalkieFragment_ViewBinding(ChannelTalkieFragment target, View source) {
    this.target = target;

    // Fails at once if source has no view with this id or the view is not a RecyclerView; the text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvChanel, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTalkieFragment target = this.target;
    // A second unbind throws, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
