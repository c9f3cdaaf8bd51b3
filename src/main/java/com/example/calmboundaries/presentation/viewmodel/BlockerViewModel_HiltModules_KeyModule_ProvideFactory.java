/*
 * Supplies the KeyModule flag for BlockerViewModel as a Dagger factory. get and the static provide
 * both return whatever KeyModule.provide returns, which is true.
 */
package com.example.calmboundaries.presentation.viewmodel;

import dagger.internal.Factory;

public final class BlockerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BlockerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same stateless instance. The holder class builds it only on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlockerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BlockerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
