/*
 * Abstract base for the five-item mine layout binding; its constructor takes the five item views
 * but forwards only the component, root and field count to ViewDataBinding.
 */
package com.obbedor.aiwnzs.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wpf.tools.widgets.ImgTitleItemView;

public abstract class FragmentMineBinding extends ViewDataBinding {

    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImgTitleItemView itemMine1
        , ImgTitleItemView itemMine2
        , ImgTitleItemView itemMine3
        , ImgTitleItemView itemMine4
        , ImgTitleItemView itemMine5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
