package ai.rennelix.suresign.data.local

/**
 * Emits the stored user name from each preferences snapshot.
 */
class UserNameFlow(
  private val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>,
) : kotlinx.coroutines.flow.Flow<String?> {
  /**
   * Every collect starts a fresh upstream collection; the mapping is left to
   * UserNameFlowCollector.
   */
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
    upstream.collect(UserNameFlowCollector(collector))
  }
}
