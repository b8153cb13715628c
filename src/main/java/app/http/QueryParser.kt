/*
 * Splits a query string on '&' and adds each component to a QueryParametersBuilder, with key and
 * value split at the first '=' and surrounding whitespace trimmed. parseQuery scans the characters
 * once, hands each finished component to parseQueryComponent, and stops after 1000 components.
 * trimStart and trimEnd return indexes rather than substrings, so text is only copied for a key or
 * value that is kept.
 */
package app.http

internal fun QueryParametersBuilder.parseQueryComponent(
    query: String,
    from: Int,
    eqIndex: Int,
    to: Int,
    decode: Boolean,
) {
    // A component without '=' becomes a key with no values, and a blank component is dropped.
    if (eqIndex == -1) {

        val keyStart = query.trimStart(from, to)
        val keyEnd = query.trimEnd(keyStart, to)

        if (keyEnd <= keyStart) return

        val key = when {
            decode -> query.decodeQueryComponent(keyStart, keyEnd)
            else -> query.substring(keyStart, keyEnd)
        }

        appendAll(key, emptyList())
        return
    }

    val keyStart = query.trimStart(from, eqIndex)
    val keyEnd = query.trimEnd(keyStart, eqIndex)

    // A blank key drops the whole component, so "=x" adds nothing.
    if (keyEnd > keyStart) {

        val key = when {
            decode -> query.decodeQueryComponent(keyStart, keyEnd)
            else -> query.substring(keyStart, keyEnd)
        }

        val valueStart = query.trimStart(eqIndex + 1, to)
        val valueEnd = query.trimEnd(valueStart, to)

        val value = when {
            decode -> query.decodeQueryComponent(valueStart, valueEnd, true)
            else -> query.substring(valueStart, valueEnd)
        }

        append(key, value)
    }
}

internal fun parseQuery(
    start: Int,
    mask: Int,
    query: String,
): QueryParameters {
    // If mask has the 2 bit set, start is ignored and parsing begins at 0; the 8 bit turns on
    // decoding.
    val startIndex = if ((mask and 2) != 0) 0 else start
    val decode = (mask and 8) != 0
    if (startIndex > query.lastIndex) {
        return EmptyQueryParameters

    } else {
        var count = 0
        val queryBuilder = queryParametersBuilder()
        var equalsIndex = -1
        var valueStart = startIndex
        // At most 1000 parameters are parsed.
        for (i in valueStart..query.lastIndex) {
            if (count == 1000) break
            val ch = query[i]
            if (ch == '=') {
                // Only the first '=' splits, so in "a=b=c" the key is a and the value is b=c.
                if (equalsIndex == -1) {
                    equalsIndex = i
                }
            } else if (ch == '&') {
                queryBuilder.parseQueryComponent(
                    query = query,
                    from = valueStart,
                    eqIndex = equalsIndex,
                    to = i,
                    decode = decode,
                )
                count++
                valueStart = i + 1
                equalsIndex = -1
            }
        }
        // The tail after the last '&' is parsed unless the limit was reached; for "a=1&b" the loop
        // adds a=1 and this call adds b.
        if (count != 1000) {
            queryBuilder.parseQueryComponent(
                query = query,
                from = valueStart,
                eqIndex = equalsIndex,
                to = query.length,
                decode = decode,
            )
        }
        return queryBuilder.build()
    }
}

internal fun String.trimStart(start: Int, end: Int): Int {
    var i = start
    while (i < end && this[i].isWhitespace()) {
        i++
    }
    return i
}

internal fun String.trimEnd(start: Int, end: Int): Int {
    var i = end
    while (i > start && this[i - 1].isWhitespace()) {
        i--
    }
    return i
}
