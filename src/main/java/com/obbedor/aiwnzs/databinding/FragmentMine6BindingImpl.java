/*
 * Wires the views of a mine-screen layout into typed fields for data binding, with no expressions
 * to evaluate. The constructor asks mapBindings to collect 18 views into an array, with the root
 * at slot 0 and the rest at the slots listed in sViewsWithIds. It then hands them to the
 * superclass in that class's parameter order. A single dirty-flag word, guarded by the instance
 * lock, tracks pending work: invalidateAll marks it, hasPendingBindings reads it and
 * executeBindings clears it. setVariable reports success only for variable id 1.
 */
package com.obbedor.aiwnzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.obbedor.aiwnzs.R;
import com.obbedor.aiwnzs.widget.MyImageView;
import com.svkj.basemvvm.base.BaseViewModel;
import com.wpf.tools.widgets.ImgTitleItemView;

public class FragmentMine6BindingImpl extends FragmentMine6Binding {

    /**
     * Maps each view id to its slot in the bindings array; ids not listed here get no slot, and
     * slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final NestedScrollView mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.cl_user, 2);
        sViewsWithIds.put(R.id.card_user, 3);
        sViewsWithIds.put(R.id.iv_vip, 4);
        // This id comes from the library's R class rather than the app's; its slot is cast to
        // AppCompatTextView.
        sViewsWithIds.put(com.hhjz.adlib.R.id.tv_login, 5);
        sViewsWithIds.put(R.id.item_mine1, 6);
        sViewsWithIds.put(R.id.item_mine2, 7);
        sViewsWithIds.put(R.id.item_mine3, 8);
        sViewsWithIds.put(R.id.item_mine4, 9);
        sViewsWithIds.put(R.id.item_mine5, 10);
        sViewsWithIds.put(R.id.item_mine6, 11);
        sViewsWithIds.put(R.id.item_mine7, 12);
        sViewsWithIds.put(R.id.item_mine8, 13);
        sViewsWithIds.put(R.id.banner_top, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.banner_bottom, 16);
        sViewsWithIds.put(R.id.ad_container, 17);
    }

    /**
     * Starts at -1 (all bits set), so the object counts as dirty even before invalidateAll stores
     * its narrower value.
     */
    public long mDirtyFlags = -1L;

    public FragmentMine6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is one more than the highest slot, 17, so indexes 0 through 17 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentMine6BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 17 (ad_container)
        // comes first and slot 5 (tv_login) last. Slot 13 is cast to ConstraintLayout, so the view
        // with id item_mine8 must be one.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[17]
            , (MyImageView) bindings[16]
            , (MyImageView) bindings[14]
            , (CardView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImgTitleItemView) bindings[6]
            , (ImgTitleItemView) bindings[7]
            , (ImgTitleItemView) bindings[8]
            , (ImgTitleItemView) bindings[9]
            , (ImgTitleItemView) bindings[10]
            , (ImgTitleItemView) bindings[11]
            , (ImgTitleItemView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[15]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are in place, so the rebind it requests works on a
        // fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (value 2); any nonzero value makes hasPendingBindings return true
                // until executeBindings runs.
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
        // Any other id returns false, telling the caller this binding has no such variable.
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
            mDirtyFlags = 0;
        }
    }
}
