/*
 * Converts TokenResponse to and from a JSON object, tracking which defaulted properties were
 * present so that absent ones take the data class defaults. fromJson treats access_token and
 * refresh_token as required, and token_type and expires_in as optional, clearing a bit in mask0
 * for each optional key it reads. When both optional keys appear, it calls the normal constructor.
 * Otherwise it passes the bitmask to Kotlin's synthetic defaults constructor, which is looked up
 * by reflection and cached in constructorRef.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "token_type", "expires_in")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expiresIn")

  /**
   * Volatile so that a constructor cached by one decoding thread is seen by the others; until then
   * each caller looks it up itself.
   */
  @Volatile
  private var constructorRef: Constructor<TokenResponse>? = null

  /**
   * Capacity 35 matches the length of the resulting string.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): TokenResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    // Starts at 0 rather than null because the synthetic constructor takes a primitive int; while
    // bit 3 stays set, that placeholder is ignored and 900 is used.
    var expiresIn: Int? = 0
    // All bits set means every defaulted parameter takes its default; bit n is cleared when the
    // parameter at 0-based constructor position n is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessToken", "access_token", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshToken", "refresh_token", reader)
        2 -> {
          tokenType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("tokenType", "token_type", reader)
          // Clears bit 2, the position of tokenType.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          expiresIn = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("expiresIn", "expires_in", reader)
          // Clears bit 3, the position of expiresIn.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both optional keys were present. For
    // example, if only expires_in is present, mask0 is 0xfffffff7, the reflective path runs, and
    // tokenType becomes "Bearer".
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TokenResponse(
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
              reader),
          refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
              reader),
          tokenType = tokenType as String,
          expiresIn = expiresIn!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TokenResponse> = this.constructorRef ?:
          TokenResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the lookup signature: four properties, then the mask, then null for the
      // marker parameter. Required keys are still checked here, so a missing access_token throws
      // before any instance is created.
      return localConstructor.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
          refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
          tokenType,
          expiresIn,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Default values are not omitted: a token whose tokenType is "Bearer" still writes token_type,
    // and expires_in is always written.
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.name("expires_in")
    intAdapter.toJson(writer, value_.expiresIn)
    writer.endObject()
  }
}
