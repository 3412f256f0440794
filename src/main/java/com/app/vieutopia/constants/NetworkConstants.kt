package com.app.vieutopia.constants

/**
 * Every value is a plain val in a companion object, so none of them is a compile-time const.
 */
class NetworkConstants {
    companion object {
        val VIEUTOPIA_TWITTER = "https://twitter.com/dreamcanvas"


        val HTTPS = "https:"
        val VIEUTOPIA_SERVER = "https://api.example"
        /**
         * A String.format template with two %s slots, filled in order with the username and then
         * the index.
         */
        val GENERATED_IMAGE_URL_TEMPLATE = "$VIEUTOPIA_SERVER/apis/access_final?username=%s&index=%s"


    }
}
