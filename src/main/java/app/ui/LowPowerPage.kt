/*
 * Shows a top bar with a back arrow over a row of two equal black tiles, each an image above a
 * white label. Tapping a tile builds a navigation action from the shared NavHostController and
 * runs it. The low-battery tile runs ShowLowBatteryAction, which navigates to
 * LowPowerShowPageDestination with the bat_low_img picture. The other tile runs NavOrListAction
 * with 0.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ps.virtualcall.R
import com.ps.virtualcall.util.NavLocals.LocalNavHostController

/** Home tile 8: the two fake low-power screens to choose from. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LowPowerPage() {
    // One controller serves the back arrow and both tiles, so every way out of this page goes
    // through the same back stack.
    val navController = LocalNavHostController.current
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.space_outside_screen)) },
            navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = ComposableSingletons.backIconLambda) },
        )
    }) { padding ->
        Row(Modifier.padding(padding).padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The action object is created and invoked inside the click lambda, so navigation
            // happens only on a tap and never during composition.
            LowPowerChoice(R.mipmap.bat_low_img, stringResource(R.string.low_power_low_battery)) { ShowLowBatteryAction(navController).invoke() }
            LowPowerChoice(R.mipmap.bat_off_img, stringResource(R.string.low_power_off)) { NavOrListAction(navController, 0).invoke() }
        }
    }
}

/**
 * As a RowScope extension the tile can use weight, and with 1f on both tiles they split the row
 * evenly; in a row 328 dp wide, the 16 dp gap leaves 312, so each tile is 156 dp.
 */
@Composable
private fun RowScope.LowPowerChoice(image: Int, label: String, onClick: () -> Unit) {
    // Modifier order matters here: clickable comes before the inner padding, so the whole rounded
    // black tile, padding included, takes taps.
    Column(
        Modifier.weight(1f).background(Color.Black, RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label is also the content description, so a screen reader speaks the same text that
        // is shown under the image.
        Image(painterResource(image), contentDescription = label, modifier = Modifier.size(60.dp))
        Text(label, color = Color.White, modifier = Modifier.padding(top = 8.dp))
    }
}
