/*
 * Stores the chosen menu option in the state as an AccountSelection, and any other MenuOption type
 * throws ClassCastException at the cast.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.ps.virtualcall.util.MenuOption
import com.ps.virtualcall.util.AccountSelection

internal class StateValueSetter(
    private val resultState: MutableState<AccountSelection>
) : Function1<MenuOption<*>, Unit> {

    override fun invoke(option: MenuOption<*>) {
        val selection = option as AccountSelection
        resultState.value = selection
    }
}
