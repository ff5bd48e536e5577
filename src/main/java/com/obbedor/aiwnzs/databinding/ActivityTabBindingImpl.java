/*
 * Data binding for activity_tab. The public constructor maps four slots, wraps the included title
 * bar in LayoutTitleBarBinding, and passes the tab bar and pager to the base class. It then tags
 * the root and schedules a pass. Nothing is bound to the views, so passes only reset the dirty
 * flags.
 */
package com.obbedor.aiwnzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.obbedor.aiwnzs.R;
import com.svkj.basemvvm.base.BaseViewModel;
import com.wpf.tools.widgets.TabRecyclerView;

public class ActivityTabBindingImpl extends ActivityTabBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot 0 is the root, and each id'd view takes the number it is given here. title_bar is 1
        // even though the base constructor takes it second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_bar, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    /**
     * Starts with every bit set. invalidateAll in the constructor replaces this with 0x2, and the
     * binding stays pending until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    public ActivityTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the tab bar and slot 3 the pager. Slot 1 holds the included title bar's root,
        // which LayoutTitleBarBinding.bind wraps so that titleBar.tvTitle can be reached.
        super(bindingComponent, root, 0
            , (TabRecyclerView) bindings[2]
            , LayoutTitleBarBinding.bind((View) bindings[1])
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also takes, so a reset and a clear
                // cannot interleave.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this stays true until the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is taken and true is returned. A non-null value of another class throws
        // ClassCastException, and any other id gives false.
        if (1 == variableId) {
            // the view model is only type-checked, nothing is bound to it
            BaseViewModel viewModel = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever marks this binding dirty from
        // outside.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
