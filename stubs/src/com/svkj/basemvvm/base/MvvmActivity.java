// Stand-in for the base MVVM library's activity (not served): binds the layout into A, gives
// the binding its view model, then runs initView() and i().
package com.svkj.basemvvm.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class MvvmActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected VB A;

    public abstract int getLayoutId();

    /**
     * The binding's view-model variable id.
     */
    public abstract int m();

    public abstract VM n();

    public abstract void initView();

    public abstract void i();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        A = DataBindingUtil.setContentView(this, getLayoutId());
        A.setVariable(m(), n());
        initView();
        i();
    }

    public <T extends ViewModel> T o(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }
}
