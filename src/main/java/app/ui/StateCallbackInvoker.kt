/*
 * Forwards each PickResult to whatever callback the State holds at the moment of the call.
 */
package app.ui

import androidx.compose.runtime.State

class StateCallbackInvoker(private val callbackState: State<(PickResult) -> Unit>) :
    (PickResult) -> Unit {
    override fun invoke(result: PickResult) {
        callbackState.value.invoke(result)
    }
}
