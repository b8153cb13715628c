/*
 * Picks the Material colour scheme from two stored settings that MainViewModel exposes as
 * lifecycle-aware state, then wraps content in MaterialTheme. A change to either flow recomposes
 * the theme with the new scheme.
 */
package theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ps.virtualcall.viewmodel.MainViewModel

/** The app's Material theme: dark as stored (null follows the system), dynamic colours on API 31+. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // viewModel() returns the MainViewModel of the nearest ViewModelStoreOwner, so it is shared
    // with other callers under that owner.
    val viewModel: MainViewModel = viewModel()
    val darkTheme by viewModel.darkThemeFlow.collectAsStateWithLifecycle()
    val dynamicColor by viewModel.dynamicColorFlow.collectAsStateWithLifecycle()
    val dark = darkTheme ?: isSystemInDarkTheme()
    val context = LocalContext.current
    val colorScheme = when {
        // Dynamic colours apply only when enabled and on API 31 or later; otherwise the static
        // scheme is used, so dynamicColor true on API 30 with dark false gives lightColorScheme().
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
