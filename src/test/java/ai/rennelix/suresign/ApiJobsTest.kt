/*
 * Runs the app's use cases against the stub API server with no UI, building the network stack and
 * repositories by calling the DI modules' provider functions directly. The chain is lazy: both
 * repositories pull in retrofit, whose initializer builds the TokenManager, the auth interceptor,
 * the OkHttp client and Moshi on first use. Every test starts the server before its first use case
 * runs, so the client is built after suresign.api.url is set. Login stores its session in that one
 * TokenManager, the same instance the interceptor is built with.
 */
package ai.rennelix.suresign

import ai.rennelix.suresign.data.local.TokenManager
import ai.rennelix.suresign.di.NetworkModule
import ai.rennelix.suresign.di.RepositoryModule
import ai.rennelix.suresign.domain.model.DocumentStatus
import ai.rennelix.suresign.domain.model.SignerStatus
import ai.rennelix.suresign.domain.usecase.AddSignerUseCase
import ai.rennelix.suresign.domain.usecase.ChangePasswordUseCase
import ai.rennelix.suresign.domain.usecase.GetDocumentsUseCase
import ai.rennelix.suresign.domain.usecase.LoginUseCase
import ai.rennelix.suresign.domain.usecase.RemoveSignerUseCase
import ai.rennelix.suresign.domain.usecase.UploadDocumentUseCase
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 11-13: public calls with no screen, through the app's modules as its Hilt graph joins them. */
class ApiJobsTest : AppTest() {
    /**
     * The seed has one user, Alice, and one document, Lease, with Bob as its only signer; the
     * tests below lean on these counts through single().
     */
    private val seed = """{"users": [$ALICE], "documents": [{"owner": "alice@example.com", "title": "Lease",
        "signers": [{"email": "bob@example.com", "name": "Bob"}]}]}"""

    private lateinit var tokenManager: TokenManager
    /**
     * tokenManager is lateinit and assigned only here, so nothing may read it before retrofit has
     * been touched once.
     */
    private val retrofit by lazy {
        tokenManager = TokenManager(ApplicationProvider.getApplicationContext())
        val client = NetworkModule.provideOkHttpClient(
            NetworkModule.provideLoggingInterceptor(),
            NetworkModule.provideAuthInterceptor(tokenManager),
        )
        NetworkModule.provideRetrofit(client, NetworkModule.provideMoshi())
    }
    /**
     * provideAuthApi(retrofit) is evaluated before tokenManager in this argument list, so the lazy
     * retrofit assigns tokenManager just before it is read; swapping the two arguments would throw
     * UninitializedPropertyAccessException in a fresh test instance.
     */
    private val authRepository by lazy { RepositoryModule.provideAuthRepository(NetworkModule.provideAuthApi(retrofit), tokenManager) }
    private val documentRepository by lazy { RepositoryModule.provideDocumentRepository(NetworkModule.provideDocumentApi(retrofit)) }

    /**
     * Seeds and starts the server, then logs in as Alice; getOrThrow makes a failed login fail the
     * test at this point.
     */
    private fun signedIn() = runBlocking {
        startServer(seed)
        LoginUseCase(authRepository)("alice@example.com", "password123").getOrThrow()
    }

    @Test
    fun uploadAPdfMakesASecondDraftDocument() = runBlocking {
        signedIn()
        // The body contains two objects marked /Type /Page, and the upload is expected to report
        // pageCount 2 and a fileSize equal to the local file's length.
        val pdf = File.createTempFile("contract", ".pdf").apply {
            writeText("%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n2 0 obj << /Type /Page >> endobj\n%%EOF\n")
        }
        // A title with embedded quotes checks that the title comes back from the upload unchanged.
        val document = UploadDocumentUseCase(documentRepository)(pdf, "Contract \"v2\"").getOrThrow()
        assertEquals("Contract \"v2\"", document.title)
        assertEquals(DocumentStatus.DRAFT, document.status)
        assertEquals(2, document.pageCount)
        assertEquals(pdf.length(), document.fileSize)
        // The seeded Lease comes before the new upload, so the list is expected in creation order.
        val titles = GetDocumentsUseCase(documentRepository)().getOrThrow().map { it.title }
        assertEquals(listOf("Lease", "Contract \"v2\""), titles)
    }

    @Test
    fun addAndRemoveASecondSigner() = runBlocking {
        signedIn()
        // The seed holds one document, so single() both picks it and fails if the server holds any
        // other.
        val documentId = server.documents.single().id
        // Carol is added at order 2, after the seeded Bob, and a new signer must start PENDING;
        // the server's list must then hold both signers in that order.
        val signer = AddSignerUseCase(documentRepository)(documentId, "carol@example.com", "Carol", 2).getOrThrow()
        assertEquals(listOf("carol@example.com", "Carol", 2, SignerStatus.PENDING), listOf(signer.email, signer.name, signer.order, signer.status))
        assertEquals(listOf("bob@example.com", "carol@example.com"), server.documents.single().signers.map { it.email })

        RemoveSignerUseCase(documentRepository)(documentId, signer.id).getOrThrow()
        assertEquals(listOf("bob@example.com"), server.documents.single().signers.map { it.email })
    }

    @Test
    fun changePasswordRefusesAWrongOldPassword() = runBlocking {
        signedIn()
        val changePassword = ChangePasswordUseCase(authRepository)
        // A wrong old password must fail and leave the stored password unchanged. Only after the
        // real change does the old password stop working and the new one sign in.
        assertTrue(changePassword("not-my-password", "newpassword1").isFailure)
        assertEquals("password123", server.users.single().password)

        changePassword("password123", "newpassword1").getOrThrow()
        val login = LoginUseCase(authRepository)
        assertTrue(login("alice@example.com", "password123").isFailure)
        assertTrue(login("alice@example.com", "newpassword1").isSuccess)
    }

    @Test
    fun refusedCallsBecomeFailures() = runBlocking {
        // There is no signedIn call here, so the first call goes out with no token. Each refusal
        // is expected as a failed Result rather than a thrown exception.
        startServer(seed)
        // No session: the stub refuses with 401
        assertTrue(GetDocumentsUseCase(documentRepository)().isFailure)
        assertTrue(LoginUseCase(authRepository)("alice@example.com", "wrong").isFailure)
        // A refused login must leave no token stored. Reading tokenManager works here because the
        // calls above have already built retrofit.
        assertEquals(null, tokenManager.getAccessTokenSync())

        LoginUseCase(authRepository)("alice@example.com", "password123").getOrThrow()
        // The name ends in .pdf but the content is plain text, so the upload is expected to fail
        // on content alone.
        val notPdf = File.createTempFile("notes", ".pdf").apply { writeText("plain text") }
        assertTrue(UploadDocumentUseCase(documentRepository)(notPdf, "Notes").isFailure)
        assertTrue(AddSignerUseCase(documentRepository)("missing", "x@example.com", "X", 1).isFailure)
        assertTrue(RemoveSignerUseCase(documentRepository)(server.documents.single().id, "missing").isFailure)

        // With the server stopped the connection itself fails, and the Result must carry an
        // IOException rather than an HTTP error.
        server.stop()
        val offline = GetDocumentsUseCase(documentRepository)()
        assertTrue(offline.exceptionOrNull() is IOException)
    }
}
