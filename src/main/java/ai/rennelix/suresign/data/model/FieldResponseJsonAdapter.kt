/*
 * Converts FieldResponse objects to and from JSON objects with snake_case keys using Moshi.
 * fromJson matches each key against a fixed option table and stores its value in a local. It then
 * calls the constructor directly, or, when an optional key was absent, calls a cached
 * default-arguments constructor that fills in default values. toJson writes all ten keys in a
 * fixed order. The per-type adapters are fetched once from the given Moshi and shared by
 * properties of the same type.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FieldResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FieldResponse>() {
    /**
     * Key order fixes the indexes that fromJson's when handles: field_id is 0 and value is 9.
     * signer_id, is_required and value sit at 7, 8 and 9, which match the mask bits cleared for
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("field_id", "field_type",
            "page_number", "x_position", "y_position", "width", "height", "signer_id", "is_required",
            "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fieldId")

    private val fieldTypeAdapter: JsonAdapter<FieldType> =
        moshi.adapter(FieldType::class.java, emptySet(), "fieldType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "page")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "x")

    /**
     * Shared by signer_id and value, and typed as nullable so that a JSON null is kept rather than
     * rejected with unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "signerId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "required")

    @Volatile
    private var constructorRef: Constructor<FieldResponse>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FieldResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FieldResponse {
        var fieldId: String? = null
        var fieldType: FieldType? = null
        var page: Int? = null
        var x: Float? = null
        var y: Float? = null
        var width: Float? = null
        var height: Float? = null
        var signerId: String? = null
        // Used only when is_required was present; otherwise bit 8 stays set and the constructor's
        // own default replaces this false.
        var required: Boolean = false
        var value: String? = null
        // A cleared bit marks an optional parameter that was present in the JSON;
        // set bits let the constructor apply its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails here at once, while an absent key is
                    // reported only after endObject.
                    fieldId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldId",
                            "field_id", reader)
                }
                1 -> {
                    fieldType = fieldTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldType",
                            "field_type", reader)
                }
                2 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page",
                            "page_number", reader)
                }
                3 -> {
                    x = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x_position",
                            reader)
                }
                4 -> {
                    y = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y_position",
                            reader)
                }
                5 -> {
                    width = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
                            reader)
                }
                6 -> {
                    height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                            "height", reader)
                }
                7 -> {
                    signerId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 7 even when the value is JSON null, so an explicit null is passed
                    // on instead of the constructor default.
                    mask0 = mask0 and -129
                }
                8 -> {
                    required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
                            "is_required", reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
            }
        }
        reader.endObject()
        // -1 and -129 and -257 and -513 gives -897, so this branch runs only when all three
        // optional keys were seen. If only signer_id came, the mask is -129 and the reflective
        // branch runs.
        if (mask0 == -897) {
            @Suppress("UNCHECKED_CAST")
            return FieldResponse(
                fieldId = fieldId ?: throw Util.missingProperty("fieldId", "field_id", reader),
                fieldType = fieldType ?: throw Util.missingProperty("fieldType", "field_type",
                        reader),
                page = page ?: throw Util.missingProperty("page", "page_number", reader),
                x = x ?: throw Util.missingProperty("x", "x_position", reader),
                y = y ?: throw Util.missingProperty("y", "y_position", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                signerId = signerId,
                required = required,
                value = value
            )
        } else {
            // Parameter types must match exactly: the ten properties, then the int mask and the
            // marker class. Any change to FieldResponse's properties needs the same change here.
            val localConstructorRef = constructorRef ?:
                    FieldResponse::class.java.getDeclaredConstructor(String::class.java,
                    FieldType::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Required properties are still checked here. Mask bits that are still set make the
            // constructor ignore the passed signerId, required or value and use its defaults, and
            // the trailing null fills the marker parameter.
            return localConstructorRef.newInstance(
                fieldId ?: throw Util.missingProperty("fieldId", "field_id", reader),
                fieldType ?: throw Util.missingProperty("fieldType", "field_type", reader),
                page ?: throw Util.missingProperty("page", "page_number", reader),
                x ?: throw Util.missingProperty("x", "x_position", reader),
                y ?: throw Util.missingProperty("y", "y_position", reader),
                width ?: throw Util.missingProperty("width", "width", reader),
                height ?: throw Util.missingProperty("height", "height", reader),
                signerId,
                required,
                value,
                mask0,
                null
            )
        }
    }

    /**
     * A null instance throws instead of being written as JSON null; callers that need null wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FieldResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written whatever their values. A null signer_id or value is written as
        // JSON null, which Moshi's writer drops along with its name unless serializeNulls is
        // enabled.
        writer.beginObject()
        writer.name("field_id")
        stringAdapter.toJson(writer, value_.fieldId)
        writer.name("field_type")
        fieldTypeAdapter.toJson(writer, value_.fieldType)
        writer.name("page_number")
        intAdapter.toJson(writer, value_.page)
        writer.name("x_position")
        floatAdapter.toJson(writer, value_.x)
        writer.name("y_position")
        floatAdapter.toJson(writer, value_.y)
        writer.name("width")
        floatAdapter.toJson(writer, value_.width)
        writer.name("height")
        floatAdapter.toJson(writer, value_.height)
        writer.name("signer_id")
        nullableStringAdapter.toJson(writer, value_.signerId)
        writer.name("is_required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
