/*
 * Wraps one string as a BaseAdapterModel; data-class equality compares only value.
 */
package com.ps.virtualcall.model

data class TypeBean(val value: String) : BaseAdapterModel()
