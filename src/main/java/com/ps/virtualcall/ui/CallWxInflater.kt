/*
 * Adapts CallWxBinding.inflate to the three-argument function type that AndroidViewBinding
 * expects; the companion keeps a single instance, so every composition passes the same factory.
 */
package com.ps.virtualcall.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ps.virtualcall.databinding.CallWxBinding

class CallWxInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CallWxBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): CallWxBinding {
        return CallWxBinding.inflate(p1, p2, p3)
    }
    companion object {
        val INFLATER = CallWxInflater()
    }
}
