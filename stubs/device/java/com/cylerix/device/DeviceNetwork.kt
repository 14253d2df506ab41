package com.cylerix.device

/*
 * The device's network stand-in for the one outside service that the app reaches through a library
 * rather than through its own Endpoints: the Facebook SDK sends its Graph API requests to
 * https://graph.<domain>/, which the stand-in backend answers under /graph/ (the sign-in service is
 * not rebuilt: it knows the people in its seed). Every other https host is unreachable, as on a
 * device without internet. Installed once per JVM by DevicePlugin.
 */

import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory
import java.net.UnknownHostException

object DeviceNetwork : URLStreamHandlerFactory {
    /**
     * The JVM takes one factory, but each Robolectric sandbox (one per SDK and graphics mode) loads
     * its own copy of this object: the mark is kept in a system property, and the first copy's
     * factory serves them all (it holds nothing of its sandbox).
     */
    @Synchronized
    fun install() {
        if (System.getProperty("cylerix.device.network") == null) URL.setURLStreamHandlerFactory(this)
        System.setProperty("cylerix.device.network", "installed")
    }

    override fun createURLStreamHandler(protocol: String): URLStreamHandler? =
        if (protocol != "https") null else object : URLStreamHandler() {
            override fun openConnection(url: URL): URLConnection {
                if (!url.host.startsWith("graph.")) throw UnknownHostException(url.host)
                val port = System.getProperty("cylerix.stubserver.port")
                val http = URL("http://localhost:$port/graph${url.file}").openConnection() as HttpURLConnection
                return DeviceConnection(url, http)
            }
        }

    /**
     * The connection as the device makes it: Android's lets a GET request ask for chunked
     * streaming (the Graph SDK does), which the JDK's refuses, so that request is dropped here and
     * the rest is handed on.
     */
    private class DeviceConnection(url: URL, private val http: HttpURLConnection) : HttpURLConnection(url) {
        override fun setChunkedStreamingMode(chunklen: Int) {}
        override fun setRequestMethod(method: String) { http.requestMethod = method }
        override fun getRequestMethod(): String = http.requestMethod
        override fun setRequestProperty(key: String, value: String?) = http.setRequestProperty(key, value)
        override fun addRequestProperty(key: String, value: String?) = http.addRequestProperty(key, value)
        override fun getRequestProperty(key: String): String? = http.getRequestProperty(key)
        override fun setDoOutput(dooutput: Boolean) { http.doOutput = dooutput }
        override fun setConnectTimeout(timeout: Int) { http.connectTimeout = timeout }
        override fun setReadTimeout(timeout: Int) { http.readTimeout = timeout }
        override fun connect() = http.connect()
        override fun disconnect() = http.disconnect()
        override fun usingProxy() = false
        override fun getOutputStream(): OutputStream = http.outputStream
        override fun getInputStream(): InputStream = http.inputStream
        override fun getErrorStream(): InputStream? = http.errorStream
        override fun getResponseCode(): Int = http.responseCode
        override fun getResponseMessage(): String? = http.responseMessage
        override fun getHeaderField(name: String?): String? = http.getHeaderField(name)
        override fun getHeaderField(n: Int): String? = http.getHeaderField(n)
        override fun getHeaderFieldKey(n: Int): String? = http.getHeaderFieldKey(n)
        override fun getHeaderFields(): Map<String?, List<String>> = http.headerFields
        override fun getContentType(): String? = http.contentType
    }
}
