/*
 * Binds a layout whose root scroll view holds five item views, with no expressions to evaluate.
 * mapBindings fills a 6-slot array, with the root at 0 and item_mine1 to item_mine5 at slots 1 to
 * 5. The constructor casts them, passes them to the superclass, then tags the root and marks
 * everything dirty. One dirty-flag word under the instance lock links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.obbedor.aiwnzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.obbedor.aiwnzs.R;
import com.svkj.basemvvm.base.BaseViewModel;
import com.wpf.tools.widgets.ImgTitleItemView;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final NestedScrollView mboundView0;

    static {
        // Slots 1 to 5 follow the item numbers, so bindings[n] holds item_mine n.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_mine1, 1);
        sViewsWithIds.put(R.id.item_mine2, 2);
        sViewsWithIds.put(R.id.item_mine3, 3);
        sViewsWithIds.put(R.id.item_mine4, 4);
        sViewsWithIds.put(R.id.item_mine5, 5);
    }

    public long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slot 0 for the root plus the five mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImgTitleItemView) bindings[1]
            , (ImgTitleItemView) bindings[2]
            , (ImgTitleItemView) bindings[3]
            , (ImgTitleItemView) bindings[4]
            , (ImgTitleItemView) bindings[5]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stores 2 rather than 1; hasPendingBindings only checks whether the word is
                // nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is all a rebind does, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
}
