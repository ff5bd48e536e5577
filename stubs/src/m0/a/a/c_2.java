// Stand-in for the event bus wrapper (not served as this name): posts through EventBus.
package m0.a.a;

import org.greenrobot.eventbus.EventBus;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 c() {
        return INSTANCE;
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }
}
