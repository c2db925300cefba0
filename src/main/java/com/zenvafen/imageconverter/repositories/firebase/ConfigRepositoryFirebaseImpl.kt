/*
 * Reads app settings from the Firebase Remote Config held by the initiator: plain string keys, a
 * JSON list of extra subscription plans, and per-panel insistence JSON parsed with Gson into
 * cancel and close panels. Init and reload calls pass straight through to the initiator.
 */
package com.zenvafen.imageconverter.repositories.firebase

import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.insistence.InsistenceCancel
import com.sellevex.premium22.panels.insistence.InsistenceClose
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zenvafen.imageconverter.repositories.config.ConfigRepository
import com.zenvafen.imageconverter.repositories.config.RemoteConfigDefaults

import timber.log.Timber

class ConfigRepositoryFirebaseImpl(
    private val gson: Gson,
    private val initiator: FirebaseRemoteConfigInitiator
) : ConfigRepository {

    /**
     * Mirrors the insistence JSON; reasonsConfig nests complete configs keyed by reason.
     */
    private data class InsistenceConfig(
        val cancelPanel: String?,
        val closePanel: InsistenceCloseConfig?,
        val reasonsConfig: Map<String, InsistenceConfig>?,
    )

    private data class InsistenceCloseConfig(val panel: String, val start: Int, val repeat: Int)

    /**
     * Captures the full generic type through TypeToken so that a List<SubscriptionInfo> keeps its
     * element type during parsing.
     */
    private inline fun <reified T> Gson.fromJson(json: String) =
        fromJson<T>(json, object : TypeToken<T>() {}.type)

    private fun getStringValue(key: String) = initiator.config.getString(key)

    override suspend fun awaitInit() = initiator.awaitInit()

    override val firebaseId: String
        get() = initiator.id

    override val cloudKeyV2: String
        get() = getStringValue(RemoteConfigDefaults.CLOUD_CONVERT_KEY_V2.key)

    override val extraSubscriptionPlanes: List<SubscriptionInfo>?
        get() = try {
            val json = getStringValue(RemoteConfigDefaults.EXTRA_SUBSCRIPTIONS_PLANES.key)
            if (json.isNotEmpty()) {
                gson.fromJson<List<SubscriptionInfo>>(json)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

    override fun getInsistencePanelConfig(parameters: PanelCreator.Parameters): InsistenceFragmentConfig {
        var cancelPanel: InsistenceCancel? = null
        var closePanel: InsistenceClose? = null
        try {
            // The key is the prefix plus the panel id, so panel id main reads
            // premium_panel_insistence_main; a null parse result leaves both panels null.
            var config: InsistenceConfig? = gson.fromJson(
                getStringValue(INSISTENCE_CONFIG_PREFIX + parameters.panelId)
            )
            val reasonsConfig = config?.reasonsConfig
            // A matching reason entry replaces the whole config, so fields missing from it are not
            // taken from the top level.
            if (reasonsConfig != null && reasonsConfig.containsKey(parameters.reason)) {
                config = reasonsConfig[parameters.reason]
            }

            val cancel = config?.cancelPanel
            cancelPanel = cancel?.let { InsistenceCancel(it) }

            config?.closePanel?.let {
                closePanel = InsistenceClose(it.panel, it.start, it.repeat)
            }
        } catch (e: JsonSyntaxException) {
            Timber.e(
                e, "Error al parsar la configuración de " +
                        "insistencia para ${parameters.panelId}"
            )
        }
        return InsistenceFragmentConfig(parameters, cancelPanel, closePanel)
    }

    override suspend fun reloadFirebaseConfiguration() = initiator.reloadFirebaseConfiguration()

    companion object {
        private const val INSISTENCE_CONFIG_PREFIX = "premium_panel_insistence_"
    }
}
