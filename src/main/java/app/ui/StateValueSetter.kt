package app.ui

import androidx.compose.runtime.MutableState
import com.ps.virtualcall.util.AccountOption
import com.ps.virtualcall.util.AccountSelection

internal class StateValueSetter(
    private val resultState: MutableState<AccountSelection>
) : Function1<AccountOption<*>, Unit> {

    override fun invoke(option: AccountOption<*>) {
        val selection = option as AccountSelection
        resultState.value = selection
    }
}
