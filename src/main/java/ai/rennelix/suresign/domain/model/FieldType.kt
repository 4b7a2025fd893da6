/*
 * Kinds of input that a placed field can ask for.
 */
package ai.rennelix.suresign.domain.model

enum class FieldType {
    SIGNATURE,
    INITIALS,
    DATE,
    TEXT,
    CHECKBOX,
}
