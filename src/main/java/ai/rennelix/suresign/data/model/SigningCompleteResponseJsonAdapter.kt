/*
 * Converts a completion JSON object into a SigningCompleteResponse and back. fromJson collects the
 * three string keys by their selectName index and skips unknown ones. It calls the constructor
 * directly because no property is given a default here. toJson writes the keys in the same fixed
 * order.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SigningCompleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SigningCompleteResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "document_id",
        "signed_at",
    )

    /**
     * One String adapter serves all three keys because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "message",
    )

    /**
     * A capacity of 45 matches GeneratedJsonAdapter(SigningCompleteResponse): 21 + 23 + 1
     * characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SigningCompleteResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SigningCompleteResponse {
        var message: String? = null
        var documentId: String? = null
        var signedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order in options; an unknown name needs both skipName and
            // skipValue, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws unexpectedNull at once, while an absent key is
                    // caught below as missingProperty.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                1 -> {
                    documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId", "document_id", reader)
                }
                2 -> {
                    signedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signedAt", "signed_at", reader)
                }
            }
        }
        reader.endObject()

        // The order of the throws decides which missing key is reported first: message, then
        // document_id, then signed_at.
        return SigningCompleteResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            documentId = documentId ?: throw Util.missingProperty("documentId", "document_id", reader),
            signedAt = signedAt ?: throw Util.missingProperty("signedAt", "signed_at", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SigningCompleteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("document_id")
        stringAdapter.toJson(writer, value_.documentId)
        writer.name("signed_at")
        stringAdapter.toJson(writer, value_.signedAt)
        writer.endObject()
    }
}
