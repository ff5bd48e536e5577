package com.obbedor.aiwnzs;

import android.content.Intent;
import android.widget.Button;

import com.galrozo.ailibrary.AiSdk;
import com.obbedor.aiwnzs.ui.MainActivity;
import com.obbedor.aiwnzs.ui.mine.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void launcherShowsBothEntriesAfterTheApplication() {
        assertSame(RuntimeEnvironment.getApplication(), AiSdk.INSTANCE.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button aiImg = activity.findViewById(R.id.btn_ai_img);
        assertEquals("Ai写真", aiImg.getText().toString());
        assertEquals("哄女友", ((Button) activity.findViewById(R.id.btn_ai_lover)).getText().toString());
        // not logged in: the entry goes through the login gate
        aiImg.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
