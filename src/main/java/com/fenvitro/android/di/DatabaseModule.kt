/*
 * Gives the app one Room database, named by its DB_NAME constant, and hands its PostDao to
 * whatever injects one.
 */
package com.fenvitro.android.di

import android.app.Application
import androidx.room.Room
import com.fenvitro.android.data.local.FenviTroDatabase
import com.fenvitro.android.data.local.dao.PostDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * When the schema version changes and no migration exists, Room drops and rebuilds the tables,
     * so stored rows are lost.
     */
    @Provides
    @Singleton
    fun provideDatabase(context: Application): FenviTroDatabase =
        Room.databaseBuilder(context, FenviTroDatabase::class.java, FenviTroDatabase.DB_NAME)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Unscoped, so postDao is called on the singleton database at each injection.
     */
    @Provides
    fun providePostDao(fenviTroDatabase: FenviTroDatabase): PostDao = fenviTroDatabase.postDao()
}
