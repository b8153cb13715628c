/*
 * Renders a full-width row that shows a title on the left and the current option's label with an
 * unfold icon on the right. Tapping anywhere on the row opens a dropdown of every option of the
 * same kind as the current one. Picking an entry closes the menu and reports the choice through
 * onOptionChange.
 */
package ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.UnfoldMore
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ps.virtualcall.util.MenuOption
import com.ps.virtualcall.util.AccountSelection
import com.ps.virtualcall.util.DarkModeOption
import theme.Dimens

@Composable
fun TextMenu(
    modifier: Modifier = Modifier,
    title: String,
    option: MenuOption<*>,
    onOptionChange: (MenuOption<*>) -> Unit,
) {
    // Menu open state is held in remember, so it is kept across recompositions but is not restored
    // after the composable leaves the composition.
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .clickable(onClick = { expanded.value = true })
            .fillMaxWidth()
            // Default padding applies only when no custom modifier is given
            .let {
                if (modifier == Modifier) {
                    it.padding(
                        horizontal = Dimens.horizontalPadding,
                        vertical = Dimens.verticalPadding
                    )
                } else {
                    // The caller's modifier is chained after clickable and fillMaxWidth, so it
                    // cannot remove the click handler or the full width. Any padding it adds sits
                    // inside the clickable area.
                    it.then(modifier)
                }
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, style = MaterialTheme.typography.bodyLarge)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the label is shown here; the displayed value changes only when the caller
            // passes a new option.
            Text(option.label, style = MaterialTheme.typography.bodyMedium)
            Icon(Icons.Default.UnfoldMore, contentDescription = null)
            // The entry list is picked by the runtime type of option. The when has no else branch,
            // so each MenuOption subtype needs its own branch here.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
            ) {
                (when (option) {
                    is AccountSelection -> AccountSelection.options
                    is DarkModeOption -> DarkModeOption.options
                }).forEach { account ->
                    DropdownMenuItem(
                        text = { Text(account.label) },
                        onClick = {
                            expanded.value = false
                            if (account != option) {
                                // Tapping the entry that is already selected only closes the menu;
                                // the callback does not fire.
                                onOptionChange(account)
                            }
                        }
                    )
                }
            }
        }
    }
}
