/*
 * Converts DocumentListResponse to and from a JSON object with the keys documents, total, page and
 * page_size. fromJson matches each key to an index in a fixed options table, reads the list
 * through a nested adapter and the three counts through one shared Int adapter, and skips unknown
 * keys. All four fields are required: a JSON null throws at once, and a missing key throws after
 * the object closes. toJson writes the four keys in a fixed order and refuses a null value.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DocumentListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentListResponse>() {
  /**
   * The order here must match the when branches in fromJson: 0 documents, 1 total, 2 page, 3
   * page_size.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documents", "total", "page",
      "page_size")

  private val listOfDocumentResponseAdapter: JsonAdapter<List<DocumentResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DocumentResponse::class.java),
      emptySet(), "documents")

  /**
   * One adapter is shared by total, page and pageSize.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DocumentListResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DocumentListResponse {
    // Null marks a key not yet seen, so keys that never appear can be found after the loop.
    var documents: List<DocumentResponse>? = null
    var total: Int? = null
    var page: Int? = null
    var pageSize: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> documents = listOfDocumentResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documents",
            "documents", reader)
        // If a key repeats, the later value replaces the earlier one.
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        3 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
            "page_size", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"documents":[],"total":0,"page":1} leaves pageSize null, so missingProperty
    // throws for page_size.
    return DocumentListResponse(
        documents = documents ?: throw Util.missingProperty("documents", "documents", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        page = page ?: throw Util.missingProperty("page", "page", reader),
        pageSize = pageSize ?: throw Util.missingProperty("pageSize", "page_size", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DocumentListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documents")
    listOfDocumentResponseAdapter.toJson(writer, value_.documents)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("page_size")
    intAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
