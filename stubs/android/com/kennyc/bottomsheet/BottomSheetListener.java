/*
 * Stand-in for Kenny Campagna's BottomSheet library 2.x (com.kennyc:bottomsheet, not served by any
 * Maven registry): the listener of the old 2.x API that MainBehaviourImpl implements.
 */
package com.kennyc.bottomsheet;

import android.view.MenuItem;

import androidx.annotation.NonNull;

public interface BottomSheetListener {

    void onSheetShown(@NonNull BottomSheet bottomSheet);

    void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem);

    /**
     * @param dismissEvent {@link BottomSheet#DISMISS_EVENT_ITEM_SELECTED} after a choice, else
     *                     {@link BottomSheet#DISMISS_EVENT_MANUAL}
     */
    void onSheetDismissed(@NonNull BottomSheet bottomSheet, int dismissEvent);
}
