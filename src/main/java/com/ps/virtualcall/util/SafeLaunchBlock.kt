/*
 * Runs a suspend block in a given scope and stops exceptions from escaping. Cancellation is only
 * printed; other exceptions are also logged and shown in an error toast.
 */
package com.ps.virtualcall.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import support.Logger
import toast.ToastHelper

internal class SafeLaunchBlock(private val block: suspend CoroutineScope.() -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            block.invoke(scope)
        } catch (e: CancellationException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log(e)
            // When the exception has no message, the full stack trace text is shown.
            ToastHelper.showError(e.message ?: e.stackTraceToString())
        }
    }
}
