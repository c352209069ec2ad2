/*
 * Collects media for one project unit: images, PDFs and up to three video URL fields. A picked
 * image is resolved to a file path, checked against 5 MB and uploaded together with the property
 * type, the unit id and the literal "ProjectUnit". A picked PDF is first copied into internal
 * storage and then uploaded with the unit id. Each request reports back through the ApiListener
 * callbacks, matched by request code. A successful upload appends to `images` or `pdf`, and those
 * lists back the two RecyclerViews. The fragment expects its arguments to hold the pType and pId
 * keys.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentAddProjectUnitStage3Binding
import com.renrovio.selldo.model.leadModel.LeadDocumentUploadResponse
import com.renrovio.selldo.model.leadModel.QuickAddUnitInventoryImagesResp
import com.renrovio.selldo.productsAndServices.quickAddUnit.adapter.ImageAdapter
import com.renrovio.selldo.productsAndServices.quickAddUnit.adapter.PdfAdapter
import com.renrovio.selldo.utils.FileUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Passing `this` to each ApiCall makes this fragment the receiver of onStarted, onSuccess and
 * onFailure for every request it starts.
 */
class AddProjectUnitStage3 : Fragment(), View.OnClickListener, ApiListener {
    lateinit var binding: FragmentAddProjectUnitStage3Binding
    private var imageAdapter: ImageAdapter? = null
    /**
     * Each pair is (server id, url). The delete callback sends `first` to the server, so the order
     * inside the pair matters.
     */
    var images: MutableList<Pair<String, String>> = ArrayList()
    /**
     * Each pair is (name, id), the reverse of `images`. The delete callback sends `second`.
     */
    var pdf: MutableList<Pair<String, String>> = ArrayList()
    var youtubeUrl: ArrayList<String> = ArrayList()
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    var pickPdf: ActivityResultLauncher<Array<String>>? = null
    var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private lateinit var leadRepository: LeadRepository
    var propertyType: String = ""
    var unitId: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_project_unit_stage_3,
            container,
            false
        )
        init()
        return binding.root
    }

    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        // If the argument is missing, `toString()` on the null result gives the text "null", and
        // that text is what gets sent as the property type.
        propertyType = arguments?.getString(PROPERTY_TYPE).toString()
        unitId = arguments?.getString(UNIT_ID).toString()
        binding.uploadImage.setOnClickListener(this)
        binding.pdfFilePicker.setOnClickListener(this)
        binding.addUrl.setOnClickListener(this)
        showListOfPickedImages()
        binding.uploadedPdf.layoutManager = LinearLayoutManager(requireActivity())
        // The server delete is started first, and then the row is removed locally straight away.
        // The position must be read before `removeAt`, because removing the item shifts every
        // later index.
        binding.uploadedPdf.adapter = PdfAdapter(requireActivity(), pdf) { position ->
            ApiCall(this).deleteAsset(leadRepository, pdf[position].second)
            pdf.removeAt(position)
            binding.uploadedPdf.adapter?.notifyItemRemoved(position)
        }
        // Both launchers are registered inside onCreateView, so registration happens before the
        // fragment is started, as the Activity Result API requires.
        pickPdf = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            var file: File? = null
            if (uri != null) {
                file = copyDocumentFromExternalToInternalStorage(uri)
            }
            file?.let {
                // A size limit in megabytes, taken from getFileLength. A PDF of exactly 5 MB fails
                // this check, while an image of exactly 5 MB passes the `<=` test below. A PDF
                // that fails is not uploaded and shows no message.
                if (getFileLength(it) < 5.0F) {
                    val requestBody = it.asRequestBody("/".toMediaTypeOrNull())
                    val part =
                        MultipartBody.Part.createFormData("attachment[]", it.getName(), requestBody)
                    ApiCall(this).uploadLeadPdfDocument(
                        leadRepository,
                        unitId.toRequestBody("text/plain".toMediaTypeOrNull()),
                        part
                    )
                }
            }
        }
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Handle the returned Uri
            if (uri != null) {
                // A null path means no File can be built, so nothing is uploaded. The list refresh
                // below still runs.
                val filePath = FileUtils(context).getPath(uri)
                if (filePath != null) {
                    val file = File(filePath)
                    if (getFileLength(file) <= 5.0F) {
                        uploadImage(filePath)
                    } else {
                        SellDoSnackBar.showSnackBar(
                            requireContext(),
                            binding.root,
                            "Image size cannot exceed 5 MB.",
                            SellDoSnackBar.ERROR
                        )
                    }
                }
                // The upload is asynchronous, so the new image is not in `images` yet. This only
                // rebinds the images already confirmed, and onSuccess adds the new one later.
                if (images.isNotEmpty()) {
                    showListOfPickedImages()
                }
            } else {
              Log.d("PhotoPicker", "No media selected")
            }
        }

        // Index 2 of compoundDrawables is the right drawable. A finger lifted over it clears the
        // field and hides it, which frees a slot for the Add URL button.
        binding.youtubeUrl2.setOnTouchListener { v, event ->
            val drawableRight = binding.youtubeUrl2.compoundDrawables[2] // Index 2 corresponds to the right drawable
            if (drawableRight != null && event.action == MotionEvent.ACTION_UP) {
                // The hit area is the rightmost drawable-width strip of the view. For example,
                // with a width of 600 and a drawable 48 wide, only x values of 552 or more count
                // as a tap on the icon.
                if (event.x.toInt() >= binding.youtubeUrl2.width - drawableRight.bounds.width()) {
                    binding.youtubeUrl2.text.clear()
                    binding.youtubeUrl2.visibility = View.GONE
                    return@setOnTouchListener true
                }
            }
            false
        }
        binding.youtubeUrl3.setOnTouchListener { v, event ->
            val drawableRight = binding.youtubeUrl3.compoundDrawables[2] // Index 2 corresponds to the right drawable
            if (drawableRight != null && event.action == MotionEvent.ACTION_UP) {
                if (event.x.toInt() >= binding.youtubeUrl3.width - drawableRight.bounds.width()) {
                    binding.youtubeUrl3.text.clear()
                    binding.youtubeUrl3.visibility = View.GONE
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    /**
     * Builds a multipart request from three text parts and one `image[]` file part. Whether the
     * upload succeeded is known only later, in onSuccess or onFailure.
     */
    private fun uploadImage(filePathInExternalCache: String) {
        val rvalue = propertyType.toRequestBody("text/plain".toMediaTypeOrNull())
        val rvalue2 = unitId.toRequestBody("text/plain".toMediaTypeOrNull())
        val rvalue3 = "ProjectUnit".toRequestBody("text/plain".toMediaTypeOrNull())
        val file = File(filePathInExternalCache)
        val requestBody = file.asRequestBody("/".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("image[]", file.getName(), requestBody)
        ApiCall(this).quickAddUnitInventoryImages(
            leadRepository, part, rvalue, rvalue2, rvalue3
        )
    }

    /**
     * Returns null when the cursor is null or empty, or when reading DISPLAY_NAME throws, since
     * the file is only recorded after the name is read. If the copy fails later, the partial file
     * is deleted and null is returned.
     */
    private fun copyDocumentFromExternalToInternalStorage(externalUri: Uri): File? {
        var externalFile: File? = null
        // The DISPLAY_NAME column of this cursor supplies the name for the local copy. A second
        // pick with the same name writes over the earlier file in filesDir.
        val cursor = requireActivity().contentResolver.query(externalUri, null, null, null, null, null)
        val internalStoragePath = requireActivity().filesDir.absolutePath
        cursor.use {
            if (it?.moveToFirst() == true) {
                try {
                    val fileNameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val fileName: String = it.getString(fileNameIndex)
                    // Keep only the last path segment so the copy stays inside internal storage
                    val file = File("$internalStoragePath/${File(fileName).name}")
                    externalFile = file
                    requireActivity().contentResolver.openInputStream(externalUri).use { inputStream ->
                        FileOutputStream(file).use { outputStream ->
                            val buffer = ByteArray(1024)
                            var read: Int

                            if (inputStream != null) {
                                // `also` stores each byte count in `read` before it is compared
                                // with -1, and only that many bytes from the buffer are written.
                                // If openInputStream returned null, the loop is skipped and an
                                // empty file is returned.
                                while (inputStream.read(buffer).also { bytesRead -> read = bytesRead } != -1) {
                                    outputStream.write(buffer, 0, read)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.d("EXCEPTION", e.message.toString())
                    externalFile?.delete()
                    externalFile = null
                }
            }
        }
        return externalFile
    }

    /**
     * These are the argument keys that init reads. A caller must put the property type and the
     * unit id under them.
     */
    companion object {
        const val PROPERTY_TYPE = "pType"
        const val UNIT_ID = "pId"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.uploadImage -> {
                // The count covers only uploads the server has confirmed, since `images` grows
                // only in onSuccess. Images still uploading are not counted toward the 15.
                if (images.size < 15) {
                    pickMedia?.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        requireContext(),
                        binding.root,
                        "Maximum 15 images are allowed to upload",
                        SellDoSnackBar.ERROR
                    )
                }
            }

            R.id.pdfFilePicker -> {
                if (pdf.size < 3) {
                    pickPdf?.launch(arrayOf("application/pdf"))
                } else {
                    SellDoSnackBar.showSnackBar(
                        requireContext(),
                        binding.root,
                        "Maximum 3 PDFs are allowed to upload",
                        SellDoSnackBar.ERROR
                    )
                }
            }

            R.id.add_Url -> {
                // The first URL field is not checked here. A press shows field 2 first and then
                // field 3. If field 3 is visible but field 2 was closed, the next press shows
                // field 2 again instead of reporting the limit.
                if (binding.youtubeUrl3.visibility == View.VISIBLE && binding.youtubeUrl2.visibility == View.VISIBLE) {
                    SellDoSnackBar.showSnackBar(
                        requireContext(),
                        binding.root,
                        "Limit Reached! A maximum of 3 URLs can be added",
                        SellDoSnackBar.ERROR
                    )
                    return
                } else if (binding.youtubeUrl2.visibility == View.VISIBLE) {
                    binding.youtubeUrl3.visibility = View.VISIBLE
                } else {
                    binding.youtubeUrl2.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A new adapter is built over the same `images` list on every call, and it is shown in a
     * three-column grid.
     */
    private fun showListOfPickedImages() {
        imageAdapter = ImageAdapter(
            context,
            images
        ) { position ->
            ApiCall(this).deleteInventoryImages(leadRepository, (images[position].first))
            images.removeAt(position)
            imageAdapter?.notifyItemRemoved(position)
        }
        binding.uploadedImages.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.uploadedImages.adapter = imageAdapter
    }

    /**
     * Bytes divided by 1,048,576 gives megabytes. For example, 6,291,456 bytes gives 6.0, which is
     * over both size limits.
     */
    private fun getFileLength(file: File) = file.length().div((1024 * 1024F))

    /**
     * Every request shows the shared GIF progress indicator. Only the image upload and request
     * code 207 also show their own inline progress bar.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_QUICK_ADD_UNIT_INVENTORY_IMAGES -> binding.imageUploadProgress.visibility =
                View.VISIBLE

            207 -> binding.pdfUploadProgress.visibility = View.VISIBLE
        }
        GifProgress.instance.showProgress(requireActivity())
    }

    /**
     * Request code 207 is handled by casting the response to LeadDocumentUploadResponse. A missing
     * name or id is stored as an empty string.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        GifProgress.instance.dismissProgress()
        when (requestCode) {
            207 -> {
                binding.pdfUploadProgress.visibility = View.GONE
                response as LeadDocumentUploadResponse
                pdf.add(Pair(response.name ?: "", response.id ?: ""))
                binding.uploadedPdf.adapter?.notifyDataSetChanged()
            }

            // The image row was already removed when the delete was tapped, so this only rebinds
            // the grid.
            LeadRepository.API_GET_DELETE_IMAGE -> showListOfPickedImages()

            LeadRepository.API_QUICK_ADD_UNIT_INVENTORY_IMAGES -> {
                binding.imageUploadProgress.visibility = View.GONE
                response as QuickAddUnitInventoryImagesResp
                images.add(Pair(response.id.toString(), response.url.toString()))
                showListOfPickedImages()
            }
        }
    }

    /**
     * The progress bar matching the request is hidden, and the server message is shown. Local
     * lists are left as they are.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.instance.dismissProgress()
        when (requestCode) {
            LeadRepository.API_QUICK_ADD_UNIT_INVENTORY_IMAGES -> binding.imageUploadProgress.visibility = View.GONE

            207 -> binding.pdfUploadProgress.visibility = View.GONE
        }
        SellDoSnackBar.showSnackBar(context, binding.root, message, SellDoSnackBar.ERROR)
    }

}
