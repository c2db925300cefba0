/*
 * Builds HomeActivityViewModel instances for a ViewModelProvider, so that view model can take
 * constructor arguments. Each instance gets the same premium helper and reminder repository that
 * were passed to this factory.
 */
package com.zenvafen.imageconverter.viewmodels.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

public class HomeActivityVMFactory implements ViewModelProvider.Factory {

    private PremiumHelper mPremiumHelper;
    private SubscriptionReminderRepository mSubscriptionReminderRepository;

    public HomeActivityVMFactory(PremiumHelper mPremiumHelper, SubscriptionReminderRepository mSubscriptionReminderRepository) {
        this.mPremiumHelper = mPremiumHelper;
        this.mSubscriptionReminderRepository = mSubscriptionReminderRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The unchecked cast holds because only a class assignable from HomeActivityViewModel gets
        // here. Any other requested class throws UnsupportedOperationException.
        if (modelClass.isAssignableFrom(HomeActivityViewModel.class)){
            return (T) new HomeActivityViewModel(mPremiumHelper, mSubscriptionReminderRepository);
        } else throw new UnsupportedOperationException("ViewModel '" + modelClass.getName() + "' is not supported in this factory");
    }
}
