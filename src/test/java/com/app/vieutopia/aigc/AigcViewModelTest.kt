/*
 * Checks two AigcViewModel mappings: HTTP codes to a failure flag and error text, and the daily
 * image's style name to a style index.
 */
package com.app.vieutopia.aigc

import com.app.vieutopia.constants.ErrorConstants
import com.app.vieutopia.uiLayer.viewmodels.AigcViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AigcViewModelTest {

    /**
     * Clears the previous message so each code is judged alone, and idles the main looper so a
     * message posted through it has landed before errorMessage is read.
     */
    private fun AigcViewModel.messageFor(code: Int): Pair<Boolean, String?> {
        resetErrorMessage()
        val failed = networkErrorMessage(code)
        ShadowLooper.idleMainLooper()
        return failed to errorMessage.value
    }

    @Test
    fun networkErrorMessageTellsTheCodesApart() {
        val model = AigcViewModel()
        assertEquals(true to ErrorConstants.SERVER_WRONG, model.messageFor(ErrorConstants.SERVER_WRONG_CODE))
        assertEquals(false to null, model.messageFor(ErrorConstants.SUCCESS_CODE))
        // A code that is neither 200 nor 500, 404 here, counts as a failure and shows the
        // no-connection text.
        assertEquals(true to ErrorConstants.NO_CONNECTION, model.messageFor(404))
    }

    @Test
    fun dailyImageStyleFallsBackToTheIntuitiveStyle() {
        val model = AigcViewModel()
        model.dailyImageStyle = "anime"
        assertEquals(7, model.getDailyImageStyleIndex())
        // An unknown style name falls back to index 0.
        model.dailyImageStyle = "a style the app doesn't know"
        assertEquals(0, model.getDailyImageStyleIndex())
    }
}
