package com.app.vieutopia.constants

/**
 * App settings. Every value is a plain val in a companion object, so none of them is a
 * compile-time const.
 */
class ConfigurationConstants {
    /**
     * Read as ConfigurationConstants.NAME; being plain vals, none can be an annotation argument.
     */
    companion object {
        // Recents show this many results; twice as many stored trims this many (AigcRepository).
        val GENERATED_IMAGE_LIMIT = 10

        // Device ids made for Google Play users start with the prefix (DevicePreference.getDeviceId).
        val GOOGLE_USER = true
        val GOOGLE_USER_PREFIX = "google_"

        // The first staleness, in days, after which a flexible update is offered.
        val DAYS_FOR_FLEXIBLE_UPDATE_MINIMUN = 1

        // One id for every notification, so a new one replaces the one on screen.
        val FCM_NOTIFICATION_ID = 1

        // Milliseconds between two polls of the image server and between two waiting pictures.
        val WAITING_TIME_INTERVAL = 2000L

        // The picture direction sent with every generate request.
        val PORTRAIT = "portrait"

        // Shared with the image server: access_transmissions takes md5(index + SECRET).
        val SECRET = "vieutopia_aigc_secret"

        val TERMS_AND_CONDITIONS_WEB_TITLE = "Terms and conditions"
        val TERMS_AND_CONDITIONS_WEB_ADDRESS = "https://www.example.com/terms-and-conditions"
        val PRIVACY_AND_POLICY_WEB_TITLE = "Privacy policy"
        val PRIVACY_AND_POLICY_WEB_ADDRESS = "https://www.example.com/privacy-policy"

        // Request code of the in-app update flow, whose result MainActivity reads.
        val APP_UPDATE_CODE = 1001

        // An available version code that is a multiple of this is installed as an immediate update.
        val IMMEDIATE_UPDATE_INDICATOR = 10
    }
}
