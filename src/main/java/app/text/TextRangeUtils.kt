/*
 * Scans a TextBuffer within an IndexRange. findWordEnd returns the index just past the run of
 * non-whitespace that starts at range.start, and skipWhitespace moves range.start past leading
 * whitespace. SortedMapFactory makes ConcurrentSkipListMap instances.
 */
package app.text

import app.parsing.IndexRange
import app.parsing.TextBuffer
import com.google.android.gms.internal.ads.Cx
import com.google.android.gms.internal.ads.dy
import java.util.concurrent.ConcurrentSkipListMap

internal fun TextBuffer.findWordEnd(range: IndexRange): Int {
    var i = range.start
    // For "ab c" starting at 0 the result is 2; starting on whitespace returns start unchanged.
    if (i < range.end && !this[i].isWhitespace()) {
        while (true) {
            i++
            if (i >= range.end || this[i].isWhitespace()) break
        }
    }
    return i
}

internal fun TextBuffer.skipWhitespace(range: IndexRange) {
    var i = range.start
    if (i < range.end && this[i].isWhitespace()) {
        do {
            i++
            if (i >= range.end) break
        } while (this[i].isWhitespace())

        range.start = i
    }
}

class SortedMapFactory : ObjectFactory, Cx {
    override fun a(o: Any?) {
        (o as dy).N()
    }

    override fun create(): Any = ConcurrentSkipListMap<Any, Any>()
}
