/*
 * Forwards each preferences snapshot downstream as its USER_EMAIL_KEY entry, emitting exactly one
 * value per snapshot.
 */
package ai.rennelix.suresign.data.local

class UserEmailFlowCollector(
  private val downstream: kotlinx.coroutines.flow.FlowCollector<String?>,
) : kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
  override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
    // A missing key yields null rather than an error.
    return downstream.emit(value[TokenManager.USER_EMAIL_KEY])
  }
}
