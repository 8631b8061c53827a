/*
 * Displays one Notification's subject and content as HTML in a dialog. The link text notifies an
 * optional listener and closes the dialog. The notification arrives as a parcelable argument from
 * newInstance. ButterKnife binds the three text views in onCreateView, and onViewCreated fills
 * them. The bindings are released in onDestroyView, so the fields are usable only between these
 * two callbacks.
 */
package com.seldeto.getride.driver.fragments.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.models.Notification;
import com.seldeto.getride.driver.utils.AppUtils;

public class NotificationsDialogFragment extends AppCompatDialogFragment {

    /**
     * Bundle key shared by newInstance and onViewCreated.
     */
    private static final String NOTIFICATION = "NOTIFICATION";
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_list_notifications)
    TextView tvListNotifications;

    private Unbinder unbinder;

    /**
     * Optional; when no listener is set, tapping the link only dismisses the dialog.
     */
    private NotificationsListener listener;

    public void setListener(NotificationsListener listener) {
        this.listener = listener;
    }

    public static NotificationsDialogFragment newInstance(Notification notification) {
        NotificationsDialogFragment fragment = new NotificationsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(NOTIFICATION, notification);
        fragment.setArguments(args);
        return fragment;
    }

    public NotificationsDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme id of 0 keeps the default dialog theme and only removes the title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notifications, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the same bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets long content scroll inside its own TextView.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        if (getArguments() != null) {
            Notification notification = getArguments().getParcelable(NOTIFICATION);
            if (notification != null) {
                // A null subject shows an empty title; otherwise AppUtils renders the HTML markup.
                tvTitle.setText(notification.getSubject() == null ? "" : AppUtils.getInstance().fromHtml(notification.getSubject()));
                tvContent.setText(notification.getContent() == null ? "" : AppUtils.getInstance().fromHtml(notification.getContent()));
            }
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // Unlike the other dialogs, the failed commit is logged, though the dialog still does
            // not appear.
            Log.e("error: ", e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields and detaches the click listener; calling it twice throws.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_list_notifications)
    public void moveListNotifications() {
        if (listener != null) {
            listener.onMoveListNotifications();
        }
        // Dismissed whether or not a listener was notified.
        dismiss();
    }

    public interface NotificationsListener {
        void onMoveListNotifications();
    }
}
