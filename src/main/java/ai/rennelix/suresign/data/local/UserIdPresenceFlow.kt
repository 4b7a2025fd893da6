package ai.rennelix.suresign.data.local

/**
 * Maps a nullable string flow to whether each emitted value is present.
 */
class UserIdPresenceFlow(
  private val upstream: kotlinx.coroutines.flow.Flow<String?>,
) : kotlinx.coroutines.flow.Flow<Boolean> {
  /**
   * Every collect opens a new collection of the user id flow, and through it of DataStore.
   */
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
    upstream.collect(UserIdPresenceFlowCollector(collector))
  }
}
