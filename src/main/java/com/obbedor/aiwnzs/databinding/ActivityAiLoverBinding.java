/*
 * Keeps the two views that ActivityAiLoverBindingImpl maps from activity_ai_lover as final fields,
 * and passes everything else to ViewDataBinding.
 */
package com.obbedor.aiwnzs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the 哄女友 screen: the ad container and the button.
 */
public abstract class ActivityAiLoverBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView btnMake;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the impl passes 0.
     */
    public ActivityAiLoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , TextView btnMake
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.btnMake = btnMake;
    }
}
