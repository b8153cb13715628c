package app.destinations

import com.ps.virtualcall.model.CallInfoBean

/**
 * CallOppoPage destination arguments.
 *
 * @param callInfoBean [CallInfoBean]
 */
data class CallOppoPageDestinationNavArgs(
    val callInfoBean: CallInfoBean,
)
