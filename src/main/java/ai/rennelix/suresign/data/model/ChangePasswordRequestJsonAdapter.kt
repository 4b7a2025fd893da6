/*
 * Converts ChangePasswordRequest to and from a JSON object with the keys "old_password" and
 * "new_password". Both fields are required and non-null, so no default constructor or mask is
 * needed. Unknown keys are skipped, and both values pass through one shared String adapter.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChangePasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordRequest>() {
    /**
     * Index 0 is "old_password" and index 1 is "new_password"; -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("old_password", "new_password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "oldPassword")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')') }

    public override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var oldPassword: String? = null
        var newPassword: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, naming both the Kotlin property and the
                    // JSON key.
                    oldPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "oldPassword", "old_password", reader)
                }
                1 -> {
                    newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "newPassword", "new_password", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object is consumed; if both are absent,
        // the error names oldPassword, because it is checked first.
        return ChangePasswordRequest(
            oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "old_password", reader),
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "new_password", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, in this fixed order.
        writer.name("old_password")
        stringAdapter.toJson(writer, value_.oldPassword)
        writer.name("new_password")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }
}
