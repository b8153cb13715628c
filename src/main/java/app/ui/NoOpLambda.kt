package app.ui

/**
 * 始终返回 null 的 lambda。
 */
object NoOpLambda : Function1<Any?, Any?> {
    /**
     * Ignores its argument and returns null for every input.
     */
    override fun invoke(p1: Any?): Any? = null
}
