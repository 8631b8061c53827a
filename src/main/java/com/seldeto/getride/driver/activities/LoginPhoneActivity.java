/*
 * Shows a form with full name, email, postal code and phone fields, plus a continue button that
 * puts up a full-screen, non-cancelable progress dialog.
 */
package com.seldeto.getride.driver.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.views.MMCustomEditText;

public class LoginPhoneActivity extends BaseActivity{
    private Dialog mDialogProgressLoadingNoTransparent;

    @BindView(R.id.edt_full_name)
    MMCustomEditText mEdtFullname;
    @BindView(R.id.edt_email)
    MMCustomEditText mEdtEmail;
    @BindView(R.id.edt_postal_code)
    MMCustomEditText mEdtPostalCode;
    @BindView(R.id.edt_phone)
    MMCustomEditText mEdtPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        ButterKnife.bind(this);

        initProgressDialogLoadingNoTransparent();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before super.onDestroy, which avoids a leaked-window
        // error when the activity goes away.
        if (mDialogProgressLoadingNoTransparent != null && mDialogProgressLoadingNoTransparent.isShowing()) {
            mDialogProgressLoadingNoTransparent.dismiss();
        }
        super.onDestroy();
    }
    private void initProgressDialogLoadingNoTransparent() {
        // Theme_Black gives an opaque background that hides the form; setCancelable(false) keeps
        // the back key from closing it.
        mDialogProgressLoadingNoTransparent = new Dialog(this, android.R.style.Theme_Black);
        mDialogProgressLoadingNoTransparent.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogProgressLoadingNoTransparent.setContentView(R.layout.dialog_progress);
        mDialogProgressLoadingNoTransparent.setCancelable(false);
    }
    @OnClick(R.id.ll_back)
    public void onBackClick(){
        onBackPressed();
    }

    @OnClick(R.id.tv_termAndCondition)
    public void onTermConditionClick(){

    }
    @OnClick(R.id.tv_privacy_policy)
    public void onPrivacyPolicyClick() {

    }
    @OnClick(R.id.ll_continue)
    public void onContinueClick(){
        // The dialog is shown only if it is not already up, so repeated taps do not stack it; in
        // this class only onDestroy dismisses it.
        if(!mDialogProgressLoadingNoTransparent.isShowing()){
            mDialogProgressLoadingNoTransparent.show();
        }
    }
    private void intentToMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }
}
