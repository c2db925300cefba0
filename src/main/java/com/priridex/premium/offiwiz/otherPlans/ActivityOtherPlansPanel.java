/*
 * Hosts the screen that offers the alternative subscription plans and closes with a result that
 * reports whether a purchase was made. onCreate reads the launch extras, injects the ViewModel
 * factory, binds the four plan options and five detail texts from OtherPlansPanelVM, and then
 * starts the ViewModel's listener, product loading and purchase flow, in that order. The ViewModel
 * reports outcomes through isPurchaseSuccessful, which this activity turns into a thank-you or an
 * error dialog. A bottom sheet holds the extra plans: a link toggles it, and a back press or a tap
 * outside closes it. The nested Builder writes the same extras that loadArguments requires.
 */
package com.priridex.premium.offiwiz.otherPlans;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.sellevex.premium.launcher.PremiumPanelBuilder;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.visual.DefaultPortraitPanelActivity;
import com.sellevex.premium.visual.SizeAwareTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.priridex.premium.offiwiz.PanelVMFactory;
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.premium.offiwiz.R;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizOtherPlansPanelBinding;

import javax.inject.Inject;

public class ActivityOtherPlansPanel extends DefaultPortraitPanelActivity {

    private LibPremiumOffiwizOtherPlansPanelBinding binding;
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Filled by the component's inject call in onCreate and null until then, so the ViewModel
     * lookup has to come after injection.
     */
    @Inject
    PanelVMFactory conversationPanelVMFactory;
    private OtherPlansPanelVM conversationPanelVM;

    /**
     * The Builder's prepareIntent writes these keys and loadArguments reads them, so both sides
     * must change together.
     */
    private static final String K_APP_PREFIX = "app_prefix";
    private static final String K_APP_NAME = "app_name";
    private static final String K_ICON = "icon";
    private static final String K_REASON = "REASON";

    private int mAppIcon;
    /**
     * Holds a string resource id rather than text; it becomes the dialog title.
     */
    private int mAppName;
    private String mAppPrefix;
    private PremiumPanelReason mPremiumPanelReason;
    /**
     * The same code starts checkout through the ViewModel and routes the answer in
     * onActivityResult.
     */
    private final int checkoutRequestCode = 101;
    /**
     * Set only by processPurchase; exitPanel reads it to choose RESULT_OK or RESULT_CANCELED.
     */
    private boolean mPurchased = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the ViewModel is created because mPremiumPanelReason and mAppPrefix are
        // passed to its onCreate below; a missing extra throws and ends creation here.
        loadArguments();

        Application app = getApplication();
        // Injection needs the Application to expose the DI provider, so any other Application
        // fails at once instead of leaving the factory null.
        if(!(app instanceof PremiumOffiwizDI.Provider)) {
            throw new IllegalStateException("La aplicación debe implementar la interfaz PremiumPriridexDI.Provider");
        }

        PremiumOffiwizDI di = ((PremiumOffiwizDI.Provider) app).getPremiumOffiwizDI();
        di.getPremiumOffiwizComponent().inject(this);

        // Obtenemos instancia al modelo de vista
        conversationPanelVM = ViewModelProviders.of(this, conversationPanelVMFactory).get(OtherPlansPanelVM.class);

        // Se emplea el DataBinding para montar la UI
        binding = DataBindingUtil.setContentView(this, R.layout.lib_premium_offiwiz_other_plans_panel);
        binding.setOptionYearTrial(conversationPanelVM.getYearTrialOption());
        binding.setOptionWeek(conversationPanelVM.getWeekOption());
        binding.setOptionMonth(conversationPanelVM.getMonthOption());
        binding.setOptionYear(conversationPanelVM.getYearOption());
        binding.setDetail1(conversationPanelVM.getDetail1());
        binding.setDetail2(conversationPanelVM.getDetail2());
        binding.setDetail3(conversationPanelVM.getDetail3());
        binding.setDetail4(conversationPanelVM.getDetail4());
        binding.setDetail5(conversationPanelVM.getDetail5());

        // Enlazamos los textos de detalle para que ajusten su tamaño de forma conjunta
        SizeAwareTextView.Binder binder = new SizeAwareTextView.Binder()
                .add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail1)
                .add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail2)
                .add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail3)
                .add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail4);

        // The generated binding leaves this field null when the inflated layout has no fifth
        // detail view, so it joins the size group only when present.
        if(binding.layoutConversationPanelContent.layoutDetails.textViewDetail5 != null)
            binder.add(binding.layoutConversationPanelContent.layoutDetails.textViewDetail5);

        // Called after every view has been added so that the whole group, including the optional
        // fifth view, is sized together.
        binder.bind();

        // Inicializamos en el BottomSheetBehaviour
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet.bottomSheet);

        // Listeners de los botones
        binding.layoutConversationPanelContent.imageViewClose.setOnClickListener(view -> exitPanel());
        binding.layoutConversationPanelContent.textViewOtherPlans.setOnClickListener(view -> controlBottomSheet());

        // Observador del ciclo de vida del liveData de la compra correcta
        conversationPanelVM.isPurchaseSuccessful().observe(this, isPurchaseSuccessful -> {
            // True shows the thank-you dialog and false the unavailable dialog; a cancelled
            // purchase posts nothing, so no dialog appears.
            if (isPurchaseSuccessful) processPurchase();
            else processPurchaseError();
        });

        // Invocamos la inicialización
        conversationPanelVM.onCreate(this, mPremiumPanelReason, mAppPrefix);

        // Cargamos los productos
        conversationPanelVM.loadProducts();

        // Iniciamos el flujo de compra.
        conversationPanelVM.initPurchaseFlow(checkoutRequestCode);
    }

    private void loadArguments() {
        // Each extra is checked with hasExtra before it is read, so the defaults given to
        // getIntExtra are never used when the activity is opened through the Builder.
        Intent i = getIntent();
        if (i != null) {
            if (!i.hasExtra(K_ICON)) {
                throw new IllegalArgumentException("Debe indicar el icono de la aplicación");
            } else {
                mAppIcon = i.getIntExtra(K_ICON, 0);
            }
            if (!i.hasExtra(K_APP_NAME)) {
                throw new IllegalArgumentException("Debe indicar el nombre de la aplicación");
            } else {
                mAppName = i.getIntExtra(K_APP_NAME, 0);
            }
            if (!i.hasExtra(K_APP_PREFIX)) {
                throw new IllegalArgumentException("Debe indicar el prefijo de aplicación para notificar los eventos");
            } else {
                mAppPrefix = i.getStringExtra(K_APP_PREFIX);
            }
            if (!i.hasExtra(K_REASON)) {
                throw new IllegalArgumentException("Debe indicar la razón por la que se abrió este panel");
            } else {
                // The stored int is converted back to a reason; the UNDEFINED default cannot apply
                // here, since a missing key has already thrown.
                mPremiumPanelReason = PremiumPanelReason.getReason(i.getIntExtra(K_REASON,
                        PremiumPanelReason.UNDEFINED.getValue()));
            }
        } else {
            throw new IllegalArgumentException("Debe instanciar la actividad con alguno de sus métodos 'launchXXX'");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the checkout request goes to the ViewModel, which hands it to the subscription
        // listener; every other code takes the normal activity path.
        if (requestCode == checkoutRequestCode) {
            conversationPanelVM.onActivityResult(requestCode, resultCode, data);
        } else {
            //Activity onActivityResult
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Se ejecuta si se ha realizado correctamente el proceso de compra
     */
    public void processPurchase() {
        mPurchased = true;
        showPurchaseThank();
    }

    /**
     * Se ejecuta si el proceso de compra ha dado un error
     */
    public void processPurchaseError() {
        showPurchaseUnavailable();
    }

    // OVERRIDE METHODS

    @Override
    public void onBackPressed() {
        // With the sheet open, the first back press only hides it, and a second one leaves the
        // panel with its result.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            exitPanel();
        }
    }

    /**
     * Sobreescribimos el dispacth para que se pueda cerrar el BottomSheet al pulsar fuera del mismo
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on the first touch of a gesture while the sheet is expanded, and compares
        // screen coordinates: a tap at raw (50, 100) with the sheet's visible rectangle at (0,
        // 800)-(1080, 1920) lies outside, so the sheet hides.
        if((ev.getAction() == MotionEvent.ACTION_DOWN)
                && (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)) {
            Rect outRect = new Rect();
            View currentFocus = binding.layoutBottomSheet.bottomSheet;
            currentFocus.getGlobalVisibleRect(outRect);
            if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
        // The event is always passed on, so a tap outside the sheet both hides it and still
        // reaches the view underneath.
        return super.dispatchTouchEvent(ev);
    }

    private void controlBottomSheet() {
        // Any state other than expanded, such as hidden or collapsed, opens the sheet; only an
        // expanded sheet is hidden.
        if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    // DIALOGOS
    private void showPurchaseUnavailable() {
        new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(mAppIcon)
                .title(mAppName)
                .message(R.string.lib_premium_offiwiz_purchase_not_available)
                .cancelable(false)
                .positive(R.string.lib_premium_offiwiz_ok)
                .build(this)
                .show(getSupportFragmentManager());
    }

    public void showPurchaseThank() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(mAppIcon)
                .title(mAppName)
                .message(R.string.lib_premium_offiwiz_purchase_thank)
                .cancelable(false)
                .positive(R.string.lib_premium_offiwiz_ok)
                .build(this);
        // The dialog cannot be cancelled, so pressing its positive button is the way out, and that
        // closes the panel with RESULT_OK because mPurchased is already true.
        dialog.setButtonListener(button -> {
            if (CustomDialog.CustomDialogButton.POSITIVE.equals(button)) {
                exitPanel();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    public void exitPanel() {
        // The result tells the caller whether a purchase succeeded; closing the panel in any other
        // way reports it as cancelled.
        if (mPurchased) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Collects the app data and the opening reason, then packs them into the extras that
     * loadArguments demands; the icon and name stay 0 if they are not set.
     */
    public static class Builder extends PremiumPanelBuilder {

        private int mAppIcon;
        private int mAppName;
        private String mAppPrefix;
        private PremiumPanelReason mPremiumPanelReason;

        public Builder(Context context) {
            super(context);
        }

        public Builder(AppCompatActivity activity) {
            super(activity);
        }

        public Builder(Fragment fragment) {
            super(fragment);
        }

        public Builder appPrefix(String appPrefix) {
            this.mAppPrefix = appPrefix;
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

        public Builder premiumPanelReason(PremiumPanelReason reason) {
            mPremiumPanelReason = reason;
            return this;
        }

        @Override
        protected Intent prepareIntent(Context context) {
            Intent i = new Intent(context, ActivityOtherPlansPanel.class);
            // Calls getValue on the reason, so premiumPanelReason has to be set before the panel
            // is launched.
            i.putExtra(K_REASON, mPremiumPanelReason.getValue());
            i.putExtra(K_ICON, mAppIcon);
            i.putExtra(K_APP_NAME, mAppName);
            i.putExtra(K_APP_PREFIX, mAppPrefix);
            return i;
        }
    }
}
