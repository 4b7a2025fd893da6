/*
 * Converts DocumentResponse to and from a JSON object with snake_case keys. Reading puts each
 * known key into a local, skips unknown keys, and fails on a null or missing required field. It
 * also records in a bit mask which of the five defaulted properties were present. That mask
 * decides whether the primary constructor is called or a constructor found by reflection that
 * fills in defaults. Writing always emits all ten keys in a fixed order.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

public class DocumentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentResponse>() {
  /**
   * Indices here are the branch numbers in fromJson, so reordering these names changes which local
   * each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("document_id", "title", "status",
      "created_at", "updated_at", "expires_at", "file_size", "page_count", "signers_count",
      "signed_count")

  /**
   * Shared by the four required string fields; a JSON null reaching it is turned into an error by
   * the caller.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentId")

  private val documentStatusAdapter: JsonAdapter<DocumentStatus> =
      moshi.adapter(DocumentStatus::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expiresAt")

  /**
   * Boxed type so that JSON null can be held as a Kotlin null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "fileSize")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pageCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "signersCount")

  /**
   * Reflective constructor cached after its first lookup; volatile so a reference written by one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<DocumentResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DocumentResponse").append(')') }

  override fun fromJson(reader: JsonReader): DocumentResponse {
    var documentId: String? = null
    var title: String? = null
    var status: DocumentStatus? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var expiresAt: String? = null
    var fileSize: Long? = null
    var pageCount: Int? = null
    // Zero is only a placeholder: if the key is absent its mask bit stays set and the
    // constructor's default is used instead.
    var signersCount: Int = 0
    var signedCount: Int = 0
    // All bits start set; bits 5 to 9 stand for expiresAt, fileSize, pageCount, signersCount and
    // signedCount, and each is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
              "document_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        2 -> status = documentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        3 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        4 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updated_at", reader)
        5 -> {
          expiresAt = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property gets null rather than its
          // default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          fileSize = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          pageCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          signersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signersCount",
              "signers_count", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          signedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signedCount",
              "signed_count", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name alone would leave the value unread; skipping both keeps the reader
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc1f is all bits set except 5 to 9. It is reached only when all five defaulted keys
    // appeared, so every argument is known and the plain constructor suffices.
    if (mask0 == 0xfffffc1f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return DocumentResponse(
        documentId = documentId ?: throw Util.missingProperty("documentId", "document_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        expiresAt = expiresAt,
        fileSize = fileSize,
        pageCount = pageCount,
        signersCount = signersCount,
        signedCount = signedCount
      )
    } else {
      // Otherwise the synthetic defaults constructor is used, taking the ten property types, then
      // the Int mask and the marker type. For example, JSON lacking only file_size leaves mask0 at
      // 0xfffffc5f with bit 6 set, so fileSize takes its declared default.
      val localConstructor: Constructor<DocumentResponse> = this.constructorRef ?:
          DocumentResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          DocumentStatus::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Int::class.javaObjectType, Integer.TYPE, Integer.TYPE,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required fields are still checked for absence here, since the mask does not track them.
      return localConstructor.newInstance(
          documentId ?: throw Util.missingProperty("documentId", "document_id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
          expiresAt,
          fileSize,
          pageCount,
          signersCount,
          signedCount,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, including null ones, which the writer emits as JSON null or drops
   * according to its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DocumentResponse?) {
    if (value_ == null) {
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
    nullableStringAdapter.toJson(writer, value_.expiresAt)
    writer.name("file_size")
    nullableLongAdapter.toJson(writer, value_.fileSize)
    writer.name("page_count")
    nullableIntAdapter.toJson(writer, value_.pageCount)
    writer.name("signers_count")
    intAdapter.toJson(writer, value_.signersCount)
    writer.name("signed_count")
    intAdapter.toJson(writer, value_.signedCount)
    writer.endObject()
  }
}
