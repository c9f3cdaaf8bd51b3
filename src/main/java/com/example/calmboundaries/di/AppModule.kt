/*
 * Sets up the app-wide Hilt graph: one Room database, its three DAOs, and the
 * interface-to-implementation bindings for both repositories. Everything is installed in
 * SingletonComponent and scoped @Singleton, so each DAO comes from the same database object and
 * every injection point shares one repository instance. Hilt resolves the order itself: the DAO
 * providers wait on provideDatabase.
 */
package com.example.calmboundaries.di

import android.content.Context

import androidx.room.Room

import com.example.calmboundaries.data.database.AppDatabase
import com.example.calmboundaries.data.database.BlockEventDao
import com.example.calmboundaries.data.database.BlockedAppDao
import com.example.calmboundaries.data.database.WellnessLogDao
import com.example.calmboundaries.data.repository.AppRepositoryImpl
import com.example.calmboundaries.data.repository.BlockerRepositoryImpl
import com.example.calmboundaries.domain.repository.AppRepository
import com.example.calmboundaries.domain.repository.BlockerRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "calmboundaries_database")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideBlockedAppDao(db: AppDatabase): BlockedAppDao = db.blockedAppDao()

    @Provides
    @Singleton
    fun provideBlockEventDao(db: AppDatabase): BlockEventDao = db.blockEventDao()

    @Provides
    @Singleton
    fun provideWellnessLogDao(db: AppDatabase): WellnessLogDao = db.wellnessLogDao()

    /**
     * Only rebinds the interface; Hilt must be able to build AppRepositoryImpl itself, since no
     * provider constructs it here.
     */
    @Provides
    @Singleton
    fun provideAppRepository(impl: AppRepositoryImpl): AppRepository = impl

    @Provides
    @Singleton
    fun provideBlockerRepository(impl: BlockerRepositoryImpl): BlockerRepository = impl
}
