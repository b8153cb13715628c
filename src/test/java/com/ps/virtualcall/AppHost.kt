package com.ps.virtualcall

import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfigStore
import com.ps.virtualcall.util.PrivacyStore
import com.ps.virtualcall.util.Store
import com.ps.virtualcall.util.StoreFlows
import configserver.ConfigServer
import kotlinx.coroutines.flow.update
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** Starts the app as its launcher does, and reads what it shows. Shared by the tests and AppStart. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
object AppHost {
    fun launch(): ActivityController<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also {
            current = it.get()
            settle()
        }
    }

    /**
     * Robolectric keeps the app's singletons from one test to the next, while each test gets new
     * app folders: each test starts as a new process with nothing stored (call it from @Before).
     */
    fun freshProcess() {
        // Infinite frame loops (a Popup polling its place) would keep the paused main looper busy for
        // ever: as Compose's own test rule does, they wait instead.
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
            })
        }
        StoreFlows.privacyFlowLazy.value.value = PrivacyStore()
        StoreFlows.storeFlow.value = Store()
        AppConfigStore.session = null
    }

    /** Lets the main looper, animations and background work run for a while. */
    fun settle(millis: Long = 2000) {
        repeat((millis / 100).toInt()) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until check holds, at most timeoutMillis. */
    fun settleUntil(timeoutMillis: Long = 10000, check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            settle(100)
            if (check()) return true
        }
        return false
    }

    /** Stores the privacy agreement as a former start would have. */
    fun agree() {
        StoreFlows.privacyFlowLazy.value.update { it.copy(agreed = true) }
    }

    /** The config server stand-in on the port of the app's setting. */
    fun configServer(): ConfigServer {
        val url = ApplicationProvider.getApplicationContext<App>().getString(R.string.config_server)
        return ConfigServer(java.net.URI(url).port)
    }

    fun route(activity: MainActivity): String? = activity.navController!!.currentDestination?.route

    /** Taps the view or the clickable Compose node that shows text (the first, in any window). */
    fun click(text: String) {
        val view = windowRoots().flatMap { views(it) }.firstOrNull { it is TextView && it.text.toString() == text && it.isClickable }
        if (view != null) {
            view.performClick()
            settle()
            return
        }
        // The topmost window that shows the text: a dialog's button before the page's.
        val node = composeRoots().reversed().firstNotNullOf { root -> all(root.semanticsOwner.rootSemanticsNode).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                    node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true)
        } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Taps a settings row or switch: they take one tap per 500 ms (a shared throttle). */
    fun row(title: String) {
        Thread.sleep(600)
        click(title)
    }

    /** Taps the switch on the row of title. */
    fun toggle(title: String) {
        Thread.sleep(600)
        rowControl(title) { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    /** Taps the control that kind picks on the row of title, in the topmost window that shows it. */
    fun rowControl(title: String, kind: (SemanticsNode) -> Boolean) {
        val nodes = semantics()
        val row = nodes.last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true }.boundsInRoot
        nodes.last { it.config.getOrNull(SemanticsActions.OnClick) != null && kind(it) && it.boundsInRoot.center.y in row.top..row.bottom }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types text into the text field that shows label. */
    fun type(label: String, text: String) {
        val node = composeRoots().flatMap { all(it.semanticsOwner.rootSemanticsNode) }.first { node ->
            node.config.getOrNull(SemanticsActions.SetText) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
        }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    private fun composeRoots(): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windowRoots().forEach { walk(it) }
        return out
    }

    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Every Compose semantics node on screen, in every window. */
    fun semantics(): List<SemanticsNode> = composeRoots().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** Every text on screen: the Compose semantics texts and the TextViews of every window. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        for (root in windowRoots()) collect(root, out)
        return out
    }

    private var current: MainActivity? = null

    /** The root views of the last launched activity's windows, its own first, then dialogs. */
    fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return ArrayList(ReflectionHelpers.getField<List<View>>(global, "mViews")).filter { root ->
            root === current?.window?.decorView ||
                generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.any { it === current }
        }
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}

/** A test rule: the app as a returning user starts it, agreement stored and the config server up. */
class AgreedApp : org.junit.rules.ExternalResource() {
    private val server = AppHost.configServer()

    override fun before() {
        AppHost.freshProcess()
        AppHost.agree()
        server.start()
    }

    private var controller: ActivityController<MainActivity>? = null

    /** Goes back to MainPage, so that no page of this test (a call still waiting to ring) outlives it. */
    override fun after() {
        controller?.get()?.navController?.popBackStack("main_page", false)
        AppHost.settle(100)
        server.stop()
    }

    /** Starts the app and waits for MainPage. */
    fun mainPage(): MainActivity {
        val activity = AppHost.launch().also { controller = it }.get()
        org.junit.Assert.assertTrue("on ${AppHost.route(activity)}", AppHost.settleUntil { AppHost.route(activity) == "main_page" })
        return activity
    }
}
