package app.destinations

import com.ps.virtualcall.model.CallInfoBean

/**
 * CallQqPage destination arguments.
 *
 * @param callInfoBean [CallInfoBean]
 */
data class CallQqPageDestinationNavArgs(
    val callInfoBean: CallInfoBean,
)
