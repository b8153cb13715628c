/*
 * Hides the picker and stores in atTime today's local midnight in epoch milliseconds plus the
 * picked hour and minute. For example, 14:30 adds 14×3,600,000 + 30×60,000 = 52,200,000 ms.
 */
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import com.ps.virtualcall.viewmodel.CallInfoVm
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

@OptIn(ExperimentalMaterial3Api::class)
class TimePickerConfirmAction(
    private val showPicker: MutableState<Boolean>,
    private val viewModel: CallInfoVm
) : (TimePickerState) -> Unit {
    override fun invoke(state: TimePickerState) {
        showPicker.value = false
        val currentDate = Date.from(
            LocalDate.now()
                .atStartOfDay()
                .atZone(ZoneId.systemDefault())
                .toInstant()
        )
        // The date is always today, so a time earlier than now produces a moment already past.
        viewModel.atTime.value =
            currentDate.time + state.hour * 60 * 60 * 1000 + state.minute * 60 * 1000
    }
}
