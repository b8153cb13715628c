/*
 * Forwards each result to whatever function the State holds at call time, not at construction.
 */
package app.ui

import androidx.compose.runtime.State

/**
 * 把结果转发给 State 中当前保存的函数。
 */
class StateForwardHandler(
    private val handlerResult: State<(PickResult) -> Unit>,
) : (PickResult) -> Unit {
    override fun invoke(result: PickResult) {
        handlerResult.value(result)
    }
}
