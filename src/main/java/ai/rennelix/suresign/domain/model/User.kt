/*
 * Immutable account record whose organization id is optional and whose email-verified flag
 * defaults to false.
 */
package ai.rennelix.suresign.domain.model

data class User(
    val id: String,
    val email: String,
    val name: String,
    val organizationId: String? = null,
    val emailVerified: Boolean = false
)
