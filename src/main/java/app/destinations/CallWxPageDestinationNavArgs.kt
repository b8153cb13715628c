package app.destinations

import com.ps.virtualcall.model.CallInfoBean

/**
 * CallWxPage destination arguments.
 *
 * @param callInfoBean [CallInfoBean]
 */
data class CallWxPageDestinationNavArgs(
    val callInfoBean: CallInfoBean,
)
