/*
 * Abstract base for the activity_tab binding. It holds the tab bar, the pager and the included
 * title bar's binding as final fields, which ActivityTabBindingImpl fills from the views it maps.
 */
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
    public final TabRecyclerView tabBar;
    /**
     * This is a view-binding object, not a view; its root is the included title bar layout.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final ViewPager viewPager;

    public ActivityTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabRecyclerView tabBar
        , LayoutTitleBarBinding titleBar
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabBar = tabBar;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
