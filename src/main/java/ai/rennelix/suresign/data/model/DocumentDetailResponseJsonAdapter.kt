/*
 * Converts a DocumentDetailResponse to and from JSON. fromJson reads each matched key by its index
 * into a nullable local and rejects JSON null for non-null properties. It also clears bits in
 * mask0 for the four defaulted properties, at indexes 5 to 8, that appear. After the object
 * closes, a missing required property throws. If all four defaulted keys were seen, the
 * constructor is called directly; otherwise the reflective defaults constructor receives the mask.
 * toJson writes all nine keys in declaration order.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentDetailResponse>() {
  /**
   * Positions in this list match the branch numbers in fromJson and the constructor parameter
   * order, so adding a key means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("document_id", "title", "status",
      "created_at", "updated_at", "expires_at", "file_url", "signers", "fields")

  /**
   * Shared by the four non-null string properties; the name argument only affects error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentId")

  private val documentStatusAdapter: JsonAdapter<DocumentStatus> =
      moshi.adapter(DocumentStatus::class.java, emptySet(), "status")

  /**
   * A separate adapter because expires_at and file_url accept JSON null, unlike the properties
   * read through stringAdapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expiresAt")

  /**
   * The element type is passed through Types.newParameterizedType because a Kotlin class literal
   * cannot carry the List type argument at runtime.
   */
  private val listOfSignerResponseAdapter: JsonAdapter<List<SignerResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SignerResponse::class.java),
      emptySet(), "signers")

  private val listOfFieldResponseAdapter: JsonAdapter<List<FieldResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FieldResponse::class.java),
      emptySet(), "fields")

  @Volatile
  private var constructorRef: Constructor<DocumentDetailResponse>? = null

  override fun fromJson(reader: JsonReader): DocumentDetailResponse {
    var documentId: String? = null
    var title: String? = null
    var status: DocumentStatus? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var expiresAt: String? = null
    var fileUrl: String? = null
    var signers: List<SignerResponse>? = null
    var fields: List<FieldResponse>? = null
    // Bit positions equal parameter indexes: bits 5 to 8 stand for expiresAt, fileUrl, signers and
    // fields, and a set bit means the default should be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
              "document_id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          status = documentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        3 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        }
        4 -> {
          updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updated_at", reader)
        }
        5 -> {
          // An explicit JSON null is stored and still counts as supplied, so the bit below is
          // cleared anyway.
          expiresAt = nullableStringAdapter.fromJson(reader)
          // Clears bit 5 (0x20) for expiresAt.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          fileUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          signers = listOfSignerResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "signers", "signers", reader)
          // Clears bit 7 (0x80); a JSON null list has already thrown above instead of falling back
          // to emptyList.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          fields = listOfFieldResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields",
              "fields", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe1f is -1 with bits 5 to 8 cleared, meaning all four defaulted keys were read, which
    // also makes the casts of signers and fields below hold. Example: if only fields is absent,
    // the mask is 0xffffff1f with bit 8 set, so the reflective path runs and fields becomes
    // emptyList.
    if (mask0 == 0xfffffe1f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DocumentDetailResponse(
          documentId = documentId ?: throw Util.missingProperty("documentId", "document_id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
          expiresAt = expiresAt,
          fileUrl = fileUrl,
          signers = signers as List<SignerResponse>,
          fields = fields as List<FieldResponse>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<DocumentDetailResponse> = this.constructorRef ?:
          DocumentDetailResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, DocumentStatus::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow declaration order, then the mask and a null marker; a null signers or
      // fields passed here is replaced by its default because its bit is still set.
      return localConstructor.newInstance(
          documentId ?: throw Util.missingProperty("documentId", "document_id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
          expiresAt,
          fileUrl,
          signers,
          fields,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DocumentDetailResponse?) {
    if (value_ == null) {
      // A null value throws instead of writing JSON null; callers wrap this adapter with nullSafe
      // to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("document_id")
    stringAdapter.toJson(writer, value_.documentId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("status")
    documentStatusAdapter.toJson(writer, value_.status)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("expires_at")
    // When expiresAt is null, whether this key appears in the output depends on the writer's
    // serializeNulls setting; the same applies to file_url.
    nullableStringAdapter.toJson(writer, value_.expiresAt)
    writer.name("file_url")
    nullableStringAdapter.toJson(writer, value_.fileUrl)
    writer.name("signers")
    listOfSignerResponseAdapter.toJson(writer, value_.signers)
    writer.name("fields")
    listOfFieldResponseAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DocumentDetailResponse").append(')')
    }
}
