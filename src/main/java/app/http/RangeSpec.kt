/*
 * Holds a range unit and a non-empty list of byte spans, and prints as "unit=r1,r2". isSatisfiable
 * first asks RangeUnitPredicate with kind 0 whether the unit is accepted. It then rejects the spec
 * if any span has a negative start or length, or if a closed span ends before it starts. Otherwise
 * the spec is reported as satisfiable.
 */
package app.http

/**
 * A range unit with its list of ranges.
 */
public data class RangeSpec(
    public val unit: String,
    public val ranges: ArrayList<ByteSpan>
) {
    init {
        require(ranges.isNotEmpty()) { "It should be at least one range" }
    }

    override fun toString(): String = ranges.joinToString(",", prefix = "$unit=")

    internal companion object {
        @JvmStatic
        fun RangeSpec.isSatisfiable(): Boolean {
            val rangeUnitPredicate = RangeUnitPredicate(0)
            // The cast holds because kind 0 always returns a Boolean.
            if (!(rangeUnitPredicate(unit) as Boolean)) {
                return false
            }
            if (ranges.isEmpty()) {
                return true
            }
            for (range in ranges) {
                when (range) {
                    is ByteSpan.Closed -> {
                        if (range.from < 0 || range.to < range.from) {
                            return false
                        }
                    }
                    is ByteSpan.OpenEnded -> {
                        if (range.from < 0) {
                            return false
                        }
                    }
                    is ByteSpan.Trailing -> {
                        if (range.length < 0) {
                            return false
                        }
                    }
                }
            }
            return true
        }
    }
}
