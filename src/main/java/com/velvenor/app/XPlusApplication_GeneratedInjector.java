package com.velvenor.app;

/**
 * Injects dependencies into the application class.
 */
public interface XPlusApplication_GeneratedInjector {
  /**
   * SingletonC implements this, so the application is injected from the root component.
   */
  void injectXPlusApplication(XPlusApplication xPlusApplication);
}
