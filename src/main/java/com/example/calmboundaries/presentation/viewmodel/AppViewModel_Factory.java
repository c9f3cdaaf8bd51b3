/*
 * Builds AppViewModel instances for Dagger. create wraps a repository provider, and each get call
 * pulls a repository from that provider and passes it to newInstance, which runs the constructor.
 */
package com.example.calmboundaries.presentation.viewmodel;

import com.example.calmboundaries.domain.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private AppViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppViewModel get() {
    // The provider is asked again on every get, so whether AppViewModel instances share one
    // repository depends on how that binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static AppViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new AppViewModel_Factory(repositoryProvider);
  }

  public static AppViewModel newInstance(AppRepository repository) {
    return new AppViewModel(repository);
  }
}
