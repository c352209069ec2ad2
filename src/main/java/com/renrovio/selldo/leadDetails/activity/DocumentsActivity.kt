/*
 * Shows the documents attached to one lead and lets the user upload a new file, download a
 * document or open one in another app. On creation the lead id is read from the intent, the list
 * request is fired and a LiveData observer rebuilds the adapter each time the list callback posts
 * a result, while the ApiListener callbacks switch the shimmer and progress indicators on and off.
 * An upload runs from the button through a read-permission check and a picker to onActivityResult,
 * which turns the picked content into a File and sends it as multipart; a successful upload
 * reloads the list. On API levels above Q no storage permission is asked: the upload picker is
 * ACTION_OPEN_DOCUMENT and the picked content is copied into filesDir, while older levels use
 * ACTION_GET_CONTENT and resolve a filesystem path. url and fileName are shared state, written
 * before a write-permission request so its result callback can still download the right document.
 */
package com.renrovio.selldo.leadDetails.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityDocumentsBinding
import com.renrovio.selldo.leadDetails.adapter.DocumentAdapter
import com.renrovio.selldo.leadDetails.interfaces.DocumentActionListner
import com.renrovio.selldo.model.constantModel.ConstantApiParams
import com.renrovio.selldo.model.leadModel.LeadDocumentUploadResponse
import com.renrovio.selldo.model.leadModel.LeadDocumentsResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DocumentsActivity : AppCompatActivity(), ApiListener, View.OnClickListener,
    DocumentActionListner {

    private lateinit var dataBind: ActivityDocumentsBinding
    private lateinit var leadRepository: LeadRepository
    /**
     * Nullable, because getClient() itself may return null; it is passed on as is to
     * LeadRepository in init().
     */
    private val apiInterface =
        ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Stays empty when the intent has no lead id extra, and is still sent in the list and upload
     * requests.
     */
    private var leadId = ""
    /**
     * Written by onDocumentItemClick before the permission flow starts, and read again in
     * onRequestPermissionsResult once write permission is granted.
     */
    private var url = ""
    private var fileName = ""
    /**
     * Holds the latest list from the server. onDocumentItemClick reads items from its value by
     * adapter position, so the adapter must always be built from this same list.
     */
    private val documents = MutableLiveData<ArrayList<LeadDocumentsResponse>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_documents)
        if (intent.hasExtra("key_lead_id")) {
            // orEmpty turns a null extra into an empty string, so leadId is never null.
            leadId = intent.getStringExtra("key_lead_id").orEmpty()
        }
        // Runs only after dataBind is assigned, because init() reads views from the binding.
        init()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_upload_doc -> setupReadPermissions()
            // Goes through onBackPressed so the close button also plays the slide-out animation.
            R.id.image_close -> onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Above Q both setup methods skip the runtime request entirely, so any result that arrives
        // there is ignored.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) return
        if (requestCode == PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE) {
            // An empty grantResults array means the request was cancelled, and it is treated like
            // a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Read permission granted, so the ACTION_GET_CONTENT picker opens and its result
                // returns under ACTIVITY_REQUEST_CODE.
                redirectToStorage(EXTERNAL)
            } else {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.rootDocuments,
                    getString(R.string.message_enable_storage_permission),
                    SellDoSnackBar.ERROR
                )
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Downloads with the url and fileName stored before the permission request was
                // made.
                AppUtils.downloadFile(this, url, fileName, dataBind.rootDocuments)
            } else {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.rootDocuments,
                    getString(R.string.message_enable_storage_permission),
                    SellDoSnackBar.ERROR
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns a non-OK result, so nothing is uploaded and no message is
        // shown.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                val returnUri = data?.data
                try {
                    // A null path (unknown authority, or no data column) leaves filePath null, and
                    // then nothing is uploaded and no message is shown. Exceptions thrown while
                    // resolving the path fall to the catch below.
                    val filePath: File? = getRealPathFromURI(returnUri)?.let { File(it) }
                    filePath?.let { uploadLeadDocuments(it) }
                } catch (e: Exception) {
                    SellDoSnackBar.showSnackBar(
                        this, dataBind.rootDocuments,
                        getString(R.string.error_invalid_file), SellDoSnackBar.ERROR
                    )
                }
            }
            if (requestCode == ACTIVITY_FOR_INTERNAL_STORAGE_REQUEST_CODE) {
                val returnUri = data?.data
                try {
                    // A null uri or a null copy result throws on the non-null assertion, which the
                    // catch reports as an invalid file.
                    val filePath = copyDocumentFromExternalToInternalStorage(returnUri!!)
                    uploadLeadDocuments(filePath!!)
                } catch (e: Exception) {
                    SellDoSnackBar.showSnackBar(
                        this, dataBind.rootDocuments,
                        getString(R.string.error_invalid_file), SellDoSnackBar.ERROR
                    )
                }
            }
        }
    }

    /**
     * Turns a picked uri into a filesystem path by provider authority. External storage doc ids
     * are split on the colon: "primary:Docs/a.pdf" gives the storage root plus "/Docs/a.pdf".
     * Download uris first try the display name under the Download folder, and failing that map the
     * numeric id to a public_downloads content uri. Media ids such as "image:42" pick the images,
     * video or audio collection and query "_id=?" with "42". Content uris are then queried for the
     * "_data" column and file uris return their path; anything else gives null.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun getRealPathFromURI(contentUri: Uri?): String? {
        var uri: Uri? = contentUri
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // DocumentProvider
        when (contentUri?.authority) {
            PATH_EXTERNAL_DOCUMENT -> {
                val docId: String =
                    DocumentsContract.getDocumentId(contentUri)
                val split =
                    docId.split(":".toRegex()).toTypedArray()
                return Environment.getExternalStorageDirectory()
                    .toString() + "/" + split[1]
            }
            PATH_PROVIDER_DOCUMENT -> {
                val fileName: String? = getFilePath(this, contentUri)
                if (fileName != null)
                    // Only the display name is used here, and the folder is always taken to be
                    // Download.
                    return Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                val id: String =
                    DocumentsContract.getDocumentId(contentUri)
                val downloadPath =
                    Uri.parse("content://downloads/public_downloads")
                uri = ContentUris.withAppendedId(
                    downloadPath,
                    java.lang.Long.valueOf(id)
                )
            }
            PATH_MEDIA_DOCUMENT -> {
                val docId: String =
                    DocumentsContract.getDocumentId(contentUri)
                val split =
                    docId.split(":".toRegex()).toTypedArray()
                // A type other than image, video or audio leaves uri as the original content uri,
                // but the _id selection below is still applied to it.
                when (split.first()) {
                    "image" -> uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                selection = "_id=?"
                selectionArgs = arrayOf(split[1])
            }
        }
        // uri is either the original contentUri or the one rebuilt above, so this check also
        // covers authorities that matched no branch.
        if ("content".equals(uri?.scheme, ignoreCase = true)) {
            // Google Photos content uri
            if ("com.google.android.apps.photos.content" == uri?.authority)
                // Uris from this authority return their last path segment as the path, with no
                // query.
                return uri?.lastPathSegment
            val projection = arrayOf("_data")
            try {
                val cursor: Cursor? = uri?.let {
                    // Queries through ConstantApiParams.context rather than this activity; if that
                    // context is null the cursor is null and the method returns null.
                    ConstantApiParams.context?.contentResolver?.query(
                        it, projection, selection,
                        selectionArgs, null
                    )
                }
                cursor?.use { c ->
                    val indexOrThrow: Int? = c.getColumnIndexOrThrow("_data")
                    if (c.moveToFirst()) {
                        // Only the first row is read.
                        return indexOrThrow?.let { c.getString(it) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if ("file".equals(uri?.scheme, ignoreCase = true)) {
            return uri?.path
        }
        return null
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // 103: documents list request, 104: document upload request
        if (requestCode == LeadRepository.API_GET_LEAD_DOCUMENTS) {
            // Shows the shimmer and hides the list until either the observer in init() or
            // onFailure switches them back.
            dataBind.shimmerListDocument.startShimmer()
            AppUtils.show(dataBind.shimmerListDocument)
            AppUtils.hide(dataBind.swipeRefreshListDocument)
        } else if (requestCode == LeadRepository.API_UPLOAD_LEAD_DOCUMENTS) {
            // The progress dialog is dismissed in either onSuccess or onFailure for the upload
            // request.
            GifProgress.getInstance().showProgress(this)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        if (requestCode == LeadRepository.API_GET_LEAD_DOCUMENTS) {
            try {
                val responseList =
                    response as ArrayList<LeadDocumentsResponse>
                // postValue hands the list to the observer in init(), which rebuilds the adapter
                // on the main thread.
                documents.postValue(responseList)
            } catch (e: Exception) {
            }
        } else if (requestCode == LeadRepository.API_UPLOAD_LEAD_DOCUMENTS) {
            try {

                // Dismissed before the response is checked, so the dialog closes whether the
                // upload reported errors or not.
                GifProgress.getInstance().dismissProgress()
                AnalyticsConsts.setAnalyticsData("action_upload_document")
                val responseData =
                    response as LeadDocumentUploadResponse
                // Only the first server error is shown. With no errors the list is fetched again
                // so the new document appears, and that fetch shows the shimmer again through
                // onStarted.
                if (!responseData.errors.isNullOrEmpty()) {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.rootDocuments,
                        responseData.errors?.firstOrNull() ?: getString(R.string.error_invalid_file),
                        SellDoSnackBar.ERROR
                    )
                } else
                    ApiCall(this).getLeadDocuments(leadRepository, leadId)
            } catch (e: Exception) {
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Puts the list state back as the observer would, including ending a swipe-to-refresh in
        // progress.
        if (requestCode == LeadRepository.API_GET_LEAD_DOCUMENTS) {
            dataBind.shimmerListDocument.stopShimmer()
            AppUtils.hide(dataBind.shimmerListDocument)
            AppUtils.show(dataBind.swipeRefreshListDocument)
            dataBind.swipeRefreshListDocument.isRefreshing = false
        } else if (requestCode == LeadRepository.API_UPLOAD_LEAD_DOCUMENTS) {
            GifProgress.getInstance().dismissProgress()
        }
        // The server message is shown for every failed request, whatever its request code.
        SellDoSnackBar.showSnackBar(
            this,
            dataBind.rootDocuments,
            message,
            SellDoSnackBar.ERROR
        )
    }

    private fun init() {
        // Empty List Message
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_doc_found)
        // Set Adapter
        dataBind.listDocument.apply {
            layoutManager = LinearLayoutManager(this@DocumentsActivity)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        // Access LeadsRepository Repository
        leadRepository = LeadRepository(apiInterface)

        // Api Call
        ApiCall(this).getLeadDocuments(
            leadRepository, leadId,
        )
        // Set Observers
        documents.observe(this) {
            // Builds a new adapter for every list that arrives, rather than updating the old one.
            dataBind.listDocument.adapter =
                DocumentAdapter(it, this@DocumentsActivity)
            // Stop loading indicators
            dataBind.shimmerListDocument.stopShimmer()
            AppUtils.hide(dataBind.shimmerListDocument)
            AppUtils.show(dataBind.swipeRefreshListDocument)
            dataBind.swipeRefreshListDocument.isRefreshing =
                false
            dataBind.viewListEmpty.rootEmptyView.visibility =
                if (dataBind.listDocument.adapter?.itemCount!! >= 1)
                    View.GONE
                else View.VISIBLE
        }
        // Reload documents on swipe refresh
        dataBind.swipeRefreshListDocument.setOnRefreshListener {
            // Each pull re-runs the list request, and onStarted shows the shimmer again.
            ApiCall(this).getLeadDocuments(leadRepository, leadId)
        }
        // Event Listeners
        dataBind.imageUploadDoc.setOnClickListener(this)
        dataBind.imageClose.setOnClickListener(this)
    }

    /**
     * Gets write access before a download. Above Q it downloads straight away; if permission is
     * already granted it also downloads; otherwise it asks with request code 102, first showing a
     * rationale dialog when the system says one is needed. Closing that dialog without pressing OK
     * sends no request.
     */
    private fun setupWritePermissions() {
        val permissionCheck =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            AppUtils.downloadFile(this, url, fileName, dataBind.rootDocuments)
            return
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val builder = MaterialAlertDialogBuilder(this)
                builder.setMessage(
                    getString(
                        R.string.message_enable_storage_message,
                        "download"
                    )
                ).setTitle(getString(R.string.message_request_permission))
                builder.setPositiveButton(
                    "OK"
                ) { _, _ ->
                    makeRequest(false)
                }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            } else {
                makeRequest(false)
            }
        } else {
            AppUtils.downloadFile(this, url, fileName, dataBind.rootDocuments)
        }
    }

    /**
     * Same flow as setupWritePermissions, for uploads. Above Q it opens the ACTION_OPEN_DOCUMENT
     * picker, which needs no storage permission. With permission granted it opens the GET_CONTENT
     * picker; otherwise it asks with request code 101.
     */
    private fun setupReadPermissions() {
        val permissionCheck = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            redirectToStorage(INTERNAL)
            return
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                val builder = MaterialAlertDialogBuilder(this)
                builder.setMessage(
                    getString(
                        R.string.message_enable_storage_message,
                        "upload"
                    )
                ).setTitle(getString(R.string.message_request_permission))
                builder.setPositiveButton(
                    "OK"
                ) { _, _ ->
                    makeRequest(true)
                }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            } else {
                makeRequest(true)
            }
        } else {
            redirectToStorage(EXTERNAL)
        }
    }

    /**
     * true asks for read with code 101 and false asks for write with code 102, matching the two
     * branches of onRequestPermissionsResult.
     */
    private fun makeRequest(isReadRequest: Boolean) {
        if (isReadRequest) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * EXTERNAL opens a chooser over ACTION_GET_CONTENT whose result comes back under code 103.
     * INTERNAL opens ACTION_OPEN_DOCUMENT limited to openable items, with result code 104. Any
     * other value does nothing.
     */
    private fun redirectToStorage(storageType: String) {
        if (storageType == EXTERNAL) {
            val intent = Intent()
            intent.type = "*/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(intent, getString(R.string.select_document)),
                ACTIVITY_REQUEST_CODE
            )
        } else if (storageType == INTERNAL) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            startActivityForResult(
                intent,
                ACTIVITY_FOR_INTERNAL_STORAGE_REQUEST_CODE
            )
        }
    }

    /**
     * Copies the picked content into filesDir under its display name and returns that file. It
     * returns null when the cursor is null or empty, or when any step throws, in which case a
     * partly written file is deleted.
     */
    private fun copyDocumentFromExternalToInternalStorage(uri: Uri): File? {
        val returnCursor: Cursor? = this.contentResolver.query(uri, null, null, null, null, null)
        val path = this.filesDir.absolutePath
        var file: File? = null
        returnCursor?.use {
            if (it.moveToFirst()) {
                try {
                    val name: String = File(it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))).name
                    val target = File(path, name)
                    // The display name is reduced to its last segment, so a name like "../x"
                    // becomes "x". Empty, "." and ".." are rejected, and the canonical check keeps
                    // the target directly inside filesDir. A rejected name throws into the catch
                    // below, which logs it and returns null.
                    if (name.isEmpty() || name == "." || name == ".." ||
                        !target.canonicalPath.startsWith(File(path).canonicalPath + File.separator)
                    ) throw IOException("Invalid file name")
                    file = target
                    // The provider stream is opened only after the target name has passed the
                    // check above.
                    val inputStream: InputStream? = this.contentResolver.openInputStream(uri)
                    FileOutputStream(file).use { outputStream ->
                        val buf = ByteArray(1024)
                        var len: Int
                        inputStream?.use { input ->
                            while (input.read(buf).also { count -> len = count } != -1) outputStream.write(buf, 0, len)
                        }
                    }
                    // Returning from inside use still closes the cursor.
                    return file
                } catch (ex: Exception) {
                    Log.d("EXCEPTION", ex.message.toString())
                    // file is still null if the failure came before the target was assigned, so
                    // nothing is deleted then.
                    file?.delete()
                    file = null
                }
            } else {
                file = null
            }
        }
        return file
    }

    /**
     * Returns the DISPLAY_NAME of the first row, not a full path, or null when the uri is null,
     * the cursor is null or it has no rows.
     */
    private fun getFilePath(context: Context, uri: Uri?): String? {
        val projection = arrayOf(
            MediaStore.MediaColumns.DISPLAY_NAME
        )
        if (uri == null) return null
        val cursor: Cursor? =
            context.contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                return it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
            }
        }
        return null
    }

    private fun uploadLeadDocuments(file: File) {
        // The file goes in the part named "attachment[]" under its own name, next to the lead id
        // sent as a text/plain part.
        val requestBody: RequestBody = file.asRequestBody("/".toMediaTypeOrNull())
        val fileToUpload: MultipartBody.Part =
            MultipartBody.Part.createFormData("attachment[]", file.name, requestBody)
        val leadNo: RequestBody = leadId.toRequestBody("text/plain".toMediaTypeOrNull())
        ApiCall(this).uploadLeadDocuments(leadRepository, leadNo, fileToUpload)
    }

    /**
     * position indexes documents.value, the same list the adapter was built from. Event types
     * other than "download" and "view" are ignored.
     */
    override fun onDocumentItemClick(position: Int, eventType: String) {
        if (eventType == "download") {
            // fileName is updated even when the item has no url, and in that case no download
            // starts.
            fileName = documents.value?.get(position)?.name.orEmpty()
            documents.value?.get(position)?.url?.let {
                url = it
                // The url and fileName stored above are what the download uses, either now or
                // after the permission result comes back.
                setupWritePermissions()
            }
        } else if (eventType == "view") {
            documents.value?.get(position)?.url?.let {
                url = it
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://$url"
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse(url)
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    // Shown when no installed app can handle the view intent.
                    SellDoSnackBar.showSnackBar(
                        this, dataBind.rootDocuments,
                        getString(R.string.error_opening_document), SellDoSnackBar.ERROR
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Provider authorities that getRealPathFromURI compares against the picked uri.
         */
        val PATH_EXTERNAL_DOCUMENT = "com.android.externalstorage.documents"
        val PATH_PROVIDER_DOCUMENT = "com.android.providers.downloads.documents"
        val PATH_MEDIA_DOCUMENT = "com.android.providers.media.documents"
        /**
         * Picker choice passed to redirectToStorage: EXTERNAL is the GET_CONTENT flow and INTERNAL
         * is the OPEN_DOCUMENT flow.
         */
        private const val EXTERNAL = "external"
        private const val INTERNAL = "internal"
        /**
         * 101 and 102 come back through onRequestPermissionsResult, while 103 and 104 come back
         * through onActivityResult.
         */
        private const val PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE = 101
        private const val PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 102
        private const val ACTIVITY_REQUEST_CODE = 103
        private const val ACTIVITY_FOR_INTERNAL_STORAGE_REQUEST_CODE = 104
    }
}
