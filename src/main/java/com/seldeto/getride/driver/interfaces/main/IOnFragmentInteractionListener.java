package com.seldeto.getride.driver.interfaces.main;

import android.support.v7.widget.Toolbar;

/**
 * Implemented by the host activity: lets its fragments switch screens and drive the shared
 * toolbar, drawer and progress dialog.
 */
public interface IOnFragmentInteractionListener {
    void onReplaceEditProfileFragment();

    void onReplaceUserProfileFragment();

    void onReplaceGoDropOffFragment();

    void onReplaceGoPickUpFragment();

    void onReplaceDeliveryCompletedFragment();

    void onReplaceDeliveryInCompletedFragment();

    void onReplaceMainFragment();

    void onLogoutDriver();

    void onShowHamburgerIcon(Toolbar toolbar);

    void onOpenTabMain();

    void onShowNavigationMenu();

    void onShowProgressLoading();

    void onDismissProgressLoading();
}
