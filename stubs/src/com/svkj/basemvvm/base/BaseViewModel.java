// Stand-in for the base MVVM library's view model (not served): a plain ViewModel.
package com.svkj.basemvvm.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
