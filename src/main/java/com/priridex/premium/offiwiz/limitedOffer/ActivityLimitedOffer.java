/*
 * Shows a limited-offer purchase panel for one subscription product and reports whether it was
 * bought. The nested Builder packs the reason, icon, app name, prefix, description and flags into
 * the launch Intent. onCreate then checks those extras, injects the view-model factory from the
 * Application, and binds the layout to the view model's option and detail bindings. After that it
 * starts product loading and the purchase flow. Checkout results come back through
 * onActivityResult to the view model, which posts a Boolean to LiveData; this activity observes it
 * and shows a thank-you or an unavailable dialog. exitPanel sets RESULT_OK only after a successful
 * purchase, then finishes.
 */
package com.priridex.premium.offiwiz.limitedOffer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitedOfferPanelBinding;

import javax.inject.Inject;

/**
 * Actividad con un panel donde se seleccionan las opciones de compra<br/>
 * Incluye una muestra de cómo obtener los argumentos enviados al crearla
 */

public class ActivityLimitedOffer extends DefaultPortraitPanelActivity {

    /**
     * Extra keys shared by Builder.prepareIntent and loadArguments; changing a key on one side
     * only makes loadArguments throw on every launch.
     */
    private static final String K_ICON = "icon";
    private static final String K_APP_NAME = "app_name";
    private static final String K_PRIMARY_DESCRIPTION = "primary_description";
    private static final String K_APP_PREFIX = "app_prefix";
    private static final String K_REASON = "reason";

    /**
     * Set by the component's inject call in onCreate, which is why injection has to run before the
     * ViewModelProviders call that uses this factory.
     */
    @Inject PanelVMFactory premiumPriridexPanelFactory;

    /**
     * Resource ids taken from the launch extras and used as the title icon and title of both
     * result dialogs.
     */
    private int mAppIcon;
    private int mAppName;
    private PremiumPanelReason mPremiumPanelReason;
    private String mAppPrefix;

    /**
     * Passed to the purchase flow; onActivityResult forwards only results with this code to the
     * view model.
     */
    private static final int checkoutRequestCode = 101;

    /**
     * Becomes true only in processPurchase and decides which result code exitPanel sets.
     */
    private boolean mPurchased = false;

    /**
     * Collects launch options; any option left unset keeps its Java default (0 or null), and
     * prepareIntent still writes it as an extra.
     */
    public static class Builder extends PremiumPanelBuilder {

        private int mAppIcon;
        private int mAppName;
        private String mPrimaryDescription;

        private int mFlags;

        private PremiumPanelReason mPremiumPanelReason;
        private String mAppPrefix;

        public Builder(AppCompatActivity activity) {
            super(activity);
        }

        public Builder(Fragment fragment) {
            super(fragment);
        }

        public Builder(Context context) {
            super(context);
        }

        public Builder appPrefix(String pPrefix) {
            this.mAppPrefix = pPrefix;

            return this;
        }

        public Builder appIcon(int appIcon) {
            this.mAppIcon = appIcon;

            return this;
        }

        public Builder appName(int appName) {
            this.mAppName = appName;

            return this;
        }

        public Builder premiumPanelReason(PremiumPanelReason premiumPanelReason) {
            this.mPremiumPanelReason = premiumPanelReason;

            return this;
        }

        public Builder primaryDescription(String primaryDescription) {
            this.mPrimaryDescription = primaryDescription;

            return this;
        }

        /**
         * Flags are added with addFlags, so they are OR-ed onto the Intent; the default 0 leaves
         * the Intent's flags unchanged.
         */
        public Builder flags(int flags) {
            this.mFlags = flags;

            return this;
        }

        /**
         * Every extra is written, even unset ones, so loadArguments' hasExtra checks pass whenever
         * this builder launches the panel; premiumPanelReason must be set, because getValue is
         * called on it here.
         */
        @Override
        protected Intent prepareIntent(Context context) {
            Intent result = new Intent(context, ActivityLimitedOffer.class);

            // The reason travels as its int value and is rebuilt with PremiumPanelReason.getReason
            // in loadArguments.
            result.putExtra(K_REASON, mPremiumPanelReason.getValue());
            result.putExtra(K_ICON, mAppIcon);
            result.putExtra(K_APP_NAME, mAppName);
            result.putExtra(K_APP_PREFIX, mAppPrefix);
            result.putExtra(K_PRIMARY_DESCRIPTION, mPrimaryDescription);

            result.addFlags(mFlags);

            return result;
        }

    }

    /**
     * Reads the launch extras into fields and throws IllegalArgumentException at the first missing
     * key, so the order of the checks decides which message appears; the primary description is
     * only checked for presence.
     */
    private void loadArguments(){
        Intent intent = getIntent();

        if  (intent == null) throw new IllegalArgumentException("Debe instanciar la actividad con alguno de " +
                "sus métodos 'launchXXX'");

        // Extraer el ID del icono, debe indicarse en las opciones de lanzamiento al lanzar la actividad
        if (!intent.hasExtra(K_ICON))
            throw new IllegalArgumentException("Debe indicar el icono de la aplicación");
        // hasExtra was checked above, so the 0 default comes back only if the extra is not stored
        // as an int.
        mAppIcon = intent.getIntExtra(K_ICON, 0);

        // Extraer el nombre de la aplicación, debe indicarse en las opciones de lanzamiento al lanzar la actividad
        if (!intent.hasExtra(K_APP_NAME))
            throw new IllegalArgumentException("Debe indicar el nombre de la aplicación");
        mAppName = intent.getIntExtra(K_APP_NAME, 0);

        // Extraer el prefijo de la aplicación, debe indicarse en las opciones de lanzamiento al lanzar la actividad
        if (!intent.hasExtra(K_APP_PREFIX))
            throw new IllegalArgumentException("Debe indicar el prefijo de aplicación para notificar los eventos");
        // Can still be null when the key exists with a null value, as Builder writes it when
        // appPrefix was never called.
        mAppPrefix = intent.getStringExtra(K_APP_PREFIX);

        // Extraer la razón de apertura del panel, debe indicarse en las opciones de lanzamiento al lanzar la actividad
        if (!intent.hasExtra(K_REASON))
            throw new IllegalArgumentException("Debe indicar la razón por la que se abrió este panel");
        // The OTHER fallback applies only if the stored reason extra is not an int.
        mPremiumPanelReason = PremiumPanelReason.getReason(intent.getIntExtra(K_REASON, PremiumPanelReason.OTHER.getValue()));

        // Comprobar la descripción principal del panel, debe indicarse en las opciones de lanzamiento al lanzar la actividad
        if (!intent.hasExtra(K_PRIMARY_DESCRIPTION))
            throw new IllegalArgumentException("Debe indicar la descripción principal");

    }

    /**
     * Scoped to this activity through ViewModelProviders.of(this, ...) and created with the
     * injected factory.
     */
    private LimitedOfferVM limitedOfferVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Arguments are read before injection, so a bad launch fails before any view model or
        // layout work.
        super.onCreate(savedInstanceState);

        // Extraer los argumentos del intent
        loadArguments();

        // The Application must implement PremiumOffiwizDI.Provider, otherwise onCreate stops with
        // IllegalStateException.
        Application application = getApplication();
        if (application instanceof PremiumOffiwizDI.Provider)
            ((PremiumOffiwizDI.Provider) application).getPremiumOffiwizDI()
                    .getPremiumOffiwizComponent()
                    .inject(ActivityLimitedOffer.this);
        else
            throw new IllegalStateException("La aplicación debe implementar la interfaz PremiumPriridexDI.Provider");

        limitedOfferVM = ViewModelProviders.of(this, premiumPriridexPanelFactory).get(LimitedOfferVM.class);

        LibPremiumOffiwizLimitedOfferPanelBinding vDataBinding = DataBindingUtil.setContentView(this,
                com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limited_offer_panel);

        // The layout shows only the single limited-offer option and five detail rows, taken from
        // the view model.
        vDataBinding.setOption(limitedOfferVM.getYearTrialOption());

        vDataBinding.setDetail1(limitedOfferVM.getDetail1());
        vDataBinding.setDetail2(limitedOfferVM.getDetail2());
        vDataBinding.setDetail3(limitedOfferVM.getDetail3());
        vDataBinding.setDetail4(limitedOfferVM.getDetail4());
        vDataBinding.setDetail5(limitedOfferVM.getDetail5());

        // The close icon goes through onBackPressed rather than exitPanel, so this path sets no
        // result code here.
        vDataBinding.appCompatImageViewClose.setOnClickListener(view -> onBackPressed());
        // LinkMovementMethod is what makes the links inside the terms and privacy texts clickable.
        vDataBinding.textViewTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        vDataBinding.textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        new SizeAwareTextView.Binder().add(vDataBinding.layoutFeatures.textViewFeature1)
                .add(vDataBinding.layoutFeatures.textViewFeature2)
                .add(vDataBinding.layoutFeatures.textViewFeature3)
                .add(vDataBinding.layoutFeatures.textViewFeature4)
                .add(vDataBinding.layoutFeatures.textViewFeature5)
                .bind();

        // true leads to the thank-you dialog and false to the unavailable dialog; the view model
        // never posts false for error code 1.
        limitedOfferVM.isPurchaseSuccessful().observe(ActivityLimitedOffer.this, isSuccessful -> {
            if (isSuccessful) {
                processPurchase();
            }else {
                processPurchaseError();
            }
        });

        // Notificar al viewModel que se ha creado
        limitedOfferVM.onCreate(ActivityLimitedOffer.this, mPremiumPanelReason, mAppPrefix);
        // The view model's onCreate on the line above must come first: it starts the subscription
        // listener with this activity and creates the analytics sender that option clicks and
        // purchases rely on.
        limitedOfferVM.loadProducts();
        // Subscribes to purchase results for checkoutRequestCode; after each error the view model
        // subscribes again by itself.
        limitedOfferVM.initPurchaseFlow(checkoutRequestCode);

    }

    /**
     * Results with any other request code go to the superclass unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == checkoutRequestCode) {
            // Resultado del flujo de compra -> notificar al viewModel
            limitedOfferVM.onActivityResult(requestCode, resultCode, data);

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reached from the LiveData observer on success; marks the purchase so that exitPanel reports
     * RESULT_OK.
     */
    public void processPurchase() {
        mPurchased = true;
        showPurchaseThank();
    }

    public void processPurchaseError() {
        showPurchaseUnavailable();
    }

    /**
     * Non-cancelable dialog with a single OK button and no listener, so the panel stays open after
     * it is dismissed.
     */
    private void showPurchaseUnavailable() {
        new CustomDialog.Builder(DialogStyle.PRIRIDEX).titleIconRes(mAppIcon).title(mAppName)
                .message(R.string.lib_premium_offiwiz_purchase_not_available)
                .cancelable(false).positive(R.string.lib_premium_offiwiz_ok).build(ActivityLimitedOffer.this)
                .show(getSupportFragmentManager());
    }

    /**
     * Only the positive button closes the panel, through exitPanel; the dialog cannot be
     * cancelled.
     */
    public void showPurchaseThank() {
        CustomDialog popup = new CustomDialog.Builder(DialogStyle.PRIRIDEX).titleIconRes(mAppIcon).title(mAppName)
                .message(R.string.lib_premium_offiwiz_purchase_thank)
                .cancelable(false).positive(R.string.lib_premium_offiwiz_ok).build(ActivityLimitedOffer.this);
        popup.setButtonListener(button -> {
            if (CustomDialog.CustomDialogButton.POSITIVE.equals(button)) {
                exitPanel();
            }
        });

        popup.show(getSupportFragmentManager());
    }

    /**
     * Sets RESULT_OK if processPurchase ran and RESULT_CANCELED otherwise, then finishes the
     * activity.
     */
    public void exitPanel() {
        if(mPurchased) {
            setResult(Activity.RESULT_OK);
        }else  {
            setResult(Activity.RESULT_CANCELED);
        }

        finish();
    }
}
