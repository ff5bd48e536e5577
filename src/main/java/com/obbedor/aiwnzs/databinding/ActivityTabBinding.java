package com.obbedor.aiwnzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.wpf.tools.widgets.TabRecyclerView;

/**
 * Base binding for the tab screen: the tab bar, the title bar and the pager.
 */
public abstract class ActivityTabBinding extends ViewDataBinding {
    @NonNull
    public final TabRecyclerView a;
    @NonNull
    public final LayoutTitleBarBinding b;
    @NonNull
    public final ViewPager c;

    public ActivityTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabRecyclerView a
        , LayoutTitleBarBinding b
        , ViewPager c
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
