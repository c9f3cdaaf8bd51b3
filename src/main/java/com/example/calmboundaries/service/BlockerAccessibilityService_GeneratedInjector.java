/*
 * Declares the method a component uses to inject dependencies into a BlockerAccessibilityService.
 */
package com.example.calmboundaries.service;

public interface BlockerAccessibilityService_GeneratedInjector {
  void injectBlockerAccessibilityService(BlockerAccessibilityService blockerAccessibilityService);
}
