/*
 * Centres the app name on a full-screen box and, once viewState holds a view, lays the ad layout
 * over it through view binding. A LaunchedEffect keyed on the agreed flag either shows the
 * agreement dialog or starts the ad SDK. The refs and states are passed to SplashAdCallback for it
 * to fill. When the flag turns true, the effect restarts and takes the start branch.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.databinding.LayoutAdBinding
import com.ps.virtualcall.ui.dialog.AgreementDialog
import com.ps.virtualcall.util.NavLocals.LocalNavHostController
import com.ps.virtualcall.util.StoreFlows
import kotlin.jvm.internal.Ref

/**
 * The start page: the app's name, and the privacy agreement until it is agreed. Then the ad SDK
 * starts, and SplashAdCallback fetches the config and goes on to MainPage.
 */
@Composable
fun WelcomePage() {
    // The cast throws unless the page is hosted by MainActivity, whose fragment manager and
    // instance the dialog and callback need.
    val activity = LocalContext.current as MainActivity
    val navController = LocalNavHostController.current
    // Collecting the flow as state means a newly saved agreement recomposes the page and, through
    // the key below, reruns the effect.
    val privacy by StoreFlows.privacyFlowLazy.value.collectAsState()
    // Remembered so they outlive recomposition. They start empty, and this page reads only
    // viewState; the rest go untouched to SplashAdCallback.
    val listenerRef = remember { Ref.ObjectRef<TTAdNative.CSJSplashAdListener>() }
    val splashListenerRef = remember { Ref.ObjectRef<CSJSplashAd.SplashAdListener>() }
    val viewState = remember { mutableStateOf<View?>(null) }
    val loadingState = remember { mutableStateOf(true) }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        // A splash ad, once the ad SDK has one, shows in layout_ad's container.
        if (viewState.value != null) {
            // AdViewAction with the view state and 0 runs as the binding's update block, each time
            // the binding updates.
            AndroidViewBinding(LayoutAdBinding::inflate, Modifier.fillMaxSize()) { AdViewAction(viewState, 0)(this) }
        }
    }
    LaunchedEffect(privacy.agreed) {
        if (!privacy.agreed) {
            // Checking the tag first keeps a second agreement dialog from being added when the
            // effect runs again while one is still shown.
            if (activity.supportFragmentManager.findFragmentByTag("agreement") == null) {
                AgreementDialog().show(activity.supportFragmentManager, "agreement")
            }
        } else {
            // Reached only once the agreement is given, so the ad SDK never starts before the user
            // agrees.
            TTAdSdk.start(SplashAdCallback(activity, navController, listenerRef, splashListenerRef, viewState, loadingState))
        }
    }
}
