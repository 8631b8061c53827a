/*
 * Builds and shows a custom Android dialog from the layout_common_alert layout. Callers chain
 * Builder setters to record the title, message, button texts and colors, icon, background and
 * click listeners, then call build(). build() creates the Dialog and fills or hides each view
 * depending on which values were set. It wires both buttons so each click runs its listener and
 * then dismisses, and it shows the dialog only if the activity is not finishing. The returned
 * CommonAlertDialog only copies the Builder's values, so a later dismiss goes through the same
 * Builder's dismissDialog(), which reads the dialog and isShowing state that build() left in the
 * Builder.
 */
package com.seldeto.getride.driver.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Icon;
import android.support.v7.widget.AppCompatImageView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.getride.driver.R;

public class CommonAlertDialog {
    public enum Animation {
        POP, SIDE, SLIDE
    }

    private String title;
    private String message;
    private float messageTextSize;
    private Icon visibility;
    private String positiveBtnText;
    private String negativeBtnText;
    private int pBtnColor;
    private int nBtnColor;
    private int bgColor;
    private Activity activity;
    private int icon;
    private Animation animation;
    private FancyAlertDialogListener pListener;
    private FancyAlertDialogListener nListener;

    private boolean cancel;
    private boolean isShowing;
    private Dialog dialog;

    /**
     * Callback for a button press. build() calls OnClick() before dismissing, so the dialog is
     * still on screen while it runs.
     */
    public interface FancyAlertDialogListener {
        void OnClick();
    }

    /**
     * Only Builder.build() calls this, so dialog is either the one build() created or null when
     * the Builder had no activity.
     */
    private CommonAlertDialog(Builder builder) {
        this.title = builder.title;
        this.message = builder.message;
        this.messageTextSize = builder.messageTextSize;
        this.activity = builder.activity;
        this.icon = builder.icon;
        this.animation = builder.animation;
        this.pListener = builder.pListener;
        this.nListener = builder.nListener;
        this.positiveBtnText = builder.positiveBtnText;
        this.negativeBtnText = builder.negativeBtnText;
        this.pBtnColor = builder.pBtnColor;
        this.nBtnColor = builder.nBtnColor;
        this.bgColor = builder.bgColor;
        this.cancel = builder.cancel;
        this.isShowing = builder.isShowing;
        this.dialog = builder.dialog;
    }

    public static class Builder {
        private String title;
        private String message;
        /**
         * Defaults to 14 sp. build() applies it only when it is positive, so a value of 0 or less
         * keeps the layout's own text size.
         */
        private float messageTextSize = 14f;
        private String positiveBtnText;
        private String negativeBtnText;
        /**
         * A value of 0 means "not set" for pBtnColor, nBtnColor and bgColor, so a fully
         * transparent color (0x00000000) cannot be chosen through these setters.
         */
        private int pBtnColor;
        private int nBtnColor;
        private int bgColor;
        private int icon;
        private Activity activity;
        private Animation animation;
        private FancyAlertDialogListener pListener;
        private FancyAlertDialogListener nListener;
        /**
         * Defaults to false, so without isCancellable(true) neither the back key nor a tap outside
         * closes the dialog.
         */
        private boolean cancel;
        private boolean isShowing;
        private Dialog dialog;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public CommonAlertDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonAlertDialog.Builder setBackgroundColor(int val) {
            this.bgColor = val;
            return this;
        }

        public CommonAlertDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CommonAlertDialog.Builder setMessageTextSize(float textSize) {
            this.messageTextSize = textSize;
            return this;
        }

        public CommonAlertDialog.Builder setPositiveBtnText(String text) {
            this.positiveBtnText = text;
            return this;
        }

        public CommonAlertDialog.Builder setPositiveBtnBackground(int val) {
            this.pBtnColor = val;
            return this;
        }

        public CommonAlertDialog.Builder setNegativeBtnText(String text) {
            this.negativeBtnText = text;
            return this;
        }

        public CommonAlertDialog.Builder setNegativeBtnBackground(int val) {
            this.nBtnColor = val;
            return this;
        }

        public CommonAlertDialog.Builder setIcon(int val) {
            this.icon = val;
            return this;
        }

        public CommonAlertDialog.Builder setAnimation(Animation anim) {
            this.animation = anim;
            return this;
        }

        public CommonAlertDialog.Builder onPositiveClicked(FancyAlertDialogListener listener) {
            this.pListener = listener;
            return this;
        }

        public CommonAlertDialog.Builder onNegativeClicked(FancyAlertDialogListener listener) {
            this.nListener = listener;
            return this;
        }

        public CommonAlertDialog.Builder isCancellable(boolean val) {
            this.cancel = val;
            return this;
        }

        /**
         * Does nothing before build() has run, because dialog is still null and isShowing is
         * false. It also does nothing once the activity is finishing.
         */
        public void dismissDialog() {
            if (activity != null && !activity.isFinishing()) {
                if (dialog != null && isShowing) {
                    dialog.dismiss();
                }
            }
        }

        /**
         * Returns a CommonAlertDialog even when activity is null; in that case no Dialog is
         * created and the result holds a null dialog.
         */
        public CommonAlertDialog build() {
            if (activity != null) {
                dialog = new Dialog(activity);
                // Removes the title bar and makes the window background transparent, so only the
                // layout's own views and background are drawn. The feature request has to come
                // before setContentView().
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                dialog.setCancelable(cancel);

                dialog.setContentView(R.layout.layout_common_alert);

                View background = dialog.findViewById(R.id.background);

                TextView titleView = (TextView) dialog.findViewById(R.id.title);
                TextView messageView = (TextView) dialog.findViewById(R.id.message);
                if (messageTextSize > 0)
                    messageView.setTextSize(messageTextSize);

                AppCompatImageView imageView = (AppCompatImageView) dialog.findViewById(R.id.icon);
                Button negativeButton = (Button) dialog.findViewById(R.id.negativeBtn);
                Button positiveButton = (Button) dialog.findViewById(R.id.positiveBtn);

                RelativeLayout header = (RelativeLayout) dialog.findViewById(R.id.rlHeader);

                // Title and message go through Html.fromHtml, so simple markup such as <b> is
                // rendered. A null or empty value hides the view instead of leaving blank space.
                if (title != null && !title.equals("")) {
                    titleView.setText(Html.fromHtml(title));
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }

                messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
                messageView.setText(TextUtils.isEmpty(message) ? "" : Html.fromHtml(message));

                // An empty positive text is still applied. The negative text works differently: it
                // hides its button when null or empty.
                if (positiveBtnText != null)
                    positiveButton.setText(positiveBtnText);
                // The cast requires the button's background in the layout to be a GradientDrawable
                // (a shape); any other drawable throws ClassCastException here.
                if (pBtnColor != 0) {
                    GradientDrawable gradientDrawable = (GradientDrawable) positiveButton.getBackground();
                    gradientDrawable.setColor(pBtnColor);
                }
                if (!TextUtils.isEmpty(negativeBtnText)) {
                    negativeButton.setText(negativeBtnText);
                    negativeButton.setVisibility(View.VISIBLE);
                } else {
                    negativeButton.setVisibility(View.GONE);
                }
                if (nBtnColor != 0) {
                    GradientDrawable gradientDrawable = (GradientDrawable) negativeButton.getBackground();
                    gradientDrawable.setColor(nBtnColor);
                }

                // An icon of 0 clears the image and hides the whole header row; any non-zero
                // resource id shows it.
                imageView.setImageResource(icon);
                header.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);

                if (bgColor != 0) {
                    background.setBackgroundColor(bgColor);
                }

                // Both handlers read the Builder's dialog field at click time. A second build() on
                // the same Builder therefore makes the first dialog's buttons dismiss the newer
                // one, so build once per Builder.
                if (pListener != null)
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pListener.OnClick();
                            dialog.dismiss();
                        }
                    });
                else
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                // Runs after the negative text check above, so a negative listener shows the
                // button even when no negative text was set, leaving the layout's default text.
                if (nListener != null) {
                    negativeButton.setVisibility(View.VISIBLE);
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nListener.OnClick();
                            dialog.dismiss();
                        }
                    });
                } else
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                // Skips show() while the activity is finishing, because adding a window then would
                // fail. isShowing is still set to true below.
                if (activity != null && !activity.isFinishing()) {
                    dialog.show();
                }
                isShowing = true;
            }
            return new CommonAlertDialog(this);
        }
    }
}
