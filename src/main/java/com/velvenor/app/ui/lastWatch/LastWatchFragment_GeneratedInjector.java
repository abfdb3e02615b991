/*
 * Declares the hook a component uses to inject dependencies into a LastWatchFragment.
 */
package com.velvenor.app.ui.lastWatch;

public interface LastWatchFragment_GeneratedInjector {
  void injectLastWatchFragment(LastWatchFragment lastWatchFragment);
}
