/*
 * Declares the single method through which a LastWatchLiveActivity instance receives its injected
 * dependencies.
 */
package com.velvenor.app.ui;

public interface LastWatchLiveActivity_GeneratedInjector {
  void injectLastWatchLiveActivity(LastWatchLiveActivity lastWatchLiveActivity);
}
