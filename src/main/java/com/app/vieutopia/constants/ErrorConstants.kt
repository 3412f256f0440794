package com.app.vieutopia.constants

/**
 * Texts shown to the user and the HTTP codes that AigcViewModel.networkErrorMessage tells apart.
 * Every value is a plain val in a companion object, so none of them is a compile-time const.
 */
class ErrorConstants {
    companion object {
        val NO_CONNECTION = "No connection. Please check your network and try again."
        val SERVER_WRONG = "Something went wrong on our server. Please try again later."
        val NO_PROMPT = "Please enter a prompt first."

        /**
         * Any code other than these two counts as no connection; AigcViewModelTest checks this
         * with 404.
         */
        val SUCCESS_CODE = 200
        val SERVER_WRONG_CODE = 500
    }
}
