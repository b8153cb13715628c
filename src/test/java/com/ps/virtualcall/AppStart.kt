package com.ps.virtualcall

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): MainActivity through its launcher intent, App as the application, on the
 * Robolectric host, with the config server stand-in up. Saves a picture of the screen to target/start-screen.png and prints its texts.
 * Not a test: run it with `mvn -B test -Dtest=AppStart`; `-Dstart.taps=同意,我的` taps those texts
 * first, one after the other (`label=text` types into that field).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
class AppStart {
    @Test
    fun start() {
        val server = AppHost.configServer().start()
        AppHost.freshProcess()
        val activity = AppHost.launch().get()
        AppHost.settle(3000)
        for (text in System.getProperty("start.taps", "").split(",").filter { it.isNotEmpty() }) {
            println("START tap: $text")
            if ("=" in text) AppHost.type(text.substringBefore("="), text.substringAfter("=")) else AppHost.click(text)
            AppHost.settleUntil(3000) { false }
        }
        println("START page: ${AppHost.route(activity)}")
        val roots = AppHost.windowRoots()
        val screen = roots.first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (window in roots.drop(1)) {
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((screen.width - window.width) / 2f, (screen.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("start.png", "target/start-screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screen saved to ${file.absolutePath}")
        AppHost.texts().forEach { println("START text: $it") }
        server.stop()
    }
}
