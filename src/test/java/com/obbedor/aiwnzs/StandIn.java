package com.obbedor.aiwnzs;

import android.os.Looper;

import com.galrozo.ailibrary.net.utils.BaseNet;
import com.galrozo.standin.StandInServer;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points every net at the local stand-in server before the Application starts. Each test class
 * calls start() in @BeforeClass: the Application's first call builds the nets for the whole run.
 */
public class StandIn {
    public static String start() {
        // Port 0 lets the server pick a free port; the returned base URL carries the chosen port.
        String url = StandInServer.start(0);
        System.setProperty(BaseNet.BASE_URL_PROPERTY, url);
        return url;
    }

    /**
     * Runs the main looper until the condition holds (callbacks are posted there).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is tested before the first idle, so one that already holds returns at
        // once; otherwise the loop idles, sleeps 20 ms and gives up after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives worker threads time to finish and post their results.
            Thread.sleep(20);
        }
    }
}
