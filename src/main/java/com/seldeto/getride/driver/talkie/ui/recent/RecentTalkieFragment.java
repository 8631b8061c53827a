/*
 * An empty support-library fragment with only a public no-argument constructor.
 */
package com.seldeto.getride.driver.talkie.ui.recent;

import android.support.v4.app.Fragment;

public class RecentTalkieFragment extends Fragment {

    public RecentTalkieFragment() {
    }
}
