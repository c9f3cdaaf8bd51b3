/*
 * Holds BlockerViewModel's qualified name as a string key for the KeyModule map entry.
 */
package com.example.calmboundaries.presentation.viewmodel;

public final class BlockerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.example.calmboundaries.presentation.viewmodel.BlockerViewModel";

  static BlockerViewModel keepFieldType;
}
