package ui.component

import android.icu.util.Calendar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.EditCalendar
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
    // Turning off the platform default width lets the surface set its own width. Back presses and
    // outside taps also go to onDismiss.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(
        usePlatformDefaultWidth = false,
    )) {
        val t = title ?: "选择时间"
        AdvancedTimePickerSurface(
            title = t,
            buttons= buttons,
            content = content,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
        )
    }
}

@Composable
fun AdvancedTimePickerExample(
    onDismiss: () -> Unit,
    onConfirm: (Any) -> Unit,
) {

    val currentTime = Calendar.getInstance()
    // The time starts at the current hour and minute in 24-hour form. The Calendar is read on
    // every composition, but the state keeps its first initial values.
    val time = rememberTimePickerState(
        initialHour = currentTime.get(Calendar.HOUR_OF_DAY),
        initialMinute = currentTime.get(Calendar.MINUTE),
        is24Hour = true
    )
    val showingPicker = remember { mutableStateOf(false) }
    val icon = if (showingPicker.value) Icons.Filled.EditCalendar else Icons.Filled.AccessTime

    // Keyed on the callback, so the wrapper is rebuilt only when onDismiss changes.
    val onDismiss1 = remember(onDismiss) {
        OnClickRunner(onDismiss, 0)
    }

    val onConfirm1 = remember(onConfirm,time) {
        StateCallback(onConfirm, time)
    }

    // The content and the button share showingPicker, so the button's icon tracks which view is
    // showing.
    val content1 = TimePickerSwitcher(time , showingPicker)
    val button1 = ToggleIconButton(showingPicker, icon)

    AdvancedTimePickerDialog(
        title = null ,
        onDismiss = onDismiss1 ,
        onConfirm = onConfirm1,
        buttons = button1,
        content = content1
    )

}
