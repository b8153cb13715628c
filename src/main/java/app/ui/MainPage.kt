/*
 * Builds the main screen from two ScaffoldExt page descriptions, a tile grid home page and a
 * "mine" page. It picks the page whose nav item label matches MainVm's state and hands that page's
 * parts to one Material3 Scaffold, whose bottom navigation bar is shared by both pages. A confirm
 * dialog is driven by showDialogState, which both the mine page content and the dialog buttons
 * receive. Tile labels and icons depend on the channel that ChannelUtils reports.
 */
package app.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.util.ChannelUtils
import com.ps.virtualcall.util.NavLocals.LocalNavHostController
import com.ps.virtualcall.util.StoreFlows
import com.ps.virtualcall.viewmodel.HomeVm
import com.ps.virtualcall.viewmodel.MainVm
import theme.CallBg
import theme.ContactsBg
import theme.DelayBg
import theme.HangUpBg
import theme.MuteBg
import theme.OutScreenBg
import theme.SubjectiveBg
import theme.VoiceBg

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainPage() {
    // The cast throws ClassCastException if this composable is hosted by any activity other than
    // MainActivity.
    val context = LocalContext.current as MainActivity
    val navController = LocalNavHostController.current
    val mainVm = viewModel<MainVm>()
    val navItemState = mainVm.uiState.collectAsState()
    val navItem by navItemState
    val homeVm = viewModel<HomeVm>()
    rememberScrollState()
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // For the "oppo" channel, the first six tiles all use ic_phone_simple and tiles three to six
    // also swap labels; the last two tiles are the same on every channel.
    val isOppo = ChannelUtils.getMainChannel(context) == "oppo"
    // Each tile carries a distinct number from 1 to 8 and its own background colour, listed here
    // in display order.
    val tiles = listOf(
        SpaceItem(R.string.space_call, if (isOppo) R.drawable.ic_phone_simple else R.drawable.space_call, 0x6, CallBg),
        SpaceItem(R.string.space_add_number, if (isOppo) R.drawable.ic_phone_simple else R.drawable.space_add_number, 0x5, ContactsBg),
        SpaceItem(if (isOppo) R.string.space_objective_c else R.string.space_immediate_call, if (isOppo) R.drawable.ic_phone_simple else R.drawable.space_immediate_call, 0x1, DelayBg),
        SpaceItem(if (isOppo) R.string.space_subjective_c else R.string.space_reject_instantly, if (isOppo) R.drawable.ic_phone_simple else R.drawable.space_reject_immediately, 0x2, SubjectiveBg),
        SpaceItem(if (isOppo) R.string.space_mute else R.string.space_call_now, if (isOppo) R.drawable.ic_phone_simple else R.drawable.space_call_now, 0x3, MuteBg),
        SpaceItem(if (isOppo) R.string.space_hang_up else R.string.space_auto_answer, if (isOppo) R.drawable.ic_phone_simple else R.drawable.space_auto_answer, 0x4, HangUpBg),
        SpaceItem(R.string.space_voice, R.drawable.space_voice, 0x7, VoiceBg),
        SpaceItem(R.string.space_outside_screen, R.drawable.space_outside_screen, 0x8, OutScreenBg),
    )
    // The nested scroll modifier links the grid's scrolling to scrollBehavior, so the home top bar
    // collapses and reappears as the content scrolls.
    val homePage = ScaffoldExt(
        navItem = HomeNavItem.homeItem,
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = HomeTopBarContent(scrollBehavior) as @Composable () -> Unit,
        content = HomeGridContent(tiles, navController)
    )

    // The collected store state is passed whole to MinePageContent, which reads it during its own
    // composition.
    val store = StoreFlows.storeFlow.collectAsState()
    // The MutableState itself is passed on, not its value, so the dialog buttons and the mine page
    // can open or close the dialog.
    val showDialogState = remember { mutableStateOf(false) }
    var showDialog by showDialogState
    if (showDialog) {
        // The confirm button copies the number, the dismiss button only closes the dialog.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            title = {
                Text(text = stringResource(R.string.logout_alert_title))
            },
            text = {
                Text(text = stringResource(R.string.logout_alert_text))
            },
            confirmButton = ContactDialogCopyButton(showDialogState, context) as @Composable () -> Unit,
            dismissButton = ContactDialogCloseButton(showDialogState, context) as @Composable () -> Unit
        )
    }

    // The mine page has its own scroll state and scroll behavior, so its top bar collapses
    // independently of the home page's bar.
    val scrollState = rememberScrollState()
    val mineScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val minePage =
        ScaffoldExt(
            navItem = PersonIconHolder.personItem,
            modifier = Modifier.nestedScroll(
                mineScrollBehavior.nestedScrollConnection
            ),
            topBar = MinePageTopBar(mineScrollBehavior) as @Composable () -> Unit,
            content = { MinePageContent(scrollState, context, navController, store, showDialogState)(it) }
        )
    val navBarItemList =
        arrayOf(
            homePage, minePage
        )
    // If the label matches neither page, the home page is shown.
    val currentPage = navBarItemList.find { it.navItem.label == navItem.label } ?: homePage
    // Modifier, top bar, floating button and content all come from currentPage, so switching the
    // nav item swaps everything except the bottom bar.
    Scaffold(
        modifier = currentPage.modifier,
        topBar = currentPage.topBar,
        bottomBar = {
            NavigationBar {
                // The bar's items come from the same array that currentPage is chosen from, so
                // each item corresponds to one page.
                NavBarContent(navBarItemList, mainVm, navItemState)
            }
        },
        floatingActionButton = currentPage.floatingActionButton,
        content = currentPage.content
    )
}
