package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.model.WebParams
import com.ps.virtualcall.util.LocalNavHostController

@OptIn(ExperimentalMaterial3Api::class)
@Composable fun WebPage(webParams: WebParams) {
    // The top bar collapses on scroll through the nestedScroll modifier below.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val navController = LocalNavHostController.current
    // The direct cast means this page must be hosted in MainActivity.
    val activity = LocalContext.current as MainActivity
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(title = { WebPageTitle(webParams) },
                navigationIcon = { WebPageBackButton(navController) },
                actions = { },
                scrollBehavior = scrollBehavior)
        }
    ) { padding ->
        val webViewFactory = remember(activity, webParams) {
            // Keyed on activity and webParams, so a new factory is built only when one of them
            // changes.
            WebViewFactory(activity, webParams)
        }
        AndroidView(factory = webViewFactory, modifier = Modifier
            .fillMaxSize()
            .padding(padding))
    }
}
