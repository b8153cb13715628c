/*
 * Builds the scrollable body of the settings page: a dark mode menu followed by four setting rows.
 * The column scrolls with the given ScrollState and is padded by the caller's content padding. The
 * menu shows the first dark mode option that matches the store's enableDarkTheme. Each row's click
 * handler is wrapped in remember, so the same object survives recomposition until its key changes.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.util.AppInfo
import com.ps.virtualcall.util.ChannelUtils
import com.ps.virtualcall.util.DarkModeOption
import com.ps.virtualcall.util.FirstMatchFinder
import com.ps.virtualcall.util.Store
import ui.component.SettingItem
import ui.component.TextMenu

class MinePageContent(
    private val scrollState: ScrollState,
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val storeState: State<Store>,
    private val showDialogState: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // verticalScroll comes before padding, so the padding sits inside the scrolled content and
        // scrolls with it.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The option comes from FirstMatchFinder, which searches the current option list
            // against the stored dark theme value.
            TextMenu(
                title = "深色模式",
                option = FirstMatchFinder.findFirstMatching(
                    DarkModeOption.darkModeOptions.value,
                    storeState.value.enableDarkTheme
                ),
                onOptionChange = remember { StateFlowUpdater() }
            )
            SettingItem(
                title = "联系我们",
                onClick = remember(activity) { SetTrueOrDelegateLambda(showDialogState, 0) }
            )
            SettingItem(
                title = "用户协议",
                onClick = remember(navController) { UserAgreementLambda(navController, 0) }
            )
            // The only difference from the row above is the second argument, 1 instead of 0.
            SettingItem(
                title = "隐私政策",
                onClick = remember(navController) { UserAgreementLambda(navController, 1) }
            )
            // The value is cast to AppInfo below, and a value of any other type makes that cast
            // throw.
            val info = ChannelUtils.appInfoLazy.value
            SettingItem(
                title = "版本号(${(info as AppInfo).versionName})",
                showIcon = false,
                onClick = remember { EmptyUnitLambda() }
            )
        }
    }
}
