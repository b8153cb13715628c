/*
 * Holds the single CallInfoBean argument that CallHuaweiPageDestination passes to its page.
 */
package app.destinations

import com.ps.virtualcall.model.CallInfoBean

data class CallHuaweiPageDestinationNavArgs(val callInfoBean: CallInfoBean)
