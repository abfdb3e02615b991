/*
 * Declares one method through which an existing PlayerExo instance receives its injected
 * dependencies.
 */
package com.velvenor.app.ui.player;

public interface PlayerExo_GeneratedInjector {
  void injectPlayerExo(PlayerExo playerExo);
}
