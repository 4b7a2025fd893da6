// A stand-in for the SureSign REST API server, which can't be had here. In memory, only the endpoints that the
// app's AuthApi, DocumentApi and SignatureApi declare. It loads starting data from a JSON file (see
// example-data.json) and prints each signer's signing link when a document is sent, in place of the e-mail.
// Run: java ... ai.rennelix.suresign.stubs.StubApiServerKt <data.json> [port]
package ai.rennelix.suresign.stubs

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class StubApiServer(seed: File? = null) {

    class User(val id: String, val email: String, var name: String, var password: String, val createdAt: String)

    class Signer(
        val id: String, val email: String, val name: String?, val order: Int, var status: String,
        var token: String?, var signedAt: String? = null,
    )

    class Field(
        val id: String, val type: String, val page: Int, val x: Double, val y: Double, val width: Double,
        val height: Double, val signerId: String?, val required: Boolean, var value: String? = null,
    )

    class Document(
        val id: String, val ownerId: String, val title: String, var status: String, val createdAt: String,
        var updatedAt: String, val fileSize: Long?, val pageCount: Int?,
        val signers: MutableList<Signer> = mutableListOf(), val fields: MutableList<Field> = mutableListOf(),
    )

    class Signature(
        val id: String, val ownerId: String, val type: String, val imageData: String, var isDefault: Boolean,
        val createdAt: String,
    )

    private class Reply(val code: Int, val body: Any?)

    private class HttpError(val code: Int, message: String) : Exception(message)

    val users = mutableListOf<User>()
    val documents = mutableListOf<Document>()
    val signatures = mutableListOf<Signature>()
    private val accessTokens = mutableMapOf<String, String>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val jsonAdapter = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val anyAdapter = Moshi.Builder().build().adapter(Any::class.java)
    private var server: HttpServer? = null

    /** Requests being answered now, and when the last answer went out: the device stand-in waits on them. */
    val answering = AtomicInteger()
    @Volatile var lastAnswered = 0L

    init {
        if (seed != null) load(jsonAdapter.fromJson(seed.readText()) ?: emptyMap())
    }

    /** Starts on [port] (0: any free port) on this machine's loopback; returns the API base URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/api/v1/") { exchange ->
            answering.incrementAndGet()
            try {
                handle(exchange)
            } finally {
                lastAnswered = System.currentTimeMillis()
                answering.decrementAndGet()
            }
        }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/api/v1/"
    }

    fun stop() {
        server?.stop(0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun load(data: Map<String, Any?>) {
        (data["users"] as? List<Map<String, Any?>>).orEmpty().forEach {
            users += User(newId(), it["email"] as String, it["name"] as String, it["password"] as String, now())
        }
        (data["documents"] as? List<Map<String, Any?>>).orEmpty().forEach { doc ->
            val owner = users.first { it.email == doc["owner"] }
            val document = Document(
                newId(), owner.id, doc["title"] as String, doc["status"] as? String ?: "draft", now(), now(),
                (doc["file_size"] as? Double)?.toLong(), (doc["page_count"] as? Double)?.toInt(),
            )
            (doc["signers"] as? List<Map<String, Any?>>).orEmpty().forEachIndexed { index, s ->
                document.signers += Signer(
                    newId(), s["email"] as String, s["name"] as String?, index + 1,
                    s["status"] as? String ?: if (s["token"] != null) "sent" else "pending", s["token"] as String?,
                )
            }
            (doc["fields"] as? List<Map<String, Any?>>).orEmpty().forEach { f ->
                document.fields += Field(
                    newId(), f["type"] as String, (f["page"] as? Double)?.toInt() ?: 1,
                    f["x"] as? Double ?: 0.0, f["y"] as? Double ?: 0.0,
                    f["width"] as? Double ?: 100.0, f["height"] as? Double ?: 40.0,
                    document.signers.firstOrNull { it.email == f["signer"] }?.id, f["required"] as? Boolean ?: true,
                )
            }
            documents += document
        }
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: HttpError) {
            Reply(e.code, mapOf("detail" to e.message))
        } catch (e: Exception) {
            Reply(400, mapOf("detail" to (e.message ?: e.toString())))
        }
        val bytes = if (reply.body == null) ByteArray(0) else anyAdapter.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, if (reply.code == 204) -1 else bytes.size.toLong())
        if (reply.code != 204) exchange.responseBody.write(bytes)
        exchange.close()
    }

    private fun route(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.removePrefix("/api/v1/").trimEnd('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val raw = exchange.requestBody.readBytes()
        val body by lazy { jsonAdapter.fromJson(String(raw)) ?: emptyMap() }
        val user by lazy { authenticate(exchange) }

        return when {
            method == "POST" && path == listOf("auth", "register") -> register(body)
            method == "POST" && path == listOf("auth", "login") -> login(body)
            method == "GET" && path == listOf("auth", "me") -> Reply(200, userJson(user))
            method == "POST" && path == listOf("auth", "logout") -> logout(exchange, body)
            method == "POST" && path == listOf("auth", "change-password") -> changePassword(user, body)
            method == "GET" && path == listOf("documents") -> listDocuments(user, query)
            method == "POST" && path == listOf("documents") -> upload(user, exchange, raw)
            path.size == 2 && path[0] == "documents" -> when (method) {
                "GET" -> Reply(200, detailJson(document(user, path[1])))
                "DELETE" -> Reply(204, null).also { documents.remove(document(user, path[1])) }
                else -> throw HttpError(405, "Method not allowed")
            }
            method == "POST" && path.size == 3 && path[0] == "documents" && path[2] == "send" ->
                send(document(user, path[1]))
            method == "POST" && path.size == 3 && path[0] == "documents" && path[2] == "signers" ->
                addSigner(document(user, path[1]), body)
            method == "DELETE" && path.size == 4 && path[0] == "documents" && path[2] == "signers" -> {
                val document = document(user, path[1])
                if (!document.signers.removeIf { it.id == path[3] }) throw HttpError(404, "Signer not found")
                document.fields.removeIf { it.signerId == path[3] }
                Reply(204, null)
            }
            method == "GET" && path == listOf("signatures") ->
                user.let { owner -> Reply(200, signatures.filter { it.ownerId == owner.id }.map { signatureJson(it) }) }
            method == "POST" && path == listOf("signatures") -> createSignature(user, body)
            method == "DELETE" && path.size == 2 && path[0] == "signatures" -> {
                signatures.remove(signature(user, path[1]))
                Reply(204, null)
            }
            method == "POST" && path.size == 3 && path[0] == "signatures" && path[2] == "default" -> {
                val signature = signature(user, path[1])
                signatures.filter { it.ownerId == user.id }.forEach { it.isDefault = it === signature }
                Reply(200, signatureJson(signature))
            }
            method == "GET" && path.size == 2 && path[0] == "signing" -> session(path[1])
            method == "POST" && path.size == 4 && path[0] == "signing" && path[2] == "fields" ->
                signField(path[1], path[3], body)
            method == "POST" && path.size == 3 && path[0] == "signing" && path[2] == "complete" -> complete(path[1])
            else -> throw HttpError(404, "Not found")
        }
    }

    private fun authenticate(exchange: HttpExchange): User {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val userId = accessTokens[token] ?: throw HttpError(401, "Not authenticated")
        return users.first { it.id == userId }
    }

    private fun register(body: Map<String, Any?>): Reply {
        val email = (body["email"] as? String)?.trim()?.lowercase()
        val password = body["password"] as? String
        val name = body["name"] as? String
        if (email.isNullOrEmpty() || password.isNullOrEmpty() || name.isNullOrBlank()) {
            throw HttpError(422, "Name, email and password are required")
        }
        if (users.any { it.email.equals(email, ignoreCase = true) }) throw HttpError(409, "Email already registered")
        val user = User(newId(), email, name, password, now())
        users += user
        return Reply(201, userJson(user))
    }

    private fun login(body: Map<String, Any?>): Reply {
        val user = users.firstOrNull {
            it.email.equals(body["email"] as? String, ignoreCase = true) && it.password == body["password"]
        } ?: throw HttpError(401, "Invalid email or password")
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user.id
        refreshTokens[refresh] = user.id
        return Reply(200, mapOf("access_token" to access, "refresh_token" to refresh, "token_type" to "Bearer", "expires_in" to 900))
    }

    private fun logout(exchange: HttpExchange, body: Map<String, Any?>): Reply {
        authenticate(exchange)
        accessTokens.remove(exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "))
        refreshTokens.remove(body["refresh_token"])
        return Reply(200, mapOf("message" to "Logged out"))
    }

    private fun changePassword(user: User, body: Map<String, Any?>): Reply {
        if (body["old_password"] != user.password) throw HttpError(400, "Old password is incorrect")
        val newPassword = body["new_password"] as? String
        if (newPassword.isNullOrEmpty()) throw HttpError(422, "New password is required")
        user.password = newPassword
        return Reply(200, mapOf("message" to "Password changed"))
    }

    private fun listDocuments(user: User, query: Map<String, String>): Reply {
        val status = query["status"]
        val page = query["page"]?.toInt() ?: 1
        val pageSize = query["page_size"]?.toInt() ?: 20
        val owned = documents.filter { it.ownerId == user.id && (status == null || it.status.equals(status, true)) }
        val shown = owned.drop((page - 1) * pageSize).take(pageSize)
        return Reply(200, mapOf("documents" to shown.map { documentJson(it) }, "total" to owned.size, "page" to page, "page_size" to pageSize))
    }

    private fun upload(user: User, exchange: HttpExchange, raw: ByteArray): Reply {
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!contentType.startsWith("multipart/form-data")) throw HttpError(415, "Expected multipart/form-data")
        val parts = multipart(raw, contentType.substringAfter("boundary=").trim('"'))
        val file = parts["file"] ?: throw HttpError(422, "A file is required")
        if (!String(file.second, Charsets.ISO_8859_1).startsWith("%PDF")) throw HttpError(422, "The file is not a PDF")
        val titlePart = parts["title"] ?: throw HttpError(422, "A title is required")
        // Retrofit's Moshi converter sends a String part as a JSON string
        val title = if (titlePart.first.contains("json")) anyAdapter.fromJson(String(titlePart.second)) as String else String(titlePart.second)
        val pages = Regex("/Type\\s*/Page[^s]").findAll(String(file.second, Charsets.ISO_8859_1)).count()
        val document = Document(newId(), user.id, title, "draft", now(), now(), file.second.size.toLong(), pages)
        documents += document
        return Reply(201, documentJson(document))
    }

    /** Each part's content type and bytes, by name. */
    private fun multipart(raw: ByteArray, boundary: String): Map<String, Pair<String, ByteArray>> {
        val text = String(raw, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
            val headers = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
            val type = Regex("(?i)content-type: *([^\r\n]*)").find(headers)?.groupValues?.get(1).orEmpty()
            name to (type to content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun document(user: User, id: String): Document =
        documents.firstOrNull { it.id == id && it.ownerId == user.id } ?: throw HttpError(404, "Document not found")

    private fun send(document: Document): Reply {
        if (document.status != "draft") throw HttpError(400, "Only a draft can be sent")
        if (document.signers.isEmpty()) throw HttpError(400, "Add a signer first")
        document.status = "pending"
        document.updatedAt = now()
        document.signers.forEach { signer ->
            signer.status = "sent"
            signer.token = signer.token ?: UUID.randomUUID().toString()
            println("Signing link for ${signer.email}: suresign://sign/${signer.token}")
        }
        return Reply(200, documentJson(document))
    }

    private fun addSigner(document: Document, body: Map<String, Any?>): Reply {
        val email = body["email"] as? String
        if (email.isNullOrBlank()) throw HttpError(422, "An email is required")
        if (document.signers.any { it.email.equals(email, true) }) throw HttpError(409, "Already a signer")
        val signer = Signer(newId(), email, body["name"] as? String, (body["order"] as? Double)?.toInt() ?: 1, "pending", null)
        document.signers += signer
        return Reply(201, signerJson(signer))
    }

    private fun signature(user: User, id: String): Signature =
        signatures.firstOrNull { it.id == id && it.ownerId == user.id } ?: throw HttpError(404, "Signature not found")

    private fun createSignature(user: User, body: Map<String, Any?>): Reply {
        val imageData = body["image_data"] as? String
        if (imageData.isNullOrEmpty()) throw HttpError(422, "Image data is required")
        val own = signatures.filter { it.ownerId == user.id }
        val isDefault = body["is_default"] == true || own.isEmpty()
        if (isDefault) own.forEach { it.isDefault = false }
        val signature = Signature(newId(), user.id, body["type"] as? String ?: "drawn", imageData, isDefault, now())
        signatures += signature
        return Reply(201, signatureJson(signature))
    }

    private fun signerByToken(token: String): Pair<Document, Signer> {
        documents.forEach { document ->
            document.signers.firstOrNull { it.token == token }?.let { return document to it }
        }
        throw HttpError(404, "Signing session not found")
    }

    private fun session(token: String): Reply {
        val (document, signer) = signerByToken(token)
        if (signer.status == "sent") signer.status = "viewed"
        val own = document.fields.filter { it.signerId == signer.id }
        return Reply(200, mapOf(
            "session_id" to "session-$token",
            "document" to detailJson(document),
            "signer_info" to signerJson(signer),
            "fields_to_sign" to own.filter { it.value == null }.map { fieldJson(it) },
            "completed_fields" to own.count { it.value != null },
            "total_fields" to own.size,
        ))
    }

    private fun signField(token: String, fieldId: String, body: Map<String, Any?>): Reply {
        val (document, signer) = signerByToken(token)
        if (signer.status == "signed") throw HttpError(400, "Already signed")
        val field = document.fields.firstOrNull { it.id == fieldId && it.signerId == signer.id }
            ?: throw HttpError(404, "Field not found")
        val signatureId = body["signature_id"] as? String
        val value = if (signatureId != null) {
            signatures.firstOrNull { it.id == signatureId }?.imageData ?: throw HttpError(404, "Signature not found")
        } else {
            body["signature_data"] as? String
        }
        if (value.isNullOrEmpty()) throw HttpError(422, "A value is required")
        field.value = value
        return Reply(200, fieldJson(field))
    }

    private fun complete(token: String): Reply {
        val (document, signer) = signerByToken(token)
        if (document.fields.any { it.signerId == signer.id && it.required && it.value == null }) {
            throw HttpError(400, "Required fields are not signed")
        }
        signer.status = "signed"
        signer.signedAt = now()
        document.status = if (document.signers.all { it.status == "signed" }) "completed" else "in_progress"
        document.updatedAt = now()
        return Reply(200, mapOf("message" to "Signing complete", "document_id" to document.id, "signed_at" to signer.signedAt))
    }

    private fun userJson(user: User) = mapOf(
        "user_id" to user.id, "email" to user.email, "name" to user.name, "email_verified" to false,
        "created_at" to user.createdAt,
    )

    private fun documentJson(document: Document) = mapOf(
        "document_id" to document.id, "title" to document.title, "status" to document.status,
        "created_at" to document.createdAt, "updated_at" to document.updatedAt, "file_size" to document.fileSize,
        "page_count" to document.pageCount, "signers_count" to document.signers.size,
        "signed_count" to document.signers.count { it.status == "signed" },
    )

    private fun detailJson(document: Document) = mapOf(
        "document_id" to document.id, "title" to document.title, "status" to document.status,
        "created_at" to document.createdAt, "updated_at" to document.updatedAt,
        "signers" to document.signers.map { signerJson(it) }, "fields" to document.fields.map { fieldJson(it) },
    )

    private fun signerJson(signer: Signer) = mapOf(
        "signer_id" to signer.id, "email" to signer.email, "name" to signer.name, "order" to signer.order,
        "status" to signer.status, "signed_at" to signer.signedAt,
    )

    private fun fieldJson(field: Field) = mapOf(
        "field_id" to field.id, "field_type" to field.type, "page_number" to field.page, "x_position" to field.x,
        "y_position" to field.y, "width" to field.width, "height" to field.height, "signer_id" to field.signerId,
        "is_required" to field.required, "value" to field.value,
    )

    private fun signatureJson(signature: Signature) = mapOf(
        "signature_id" to signature.id, "type" to signature.type,
        "image_url" to "data:image/png;base64,${signature.imageData}", "is_default" to signature.isDefault,
        "created_at" to signature.createdAt,
    )

    private fun newId() = UUID.randomUUID().toString()

    private fun now() = Instant.now().toString()
}

fun main(args: Array<String>) {
    val server = StubApiServer(args.firstOrNull()?.let { File(it) })
    println("SureSign stub API: ${server.start(args.getOrNull(1)?.toInt() ?: 0)}")
}
