/*
 * Registers BlockerViewModel in Hilt's ViewModel maps under one lazy class key. BindsModule
 * exposes the instance as a ViewModel, and KeyModule records the same key with the value true.
 */
package com.example.calmboundaries.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BlockerViewModel_HiltModules {
  private BlockerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BlockerViewModel.class)
    public abstract ViewModel binds(BlockerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlockerViewModel.class)
    public static boolean provide() {
      // The boolean value carries no data; the key being in the map is what counts.
      return true;
    }
  }
}
