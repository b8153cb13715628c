/*
 * Hosts a time picker in a dialog and wires one example use of it. AdvancedTimePickerDialog wraps
 * a rounded Surface around an AdvancedTimePickerContent built from its own arguments.
 * AdvancedTimePickerExample keeps the picker state and a mode flag, passes a toggle button and the
 * matching picker view into the dialog, and hands the state back through onConfirm.
 */
@file:JvmName("AdvancedTimePickerKt")

package ui.component

import android.icu.util.Calendar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.EditCalendar
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun AdvancedTimePickerDialog(
    title: String? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    buttons: @Composable ()->Unit ,
    content: @Composable ()->Unit
){
    // Turning off the platform default width lets the Surface's intrinsic minimum width, not the
    // window's preset width, decide how wide the dialog is.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(
        usePlatformDefaultWidth = false,
    )) {
        // A rounded surface that hosts the title, the picker and the buttons.
        Surface(
            modifier = Modifier.width(IntrinsicSize.Min).height(IntrinsicSize.Min),
            shape = MaterialTheme.shapes.extraLarge,
            tonalElevation = 6.dp,
        ) {
            // A null title falls back to a fixed default label; the content object is created anew
            // on each recomposition and invoked at once.
            AdvancedTimePickerContent(title ?: "选择时间", content, buttons, onDismiss, onConfirm)()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvancedTimePickerExample(
    onDismiss: () -> Unit,
    onConfirm: (Any) -> Unit,
) {

    val currentTime = Calendar.getInstance()
    // The current hour and minute seed the state only when it is first remembered, so 14:05 gives
    // hour 14 and minute 5 in 24-hour form; later recompositions read the calendar again but keep
    // the user's choice.
    val time = rememberTimePickerState(
        initialHour = currentTime.get(Calendar.HOUR_OF_DAY),
        initialMinute = currentTime.get(Calendar.MINUTE),
        is24Hour = true
    )
    // Starts false, so the keyboard TimeInput shows first with the AccessTime icon, and a tap
    // switches to the dial with the EditCalendar icon.
    val showingPicker = remember { mutableStateOf(false) }
    val icon = if (showingPicker.value) Icons.Filled.EditCalendar else Icons.Filled.AccessTime

    // Confirm hands the picker's state to onConfirm.
    val confirmTime = remember(onConfirm, time) { { onConfirm(time) } }

    // The content and the button share showingPicker, so the button's icon tracks which view is
    // showing: the dial or the keyboard input.
    val pickerContent: @Composable () -> Unit = { if (showingPicker.value) TimePicker(time) else TimeInput(time) }
    val modeButton: @Composable () -> Unit = {
        IconButton(onClick = { showingPicker.value = !showingPicker.value }) { Icon(icon, contentDescription = null) }
    }

    AdvancedTimePickerDialog(
        title = null ,
        onDismiss = onDismiss ,
        onConfirm = confirmTime,
        buttons = modeButton,
        content = pickerContent
    )

}
