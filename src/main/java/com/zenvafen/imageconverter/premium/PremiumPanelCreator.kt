/*
 * Creates premium panels, as fragments or as launch intents, for the premium library, and wraps a
 * panel in an insistence fragment when the extra config asks for it. A fragment request first
 * resolves an InsistenceFragmentConfig and checks that every product of the target panel is known.
 * It then returns either the bare panel from the PanelFactory or an
 * InsistencePremiumPanelFragment. An intent request requires a registered panel, runs the same
 * product check and hands off to ActivityFromFragmentLauncher. The PanelFactory is configured
 * once, at construction, with the shared PremiumHelper.
 */
package com.zenvafen.imageconverter.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.base.ActivityFromFragmentLauncher
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig
import com.sellevex.premium22.panels.insistence.InsistencePremiumPanelFragment
import kotlinx.coroutines.runBlocking

class PremiumPanelCreator(
    private val extraConfig: PremiumPanelExtraConfig,
    private val premiumHelper: PremiumHelper,
) : PanelCreator {

    companion object {
        /**
         * Bundle key that marks panel data as already being inside an insistence flow.
         */
        private const val K_INSISTENCE_CHILD = "insistence_child"
    }

    override val debug = false

    private val panelFactory = PanelFactory()

    init {
        panelFactory.configure(premiumHelper)
    }

    // Marks the panel as already shown from an insistence flow
    private fun addInsistenceChild(data: Bundle?): Bundle {
        // A non-null bundle is changed in place and returned, so the caller's bundle gains the
        // flag too; null yields a new bundle that holds only the flag.
        return (data ?: Bundle()).apply {
            putBoolean(K_INSISTENCE_CHILD, true)
        }
    }

    private fun checkPanelRequirements(
        parameters: PanelCreator.Parameters,
    ) {
        // Unregistered panels skip this check; the fragment path then fails with PanelNotFound.
        // Each product lookup blocks the calling thread through runBlocking. The first unknown id
        // throws ProductIdsNotFound holding just that id, so any later ids go unchecked.
        panelFactory[parameters.panelId]?.products?.forEach {
            runBlocking {
                premiumHelper.productsManager.getProductInfo(it)
                    ?: throw PanelCreator.CreationException.ProductIdsNotFound(listOf(it))
            }
        }
    }

    @Deprecated(
        "Use createFragmentChecked() method",
        ReplaceWith("createFragmentChecked(parameters)")
    )
    /**
     * Forwards to the interface's default.
     */
    override fun createFragment(parameters: PanelCreator.Parameters): Fragment? {
        return super.createFragment(parameters)
    }

    @Throws(PanelCreator.CreationException::class)
    override fun createFragmentChecked(parameters: PanelCreator.Parameters): Fragment {
        return createNativeFragmentInsistenceSupport(parameters)
    }

    private fun createNativeFragmentInsistenceSupport(
        parameters: PanelCreator.Parameters,
    ): Fragment {
        val insistenceChild = parameters.data
            ?.getBoolean(K_INSISTENCE_CHILD, false) ?: false
        // A flagged request bypasses extraConfig, so it cannot pick up a fresh insistence setup
        // from there; its own parameters are wrapped, with null for both other arguments.
        val config = if (insistenceChild) {
            InsistenceFragmentConfig(parameters, null, null)
        } else {
            extraConfig.getInsistencePanelConfig(parameters)
        }

        // Checks the config's panel parameters, which can differ from the incoming ones when
        // extraConfig replaces them.
        checkPanelRequirements(config.panelParameters)

        // With neither insistence step present, the panel is returned unwrapped.
        if (
            config.insistenceCancel == null
            && config.insistenceClose == null
        ) {
            return createFragmentNative(config.panelParameters)
        }

        // Adds the flag to the panel data and to each present step's extraData, so a panel created
        // later from any of them takes the bypass above.
        return InsistencePremiumPanelFragment.newInstance(
            config.copy(
                panelParameters = config.panelParameters.copy(
                    data = addInsistenceChild(
                        data = config.panelParameters.data
                    )
                ),
                insistenceCancel = config.insistenceCancel?.let {
                    it.copy(extraData = addInsistenceChild(it.extraData))
                },
                insistenceClose = config.insistenceClose?.let {
                    it.copy(extraData = addInsistenceChild(it.extraData))
                },
            )
        )
    }

    /**
     * No panel ever follows another one.
     */
    override fun nextPanel(parameters: PanelCreator.Parameters): PanelCreator.Parameters? {
        return null
    }

    @Deprecated(
        "Use createIntentChecked() method",
        ReplaceWith("createIntentChecked(context, parameters)")
    )
    override fun createIntent(context: Context, parameters: PanelCreator.Parameters): Intent? {
        return super.createIntent(context, parameters)
    }

    @Throws(
        PanelCreator.CreationException.PanelNotFound::class,
        PanelCreator.CreationException.ProductIdsNotFound::class
    )
    override fun createIntentChecked(context: Context, parameters: PanelCreator.Parameters): Intent {
        return createNativeIntent(context, parameters)
    }

    private fun createNativeIntent(context: Context, parameters: PanelCreator.Parameters): Intent {
        // Checked before products, so an unknown id fails with PanelNotFound instead of slipping
        // past the product check, which skips unregistered panels.
        if (!panelFactory.containsFactory(parameters.panelId)) {
            throw PanelCreator.CreationException.PanelNotFound(parameters)
        }
        checkPanelRequirements(parameters)
        return getIntent(context, parameters)
    }

    private fun getIntent(context: Context, parameters: PanelCreator.Parameters): Intent =
        ActivityFromFragmentLauncher.createIntent(context, parameters)

    /**
     * A missing factory and a factory that returns null both end in PanelNotFound.
     */
    private fun createFragmentNative(parameters: PanelCreator.Parameters): Fragment =
        panelFactory[parameters.panelId]?.newInstance(parameters)
            ?: throw PanelCreator.CreationException.PanelNotFound(parameters)

    override fun reportNotImplemented(reportException: Boolean, key: String, message: String) {
        super.reportNotImplemented(reportException, key, message)
    }
}
