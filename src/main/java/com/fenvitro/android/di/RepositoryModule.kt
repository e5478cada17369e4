/*
 * Maps each repository and data source interface to its implementation, so injecting an interface
 * yields the matching Impl class. @Binds creates no instance of its own: each Impl must be
 * constructible by Hilt. How many instances exist follows the Impl's own scope, since these
 * bindings carry none.
 */
package com.fenvitro.android.di

import com.fenvitro.android.data.local.source.PostLocalDataSource
import com.fenvitro.android.data.local.source.PostLocalDataSourceImpl
import com.fenvitro.android.data.local.source.UserLocalDataSource
import com.fenvitro.android.data.local.source.UserLocalDataSourceImpl
import com.fenvitro.android.data.remote.source.PostRemoteDataSource
import com.fenvitro.android.data.remote.source.PostRemoteDataSourceImpl
import com.fenvitro.android.data.remote.source.UserRemoteDataSource
import com.fenvitro.android.data.remote.source.UserRemoteDataSourceImpl
import com.fenvitro.android.repository.post_repository.PostRepository
import com.fenvitro.android.repository.post_repository.PostRepositoryImpl
import com.fenvitro.android.repository.user_repository.UserRepository
import com.fenvitro.android.repository.user_repository.UserRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * Swapping an implementation means changing only the parameter type here, while injection
     * sites keep asking for the interface.
     */
    @Binds
    abstract fun bindPostRepository(impl: PostRepositoryImpl): PostRepository

    @Binds
    abstract fun bindUserRepository(impl: UserRepositoryImpl): UserRepository

    @Binds
    abstract fun bindPostRemoteDataSource(impl: PostRemoteDataSourceImpl): PostRemoteDataSource

    @Binds
    abstract fun bindPostLocalDataSource(impl: PostLocalDataSourceImpl): PostLocalDataSource

    @Binds
    abstract fun bindUserRemoteDataSource(impl: UserRemoteDataSourceImpl): UserRemoteDataSource

    @Binds
    abstract fun bindUserLocalDataSource(impl: UserLocalDataSourceImpl): UserLocalDataSource
}
