// Stand-in for the config server behind /api/fetchParams, which is out of reach here: a small
// HTTP server on loopback that answers with a JSON config built from the request's query, and
// logs each request's path, query and tb-* headers. Its address is the app's setting
// R.string.config_server (src/main/res/values/settings.xml).
package configserver

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class ConfigServer(private val port: Int) {
    private var server: HttpServer? = null

    /** Requests seen, one line each: path, query and tb-* headers. */
    val log = mutableListOf<String>()

    fun start(): ConfigServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/api/fetchParams") { exchange ->
                val uri = exchange.requestURI
                val headers = exchange.requestHeaders.filterKeys { it.lowercase().startsWith("tb-") }
                    .map { (k, v) -> "${k.lowercase()}=${v.joinToString()}" }.sorted()
                val line = "${uri.path}?${uri.rawQuery} ${headers.joinToString(" ")}"
                synchronized(log) { log += line }
                println("config-server: $line")
                val body = config(uri).toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun config(uri: URI): String {
        val query = (uri.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        return buildJsonObject {
            put("code", JsonPrimitive(0))
            put("channel", JsonPrimitive(query["channel"] ?: ""))
            put("appName", JsonPrimitive(query["appName"] ?: ""))
        }.toString()
    }

    companion object {
        /** Runs the server on its own: `ConfigServer [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            ConfigServer(args.firstOrNull()?.toInt() ?: 18081).start()
        }
    }
}
