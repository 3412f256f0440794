package com.app.vieutopia.uiLayer.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.vieutopia.constants.ConfigurationConstants
import com.app.vieutopia.constants.ErrorConstants
import com.app.vieutopia.constants.NetworkConstants
import com.app.vieutopia.constants.ResourceConstants
import com.app.vieutopia.dataLayer.entities.GeneratedImageEntity
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.app.vieutopia.dataLayer.repositories.AigcRepository
import com.app.vieutopia.dataLayer.repositories.EventsRepository
import com.app.vieutopia.dataLayer.repositories.VieutopiaImageRepository
import com.app.vieutopia.utils.FirebaseUserBehaviorUtils
import com.app.vieutopia.utils.NotificationUtils

import java.math.BigInteger
import java.net.URL
import java.security.MessageDigest

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All the variables associated with the AIGC (AI Generated Content) page should be STORED IN THIS
 * [AigcViewModel].
 *
 * Before every AIGC function that uses these variables, call their reset function to ensure these
 * variables are clean.
 *
 * [appIsInBackground] and [isNotified] works together with the notification service.
 * [appIsInBackground] indicates whether the app is currently in the background. [isNotified] ensures
 * the AIGC service will only send one notification in a complete work flow.
 */
class AigcViewModel : ViewModel() {
    private val _errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    val errorMessage: LiveData<String?> = _errorMessage

    // Daily Image. TODO: Cache?
    private val _bitmapOfDailyImage: MutableLiveData<Bitmap?> = MutableLiveData(null)
    val bitmapOfDailyImage: LiveData<Bitmap?> = _bitmapOfDailyImage
    var dailyImagePromp = ""
    var dailyImageStyle = ""

    // Waiting page
    var uriOfResultImage = ""
    var appIsInBackground = false
    var isNotified = false

    // Result page
    private val _bitmapOfResultImage: MutableLiveData<Bitmap?> = MutableLiveData(null)
    val bitmapOfResultImage: LiveData<Bitmap?> = _bitmapOfResultImage
    var userInputPrompt = ""
    var prompt = ""
    var style = 0

    // Recents page
    private val _recents: MutableLiveData<List<GeneratedImageEntity>?> = MutableLiveData(null)
    val recents: LiveData<List<GeneratedImageEntity>?> = _recents

    // Header
    var userSelectedStyle = 0
    var userSelectedBackground: Bitmap? = null

    // Web
    var webTitle = ""
    var webAddress = ""

    // Basic AIGC page
    fun resetErrorMessage() {
        // postValue can be called from any thread. The value lands later on the main thread.
        this._errorMessage.postValue(null)
    }

    fun setErrorMessage(errorMessage: String?) {
        this._errorMessage.postValue(errorMessage)
    }

    /**
     * Set the corresponding error message according to AIGC server's HTTP [code].
     * @return true: if a Wrong HTTP code.
     * @return false: if the success code.
     */
    fun networkErrorMessage(code: Int): Boolean {
        // Only SUCCESS_CODE passes. SERVER_WRONG_CODE shows SERVER_WRONG, and every other code
        // shows NO_CONNECTION. Both failures are also reported with the code as text.
        when (code) {
            ErrorConstants.SERVER_WRONG_CODE -> {
                FirebaseUserBehaviorUtils.somethingWrongHappened(code.toString())
                setErrorMessage(ErrorConstants.SERVER_WRONG)
                return true
            }
            ErrorConstants.SUCCESS_CODE -> {
                return false
            } else -> {
            // Any other code is reported as a connection problem.
                FirebaseUserBehaviorUtils.somethingWrongHappened(code.toString())
                setErrorMessage(ErrorConstants.NO_CONNECTION)
                return true
            }
        }
    }

    fun resetDailyImageRelatedVariables() {
        // Setting value directly must happen on the main thread. The error reset below is posted
        // and may apply after this.
        _bitmapOfDailyImage.value = null
        dailyImagePromp = ""
        dailyImageStyle = ""
        resetErrorMessage()
    }

    fun getDailyImageStyleIndex(): Int {
        // A style not found in stylesToServer, including an empty one, maps to index 0 instead of
        // -1.
        val id = ResourceConstants.stylesToServer.indexOf(dailyImageStyle)
        return when(id) {
            -1 -> 0
            else -> id
        }
    }

    // Daily Image page
    suspend fun getDailyImage() {
        val repository = EventsRepository()
        try {
            val response = repository.getDailyImage()
            // networkErrorMessage has already posted the message when it returns true, so
            // returning is enough.
            if (networkErrorMessage(response.code())) return

            // Success. Fetch image.
            dailyImagePromp = response.body()?.image_of_the_day?.prompt.toString()
            dailyImageStyle = response.body()?.image_of_the_day?.style.toString()

            val inputStream = withContext(Dispatchers.IO) {
                URL(response.body()?.image_of_the_day?.image).openConnection().getInputStream()
            }
            _bitmapOfDailyImage.postValue(withContext(Dispatchers.Default) {
                // use closes the stream after decoding. decodeStream gives null for data it cannot
                // decode, and that null is posted as is.
                inputStream.use { BitmapFactory.decodeStream(it) }
            })
        } catch (e: CancellationException) {
            // The page was left before the picture came: that is no error for the next page to show.
            throw e
        } catch (e: Exception) {
            // TODO: Something wrong happened in the network
            setErrorMessage(ErrorConstants.NO_CONNECTION)
        }
    }

    // Waiting page
    /**
     * User should call a [resetWaitingPageRelatedVariables] before show the waiting page,
     * @see AigcViewModel
     */
    fun resetWaitingPageRelatedVariables() {
        uriOfResultImage = ""
        isNotified = false
        appIsInBackground = false
        resetErrorMessage()
    }

    /**
     * Save [uriOfResultImage] together with [prompt] and [style] to the room database.
     */
    suspend fun saveAigcResultToLocalDatabase(context: Context) {
        withContext(Dispatchers.IO) {
            AigcRepository.saveResult(
                context,
                GeneratedImageEntity(prompt, uriOfResultImage, style))
        }
    }

    /**
     * When a [generateImage] called, it polls the server until the image is ready, posts it to
     * [bitmapOfResultImage], then it automatically calls a [saveAigcResultToLocalDatabase].
     */
    fun generateImage(context: Context) {
        viewModelScope.launch {
            val repository = VieutopiaImageRepository()
            val deviceId = DevicePreference.getDeviceId(context)
            try {
                // style is an index into ResourceConstants.stylesToServer, so it must lie within
                // that list.
                var response = repository.generateImage(
                    deviceId, prompt, ResourceConstants.stylesToServer[style],
                    ConfigurationConstants.PORTRAIT
                )
                if (networkErrorMessage(response.code())) return@launch
                // The whole step 1 body, read as UTF-8 text, is the job id. It keys step 2, every
                // step 3 poll and the result image URL.
                val jobId = response.body()?.byteStream()?.let { String(it.readBytes(), Charsets.UTF_8) }.toString()

                val signature =
                    withContext(Dispatchers.Default) {
                        // The signature sent with step 2 is the MD5 of the job id followed by
                        // ConfigurationConstants.SECRET, in lowercase hex.
                        val bytes =
                            MessageDigest.getInstance("MD5").digest(
                                "${jobId}${ConfigurationConstants.SECRET}".toByteArray()
                            )
                        // BigInteger(1, ...) reads the 16-byte digest as positive, and
                        // toString(16) drops leading zeros, so padStart restores the full 32 hex
                        // digits. For example, a digest starting with byte 0x0a would give 31
                        // digits without padding.
                        BigInteger(1, bytes).toString(16).padStart(32, '0')
                    }

                response = repository.generateImageStep2(deviceId, jobId, signature)
                if (networkErrorMessage(response.code())) return@launch

                response = repository.generateImageStep3(deviceId, jobId)
                if (networkErrorMessage(response.code())) return@launch

                while (true) {
                    // Polling ends only when step 3 answers with an image Content-Type. A missing
                    // header turns into the text "null", which counts as not ready.
                    if (response.raw().header("Content-Type").toString().contains("image/")) {
                        // Format an uri: when dealing with network image, it directly use a link
                        uriOfResultImage =
                            String.format(NetworkConstants.GENERATED_IMAGE_URL_TEMPLATE, deviceId, jobId)

                        // Format a bitmap
                        val inputStream = withContext(Dispatchers.IO) {
                            // uriOfResultImage must keep this link until the save below, because
                            // the saved entity is built from it.
                            URL(uriOfResultImage).openConnection().getInputStream()
                        }

                        // Observe this bitmap to modify result page
                        _bitmapOfResultImage.postValue(withContext(Dispatchers.Default) {
                            inputStream.use { BitmapFactory.decodeStream(it) }
                        })

                        // Save to local storage for recents page to show
                        saveAigcResultToLocalDatabase(context)

                        // Clear the result uri once it has been saved
                        uriOfResultImage = ""

                        // A notification goes out only while the app is in the background.
                        // isNotified keeps it to one per workflow until
                        // resetWaitingPageRelatedVariables clears it.
                        if (appIsInBackground && !isNotified) {
                            NotificationUtils.sendNotification(context)
                            FirebaseUserBehaviorUtils.sendAIGCDoneNotification()
                            isNotified = true
                        }

                        break
                    } else {
                        // The pause between polls runs on the IO dispatcher, so the main thread is
                        // not blocked.
                        withContext(Dispatchers.IO) {
                            Thread.sleep(ConfigurationConstants.WAITING_TIME_INTERVAL)
                        }
                        response = repository.generateImageStep3(deviceId, jobId)
                        // Every poll is checked. Any code other than success ends the loop, and
                        // the error message is already set.
                        if (networkErrorMessage(response.code())) return@launch
                    }
                }
            } catch (e: Exception) {
                // TODO: Maybe No Internet?
                _errorMessage.postValue(ErrorConstants.NO_CONNECTION)
            }
        }
    }

    // Result page
    /**
     * User should call a [resetResultPageRelatedVariables] before edit result image,
     * @see AigcViewModel
     */
    fun resetResultPageRelatedVariables() {
        prompt = ""
        style = 0

        uriOfResultImage = ""
        // Setting value directly, so call this on the main thread.
        _bitmapOfResultImage.value = null

        resetErrorMessage()
    }

    // Recents page
    /**
     * User should call a [resetRecentsPageRelatedVariables] before show recents page,
     * @see AigcViewModel
     */
    fun resetRecentsPageRelatedVariables() {
        // Setting value directly, so call this on the main thread.
        _recents.value = null
    }

    /**
     * Get recents asynchronously and post them to [recents].
     */
    suspend fun getAllRecents(context: Context) {
        withContext(Dispatchers.IO) {
            // postValue is needed here because this runs on an IO thread.
            _recents.postValue(AigcRepository.getAllRecents(context))
        }
    }

    fun deleteRecents(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                AigcRepository.deleteRecents(context)
            }
        }
    }

    fun deleteOneRecents(context: Context, deletedGeneratedImageEntity: GeneratedImageEntity) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                AigcRepository.deleteOneRecents(context, deletedGeneratedImageEntity)
            }
        }
    }
}
