/*
 * Abstract data-binding base for the fragment_mine6 layout. DataBinderMapperImpl maps
 * fragment_mine6 to FragmentMine6BindingImpl.
 */
package com.obbedor.aiwnzs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbedor.aiwnzs.widget.MyImageView;
import com.wpf.tools.widgets.ImgTitleItemView;

/**
 * Base binding for the mine page with the user card, seven ImgTitleItemView rows and the ad
 * container.
 */
public abstract class FragmentMine6Binding extends ViewDataBinding {

    /**
     * Views come in a fixed order that callers must match: the ad container, two banners, the user
     * card and its area, the vip and avatar images, seven item rows, the eighth item as a
     * ConstraintLayout, then the name and login texts.
     */
    public FragmentMine6Binding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , MyImageView bannerBottom
        , MyImageView bannerTop
        , CardView cardUser
        , ConstraintLayout clUser
        , AppCompatImageView ivVip
        , ImageView ivAvatar
        , ImgTitleItemView itemMine1
        , ImgTitleItemView itemMine2
        , ImgTitleItemView itemMine3
        , ImgTitleItemView itemMine4
        , ImgTitleItemView itemMine5
        , ImgTitleItemView itemMine6
        , ImgTitleItemView itemMine7
        , ConstraintLayout itemMine8
        , TextView tvName
        , AppCompatTextView tvLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
