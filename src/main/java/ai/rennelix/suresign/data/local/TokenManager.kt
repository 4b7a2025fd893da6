/*
 * Keeps the session in one Preferences DataStore file, with tokens and user identity stored under
 * separate keys by separate edits. Readers get Flows built on the store's data, and isLoggedIn is
 * built on the userId flow rather than on the tokens. The one-shot getters read the current
 * snapshot with first(), and clear() removes everything at once.
 */
package ai.rennelix.suresign.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Keeps the session (tokens and the signed-in user) in DataStore.
 */
@Singleton
class TokenManager @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create {
        context.preferencesDataStoreFile("suresign_session")
    }

    val userId: Flow<String?> = UserIdFlow(dataStore.data)
    val isLoggedIn: Flow<Boolean> = UserIdPresenceFlow(userId)
    val userEmail: Flow<String?> = UserEmailFlow(dataStore.data)
    val userName: Flow<String?> = UserNameFlow(dataStore.data)

    /**
     * Both tokens go in one edit, so a reader never sees one token updated without the other.
     */
    suspend fun saveTokens(accessToken: String, refreshToken: String) {
        dataStore.edit { prefs ->
            prefs[ACCESS_TOKEN_KEY] = accessToken
            prefs[REFRESH_TOKEN_KEY] = refreshToken
        }
    }

    suspend fun saveUser(userId: String, email: String, name: String) {
        dataStore.edit { prefs ->
            prefs[USER_ID_KEY] = userId
            prefs[USER_EMAIL_KEY] = email
            prefs[USER_NAME_KEY] = name
        }
    }

    /**
     * Reads a single snapshot instead of collecting; the result is null when no session is stored
     * or after clear().
     */
    suspend fun getAccessTokenSync(): String? = dataStore.data.first()[ACCESS_TOKEN_KEY]

    suspend fun getRefreshTokenSync(): String? = dataStore.data.first()[REFRESH_TOKEN_KEY]

    /**
     * Removes every key, tokens and user alike, in one transaction.
     */
    suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    companion object {
        val ACCESS_TOKEN_KEY = stringPreferencesKey("access_token")
        val REFRESH_TOKEN_KEY = stringPreferencesKey("refresh_token")
        val USER_ID_KEY = stringPreferencesKey("user_id")
        val USER_EMAIL_KEY = stringPreferencesKey("user_email")
        val USER_NAME_KEY = stringPreferencesKey("user_name")
    }
}
