package app.destinations

import com.ps.virtualcall.model.CallInfoBean

/**
 * CallVivoPage destination arguments.
 *
 * @param callInfoBean [CallInfoBean]
 */
data class CallVivoPageDestinationNavArgs(
    val callInfoBean: CallInfoBean,
)
