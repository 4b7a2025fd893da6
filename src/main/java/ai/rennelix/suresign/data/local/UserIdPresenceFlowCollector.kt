/*
 * Emits true downstream for each non-null incoming string and false for each null, one Boolean per
 * value.
 */
package ai.rennelix.suresign.data.local

class UserIdPresenceFlowCollector(
  private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
) : kotlinx.coroutines.flow.FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    return downstream.emit(value != null)
  }
}
