/*
 * Declares the one method that injects dependencies into a MainActivity instance.
 */
package com.example.calmboundaries;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
