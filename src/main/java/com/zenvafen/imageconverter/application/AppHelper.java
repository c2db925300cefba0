package com.zenvafen.imageconverter.application;

import android.content.Context;

/**
 * App-wide start-up of the outside services (analytics, messaging, ads), run once from
 * App.onCreate.
 */
public interface AppHelper {

    void init(Context context);
}
