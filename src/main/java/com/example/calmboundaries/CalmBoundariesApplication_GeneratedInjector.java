/*
 * Declares the one method that injects dependencies into a CalmBoundariesApplication instance.
 */
package com.example.calmboundaries;

public interface CalmBoundariesApplication_GeneratedInjector {
  void injectCalmBoundariesApplication(CalmBoundariesApplication calmBoundariesApplication);
}
