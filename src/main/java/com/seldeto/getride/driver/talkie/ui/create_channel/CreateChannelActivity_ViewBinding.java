/*
 * Connects the toolbar and the three MMCustomEditText fields of CreateChannelActivity to the views
 * in its layout, and releases those references on unbind.
 */
package com.seldeto.getride.driver.talkie.ui.create_channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.views.MMCustomEditText;

public class CreateChannelActivity_ViewBinding implements Unbinder {
  private CreateChannelActivity target;

  @UiThread
  public CreateChannelActivity_ViewBinding(CreateChannelActivity target) {
    // Views are looked up in the activity window's decor view, so the layout must be set before
    // this runs, as it is when ButterKnife.bind follows setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateChannelActivity_ViewBinding(CreateChannelActivity target, View source) {
    this.target = target;

    // Each lookup by id fails, naming the quoted field, when the view is absent or not of the
    // requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtChannelName = Utils.findRequiredViewAsType(source, R.id.edtChannelName, "field 'edtChannelName'", MMCustomEditText.class);
    target.edtChannelDescription = Utils.findRequiredViewAsType(source, R.id.edtChannelDescription, "field 'edtChannelDescription'", MMCustomEditText.class);
    target.edtChannelPassword = Utils.findRequiredViewAsType(source, R.id.edtChannelPassword, "field 'edtChannelPassword'", MMCustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateChannelActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtChannelName = null;
    target.edtChannelDescription = null;
    target.edtChannelPassword = null;
  }
}
