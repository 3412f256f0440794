/*
 * Shows a generated image, which comes either from a URL or from an in-memory bitmap held by the
 * activity-scoped AigcViewModel, and lets the user save it to the gallery or share it.
 * onViewCreated logs which entry path was taken and updates a stored count, then sets up the view,
 * the click listeners and the LiveData observers, in that order. Saving and sharing each run in a
 * view-lifecycle coroutine. File and network work runs on IO and JPEG/PNG compression on Default,
 * and toasts and flag resets happen back on the main thread. A boolean per button ignores repeat
 * taps while its coroutine is running, and the shared file's content URI is cached in mUri so
 * later shares reuse it.
 */
package com.app.vieutopia.uiLayer.fragments

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.app.vieutopia.R
import com.app.vieutopia.constants.ErrorConstants
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.app.vieutopia.databinding.FragmentAigcResultPageBinding
import com.app.vieutopia.uiLayer.viewmodels.AigcViewModel
import com.app.vieutopia.utils.FirebaseUserBehaviorUtils
import com.bumptech.glide.Glide
import com.google.android.material.transition.MaterialFadeThrough

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIGCResultPageFragment : Fragment() {


    private val aigcViewModel: AigcViewModel by activityViewModels()
    private var _binding: FragmentAigcResultPageBinding? = null
    private val binding get() = _binding!!

    /**
     * Request code for the storage permission asked for below API 29; that branch returns null, so
     * after granting the user has to tap download again.
     */
    private val EXTERNAL_STORAGE_PERMISSION_CODE = 23

    /**
     * Content URI of the cached share file; once set, shareImage skips writing the file again for
     * the rest of this fragment instance.
     */
    private var mUri: Uri? = null


    /**
     * Set when a tap starts a save or share and cleared by that coroutine, so a second tap in the
     * meantime does nothing.
     */
    private var downloadButtonClicked = false
    private var shareButtonClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
    }

    //The responsibility of the onCreateView override is to
    // bind the inflated view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentAigcResultPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null in-memory bitmap selects the enterResultPage event; otherwise the
        // recents-page event is logged.
        if (aigcViewModel.bitmapOfResultImage.value != null) {
            FirebaseUserBehaviorUtils.enterResultPage()
        } else {
            FirebaseUserBehaviorUtils.enterResultsPageFromRecentsPage()
        }



        // The count is only increased while the preference does not yet report at least two
        // generated images, so it stops changing after that.
        if (!DevicePreference.hasGeneratedAtLeastTwoImages(requireContext().applicationContext))
            DevicePreference.increaseGeneratedImages(requireContext().applicationContext)

        initView()
        setListener()
        observe()
    }

    private fun initView() {
        if (aigcViewModel.uriOfResultImage != "")
            Glide.with(binding.resultIv.context)
                .load(aigcViewModel.uriOfResultImage)
                .placeholder(ColorDrawable(Color.GRAY))
                .into(binding.resultIv)
        // The prompt is inserted into the quote_text format string for the title.
        binding.resultTitleTv.text =
            String.format(resources.getString(R.string.quote_text), aigcViewModel.prompt)
        aigcViewModel.deleteRecents(
            requireContext().applicationContext
        )


    }

    private fun setListener() {
        binding.downloadIv.setOnClickListener {
            // The flag is raised before the save starts; mSaveMediaToStorage lowers it when it
            // finishes or when it bails out for lack of a stream.
            if (!downloadButtonClicked) {
                downloadButtonClicked = true
                mSaveMediaToStorage()
            }
        }

        binding.shareIv.setOnClickListener {
            if (!shareButtonClicked) {
                shareButtonClicked = true
                shareImage()
            }
        }

        binding.homeIv.setOnClickListener {
            FirebaseUserBehaviorUtils.clickHomePageButton()
            // Copies the current prompt and style into the input fields of the shared view model
            // before navigating to home, so they are there to reuse.
            aigcViewModel.userInputPrompt = aigcViewModel.prompt
            aigcViewModel.userSelectedStyle = aigcViewModel.style
            findNavController().navigate(R.id.action_global_home_dest)
        }

        binding.leftArrowIv.setOnClickListener {
            // Only the bitmap case logs the back-icon event; the back stack is popped either way.
            if (aigcViewModel.bitmapOfResultImage.value != null) {
                FirebaseUserBehaviorUtils.backHomePageByBackIcon()
            }
            findNavController().popBackStack()
        }

        binding.resultIv.setOnClickListener {
            // Tapping the image toggles the overlay of other controls between visible and gone.
            if (binding.resultOthersCl.visibility == View.VISIBLE) {
                binding.resultOthersCl.visibility = View.GONE
            } else {
                binding.resultOthersCl.visibility = View.VISIBLE
            }
        }
    }

    private fun observe() {
        // Bound to the view lifecycle, so no bitmap arrives after the binding is cleared; null
        // emissions are ignored.
        aigcViewModel.bitmapOfResultImage.observe(viewLifecycleOwner) {
            it?.apply {
                binding.resultIv.setImageBitmap(this)
            }
        }

        aigcViewModel.errorMessage.observe(viewLifecycleOwner) { errorId ->
            errorId?.apply {
                // After the toast the error is reset, so that LiveData does not replay the same
                // message to an observer added later, such as after the view is recreated.
                viewLifecycleOwner.lifecycleScope.launch {
                    Toast.makeText(
                        requireActivity(),
                        errorId,
                        Toast.LENGTH_LONG
                    ).show()
                    aigcViewModel.resetErrorMessage()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared to release the view hierarchy; the view model outlives this view because it is
        // scoped to the activity.
        _binding = null
        aigcViewModel.resetResultPageRelatedVariables()


    }


    /**
     * Saves the result as a JPEG named after the current epoch milliseconds, so successive saves
     * get distinct names. It obtains an output stream first and then fills it from either the
     * in-memory bitmap or the downloaded URL.
     */
    private fun mSaveMediaToStorage() {

        FirebaseUserBehaviorUtils.clickDownloadButton()
        viewLifecycleOwner.lifecycleScope.launch {
            //in order to start writing the file we need something of type OutputStream
            // called fos ('file output stream'), then write a JPG into it.
            var fos = withContext(Dispatchers.IO) {
                val filename = "${System.currentTimeMillis()}.jpg"
                //working with images requires different code depending on the version of Android.
                var fos: OutputStream? = null
                // Android 10 (API 29) and up write through MediaStore.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On API 29 and up, a row is inserted into MediaStore under Pictures and a
                    // stream is opened on it; if the insert or the open returns null, fos stays
                    // null.
                    requireActivity().contentResolver?.also { resolver ->
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_PICTURES
                            )
                        }
                        val imageUri: Uri? = resolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                        //openOutputStream returns a stream an application can write to to
                        // send data to the content provider or null.
                        fos = imageUri?.let {
                            resolver.openOutputStream(it)
                        }
                    }
                } else {
                    // in earlier APIs we are going to need to carry out the following
                    val permissionStatus = ActivityCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )

                    if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                        //ask for permission
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            EXTERNAL_STORAGE_PERMISSION_CODE
                        )
                        return@withContext null
                    } else {
                        // Below API 29 the file is written directly into the public Pictures
                        // directory.
                        @Suppress("DEPRECATION") val imagesDir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        val image = File(imagesDir, filename)
                        fos = image.outputStream()
                    }
                }
                fos
            }

            // No stream means nothing can be written; the flag is lowered so the user can retry.
            if (fos == null) {
                downloadButtonClicked = false
                return@launch
            }
            if (aigcViewModel.uriOfResultImage == "") {
                //compress the in-memory bitmap into the output stream
                withContext(Dispatchers.Default) {
                    // use closes the MediaStore or file stream after compressing at quality 100.
                    fos.use {
                        aigcViewModel.bitmapOfResultImage.value?.compress(
                            Bitmap.CompressFormat.JPEG, 100,
                            it
                        )
                    }
                }
                downloadButtonClicked = false
                Toast.makeText(context, getString(R.string.saved), Toast.LENGTH_SHORT).show()
            } else {
                //get the bitmap from the url:
                val inputStream = withContext(Dispatchers.IO) {
                    // The download runs on IO; an IOException posts NO_CONNECTION, which the
                    // errorMessage observer shows as a toast.
                    try {
                        val url = URL(aigcViewModel.uriOfResultImage)
                        url.openConnection().getInputStream()
                    } catch (e: IOException) {
                        aigcViewModel.setErrorMessage(ErrorConstants.NO_CONNECTION)
                        null
                    }
                }

                if (inputStream == null) {
                    // The already opened output stream is closed before giving up, because it will
                    // not reach a use block.
                    withContext(Dispatchers.IO) { fos.close() }
                    downloadButtonClicked = false
                    return@launch
                }

                withContext(Dispatchers.Default) {
                    fos.use {
                        // The downloaded bytes are decoded to a bitmap and re-encoded as JPEG;
                        // both streams are closed by their use blocks.
                        inputStream.use { input -> BitmapFactory.decodeStream(input) }.compress(
                            Bitmap.CompressFormat.JPEG, 100, it
                        )
                    }
                }

                downloadButtonClicked = false
                Toast.makeText(context, getString(R.string.saved), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Shares the cached URI directly if it exists. Otherwise it writes the image into app cache,
     * exposes it through FileProvider and then shares it.
     */
    private fun shareImage() {
        FirebaseUserBehaviorUtils.clickShareButton()
        if (mUri != null) {
            share()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {

                val filePath = withContext(Dispatchers.IO) {
                    try {
                        // The path is always cache/images/shared_image.png, so each new share
                        // overwrites the previous file.
                        val dir = File(requireContext().cacheDir, "images")
                        dir.mkdirs()
                        File(dir, "shared_image.png")
                    } catch (e: IOException) {
                        aigcViewModel.setErrorMessage(
                            "IOException while trying to write file for sharing: ${e.message}"
                        )
                        null
                    }
                }
                if (filePath == null)
                    return@launch

                val fos: FileOutputStream = withContext(Dispatchers.IO) {
                    FileOutputStream(filePath)
                }


                // The in-memory bitmap is written as PNG; Bitmap.compress ignores the quality
                // value of 90 for PNG because that format is lossless.
                if (aigcViewModel.uriOfResultImage == "") {
                    withContext(Dispatchers.Default) {
                        aigcViewModel.bitmapOfResultImage.value?.compress(
                            Bitmap.CompressFormat.PNG, 90,
                            fos
                        )
                    }
                } else {
                    val inputStream: InputStream? = withContext(Dispatchers.IO) {
                        try {
                            val url = URL(aigcViewModel.uriOfResultImage)
                            url.openConnection().getInputStream()
                        } catch (e: IOException) {
                            aigcViewModel.setErrorMessage(ErrorConstants.NO_CONNECTION)
                            null

                        }
                    }
                    if (inputStream == null) {
                        // The file stream is closed and the share flag lowered, because the
                        // flush/close step below is skipped on this path.
                        withContext(Dispatchers.IO) { fos.close() }
                        shareButtonClicked = false
                        return@launch
                    }
                    withContext(Dispatchers.Default) {
                        inputStream.use { BitmapFactory.decodeStream(it) }.compress(
                            Bitmap.CompressFormat.PNG, 90, fos
                        )

                    }


                }


                // Close the file and expose it through the FileProvider
                val result = withContext(Dispatchers.IO) {

                    // Flushing and closing happen before the URI is built, so the receiving app
                    // reads a complete file; the authority "com.app.vieutopia" must match a
                    // FileProvider declared in the manifest.
                    try {
                        fos.flush()
                        fos.close()
                        mUri = filePath?.let {
                            FileProvider.getUriForFile(
                                requireContext(), "com.app.vieutopia", it
                            )
                        }
                        true
                    } catch (e: IOException) {
                        aigcViewModel.setErrorMessage(
                            "IOException while trying to write file for sharing: ${e.message}"
                        )
                        false

                    }

                }
                // The share is only launched when the file was closed and its URI stored;
                // otherwise the button is released for a retry.
                if (result)
                    share()
                else
                    shareButtonClicked = false
            }
        }
    }

    private fun share() {
        // Sends the content URI as EXTRA_STREAM with a temporary read grant, so the receiving app
        // can open the cached file without storage permissions.
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, mUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/png"
        }
        startActivity(intent)
        // The flag is lowered right after the activity is started, not when the other app
        // finishes.
        shareButtonClicked = false
    }
}
