/*
 * Connects a MainFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type, stores it in the fragment, and attaches click handlers to the
 * enable and disable switches. unbind reverses this by nulling every field and detaching the two
 * listeners. It may run only once per binding.
 */
package com.seldeto.getride.driver.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;
import com.willy.ratingbar.BaseRatingBar;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks this binding as cleared.
   */
  private MainFragment target;

  /**
   * Kept so that unbind can remove the click listener from the enable switch.
   */
  private View view2131231189;

  /**
   * Kept so that unbind can remove the click listener from the disable switch.
   */
  private View view2131231188;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.switch_enable, "field 'mSwitchEnable' and method 'onSwithEnableClick'");
    target.mSwitchEnable = Utils.castView(view, R.id.switch_enable, "field 'mSwitchEnable'", LinearLayout.class);
    view2131231189 = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // reaches onSwithEnableClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwithEnableClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_disable, "field 'mSwitchDisable' and method 'onSwithDisableClick'");
    target.mSwitchDisable = Utils.castView(view, R.id.switch_disable, "field 'mSwitchDisable'", LinearLayout.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwithDisableClick();
      }
    });
    target.mRlDisable = Utils.findRequiredViewAsType(source, R.id.rl_disable, "field 'mRlDisable'", RelativeLayout.class);
    target.mTvAcceptanceValue = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_value, "field 'mTvAcceptanceValue'", TextView.class);
    target.mTvCancellationValue = Utils.findRequiredViewAsType(source, R.id.tv_cancellation_value, "field 'mTvCancellationValue'", TextView.class);
    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'mTvChannelName'", TextView.class);
    target.btnPushToTalk = Utils.findRequiredViewAsType(source, R.id.btnPushToTalk, "field 'btnPushToTalk'", Button.class);
    target.btnDisconnect = Utils.findRequiredViewAsType(source, R.id.btDisconnect, "field 'btnDisconnect'", ImageButton.class);
    target.ivIconAvatar = Utils.findRequiredViewAsType(source, R.id.ivIconAvatar, "field 'ivIconAvatar'", ImageView.class);
    // Bound as a plain View, so any view type is accepted for this id.
    target.layoutChannel = Utils.findRequiredView(source, R.id.layoutChannel, "field 'layoutChannel'");
    target.averateRating = Utils.findRequiredViewAsType(source, R.id.averateRating, "field 'averateRating'", BaseRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind fails here instead of clearing a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTvTitle = null;
    target.mSwitchEnable = null;
    target.mSwitchDisable = null;
    target.mRlDisable = null;
    target.mTvAcceptanceValue = null;
    target.mTvCancellationValue = null;
    target.mTvChannelName = null;
    target.btnPushToTalk = null;
    target.btnDisconnect = null;
    target.ivIconAvatar = null;
    target.layoutChannel = null;
    target.averateRating = null;

    // Detaching the listeners removes the views' references to target, which each anonymous
    // listener captured.
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
  }
}
