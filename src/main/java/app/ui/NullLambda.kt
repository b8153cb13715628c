/*
 * A one-argument function that ignores its input and returns null; instance is a shared arity-one
 * copy.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val instance = NullLambda(1)
    }
}
