/*
 * Adapts AppModule's provideAppRepository into a Factory of AppRepository, so requests for the
 * interface resolve to an AppRepositoryImpl. get() takes an implementation from the stored
 * provider and passes it through the static provideAppRepository.
 */
package com.example.calmboundaries.di;

import com.example.calmboundaries.data.repository.AppRepositoryImpl;
import com.example.calmboundaries.domain.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAppRepositoryFactory implements Factory<AppRepository> {
  private final Provider<AppRepositoryImpl> implProvider;

  private AppModule_ProvideAppRepositoryFactory(Provider<AppRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AppRepository get() {
    return provideAppRepository(implProvider.get());
  }

  public static AppModule_ProvideAppRepositoryFactory create(
      Provider<AppRepositoryImpl> implProvider) {
    return new AppModule_ProvideAppRepositoryFactory(implProvider);
  }

  public static AppRepository provideAppRepository(AppRepositoryImpl impl) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // fails at this point rather than at its first use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppRepository(impl));
  }
}
