/*
 * Produces a BlockedAppDao on each get() by taking an AppDatabase from the stored provider and
 * passing it to AppModule's provideBlockedAppDao through the static helper below.
 */
package com.example.calmboundaries.di;

import com.example.calmboundaries.data.database.AppDatabase;
import com.example.calmboundaries.data.database.BlockedAppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideBlockedAppDaoFactory implements Factory<BlockedAppDao> {
  private final Provider<AppDatabase> dbProvider;

  private AppModule_ProvideBlockedAppDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BlockedAppDao get() {
    return provideBlockedAppDao(dbProvider.get());
  }

  public static AppModule_ProvideBlockedAppDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideBlockedAppDaoFactory(dbProvider);
  }

  public static BlockedAppDao provideBlockedAppDao(AppDatabase db) {
    // A null DAO from the module method makes checkNotNullFromProvides throw, so a missing DAO
    // surfaces here when the graph is built.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBlockedAppDao(db));
  }
}
