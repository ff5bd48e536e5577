/*
 * j answers from KEY_LOGIN in the "user" preferences, which LoginActivity sets. T0 opens cls
 * through JumpUtils.
 */
package m.c.a.a;

import android.content.Context;

import com.obbedor.aiwnzs.MyApplication;
import com.obbedor.aiwnzs.ui.JumpUtils;

public class a_2 {

    /**
     * True while no user is logged in.
     */
    public static boolean j(Context context, String name, Object a, String name2, Object b) {
        return !context.getSharedPreferences(MyApplication.PREFS, Context.MODE_PRIVATE).getBoolean(MyApplication.KEY_LOGIN, false);
    }

    /**
     * Starts cls from the context passed as from.
     */
    public static void T0(Context context, String name, Context from, Class<?> cls) {
        JumpUtils.INSTANCE.jump(from, cls);
    }
}
