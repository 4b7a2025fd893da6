package ai.rennelix.suresign.data.local

/**
 * Emits the stored user name from each preferences snapshot.
 */
@Suppress("FunctionName", "IfThenToElvis", "BooleanLiteralArgument", "RedundantUnitLiteral", "RedundantSuspendModifier")
class TokenManagerSpecialInlinedMapClosure6(
  private val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>,
) : kotlinx.coroutines.flow.Flow<String?> {
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
    upstream.collect(UserNameFlowCollector(collector))
  }
}
