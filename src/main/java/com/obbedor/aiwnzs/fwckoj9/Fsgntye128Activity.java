/*
 * Shows a screen whose content is the activity_fsgntye128 layout, set in onCreate after the
 * superclass call.
 */
package com.obbedor.aiwnzs.fwckoj9;

import android.app.Activity;
import android.os.Bundle;

import com.obbedor.aiwnzs.R;

public class Fsgntye128Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsgntye128);
    }
}
