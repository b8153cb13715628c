/*
 * Renders one tappable settings row with a title, optional secondary text, an optional underlined
 * label beside that text, an optional trailing slot and an optional end icon. The row passes
 * onClick through TimerFactory.throttled before giving it to clickable, and the label does the
 * same with its own callback. The text column takes weight 1f, so it gets whatever width is left
 * after the trailing content and the icon.
 */
package ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.ps.virtualcall.util.TimerFactory
import theme.Dimens

@Composable
fun SettingItem(
    title: String,
    text: String? = null,
    label: String? = null,
    onLabelClick: (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    showIcon: Boolean = true,
    icon: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
    onClick: () -> Unit
) {
    // Modifier order matters here: clickable and fillMaxWidth come before padding, so the padded
    // margin is still part of the touch target and the ripple.
    Row(
        modifier = Modifier
            .clickable(onClick = TimerFactory.throttled(onClick))
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets this column absorb the leftover width, which pushes the trailing content
        // and the icon to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge
            )

            // The label is shown only together with text, so a label passed with null text renders
            // nothing.
            if (text != null) {
                if (label != null) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = text,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )

                        Spacer(Modifier.width(2.dp))

                        Text(
                            text = label,
                            modifier = if (onLabelClick != null) {
                                // The label becomes clickable only when onLabelClick is given. As
                                // a nested clickable it takes its own taps, so those go to
                                // onLabelClick rather than the row's onClick.
                                Modifier.clickable(onClick = TimerFactory.throttled(onLabelClick))
                            } else {
                                Modifier
                            },
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                } else {
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        // The 6.dp spacer exists only when there is trailing content. With showIcon false it
        // remains as a gap at the row's end.
        if (trailing != null) {
            trailing()
            Spacer(modifier = Modifier.width(6.dp))
        }

        if (showIcon) {
            // contentDescription reuses title, so accessibility services announce the icon with
            // the row's title.
            Icon(
                imageVector = icon,
                contentDescription = title
            )
        }
    }
}
