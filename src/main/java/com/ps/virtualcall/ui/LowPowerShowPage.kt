/*
 * Shows a full-screen black page with one drawable centred on it, and hides the status and
 * navigation bars while the page is in composition. Each time the body runs, it makes the host
 * activity's window draw edge to edge, hides both bars through the insets controller, sets the
 * matching legacy immersive flags and installs an insets listener on the decor view. A
 * DisposableEffect hands cleanup to LowPowerShowPageDispose, which shows the bars again when the
 * page leaves composition.
 */
package com.ps.virtualcall.ui

import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.util.NavLocals.LocalNavHostController
import app.ui.InsetsApplyListener

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LowPowerShowPage(@DrawableRes iconRes : Int){
    // The cast throws a ClassCastException unless the local context is exactly a MainActivity.
    val activity = LocalContext.current as MainActivity
    val navController = LocalNavHostController.current
    // These window calls are in the composable body rather than in an effect, so they run again on
    // every recomposition.
    val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    insetsController.hide(
        WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.statusBars()
    )
    // The legacy flags repeat the controller's hide call. IMMERSIVE_STICKY lets a swipe show the
    // bars only for a short time before they hide again.
    activity.window.decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    // remember keeps one listener object across recompositions, so each recomposition registers
    // the same instance again rather than a new one.
    val insetsImpl =
        remember { InsetsApplyListener() }
    ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView, insetsImpl)
    // A null key runs the effect once when the page enters composition. Its result's dispose()
    // then runs once when the page leaves.
    DisposableEffect(key1 = null) {
        LowPowerShowPageDispose(insetsController, activity)
    }
    Scaffold { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.Black)
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.width(if(iconRes == R.mipmap.bat_low_img) 80.dp else 60.dp),
                contentScale = ContentScale.Inside,
            )
        }
    }
}
