/*
 * Streams the content behind a Uri as an OkHttp request body. It reports the length and media type
 * given to its constructor instead of measuring them.
 */
package com.raltevo.simple

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class UriRequestBody(private val contentLength:Long, private val resolver: ContentResolver, private val uri: Uri, private val contentType: MediaType?):RequestBody() {
    override fun writeTo(sink: BufferedSink) {
        // A null stream throws and fails the request. use closes the source, and with it the
        // stream, after the copy.
        val input = resolver.openInputStream(uri) ?: throw Exception("openInputStream(uri) = null")
        input.source().use { inputSource ->
            sink.writeAll(inputSource)
        }
    }

    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MediaType? {
        return contentType
    }
}
