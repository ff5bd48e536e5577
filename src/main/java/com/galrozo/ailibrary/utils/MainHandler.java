/*
 * A single Handler bound to the main looper, created when the class loads. BaseNet passes its post
 * method to Retrofit as the callback executor, so responses run on the main thread.
 */
package com.galrozo.ailibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper.
 */
public class MainHandler extends Handler {
    private static final MainHandler INSTANCE = new MainHandler();

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        return INSTANCE;
    }
}
