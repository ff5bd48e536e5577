/*
 * Checks that the Application has set itself into AiSdk before any screen exists and that the
 * launcher shows its two entry buttons with their labels.
 */
package com.obbedor.aiwnzs;

import android.widget.Button;

import com.galrozo.ailibrary.AiSdk;
import com.obbedor.aiwnzs.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void launcherShowsBothEntriesAfterTheApplication() {
        // assertSame proves AiSdk holds the exact Application instance Robolectric created, not
        // just an equal one.
        assertSame(RuntimeEnvironment.getApplication(), AiSdk.INSTANCE.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Ai写真", ((Button) activity.findViewById(R.id.btn_ai_img)).getText().toString());
        assertEquals("哄女友", ((Button) activity.findViewById(R.id.btn_ai_lover)).getText().toString());
    }
}
