/*
 * Open base implementation of LoadingHelper that subclasses can override member by member. Its
 * companion declares FinishLoadingListener, a two-callback interface: one receives a Disposable,
 * the other takes no arguments.
 */
package com.zenvafen.imageconverter.loading

import android.content.Context
import android.content.Intent
import io.reactivex.Single
import io.reactivex.disposables.Disposable

open class LoadingHelperBaseImpl : LoadingHelper {

    companion object {
        interface FinishLoadingListener {
            fun initBilling(disposable: Disposable)

            fun finishBilling()
        }
    }

    override fun init(): Disposable {
        TODO("Not yet implemented")
    }

    override fun fromActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        TODO("Not yet implemented")
    }

    override fun checkUserConsent(context: Context): Single<Boolean> {
        TODO("Not yet implemented")
    }

    override fun destroy() {
        TODO("Not yet implemented")
    }
}
