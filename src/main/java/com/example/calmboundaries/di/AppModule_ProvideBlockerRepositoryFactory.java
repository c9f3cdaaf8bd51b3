/*
 * Adapts AppModule's provideBlockerRepository into a Factory of BlockerRepository, so requests for
 * the interface resolve to a BlockerRepositoryImpl. That implementation is usually supplied by
 * BlockerRepositoryImpl_Factory through the stored provider.
 */
package com.example.calmboundaries.di;

import com.example.calmboundaries.data.repository.BlockerRepositoryImpl;
import com.example.calmboundaries.domain.repository.BlockerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideBlockerRepositoryFactory implements Factory<BlockerRepository> {
  private final Provider<BlockerRepositoryImpl> implProvider;

  private AppModule_ProvideBlockerRepositoryFactory(Provider<BlockerRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public BlockerRepository get() {
    return provideBlockerRepository(implProvider.get());
  }

  public static AppModule_ProvideBlockerRepositoryFactory create(
      Provider<BlockerRepositoryImpl> implProvider) {
    return new AppModule_ProvideBlockerRepositoryFactory(implProvider);
  }

  /**
   * Static so the binding can be applied to an implementation already in hand. AppModule.INSTANCE
   * is the module's single instance, and a null result makes checkNotNullFromProvides throw.
   */
  public static BlockerRepository provideBlockerRepository(BlockerRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBlockerRepository(impl));
  }
}
