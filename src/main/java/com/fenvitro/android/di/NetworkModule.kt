/*
 * Builds the app's single HTTP stack: one OkHttpClient with FirebaseAuthInterceptor, one Retrofit
 * on top of it using one shared Gson, and the PostService and UserService proxies created from
 * that Retrofit. Everything but FirebaseAuth is singleton-scoped, so all services share the same
 * client and converter. Retrofit reads its base URL through the application's static context, so
 * the application object must exist before Retrofit is first injected. Retrofit rejects a
 * malformed URL, or one whose path doesn't end in a slash, with IllegalArgumentException.
 */
package com.fenvitro.android.di

import android.content.Context
import com.fenvitro.android.FenviTroApplication
import com.fenvitro.android.R
import com.fenvitro.android.custom.NetworkConnection
import com.fenvitro.android.data.remote.service.PostService
import com.fenvitro.android.data.remote.service.UserService
import com.fenvitro.android.firebase.FirebaseEventLogger
import com.fenvitro.android.utils.network.FirebaseAuthInterceptor
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    @Singleton
    fun provideFirebaseEventLogger(@ApplicationContext context: Context): FirebaseEventLogger =
        FirebaseEventLogger(context)

    @Provides
    @Singleton
    fun provideObservableNetworkConnection(@ApplicationContext context: Context): NetworkConnection =
        NetworkConnection(context)

    /** The base URL is the base_url setting in res. */
    @Provides
    @Singleton
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(FenviTroApplication.applicationContext().getString(R.string.base_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * A single interceptor instance is added, and every request from either service passes through
     * it.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(FirebaseAuthInterceptor()).build()

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun providePostService(retrofit: Retrofit): PostService = retrofit.create(PostService::class.java)

    @Provides
    @Singleton
    fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    /**
     * Unscoped, so each injection calls getInstance again.
     */
    @Provides
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()
}
