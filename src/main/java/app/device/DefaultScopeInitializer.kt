package app.device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Initializer of AppContext.lazyDefaultScope: the app-wide scope for background work. */
class DefaultScopeInitializer : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = MainScope()
}

/** Initializer of WindowInsetsHelper.startedCountLazy (kind 0): the count of started activities. */
class StartedCountInitializer(val kind: Int) : () -> MutableStateFlow<Int> {
    override fun invoke(): MutableStateFlow<Int> = MutableStateFlow(0)
}
