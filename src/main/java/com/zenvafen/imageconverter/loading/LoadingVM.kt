/*
 * Waits for the config repository to finish initializing and passes any extra subscription plans
 * it holds to the premium helper. It then posts EXTRA_SUBSCRIPTIONS so observers know that step is
 * done.
 */
package com.zenvafen.imageconverter.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sellevex.premium.PremiumHelper
import com.zenvafen.imageconverter.repositories.config.ConfigRepository
import kotlinx.coroutines.launch

class LoadingVM (
    private val premiumHelper: PremiumHelper,
    private val configRepository: ConfigRepository
) : ViewModel() {

    enum class Step{
        EXTRA_SUBSCRIPTIONS
    }

    private val _loadStatus = MutableLiveData<Step>()
    val loadStatus: LiveData<Step> = _loadStatus

    fun initialize() {
        viewModelScope.launch {
            configRepository.awaitInit()
            configRepository.extraSubscriptionPlanes?.let {
                premiumHelper.addExtraSubscriptions(it)
            }
            // Posted even when extraSubscriptionPlanes is null, so observers receive the step
            // either way.
            _loadStatus.postValue(Step.EXTRA_SUBSCRIPTIONS)
        }
    }

    fun needShowAd() = !premiumHelper.isUserPremium
}
