/*
 * Sets enableDarkTheme in the shared store flow to the option's value, retrying the copy whenever
 * another writer changes the flow between the read and compareAndSet.
 */
package app.ui

import com.ps.virtualcall.util.MenuOption
import com.ps.virtualcall.util.StoreFlows

class StateFlowUpdater : Function1<MenuOption<*>, Unit> {

    override fun invoke(input: MenuOption<*>) {
        val flow = StoreFlows.storeFlow
        while (true) {
            val old = flow.value
            val transform = old.copy(enableDarkTheme = input.value as Boolean?)
            if (flow.compareAndSet(old, transform)) {
                return
            }
        }
    }
}
