/*
 * Fills a permission list item's view fields from a ConstraintLayout root, with no variables and
 * no expressions. mapBindings collects five views into an array, with slot 0 the root and slots 1
 * to 4 taken from sViewsWithIds. The constructor reorders them into the superclass's divider,
 * icon, text and sub-text parameters. A dirty-flag word under the instance lock is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.obbedor.aiwnzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obbedor.aiwnzs.R;

public class ListitemPermissionBindingImpl extends ListitemPermissionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.text_sub, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
    }

    public long mDirtyFlags = -1L;

    public ListitemPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListitemPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (icon_view) is passed second, ahead of slots 2 and 3, to match the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // word to 0.
                mDirtyFlags = 0x1L;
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
        // Every id is reported as set, since nothing here checks variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
