/*
 * Data binding adapters that show a file's name, size and extension in a TextView. The name
 * adapter URL-decodes the name and then, after layout, re-ellipsizes it so the extension stays
 * visible at the end.
 */
package com.sellevex.bindingadapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.sellevex.baseui.R
import com.sellevex.extensions.getFileExtension
import java.net.URLDecoder

private fun setFileNameString(textView: TextView, fileName: String) {
    // This falls back to the raw name when decoding throws, for example on a malformed percent
    // sequence.
    val fileNameDecoded = try {
        URLDecoder.decode(fileName, "UTF-8")
    } catch (e: Exception) {
        fileName
    }
    textView.text = fileNameDecoded
    textView.post {
        // The runnable exits if the text was replaced before it ran, for example by a later
        // binding.
        if (textView.text?.toString() != fileNameDecoded) return@post
        // It tries line -1, then 0, then 1, taking the first call that does not throw; -1 means no
        // usable ellipsis.
        val ellipsisCharIndex = try {
            textView.layout.getEllipsisStart(-1)
        } catch (e1: Exception) {
            try {
                textView.layout.getEllipsisStart(0)
            } catch (e2: Exception) {
                try {
                    textView.layout.getEllipsisStart(1)
                } catch (e3: Exception) {
                    -1
                }
            }
        }
        if (ellipsisCharIndex > 0) {
            val extension = fileName.getFileExtension() ?: ""
            // Example: ellipsis at 20 with extension "pdf" cuts at 16, so 16 chars + … + "pdf"
            // fills the same 20 characters.
            val index = ellipsisCharIndex - extension.length - 1
            if ((index > 0) && (index < textView.text.length)) {
                val newText = textView.text.removeRange(index, textView.text.length)
                textView.text = String.format(
                    "%s\u2026%s",
                    newText,
                    extension
                )
            }
        }
    }
}

@BindingAdapter("baselibrary:fileName")
fun TextView.setFileName(fileName: String?) {
    if (fileName == null) {
        text = fileName
    } else {
        setFileNameString(this, fileName)
    }
}

@BindingAdapter("baselibrary:fileSize")
fun TextView.setFileSize(fileSize: Long?) {
    fileSize?.let {
        var size = it
        var resId = R.string.base_library_size_b
        // The comparison is strict, so 1024 stays in bytes while 2048 becomes 2 with the KB
        // string. Integer division truncates, so 1536 shows 1.
        if (size > 1024) {
            size /= 1024
            resId = R.string.base_library_size_kb
            if (size > 1024) {
                size /= 1024
                resId = R.string.base_library_size_mb
            }
        }
        text = context.getString(resId, size)
    } ?: run { text = "" }
}

@BindingAdapter("baselibrary:fileExtension")
fun TextView.setFileNameExtension(fileName: String?) {
    if (fileName == null) {
        text = fileName
    } else {
        val extensionWithoutDot = fileName.getFileExtension()
        text = extensionWithoutDot ?: ""
    }
}
