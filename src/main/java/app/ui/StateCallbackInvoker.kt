package app.ui

import androidx.compose.runtime.State

class StateCallbackInvoker(private val callbackState: State<(PictureResult) -> Unit>) :
    (PictureResult) -> Unit {
    override fun invoke(result: PictureResult) {
        // Reads the State on every call, so the latest stored callback runs.
        callbackState.value.invoke(result)
    }
}
