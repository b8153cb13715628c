/*
 * Draws a settings row with a title on the left and a switch on the right; the switch's change
 * callback is wrapped in a ThrottledAction built on a shared timer before it reaches the Switch.
 */
@file:JvmName("TextSwitchKt")

package ui.component

import theme.Dimens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ps.virtualcall.util.ThrottledAction
import com.ps.virtualcall.util.TimerFactory

@Composable
fun TextSwitch(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    hint: String? = null,
    onDismiss: (() -> Unit)?=null,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // The caller's modifier comes first, so the Dimens padding is added inside whatever it already
    // sets.
    Row(
        modifier = modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weight 1f gives the title all the width that the 10dp spacer and the switch leave, which
        // pins the switch to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
        }

        Spacer(Modifier.width(10.dp))

        // 通过全局共享的计时器对开关回调限流
        // When onCheckedChange is null this stays null, so the Switch renders without a click
        // handler and is not toggleable by the user.
        val throttledChange = onCheckedChange?.let {
            // Built fresh on each recomposition from the current callback, reading
            // TimerFactory.timerLazy.value every time; it is passed where Switch expects a
            // (Boolean) -> Unit.
            ThrottledAction(TimerFactory.timerLazy.value, it)
        }

        Switch(
            checked = checked,
            onCheckedChange = throttledChange,
            enabled = enabled
        )
    }
}
