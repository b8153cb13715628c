package app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.config.AppConfigHolder
import app.config.AppConfigStore
import app.destinations.MainPageDestination
import com.ps.virtualcall.MainActivity
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import kotlin.jvm.internal.Ref

/**
 * Stores the config, then replaces the welcome page with the main page.
 */
internal class StoreConfigAndNavigate(
    private val config: AppConfigHolder,
    private val navController: NavHostController,
    activity: MainActivity,
    listenerRef: Ref.ObjectRef<*>,
    splashListenerRef: Ref.ObjectRef<*>,
    private val viewState: MutableState<*>,
    private val loadingState: MutableState<*>
) : Runnable {
    override fun run() {
        AppConfigStore.session = config

        navController.popBackStack()
        navController.toDestinationsNavigator().navigate(MainPageDestination)
    }
}

/** A failed config request (an error answer, or no answer) also goes on to the main page. */
internal class PopBackAndNavigate(private val navController: NavHostController) : Runnable {
    override fun run() {
        navController.popBackStack()
        navController.toDestinationsNavigator().navigate(MainPageDestination)
    }
}
