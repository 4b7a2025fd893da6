/*
 * Reads and writes UserResponse as a JSON object with snake_case keys. fromJson maps each key to a
 * local variable by its index in options. It records which parameters that have defaults were
 * present in a bit mask, then either calls the constructor directly or calls the synthetic
 * defaults constructor through reflection. The three delegate adapters come from the Moshi
 * instance passed in, and toJson writes all six keys in a fixed order.
 */
package ai.rennelix.suresign.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserResponse>() {
  /**
   * Order matters: selectName returns the index of the matched key in this list, and that index is
   * the branch number in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "email", "name",
      "organization_id", "email_verified", "created_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "organizationId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "emailVerified")

  /**
   * Looked up once, the first time the defaults path runs, then reused; two threads may both look
   * it up, and either stored result works.
   */
  @Volatile
  private var constructorRef: Constructor<UserResponse>? = null

  /**
   * 34 is the exact length of the built string, "GeneratedJsonAdapter(UserResponse)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserResponse {
    var userId: String? = null
    var email: String? = null
    var name: String? = null
    var organizationId: String? = null
    var emailVerified: Boolean = false
    var createdAt: String? = null
    // Starts with every bit set; bits 3, 4 and 5 are cleared when organization_id, email_verified
    // or created_at appear, marking those parameters as supplied.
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
          // Required fields fail at once on an explicit JSON null, while an absent key fails later
          // in the missingProperty checks; a repeated key overwrites the earlier value.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        3 -> {
          // An explicit JSON null still clears the bit, so null is passed instead of the
          // constructor's default.
          organizationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          emailVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailVerified",
              "email_verified", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 3, 4 and 5 of -1 gives 0xffffffc7, meaning all three defaulted parameters came
    // from the JSON; if only created_at were missing, bit 5 stays set, the mask is 0xffffffe7 and
    // the else branch runs.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserResponse(
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          organizationId = organizationId,
          emailVerified = emailVerified,
          createdAt = createdAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<UserResponse> = this.constructorRef ?:
          UserResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The synthetic constructor applies its own default to each parameter whose bit is still set
      // in mask0 and ignores the placeholder passed for it, such as emailVerified false; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          organizationId,
          emailVerified,
          createdAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserResponse?) {
    // Only non-null values are accepted here; to write null, callers wrap this adapter with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("organization_id")
    nullableStringAdapter.toJson(writer, value_.organizationId)
    writer.name("email_verified")
    booleanAdapter.toJson(writer, value_.emailVerified)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
