/*
 * Seven lifecycle states shared by the document summary and detail records.
 */
package ai.rennelix.suresign.domain.model

enum class DocumentStatus {
    DRAFT,
    PENDING,
    IN_PROGRESS,
    COMPLETED,
    DECLINED,
    EXPIRED,
    VOIDED,
}
