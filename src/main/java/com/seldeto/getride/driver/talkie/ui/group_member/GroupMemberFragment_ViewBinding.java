/*
 * Fills GroupMemberFragment's two annotated view fields from the fragment's inflated view, passed
 * in as the source root, and clears them on unbind. Each lookup throws when the id is missing or
 * the view has another type. unbind nulls both fields and throws if called a second time.
 */
package com.seldeto.getride.driver.talkie.ui.group_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class GroupMemberFragment_ViewBinding implements Unbinder {
  private GroupMemberFragment target;

  @UiThread
  public GroupMemberFragment_ViewBinding(GroupMemberFragment target, View source) {
    this.target = target;

    target.btAddMember = Utils.findRequiredViewAsType(source, R.id.btAddMember, "field 'btAddMember'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAddMember = null;
    target.recyclerView = null;
  }
}
