/*
 * Single activity that hosts the generated Compose navigation graph under AppTheme. Before
 * super.onCreate it installs the splash screen and makes the system bars edge-to-edge and
 * transparent. onStart and onStop move a shared started-count up and down, back presses are
 * debounced, and onDestroy releases the Rx subscriptions.
 */
package com.ps.virtualcall

import theme.AppTheme
import device.NavBarHelper
import app.device.WindowInsetsHelper
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.FragmentActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ps.virtualcall.util.NavLocals.LocalNavHostController
import com.ps.virtualcall.viewmodel.MainViewModel
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.NavGraphs
import kotlinx.coroutines.flow.update
import rx.subscriptions.CompositeSubscription

open class MainActivity : FragmentActivity() {

    var navController: NavHostController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        enableEdgeToEdge()
        WindowInsetsHelper.applyTransparentStatusBar(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NavBarHelper.applyNavigationBar(window)
        } else {
            window.navigationBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        setContent {
            // rememberNavController keeps the same controller across recompositions, so the field
            // holds one controller, and the !! reads below follow this assignment.
            navController = rememberNavController()
            AppTheme {
                // Composables read the controller from LocalNavHostController rather than
                // receiving it as a parameter.
                CompositionLocalProvider(LocalNavHostController provides navController!!) {
                    DestinationsNavHost(navGraph = NavGraphs.root, navController = navController!!)
                }
            }
        }

    }

    // Ignores back presses that come within 300 ms of the previous one
    private var lastBackPressTime = 0L
    /**
     * Example: a press at t=1000 is handled. A press at 1200 (a 200 ms gap) is dropped, and
     * lastBackPressTime stays 1000. A press at 1301 (301 ms) is handled. A gap of exactly 300 ms
     * is also dropped.
     */
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        if (now - lastBackPressTime > 300) {
            lastBackPressTime = now
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the decrement in onStop, so the counter tracks started instances. update
        // retries until its compare-and-set succeeds.
        WindowInsetsHelper.startedCountLazy.value.update { it + 1 }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        WindowInsetsHelper.startedCountLazy.value.update { it - 1 }

    }

    override fun onDestroy() {
        if (subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe()

        }
        super.onDestroy()
    }


    /**
     * Created on first access and scoped to this activity, so it survives configuration changes.
     */
    val viewModel: MainViewModel by viewModels()
    val subscriptions = CompositeSubscription()

}
