/*
 * Lets a signed-in user change their display name, bio and profile picture. onCreate builds the
 * Retrofit ApiService first and then profileEditWorker, which reads the stored token, UUID, name,
 * bio and picture URL from shared preferences, fills the fields, loads the picture and wires the
 * listeners. Saving sends name and bio as JSON through Volley, and on status 4 writes them back to
 * preferences and closes. Tapping the picture opens the cropper. Its result is decoded into
 * mBitmap, shrunk to under 1 MB on a worker thread, written to a file and posted as multipart
 * through ApiService. So apiService and mBitmap must both be set before multipartImageUpload runs.
 */
package com.mivavel.clientapp.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonParser
import com.mivavel.clientapp.R
import com.mivavel.clientapp.util.ApiService
import com.mivavel.clientapp.util.Logging
import com.mivavel.clientapp.util.TomatoApp

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The fields are set during onCreate and the callbacks rather than in constructors. Most are
 * dereferenced with !! later, so they are expected to be non-null once onCreate has run.
 */
@Suppress("PrivatePropertyName", "DEPRECATION")
class ProfileEditActivity : AppCompatActivity() {

    var context: Context? = null
    var backButton: ImageView? = null
    var userPic: ImageView? = null
    var nameEditText: EditText? = null
    var bioEditText: EditText? = null
    var changeTextView: TextView? = null
    var saveButton: MaterialButton? = null
    var apiService: ApiService? = null
    var requestQueue: RequestQueue? = null

    var userPicRoot: CardView? = null
    /**
     * Holds the bitmap decoded from the last picked or cropped image. compress and
     * multipartImageUpload read it through !!, so it must be set before an upload starts.
     */
    var mBitmap: Bitmap? = null
    var picUri: Uri? = null

    /**
     * Filled from preferences in profileEditWorker; mUserName and mUserBio are then overwritten
     * with the trimmed field text each time Save is pressed.
     */
    var mUserToken: String? = null
    var mUserUUID: String? = null
    var mUserName: String? = null
    var mUserBio: String? = null
    var mUserPicURL: String? = null
    /**
     * Set from each Volley response; mStatusCode picks the branch in doRequest.
     */
    var mStatus: String? = null
    var mStatusCode: Int = 0

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. A successful crop that yields a readable file path goes straight
     * to multipartImageUpload, with no separate confirm step.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) {
        if (it.isSuccessful) {
            // Use the returned uri.
            val uriContent = it.uriContent
            // getUriFilePath gives a file system path for the cropped result; a null path means
            // the image can't be decoded from disk and the unsupported-format toast is shown.
            val uriFilePath = it.getUriFilePath(applicationContext) // optional usage
            try {
                Logging.logD(TAG, "DOC", "OK")
                if (uriFilePath != null) {
                    // decodeFile returns null rather than throwing when the file isn't a decodable
                    // image, hence the null check before uploading.
                    mBitmap = BitmapFactory.decodeFile(uriFilePath)
                    if (mBitmap != null) {
                        multipartImageUpload()
                    } else {
                        Toast.makeText(applicationContext, "Bitmap is null. Try again", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.profile_edit_unsupported),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Logging.logE("ImageGetter", "Erro ao pegar o Bitmap do arquivo selecionado.")
                Logging.logE("ImageGetter", e.toString())
            }

        } else {
            // Reached when the user cancels the cropper or it fails; nothing else happens and the
            // old picture stays.
            Logging.logE(TAG, "Erro ao buscar imagem cropada.")
        }
    }

    /**
     * TAG tags most of the log lines. IMAGE_RESULT is the request code onActivityResult accepts.
     */
    companion object { // Object for static methods
        private const val TAG = "ProfileEditActivity"
        private const val IMAGE_RESULT = 200
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_userprofile_edit)

        // The application context is kept so that Volley, toasts and the API host lookup don't
        // hold on to the activity.
        context = applicationContext
        requestQueue = TomatoApp.getRequestQueue(context)

        // Initializing components
        backButton = findViewById(R.id.back_arrow)
        userPicRoot = findViewById(R.id.user_profile_card)
        userPic = findViewById(R.id.user_profile_picture)
        nameEditText = findViewById(R.id.profile_edit_nameTextInputLayout)
        bioEditText = findViewById(R.id.profile_edit_bioTextInputLayout)
        changeTextView = findViewById(R.id.changePic_txt)
        saveButton = findViewById(R.id.saveButton)

        // Must come before profileEditWorker: the listeners it wires can start an upload, which
        // calls apiService!!.
        initRetrofitClient()
        profileEditWorker()
    }


    /**
     * Reads the stored session and profile values, pre-fills the two fields and attaches the back,
     * save and picture listeners.
     */
    private fun profileEditWorker() {
        // Getting user data from shared prefs
        val userPrefs = getSharedPreferences(TomatoApp().prefsName(), MODE_PRIVATE)

        // User token
        mUserToken = userPrefs.getString("USER_TOKEN", null)
        // User UUID
        mUserUUID = userPrefs.getString("USER_UUID", null)
        // User Bio (may be null)
        val savedBio = userPrefs.getString("USER_BIO", null)
        // User Name (may be null)
        val savedName = userPrefs.getString("USER_NAME", null)

        // Stored values are only copied in when non-empty, so the layout's own text or hint
        // remains otherwise.
        if (!savedName.isNullOrEmpty()) {
            nameEditText!!.setText(savedName)
        }
        if (!savedBio.isNullOrEmpty()) {
            bioEditText!!.setText(savedBio)
        }


        // User Profile Picture URL (may be null)
        mUserPicURL = userPrefs.getString("USER_PROFILE_PICTURE", null)


        // finishAndRemoveTask also removes the task from the recents list, unlike a plain finish.
        backButton!!.setOnClickListener {
            finishAndRemoveTask()
        }

        // Pressing the save changes button
        saveButton!!.setOnClickListener {
            // Trimmed, so a field holding only spaces counts as empty.
            mUserName = nameEditText!!.text.toString().trim()
            mUserBio = bioEditText!!.text.toString().trim()
            val hasName = mUserName!!.isNotEmpty()
            val hasBio = mUserBio!!.isNotEmpty()


            // Example: name left empty, bio "hi" → hasName false, mUserName becomes the stored
            // name (possibly null) and the request is sent; both empty → the screen just closes
            // with no request.
            if (hasName || hasBio) {
                // Keep the stored name when the name field was left empty
                if (!hasName) {
                    mUserName = savedName
                }
                saveButton!!.text = getString(R.string.saving_text)
                // Expects USER_UUID and USER_TOKEN in preferences; the !! throws if either is
                // missing.
                doRequest(mUserUUID!!, mUserToken!!, mUserName, mUserBio)
            } else {
                finish()
            }
        }

        // The card and the "change" label both open the same cropper.
        userPicRoot!!.setOnClickListener {
            startCrop()
        }

        changeTextView!!.setOnClickListener {
            startCrop()
        }

        // Only a non-empty URL is loaded. RESOURCE disk caching keeps the decoded result,
        // skipMemoryCache avoids reusing an older picture held in memory, and the default drawable
        // is the thumbnail shown while it loads.
        if (mUserPicURL != null && mUserPicURL!!.isNotEmpty()) {
            // User has a profile picture set
            Glide.with(this)
                .load(mUserPicURL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .centerCrop()
                .thumbnail(
                    Glide.with(this).load(getDrawable(R.drawable.profile_picture_default)).centerCrop()
                )
                .into(userPic!!)
        }
    }


    /**
     * Posts the token, name and bio to the updatedata endpoint. The response handler shows the
     * outcome, stores accepted values and restores the Save label. userID is only written to the
     * log and is not part of the body.
     */
    @Suppress("SameParameterValue")
    fun doRequest(userID: String, mUserToken: String, mUserName: String?, mUserBio: String?) {

        // Preparing data do send to server
        val jsonObject = JSONObject()
        val app = TomatoApp()
        // The endpoint is the SSL API host plus "/updatedata/", so the host is expected without a
        // trailing slash.
        val url = app.getAPIHostSSL(context) + "/updatedata/"
        try {
            jsonObject.put("token", mUserToken)
            // In this screen both of the values may be null,
            // but we will use the same code to format them.
            jsonObject.put("name", mUserName)
            // With org.json, putting a null value removes the key. A null name or bio is therefore
            // left out of the body rather than sent as JSON null.
            jsonObject.put("bio", mUserBio)

        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        Logging.logD(TAG, "Sending userdata edit request as: \n" +
                    "UserID: $userID\n" +
                    "Name: $mUserName\n" +
                    "Bio: $mUserBio"
        )

        // Creating the API Request to server
        @Suppress("DEPRECATION") val postRequest = JsonObjectRequest(
            com.android.volley.Request.Method.POST,
            url,
            jsonObject,
            { response ->
                val root = JsonParser.parseString(response.toString())
                Logging.logD(TAG, "Received response from server: $response")
                // The same status_code field is read twice, as text into mStatus and as a number
                // into mStatusCode; only the number drives the branches.
                mStatus = root.asJsonObject["status_code"].asString
                mStatusCode = root.asJsonObject["status_code"].asInt
                Logging.logD(TAG, "Received code: $mStatusCode")

                // 4 means saved, 12 means the server rejected the name and/or the bio, and any
                // other code is treated as a generic save error.
                when (mStatusCode) {
                    4 -> {
                        Toast.makeText(
                            context,
                            getString(R.string.profile_edit_changed),
                            Toast.LENGTH_SHORT
                        ).show()

                        // Saving new data on prefs
                        val prefs = applicationContext.getSharedPreferences(TomatoApp().prefsName(), MODE_PRIVATE)
                        val edit = prefs.edit()
                        // The values actually sent are stored, so the next time the screen opens
                        // profileEditWorker pre-fills them; apply writes in the background.
                        edit.putString("USER_BIO", mUserBio)
                        edit.putString("USER_NAME", mUserName)

                        edit.apply()

                        // Only the success branch closes the screen; on 12 or other codes it stays
                        // open so the user can correct the text.
                        finish()
                    }
                    12 -> { // Name or Bio Data not valid
                        // Both flags must be present as booleans. Each false flag shows its own
                        // toast, so a bad name and a bad bio give two toasts in a row.
                        val checkIfNameIsLicit = root.asJsonObject["checkName"].asBoolean
                        val checkIfBioIsLicit = root.asJsonObject["checkBio"].asBoolean

                        if (!checkIfNameIsLicit) {
                            Toast.makeText(
                                context,
                                getString(R.string.invalid_username),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        if (!checkIfBioIsLicit) {
                            Toast.makeText(
                                context,
                                getString(R.string.invalid_bio),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                    else -> {
                        Toast.makeText(
                            context,
                            getString(R.string.profile_edit_saveerror),
                            Toast.LENGTH_SHORT
                        ).show()
                        Logging.logE(TAG, "Response code received doesn't exist.")
                    }

                }
                // Restores the label for every status code, replacing the "saving" text set when
                // the button was pressed.
                saveButton!!.text = getString(R.string.edit_profile_savechanges)
            },
            { error ->
                error.printStackTrace()
                // Any Volley error, whether network or a non-2xx HTTP reply, shows a toast,
                // restores the label and closes the screen without saving anything locally.
                Toast.makeText(
                    applicationContext,
                    getString(R.string.user_query_error),
                    Toast.LENGTH_LONG
                ).show()
                saveButton!!.text = getString(R.string.edit_profile_savechanges)
                finish()
                Logging.logD(TAG, "Error when creating connection.")
            }
        )

        app.patchRequest(postRequest)
        // With a null queue the request is simply not sent and the button keeps its "saving" text.
        requestQueue?.add(postRequest)
    }


    /**
     * Uses a default OkHttpClient with no interceptors, and the same SSL host as doRequest as its
     * base URL; the resulting ApiService is used only for the picture upload.
     */
    private fun initRetrofitClient() {
        val okhttpClient = OkHttpClient.Builder()
            .build()

        val serverURL = TomatoApp().getAPIHostSSL(context)
        val retrofit = Retrofit.Builder()
            .baseUrl(serverURL)
            .client(okhttpClient)
            .build()
        apiService = retrofit.create(ApiService::class.java)
    }

    /**
     * Makes one explicit copy of an image ACTION_GET_CONTENT intent for each activity that can
     * handle it. The DocumentsUI copy, or else the last one, becomes the chooser's main intent,
     * and the rest are offered as extra initial intents.
     */
    fun getPickImageChooserIntent(): Intent {

        val allIntents = ArrayList<Intent>()

        // Collect Gallery intents
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        val listGallery: List<ResolveInfo> = packageManager.queryIntentActivities(galleryIntent, 0)
        for (res in listGallery) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            allIntents.add(intent)
        }

        // remove documents intent
        var mainIntent: Intent? = allIntents[allIntents.size - 1]
        for (intent in allIntents) {
            if (intent.component!!.className == "com.android.documentsui.DocumentsActivity") {
                mainIntent = intent
                break
            }
        }
        // The main intent is removed so it isn't listed twice in the chooser.
        allIntents.remove(mainIntent)

        // Create a chooser from the main  intent
        val chooserIntent = Intent.createChooser(mainIntent, getString(R.string.select_picture))

        // Add all other intents
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray())
        return chooserIntent
    }

    /**
     * Points at profile.png in the app-specific external files directory; null when that storage
     * is unavailable.
     */
    private fun getCaptureImageOutputUri(): Uri? {
        var outputFileUri: Uri? = null
        val externalDir = getExternalFilesDir("")
        if (externalDir != null) {
            outputFileUri = Uri.fromFile(File(externalDir.path, "profile.png"))
        }
        return outputFileUri
    }

    /**
     * Handles only the IMAGE_RESULT request code. Unlike the crop callback, it stores the decoded
     * bitmap in mBitmap and logs the path but does not start an upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_RESULT) {
            // A result with no data or no data URI is taken as a camera capture and resolved to
            // profile.png; otherwise the content URI is looked up in MediaStore.
            val imagePath = getImageFilePath(data)
            try {
                Logging.logD(TAG, "DOC", "OK")
                if (imagePath != null) {
                    mBitmap = BitmapFactory.decodeFile(imagePath)
                    if (mBitmap != null) {
                        Logging.logI(TAG, "DATA: $imagePath")
                    } else {
                        Toast.makeText(applicationContext, "Bitmap is null. Try again", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.profile_edit_unsupported),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Logging.logE("ImageGetter", "Erro ao pegar o Bitmap do arquivo selecionado.")
            }
        } else {
            Logging.logE("DOC", "2")
        }
    }

    /**
     * 5:5 with a fixed ratio forces a square crop; only the gallery is offered as a source, not
     * the camera.
     */
    private fun startCrop() {
        cropImage.launch(
            options() {
                setFixAspectRatio(true)
                setAspectRatio(5, 5)
                setCropShape(CropImageView.CropShape.RECTANGLE)
                setImageSource(
                    includeGallery = true,
                    includeCamera = false
                )
            }
        )
    }

    private fun getImageFromFilePath(data: Intent?): String? {
        val isCamera = data == null || data.data == null
        // The camera branch relies on getCaptureImageOutputUri being non-null, and the !! throws
        // when external storage is unavailable.
        return if (isCamera) getCaptureImageOutputUri()!!.path else getPathFromURI(data!!.data!!)
    }

    fun getImageFilePath(data: Intent?): String? {
        return getImageFromFilePath(data)
    }

    /**
     * Reads the MediaStore DATA column of the first row to get a file path for the content URI;
     * the cursor must return at least one row with that column.
     */
    private fun getPathFromURI(contentUri: Uri): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(contentUri, proj, null, null, null)
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val img_path = cursor.getString(column_index)
        cursor.close()
        return img_path
    }

    /**
     * picUri is saved and restored so it survives rotation and other activity recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save state
        outState.putParcelable("pic_uri", picUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Get state
        picUri = savedInstanceState.getParcelable("pic_uri")
    }

    /**
     * Shrinks the image to at most 1 MiB. The first pass re-encodes mBitmap as JPEG at quality 80.
     * Each later pass decodes the previous JPEG and re-encodes it at 80 − 3·i, giving 77, 74, …
     * down to 11 at i = 23. At i = 24 quality would be 8, below 10, so the last result is returned
     * even if still over the limit. Input already within the limit is returned unchanged, as the
     * same array.
     */
    private fun compress(data: ByteArray): ByteArray {
        // Boundaries
        val maxSize = 1048576 // 1 mb in bytes

        // Stream to use
        val byteArrayOutputStream = ByteArrayOutputStream()

        // Number of iterations
        var i = 0

        // Current compressed data
        var current = data

        // While not finalized
        while(current.size > maxSize) {
            Logging.logD(TAG, "COMPRESS", "Compressing... iteration: $i size: ${current.size}")
            if (i == 0) {
                // The first pass encodes from mBitmap, not from data, so data only decides whether
                // any compression happens at all.
                mBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            } else { // Decode the bitmap.
                val bitmap = BitmapFactory.decodeByteArray(current, 0, current.size)
                val quality = 80-(i*3)
                // Keep within boundaries.
                if (quality < 10) {
                    Logging.logD(TAG, "COMPRESS", "Limit reached, quality is: $quality and length is: ${current.size}")
                    return current
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
                Logging.logD(TAG, "COMPRESS", "Decreasing quality to $quality")
            }
            current = byteArrayOutputStream.toByteArray()
            // The stream is reset so each pass holds only that pass's output.
            byteArrayOutputStream.reset()
            i++
        }
        Logging.logD(TAG, "COMPRESS", "Done! size:" + current.size)
        return current
    }

    /**
     * Shows a progress dialog, then on a worker thread encodes mBitmap, compresses it, writes it
     * to a file named after the token, and back on the main thread posts it. The dialog is closed
     * when the call finishes or the file step throws an IOException.
     */
    private fun multipartImageUpload() {
        context = applicationContext

        // Loading alert dialog
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.setPadding(30, 30, 30, 30)
        layout.gravity = Gravity.CENTER
        var layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.gravity = Gravity.CENTER
        layout.layoutParams = layoutParam
        val progressBar = ProgressBar(this)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, 30, 0)
        progressBar.indeterminateDrawable.setTint(getColor(R.color.TomatoColor2))
        progressBar.layoutParams = layoutParam
        // A fresh LayoutParams for the text view, so it doesn't share the progress bar's instance.
        layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.gravity = Gravity.CENTER
        val tvText = TextView(this)
        tvText.text = " " + resources.getString(R.string.profile_edit_loading)
        tvText.setTextColor(Color.parseColor("#000000"))
        tvText.textSize = 20f
        tvText.layoutParams = layoutParam
        layout.addView(progressBar)
        layout.addView(tvText)
        val builder = AlertDialog.Builder(this)
        // Cancelable, so the user can close the dialog while the upload goes on; the callbacks
        // still call dismiss.
        builder.setCancelable(true)
        builder.setView(layout)
        val dialog = builder.create()
        dialog.show()
        // The window attributes are changed after show(), once the dialog's window exists, so the
        // dialog wraps its content instead of filling the width.
        if (dialog.window != null) {
            val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
        }

        // Encoding, compressing and writing a large picture take long, so they run off the main
        // thread; the texts and the upload go back to it (dismiss() works from any thread).
        Thread {
            try {
                // The token, with quotes stripped and "null" as its default, is both the local
                // file name and the text part sent with the image.
                val userPrefs =
                    getSharedPreferences(TomatoApp().prefsName(), MODE_PRIVATE)

                // User token
                val token = userPrefs.getString("USER_TOKEN", "null")!!
                    .replace("\"", "")
                val directory: File = applicationContext.filesDir
                val file = File(directory, token)

                runOnUiThread { tvText.text = " " + resources.getString(R.string.profile_edit_compressing) }

                // Making data to be compressed
                val byteArrayOutputStream = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument is ignored; this gives full-quality
                // bytes for compress to measure against the limit.
                mBitmap!!.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);

                // The compressed data
                val originalData = byteArrayOutputStream.toByteArray()
                val newData = compress(originalData)
                Logging.logD(TAG, "IMG", "Compress done! size: " + newData.size)

                // The file in the app's private files directory is overwritten on every upload.
                val out = FileOutputStream(file)
                out.write(newData)
                out.flush()
                out.close()

                // The Retrofit call and the view lookups run on the main thread, and Retrofit
                // delivers the callbacks there too, so toasts and Glide can be used directly.
                runOnUiThread {
                    tvText.text = " " + resources.getString(R.string.profile_edit_uploading)

                    // compress() returns the PNG itself when within the limit, else JPEG bytes.
                    val requestBody = file.asRequestBody((if (newData === originalData) "image/png" else "image/jpeg").toMediaTypeOrNull())
                    val part = MultipartBody.Part.createFormData("image", file.name, requestBody)
                    val fileNameBody = token.toRequestBody("text/plain".toMediaTypeOrNull())
                    val imageView = findViewById<ImageView>(R.id.user_profile_picture)!!
                    // Sends the picture as the "image" part and the token as a plain text part in
                    // one multipart request.
                    val call = apiService!!.postImage(part, fileNameBody)

                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            Logging.logD(TAG, "Response: $response")
                            // Only 200 and 403 get a message; any other code just closes the
                            // dialog.
                            if (response.code() == 200) {
                                Logging.logD(TAG, "Picture upload response: $response")
                                val responseJsonString = if (response.body() != null) response.body()!!.string() else ""
                                val responseJson = JsonParser.parseString(responseJsonString)
                                val root = responseJson.asJsonObject
                                // The reply's "image" field is the new picture URL, used both for
                                // display and for storage.
                                val newImageURL = root["image"].asString
                                Toast.makeText(context, resources.getString(R.string.profile_edit_done), Toast.LENGTH_SHORT).show()
                                Logging.logD(TAG, "Image uploaded.")
                                // The memory cache is cleared so the old picture isn't shown again
                                // for the new URL.
                                Glide.get(applicationContext).clearMemory()
                                Glide.with(applicationContext)
                                    .load(newImageURL)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .skipMemoryCache(true)
                                    .centerCrop()
                                    .thumbnail(
                                        Glide.with(applicationContext).load(
                                            ContextCompat.getDrawable(
                                                applicationContext,
                                                R.drawable.profile_picture_default
                                            )
                                        ).centerCrop()
                                    )
                                    .transition(DrawableTransitionOptions.withCrossFade(300))
                                    .into(imageView)

                                // Saving changes
                                val prefs = applicationContext.getSharedPreferences(TomatoApp().prefsName(), MODE_PRIVATE)
                                val edit =  prefs.edit()
                                // Storing the URL lets profileEditWorker load the new picture the
                                // next time the screen opens.
                                edit.putString("USER_PROFILE_PICTURE", newImageURL)

                                edit.apply()
                            } else if (response.code() == 403) {
                                Logging.logE(TAG, "Upload failed because user email isn't verified.")
                                Toast.makeText(
                                    context,
                                    resources.getString(R.string.error_user_email_not_verified),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            dialog.dismiss()
                        }

                        // Called for network errors and other exceptions thrown while sending or
                        // reading the call; the picture and stored URL stay as they were.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Logging.logE("UPLOAD", "Uploaded Failed!")
                            dialog.dismiss()
                            Toast.makeText(context, resources.getString(R.string.profile_edit_failed), Toast.LENGTH_SHORT).show()
                            t.printStackTrace()
                        }
                    })
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                dialog.dismiss()
            } catch (e: IOException) {
                e.printStackTrace()
                dialog.dismiss()
            }
        }.start()
    }
}
