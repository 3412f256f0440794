package com.app.vieutopia.utils

import java.net.URI
import java.net.URISyntaxException

object ValidationUtils {

    /**
     * True only for a well-formed http or https link with a host; anything else, such as the text
     * "null" of a missing key, is false.
     */
    fun urlValidation(url: String): Boolean {
        return try {
            // A relative link parses but has no scheme; a link such as "http:foo" has a scheme but
            // no host. Both give false.
            val uri = URI(url)
            (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty()
        } catch (e: URISyntaxException) {
            false
        }
    }
}
