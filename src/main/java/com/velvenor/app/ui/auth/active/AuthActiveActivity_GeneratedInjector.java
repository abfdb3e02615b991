/*
 * Declares the single method through which an AuthActiveActivity instance receives its injected
 * dependencies.
 */
package com.velvenor.app.ui.auth.active;

public interface AuthActiveActivity_GeneratedInjector {
  void injectAuthActiveActivity(AuthActiveActivity authActiveActivity);
}
