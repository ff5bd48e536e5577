// Stand-in for the ad SDK (not rebuilt): only its all-switch, off unless a test sets it.
package com.hhjz.adlib;

import android.content.Context;

public class HHADSDK {
    private static boolean allSwitch = false;

    public static boolean getAllSwitch(Context context) {
        return allSwitch;
    }

    public static void setAllSwitch(boolean on) {
        allSwitch = on;
    }
}
