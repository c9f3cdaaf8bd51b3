/*
 * Declares the method a component uses to inject dependencies into a BlockerOverlayService.
 */
package com.example.calmboundaries.service;

public interface BlockerOverlayService_GeneratedInjector {
  void injectBlockerOverlayService(BlockerOverlayService blockerOverlayService);
}
