/*
 * Shows a full-screen premium offer when a usage limit is hit, started only through its Builder,
 * which writes the launch extras that loadArguments later checks and reads. onCreate reads those
 * extras, gets the injected view-model factory from the Application, binds the layout to the
 * LimitReachedVM option and detail bindings, and starts a one-second countdown. Purchase outcomes
 * come back from the view model through a LiveData observer and are shown as dialogs. The panel
 * closes with RESULT_OK only after a successful purchase; closing in any other way gives
 * RESULT_CANCELED.
 */
package com.priridex.premium.offiwiz.limitReached;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.sellevex.premium.launcher.PremiumPanelBuilder;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.visual.DefaultPortraitPanelActivity;
import com.sellevex.premium.visual.SizeAwareTextView;
import com.priridex.premium.offiwiz.PanelVMFactory;
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.premium.offiwiz.R;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedPanelBinding;

import javax.inject.Inject;

public class ActivityLimitReached extends DefaultPortraitPanelActivity {

    /**
     * Extra keys shared by Builder.prepareIntent, which writes them, and loadArguments, which
     * reads them, so the two must stay in sync.
     */
    private static final String K_ICON = "icon";
    private static final String K_APP_NAME = "app_name";
    private static final String K_APP_PREFIX = "app_prefix";
    private static final String K_REASON = "reason";
    private static final String K_PRIMARY_DESCRIPTION = "primary_description";
    private static final String K_COUNT_DOWN = "count_down";

    private LimitReachedVM limitReachedVM;

    @Inject
    PanelVMFactory premiumPriridexPanelFactory;
    private LibPremiumOffiwizLimitReachedPanelBinding binding;

    private PremiumPanelReason mPremiumPanelReason;
    private int mAppIcon;
    private int mAppName;
    private String mAppPrefix;
    /**
     * Remaining time in milliseconds, passed straight to CountDownTimer.
     */
    private long mCountDown;
    private CountDownBinding mCountDownBinding;

    private CountDownTimer countDownTimer;

    /**
     * Set only by processPurchase and read by exitPanel to choose the activity result.
     */
    private boolean mPurchased = false;
    /**
     * Request code given to the purchase flow; onActivityResult sends back to the view model only
     * results that carry this code.
     */
    private final int checkoutRequestCode = 101;
    public static final int REQUEST_NEW_CONVERSION = 0;
    public static final int REQUEST_NEW_SCAN = 1;

    /**
     * Collects launch arguments for the panel and turns them into an Intent aimed at
     * ActivityLimitReached.
     */
    public static class Builder extends PremiumPanelBuilder {

        private int mFlags;
        private PremiumPanelReason mPremiumPanelReason;
        private int mAppIcon;
        private int mAppName;
        private String mAppPrefix;
        private String mPrimaryDescription;
        private long mCountDown;

        public Builder(AppCompatActivity activity) {
            super(activity);
        }

        public Builder(Fragment fragment) {
            super(fragment);
        }

        public Builder(Context context) {
            super(context);
        }

        public Builder appPrefix(String appPrefix) {
            mAppPrefix = appPrefix;
            return this;
        }

        public Builder appIcon(int appIcon) {
            mAppIcon = appIcon;
            return this;
        }

        public Builder appName(int appName) {
            mAppName = appName;
            return this;
        }

        public Builder premiumPanelReason(PremiumPanelReason premiumPanelReason) {
            mPremiumPanelReason = premiumPanelReason;
            return this;
        }

        public Builder primaryDescription(String primaryDescription) {
            mPrimaryDescription = primaryDescription;
            return this;
        }

        public Builder countDown(long countDown) {
            mCountDown = countDown;
            return this;
        }

        public Builder flags(int flags) {
            mFlags = flags;
            return this;
        }

        /**
         * The premium panel reason must be set before this runs, because its value is read here;
         * every other field is written even when unset.
         */
        @Override
        protected Intent prepareIntent(Context context) {
            Intent intent = new Intent(context, ActivityLimitReached.class);

            intent.putExtra(K_REASON, mPremiumPanelReason.getValue());
            intent.putExtra(K_ICON, mAppIcon);
            intent.putExtra(K_APP_NAME, mAppName);
            intent.putExtra(K_APP_PREFIX, mAppPrefix);
            intent.putExtra(K_PRIMARY_DESCRIPTION, mPrimaryDescription);
            intent.putExtra(K_COUNT_DOWN, mCountDown);

            // Flags are added to any the Intent already has, not used to replace them.
            intent.addFlags(mFlags);
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before injection and view-model setup, so a badly built Intent fails before any
        // billing or analytics work starts.
        loadArguments();

        Application application = getApplication();
        // The DI graph is reached through the Application, so an app without this provider
        // interface cannot show the panel.
        if (!(application instanceof PremiumOffiwizDI.Provider))
            throw new IllegalStateException("La aplicación debe implementar la interfaz PremiumPriridexDI.Provider");

        PremiumOffiwizDI.Provider appContract = (PremiumOffiwizDI.Provider) application;
        PremiumOffiwizDI injector = appContract.getPremiumOffiwizDI();
        // Injection fills premiumPriridexPanelFactory, so it must run before the ViewModelProviders
        // call below.
        injector.getPremiumOffiwizComponent().inject(this);

        // The factory builds the view model, so it is created once per activity scope and reused
        // across configuration changes.
        limitReachedVM = ViewModelProviders.of(this, premiumPriridexPanelFactory).get(LimitReachedVM.class);

        binding = DataBindingUtil.setContentView(this, R.layout.lib_premium_offiwiz_limit_reached_panel);
        binding.setOption(limitReachedVM.getYearTrialOption());
        binding.setDetail1(limitReachedVM.getDetail1());
        binding.setDetail2(limitReachedVM.getDetail2());
        binding.setDetail3(limitReachedVM.getDetail3());
        binding.setDetail4(limitReachedVM.getDetail4());
        binding.setDetail5(limitReachedVM.getDetail5());

        // Timer text goes through this binding object, which the countdown ticks update.
        mCountDownBinding = new CountDownBinding();
        binding.setCountDown(mCountDownBinding);

        binding.appCompatImageViewClose.setOnClickListener(v -> onBackPressed());

        binding.textViewTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        new SizeAwareTextView.Binder()
                .add(binding.layoutFeatures.textViewFeature1)
                .add(binding.layoutFeatures.textViewFeature2)
                .add(binding.layoutFeatures.textViewFeature3)
                .add(binding.layoutFeatures.textViewFeature4)
                .add(binding.layoutFeatures.textViewFeature5)
                .bind();

        new SizeAwareTextView.Binder()
                .add(binding.layoutTimer.textViewHours)
                .add(binding.layoutTimer.textViewHoursSeparator)
                .add(binding.layoutTimer.textViewMinutes)
                .add(binding.layoutTimer.textViewMinutesSeparator)
                .add(binding.layoutTimer.textViewSeconds)
                .bind();

        initCountDown(mCountDown);

        // The observer is registered before the purchase flow starts, so its results reach this
        // handler: true shows the thank-you dialog, false shows the unavailable dialog.
        limitReachedVM.isPurchaseSuccessful().observe(this, isSuccessful -> {
            if (isSuccessful)
                processPurchase();
            else
                processPurchaseError();
        });

        // onCreate must run before loadProducts, because it creates the analytics sender that
        // option clicks use.
        limitReachedVM.onCreate(this, mPremiumPanelReason, mAppPrefix);
        limitReachedVM.loadProducts();
        limitReachedVM.initPurchaseFlow(checkoutRequestCode);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so the timer does not keep updating the binding after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The subscription listener handles only checkout results; if it returns true the panel
        // closes, with RESULT_OK only if a purchase was already processed.
        if (requestCode == checkoutRequestCode) {
            boolean logProductSelected = limitReachedVM.onActivityResult(requestCode, resultCode, data);
            if (logProductSelected)
                exitPanel();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Records the purchase before the dialog is shown, so exitPanel reports RESULT_OK.
     */
    public void processPurchase() {
        mPurchased = true;
        showPurchaseThank();
    }

    public void processPurchaseError() {
        showPurchaseUnavailable();
    }

    /**
     * Shown with no listener and not cancelable, so the panel stays open after OK and the user can
     * try again.
     */
    private void showPurchaseUnavailable() {
        CustomDialog customDialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(mAppIcon)
                .title(mAppName)
                .message(R.string.lib_premium_offiwiz_purchase_not_available)
                .cancelable(false)
                .positive(R.string.lib_premium_offiwiz_ok)
                .build(this);

       customDialog.show(getSupportFragmentManager());
    }

    public void showPurchaseThank() {
        CustomDialog customDialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(mAppIcon)
                .title(mAppName)
                .message(R.string.lib_premium_offiwiz_purchase_thank)
                .cancelable(false)
                .positive(R.string.lib_premium_offiwiz_ok)
                .build(this);

        // Only the positive button closes the panel, and it does so with RESULT_OK because
        // mPurchased is already true.
        customDialog.setButtonListener(button -> {
            if (CustomDialog.CustomDialogButton.POSITIVE.equals(button)) {
                exitPanel();
            }
        });

        customDialog.show(getSupportFragmentManager());
    }

    private void initCountDown(long timeToCount) {
        // Ticks every 1000 ms, and the remaining milliseconds are turned into whole seconds: 90500
        // ms left gives 90.
        countDownTimer = new CountDownTimer(timeToCount, 1000) {
            public void onTick(long millisUntilFinished) {
                mCountDownBinding.updateCountDown(millisUntilFinished / 1000);
            }

            // Nothing happens at zero; the panel stays open and the display keeps its last tick.
            public void onFinish() {
            }
        }.start();
    }

    public void exitPanel() {
        if (mPurchased) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Each required extra must be present even though a default is given, so a missing key throws
     * at once instead of quietly becoming 0 or null.
     */
    private void loadArguments() {
        Intent intent = getIntent();
        if (intent == null)
            throw new IllegalArgumentException("Debe instanciar la actividad con alguno de sus métodos 'launchXXX'");

        if (!intent.hasExtra(K_ICON))
            throw new IllegalArgumentException("Debe indicar el icono de la aplicación");
        mAppIcon = intent.getIntExtra(K_ICON, 0);

        if (!intent.hasExtra(K_APP_NAME))
            throw new IllegalArgumentException("Debe indicar el nombre de la aplicación");
        mAppName = intent.getIntExtra(K_APP_NAME, 0);

        if (!intent.hasExtra(K_APP_PREFIX))
            throw new IllegalArgumentException("Debe indicar el prefijo de aplicación para notificar los eventos");
        mAppPrefix = intent.getStringExtra(K_APP_PREFIX);

        if (!intent.hasExtra(K_REASON))
            throw new IllegalArgumentException("Debe indicar la razón por la que se abrió este panel");
        // The OTHER fallback is never used here, since the key was checked above; getReason maps
        // the stored int back to the enum.
        mPremiumPanelReason = PremiumPanelReason.getReason(intent.getIntExtra(K_REASON, PremiumPanelReason.OTHER.getValue()));

        if (!intent.hasExtra(K_PRIMARY_DESCRIPTION))
            throw new IllegalArgumentException("Debe indicar la descripción principal");

        if (!intent.hasExtra(K_COUNT_DOWN))
            throw new IllegalArgumentException("Debe indicar la cantidad de tiempo restante");
        mCountDown = intent.getLongExtra(K_COUNT_DOWN, 0);
    }
}
