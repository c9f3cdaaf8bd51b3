/*
 * Fills the repository field of a BlockerAccessibilityService after it is built. create wraps a
 * repository provider, and injectMembers gets one repository from that provider and passes it to
 * injectRepository.
 */
package com.example.calmboundaries.service;

import com.example.calmboundaries.domain.repository.BlockerRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BlockerAccessibilityService_MembersInjector implements MembersInjector<BlockerAccessibilityService> {
  private final Provider<BlockerRepository> repositoryProvider;

  private BlockerAccessibilityService_MembersInjector(
      Provider<BlockerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(BlockerAccessibilityService instance) {
    // A repository is fetched from the provider on each injection, not once when the injector is
    // created.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<BlockerAccessibilityService> create(
      Provider<BlockerRepository> repositoryProvider) {
    return new BlockerAccessibilityService_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(BlockerAccessibilityService instance,
      BlockerRepository repository) {
    // The field is assigned directly, so it must not be private in BlockerAccessibilityService.
    // Any value it held before is overwritten.
    instance.repository = repository;
  }
}
