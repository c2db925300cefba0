package com.zenvafen.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Fragment look-ups on an activity's support fragment manager.
 */
public class FragmentHelper {

    private FragmentHelper() {
    }

    /**
     * The fragment added under the tag, or null when none is.
     */
    public static Fragment getFragment(AppCompatActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
