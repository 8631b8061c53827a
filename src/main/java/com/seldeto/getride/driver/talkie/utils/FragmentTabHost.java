package com.seldeto.getride.driver.talkie.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame that shows one of its tabs' fragments at a time; the buttons that pick a tab are the
 * host's own. It needs an id, which the fragments are added under.
 */
public class FragmentTabHost extends FrameLayout {

    private final List<Class<? extends Fragment>> tabClasses = new ArrayList<>();
    private final List<Bundle> tabArgs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public void addTab(Class<? extends Fragment> fragmentClass, Bundle args) {
        tabClasses.add(fragmentClass);
        tabArgs.add(args);
    }

    /**
     * The chosen tab's fragment is made the first time and attached again later; the other tabs'
     * fragments are detached, so they keep their state.
     */
    public void setCurrentTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabClasses.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag(i));
            if (i == index) {
                if (fragment == null) {
                    transaction.add(getId(), Fragment.instantiate(context, tabClasses.get(i).getName(), tabArgs.get(i)), tag(i));
                } else {
                    transaction.attach(fragment);
                }
            } else if (fragment != null) {
                transaction.detach(fragment);
            }
        }
        transaction.commit();
    }

    private String tag(int index) {
        return getId() + ":" + index;
    }
}
