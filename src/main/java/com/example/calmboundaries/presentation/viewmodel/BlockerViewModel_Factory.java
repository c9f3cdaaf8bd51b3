/*
 * Builds BlockerViewModel instances for Dagger. create stores a BlockerRepository provider, and
 * get fetches a repository from it and hands it to newInstance, which calls the constructor.
 */
package com.example.calmboundaries.presentation.viewmodel;

import com.example.calmboundaries.domain.repository.BlockerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockerViewModel_Factory implements Factory<BlockerViewModel> {
  private final Provider<BlockerRepository> repositoryProvider;

  private BlockerViewModel_Factory(Provider<BlockerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlockerViewModel get() {
    // Each call fetches from the provider afresh, so instances share a repository only if that
    // binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static BlockerViewModel_Factory create(
      Provider<BlockerRepository> repositoryProvider) {
    return new BlockerViewModel_Factory(repositoryProvider);
  }

  public static BlockerViewModel newInstance(BlockerRepository repository) {
    return new BlockerViewModel(repository);
  }
}
