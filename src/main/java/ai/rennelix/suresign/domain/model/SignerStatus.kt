/*
 * Lists the five states a signer can be in, including signed and declined.
 */
package ai.rennelix.suresign.domain.model

enum class SignerStatus {
    PENDING,
    SENT,
    VIEWED,
    SIGNED,
    DECLINED
}
