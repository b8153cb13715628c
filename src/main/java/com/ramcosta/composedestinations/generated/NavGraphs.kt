/*
 * Declares the app's single navigation graph for compose-destinations. NavGraphs.root exposes
 * RootNavGraph, which is named "root", opens on the welcome page, and lists the thirteen page
 * destinations the host can reach. AppDestinationStyle supplies the default slide animations for
 * these pages.
 */
package com.ramcosta.composedestinations.generated

import app.destinations.CallHuaweiPageDestination
import app.destinations.CallInfoPageDestination
import app.destinations.CallOppoPageDestination
import app.destinations.CallQqPageDestination
import app.destinations.CallVivoPageDestination
import app.destinations.CallWxPageDestination
import app.destinations.CallXiaomiPageDestination
import app.destinations.IncomePageDestination
import app.destinations.LowPowerPageDestination
import app.destinations.LowPowerShowPageDestination
import app.destinations.MainPageDestination
import app.destinations.WebPageDestination
import app.destinations.WelcomePageDestination
import com.ps.virtualcall.util.AppDestinationStyle
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute

/** The root graph that compose-destinations' code generator would write: every page of the app. */
object NavGraphs {
    val root = RootNavGraph
}

object RootNavGraph : DirectionNavHostGraphSpec {
    override val route: String = "root"
    /**
     * startRoute and defaultStartDirection both point at WelcomePageDestination, so the graph
     * opens on it whether it is entered by route or by direction; changing one without the other
     * makes them disagree.
     */
    override val startRoute: TypedRoute<Unit> = WelcomePageDestination
    override val defaultStartDirection: Direction = WelcomePageDestination
    /**
     * A page left out of this list cannot be navigated to within this graph, even if its
     * destination object exists.
     */
    override val destinations: List<DestinationSpec> = listOf(
        WelcomePageDestination,
        MainPageDestination,
        CallInfoPageDestination,
        CallHuaweiPageDestination,
        CallXiaomiPageDestination,
        CallOppoPageDestination,
        CallVivoPageDestination,
        CallQqPageDestination,
        CallWxPageDestination,
        IncomePageDestination,
        LowPowerPageDestination,
        LowPowerShowPageDestination,
        WebPageDestination,
    )
    /**
     * AppDestinationStyle overrides only enter, exit and pop-enter, so pop-exit comes from the
     * base style.
     */
    override val defaultTransitions: NavHostAnimatedDestinationStyle = AppDestinationStyle
}
