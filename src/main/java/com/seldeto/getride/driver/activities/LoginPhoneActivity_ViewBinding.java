/*
 * Connects LoginPhoneActivity to its layout. It finds the four text fields by ID and stores them
 * in the activity, then attaches click listeners to the back, continue, terms and privacy views
 * that forward to the matching activity methods. Every lookup is required and throws when the view
 * is absent. Each view that gets a listener is kept in a field so that unbind can later detach it,
 * and unbind also clears the activity's fields; a second call throws.
 */
package com.seldeto.getride.driver.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.views.MMCustomEditText;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
    private LoginPhoneActivity target;

    private View view2131230997;
    private View view2131231003;
    private View view2131231333;
    private View view2131231327;

    @UiThread
    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
        // Searches from the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtFullname = Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'mEdtFullname'", MMCustomEditText.class);
        target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", MMCustomEditText.class);
        target.mEdtPostalCode = Utils.findRequiredViewAsType(source, R.id.edt_postal_code, "field 'mEdtPostalCode'", MMCustomEditText.class);
        target.mEdtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhoneNumber'", MMCustomEditText.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClick'");
        view2131230997 = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous click has
        // been handled; each of the four listeners below works the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_continue, "method 'onContinueClick'");
        view2131231003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_termAndCondition, "method 'onTermConditionClick'");
        view2131231333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermConditionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onPrivacyPolicyClick'");
        view2131231327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyPolicyClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind fails the check above instead of detaching
        // listeners again.
        this.target = null;

        target.mEdtFullname = null;
        target.mEdtEmail = null;
        target.mEdtPostalCode = null;
        target.mEdtPhoneNumber = null;

        // Listeners are removed from the kept views and the references dropped, so these views no
        // longer call into the activity after unbinding.
        view2131230997.setOnClickListener(null);
        view2131230997 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131231333.setOnClickListener(null);
        view2131231333 = null;
        view2131231327.setOnClickListener(null);
        view2131231327 = null;
    }
}
