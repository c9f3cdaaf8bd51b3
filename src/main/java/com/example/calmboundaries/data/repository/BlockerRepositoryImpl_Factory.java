/*
 * Builds BlockerRepositoryImpl objects for Dagger from two DAO providers. create stores the
 * providers, and each get() pulls a BlockedAppDao and a BlockEventDao from them and passes both to
 * newInstance, which calls the constructor. Because newInstance is static, a caller that already
 * holds both DAOs can build the repository without a factory.
 */
package com.example.calmboundaries.data.repository;

import com.example.calmboundaries.data.database.BlockEventDao;
import com.example.calmboundaries.data.database.BlockedAppDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockerRepositoryImpl_Factory implements Factory<BlockerRepositoryImpl> {
  private final Provider<BlockedAppDao> blockedAppDaoProvider;

  private final Provider<BlockEventDao> blockEventDaoProvider;

  /**
   * Private, so instances come only from create.
   */
  private BlockerRepositoryImpl_Factory(Provider<BlockedAppDao> blockedAppDaoProvider,
      Provider<BlockEventDao> blockEventDaoProvider) {
    this.blockedAppDaoProvider = blockedAppDaoProvider;
    this.blockEventDaoProvider = blockEventDaoProvider;
  }

  @Override
  public BlockerRepositoryImpl get() {
    // Makes a new repository on every call. Whether the DAOs are shared between calls depends on
    // the providers given to create.
    return newInstance(blockedAppDaoProvider.get(), blockEventDaoProvider.get());
  }

  public static BlockerRepositoryImpl_Factory create(
      Provider<BlockedAppDao> blockedAppDaoProvider,
      Provider<BlockEventDao> blockEventDaoProvider) {
    return new BlockerRepositoryImpl_Factory(blockedAppDaoProvider, blockEventDaoProvider);
  }

  public static BlockerRepositoryImpl newInstance(BlockedAppDao blockedAppDao,
      BlockEventDao blockEventDao) {
    return new BlockerRepositoryImpl(blockedAppDao, blockEventDao);
  }
}
