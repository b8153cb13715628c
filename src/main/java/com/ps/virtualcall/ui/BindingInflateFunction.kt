/*
 * Exposes the call layout binding's inflate as a function value, passed as AndroidViewBinding's
 * factory.
 */
package com.ps.virtualcall.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ps.virtualcall.databinding.CallPhoneHuaweiBinding

object BindingInflateFunction {
    val INFLATE: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> CallPhoneHuaweiBinding = CallPhoneHuaweiBinding::inflate
}
