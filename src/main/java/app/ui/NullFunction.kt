/*
 * Returns null for every argument, and the companion holds one shared instance.
 */
package app.ui

internal class NullFunction : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return null
    }

    companion object {
        val instance: NullFunction = NullFunction()
    }
}
