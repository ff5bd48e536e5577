/*
 * Routes data-binding inflation to the matching binding class. Given a layout id, getDataBinder
 * constructs the corresponding BindingImpl over the already inflated view. That class maps the
 * view's children and schedules its first binding pass.
 */
package com.obbedor.aiwnzs;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbedor.aiwnzs.databinding.ActivityAiLoverBindingImpl;
import com.obbedor.aiwnzs.databinding.ActivityTabBindingImpl;
import com.obbedor.aiwnzs.databinding.FragmentMine6BindingImpl;
import com.obbedor.aiwnzs.databinding.FragmentMineBindingImpl;
import com.obbedor.aiwnzs.databinding.ListitemPermissionBindingImpl;

/**
 * Gives each data-binding layout its generated binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are compared against R.layout values, so a new data-binding layout needs its own
        // case here or it never gets a binding.
        switch (layoutId) {
            case R.layout.activity_tab:
                return new ActivityTabBindingImpl(component, view);
            case R.layout.activity_ai_lover:
                return new ActivityAiLoverBindingImpl(component, view);
            case R.layout.fragment_mine:
                return new FragmentMineBindingImpl(component, view);
            case R.layout.fragment_mine6:
                return new FragmentMine6BindingImpl(component, view);
            case R.layout.listitem_permission:
                return new ListitemPermissionBindingImpl(component, view);
            default:
                // Any other layout id gets null.
                return null;
        }
    }
}
