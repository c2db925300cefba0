/*
 * Maps a Bitmap compression format to a file extension, with .jpg as the fallback.
 */
package com.sellevex.extensions

import android.graphics.Bitmap

fun Bitmap.CompressFormat.getExtension() = when(this){
    Bitmap.CompressFormat.PNG -> ".png"
    Bitmap.CompressFormat.WEBP -> ".webp"
    else -> ".jpg"
}
