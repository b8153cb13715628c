package com.ps.virtualcall.util

import com.ps.virtualcall.App.DirectoryInitializer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import logger.eReport
import toast.ToastHelper

internal class SafeLaunchBlock(private val block: DirectoryInitializer) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            block.invoke(scope)
        } catch (e: CancellationException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            eReport(e)
            ToastHelper.showError(e.message ?: e.stackTraceToString())
        }
    }
}
