// Stand-in for the androidx.databinding runtime (not on Maven Central): inflates or sets a
// layout and hands its root to the app's generated mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    // The build generates this mapper into the app; here it is the app's own.
    private static final DataBinderMapper sMapper = new com.obbedor.aiwnzs.DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        // The component is always null here; androidx passes the one set through
        // DataBindingUtil.setDefaultComponent, which is null unless set.
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
