// Stand-in for the ad SDK's loader (not rebuilt): takes the interstitial and feed ad requests
// and shows nothing.
package m.z.a.g;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 a() {
        return INSTANCE;
    }

    /**
     * Interstitial ad.
     */
    public void c(Activity activity, int position, String name, Object listener) {
        Log.d("e_2", "interstitial " + position + " " + name + ": no ads here");
    }

    /**
     * Feed ad into the container.
     */
    public void b(Context context, ViewGroup container, int position, String name, Object listener) {
        Log.d("e_2", "feed " + position + " " + name + ": no ads here");
    }
}
