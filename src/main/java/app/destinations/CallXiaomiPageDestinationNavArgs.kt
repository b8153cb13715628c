/*
 * Wraps a single CallInfoBean as the navigation argument for the call page.
 */
package app.destinations

import com.ps.virtualcall.model.CallInfoBean

data class CallXiaomiPageDestinationNavArgs(
    val callInfoBean: CallInfoBean
)
