package app.ui

// Mode 0 returns the item itself; any other mode returns Unit
class ItemIdentity(val predicate: Int) : (Any) -> Any {
    override fun invoke(p: Any): Any {
        return when (predicate) {
            // Any non-Int item throws ClassCastException in mode 0.
            0 -> p as Int
            else -> Unit
        }
    }
}
