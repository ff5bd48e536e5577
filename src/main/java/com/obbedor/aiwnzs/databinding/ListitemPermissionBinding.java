/*
 * Holds typed references to four views of a permission list item (a divider, an icon and two text
 * views), set in the constructor once ViewDataBinding is initialised.
 */
package com.obbedor.aiwnzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListitemPermissionBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textSub;

    /**
     * Argument order is divider, icon, text, sub-text, and the Impl constructor must pass its
     * slots in that order.
     */
    public ListitemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView iconView
        , TextView text
        , TextView textSub
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconView = iconView;
        this.text = text;
        this.textSub = textSub;
    }
}
