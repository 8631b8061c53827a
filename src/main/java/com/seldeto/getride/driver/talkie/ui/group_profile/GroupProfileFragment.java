/*
 * Profile tab fragment with no overrides, so it supplies no view of its own.
 */
package com.seldeto.getride.driver.talkie.ui.group_profile;

import android.support.v4.app.Fragment;

public class GroupProfileFragment extends Fragment {

    public GroupProfileFragment() {
        super();
    }
}
