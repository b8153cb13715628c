/*
 * Holds the WebParams value that WebPageDestination passes to WebPage.
 */
package app.destinations

import com.ps.virtualcall.model.WebParams

data class WebPageDestinationNavArgs(val webParams: WebParams)
