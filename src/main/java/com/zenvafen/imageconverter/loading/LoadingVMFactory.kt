/*
 * Creates LoadingVM for a ViewModelProvider from the premium helper and config repository it
 * holds, and throws for any other requested class.
 */
package com.zenvafen.imageconverter.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.PremiumHelper
import com.zenvafen.imageconverter.repositories.config.ConfigRepository

class LoadingVMFactory(
    private val premiumHelper: PremiumHelper,
    private val configRepository: ConfigRepository
) : ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == LoadingVM::class.java)
            // The unchecked cast holds because modelClass was just matched against LoadingVM.
            return LoadingVM(premiumHelper, configRepository) as T
        throw UnsupportedOperationException("El ViewModel '$modelClass' no está soportado por esta fábrica")
    }
}
