/*
 * Converts ApiError to and from a JSON object with the keys "detail" and "code" for Moshi.
 * fromJson reads keys in any order, skips unknown ones, and records in a bit mask whether "code"
 * appeared. If it did, the primary constructor runs directly. If not, a reflective constructor is
 * looked up once, cached in constructorRef, and given the mask so ApiError's own default for code
 * applies. toJson always emits detail first, then code.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiError>() {
    /**
     * selectName returns 0 for "detail", 1 for "code" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detail", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "detail")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * The cached constructor is volatile so a lookup made on one thread is visible to others; a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ApiError").append(')') }

    public override fun fromJson(reader: JsonReader): ApiError {
        var detail: String? = null
        var code: String? = null

        // All bits start set; bit 1 is cleared only when "code" is present, turning -1 into
        // 0xfffffffd.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for detail throws at once because the property is non-null.
                    detail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail",
                        "detail", reader)
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask matches only when code was read, so no default is needed; a missing detail
        // still throws here.
        if (mask0 == 0xfffffffd.toInt()) {
            return ApiError(
                detail = detail ?: throw Util.missingProperty("detail", "detail", reader),
                code = code
            )
        } else {
            // The synthetic constructor takes (String, String, int mask, marker); bit 1 still set
            // tells it to substitute code's default.
            val localConstructor: Constructor<ApiError> = this.constructorRef ?:
                    ApiError::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                detail ?: throw Util.missingProperty("detail", "detail", reader),
                code,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        stringAdapter.toJson(writer, value_.detail)
        writer.name("code")
        // The nullable adapter lets a null code reach the writer without throwing.
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
