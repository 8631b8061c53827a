/*
 * Connects EditProfileFragment's @BindView fields and @OnClick methods to the views of its
 * inflated layout. The constructor runs when the fragment calls ButterKnife.bind. It looks up each
 * view by id in source, checks its type and assigns it to the fragment, and it gives five of those
 * views click listeners that forward to the fragment's handlers. The views that carry listeners
 * are also kept in this object's own fields. unbind undoes both steps and may run only once; this
 * is how onDestroyView leaves the fragment holding no references to a destroyed layout.
 */
package com.seldeto.getride.driver.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.views.MMCustomEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null target marks the bindings as already
   * released.
   */
  private EditProfileFragment target;

  /**
   * Each view field here keeps a view that was given a click listener, so that unbind can remove
   * it; this one holds radEng.
   */
  private View view2131231092;

  private View view2131231094;

  private View view2131230822;

  private View view2131230821;

  private View view2131230809;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view has another type, so a layout mismatch shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCurrentPass = Utils.findRequiredViewAsType(source, R.id.edt_current_pass, "field 'txtCurrentPass'", MMCustomEditText.class);
    target.txtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'txtNewPass'", MMCustomEditText.class);
    target.txtConfirmPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'txtConfirmPass'", MMCustomEditText.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.item_spinner, "field 'progressBar'", ProgressBar.class);
    target.tvChooseLanguage = Utils.findRequiredViewAsType(source, R.id.tvChooseLanguage, "field 'tvChooseLanguage'", TextView.class);
    // radEng is both a field and a click target: it is looked up once, cast for the field, and
    // given a listener that calls onEnglishClick.
    view = Utils.findRequiredView(source, R.id.radEng, "field 'radEng' and method 'onEnglishClick'");
    target.radEng = Utils.castView(view, R.id.radEng, "field 'radEng'", RadioButton.class);
    view2131231092 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnglishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.radMya, "field 'radMya' and method 'onMyanmarClick'");
    target.radMya = Utils.castView(view, R.id.radMya, "field 'radMya'", RadioButton.class);
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyanmarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onTakePhotoClick'");
    target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", Button.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is why code in the fragment that can run after onDestroyView, such as the
    // Picasso callbacks, checks progressBar for null.
    target.toolbar = null;
    target.txtCurrentPass = null;
    target.txtNewPass = null;
    target.txtConfirmPass = null;
    target.imgAvatar = null;
    target.progressBar = null;
    target.tvChooseLanguage = null;
    target.radEng = null;
    target.radMya = null;
    target.btnTakePhoto = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.tvTitle = null;

    // Removing the listeners drops the views' references to the fragment.
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
  }
}
