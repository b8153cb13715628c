/*
 * Picks the first option whose value equals the given value, otherwise the first option.
 */
package com.ps.virtualcall.util

object FirstMatchFinder {
    fun <T : MenuOption<*>> findFirstMatching(items: Array<T>, value: Any?): T {
        for (i in items) {
            if (value == i.value) {
                return i
            }
        }
        // If no option matches, the first is returned; an empty array makes first() throw
        // NoSuchElementException.
        return items.first()
    }
}
