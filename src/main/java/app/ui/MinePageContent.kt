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
import com.ps.virtualcall.util.ChannelUtils
import com.ps.virtualcall.util.ComposeRememberUtil
import com.ps.virtualcall.util.FirstMatchFinder
import com.ps.virtualcall.util.ThemeSettings
import ui.component.SettingItem
import ui.component.TextMenu

/**
 * Settings page body: a dark mode picker, then contact, agreement, privacy and version items.
 */
class MinePageContent(
    private val scrollState: ScrollState,
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val userState: State<ThemeSettings>,
    private val expanded: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // Scroll comes before padding, so the content padding sits inside the scrolled area and
        // moves with it.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextMenu.OptionPicker(
                null,
                label = "深色模式",
                pickerData = FirstMatchFinder.findFirstMatching(
                    ComposeRememberUtil.darkModeOptions.value,
                    userState.value.darkThemeOrNull
                ),
                onSelected = remember { StateFlowUpdater() }
            )
            SettingItem(
                label = "联系我们",
                showDivider = true,
                onClicked = remember(activity) { ContactUsAction(expanded, activity) }
            )
            SettingItem(
                label = "用户协议",
                onClicked = remember(navController) { UserAgreementLambda(navController, 0) }
            )
            SettingItem(
                label = "隐私政策",
                onClicked = remember(navController) { PrivacyPolicyAction(navController, 1) }
            )
            // Reads the lazy value during composition, so the first access initializes it.
            val info = ChannelUtils.lazyInstance.value
            SettingItem(
                label = "版本号(${info.versionLabel})",
                showDivider = false,
                onClicked = remember { VersionClickAction() }
            )
        }
    }
}
