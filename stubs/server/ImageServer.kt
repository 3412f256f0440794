// Stand-in for the image server (NetworkConstants.VIEUTOPIA_SERVER, an AI image generator), which
// can't be had here. A small HTTP server on 127.0.0.1 with the four endpoints that
// VieutopiaApiService calls. Its "generator" is a plain stand-in: each picture is one solid colour
// whose hue comes from the style and whose shade comes from the prompt.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

/**
 * [secret] is the one the app signs with (access_transmissions checks md5(index + secret)); a job
 * answers "pending" to its first [pendingPolls] polls of access_final. While [failWith] is set,
 * every request answers with that HTTP code, as a failing server would; while [unreachable] is
 * set, every connection is closed unanswered; every answer waits [latencyMillis] first.
 */
class ImageServer(private val secret: String, private val pendingPolls: Int = 2) {
    private class Job(val user: String, val prompt: String, val style: String, val direction: String) {
        var signed = false
        var polls = 0
    }

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val jobs = ConcurrentHashMap<String, Job>()
    private val lastIndex = AtomicInteger(0)
    private val dailyImage = Properties().apply {
        File("stubs/server/image_of_the_day.properties").reader().use { load(it) }
    }
    @Volatile var failWith: Int? = null
    @Volatile var unreachable = false
    @Volatile var latencyMillis = 0L

    val url get() = "http://127.0.0.1:${http.address.port}"

    init {
        http.createContext("/") { exchange ->
            Thread.sleep(latencyMillis)
            exchange.use { if (!unreachable) handle(it) }
        }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }.associate {
            val (key, value) = it.split("=", limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val path = exchange.requestURI.path
        val failure = failWith
        if (failure != null) return send(exchange, failure, "text/plain", "failed".toByteArray())
        when (path) {
            "/static/config.json" -> {
                val style = json(dailyImage.getProperty("style"))
                val prompt = json(dailyImage.getProperty("prompt"))
                val body = """{"image_of_the_day": {"style": "$style", "prompt": "$prompt", "image": "$url/static/image_of_the_day.png"}}"""
                send(exchange, 200, "application/json", body.toByteArray())
            }
            "/static/image_of_the_day.png" ->
                send(exchange, 200, "image/png", picture(dailyImage.getProperty("prompt"), dailyImage.getProperty("style"), "portrait"))
            "/apis/generate" -> {
                val user = query["username"]
                val prompt = query["string"]
                val style = query["style"]
                if (user.isNullOrEmpty() || prompt.isNullOrEmpty() || style.isNullOrEmpty()) return send(exchange, 500, "text/plain", "missing parameter".toByteArray())
                val index = lastIndex.incrementAndGet().toString()
                jobs[index] = Job(user, prompt, style, query["direction"] ?: "portrait")
                send(exchange, 200, "text/plain", index.toByteArray())
            }
            "/apis/access_transmissions" -> {
                val job = jobs[query["index"]]
                if (job == null || job.user != query["username"] || query["md5"] != md5(query["index"] + secret)) {
                    return send(exchange, 500, "text/plain", "refused".toByteArray())
                }
                job.signed = true
                send(exchange, 200, "text/plain", "accepted".toByteArray())
            }
            "/apis/access_final" -> {
                val job = jobs[query["index"]]
                if (job == null || job.user != query["username"] || !job.signed) return send(exchange, 500, "text/plain", "refused".toByteArray())
                if (job.polls < pendingPolls) {
                    job.polls++
                    return send(exchange, 200, "text/plain", "pending".toByteArray())
                }
                send(exchange, 200, "image/png", picture(job.prompt, job.style, job.direction))
            }
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun json(text: String) = text.replace("\\", "\\\\").replace("\"", "\\\"")

    private fun md5(text: String) =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')

    private fun picture(prompt: String, style: String, direction: String): ByteArray {
        val hue = Math.floorMod(style.hashCode(), 360) / 360f
        val shade = 0.35f + Math.floorMod(prompt.hashCode(), 50) / 100f
        val (width, height) = if (direction == "portrait") 192 to 256 else 256 to 192
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color(Color.HSBtoRGB(hue, 0.7f, shade))
        graphics.fillRect(0, 0, width, height)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
