/*
 * Holds the Firebase Remote Config instance with its defaults, fetch and activation tasks, the
 * key-default map and an id, plus suspend init and reload.
 */
package com.zenvafen.imageconverter.repositories.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

interface FirebaseRemoteConfigInitiator {
    suspend fun awaitInit(): Boolean
    var taskDefaults: Task<Void>?
    var config: FirebaseRemoteConfig
    var taskConfig: Task<Void>?
    var taskActivated: Task<Boolean>?
    var id: String
    val configMap: Map<String, Any>

    suspend fun reloadFirebaseConfiguration(): Boolean
    val firebaseId: String
}
