/*
 * Binds each domain repository interface to its data-layer implementation and feeds it the
 * matching API built by the network module. Only the auth repository also receives the
 * TokenManager; the document and signature repositories are built from their API alone. Each
 * binding is a singleton, so everything that injects a repository interface shares one instance of
 * it.
 */
package ai.rennelix.suresign.di

import ai.rennelix.suresign.data.api.AuthApi
import ai.rennelix.suresign.data.api.DocumentApi
import ai.rennelix.suresign.data.api.SignatureApi
import ai.rennelix.suresign.data.local.TokenManager
import ai.rennelix.suresign.data.repository.AuthRepositoryImpl
import ai.rennelix.suresign.data.repository.DocumentRepositoryImpl
import ai.rennelix.suresign.data.repository.SignatureRepositoryImpl
import ai.rennelix.suresign.domain.repository.AuthRepository
import ai.rennelix.suresign.domain.repository.DocumentRepository
import ai.rennelix.suresign.domain.repository.SignatureRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RepositoryModule {

    @Provides
    @Singleton
    fun provideAuthRepository(
        authApi: AuthApi,
        tokenManager: TokenManager,
    ): AuthRepository = AuthRepositoryImpl(authApi, tokenManager)

    @Provides
    @Singleton
    fun provideDocumentRepository(
        documentApi: DocumentApi,
    ): DocumentRepository = DocumentRepositoryImpl(documentApi)

    @Provides
    @Singleton
    fun provideSignatureRepository(
        signatureApi: SignatureApi,
    ): SignatureRepository = SignatureRepositoryImpl(signatureApi)
}
