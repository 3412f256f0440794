package com.app.vieutopia.constants

/**
 * Every value is a plain val in a companion object, so none of them is a compile-time const.
 */
class NetworkConstants {
    companion object {
        val VIEUTOPIA_TWITTER = "https://twitter.com/dreamcanvas"


        val HTTPS = "https:"
        /**
         * The image server; the JVM system property vieutopia.server points the app at another one,
         * such as the stand-in that the tests and the start run on this machine.
         */
        val VIEUTOPIA_SERVER: String = System.getProperty("vieutopia.server") ?: "https://api.example"
        /**
         * A String.format template with two %s slots, filled in order with the username and then
         * the index.
         */
        val GENERATED_IMAGE_URL_TEMPLATE = "$VIEUTOPIA_SERVER/apis/access_final?username=%s&index=%s"


    }
}
