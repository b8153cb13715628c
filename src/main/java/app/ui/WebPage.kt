/*
 * Shows a web page under a top app bar and fills the body with a WebView. WebPage builds a
 * Scaffold whose title is webParams.title and whose navigation icon is
 * WebPageBackButton(navController). The page itself comes from WebViewFactory, which loads
 * webParams.url. Nested scrolling from the content drives the bar's enterAlways scroll behavior.
 */
package app.ui

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import com.ps.virtualcall.util.NavLocals.LocalNavHostController

@OptIn(ExperimentalMaterial3Api::class)
@Composable fun WebPage(webParams: WebParams) {
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val navController = LocalNavHostController.current
    // The context must be a MainActivity, or this cast throws a ClassCastException.
    val activity = LocalContext.current as MainActivity
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(title = { WebPageTitle(webParams) },
                navigationIcon = WebPageBackButton(navController) as @Composable () -> Unit,
                actions = { },
                scrollBehavior = scrollBehavior)
        }
    ) { padding ->
        val webViewFactory = remember(activity, webParams) {
            // The remember keys mean a new factory is created only when activity or webParams
            // changes.
            WebViewFactory(activity, webParams)
        }
        AndroidView(factory = webViewFactory, modifier = Modifier
            .fillMaxSize()
            .padding(padding))
    }
}

@Composable
fun WebPageTitle(webParams: WebParams) {
    // Long titles are cut to one line so the bar stays a single row.
    Text(webParams.title, maxLines = 1)
}

/** Builds the page's WebView, loading the URL it was given. */
class WebViewFactory(private val activity: MainActivity, private val webParams: WebParams) : (Context) -> WebView {
    /**
     * The view is built from activity rather than the context that is passed in. JavaScript and
     * DOM storage are turned on. A plain WebViewClient keeps link navigation inside this view
     * instead of handing it to a browser.
     */
    override fun invoke(context: Context): WebView = WebView(activity).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
        loadUrl(webParams.url)
    }
}
