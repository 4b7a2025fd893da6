/*
 * Converts SigningSessionResponse to and from a JSON object with snake_case keys. Each value is
 * handed to a child adapter taken from the Moshi instance at construction. fromJson matches keys
 * against a fixed options table by index, so the branch numbers in its when must stay aligned with
 * the order of names in options. toJson writes the same six keys in that order. Every property is
 * required and non-null: an explicit JSON null fails at its key, an absent key fails once the
 * object is closed, and unknown keys are skipped.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SigningSessionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SigningSessionResponse>() {
  /**
   * Order matters: selectName returns 0 for session_id through 5 for total_fields, and those
   * indexes pick the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("session_id", "document",
      "signer_info", "fields_to_sign", "completed_fields", "total_fields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val documentDetailResponseAdapter: JsonAdapter<DocumentDetailResponse> =
      moshi.adapter(DocumentDetailResponse::class.java, emptySet(), "document")

  private val signerResponseAdapter: JsonAdapter<SignerResponse> =
      moshi.adapter(SignerResponse::class.java, emptySet(), "signerInfo")

  /**
   * Built from the parameterized List<FieldResponse> type so each element is decoded through
   * FieldResponse's adapter rather than as a loose map.
   */
  private val listOfFieldResponseAdapter: JsonAdapter<List<FieldResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FieldResponse::class.java),
      emptySet(), "fieldsToSign")

  /**
   * Shared by completed_fields and total_fields; decoding to a boxed Int lets a JSON null come
   * back as null and reach the unexpectedNull checks.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "completedFields")

  /**
   * Capacity 44 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SigningSessionResponse").append(')') }

  override fun fromJson(reader: JsonReader): SigningSessionResponse {
    // Null here means the key has not been seen yet; the constructor call below turns any local
    // that is still null into a missing-property error.
    var sessionId: String? = null
    var document: DocumentDetailResponse? = null
    var signerInfo: SignerResponse? = null
    var fieldsToSign: List<FieldResponse>? = null
    var completedFields: Int? = null
    var totalFields: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input takes its branch again and overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> sessionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sessionId", "session_id", reader)
        1 -> document = documentDetailResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("document", "document", reader)
        2 -> signerInfo = signerResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("signerInfo", "signer_info", reader)
        3 -> fieldsToSign = listOfFieldResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fieldsToSign", "fields_to_sign", reader)
        4 -> completedFields = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("completedFields", "completed_fields", reader)
        5 -> totalFields = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalFields", "total_fields", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value, including any nested object or array, must be consumed so that the
          // next hasNext and selectName see the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no defaults, so a payload lacking total_fields, for example, throws
    // missingProperty naming both totalFields and total_fields.
    return SigningSessionResponse(
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader),
        document = document ?: throw Util.missingProperty("document", "document", reader),
        signerInfo = signerInfo ?: throw Util.missingProperty("signerInfo", "signer_info", reader),
        fieldsToSign = fieldsToSign ?: throw Util.missingProperty("fieldsToSign", "fields_to_sign",
            reader),
        completedFields = completedFields ?: throw
            Util.missingProperty("completedFields", "completed_fields", reader),
        totalFields = totalFields ?: throw Util.missingProperty("totalFields", "total_fields",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SigningSessionResponse?) {
    // Null is refused rather than written as JSON null, matching fromJson, which never returns
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, so decoding this output takes each branch
    // exactly once.
    writer.beginObject()
    writer.name("session_id")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("document")
    documentDetailResponseAdapter.toJson(writer, value_.document)
    writer.name("signer_info")
    signerResponseAdapter.toJson(writer, value_.signerInfo)
    writer.name("fields_to_sign")
    listOfFieldResponseAdapter.toJson(writer, value_.fieldsToSign)
    writer.name("completed_fields")
    intAdapter.toJson(writer, value_.completedFields)
    writer.name("total_fields")
    intAdapter.toJson(writer, value_.totalFields)
    writer.endObject()
  }
}
