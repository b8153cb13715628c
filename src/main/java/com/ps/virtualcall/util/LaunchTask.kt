package com.ps.virtualcall.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches block so that a failure is logged and shown as a toast instead of crashing the app. */
fun CoroutineScope.launchTask(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, start) { SafeLaunchBlock(block)(this) }
