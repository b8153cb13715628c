/*
 * Declares an empty view model with no state or methods.
 */
package com.ps.virtualcall.viewmodel

import androidx.lifecycle.ViewModel

class HomeVm : ViewModel() {}
