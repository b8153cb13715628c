/*
 * Binds TypeBean rows and supplies an empty-valued TypeBean as the empty-state placeholder.
 */
package com.ps.virtualcall.adapter

import com.ps.virtualcall.model.TypeBean

class TypeAdapter : BaseAdapter<TypeBean>() {
    override fun createPlaceholder(): TypeBean = TypeBean("")
}
