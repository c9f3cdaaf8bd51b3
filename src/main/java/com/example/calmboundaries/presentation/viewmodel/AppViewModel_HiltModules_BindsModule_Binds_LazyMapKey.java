/*
 * Holds AppViewModel's qualified name as a string key for the BindsModule map entry.
 */
package com.example.calmboundaries.presentation.viewmodel;

public final class AppViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.example.calmboundaries.presentation.viewmodel.AppViewModel";

  static AppViewModel keepFieldType;
}
