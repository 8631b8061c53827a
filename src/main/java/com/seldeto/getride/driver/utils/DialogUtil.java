/*
 * Shows the app's dialogs and toasts through static helpers. Each helper inflates a layout, fills
 * its texts, makes the window background transparent and shows the dialog only when the owning
 * activity is not finishing. The static dialog field remembers the latest dialog from
 * showDetailDialog, alertDialogWithListener and both alertNetwork methods, and isShowing() and
 * dismissDialog() act only on that one. alertDialog keeps its dialog in a local variable, so it is
 * never tracked. Helpers that take a Context cast it to Activity before showing, so they need an
 * Activity.
 */
package com.seldeto.getride.driver.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldeto.getride.driver.R;

public class DialogUtil {

    public static final String TAG = "DialogUtil";
    /**
     * Replaced by each tracking helper, so an older dialog still on screen is no longer reachable
     * through isShowing() or dismissDialog().
     */
    private static AlertDialog dialog;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the trip detail layout. Price rows show integer amounts followed by " MMK", and " KM"
     * is appended to the distance text.
     */
    @SuppressLint("InflateParams")
    public static void showDetailDialog(Activity activity, boolean isRental, String rentalStartDateAndRentalTime,
                                        String pickupPointContent, String dropOffPointContent, String pickupPlace,
                                        String dropOffPlace, String distance, int actualAmount, int total) {

        Log.d(TAG, "places__pickupPointContent: " + pickupPointContent);
        Log.d(TAG, "places__dropOffPointContent: " + dropOffPointContent);
        Log.d(TAG, "places__pickupPlace: " + pickupPlace);
        Log.d(TAG, "places__dropOffPlace: " + dropOffPlace);

        Log.d("IN dialog", "Click");
        // The discount is the difference between the two amounts: actualAmount 5000 and total 4500
        // give 500, shown as "500 MMK". Equal amounts give 0 and hide both the promotion row and
        // the actual-amount row. A total above actualAmount gives a negative value, which is
        // displayed as is.
        int promotionAmount;
        if (actualAmount != total) {
            promotionAmount = actualAmount - total;
        } else {
            promotionAmount = 0;
        }

        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_fragment_detail_trip, null);
        TextView pickUp = (TextView) layout.findViewById(R.id.pickUp);
        TextView dropOff = (TextView) layout.findViewById(R.id.dropOff);
        TextView pickupPointPlace = (TextView) layout.findViewById(R.id.pickupPlace);
        TextView dropOffPointPlace = (TextView) layout.findViewById(R.id.dropOffPlace);
        TextView dialogDistance = (TextView) layout.findViewById(R.id.distance);
        AppCompatImageView ivClose = (AppCompatImageView) layout.findViewById(R.id.ivClose);
        LinearLayout actualAmountLayout = (LinearLayout) layout.findViewById(R.id.actualAmountLayout);
        LinearLayout distanceLayout = (LinearLayout) layout.findViewById(R.id.distanceLayout);
        TextView dialogActualAmount = (TextView) layout.findViewById(R.id.txt_actual_amoung);
        TextView dialogPromotion = (TextView) layout.findViewById(R.id.promoDiscount);
        TextView dialogTotalDischarge = (TextView) layout.findViewById(R.id.totalDischarge);
        TextView dropOffTitle = (TextView) layout.findViewById(R.id.dropOffTitle);
        LinearLayout promoCodeLayout = (LinearLayout) layout.findViewById(R.id.promoCodeLayout);

        pickUp.setText(pickupPointContent);

        // Trips that are not rentals show distance and drop-off: an empty distance shows "-", and
        // "3.2" becomes "3.2 KM". Rentals hide the distance row and reuse the drop-off row for the
        // rental start text under the title "Rental".
        if (!isRental) {
            if (!distance.equals("")) {
                distance += " KM";
                dialogDistance.setText(distance);
            } else {
                dialogDistance.setText("-");
            }

            dropOff.setText(dropOffPointContent);

            // The extra place line is hidden when it is null or repeats the point text ignoring
            // case, so the same name never appears twice.
            if (pickupPlace == null || pickupPlace.equalsIgnoreCase(pickupPointContent)) {
                pickupPointPlace.setVisibility(View.GONE);
            } else {
                pickupPointPlace.setText(pickupPlace);
                pickupPointPlace.setVisibility(View.VISIBLE);
            }

            if (dropOffPlace == null || dropOffPlace.equalsIgnoreCase(dropOffPointContent)) {
                dropOffPointPlace.setVisibility(View.GONE);
            } else {
                dropOffPointPlace.setText(dropOffPlace);
                dropOffPointPlace.setVisibility(View.VISIBLE);
            }
        } else {
            distanceLayout.setVisibility(View.GONE);
            dropOffTitle.setText("Rental");
            dropOff.setText(rentalStartDateAndRentalTime);
        }
        dialogTotalDischarge.setText(total + " MMK");

        if (promotionAmount == 0) {
            promoCodeLayout.setVisibility(View.GONE);
            actualAmountLayout.setVisibility(View.GONE);
        } else {
            dialogPromotion.setText(promotionAmount + " MMK");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        // The dialog is kept in a final local for the close button and also in the static field,
        // which later calls may replace.
        final AlertDialog detailDialog = builder.create();
        dialog = detailDialog;

        // Dismisses the dialog created by this call.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });

        dialogActualAmount.setText((actualAmount + " MMK"));

        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape and corners show instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Showing a dialog for a finishing activity can fail with a window token error, so it is
        // skipped; the dialog is then created but never seen.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Checks only that activity is non-null, then dismisses whatever the static field holds. An
     * IllegalArgumentException, which Dialog.dismiss() can throw once its window is detached, is
     * logged instead of propagated.
     */
    public static void dismissDialog(Activity activity) {
        try {
            if (activity != null) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "dismissDialog: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks receive the dialog, and no automatic dismiss follows either one, so an
     * implementation must call dismiss() itself to close it.
     */
    public interface IDialogFragmentListener {
        void doPositiveClick(AlertDialog dialog);

        void doNegativeClick(AlertDialog dialog);
    }

    /**
     * Not cancellable, so only the OK text closes this dialog.
     */
    public static void alertDialog(final Context context, String title, String message) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_alert, null);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title_dialog);
        TextView tvMessage = (TextView) layout.findViewById(R.id.tv_message_dialog);
        tvMessage.setText(message);
        tvTitle.setText(title);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        TextView tvOk = (TextView) layout.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    @SuppressLint("InflateParams")
    public static void alertDialogWithListener(Context context, String title, String message, @Nullable final IDialogFragmentListener listener) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_alert, null);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title_dialog);
        TextView tvMessage = (TextView) layout.findViewById(R.id.tv_message_dialog);
        tvMessage.setText(message);
        tvTitle.setText(title);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        final AlertDialog alert = builder.create();
        dialog = alert;
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        TextView tvOk = (TextView) layout.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, OK only calls doPositiveClick and leaves the dialog open until
                // the listener dismisses it. Without one, OK just dismisses.
                if (listener != null)
                    listener.doPositiveClick(alert);
                else
                    alert.dismiss();
            }
        });
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    @SuppressLint("InflateParams")
    public static void alertNetwork(final Context context) {

        // Creates an exception only to print the current call stack to the log; nothing is thrown.
        new Exception("alert network").printStackTrace();

        View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_alert, null);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title_dialog);
        TextView tvMessage = (TextView) layout.findViewById(R.id.tv_message_dialog);
        tvTitle.setText(context.getString(R.string.app_name));
        tvMessage.setText(context.getString(R.string.dialog_network_not_available_message));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        dialog = builder.create();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        TextView tvOk = (TextView) layout.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    if (context != null) {
                        dialog.dismiss();
                    }
                }
                // Ends the whole process after dismissing, so OK here closes the app rather than
                // returning to it.
                System.exit(0);
            }
        });
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Returns early for a null context. OK is relabeled with the close-app string, and pressing it
     * dismisses the dialog and exits the process. The Retry text is made visible and calls
     * doNegativeClick, which must dismiss the dialog itself, so listener must not be null.
     */
    public static void alertNetwork(final Context context, String title, String message, final IDialogFragmentListener listener) {

        if (context == null) return;

        View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_alert, null);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title_dialog);
        TextView tvMessage = (TextView) layout.findViewById(R.id.tv_message_dialog);
        tvTitle.setText(title);
        tvMessage.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView tvRetry, tvOk;
        tvOk = (TextView) layout.findViewById(R.id.tv_ok);
        tvOk.setText(context.getString(R.string.dialog_close_app_button));
        tvRetry = (TextView) layout.findViewById(R.id.tv_retry);
        tvRetry.setVisibility(View.VISIBLE);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                System.exit(0);
            }
        });
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.doNegativeClick(dialog);
            }
        });
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }
}
