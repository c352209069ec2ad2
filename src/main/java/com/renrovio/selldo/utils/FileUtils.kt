package com.renrovio.selldo.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a picked content Uri into a readable file path.
 */
class FileUtils(private val context: Context?) {

    /**
     * A file Uri gives its own path; a content Uri is copied into the cache folder under its
     * display name and that copy's path is returned. Null when nothing can be read.
     */
    fun getPath(uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val ctx = context ?: return null
        val name = File(getNameFromURI(ctx, uri) ?: "").name.takeUnless { it.isEmpty() || it == "." || it == ".." }
            ?: "file_${System.currentTimeMillis()}"
        val file = File(ctx.cacheDir, name)
        val input = ctx.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
        return file.absolutePath
    }

    /**
     * The display name the content provider gives for the Uri, or its last path segment.
     */
    fun getNameFromURI(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index)
        }
        return uri.lastPathSegment
    }
}
