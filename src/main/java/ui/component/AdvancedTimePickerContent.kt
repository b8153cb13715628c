/*
 * Lays out the inside of a time-picker dialog as a callable composable: a full-width title, then
 * the caller's body content, then a row with the caller's extra buttons followed by a dismiss and
 * a confirm text button. The class only stores its five arguments and draws them when invoked, so
 * the dialog host can build it and call it in one expression.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AdvancedTimePickerContent(private val text:String , private  val  bodyContent:@Composable ()->Unit , private val buttons:@Composable ()->Unit,
                                private val onDismiss : ()->Unit  , private val onConfirm:()->Unit ) : @Composable ()->Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                text = text,
                style = MaterialTheme.typography.labelMedium
            )

            // Placed below the title's 20dp bottom padding and given no modifier, so it sizes
            // itself.
            bodyContent()

            // The row is fixed at 40dp high, so buttons has to fit inside it next to cancel and
            // confirm.
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                buttons()

                // Takes all leftover width, which keeps buttons at the start and both
                // buttons at the end.
                Spacer(Modifier.weight(1f))

                // Each button only forwards to the callback given at construction; neither hides
                // anything itself, so closing the dialog is up to those callbacks.
                TextButton(onClick = onDismiss) {
                    Text("取消")
                }
                TextButton(onClick = onConfirm) {
                    Text("确定")
                }

            }
        }

    }
}
