/*
 * Connects LoginActivity to its layout. The constructor looks up the ID field, the password field
 * and the country picker by resource ID and stores them in the activity's fields. It then attaches
 * click listeners to the back arrow and the login button that forward to onBackClick and
 * onLoginClick. Each lookup throws if its view is missing, so the layout must contain all five
 * IDs, and unbind clears the fields and listeners and may run only once.
 */
package com.seldeto.getride.driver.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.views.MMCustomEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131230998;
    private View view2131230815;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'txtIdCard'", MMCustomEditText.class);
        target.txtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'txtPass'", MMCustomEditText.class);
        target.ccpCountry = Utils.findRequiredViewAsType(source, R.id.ccpCountry, "field 'ccpCountry'", CountryCodePicker.class);
        view = Utils.findRequiredView(source, R.id.ll_back_arrow, "method 'onBackClick'");
        view2131230998 = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous click has
        // been handled, so a quick double tap on login starts one login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
        view2131230815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second call fails the check above instead of
        // clearing things twice.
        this.target = null;

        target.txtIdCard = null;
        target.txtPass = null;
        target.ccpCountry = null;

        view2131230998.setOnClickListener(null);
        view2131230998 = null;
        view2131230815.setOnClickListener(null);
        view2131230815 = null;
    }
}
