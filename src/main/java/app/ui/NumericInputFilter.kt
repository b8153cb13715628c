package app.ui

import androidx.compose.runtime.MutableState

internal class NumericInputFilter(
    private val textState: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(input: String) {
        // Allow either digits or a decimal number
        // with at most two digits after the dot: the last character goes until the rest matches.
        val requiredPattern = Regex(pattern = "[0-9]*|[0-9]*\\.[0-9]{0,2}")
        var next = input
        while (!requiredPattern.matches(next)) {
            next = next.substring(0, next.length - 1)
        }
        if (next.length > 9) {
            next = next.substring(0, 9)
        }
        textState.value = next
    }
}
