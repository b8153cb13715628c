/*
 * Reads a string one character at a time from a mutable position, and advances only when a
 * predicate accepts the current character; at the end of the string every check fails.
 */
package app.http

class CharCursor(
    val source: String,
) {
    var position: Int =
        0

    inline fun matches(
        predicate: (Char) -> Boolean,
    ): Boolean {
        if (position >= source.length)
            return false
        return predicate(source[position])
    }

    inline fun consumeIf(
        predicate: (Char) -> Boolean,
    ): Boolean {
        if (!matches(predicate))
            return false
        position += 1
        return true
    }

    inline fun consumeWhile(
        predicate: (Char) -> Boolean,
    ) {
        if (!matches(predicate))
            return
        while (matches(predicate))
            position += 1
    }
}
