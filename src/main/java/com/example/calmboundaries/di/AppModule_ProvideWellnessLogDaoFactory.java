/*
 * Produces a WellnessLogDao on each get() by taking an AppDatabase from the stored provider and
 * passing it to AppModule's provideWellnessLogDao.
 */
package com.example.calmboundaries.di;

import com.example.calmboundaries.data.database.AppDatabase;
import com.example.calmboundaries.data.database.WellnessLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideWellnessLogDaoFactory implements Factory<WellnessLogDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideWellnessLogDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WellnessLogDao get() {
    return provideWellnessLogDao(dbProvider.get());
  }

  public static AppModule_ProvideWellnessLogDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideWellnessLogDaoFactory(dbProvider);
  }

  public static WellnessLogDao provideWellnessLogDao(AppDatabase db) {
    // checkNotNullFromProvides throws if the module returns null, so a missing DAO is reported
    // where it is provided rather than where it is first used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWellnessLogDao(db));
  }
}
