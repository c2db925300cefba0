/*
 * Stand-in for Kenny Campagna's BottomSheet library 2.x (com.kennyc:bottomsheet, not served by any
 * Maven registry): the menu that MainBehaviourImpl fills in code. It is an AppCompat MenuBuilder, so
 * add(...) returns items whose icon can be set by resource id.
 */
package com.kennyc.bottomsheet.menu;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

@SuppressLint("RestrictedApi")
public class BottomSheetMenu extends MenuBuilder {

    public BottomSheetMenu(Context context) {
        super(context);
    }
}
