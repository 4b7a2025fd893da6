/*
 * Converts CreateDocumentRequest to and from a JSON object whose only known key is "title".
 * fromJson skips unknown keys and requires title to be present and non-null. toJson writes title
 * alone.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateDocumentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateDocumentRequest>() {
    /**
     * Index 0 is "title"; selectName returns -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreateDocumentRequest").append(')') }

    public override fun fromJson(reader: JsonReader): CreateDocumentRequest {
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null title fails immediately, naming the property and the JSON
                    // key.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a title key is fully read before this throws.
        return CreateDocumentRequest(
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CreateDocumentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Only title is serialized; no other property of the value is written.
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
