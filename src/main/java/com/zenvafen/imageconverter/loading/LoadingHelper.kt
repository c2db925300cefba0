/*
 * Declares four operations: init yields a Disposable, activity results are passed in, consent
 * arrives as Single<Boolean>, plus destroy.
 */
package com.zenvafen.imageconverter.loading

import android.content.Context
import android.content.Intent
import io.reactivex.Single
import io.reactivex.disposables.Disposable

interface LoadingHelper {

    fun init(): Disposable

    fun fromActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun checkUserConsent(context: Context): Single<Boolean>

    fun destroy()
}
