package com.mivavel.clientapp.manga

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mivavel.clientapp.util.TomatoApp
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.BackendServer
import java.io.File
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/** The backend stand-in, in-process, with the app's three host slots pointed at it. */
class Backend {
    val server = BackendServer(File("stubs/server/data.json"), File("target/stub-tls.p12"), "changeit")
    val host: String

    init {
        host = "localhost:" + server.start(0)
        System.setProperty("tomato.servers", "$host,$host,$host")
    }

    /** Signs in as the seed user ana and stores her token where the app reads it. */
    fun signIn(): String {
        val token = server.login("ana@example.com", "senha123")["token"].asString
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(TomatoApp().prefsName(), Context.MODE_PRIVATE)
            .edit().putString("USER_TOKEN", token).commit()
        return token
    }

    /** POSTs a JSON body to the stand-in, outside the app, and returns its answer. */
    fun post(path: String, body: JsonObject): JsonObject {
        val connection = URL("https://$host$path").openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return connection.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    fun stop() = server.stop()
}

/** Runs the main looper until the condition holds (Volley answers on it) or 10 s pass. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    assertTrue(condition())
}
