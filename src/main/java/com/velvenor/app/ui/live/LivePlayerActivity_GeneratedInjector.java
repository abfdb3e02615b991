/*
 * Declares the hook a component uses to inject dependencies into a LivePlayerActivity.
 */
package com.velvenor.app.ui.live;

public interface LivePlayerActivity_GeneratedInjector {
  void injectLivePlayerActivity(LivePlayerActivity livePlayerActivity);
}
