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
 * Stores the config, then navigates back to the main page.
 */
internal class NavigateBackRunnable(
    private val session: AppConfigHolder,
    private val navController: NavHostController,
    activity: MainActivity,
    firstRef: Ref.ObjectRef<*>,
    secondRef: Ref.ObjectRef<*>,
    private val visibleState: MutableState<*>,
    private val loadingState: MutableState<*>
) : Runnable {
    override fun run() {
        AppConfigStore.session = session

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
