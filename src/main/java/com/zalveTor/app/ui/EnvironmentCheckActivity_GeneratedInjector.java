/*
 * Declares the injection method that Hilt_EnvironmentCheckActivity calls on its generated
 * component.
 */
package com.zalveTor.app.ui;

public interface EnvironmentCheckActivity_GeneratedInjector {
  void injectEnvironmentCheckActivity(EnvironmentCheckActivity environmentCheckActivity);
}
