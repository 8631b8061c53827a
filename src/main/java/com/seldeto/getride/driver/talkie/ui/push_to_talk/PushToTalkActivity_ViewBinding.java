/*
 * Binds PushToTalkActivity's channel-name label and talk button to their views by id, and sets
 * them back to null on unbind. The one-argument form searches the activity window's decor view.
 */
package com.seldeto.getride.driver.talkie.ui.push_to_talk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class PushToTalkActivity_ViewBinding implements Unbinder {
  private PushToTalkActivity target;

  @UiThread
  public PushToTalkActivity_ViewBinding(PushToTalkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushToTalkActivity_ViewBinding(PushToTalkActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the view is absent or has
    // the wrong type.
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
    target.btnPushToTalk = Utils.findRequiredViewAsType(source, R.id.btnPushToTalk, "field 'btnPushToTalk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind throw "Bindings already cleared."
    // rather than run twice.
    PushToTalkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelName = null;
    target.btnPushToTalk = null;
  }
}
