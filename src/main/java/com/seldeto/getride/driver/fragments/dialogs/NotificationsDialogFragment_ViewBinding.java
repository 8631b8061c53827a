/*
 * Connects the notification dialog's title, content and link text views to its fields and routes
 * taps on the link to moveListNotifications. unbind undoes both once, and a second call throws.
 */
package com.seldeto.getride.driver.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class NotificationsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, marking the bindings as cleared.
   */
  private NotificationsDialogFragment target;

  private View tvListNotificationsView;

  @UiThread
  public NotificationsDialogFragment_ViewBinding(final NotificationsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The link view is looked up once and serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_list_notifications, "field 'tvListNotifications' and method 'moveListNotifications'");
    target.tvListNotifications = Utils.castView(view, R.id.tv_list_notifications, "field 'tvListNotifications'", TextView.class);
    tvListNotificationsView = view;
    // Debounced, so a quick double tap calls moveListNotifications only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveListNotifications();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsDialogFragment target = this.target;
    // Throws rather than touching fields already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvListNotifications = null;

    tvListNotificationsView.setOnClickListener(null);
    tvListNotificationsView = null;
  }
}
